/*
 * Wraps a Matcher. getGroups builds a list view over its capture groups on first call and caches
 * it in groups, so later calls return the same object.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult {
    public d1 groups;
    public final Matcher matcher;

    public RegexMatchResult(Matcher matcher, CharSequence charSequence) {
        this.matcher = matcher;
    }

    public final List<String> getGroups() {
        d1 groupList = this.groups;
        if (groupList != null) {
            return groupList;
        }
        final RegexMatchResult regexMatchResult = this;
        groupList = new d1(0) {
            @Override
            public final int a() {
                // The size is groupCount() + 1 because group 0 is the whole match. For example,
                // the pattern "(a)(b)" gives 3 entries.
                return regexMatchResult.matcher.groupCount() + 1;
            }

            @Override
            public final boolean contains(Object obj) {
                // Non-String arguments are answered without searching, returning false here and -1
                // in the index lookups.
                if (!(obj instanceof String)) {
                    return false;
                }
                return super.contains((String) obj);
            }

            @Override
            public final Object get(int i) {
                // The matcher is read on each access, so the list reflects its current match.
                // Matcher.group throws IllegalStateException when no match has been made.
                String group = regexMatchResult.matcher.group(i);
                // A group that took no part in the match comes back null from Matcher.group and is
                // shown as "".
                return group == null ? "" : group;
            }

            @Override
            public final int indexOf(Object obj) {
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) obj);
            }

            @Override
            public final int lastIndexOf(Object obj) {
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) obj);
            }
        };
        this.groups = groupList;
        return groupList;
    }
}
