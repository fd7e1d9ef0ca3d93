package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CommaListProcessor implements Lambda3 {
  public final ArrayList<String> allowedNames;

  public final ArrayList<String> results;

  public final ArrayList<String> prefixedItems;

  public CommaListProcessor(final ArrayList<String> allowedNames, final ArrayList<String> results, final ArrayList<String> prefixedItems) {
    this.allowedNames = allowedNames;
    this.results = results;
    this.prefixedItems = prefixedItems;
  }

  @Override
  public final Object apply(final Object first, final Object second, final Object third) {
    final String message = (String) first;
    final String name = (String) second;
    final String items = (String) third;
    message.getClass();
    name.getClass();
    items.getClass();
    for (final String item : (List<String>) StringSearchKt.splitBy(items, new String[]{","})) {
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

        if (!StringUtils2.isBlankChar(item.charAt(j))) {
          trimmed = item.subSequence(j, item.length());
          break;
        } else {
          ++j;
        }
      }

      final String toString = trimmed.toString();
      final String head = StringSearchKt.before(toString, " ");
      if (head.charAt(0) == '`') {
        i = 1;
      }

      if (i == 0 || !allowedNames.contains(head)) {
        results.add(toString);
        if (i != 0) {
          prefixedItems.add(head);
        }
      }
    }

    return UnitValue.instance;
  }
}
