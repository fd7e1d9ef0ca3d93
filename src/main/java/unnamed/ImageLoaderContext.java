/*
 * Wraps the application context, not the caller's own context, and bundles the shared pieces an
 * image loader uses. These are an array pool, a target factory, request listeners, a component
 * cache, log settings and default request options. The registry is reached through getRegistry,
 * which delegates to a MemoizedSupplier built around registryRef.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.Registry;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;

import java.util.List;

public final class ImageLoaderContext extends ContextWrapper {
    public final ArrayPool2 arrayPool;
    public final List<RequestListener<Object>> requestListeners;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final ComponentMap componentCache;
    public final LogSettings logLevel;
    public final com.bumptech.glide.j settings;
    /**
     * Not final and not set by the constructor, so it stays null until assigned elsewhere.
     */
    public RequestOptions defaultRequestOptions;
    public final MemoizedSupplier registryHolder;

    public ImageLoaderContext(
            Context baseContext,
            ArrayPool2 arrayPool,
            RegistrySupplier registryRef,
            ImageViewTargetFactory imageViewTargetFactory,
            OptionsFactory requestOptionsFactory,
            ComponentMap componentCache,
            List requestListeners,
            LogSettings logLevel,
            com.bumptech.glide.j settings
    ) {
        // Takes the application context of baseContext, so the wrapper does not hold the passed
        // context itself.
        super(baseContext.getApplicationContext());
        this.arrayPool = arrayPool;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.requestListeners = requestListeners;
        this.componentCache = componentCache;
        this.logLevel = logLevel;
        this.settings = settings;
        this.registryHolder = new MemoizedSupplier(registryRef);
    }

    public final Registry getRegistry() {
        return (Registry) this.registryHolder.get();
    }

    public static final TranscodeBuilder DEFAULT_CACHE = new TranscodeBuilder<>();
}
