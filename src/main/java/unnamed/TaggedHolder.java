/*
 * One class serving several roles, with kind and the constructor used deciding what payload holds:
 * a latch counted down by the success and error callbacks, a provider building a
 * TransportRuntimeContext or EventDatabaseHelper, a holder of a non-null annotation set, a
 * supertype lister for graph walks, and a factory returning its payload. Each method casts payload
 * to the type its role needs, so calling a method that does not match how the instance was built
 * fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TaggedHolder implements HasAnnotations, ProviderFactory2, Provider2, GraphWalker.Neighbors, SuccessListener, ErrorListener {
    public final byte kind;
    public final Object payload;

    @Override
    public void onError(Exception exc) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public Object get() {
        // Kind 2 expects a ContextHolder payload; every other kind expects a Provider2 that yields
        // the Context and gets a new EventDatabaseHelper.
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 2:
                {
                    Context context = (Context) ((ContextHolder) payload).value;
                    RuntimeHelpers helpers = new RuntimeHelpers();
                    ServiceLocator locator = new ServiceLocator();
                    return new TransportRuntimeContext(context, helpers, locator);
                }
            default:
                {
                    Context context = (Context) ((Provider2) payload).get();
                    List<EventDatabaseHelper.Migration> migrations = EventDatabaseHelper.migrations;
                    return new EventDatabaseHelper(4, context, "com.google.android.datatransport.events");
                }
        }
    }

    @Override
    public AnnotationSet getAnnotations()
    {
        // A null payload is reported as a null return through throwIllegalArgument(1), which
        // throws IllegalStateException.
        AnnotationSet annotations = (AnnotationSet) payload;
        if (annotations == null)
        {
            throwIllegalArgument(1);
            throw null;
        }
        return annotations;
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.payload).countDown();
    }

    public TaggedHolder(Object payload, byte kind)
    {
        this.kind = kind;
        this.payload = payload;
    }

    public TaggedHolder(byte kind)
    {
        this.kind = kind;
        switch (kind)
        {
        case 7:
            // Kind 7 creates a latch of count 1, released by the first onSuccess or onError.
            payload = new CountDownLatch(1);
            return;
        default:
            // Every other kind stores the ExtraSupportedSurfaceCombinationsQuirk entry from
            // DeviceQuirkRegistry.quirks.
            this.payload = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
            return;
        }

    }

    public TaggedHolder(AnnotationSet annotations)
    {
        // Kind 0 rejects null through throwIllegalArgument(0), which throws
        // IllegalArgumentException.
        kind = 0;
        if (annotations == null)
        {
            throwIllegalArgument(0);
            throw null;
        }
        payload = annotations;
    }

    public TaggedHolder(ListOwner owner)
    {
        this.kind = 5;
        payload = new ArrayList<>(1);
    }


    public static void throwIllegalArgument(int i)
    {
        // i == 1 reports a null return, anything else a null constructor argument; for example i =
        // 0 formats "Argument for @NotNull parameter 'annotations' of
        // kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl.<init> must not
        // be null".
        String format = i != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[i != 1 ? 3 : 2];
        if (i != 1) {
            args[0] = "annotations";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (i != 1) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            args[1] = "getAnnotations";
        }
        if (i != 1) {
            args[2] = "<init>";
        }
        String message = String.format(format, args);
        // Every path ends here by throwing, so the callers' throw null is never reached.
        throw i != 1 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    @Override
    public Iterable neighbors(Object obj) {
        ClassMapper mapper = (ClassMapper) this.payload;
        Collection<TypeInfo> supertypes = ((ClassInfo) obj).getTypeConstructor().getSupertypes();
        ArrayList result = new ArrayList<>();
        // Maps each supertype's class to its counterpart, falling back to the class itself
        for (TypeInfo supertype : supertypes)
        {
            ClassifierInfo classifier = supertype.getConstructor().getDeclaration();
            ClassInfo mapped = null;
            // Supertypes whose declaration is missing or whose original is not a ClassInfo add
            // nothing to the result.
            ClassifierInfo original = classifier != null ? classifier.getOriginal() : null;
            ClassInfo classInfo = original instanceof ClassInfo ? (ClassInfo) original : null;
            if (classInfo != null)
            {
                mapped = mapper.mapClass(classInfo);
                if (mapped == null)
                {
                    mapped = classInfo;
                }
            }
            if (mapped != null)
            {
                result.add(mapped);
            }
        }
        return result;
    }

    @Override
    public Object create(ProviderRegistry providerRegistry) {
        // Ignores the registry and returns payload as it was built.
        return this.payload;
    }
}
