/*
 * Maps a single input according to kind. Branches pick touch or TV defaults from the context,
 * answer true, refuse the call, set a semantics flag, or unpack lists into a PackedOffset or a
 * DecorationSpec. Every other kind splits a packed size into a pair of floats. The input type each
 * branch casts to must match its kind.
 */
package unnamed;

import android.content.Context;

import de.zalriza.android.adc.preferences.screen.FritzBoxPreference;

import java.util.List;

public final class ValueMapper2 implements ComposeCallback {
    public final byte kind;

    public ValueMapper2(byte b) {
        this.kind = b;
    }

    public ValueMapper2(FritzBoxPreference fritzBoxPreference) {
        // The preference argument is ignored; this constructor only fixes kind 2, whose branch
        // always throws.
        this.kind = (byte) 2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Object map = ((Mapper) obj).map(CompositionKeys.CONTEXT);
                // Devices that report the leanback feature get TvDefaults.STANDARD, and all others
                // get the touch defaults.
                if (!((Context) map).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    TouchDefaults.Companion.getClass();
                    return TouchDefaults.Values.STANDARD;
                }
                return TvDefaults.STANDARD;
            case 1:
                return Boolean.TRUE;
            case 2:
                ((String) obj).getClass();
                throw new IllegalStateException("Call setOnClickListener first!");
            case 3:
                SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
                semanticsReceiver.getClass();
                PropertyRef<Object> property = SemanticsDelegates.properties[0];
                semanticsReceiver.set(SemanticsKeys.FLAG, Boolean.TRUE);
                return UnitValue.instance;
            case 4:
                // Boolean.FALSE maps to a fixed PackedOffset constant; any other input must be a
                // list with x at index 0 and y at index 1.
                if (IntrinsicChecks.areEqual(obj, Boolean.FALSE)) {
                    return new PackedOffset(9205357640488583168L);
                }
                obj.getClass();
                // Example: [1.0f, 2.0f] puts x's bits 0x3F800000 on top and y's bits 0x40000000
                // below, giving 0x3F80000040000000. Masking y with 0xFFFFFFFF keeps a negative y
                // from sign-extending over x.
                List coordinates = (List) obj;
                Float x = (Float) coordinates.get(0);
                x.getClass();
                float xValue = x.floatValue();
                Float y = (Float) coordinates.get(1);
                y.getClass();
                float yValue = y.floatValue();
                // x is packed into the high 32 bits, y into the low 32 bits
                return new PackedOffset((Float.floatToRawIntBits(yValue) & 4294967295L) | ((long) Float.floatToRawIntBits(xValue) << 32));
            case 5:
                obj.getClass();
                List values = (List) obj;
                Object first = values.get(0);
                boolean isFalse = IntrinsicChecks.areEqual(first, Boolean.FALSE);
                Saver saver = SaverRegistry.decorationSaver;
                DecorationSpec.Kind decorationKind;
                // A first element of false or null gives no decoration kind, and anything else is
                // restored through decorationSaver's restore callback. Index 1 supplies the
                // boolean flag.
                if (isFalse || first == null) {
                    decorationKind = null;
                } else {
                    decorationKind = (DecorationSpec.Kind) ((ComposeCallback) saver.restore).invoke(first);
                }
                decorationKind.getClass();
                int kindValue = decorationKind.value;
                Boolean flag = (Boolean) values.get(1);
                flag.getClass();
                return new DecorationSpec(kindValue, flag.booleanValue());
            default:
                PackedSize packedSize = (PackedSize) obj;
                // Uses the same layout as kind 4: the high 32 bits become the first float and the
                // low 32 bits the second.
                return new FloatPair(Float.intBitsToFloat((int) (packedSize.packed >> 32)), Float.intBitsToFloat((int) (packedSize.packed & 4294967295L)));
        }
    }
}
