/*
 * Singleton Registrar whose class loading registers nested MessageType mappings with Registry2.
 */
package unnamed;

public final class DiagnosticsHandler implements Registrar {
  public static final DiagnosticsHandler INSTANCE = new DiagnosticsHandler();

  static {
    // Runs once when the class loads. It registers three levels of singleton maps keyed by
    // MessageType. The innermost map holds a ComponentProvider built with 1, and the outer levels
    // wrap it through ArgHelper.withArg with 2 and then 3.
    Registry2.register(
        RegistryMaps.singletonMap(
            MessageType.class,
            ArgHelper.withArg(
                RegistryMaps.singletonMap(
                    MessageType.class,
                    ArgHelper.withArg(
                        RegistryMaps.singletonMap(
                            MessageType.class, new ComponentProvider(1)), 2)), 3)));
  }

  @Override
  public final void register(Object message, Object vm) {
    DiagnosticsMessage diagnosticsMessage = (DiagnosticsMessage) message;
    throw null;
  }
}
