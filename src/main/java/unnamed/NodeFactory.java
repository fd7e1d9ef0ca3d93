/*
 * Creates a node from a causal context. The nested singleton implementation always returns null
 * for every context.
 */
package unnamed;

public interface NodeFactory {
    CreatedNode create(CausalContext causal);

    final class NullNodeFactory implements NodeFactory {
        public static final NullNodeFactory INSTANCE = new NullNodeFactory();

        @Override
        public CreatedNode create(CausalContext causal) {
            return null;
        }
    }
}
