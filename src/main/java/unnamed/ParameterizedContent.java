/*
 * Composable content that draws its stored name with its modifier and kind. It ignores the
 * incoming change mask and passes the stored flags, with bit 1 set, through updateChangedFlags.
 */
package unnamed;

public final class ParameterizedContent implements Function2 {
	public ParameterizedContent(String name, Modifier2 lifecycle, int modifierFlags, int kind) {
		this.name = name;
		this.lifecycle = lifecycle;
		this.modifierFlags = modifierFlags;
		// Narrowing keeps only the low eight bits of kind.
		this.kind = (byte)kind;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		CacheEvent composer = (CacheEvent)composerArg;
		((Integer)changedArg).getClass();
		int flags = IntUtils.updateChangedFlags(this.modifierFlags | 1);
		TextComposables.drawText(this.name, this.lifecycle, composer, flags, this.kind);
		return UnitValue.instance;
	}

	public final String name;
	public final Modifier2 lifecycle;
	public final int modifierFlags;
	public final byte kind;
}
