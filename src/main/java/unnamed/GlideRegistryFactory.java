/*
 * Assembles a fresh Registry for a glide instance. It adds two header parsers, builds decoder,
 * encoder, loader-factory and transcoder objects from the bitmap pool, array pool, application
 * context and resources, and passes them to the registry's methods in a fixed sequence. Which
 * bitmap decoders are used depends on which classes are keys in experiments.a. Two steps are
 * skipped when the build fingerprint is "robolectric". Each passed module then has
 * registerComponents called, and the filled registry is returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GlideRegistryFactory {
    /**
     * modules is cast element by element to GlideModule only at the end, so another element type
     * fails with ClassCastException after all built-in entries are in place. An empty list just
     * returns the registry.
     */
    public static Registry createRegistry(com.bumptech.glide.a glide, ArrayList modules) {
        BitmapPool bitmapPool = glide.a;
        ArrayPool arrayPool = glide.p;
        Context applicationContext = glide.i.getApplicationContext();
        com.bumptech.glide.j experiments = glide.i.g;
        Registry registry = new Registry();
        DefaultImageHeaderParser defaultImageHeaderParser = new DefaultImageHeaderParser();
        ImageHeaderParserRegistry headerParserRegistry = registry.g;
        // Both additions lock the same registry.g object, with the default parser added before the
        // Exif one, so the parsers list keeps that order.
        synchronized (headerParserRegistry) {
            ((ArrayList) headerParserRegistry.parsers).add(defaultImageHeaderParser);
        }
        ExifImageHeaderParser exifImageHeaderParser = new ExifImageHeaderParser();
        ImageHeaderParserRegistry exifHeaderParserRegistry = registry.g;
        synchronized (exifHeaderParserRegistry) {
            ((ArrayList) exifHeaderParserRegistry.parsers).add(exifImageHeaderParser);
        }
        Resources resources = applicationContext.getResources();
        // This list from registry.e() is taken once, after both parsers are added, and shared by
        // the gif, animated-image and ImageDecoder-based stream decoders. The downsampler gets its
        // own registry.e() call.
        ArrayList imageHeaderParsers = registry.e();
        ByteBufferGifDecoder byteBufferGifDecoder = new ByteBufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
        // This single ParcelFileDescriptor video decoder is reused below for both a Bitmap entry
        // and a BitmapDrawable wrapper.
        VideoDecoder parcelFileDescriptorVideoDecoder = new VideoDecoder<>(bitmapPool, new VideoDecoder.ParcelFileDescriptorInitializer());
        Downsampler downsampler = new Downsampler(registry.e(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        // Stays null unless both b.class and c.class are keys in experiments.a. Every later use is
        // guarded by a null check.
        UriBitmapDecoder uriBitmapDecoder = null;
        ResourceDecoder byteBufferBitmapDecoder;
        ResourceDecoder streamBitmapDecoder;
        // With b.class present, the stream decoder is an ImageDecoderStreamBitmapDecoder
        // configured by whether h.class and g.class are also keys, and the ByteBuffer decoder is
        // an ImageDecoderByteBufferBitmapDecoder. Otherwise both are built on the shared
        // downsampler. The chosen pair is reused below for the BitmapDrawable wrappers, so
        // changing a branch changes both the Bitmap and BitmapDrawable entries.
        if (experiments.a.containsKey(com.bumptech.glide.b.class)) {
            streamBitmapDecoder = new ImageDecoderStreamBitmapDecoder(imageHeaderParsers, experiments.a.containsKey(com.bumptech.glide.h.class), arrayPool, experiments.a.containsKey(com.bumptech.glide.g.class));
            byteBufferBitmapDecoder = new ImageDecoderByteBufferBitmapDecoder();
            if (experiments.a.containsKey(com.bumptech.glide.c.class)) {
                uriBitmapDecoder = new UriBitmapDecoder(applicationContext);
            }
        } else {
            byteBufferBitmapDecoder = new MergedBitmapDecoder(downsampler, (byte) 0);
            streamBitmapDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
        }
        // Two separate AnimatedImageDecoder instances are built, one wrapped for InputStream input
        // and one for ByteBuffer, both producing Drawable. They are passed before any Bitmap
        // entry.
        registry.d("Animation", InputStream.class, Drawable.class, new AnimatedImageDecoder.StreamDecoder(new AnimatedImageDecoder(imageHeaderParsers, arrayPool)));
        registry.d("Animation", ByteBuffer.class, Drawable.class, new AnimatedImageDecoder.ByteBufferDecoder(new AnimatedImageDecoder(imageHeaderParsers, arrayPool)));
        ResourceDrawableDecoder resourceDrawableDecoder = new ResourceDrawableDecoder(applicationContext);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        GifDrawableBytesTranscoder gifDrawableBytesTranscoder = new GifDrawableBytesTranscoder();
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.a(ByteBuffer.class, new ByteBufferEncoder());
        registry.a(InputStream.class, new StreamEncoder(arrayPool));
        // These pass the decoders picked in the branch above, for ByteBuffer and InputStream
        // sources, under the "Bitmap" label.
        registry.d("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.d("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        // Runs only when the experiment branch created uriBitmapDecoder. The decoder goes to
        // registry.h, and a Uri-to-Uri unit loader entry is inserted at index 0 of the factory's
        // entries instead of being appended, so it comes first in that list.
        if (uriBitmapDecoder != null) {
            registry.h(Bitmap.class, uriBitmapDecoder);
            UnitModelLoader.Factory uriUnitLoaderFactory = UnitModelLoader.Factory.INSTANCE;
            ModelLoaderRegistry modelLoaderRegistry = registry.a;
            // The registry lock is taken before the factory lock. The cached loaders are cleared
            // while the registry lock is still held, so no cache built from the older entry list
            // is left.
            synchronized (modelLoaderRegistry) {
                MultiModelLoaderFactory multiModelLoaderFactory = modelLoaderRegistry.multiModelLoaderFactory;
                synchronized (multiModelLoaderFactory) {
                    MultiModelLoaderFactory.Entry entry = new MultiModelLoaderFactory.Entry<>(Uri.class, Uri.class, uriUnitLoaderFactory);
                    multiModelLoaderFactory.entries.add(0, entry);
                }
                modelLoaderRegistry.cache.cachedLoaders.clear();
            }
        }
        // A fingerprint of "robolectric" marks a Robolectric run. There the
        // ParcelFileDescriptorBitmapDecoder and, further down, the ParcelFileDescriptorRewinder
        // factory are left out, while the ParcelFileDescriptor video decoder entry still goes in.
        String fingerprint = Build.FINGERPRINT;
        if (!"robolectric".equals(fingerprint)) {
            registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downsampler));
        }
        registry.d("Bitmap", AssetFileDescriptor.class, Bitmap.class, new VideoDecoder<>(bitmapPool, new VideoDecoder.AssetFileDescriptorInitializer()));
        registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelFileDescriptorVideoDecoder);
        UnitModelLoader.Factory unitLoaderFactory = UnitModelLoader.Factory.INSTANCE;
        // The same unit loader factory instance is also passed for GifDecoder, File, Uri and
        // Drawable pairs.
        registry.c(Bitmap.class, Bitmap.class, unitLoaderFactory);
        registry.d("Bitmap", Bitmap.class, Bitmap.class, new UnitBitmapDecoder());
        registry.b(Bitmap.class, bitmapEncoder);
        // Each BitmapDrawableDecoder wraps, with the app resources, one Bitmap decoder instance
        // built above, for ByteBuffer, InputStream and ParcelFileDescriptor sources.
        registry.d("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, byteBufferBitmapDecoder));
        registry.d("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, streamBitmapDecoder));
        registry.d("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, parcelFileDescriptorVideoDecoder));
        if (uriBitmapDecoder != null) {
            registry.h(BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, uriBitmapDecoder));
        }
        registry.b(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));
        // The InputStream gif decoder is built on byteBufferGifDecoder, which is also passed
        // directly for ByteBuffer input.
        registry.d("Animation", InputStream.class, GifDrawable.class, new StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool));
        registry.d("Animation", ByteBuffer.class, GifDrawable.class, byteBufferGifDecoder);
        registry.b(GifDrawable.class, new MergedResourceEncoder((byte) 17));
        registry.c(GifDecoder.class, GifDecoder.class, unitLoaderFactory);
        registry.d("Bitmap", GifDecoder.class, Bitmap.class, new MergedBitmapDecoder(bitmapPool, (byte) 1));
        registry.d("legacy_append", Uri.class, Drawable.class, resourceDrawableDecoder);
        registry.d("legacy_append", Uri.class, Bitmap.class, new ResourceBitmapDecoder(resourceDrawableDecoder, bitmapPool));
        registry.i(new ByteBufferRewinder.Factory());
        registry.c(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        StreamFileOpener streamFileOpener = new StreamFileOpener();
        registry.c(File.class, InputStream.class, new FileLoader.StreamFactory(streamFileOpener));
        registry.d("legacy_append", File.class, File.class, new FileDecoder());
        FileDescriptorFileOpener fileDescriptorFileOpener = new FileDescriptorFileOpener();
        registry.c(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory(fileDescriptorFileOpener));
        registry.c(File.class, File.class, unitLoaderFactory);
        registry.i(new com.bumptech.glide.load.data.c.a(arrayPool));
        if (!"robolectric".equals(fingerprint)) {
            registry.i(new ParcelFileDescriptorRewinder.a());
        }
        DirectResourceLoader.InputStreamFactory inputStreamFactory = new DirectResourceLoader.InputStreamFactory(applicationContext);
        DirectResourceLoader.AssetFileDescriptorFactory assetFileDescriptorFactory = new DirectResourceLoader.AssetFileDescriptorFactory(applicationContext);
        DirectResourceLoader.DrawableFactory drawableFactory = new DirectResourceLoader.DrawableFactory(applicationContext);
        // Each resource-id factory is passed twice, once for the primitive int type and once for
        // Integer, so both key forms reach the same factory instance.
        registry.c(Integer.TYPE, InputStream.class, inputStreamFactory);
        registry.c(Integer.class, InputStream.class, inputStreamFactory);
        registry.c(Integer.TYPE, AssetFileDescriptor.class, assetFileDescriptorFactory);
        registry.c(Integer.class, AssetFileDescriptor.class, assetFileDescriptorFactory);
        registry.c(Integer.TYPE, Drawable.class, drawableFactory);
        registry.c(Integer.class, Drawable.class, drawableFactory);
        registry.c(Uri.class, InputStream.class, new ResourceUriLoader.InputStreamFactory(applicationContext));
        registry.c(Uri.class, AssetFileDescriptor.class, new ResourceUriLoader.AssetFileDescriptorFactory(applicationContext));
        ResourceLoader.UriFactory resourceUriFactory = new ResourceLoader.UriFactory(resources);
        ResourceLoader.AssetFileDescriptorFactory resourceAssetFileDescriptorFactory = new ResourceLoader.AssetFileDescriptorFactory(resources);
        ResourceLoader.StreamFactory resourceStreamFactory = new ResourceLoader.StreamFactory(resources);
        registry.c(Integer.class, Uri.class, resourceUriFactory);
        registry.c(Integer.TYPE, Uri.class, resourceUriFactory);
        registry.c(Integer.class, AssetFileDescriptor.class, resourceAssetFileDescriptorFactory);
        registry.c(Integer.TYPE, AssetFileDescriptor.class, resourceAssetFileDescriptorFactory);
        registry.c(Integer.class, InputStream.class, resourceStreamFactory);
        registry.c(Integer.TYPE, InputStream.class, resourceStreamFactory);
        // Several factories are passed for the same source and target pair, such as String to
        // InputStream here and Uri to InputStream below. They are handed over in this sequence.
        registry.c(String.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        registry.c(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        registry.c(String.class, InputStream.class, new StringLoader.StreamFactory());
        registry.c(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
        registry.c(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
        registry.c(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(applicationContext.getAssets()));
        registry.c(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory(applicationContext.getAssets()));
        registry.c(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(applicationContext));
        registry.c(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(applicationContext));
        registry.c(Uri.class, InputStream.class, new QMediaStoreUriLoader.InputStreamFactory(applicationContext, InputStream.class));
        registry.c(Uri.class, ParcelFileDescriptor.class, new QMediaStoreUriLoader.FileDescriptorFactory(applicationContext, ParcelFileDescriptor.class));
        // The flag is read once and given to all three UriLoader factories, so InputStream,
        // ParcelFileDescriptor and AssetFileDescriptor output share one setting.
        boolean containsKey = experiments.a.containsKey(com.bumptech.glide.i.class);
        registry.c(Uri.class, InputStream.class, new UriLoader.StreamFactory(contentResolver, containsKey));
        registry.c(Uri.class, ParcelFileDescriptor.class, new UriLoader.FileDescriptorFactory(contentResolver, containsKey));
        registry.c(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(contentResolver, containsKey));
        registry.c(Uri.class, InputStream.class, new UrlUriLoader.StreamFactory());
        registry.c(URL.class, InputStream.class, new UrlLoader.StreamFactory());
        registry.c(Uri.class, File.class, new MediaStoreFileLoader.Factory(applicationContext));
        registry.c(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        registry.c(byte[].class, ByteBuffer.class, new ByteArrayLoader.ByteBufferFactory());
        registry.c(byte[].class, InputStream.class, new ByteArrayLoader.StreamFactory());
        registry.c(Uri.class, Uri.class, unitLoaderFactory);
        registry.c(Drawable.class, Drawable.class, unitLoaderFactory);
        registry.d("legacy_append", Drawable.class, Drawable.class, new UnitDrawableDecoder());
        // bitmapBytesTranscoder and gifDrawableBytesTranscoder are each passed directly and are
        // also combined inside the DrawableBytesTranscoder.
        registry.j(Bitmap.class, BitmapDrawable.class, new MergedTranscoder(resources, (byte) 1));
        registry.j(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        registry.j(Drawable.class, byte[].class, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder));
        registry.j(GifDrawable.class, byte[].class, gifDrawableBytesTranscoder);
        // The ByteBuffer video decoder comes last among the built-in entries, under
        // "legacy_append", and backs both a Bitmap entry and a BitmapDrawable wrapper.
        VideoDecoder byteBufferVideoDecoder = new VideoDecoder<>(bitmapPool, new VideoDecoder.ByteBufferInitializer());
        registry.d("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferVideoDecoder);
        registry.d("legacy_append", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, byteBufferVideoDecoder));
        // Modules run in list order, after every built-in entry. The first one that throws stops
        // the loop, and no registry is returned.
        for (GlideModule module : (ArrayList<GlideModule>) modules) {
            try {
                module.registerComponents();
            } catch (AbstractMethodError error) {
                String message = "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: "
                        .concat(module.getClass().getName());
                throw new IllegalStateException(message, error);
            }
        }
        return registry;
    }
}
