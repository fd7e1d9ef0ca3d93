/*
 * Holds thirteen constant int tables, each listed in ascending order, that other code reads by
 * array and position; the class has no behaviour of its own.
 */
package unnamed;

public final class AttrIds {
    /**
     * final fixes only the array reference; elements stay writable, so any caller that writes into
     * a table changes it for all readers.
     */
    public static final int[] attrSetA = {16843534, 2130969830};
    public static final int[] attrSetB = {16843247, 16843248, 16843249, 2130969026, 2130969980, 2130969981};
    public static final int[] attrSetC = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969019, 2130969020,
            2130969021, 2130969025, 2130969687, 2130969754};
    public static final int[] attrSetD = {2130970219};
    public static final int[] attrSetE = {16842930, 16843256, 2130969095, 2130969096, 2130970219};
    /**
     * Equal to attrSetE without its last value, which is also the single value of attrSetD.
     */
    public static final int[] attrSetF = {16842930, 16843256, 2130969095, 2130969096};
    public static final int[] attrSetG = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968629, 2130968631,
            2130969010, 2130969013, 2130969078, 2130969080, 2130969226, 2130969275, 2130969282, 2130969323, 2130969357,
            2130969375, 2130969703, 2130969737, 2130969829, 2130969859, 2130969884, 2130969979, 2130970141, 2130970246};
    public static final int[] attrSetH = {16842994, 16843049, 16843050, 2130968630};
    public static final int[] attrSetI = {16843239, 2130969314, 2130969704};
    public static final int[] attrSetJ = {16843039, 16843040, 2130969598, 2130969604};
    public static final int[] attrSetK = {16842994, 16843062, 2130968621, 2130969317, 2130969614, 2130969826, 2130969871,
            2130970209, 2130970210, 2130970213};
    /**
     * attrSetL and attrSetM are separate arrays holding the same ten values in the same order, so
     * writing into one does not change the other.
     */
    public static final int[] attrSetL = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969026, 2130969980, 2130969981,
            2130969991, 2130969992};
    public static final int[] attrSetM = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969026, 2130969980, 2130969981,
            2130969991, 2130969992};


}
