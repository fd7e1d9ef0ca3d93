/*
 * Immutable holder of two PairValue references, both set once in the constructor.
 */
package unnamed;

public final class TypedPair
{
    public final PairValue first;
    public final PairValue second;

    public TypedPair(final PairValue first, final PairValue second)
    {
        this.first = first;
        this.second = second;
    }
}
