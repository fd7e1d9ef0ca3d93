/*
 * Converts a Character model value to a one-character String for the database and back, passing
 * null through unchanged both ways.
 */
package unnamed;

public final class CharacterConverter extends ValueConverter {
    @Override
    public final Object getDBValue(Object modelValue) {
        Character c = (Character)modelValue;
        if (c != null)
            return String.valueOf(c);

        return null;
    }

    @Override
    public final Object getModelValue(Object dbValue) {
        String str = (String)dbValue;
        if (str != null) {
            // Only the first character is kept, so "ab" reads back as 'a'.
            char c = str.charAt(0);
            return c;
        }
        return null;
    }
}
