/*
 * Copies an a44 with some fields replaced. A 0 int argument, a null object argument, or a j with
 * none of the mask bits set each mean keep the current value. When no argument would change
 * anything, the original instance itself is returned rather than a new one.
 */
package unnamed;

public final class ModifierCopier {

    public static final long DEFAULT_VALUE;

    public static final int NONE;

    static {
        NONE = 0;
        lr5[] lr5VarArr = kr5.b;
        DEFAULT_VALUE = kr5.c;
    }

    public static final a44 copy(a44 a44Var, int i, int i2, long j, jq5 textIndent, a84 a84Var, u43 u43Var, int i3, int i4, ar5 ar5Var) {
        u43 u43Var2;
        int i5;
        long j2;
        long j3;
        int i7;
        int i8;
        ar5 ar5Var2;
        // For example, i = 0, i2 = 0, j = 0, i3 = i4 = 0 and all objects null pass every test, so
        // a44Var is returned as is.
        if ((i == 0 || i == a44Var.a) && (((j & 1095216660480L) == 0 || kr5.a(j, a44Var.c)) && (textIndent == null || textIndent.equals(a44Var.d)))) {
            int i9 = a44Var.b;
            if ((i2 == 0 || i2 == i9) && ((a84Var == null || a84Var.equals(a44Var.e)) && ((u43Var2 = u43Var) == null || u43Var.equals(a44Var.f)))) {
                int i10 = a44Var.g;
                if ((i3 == 0 || i3 == i10) && ((i4 == 0 || i4 == a44Var.h) && ((ar5Var2 = ar5Var) == null || ar5Var.equals(a44Var.i)))) {
                    return a44Var;
                }
            }
        }
        // The same mask test as above decides whether j counts as given.
        if ((j & 1095216660480L) == 0) {
            j2 = a44Var.c;
        } else {
            j2 = j;
        }
        jq5 textIndent2 = textIndent == null ? a44Var.d : textIndent;
        if (i == 0) {
            i5 = a44Var.a;
        } else {
            i5 = i;
        }
        if (i2 == 0) {
            i8 = a44Var.b;
            j3 = j2;
            i7 = i5;
        } else {
            j3 = j2;
            i7 = i5;
            i8 = i2;
        }
        a84 a84Var2 = a44Var.e;
        // Net effect: a84Var when it is non-null, otherwise a44Var.e.
        if (a84Var2 == null || a84Var != null) {
            a84Var2 = a84Var;
        }
        u43 u43Var3 = u43Var == null ? a44Var.f : u43Var;
        int i11 = i3 == 0 ? a44Var.g : i3;
        // Here too a zero i4 keeps h and a null ar5Var keeps i.
        return new a44(i7, i8, j3, textIndent2, a84Var2, u43Var3, i11, i4 == 0 ? a44Var.h : i4, ar5Var == null ? a44Var.i : ar5Var);
    }
}
