/*
 * Callback whose single method receives another Handler2 as its argument.
 */
package unnamed;

public interface Handler2 {
    void accept(Handler2 handler);
}
