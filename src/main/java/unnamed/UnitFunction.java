package unnamed;

public final class UnitFunction extends ArityLambda implements ComposeCallback {
  public static final UnitFunction INSTANCE;

  public UnitFunction(final int arity) {
    super(arity);
  }

  /**
   * Always returns UnitValue.instance; a non-ConfigBuilder argument fails the cast first.
   */
  @Override
  public final Object invoke(final Object p) {
    final ConfigBuilder configBuilder = (ConfigBuilder)p;
    return UnitValue.instance;
  }

  static {
    INSTANCE = new UnitFunction(1);
  }
}
