/*
 * Option record holding a one-byte flags field, a counted tag and a trailing byte array, written
 * and read in that order. describe prints the flags, then the tag, then the value.
 */
package unnamed;

public final class TaggedValueRecord extends PrefixOptionBase {
	@Override
	public final void writeTo(OutputBuffer out, WriteContext context, 
							  boolean canonical) {
		out.writeU8(flags);
		out.writeCountedString(tag);
		out.writeByteArray(value);
	}

	@Override
	public final void readFrom(InputBuffer in) {
		this.flags = in.readU8();
		this.tag = in.readCountedString();
		this.value = in.readByteArray();
	}
	
	@Override
	public final String describe() {
		return flags + " " + ((bytesToString(tag, false)) + " " + bytesToString(value, 
				true));
	}
	
	private int flags;
	private byte[] tag;
	private byte[] value;
}
