// Stand-in for DBFlow's QueryBuilder: a StringBuilder for SQL text, and backtick quoting of names.
package unnamed;

import java.util.regex.Pattern;

public class StringUtils<Q extends StringUtils> {
    /** Matches a name that already carries backticks. */
    public static final Pattern QUOTE_PATTERN = Pattern.compile("`.*`");

    public final StringBuilder query = new StringBuilder();

    public StringUtils() {
    }

    public StringUtils(Object start) {
        query.append(start);
    }

    public StringUtils<Q> append(Object text) {
        query.append(text);
        return this;
    }

    public StringUtils<Q> appendSpace() {
        query.append(' ');
        return this;
    }

    /** Appends " text ". */
    public StringUtils<Q> appendSpaced(Object text) {
        query.append(' ').append(text).append(' ');
        return this;
    }

    /** `name` for name; a name already in backticks, or null, is returned as it is. */
    public static String quoteIfNeeded(String name) {
        if (name == null || QUOTE_PATTERN.matcher(name).matches()) {
            return name;
        }
        return "`" + name.replace(".", "`.`") + "`";
    }

    @Override
    public String toString() {
        return query.toString();
    }
}
