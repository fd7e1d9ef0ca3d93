/*
 * Abstract base joining ComponentSupport and ComponentContract, with NONE set to 0.
 */
package unnamed;

public abstract class BaseComponent extends ComponentSupport implements ComponentContract {
    public static final int NONE = 0;
}
