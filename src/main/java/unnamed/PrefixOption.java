/*
 * Reads and writes a prefix option made of three parts, and describe joins them with spaces. The
 * parts are a prefix length in bits, the bytes of a 16-byte address not covered by that prefix,
 * and an optional nested prefix option.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class PrefixOption extends PrefixOptionBase {
    private InetAddress suffix = null;
    private int prefixBits = 0;
    private NestedPrefixOption prefix = null;

    @Override
    public final void write(OutputBuffer buffer, WriteContext context, boolean transmit) {
        buffer.writeU8(prefixBits);
        if (suffix != null) {
            // Bytes needed for the 128 - prefixBits uncovered bits, rounded up. Example:
            // prefixBits 64 gives (135 - 64) / 8 = 8, so the last 8 address bytes are written. A
            // value of 0 gives all 16 bytes, and 128 gives none.
            int len = (128+7-prefixBits)/8;
            buffer.writeByteArray(suffix.getAddress(), 16-len, len);
        }
        if (prefix != null)
            prefix.write(buffer, null, transmit);
    }

    @Override
    public final void read(InputBuffer buffer) throws UnknownHostException {
        prefixBits = buffer.readU8();
        int len = (128+7-prefixBits)/8;
        if (prefixBits < 128) {
            // Only the trailing len bytes come from the buffer and the leading bytes stay zero.
            // Because the array has 16 bytes, getByAddress returns an IPv6 address.
            byte[] bytes = new byte[16];
            buffer.require(len);
            buffer.data.get(bytes, 16-len, len);
            suffix = InetAddress.getByAddress(bytes);
        }
        if (prefixBits > 0)
            prefix = new NestedPrefixOption(buffer);
    }

    @Override
    public final String describe() {
        StringBuilder s = new StringBuilder();
        s.append(prefixBits);
        if (suffix != null) {
            s.append(" ");
            s.append(suffix.getHostAddress());
        }
        if (prefix != null) {
            s.append(" ");
            s.append(prefix);
        }
        return s.toString();
    }
}
