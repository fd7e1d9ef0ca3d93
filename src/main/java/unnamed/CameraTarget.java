/*
 * Declares config option keys for a target's name (a String) and class (a Class), plus default
 * methods that look up the name option through inherited lookup methods.
 */
package unnamed;

public interface CameraTarget<T> extends androidx.camera.core.impl.v {
    androidx.camera.core.impl.c TARGET_NAME = androidx.camera.core.impl.k.a.a(String.class, "camerax.core.target.name");
    androidx.camera.core.impl.c TARGET_CLASS = androidx.camera.core.impl.k.a.a(Class.class, "camerax.core.target.class");

    default String getTargetName() {
        return (String) a(TARGET_NAME);
    }
    default String targetNameOrDefault(String valueIfMissing) {
        return f(TARGET_NAME, valueIfMissing);
    }
}
