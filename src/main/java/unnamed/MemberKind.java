/*
 * Four member kinds, each returning from b() the int it was declared with: 0 to 3 in declaration
 * order.
 */
package unnamed;

public enum MemberKind implements nm2.a {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);
    
    private final int value;

    private MemberKind(int value) {
        this.value = value;
    }

    @Override // unnamed.nm2.a
    public final int b() {
        return this.value;
    }
}
