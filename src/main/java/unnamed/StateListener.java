package unnamed;

/**
 * Callback told that a state was updated; StateT is not used by the method.
 */
public interface StateListener<StateT> {

    void onStateUpdated();
}
