package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class ObjectBindingMap {
  public final HashMap bindings = new HashMap<>();

  public ObjectBindingMap(Set<Binding> bindings) {
    // An empty set leaves the map empty. Each binding's provider is stored under its key.
    for (Binding binding : bindings) {
      this.bindings.put(binding.key, binding.provider);
    }
  }

  public static final class Binding {
    public final Class<?> key;
    public final ValueProvider provider;

    public Binding(Class<?> key, ValueProvider provider) {
      this.key = key;
      this.provider = provider;
    }
  }
}
