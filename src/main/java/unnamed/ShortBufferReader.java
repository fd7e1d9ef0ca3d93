package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads short values from a section of a ByteBuffer.
 */
public class ShortBufferReader
{
	/** Backing buffer */
	public ByteBuffer buffer;
	/** Start offset of the current section */
	public int offset;
	/** Offsets at or above this value read as 0 */
	public int limit;
	public int version;

	/** Construct an empty reader */
	public ShortBufferReader ()
	{
		// Eagerly initialize the helper
		if (tm3.a == null)
		{
			tm3.a = new tm3 ();
		}
	}

	/**
	 * Reads the short stored at the given offset within the current section.
	 *
	 * @param variation offset inside the current section
	 * @return the stored value, or 0 if the offset is not below the limit
	 */
	public final int readShort(int variation)
	{
		if (variation < this.limit)
		{
			// The offset is relative to the section: with offset 10, readShort(4) reads the short
			// at absolute index 14, in the buffer's byte order.
			return this.buffer.getShort (variation + this.offset);
		}
		else
		{
			return 0;
		}
	}
}
