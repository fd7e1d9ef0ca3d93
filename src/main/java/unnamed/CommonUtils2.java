/*
 * Groups static helpers and shared constants with a few instance callbacks. The static block
 * creates composable blocks, several CommonUtils2 instances paired with capability keys, an empty
 * stack-trace array and an empty attribute table. The helpers cover ASCII case changes, XML entity
 * unescaping, a 4x4 identity check, constraint fitting, reflective construction and closing groups
 * on a writer. As an event-store cursor function, apply turns rows into ContextRecord objects, and
 * transform returns its state unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Base64;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ImmutableMarker
public class CommonUtils2 implements EventStore.CursorFunction, ResultTransformer, CompletionCallback {
    public static MessageDigest digest;
    public static final float[] samples = new float[91];
    public static final ComposableBlock headerBlock;
    public static final ComposableBlock bodyBlock;
    public static final ComposableBlock footerBlock;
    public static final ComposableBlock trailingBlock;
    public static final CommonUtils2 INSTANCE;
    public static final CommonUtils2 SHARED;
    public static final ToggleState DISABLED_STATE;
    public static final CapabilityKey TYPE_REFINER_KEY;
    public static final CommonUtils2 TYPE_REFINER_DEFAULT;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final CapabilityKey ANCHOR_PROVIDER_KEY;
    public static final CommonUtils2 ANCHOR_PROVIDER_DEFAULT;
    public static final CapabilityKey STDLIB_FINDER_KEY;
    public static final CommonUtils2 STDLIB_FINDER_DEFAULT;
    public static final AttributeTable DEFAULT_TABLE;

    static {
        IntroContent introContent = new IntroContent((byte) 0);
        new ComposableBlock(866784315, false, introContent);
        SummaryContent summaryContent = new SummaryContent((byte) 1);
        new ComposableBlock(1714259275, false, summaryContent);
        DetailContent detailContent = new DetailContent();
        new ComposableBlock(-1836397928, false, detailContent);
        ActionContent actionContent = new ActionContent((byte) 0);
        new ComposableBlock(-1406416085, false, actionContent);
        HeaderContent headerContent = new HeaderContent((byte) 1);
        headerBlock = new ComposableBlock(566090785, false, headerContent);
        BodyContent bodyContent = new BodyContent((byte) 0);
        bodyBlock = new ComposableBlock(-1624772335, false, bodyContent);
        FooterContent footerContent = new FooterContent();
        footerBlock = new ComposableBlock(939725476, false, footerContent);
        TrailingContent trailingContent = new TrailingContent((byte) 0);
        trailingBlock = new ComposableBlock(-1341284559, false, trailingContent);
        INSTANCE = new CommonUtils2();
        SHARED = new CommonUtils2();
        DISABLED_STATE = new ToggleState(false);
        // Each capability key is paired with its own default CommonUtils2 instance, created right
        // after the key.
        TYPE_REFINER_KEY = new CapabilityKey("KotlinTypeRefiner", (byte) 4);
        TYPE_REFINER_DEFAULT = new CommonUtils2();
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        ANCHOR_PROVIDER_KEY = new CapabilityKey("ResolutionAnchorProvider", (byte) 4);
        ANCHOR_PROVIDER_DEFAULT = new CommonUtils2();
        STDLIB_FINDER_KEY = new CapabilityKey("StdlibClassFinder", (byte) 4);
        STDLIB_FINDER_DEFAULT = new CommonUtils2();
        DEFAULT_TABLE = new AttributeTable(0);
    }

    /**
     * Splits s with TextSplitter and wraps the parts; toStringArray reads them back as a String
     * array.
     */
    public static final StringListValue fromString(String s) {
        return new StringListValue(TextSplitter.split(s));
    }

    public static UiModifier withFloatModifier(UiModifier modifier, float f) {
        return modifier.then(new FloatModifier(f));
    }

    /**
     * Uppercases the first letter only if it is ASCII lowercase ('{' is the character after 'z'),
     * so "abc" becomes "Abc" while "1abc" is returned as is. An empty string comes back unchanged,
     * and null throws.
     */
    public static final String capitalize(String s) {
        s.getClass();
        if (s.length() == 0) {
            return s;
        }
        char charAt = s.charAt(0);
        if ('a' <= charAt && charAt < '{') {
            int length = s.length();
            s = new StringBuilder(length).append(Character.toUpperCase(charAt)).append(s, 1, s.length()).toString();
        }
        return s;
    }

    public static final UiModifier withShape(UiModifier modifier, ShapeSpec shape) {
        return LayerModifiers.layer(modifier, 0.0F, shape, 518143);
    }

    /**
     * Differs from withShape only by passing no shape and a different fixed flag value to layer.
     */
    public static final UiModifier withDefaultLayer(UiModifier modifier) {
        return LayerModifiers.layer(modifier, 0.0F, null, 520191);
    }

    /**
     * Invokes the public no-argument constructor of c and casts the result to ModelBase. A missing
     * constructor, InstantiationException or IllegalAccessException is reported through
     * throwWithCause with a "Cannot create an instance of" message. Any Throwable raised in the
     * process is rethrown unchecked by sneakyThrow.
     */
    public static ModelBase newInstance(Class c) {
        try {
            Constructor declaredConstructor;
            try {
                declaredConstructor = c.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                PermissionResultHandler.throwWithCause(ErrorHelper.describeClass(c, "Cannot create an instance of "), e);
                return null;
            }
            if (Modifier.isPublic(declaredConstructor.getModifiers())) {
                try {
                    Object o = declaredConstructor.newInstance(null);
                    // Throws if the constructor produced null, before the cast.
                    o.getClass();
                    return (ModelBase) o;
                } catch (InstantiationException e) {
                    PermissionResultHandler.throwWithCause(ErrorHelper.describeClass(c, "Cannot create an instance of "), e);
                    return null;
                } catch (IllegalAccessException e) {
                    PermissionResultHandler.throwWithCause(ErrorHelper.describeClass(c, "Cannot create an instance of "), e);
                    return null;
                }
            }
            // Reached only when the no-argument constructor exists but is not public.
            Errors2.fail(ErrorHelper.describeClass(c, "Cannot create an instance of "));
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String unescapeXml(String s) {
        // "&amp;" is replaced last so "&amp;lt;" becomes "&lt;", not "<". Null or empty input is
        // returned unchanged.
        return s != null && s.length() != 0
                ? TextReplace.replace(TextReplace.replace(TextReplace.replace(TextReplace.replace(TextReplace.replace(s, "&lt;", "<"), "&apos;", "'"), "&quot;", "\""), "&gt;", ">"),
                "&amp;", "&") : s;
    }

    public static final boolean sameValue(long l, long l1) {
        return l == l1;
    }

    /**
     * Expects source to be a StringListValue such as fromString builds; any other ValueSource type
     * throws ClassCastException.
     */
    public static final String[] toStringArray(ValueSource source) {
        source.getClass();
        return (String[]) ((Collection) ((StringListValue) source).items).toArray(new String[0]);
    }

    /**
     * True only when the first 16 entries exactly form a 4x4 identity: 1 at indices 0, 5, 10 and
     * 15 and 0 elsewhere. Arrays shorter than 16 return false, and any entries past 15 are
     * ignored.
     */
    public static final boolean isIdentity(float[] fs) {
        if (fs.length < 16) {
            return false;
        }
        return fs[0] == 1.0F && fs[1] == 0.0F && fs[2] == 0.0F && fs[3] == 0.0F && fs[4] == 0.0F && fs[5] == 1.0F
                && fs[6] == 0.0F && fs[7] == 0.0F && fs[8] == 0.0F && fs[9] == 0.0F && fs[10] == 1.0F && fs[11] == 0.0F
                && fs[12] == 0.0F && fs[13] == 0.0F && fs[14] == 0.0F && fs[15] == 1.0F;
    }

    /**
     * Width and height must each lie within the inclusive min and max decoded from the packed
     * constraints; with min 0 and max 100, a width of 100 passes and 101 fails.
     */
    public static final boolean fitsWithin(long constraints, int width, int height) {
        int minWidth = Constraints2.minWidth(constraints);
        if (width <= Constraints2.maxWidth(constraints) && minWidth <= width) {
            int minHeight = Constraints2.minHeight(constraints);
            if (height <= Constraints2.maxHeight(constraints) && minHeight <= height) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for ASCII 'A' to 'Z' ('[' follows 'Z'); an index out of range throws.
     */
    public static final boolean isUpperCaseAt(int i, String s) {
        char charAt = s.charAt(i);
        return 'A' <= charAt && charAt < '[';
    }

    // Closes groups until the given index lies inside the current parent group or the root is reached
    public static final void closeGroupsUntil(GroupWriter writer, NodeApplier applier, int index) {
        // Each pass skips to the end of the current group, calls up() if the parent group is a
        // node, then ends the group, which moves parent outward. The loop stops once index lies
        // strictly between parent and parentEnd, or when both index and parent are 0.
        while (true) {
            int parent = writer.parent;
            if (index > parent && index < writer.parentEnd || parent == 0 && index == 0) {
                return;
            }
            writer.skipToGroupEnd();
            if (writer.isNode(writer.parent)) {
                applier.up();
            }
            writer.endGroup();
        }
    }

    /**
     * Lowers only ASCII uppercase letters and copies every other character unchanged, so "ÄBC"
     * gives "Äbc".
     */
    public static final String toLowerAscii(String s) {
        s.getClass();
        StringBuilder builder = new StringBuilder(s.length());
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char charAt = s.charAt(i);
            if ('A' <= charAt && charAt < '[') {
                charAt = Character.toLowerCase(charAt);
            }
            builder.append(charAt);
        }
        return builder.toString();
    }

    @Override
    public ResultState transform(ResultState state, TransformContext context) {
        return state;
    }

    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        EncodingSpec defaultEncoding = EventStore.DEFAULT_ENCODING;
        ArrayList list = new ArrayList<>();
        while (cursor.moveToNext()) {
            String backendName = cursor.getString(1);
            byte[] extras = null;
            if (backendName == null) {
                Registry2.throwNull("Null backendName");
                return null;
            }
            EventPriority priority = PriorityCodes.fromValue(cursor.getInt(2));
            String encodedExtras = cursor.getString(3);
            if (encodedExtras != null) {
                // Flag 0 is Base64.DEFAULT; a null column leaves extras null.
                extras = Base64.decode(encodedExtras, 0);
            }
            list.add(new ContextRecord(backendName, extras, priority));
        }
        return list;
    }

    @Override
    public void onSuccess(Object o) {
        List list = (List) o;
        Logger2.debug("Recorder", "Encodings end successfully.");
        throw new AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.");
    }

    @Override
    public void onFailure(Throwable e) {
        VisibilityUtils.checkState("In-progress recording shouldn't be null", false);
        throw null;
    }

    /**
     * Erasure of T lets a checked Throwable be thrown without declaring it; the return type only
     * lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
