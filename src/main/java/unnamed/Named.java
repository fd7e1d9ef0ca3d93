package unnamed;

/**
 * Interface to get the name of an object.
 */
public interface Named {
    /**
     * Get the name.
     *
     * @return the name of an object
     */
    String getName();
}
