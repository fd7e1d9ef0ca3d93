/*
 * Extends s66 with queries for a load's readiness, result, cancellation and completion.
 */
package unnamed;

public interface Loadable extends s66 {
    boolean isReady();

    tt0<?> getResult();

    boolean isCancelled();

    boolean isFinished();
}
