package unnamed;

/**
 * Holds one delegate, fixed at construction; null is not checked.
 */
public final class ServiceHolder {

    public final ServiceDelegate delegate;

    public ServiceHolder(ServiceDelegate delegate) {
        this.delegate = delegate;
    }

}
