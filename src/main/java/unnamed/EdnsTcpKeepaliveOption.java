/*
 * EDNS option value holding an optional unsigned 16-bit timeout. Empty data means no timeout,
 * which is kept as null and formatted as "-".
 */
package unnamed;

import java.time.Duration;

public final class EdnsTcpKeepaliveOption extends BaseValue {
    private Integer timeout;

  public EdnsTcpKeepaliveOption() {
    super(11);
      timeout = null;
  }

  @Override
  public final void decodeData(InputBuffer inputBuffer) {
      int remaining = inputBuffer.buffer.remaining();
      // Only lengths 0 and 2 are accepted; a 1-byte body, for instance, raises a wire parse
      // exception reporting length 1.
      switch (remaining) {
          case 0:
              timeout = null;
              return;
          case 2:
              timeout = inputBuffer.readUnsignedShort();
              return;
      }
      CommonUtils.throwWireParseException(Formats.enclose(remaining, "invalid length (", ") of the data in the edns_tcp_keepalive option"));
      return;
  }

    static {
        Duration.ofMillis(6553600L);
    }

  @Override
  public final String formatValue() {
      Integer integer = this.timeout;
      return integer != null ? String.valueOf(integer) : "-";
  }

  @Override
  public final void encodeData(OutputBuffer outputBuffer) {
      Integer integer = this.timeout;
      // Writing nothing for a null timeout mirrors the empty case in decodeData.
      if (integer != null)
          outputBuffer.writeUnsignedShort(integer);
  }
}
