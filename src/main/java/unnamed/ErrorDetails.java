package unnamed;

public final class ErrorDetails extends mm6 {
    public final String detail;
    public final long durationMillis;
    public final int statusCode;

    /**
     * id and name go to the superclass; the other three fields are stored as given.
     */
    public ErrorDetails(int id, String name, int statusCode, long durationMillis, String detail) {
        super(id, name);
        this.statusCode = statusCode;
        this.durationMillis = durationMillis;
        this.detail = detail;
    }
}
