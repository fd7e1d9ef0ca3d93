package unnamed;

public final class SendRequest {
    public final jl1 encoding;
    public final tm event;
    public final bw5<?, byte[]> transformer;
    public final io transportContext;
    public final String transportName;

    public SendRequest(io transportContext, tm event, bw5 transformer, jl1 encoding) {
        this.transportContext = transportContext;
        // transportName is fixed rather than passed in, yet it still takes part in equals,
        // hashCode and toString.
        this.transportName = "FIREBASE_ML_SDK";
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another SendRequest can be equal.
        if (obj instanceof SendRequest) {
            SendRequest sendRequest = (SendRequest) obj;
            // All five fields are compared with equals and none is null-checked, so each must be
            // non-null.
            if (this.transportContext.equals(sendRequest.transportContext) && this.transportName.equals(sendRequest.transportName) && this.event.equals(sendRequest.event) && this.transformer.equals(sendRequest.transformer) && this.encoding.equals(sendRequest.encoding)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This mixes the same five fields in the same order as equals, using the 1000003
        // multiplier.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SendRequest{transportContext=");
        sb.append(this.transportContext);
        sb.append(", transportName=");
        sb.append(this.transportName);
        sb.append(", event=");
        sb.append(this.event);
        sb.append(", transformer=");
        sb.append(this.transformer);
        sb.append(", encoding=");
        sb.append(this.encoding);
        sb.append("}");
        return sb.toString();
    }
}
