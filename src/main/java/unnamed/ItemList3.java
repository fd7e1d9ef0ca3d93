/*
 * Passes the symbol list, ratio range and primitive list to the base. The second constructor does
 * not use its flags argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemList3 extends ItemListBase {
    public ItemList3(ArrayList symbolList, RationalRange filterRatio, List primitiveList) {
        super(symbolList, filterRatio, primitiveList);
    }

    public ItemList3(ArrayList symbolList, RationalRange filterRatio, List primitiveList, int flags) {
        super(symbolList, filterRatio, primitiveList);
    }
}
