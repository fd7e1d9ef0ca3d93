/*
 * Version backed by an int array. It has a default of 1.0.7 and a reader that parses a version
 * from a binary stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class Version extends NumberedVersion {
	/**
	 * Arrays.copyOf gives DEFAULT its own three-element array holding 1, 0 and 7.
	 */
	public static final Version DEFAULT = new Version(Arrays.copyOf(new int[]{1, 0, 7}, 3));

	static {
		new Version(Arrays.copyOf(new int[0], 0));
	}

	public Version(int[] var1) {
		super(var1);
	}

	public static final class VersionReader {
		// Reads a count followed by that many version numbers
		public static Version read(InputStream var1) throws IOException {
			DataInputStream var2 = new DataInputStream(var1);
			// The first int read is the component count; the loop then reads one int for each
			// value from 1 through that count.
			IntRangeBase range = new SteppedIntRange(1, var2.readInt(), 1);
			List<Integer> var4 = new ArrayList<>(CollectionUtils.collectionSize(range));
			Iterator var6 = range.iterator();

			while (((SteppedIntIterator) var6).hasNextValue) {
				((IntIteratorBase) var6).nextInt();
				// DataInputStream reads ints big-endian, and a stream that ends early throws
				// EOFException, so a partial version is not returned.
				var4.add(Integer.valueOf(var2.readInt()));
			}

			int size = var4.size();
			// Example: stream ints 3, 1, 0, 7 give the list [1, 0, 7], copied here into a version
			// equal in content to DEFAULT.
			int[] var10 = new int[size];
			Iterator<Integer> var8 = var4.iterator();
			int var7 = 0;

			while (var8.hasNext()) {
				var10[var7] = ((Number) var8.next()).intValue();
				++var7;
			}

			var10 = Arrays.copyOf(var10, size);
			return new Version(Arrays.copyOf(var10, var10.length));
		}
	}
}
