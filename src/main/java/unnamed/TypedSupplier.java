/*
 * Supplier that builds a new object on every get, with the class chosen by the byte given at
 * construction.
 */
package unnamed;

import java.util.function.Supplier;

public final class TypedSupplier implements Supplier {
    public final byte type;

    public TypedSupplier(byte b) {
        this.type = b;
    }

    // Creates a new instance of the kind chosen at construction.
    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new SuppliedGroup.Member();
            case 1:
                return new SuppliedCache();
            case 2:
                return new SuppliedRegistry();
            case 3:
                return new SuppliedGroupState();
            // Any byte other than 0 to 3, negative values included, yields SuppliedDefault.
            default:
                return new SuppliedDefault();
        }
    }
}
