/*
 * The fold step used by CombinedContext.toString. It appends each element's string to the text
 * built so far, with a comma separator.
 */
package unnamed;

public final class ToStringAccumulator extends Lambda implements Function2 {
    /**
     * A shared instance; 2 is the function's arity, matching invoke's two arguments.
     */
    public static final ToStringAccumulator INSTANCE = new ToStringAccumulator(2);

    public ToStringAccumulator(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        String str = (String) acc;
        Modifier2.Element element2 = (Modifier2.Element) element;
        // Only the first element goes in without a separator. Example: "" then a gives "a", and
        // "a" then b gives "a, b".
        if (str.length() == 0) {
            return element2.toString();
        }
        StringBuilder sb2 = new StringBuilder(str);
        sb2.append(", ");
        sb2.append(element2);
        return sb2.toString();
    }
}
