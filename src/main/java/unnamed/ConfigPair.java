/*
 * Pairs a setup builder key with a config object in two final public fields.
 */
package unnamed;

public final class ConfigPair {
    public final CameraSetup.Builder key;

    public final androidx.camera.core.impl.k config;

    public ConfigPair(CameraSetup.Builder key, androidx.camera.core.impl.k config) {
        this.key = key;
        this.config = config;
    }
}
