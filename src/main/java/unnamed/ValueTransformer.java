/*
 * Listener type that maps a value to a new value within a transform scope.
 */
package unnamed;

public interface ValueTransformer extends KeyListenerBase {

    Object transform(TransformScope scope, Object value);
}
