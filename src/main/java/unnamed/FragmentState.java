/*
 * Read-only contract for a state node that carries fragment items together with their spec, scope
 * and owner.
 */
package unnamed;

import java.util.List;

public interface FragmentState extends StateNode {
    List<FragmentItem> getFragments();

    StateSpec getSpec();

    boolean isEmpty();

    StateScope getScope();

    StateOwner getOwner();
}
