/*
 * Receives a call's outcome: either a throwable on failure, or a response on success.
 */
package unnamed;

public interface ResultCallback<T> {
    void onFailure(u60<T> call, Throwable t);

    void onSuccess(u60<T> call, gq4<T> response);
}
