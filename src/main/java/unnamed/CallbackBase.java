package unnamed;

/**
 * Callbacks of the router client (ConnectionManager): where its log lines and errors go and, for a
 * cache persister, where the SOAP description cache text is read from and written to.
 */
public abstract class CallbackBase {

    public abstract void onMessage(String message);

    public abstract void onError(Exception exception);

    /** Cache persister: the stored text, or null when there is none. */
    public String read() {
        return null;
    }

    /** Cache persister: stores the text; null or empty clears the store. */
    public void onText(String text) {
    }
}
