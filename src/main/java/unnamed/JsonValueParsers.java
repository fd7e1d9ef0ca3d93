/*
 * Reads colors, points and floats from a streaming JsonReader, branching on the ordinal of the
 * peeked token: 0 is read as an array, 2 as an object and 6 as a bare number. parsePoints reads an
 * array of [x, y] arrays by calling parsePoint inside each inner array, and the object branch of
 * parsePoint reads each coordinate with parseFloat. Every point is returned with both coordinates
 * multiplied by scale.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public final class JsonValueParsers {
    /**
     * selectName gives 0 for x and 1 for y; parsePoint skips the name and value for any other
     * index.
     */
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    public static int parseColor(JsonReader reader) throws JsonReadException {
        reader.beginArray();
        // Components are fractions from 0 to 1, scaled to 0..255 and truncated, so 0.5 gives 127;
        // alpha is fixed at 255 and any further elements are skipped.
        int red = (int) (reader.nextDouble() * 255.0d);
        int green = (int) (reader.nextDouble() * 255.0d);
        int blue = (int) (reader.nextDouble() * 255.0d);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, red, green, blue);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws JsonReadException {
        int ordinal = reader.peek().ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                // A bare number is taken as the first of two coordinates inside an array the
                // caller has already opened, as parsePoints does; trailing values are skipped and
                // the caller closes the array.
                if (ordinal == 6) {
                    float x = (float) reader.nextDouble();
                    float y = (float) reader.nextDouble();
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    return new PointF(x * scale, y * scale);
                }
                // Any other token is reported, and null is returned with the token left unread.
                JsonLogger.reportUnexpected(reader.peek(), "Unknown point starts with ");
                return null;
            }
            reader.beginObject();
            float f = 0.0f;
            float f2 = 0.0f;
            while (reader.hasNext()) {
                int index = reader.selectName(POINT_NAMES);
                if (index != 0) {
                    if (index != 1) {
                        reader.skipName();
                        reader.skipValue();
                    } else {
                        f2 = parseFloat(reader);
                    }
                } else {
                    f = parseFloat(reader);
                }
            }
            reader.endObject();
            return new PointF(f * scale, f2 * scale);
        }
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    public static ArrayList<PointF> parsePoints(JsonReader reader, float scale) throws JsonReadException {
        ArrayList<PointF> arrayList = new ArrayList<>();
        reader.beginArray();
        // Each inner array starts with numbers, so parsePoint takes its bare-number branch; the
        // loop stops at the first token that does not open another inner array.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            arrayList.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return arrayList;
    }

    public static float parseFloat(JsonReader reader) throws JsonReadException {
        JsonReader.Token token = reader.peek();
        int ordinal = token.ordinal();
        if (ordinal != 0) {
            if (ordinal == 6) {
                return (float) reader.nextDouble();
            }
            TokenLogger.reportUnexpected(token, "Unknown value for token of type ");
            return 0.0f;
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
