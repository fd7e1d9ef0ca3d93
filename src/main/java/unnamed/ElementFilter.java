package unnamed;

public interface ElementFilter {
  /**
   * Returns {@code true} to accept the element {@code e} and {@code false} otherwise.
   */
  boolean test(Config c, ElementModel e);

  /**
   * Stateless. Use the shared INSTANCE.
   */
  final class AcceptAll implements ElementFilter {
    public static final AcceptAll INSTANCE = new AcceptAll();

    @Override
    public boolean test(Config c, ElementModel e) {
      return true;
    }
  }

  final class ExcludeAnnotated implements ElementFilter {
    public static final ExcludeAnnotated INSTANCE = new ExcludeAnnotated();

    @Override
    public boolean test(Config c, ElementModel e) {
      // Rejects elements whose annotations contain EXCLUDED. Every other element passes.
      return !e.getAnnotations().contains(ExcludedAnnotations.EXCLUDED);
    }
  }
}
