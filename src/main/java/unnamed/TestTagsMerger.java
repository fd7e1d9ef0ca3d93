/*
 * Merge function for the test-tags semantics key; it returns the first argument as a Boolean and
 * ignores the second.
 */
package unnamed;

public final class TestTagsMerger extends BaseLambda implements BinaryFunction {
	public static final TestTagsMerger INSTANCE = new TestTagsMerger(2);

	public TestTagsMerger(int arity) {
		super(arity);
	}

	// Keeps the parent's value
	@Override
	public final Object invoke(Object var1, Object var2) {
		return (Boolean) var1;
	}
}
