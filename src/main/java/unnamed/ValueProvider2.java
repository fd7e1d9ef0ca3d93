/*
 * A single-method supplier that returns a ValueHolder on each call to get.
 */
package unnamed;

public interface ValueProvider2 {
    ValueHolder get();
}
