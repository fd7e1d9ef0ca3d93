/*
 * Holds one value as a byte; the constructor keeps only the int's low 8 bits, so 300 becomes 44.
 */
package unnamed;

public final class ByteValue extends BaseValue {

    public final byte value;

    public ByteValue(int value) {
        this.value = (byte) value;
    }

}
