/*
 * Collects unrelated static helpers: Kotlin class reflection, boxed and primitive class lookups,
 * lazy factories, Compose density and theme wrappers, Wi-Fi band labels, lenient message
 * formatting and hash smearing. These sit beside a small instance type that carries only a byte
 * policyType. The constants KIND_2, KIND_5, KIND_8 and STRUCTURAL_EQUALITY differ only in that
 * byte, and toString names only type 10. The instance methods return fixed values or throw. MARKER
 * and DELETED are bare Objects, so only their identity sets them apart.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.collection.SparseArrayCompat;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.AndroidDensity_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.IntRect;

import de.zalriza.android.wlanapp.models.WifiFrequencyBandKt;

import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

@Immutable
public class SharedHelpers {
    /**
     * Holds a single entry, the fine location permission.
     */
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};
    public static final SharedHelpers KIND_2 = new SharedHelpers((byte) 2);
    public static final float DEFAULT_SIZE;
    /**
     * One shared empty array, so getPermissions returns the same instance on every call.
     */
    public static final String[] noPermissions;
    public static final SharedHelpers KIND_5;
    public static final Object MARKER;
    public static final SharedHelpers KIND_8;
    // Marks a removed slot in a sparse array.
    public static final Object DELETED;
    public static final SharedHelpers STRUCTURAL_EQUALITY;
    /**
     * Selects the toString output. Only the value 10 has a name of its own.
     */
    public final byte policyType;

    static {
        DEFAULT_SIZE = 56.0F;
        noPermissions = new String[0];
        KIND_5 = new SharedHelpers((byte) 5);
        MARKER = new Object();
        KIND_8 = new SharedHelpers((byte) 8);
        DELETED = new Object();
        STRUCTURAL_EQUALITY = new SharedHelpers((byte) 10);
    }

    /**
     * Compose's density of the context: its display density and font scale, with the font scale
     * converter for that scale.
     */
    public static final Density getDensityInfo(Context context) {
        return AndroidDensity_androidKt.Density(context);
    }

    public SharedHelpers(byte b) {
        this.policyType = b;
    }

    /**
     * A density of 1 with a font scale of 1, so one dp equals one pixel and one sp equals one dp.
     */
    public static Density defaultScale() {
        return DensityKt.Density(1.0f, 1.0f);
    }

    /**
     * Compose Material's MaterialTheme with the given colors around content; typography and shapes
     * are read from the current theme (the default mask 6) unless changed has bit 0 set and the
     * defaults are still valid, as on a restart, where the passed ones are kept.
     */
    public static final void updateContrastColors(Colors cacheStore, Typography coroutinescope, Shapes shapes, Function2<? super Composer, ? super Integer, Unit> content, Composer composer2, int changed) {
        MaterialThemeKt.MaterialTheme(cacheStore, coroutinescope, shapes, content, composer2, changed, 6);
    }

    /**
     * Returns null both for an absent key and for a removed one. getClass() is used as a null
     * check and throws NullPointerException on null.
     */
    public static final Object getValueOrNull(SparseArrayCompat le, int key) {
        le.getClass();
        return le.get(key);
    }

    public static final boolean areLongsEqual(long first, long second) {
        return first == second;
    }

    /**
     * Opens and connects a GET request and returns the live connection. Any Throwable, including a
     * checked MalformedURLException or IOException, leaves unchanged through rethrow and is not
     * wrapped.
     */
    public static HttpURLConnection openGetConnection(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            return connection;
        } catch (Throwable t) {
            // rethrow never returns; the throw keyword only satisfies the compiler.
            throw rethrow(t);
        }
    }

    /**
     * Each getClass call serves as a null check, so a null annotation throws NullPointerException.
     */
    public static final KClass toKotlinClass(Annotation annotation) {
        Class it;
        annotation.getClass();
        it = annotation.annotationType();
        it.getClass();
        return Reflection.getOrCreateKotlinClass(it);
    }

    /**
     * Builds a label for the radio at index from its frequency in MHz. An index outside the list
     * yields -1, and any value that is not positive returns null. Otherwise the result reads
     * "<radio label> - <band name> |  <channel label> <channel>", with two spaces after the bar.
     * The radio label uses index + 1, so index 0 shows 1. A list of one entry selects a different
     * radio format string than longer lists.
     */
    public static final String getFrequencyBandLabel(int index, Context context, List bands) {
        bands.getClass();
        context.getClass();
        int freqMhz = ((Number) (index >= 0 && index < bands.size() ? bands.get(index) : Integer.valueOf(-1))).intValue();
        if (freqMhz > 0) {
            String radioLabel = context.getString(bands.size() == 1 ? 2131887138 : 2131887156, Integer.valueOf(index + 1));
            radioLabel.getClass();
            ScanUtils scanUtils = ScanUtils.INSTANCE;
            Resources resources = context.getResources();
            resources.getClass();
            return radioLabel + " - "
                    + resources.getString(ScanUtils.getBandNameResId(WifiFrequencyBandKt.toFrequencyBand(freqMhz))) + " |  "
                    + resources.getString(2131886285) + " " + ScanUtils.getChannelNumber(freqMhz);
        }
        return null;
    }

    /**
     * Unwraps the Java class behind a KClass. The cast throws ClassCastException for a KClass that
     * is not class-based.
     */
    public static final Class getJavaClass(KClass clazz) {
        clazz.getClass();
        Class it = ((ClassBasedDeclarationContainer) clazz).getJClass();
        it.getClass();
        return it;
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper, for example int to
     * Integer. Non-primitive classes come back unchanged.
     */
    public static final Class getBoxedClass(KClass clazz) {
        clazz.getClass();
        Class javaClass = ((ClassBasedDeclarationContainer) clazz).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    /**
     * The reverse of getBoxedClass: Integer gives int and Void gives void, while a primitive comes
     * back as is. Any other class, such as String, returns null.
     */
    public static final Class getPrimitiveClass(KClass clazz) {
        clazz.getClass();
        Class javaClass = ((ClassBasedDeclarationContainer) clazz).getJClass();
        if (javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "java.lang.Integer":
                return int.class;
            case "java.lang.Float":
                return float.class;
            case "java.lang.Short":
                return short.class;
            case "java.lang.Character":
                return char.class;
            case "java.lang.Boolean":
                return boolean.class;
            case "java.lang.Byte":
                return byte.class;
            case "java.lang.Long":
                return long.class;
            case "java.lang.Void":
                return void.class;
            case "java.lang.Double":
                return double.class;
            default:
                break;
        }
        return null;
    }

    /**
     * Kotlin's lazy of that thread-safety mode: SYNCHRONIZED locks, PUBLICATION lets racing
     * initializers run and keeps the first value, NONE has no guard.
     */
    public static Lazy createFactory(
            LazyThreadSafetyMode kind,
            Function0 wrappedObserver
    ) {
        return LazyKt.lazy(kind, wrappedObserver);
    }

    /**
     * Uses Kotlin's default lazy, which is the synchronized mode. Its initializer runs at most
     * once, on the first read of the value.
     */
    public static Lazy createDefaultStream(
            Function0 wrappedObserver
    ) {
        wrappedObserver.getClass();

        return LazyKt.lazy(wrappedObserver);
    }

    /**
     * The comparison is exact and case-sensitive: only "GET" and "HEAD" return false, so "get"
     * returns true. A null name throws NullPointerException.
     */
    public static final boolean allowsRequestBody(String methodName) {
        methodName.getClass();
        return !methodName.equals("GET") && !methodName.equals("HEAD");
    }

    /**
     * Rounds each edge on its own with Math.round, where halves round up (1.5 gives 2, -1.5 gives
     * -1). The size can therefore change: left 0.5 and right 2.4 become 1 and 2, a width of 1
     * instead of 1.9.
     */
    public static final IntRect roundToIntRect(Rect roundedRect) {
        int left = Math.round(roundedRect.getLeft());
        int top = Math.round(roundedRect.getTop());
        int right = Math.round(roundedRect.getRight());
        int bottom = Math.round(roundedRect.getBottom());
        return new IntRect(left, top, right, bottom);
    }

    public static String pointerIdToString(long id) {
        return "PointerId(value=" + id + ')';
    }

    // Spreads the hash code bits (Murmur3 mixing constants).
    public static int smearHash(@CheckForNull Object key) {
        // A null key hashes as 0 and so yields 0. The products are computed in long and cast to
        // int, which keeps the same low 32 bits as int arithmetic.
        return (int) (Integer.rotateLeft((int) ((key == null ? 0 : key.hashCode()) * -862048943L), 15) * 461845907L);
    }

    /**
     * Replaces each "%s" in template with the next argument, in order, and appends leftover
     * arguments in brackets. Unused placeholders stay in the text. For example, "a %s b %s" with
     * [1] gives "a 1 b %s", and "x=%s" with [1, 2, 3] gives "x=1 [2, 3]". The args array is
     * changed in place: each element becomes its string form.
     */
    public static String formatMessage(@CheckForNull String template, @CheckForNull Object... args) {
        int i;

        // Lenient check: Convert null args and failing toString() calls to string representations
        for (i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // Builds the identity form, class name, '@' and the hex identity hash, without
                    // calling the failing toString.
                    String objectToString = new StringBuilder(arg.getClass().getName()).append('@')
                            .append(Integer.toHexString(System.identityHashCode(arg))).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    text = new StringBuilder("<").append(objectToString).append(" threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            // Writing back into args lets the later loops append plain strings.
            args[i] = text;
        }

        // Begin placeholderizing the template.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        i = 0;

        int placeholderStart;
        int templateStart = 0;

        // Replace formatting template placeholders.
        while (i < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Moves past the two characters of the placeholder so the next search starts after it.
            templateStart = placeholderStart + 2;
        }

        // Add any remaining part of the format string.
        builder.append(template, templateStart, template.length());

        // Append any extra arguments in "[... , ...]" format.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Returns the shared empty array, not a copy.
     */
    public String[] getPermissions() {
        return noPermissions;
    }

    /**
     * A null-safe equals: two nulls are equal, and otherwise a.equals(b) decides.
     */
    public boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Always throws, whatever the state.
     */
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it "
                + "means we're trying to reach into WebView APK code on an incompatible device. This "
                + "most likely means the current method is being called too early, or is being called "
                + "on start-up rather than lazily");
    }

    /**
     * Always throws, like getStatics.
     */
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it "
                + "means we're trying to reach into WebView APK code on an incompatible device. This "
                + "most likely means the current method is being called too early, or is being called "
                + "on start-up rather than lazily");
    }

    public Activity getActivity() {
        // Throwing null raises NullPointerException, so this method never returns.
        throw null;
    }

    /**
     * Each call gives a new map that keeps keys in insertion order.
     */
    public Object createMap() {
        return new LinkedHashMap<>();
    }

    @Override
    public String toString() {
        // Only policyType 10 is named. The other kinds fall back to Object's class-and-hash form.
        switch (this.policyType) {
            case 10: return "StructuralEqualityPolicy";
            default: return super.toString();
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, passes out
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
