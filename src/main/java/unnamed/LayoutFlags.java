package unnamed;

public final class LayoutFlags {
	public final boolean clickable;
	public final boolean clipChildren;
	public final boolean focusable;
	public final LayoutFlags parent;
	public final boolean ignoreSafeArea;
	public final LayoutFlags start;
	public final boolean animated;
	public final LayoutFlags end;

	/**
	 * The inner value uses 2047, which sets bit 32, so its parent, start and end are null. The
	 * outer uses 2012, which clears bits 1, 2 and 32, so it links to the inner one.
	 */
	public static final LayoutFlags DEFAULT = new LayoutFlags(new LayoutFlags(null, 2047), 2012);

	public LayoutFlags(boolean focusable, boolean clickable, LayoutFlags parent, boolean clipChildren, LayoutFlags start, LayoutFlags end, boolean ignoreSafeArea, boolean animated) {
		this.focusable = focusable;
		this.clickable = clickable;
		this.parent = parent;
		this.clipChildren = clipChildren;
		this.start = start;
		this.end = end;
		this.ignoreSafeArea = ignoreSafeArea;
		this.animated = animated;
	}

	// Derives the flags from a bit mask; the base value is used for parent, start and end unless bit 0x20 is set.
	public LayoutFlags(LayoutFlags base, int flags) {
		// clipChildren is always true here. Bits 512 and 1024 are inverted: a set bit gives false.
		this((flags & 1) != 0, (flags & 2) != 0, (flags & 32) != 0 ? null : base, true, (flags & 32) != 0 ? null : base, (flags & 32) != 0 ? null : base, (flags & 512) == 0, (flags & 1024) == 0);
	}
}
