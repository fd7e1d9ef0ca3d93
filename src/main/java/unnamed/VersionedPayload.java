/*
 * Reads and writes a byte layout made of one version byte, a params length, optional params bytes
 * and a payload. The parsing constructor splits bytes into these fields and toBytes writes them
 * back in the same order. The no-argument constructor gives version 2 with params and payload
 * unset, so payload must be set before toBytes.
 */
package unnamed;

import javax.crypto.IllegalBlockSizeException;

public final class VersionedPayload {
   public final byte version;
   public byte[] params;
   public byte[] payload;

   public VersionedPayload() {
      this.version = 2;
   }

   public VersionedPayload(byte[] bytes) {
      super();
      if (bytes.length == 0) {
         throw new IllegalArgumentException("bytes is empty");
      }

      byte version = bytes[0];
      this.version = version;
      // The array must at least hold the version byte and the full length field.
      if (bytes.length <= (version < 2 ? 1 : 2)) {
         throw new IllegalArgumentException("bytes is to small");
      }

      // Versions below 2 store the params length in one byte, later versions in two (little endian)
      int lengthSize;
      if (version < 2) {
         lengthSize = 1;
      } else {
         lengthSize = 2;
      }

      try {
         byte low = bytes[1];
         byte high = bytes[2];
         int paramsLength;
         if (lengthSize == 1) {
            paramsLength = low & 0xff;
         } else {
            // Example: low 0x2C and high 0x01 give 0x012C, which is 300 params bytes.
            paramsLength = low & 0xff | (high & 0xff) << 8;
         }

         int offset;
         // A zero length leaves params null, and the payload starts right after the length field.
         if (paramsLength > 0) {
            byte[] params = this.params = new byte[paramsLength];
            int start = 1 + lengthSize;
            System.arraycopy(bytes, start, params, 0, paramsLength);
            offset = start + paramsLength;
         } else {
            offset = 1 + lengthSize;
         }

         // At least one payload byte must follow the params, or the input is rejected.
         if (bytes.length <= offset) {
            throw new IllegalArgumentException("bytes is to small");
         }

         byte[] payload = new byte[bytes.length - offset];
         this.payload = payload;
         System.arraycopy(bytes, offset, payload, 0, payload.length);
      } catch (IndexOutOfBoundsException e) {
         throw new IllegalArgumentException("Content is corrupted", e);
      }
   }

   public final byte[] toBytes() throws IllegalBlockSizeException {
      byte[] params = this.params;
      int paramsLength;
      // Null and empty params both write a zero length and no params bytes.
      if (params == null) {
         paramsLength = 0;
      } else {
         paramsLength = params.length;
      }

      byte version = this.version;
      int lengthSize = 2;
      if (version < 2) {
         lengthSize = 1;
      }

      byte[] lengthBytes = new byte[lengthSize];

      for (int i = 0; i < lengthSize; i++) {
         lengthBytes[i] = 0;
      }

      if (paramsLength > 0) {
         int maxLength;
         if (lengthSize == 1) {
            maxLength = 255;
         } else {
            maxLength = 65535;
         }

         // The limit follows the width of the length field: 255 for one byte, 65535 for two.
         if (paramsLength > maxLength) {
            throw new IllegalBlockSizeException("Params must not be larger than " + maxLength + " bytes");
         }

         lengthBytes[0] = (byte) (paramsLength & 0xff);
         if (lengthSize > 1) {
            lengthBytes[1] = (byte) ((0xff00 & paramsLength) >> 8);
         }
      }

      int headerLength = 1 + lengthSize + paramsLength;
      byte[] payload = this.payload;
      // Example: version 2, params {0xAA, 0xBB} and payload {0x01} give [2, 2, 0, 0xAA, 0xBB,
      // 0x01], and parsing that array returns the same fields.
      byte[] result = new byte[headerLength + payload.length];
      result[0] = version;
      System.arraycopy(lengthBytes, 0, result, 1, lengthSize);
      int offset = 1 + lengthSize;
      if (paramsLength > 0) {
         byte[] currentParams = this.params;
         System.arraycopy(currentParams, 0, result, offset, paramsLength);
         offset += paramsLength;
      }

      byte[] source = this.payload;
      byte[] sizeSource = this.payload;
      System.arraycopy(source, 0, result, offset, sizeSource.length);
      return result;
   }
}
