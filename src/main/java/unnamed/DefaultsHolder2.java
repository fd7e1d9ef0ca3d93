package unnamed;

/**
 * INSTANCE is created once, when the class is initialized.
 */
public final class DefaultsHolder2 {

    public static final SchemaFactory INSTANCE = new SchemaFactory();

    // Reads the shared holder so that its class is initialized together with this one.
    static {
        RegistryHolder registry = RegistryHolder.INSTANCE;
    }
}
