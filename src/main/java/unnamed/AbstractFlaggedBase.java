/*
 * Abstract base that joins StubBase with RemoteConnector and exposes a zero DEFAULT_FLAGS
 * constant.
 */
package unnamed;

public abstract class AbstractFlaggedBase extends StubBase implements RemoteConnector {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
