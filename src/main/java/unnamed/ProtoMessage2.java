/*
 * Protocol-buffer message type whose shared default instance is registered with ProtoBase when the
 * class loads. dynamicMethod dispatches runtime requests by number, and parseFrom decodes bytes
 * through the schema that SchemaRegistry finds for the class. A parsing failure is either rethrown
 * as zzer or logged through TokenLogger, with null returned.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgr;

import java.io.IOException;

public final class ProtoMessage2 extends ProtoBase<ProtoMessage2, WrappedContainer> implements MessageInfoBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int type;
    private int flags;
    private ProtoList items;
    private String label;
    private Syntax data;
    private byte memoizedIsInitialized;

    public ProtoMessage2() {
        // Starts at 2, a value distinct from the 0 and 1 that dynamicMethod(2, ...) later stores.
        this.memoizedIsInitialized = (byte) 2;
        this.items = ProtoArrayList.EMPTY_LIST;
        this.label = "";
        this.data = Syntax.EMPTY;
    }

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase arg) {
        // Offset by one: methodToInvoke 1 returns the memoized flag, 3 builds the field info, 4 a
        // new instance, 5 a WrappedContainer over the default and 6 the default itself; 2 and any
        // other value record the flag.
        switch ((methodToInvoke - 1)) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                memoizedIsInitialized = (arg == null) ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                String str = "";
                Object[] fieldInfo = {str, str, ChildMessage.class, str, ValueVerifier.INSTANCE, str, str};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new WrappedContainer(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ProtoMessage2 parseFrom(byte[] data, EmptyMapHolder extensionRegistry) throws zzer {
        ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
        int length = data.length;
        ProtoBase message = defaultInstance;
        // Empty input skips decoding and goes straight to the initialization check with the shared
        // default instance.
        if (length != 0) {
            // dynamicMethod(4, null) lands on case 3 and returns a new ProtoMessage2 for the
            // schema to merge into.
            message = (ProtoBase) defaultInstance.dynamicMethod(4, null);
            try {
                Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
                schema.mergeFrom(message, data, 0, length, new DecoderRegisters(extensionRegistry));
                schema.makeImmutable(message);
            } catch (zzer e) {
                throw e;
            } catch (zzgr e) {
                TokenLogger.error(e.getMessage());
                return null;
            } catch (IOException e) {
                // An IOException wrapping a zzer is unwrapped so callers see the original; any
                // other becomes a new zzer carrying the message and cause.
                if (e.getCause() instanceof zzer) {
                    throw (zzer) e.getCause();
                }
                throw new zzer(e.getMessage(), e);
            } catch (IndexOutOfBoundsException e) {
                TokenLogger.error("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                return null;
            }
        }
        // A message that fails the initialization check is logged with zzgr's message and gives
        // null.
        if (message == null || ProtoBase.isInitialized(message, true)) {
            return (ProtoMessage2) message;
        }
        TokenLogger.error(new zzgr().getMessage());
        return null;
    }

    public final ProtoList getItems() {
        return this.items;
    }
}
