package unnamed;

/**
 * Interface defining an observable result.
 *
 * @param <T> The type of the result value.
 */
public interface ObservableResult<T> extends MutableValue<T>, TaskScope {
}
