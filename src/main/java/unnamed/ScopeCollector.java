/*
 * Appends each bound descriptor to the list passed in by the caller. Every reported binding
 * conflict becomes an IllegalStateException that names the scope and both descriptors.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeCollector extends BaseController {

  public final Scope scope;
  public final ArrayList<Node> nodes;

  public ScopeCollector(ArrayList<Node> nodes, Scope scope) {
    super((byte) 15);
    this.nodes = nodes;
    this.scope = scope;
  }

  @Override
  public void onBind(final Descriptor2 binding) {
    // getClass() throws NullPointerException for a null binding before it is attached or stored.
    binding.getClass();
    DescriptorUtils.attach(binding, null);
    this.nodes.add(binding);
  }

  @Override
  public void checkBindings(Descriptor2 binding, Descriptor2 other) {
    other.getClass();
    String scopeName = this.scope.name;
    throw new IllegalStateException(("Conflict in scope of " + scopeName + ": " + binding + " vs " + other).toString());
  }
}
