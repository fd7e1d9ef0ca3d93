/*
 * Abstract base for controllers identified by a one-byte kind. It supplies a static translation of
 * exceptions that turns cancellation-like failures into RequestCanceledException, service and set
 * lookup through providers that subclasses supply, and small helpers for view alpha and
 * straight-line paths. Subclasses receive errors, messages, codes, text, binding and requests
 * through the abstract callbacks. The kind byte only changes toString: kind 9 renders the
 * ListController.Companion's create field. The View constructor always sets kind to 13.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.view.View;
import android.view.animation.PathInterpolator;

import de.zalriza.efa.api.exceptions.FeatureUnavailableException;
import de.zalriza.efa.api.exceptions.RequestCanceledException;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public abstract class BaseController {

    /**
     * These static fields are shared by every controller, whatever its kind.
     */
    public static Gate sharedGate;
    public static HandlerThread workerThread;
    public static volatile InstanceHolder instance;
    public static final Object lock = new Object();

    /**
     * Chosen once at construction; toString is the only method here that reads it.
     */
    public final byte kind;

    /**
     * Walks the cause chain outward from t and returns the first throwable whose class is cls or a
     * subclass of it; returns null when nothing matches or t is null.
     */
    public static Throwable findCause(Throwable t, Class cls) {
        while (t != null) {
            if (cls.isAssignableFrom(t.getClass())) {
                return (Throwable) cls.cast(t);
            }
            t = t.getCause();
        }
        return null;
    }

    /**
     * Order matters: cancellation or interruption anywhere in the chain wins over IO or feature
     * errors. For example, an ExecutionException wrapping an InterruptedException yields a fresh
     * RequestCanceledException rather than the unwrapped cause, and that new exception carries no
     * cause.
     */
    public static Throwable translateException(Exception e2) {
        Throwable e = e2;
        Throwable canceledCause = findCause(e, RequestCanceledException.class);
        if (canceledCause != null) {
            Throwable requestCanceledException = new RequestCanceledException();
            return requestCanceledException;
        }
        Throwable interruptedCause = findCause(e, InterruptedException.class);
        if (interruptedCause != null) {
            Throwable requestCanceledException2 = new RequestCanceledException();
            return requestCanceledException2;
        }
        // An IO failure counts as cancellation only for these two exact messages, compared
        // case-insensitively; any other IO error falls through to the later checks.
        Throwable ioCause = (IOException) findCause(e, IOException.class);
        if (ioCause != null) {
            String message = ioCause.getMessage();
            if ("canceled".equalsIgnoreCase(message) || "Socket operation on nonsocket: configureBlocking".equalsIgnoreCase(message)) {
                Throwable requestCanceledException3 = new RequestCanceledException();
                return requestCanceledException3;
            }
        }
        // Unlike the cancellation cases, the FeatureUnavailableException found in the chain is
        // returned as the same instance.
        Throwable featureUnavailableException = (FeatureUnavailableException) findCause(e, FeatureUnavailableException.class);
        if (featureUnavailableException != null) {
            return featureUnavailableException;
        }
        // Only one level of ExecutionException is unwrapped, and only when its cause is an
        // Exception; if the cause is an Error, e itself is returned.
        if ((e instanceof ExecutionException) && (e.getCause() instanceof Exception)) {
            return e.getCause();
        }
        return e;
    }

    public BaseController(byte b) {
        this.kind = b;
    }

    /**
     * Returns null when the subclass has no provider for cls; otherwise it returns whatever the
     * provider yields.
     */
    public Object getService(Class cls) {
        ServiceProvider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public Path createLinePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    public abstract ServiceProvider getProvider(Class cls);

    /**
     * alphaTarget must be a View at run time, or the cast throws ClassCastException; setViewAlpha
     * relies on the same cast.
     */
    public float getViewAlpha(AlphaTarget alphaTarget) {
        return ((View) (Object) alphaTarget).getAlpha();
    }

    public abstract void onError(Exception e);

    public abstract void onMessage(String str);

    public abstract void onCode(int code);

    public abstract void onTypefaceLoaded(Typeface typeface, boolean z);

    public abstract String getTag();

    /**
     * Unlike getService, there is no null check here, so a missing set provider throws
     * NullPointerException.
     */
    public Set getSet(Class cls) {
        return (Set) getSetProvider(cls).get();
    }

    public abstract ServiceProvider getSetProvider(Class cls);

    public Object getDefault() {
        throw null;
    }

    public void bindAll(Descriptor2 descriptor2, Collection collection) {
        descriptor2.bindCollection(collection);
    }

    /**
     * Only the second descriptor is checked; when it is null, Errors is told that argument 2 is
     * invalid.
     */
    public void checkBindings(Descriptor2 descriptor2, Descriptor2 descriptor22) {
        if (descriptor22 == null) {
            Errors.invalidArgument(2);
            throw null;
        }
    }

    public void setViewAlpha(AlphaTarget alphaTarget, float alpha) {
        ((View) (Object) alphaTarget).setAlpha(alpha);
    }

    public abstract void onText(String str);

    public boolean handle(Request<?> request) {
        throw null;
    }

    /**
     * Works only when this object is a ListController.Companion; any other subclass throws
     * ClassCastException.
     */
    public boolean isEmpty() {
        return ((ListController.Companion) this).create.isEmpty();
    }

    public void onEnd() {}

    public void onLog(int i, String str, String str2) {}

    public abstract List parseList(String str, List list);

    public abstract void onBind(Descriptor2 descriptor);

    public void onReset() {}

    public abstract void onRequest(RequestData requestData, RequestParams requestParams, RequestHeaders requestHeaders, CompositionErrorContext
            compositionErrorContext);

    public void onSuppressed(Throwable th, Throwable th2) {}

    @Override
    public String toString() {
        // Kind 9 prints the Companion's create field; every other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 9:
                return ((ListController.Companion) this).create.toString();
            default:
                return super.toString();
        }
    }

    public BaseController(View view) {
        super();
        this.kind = (byte) 13;
        new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
        // Each of the three calls below passes the view's context with a constant and a number,
        // and discards the result.
        Context context = view.getContext();
        getZoomValue.determineAlpha(context, 2130969637, 300);
        getZoomValue.determineAlpha(context, 2130969642, 150);
        getZoomValue.determineAlpha(context, 2130969641, 100);
    }
}
