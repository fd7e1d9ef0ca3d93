package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import de.zalriza.android.wlanapp.models.WifiFrequencyBandKt;

import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Holds shared stateless helpers and a few constant instances told apart only by policyType.
 * Instances carry no other state, so one per kind byte is enough.
 */
@Immutable
public class SharedHelpers implements SharedPolicy, DebugLog, FeatureFlags, ConverterHolder, Provider, Traversal.Listener {
    public static StateHolder stateHolder;
    public static CacheHolder cacheHolder;
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};
    public static final SharedHelpers KIND_2 = new SharedHelpers((byte) 2);
    public static final float DEFAULT_SIZE;
    public static final String[] noPermissions;
    public static final SharedHelpers KIND_5;
    public static final Object MARKER;
    public static final SharedHelpers KIND_8;
    // Marks a removed slot in a SparseChannelArray.
    public static final Object DELETED;
    public static final SharedHelpers STRUCTURAL_EQUALITY;
    public static final MergedPolicy MERGED_POLICY;
    /**
     * Set once in the constructor. toString names only kind 10; every other kind falls back to
     * Object.toString.
     */
    public final byte policyType;

    static {
        DEFAULT_SIZE = 56.0F;
        // Shared zero-length array, so every getPermissions call returns the same instance.
        noPermissions = new String[0];
        KIND_5 = new SharedHelpers((byte) 5);
        // Compared by identity only, so no caller value can ever equal it.
        MARKER = new Object();
        KIND_8 = new SharedHelpers((byte) 8);
        DELETED = new Object();
        STRUCTURAL_EQUALITY = new SharedHelpers((byte) 10);
        MERGED_POLICY = new MergedPolicy((byte) 3);
    }

    /**
     * The font scale is read once and used both as the stored scale and for the converter lookup,
     * so the two always agree. If the factory has no converter for that scale, a ScaleConverter
     * built from the same scale is used.
     */
    public static final DensityWithConverter getDensityInfo(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        Converter converter;
        return new DensityWithConverter(
                context.getResources().getDisplayMetrics().density,
                fontScale,
                (converter = ConverterFactory.forScale(fontScale)) == null
                        ? new ScaleConverter(fontScale)
                        : converter
        );
    }

    public SharedHelpers(byte b) {
        this.policyType = b;
    }

    /**
     * Density 1 and font scale 1. Each call returns a new instance.
     */
    public static DensityImpl defaultScale() {
        return new DensityImpl(1.0f, 1.0f);
    }

    /**
     * Remembers one copy of the incoming colors and then writes every current value into that copy
     * on each pass. The provided colors object therefore stays the same instance while its states
     * change. Provides colors, content alpha, ripple, shapes, selection colors and the scope
     * holder to content.
     */
    public static final void updateContrastColors(CacheStore cacheStore, CoroutineScopeHolder coroutinescope, ShapeScheme shapes, Modifier2 content, Composer composer2, int changed) {
        ComposerImpl composer = composer2.startRestartGroup(53836214);
        // Each parameter owns a bit group in dirty: 4 or 2 for cacheStore, and 2048 or 1024 for
        // content. The 0x90 bits are always set for the two middle parameters.
        int dirty = changed | (composer.changed(cacheStore) ? 4 : 2) | 0x90 | (composer.changedInstance(content) ? 2048 : 1024);
        ShapeScheme h;
        CoroutineScopeHolder w;
        // The body is skipped only when the masked dirty bits equal exactly 1170 (0x492). Bit 0 is
        // passed on separately.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // With valid defaults and bit 0 set in changed, the caller's holder and shapes are
            // kept. Otherwise both are read from the current locals.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                w = coroutinescope;
                h = shapes;
            } else {
                w = (CoroutineScopeHolder) composer.consume(CoroutineScopeHolderKt.LocalCoroutineScopeHolder);
                h = (ShapeScheme) composer.consume(ShapeSchemeKt.LocalShapeScheme);
            }
            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            // The copy is created only on the first pass; later passes reuse it.
            if (remembered == empty) {
                long primary = cacheStore.getPrimary();
                long primaryVariant = ((ColorValue) cacheStore.primaryVariantState.getValue()).value;
                long secondary = ((ColorValue) cacheStore.secondaryState.getValue()).value;
                long secondaryVariant = ((ColorValue) cacheStore.secondaryVariantState.getValue()).value;
                long background = cacheStore.getBackground();
                long surface = cacheStore.getSurface();
                long error = ((ColorValue) cacheStore.errorState.getValue()).value;
                long onPrimary = ((ColorValue) cacheStore.onPrimaryState.getValue()).value;
                long onSecondary = ((ColorValue) cacheStore.onSecondaryState.getValue()).value;
                long onBackground = ((ColorValue) cacheStore.onBackgroundState.getValue()).value;
                long onSurface = cacheStore.getOnSurface();
                long onError = ((ColorValue) cacheStore.onErrorState.getValue()).value;
                boolean light = cacheStore.isLight();
                CacheStore copy = new CacheStore(primary, primaryVariant, secondary, secondaryVariant, background, surface,
                        error, onPrimary, onSecondary, onBackground, onSurface, onError, light);
                composer.updateRememberedValue(copy);
                remembered = copy;
            }
            CacheStore colors = (CacheStore) remembered;
            StaticProvidableLocal colorsLocal = ColorsKt.LocalColors;
            // Every field is copied on every pass so the remembered instance follows cacheStore
            // without being replaced.
            long primary = cacheStore.getPrimary();
            colors.primaryState.setValue(new ColorValue(primary));
            ColorValue primaryVariant = (ColorValue) cacheStore.primaryVariantState.getValue();
            long primaryVariantValue = primaryVariant.value;
            colors.primaryVariantState.setValue(primaryVariant);
            ColorValue secondary = (ColorValue) cacheStore.secondaryState.getValue();
            long secondaryValue = secondary.value;
            colors.secondaryState.setValue(secondary);
            ColorValue secondaryVariant = (ColorValue) cacheStore.secondaryVariantState.getValue();
            long secondaryVariantValue = secondaryVariant.value;
            colors.secondaryVariantState.setValue(secondaryVariant);
            long background = cacheStore.getBackground();
            colors.backgroundState.setValue(new ColorValue(background));
            long surface = cacheStore.getSurface();
            colors.surfaceState.setValue(new ColorValue(surface));
            ColorValue error = (ColorValue) cacheStore.errorState.getValue();
            long errorValue = error.value;
            colors.errorState.setValue(error);
            ColorValue onPrimary = (ColorValue) cacheStore.onPrimaryState.getValue();
            long onPrimaryValue = onPrimary.value;
            colors.onPrimaryState.setValue(onPrimary);
            ColorValue onSecondary = (ColorValue) cacheStore.onSecondaryState.getValue();
            long onSecondaryValue = onSecondary.value;
            colors.onSecondaryState.setValue(onSecondary);
            ColorValue onBackground = (ColorValue) cacheStore.onBackgroundState.getValue();
            long onBackgroundValue = onBackground.value;
            colors.onBackgroundState.setValue(onBackground);
            long onSurface = cacheStore.getOnSurface();
            colors.onSurfaceState.setValue(new ColorValue(onSurface));
            ColorValue onError = (ColorValue) cacheStore.onErrorState.getValue();
            long onErrorValue = onError.value;
            colors.onErrorState.setValue(onError);
            boolean light = cacheStore.isLight();
            colors.isLightState.setValue(light);
            Ripple ripple = RippleKt.ripple(7, 0L);
            long themePrimary = colors.getPrimary();
            long themeBackground = colors.getBackground();
            composer.startReplaceGroup(-2060762245);
            long contentColor = ColorsKt.contentColorFor(colors, themeBackground);
            // 16L is the unspecified color: fall back to the current content color.
            long resolvedContent = contentColor == 16L ? ((ColorValue) composer.consume(ContentColorKt.LocalContentColor)).value : contentColor;
            composer.end(false);
            long currentContent = ((ColorValue) composer.consume(ContentColorKt.LocalContentColor)).value;
            // Selection background alpha is 0.74 when the content luminance matches the theme, and
            // 0.6 otherwise. Matching means above 0.5 in a light theme or below 0.5 in a dark one.
            long selectionBackground = ColorValue.withAlpha(resolvedContent,
                    (((CacheStore) composer.consume(ColorsKt.LocalColors)).isLight()
                            ? ColorMath.luminance(currentContent) > 0.5
                            : ColorMath.luminance(currentContent) < 0.5) ? 0.74F : 0.6F);
            // Selection colors are recomputed only on the first pass or when primary, background
            // or selection background change.
            boolean invalid = composer.changed(themePrimary) | composer.changed(themeBackground) | composer.changed(selectionBackground);
            Object selection = composer.rememberedValue();
            float fullAlpha = 1.0F;
            if (invalid || selection == empty) {
                long handleColor = colors.getPrimary();
                // Contrast is checked at alpha 0.4 and at alpha 0.2. Alpha stays 0.4 if it already
                // reaches 4.5. It becomes 0.2 if even 0.2 falls short. Otherwise alpha is searched
                // between the two.
                float highContrast = ContrastMath.contrastRatio(themePrimary, 0.4F, selectionBackground, themeBackground);
                float lowContrast = ContrastMath.contrastRatio(themePrimary, 0.2F, selectionBackground, themeBackground);
                float alpha = 0.4F;
                if (!(highContrast >= 4.5F)) {
                    float lower = 0.2F;
                    if (!(lowContrast < 4.5F)) {
                        // Bisect the alpha until the contrast is just above 4.5.
                        float upper = 0.4F;
                        int step = 0;
                        // The search runs at most 7 passes and stops early once the ratio lies in
                        // [4.5, 4.545]. The first pass evaluates 0.4 itself, so the 0.2-wide
                        // bracket is halved by the later passes, down to about 0.003. Otherwise
                        // the last midpoint is used.
                        while (step < 7) {
                            float deviation = ContrastMath.contrastRatio(themePrimary, alpha, selectionBackground, themeBackground) / 4.5F - 1.0F;
                            if (0.0F <= deviation && deviation <= 0.01F) {
                                break;
                            }
                            if (deviation < 0.0F) {
                                upper = alpha;
                            } else {
                                lower = alpha;
                            }
                            step++;
                            alpha = (upper + lower) / 2.0F;
                        }
                    } else {
                        alpha = 0.2F;
                    }
                }
                long selectionColor = ColorValue.withAlpha(themePrimary, alpha);
                selection = new SelectionColors(handleColor, selectionColor);
                composer.updateRememberedValue(selection);
            }
            SelectionColors selectionColors = (SelectionColors) selection;
            StaticProvidableLocal localColors = ColorsKt.LocalColors;
            ProvidedValue colorsValue = localColors.provides(colors);
            DynamicProvidableLocal localAlpha = ContentAlphaKt.LocalContentAlpha;
            long alphaBase = ((ColorValue) composer.consume(ContentColorKt.LocalContentColor)).value;
            // Content alpha is 0.87 when the content luminance does not match the theme, for
            // example dark content in a light theme. Otherwise it is 1.
            float contentAlpha = (((CacheStore) composer.consume(localColors)).isLight()
                    ? !(ColorMath.luminance(alphaBase) > 0.5)
                    : !(ColorMath.luminance(alphaBase) < 0.5)) ? 0.87F : fullAlpha;
            // The array length must equal the number of provided values.
            ProvidedValue[] values = new ProvidedValue[6];
            values[0] = colorsValue;
            values[1] = localAlpha.provides(contentAlpha);
            values[2] = IndicationKt.LocalIndication.provides(ripple);
            values[3] = ShapeSchemeKt.LocalShapeScheme.provides(h);
            values[4] = SelectionColorsKt.LocalSelectionColors.provides(selectionColors);
            values[5] = CoroutineScopeHolderKt.LocalCoroutineScopeHolder.provides(w);
            LocalsKt.provideLocals(values, ComposableLambdas.composableLambda(496803446, new SetpointsImpl(w, content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            w = coroutinescope;
            h = shapes;
        }
        // The restart replays with the resolved w and h, so a restart reuses the holders chosen on
        // this pass.
        ScopeInvalidator scope = composer.endRestartGroup();
        if (scope != null) {
            scope.content = new ActionInvoker(cacheStore, w, h, content, changed);
        }
    }

    public static final NodePath resolveChild(NodePath windowObjectReference, String parentName) {
        return windowObjectReference.resolve(PropertyNames.createProperty(parentName));
    }

    /**
     * Returns null both for an absent key and for a DELETED slot. The binary search needs the
     * first size keys sorted ascending. getClass() is used as a null check and throws
     * NullPointerException on null.
     */
    public static final Object getValueOrNull(SparseChannelArray le, int key) {
        le.getClass();
        int idx = ContainerHelpers.binarySearch(le.size, key, le.keys);
        return idx >= 0 ? le.values[idx] != DELETED ? le.values[idx] : null : null;
    }

    public static final boolean areLongsEqual(long first, long second) {
        return first == second;
    }

    /**
     * Any failure is rethrown unchanged, checked exceptions included, without wrapping.
     */
    public static Connection openGetConnection() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(null).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            return new Connection(connection);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * A null annotation throws NullPointerException at getClass().
     */
    public static final TypeDescriptor toKotlinClass(Annotation annotation) {
        Class it;
        annotation.getClass();
        it = annotation.annotationType();
        it.getClass();
        return ReflectionSupport.factory.createKotlinClass(it);
    }

    /**
     * Returns null when index is outside bands or the frequency is not positive. A one-entry list
     * gets its own label string. The radio number is 1-based, so index 0 shows 1.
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
            return TextJoin.join(radioLabel, " - ",
                    resources.getString(ScanUtils.getBandNameResId(WifiFrequencyBandKt.toFrequencyBand(freqMhz))) + " |  "
                    + resources.getString(2131886285) + " " + ScanUtils.getChannelNumber(freqMhz));
        }
        return null;
    }

    public static final Class getJavaClass(TypeDescriptor clazz) {
        clazz.getClass();
        Class it = ((ClassHolder) clazz).getJClass();
        it.getClass();
        return it;
    }

    /**
     * Primitives map to their wrapper classes and void maps to Void. A class that is not primitive
     * is returned unchanged.
     */
    public static final Class getBoxedClass(TypeDescriptor clazz) {
        clazz.getClass();
        Class javaClass = ((ClassHolder) clazz).getJClass();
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
     * A primitive is returned as is and each wrapper maps to its primitive. Any other class gives
     * null.
     */
    public static final Class getPrimitiveClass(TypeDescriptor clazz) {
        clazz.getClass();
        Class javaClass = ((ClassHolder) clazz).getJClass();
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
     * Ordinal 0 gives Observer2, 1 gives StateObserver and 2 gives UnsynchronizedObserver. Any
     * other ordinal reports an unmatched branch and yields null if that call returns.
     */
    public static Subject createFactory(
            StateKind kind,
            BuiltInsLoaderProvider wrappedObserver
    ) {
        int kindIndex = kind.ordinal();
        if (kindIndex != 0) {
            if (kindIndex != 1) {
                if (kindIndex == 2) {
                    return new UnsynchronizedObserver<>(wrappedObserver);
                }
                BranchErrors.noWhenBranchMatched();
                return null;
            }
            return new StateObserver<>(wrappedObserver);
        }
        return new Observer2<>(wrappedObserver);
    }

    public static Observer2 createDefaultStream(
            BuiltInsLoaderProvider wrappedObserver
    ) {
        wrappedObserver.getClass();

        Observer2 observer = new Observer2(wrappedObserver);
        return observer;
    }

    /**
     * The match is exact and case-sensitive, so "get" still counts as allowing a body.
     */
    public static final boolean allowsRequestBody(String methodName) {
        methodName.getClass();
        return !methodName.equals("GET") && !methodName.equals("HEAD");
    }

    /**
     * Math.round rounds halves up: 1.5 gives 2 and -1.5 gives -1.
     */
    public static final IntRect roundToIntRect(ScopeRect roundedRect) {
        int left = Math.round(roundedRect.left);
        int top = Math.round(roundedRect.top);
        int right = Math.round(roundedRect.right);
        int bottom = Math.round(roundedRect.bottom);
        return new IntRect(left, top, right, bottom);
    }

    public static String pointerIdToString(long id) {
        return "PointerId(value=" + id + ')';
    }

    // Spreads the hash code bits (Murmur3 mixing constants).
    public static int smearHash(@CheckForNull Object key) {
        // A null key hashes as 0, and 0 mixes to 0.
        return (int) (Integer.rotateLeft((int) ((key == null ? 0 : key.hashCode()) * -862048943L), 15) * 461845907L);
    }

    /**
     * A null template throws at template.length(). args must be non-null, and its elements are
     * replaced in place by their strings. Example: ("a %s b %s", 1) gives "a 1 b %s", and ("x %s",
     * 1, 2) gives "x 1 [2]".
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
                    String objectToString = new StringBuilder(arg.getClass().getName()).append('@')
                            .append(Integer.toHexString(System.identityHashCode(arg))).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    text = StringBuilders.of("<", objectToString, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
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
            // Skips the two characters of "%s".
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

    @Override
    public Iterable asIterable(Object obj) {
        Descriptor2 desc = (Descriptor2) obj;

        if (desc != null) {
            Collection items = desc.getItems();
            if (items != null) {
                return (Iterable) items;
            }
        }

        return EmptyCollection.INSTANCE;
    }

    @Override
    public String[] getPermissions() {
        return noPermissions;
    }

    @Override
    public boolean areEqual(Object a, Object b) {
        return Equality.areEqual(a, b);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Always throws; there is no fallback.
        throw new UnsupportedOperationException("This should never happen, if this method was called it "
                + "means we're trying to reach into WebView APK code on an incompatible device. This "
                + "most likely means the current method is being called too early, or is being called "
                + "on start-up rather than lazily");
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it "
                + "means we're trying to reach into WebView APK code on an incompatible device. This "
                + "most likely means the current method is being called too early, or is being called "
                + "on start-up rather than lazily");
    }

    public Activity getActivity() {
        throw null;
    }

    @Override
    public Object createMap() {
        return new LinkedHashMap<>();
    }

    @Override
    public String toString() {
        switch (this.policyType) {
            case 10: return "StructuralEqualityPolicy";
            default: return super.toString();
        }
    }

    /**
     * The cast is erased, so the original throwable escapes unwrapped even when checked. The
     * return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
