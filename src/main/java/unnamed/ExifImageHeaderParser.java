/*
 * A Glide ImageHeaderParser that only reports orientation. Both orientation methods read the
 * Orientation tag through cp1, and the ByteBuffer overload first wraps its buffer in j50.a. The
 * type queries return UNKNOWN and the boolean queries return false.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifImageHeaderParser implements ImageHeaderParser
{
	@Override
	public final int f(ByteBuffer byteBuffer, kj kj)
	{
		AtomicReference atomicReference = j50.a;
		// Delegates to the InputStream overload d, so buffers and streams follow one parsing rule.
		return d (new j50.a (byteBuffer), kj);
	}

	@Override
	public final boolean b(ByteBuffer byteBuffer, kj kj)
	{
		return false;
	}

	@Override
	public final ImageType a(ByteBuffer byteBuffer)
	{
		return ImageType.UNKNOWN;
	}

	@Override
	public final boolean e(InputStream inputStream, kj kj)
	{
		return false;
	}

	@Override
	public final int d(InputStream inputStream, kj kj)
	{
		cp1 exifReader = new cp1 (inputStream);
		int value = exifReader.d (1, "Orientation");
		// A value of 0 is reported as -1
		int orientation = value != 0 ? value : -1;
		// In Glide, -1 is ImageHeaderParser.UNKNOWN_ORIENTATION, so a 0 read from cp1 reaches
		// Glide as an unknown orientation.
		return orientation;
	}

	@Override
	public final ImageType c(InputStream inputStream)
	{
		return ImageType.UNKNOWN;
	}
}
