/*
 * Callback contract with one method that receives an Exception as an error.
 */
package unnamed;

public interface ErrorListener {
    void onError(Exception e);
}
