/*
 * Read-only contract for an enabled flag, a float scale and a name.
 */
package unnamed;

public interface Measurable2 {
    boolean isEnabled();

    float getScale();

    String getName();
}
