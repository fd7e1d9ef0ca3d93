/*
 * Declares two semantics keys, each paired with its own merge function that returns the first of
 * two values.
 */
package unnamed;

public final class SemanticsProperties {
	public static final SemanticsKey<Boolean> testTagsAsResourceId = new SemanticsKey<>("TestTagsAsResourceId", false, TestTagsMerger.INSTANCE);
	public static final SemanticsKey<String> accessibilityClassName = new SemanticsKey<>("AccessibilityClassName", true, AccessibilityClassNameMerger.INSTANCE);
}
