/*
 * Two-argument merge function for the accessibility class name semantics key. It returns its first
 * argument cast to String and ignores the second, through one shared instance.
 */
package unnamed;

public final class AccessibilityClassNameMerger extends BaseLambda implements BinaryFunction {
	public static final AccessibilityClassNameMerger INSTANCE = new AccessibilityClassNameMerger(2);

	public AccessibilityClassNameMerger(int arity) {
		super(arity);
	}

	// Keeps the parent's value
	@Override
	public final Object invoke(Object var1, Object var2) {
		// A null first argument comes back as null; a non-String first argument throws
		// ClassCastException.
		return (String) var1;
	}
}
