/*
 * Holds one process-wide SharedConfig in a mutable static field, which is null until assigned.
 */
package unnamed;

public final class ConfigHolder {
    public static SharedConfig instance;
}
