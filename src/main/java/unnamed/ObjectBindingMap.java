package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class ObjectBindingMap {
  public final HashMap bindings = new HashMap<>();

  public ObjectBindingMap(Set<Binding> bindings) {
    // An empty set leaves the map empty. Only each binding's provider is stored.
    for (Binding binding : bindings) {
      this.bindings.put(BindingKey.class, binding.provider);
    }
  }

  public static final class Binding {
    public final ValueProvider provider;

    public Binding(ValueProvider provider) {
      this.provider = provider;
    }
  }
}
