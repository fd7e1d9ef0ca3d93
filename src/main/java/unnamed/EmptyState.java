package unnamed;

/**
 * StateSource that never has a session: isActive returns the flag given at construction,
 * getSessionOrNull always returns null, and toString appends Active or New and a closing brace to
 * "Empty{".
 */
public final class EmptyState implements StateSource {

  public final boolean active;

  public EmptyState(boolean active) {
    this.active = active;
  }

  @Override
  public final boolean isActive() {
    return active;
  }

  @Override
  public final ActiveState getSessionOrNull() {
    return null;
  }

  @Override
  public final String toString() {
    StringBuilder newly = new StringBuilder("Empty{");
    return Sources.append(newly, active ? "Active" : "New", '}');
  }
}
