/*
 * Supplier that builds a new object on each get, picked by the stored type byte: 0 gives
 * SuppliedTypes.TypeZeroValue, 1 TypeOneValue, 2 TypeTwoValue, and any other byte, such as 3 or
 * -1, DefaultTypeValue.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierByType implements Supplier {
    public final byte type;

    public SupplierByType(byte type) {
        this.type = type;
    }

    public final Object get() {
        Object obj;
        switch (this.type) {
            default: {
                obj = new DefaultTypeValue();
                break;
            }
            case 2: {
                obj = new TypeTwoValue();
                break;
            }
            case 1: {
                obj = new TypeOneValue();
                break;
            }
            case 0: {
                return new SuppliedTypes.TypeZeroValue();
            }
        }
        return obj;
    }
}
