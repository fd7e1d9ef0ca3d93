/*
 * Kotlin three-argument function that splits its third argument on commas and sorts each item,
 * with leading whitespace trimmed, into caller-owned lists. Items whose first word does not start
 * with a backtick go to results. Backtick-led items whose first word is not in allowedNames also
 * go to results, and that word is added to prefixedItems.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class CommaListProcessor implements Function3<Object, Object, Object, Object> {
  public final ArrayList<String> allowedNames;

  public final ArrayList<String> results;

  public final ArrayList<String> prefixedItems;

  public CommaListProcessor(final ArrayList<String> allowedNames, final ArrayList<String> results, final ArrayList<String> prefixedItems) {
    this.allowedNames = allowedNames;
    this.results = results;
    this.prefixedItems = prefixedItems;
  }

  @Override
  public final Object invoke(final Object first, final Object second, final Object third) {
    final String message = (String) first;
    final String name = (String) second;
    final String items = (String) third;
    // The getClass calls throw NullPointerException on a null argument, so all three strings must
    // be non-null.
    message.getClass();
    name.getClass();
    items.getClass();
    for (final String item : StringsKt.split(items, new String[]{","}, false, 0)) {
      item.getClass();
      int i = 0;
      final int length = item.length();
      int j = 0;
      CharSequence trimmed;
      // Skip leading whitespace
      while (true) {
        if (j >= length) {
          trimmed = "";
          break;
        }

        if (!CharsKt.isWhitespace(item.charAt(j))) {
          trimmed = item.subSequence(j, item.length());
          break;
        } else {
          ++j;
        }
      }

      final String toString = trimmed.toString();
      // head is the text before the first space, or the whole item; for "`x y" it is "`x", and the
      // item is dropped when allowedNames contains it.
      final String head = StringsKt.substringBefore(toString, " ", toString);
      if (head.startsWith("`")) {
        i = 1;
      }

      if (i == 0 || !allowedNames.contains(head)) {
        results.add(toString);
        if (i != 0) {
          prefixedItems.add(head);
        }
      }
    }

    return Unit.INSTANCE;
  }
}
