/*
 * Two-argument callback whose byte kind picks one of four actions: filtering a cache event by flag
 * bits, unwrapping a held value, saving a four-part style, or stepping an Integer for Bindable
 * elements.
 */
package unnamed;

public final class TwoArgFunction implements PairCallback {
	public final byte kind;

	public TwoArgFunction(byte kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		switch (this.kind) {
			case 0:
				CacheEvent event = (CacheEvent) p;
				int flags = (Integer) p2;
				// Bit 0 is passed as is, and the boolean is false only when the low two bits equal
				// 2: flags 2 gives (0, false) and flags 3 gives (1, true).
				if (!event.shouldProcess(flags & 1, (flags & 3) != 2)) {
					event.skipRemaining();
				}
				return UnitValue.instance;
			case 1:
				SaveScope scope = (SaveScope) p;
				WrappedValue holder = (WrappedValue) p2;
				return holder.value;
			case 2:
				SaveScope context = (SaveScope) p;
				FourValueStyle style = (FourValueStyle) p2;
				StyleValue firstPart = style.first;
				StateSaver saver = StateSavers.VALUE_SAVER;
				Object first = StateSavers.save(firstPart, saver, context);
				Object second = StateSavers.save(style.second, saver, context);
				Object third = StateSavers.save(style.third, saver, context);
				Object fourth = StateSavers.save(style.fourth, saver, context);
				Object[] objArr = new Object[4];
				objArr[0] = first;
				objArr[1] = second;
				objArr[2] = third;
				objArr[3] = fourth;
				return VisibilityUtils.listOf(objArr);
			default:
				ContextChain.Element value = (ContextChain.Element) p2;
				if (value instanceof Bindable) {
					Integer counter = p instanceof Integer ? (Integer) p : null;
					// A non-Integer p counts as 1 and gives 2; a count of 0 returns the element
					// itself, and 3 gives 4.
					int intValue = counter != null ? counter.intValue() : 1;
					return intValue == 0 ? value : intValue + 1;
				}
				// Non-Bindable elements leave p unchanged.
				return p;
		}
	}
}
