/*
 * Builds a message from a template and arguments without failing on a throwing toString. Each
 * argument is first turned into text, and the texts are then inserted in order into the template.
 * Any left over are appended in brackets.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class LenientFormatter {

    public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                // Only Exception subclasses are caught; an Error thrown from toString still
                // propagates.
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // The fallback identity is the class name, "@" and the hex identity hash. The
                    // exception is logged at WARNING and the argument becomes "<Name@hex threw
                    // ExceptionClass>".
                    String objectToString = ConcatUtils.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    text = ConcatHelper.concat("<", objectToString, " threw ", e.getClass().getName(), ">");
                }
            }
            // The caller's array is overwritten in place with the string forms.
            args[i] = text;
        }

        // substitute the arguments into the template
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // The loop ends when every argument is placed or the search finds no further match. The
        // template text up to each match is copied before the argument.
        while (i < args.length) {
            int placeholderStart = template.indexOf("", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
