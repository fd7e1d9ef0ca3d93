/*
 * Builds messages that tolerate bad input. lenientFormat fills %s placeholders from the arguments
 * in order. lenientToString converts each argument, and when toString throws, it falls back to an
 * identity string and logs a warning.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Strings {

    public static String lenientFormat(
            String template,
            Object... args) {
        int count = args.length;
        // Sizes the buffer as the template length plus an estimate of 16 characters per argument.
        StringBuilder builder = new StringBuilder(template.length() + (16 * count));
        int i = 0;
        int templateStart = 0;
        while (i < count) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientToString(args[i]));
            templateStart = placeholderStart + 2;
            ++i;
        }
        // Copies the rest of the template, so unused placeholders stay as a literal %s:
        // lenientFormat("a %s b %s", 1) gives "a 1 b %s", while lenientFormat("x=%s", 1, 2, 3)
        // gives "x=1 [2, 3]".
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the remaining args in square braces
        if (i < count) {
            builder.append(" [");
            builder.append(lenientToString(args[i]));
            for (i++; i < args.length; i++) {
                builder.append(", ");
                builder.append(lenientToString(args[i]));
            }
            builder.append(']');
        }

        return builder.toString();
    }

    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        String className;
        try {
            return o.toString();
        } catch (Exception
                e) {
            // Only Exception is caught, so Errors propagate; the fallback uses identityHashCode,
            // not the object's own hashCode.
            className = o.getClass().getName();
            String identityString = Integer.toHexString(System.identityHashCode(o));
            String identitName = className + "@" + identityString;

            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(identitName), e);

            className = e.getClass().getName();

            return "<" + identitName + " threw " + className + ">";
        }
    }
}
