/*
 * Extends BaseConfig with a NodePath getter and a ComposeCallback setter.
 */
package unnamed;

public interface Configurable extends BaseConfig {

    NodePath getConfiguration();

    void setCallback(ComposeCallback callback);
}
