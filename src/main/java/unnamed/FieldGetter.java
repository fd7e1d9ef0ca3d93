package unnamed;

// Function that reads the value of a ValueHolder.
public final class FieldGetter extends ArityFunction implements ComposeCallback {
	/**
	 * Shared instance of arity 1. invoke casts its argument to ValueHolder.
	 */
	public static final FieldGetter INSTANCE = new FieldGetter(1);

	public FieldGetter(int arity) {
		super(arity);
	}

	@Override
	public Object invoke(Object obj) {
		return ((ValueHolder)obj).value;
	}
}
