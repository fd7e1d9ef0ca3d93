/*
 * Reads one shape object, optionally wrapped in an array, whose keys c, v, i and o give the closed
 * flag, vertices, in tangents and out tangents; other keys are skipped. Tangents are relative, so
 * each curve's control points are the previous vertex plus its out tangent and the current vertex
 * plus its in tangent. A closed shape gets one more curve back to the first vertex.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses shape data: the vertices of a path together with their in and out tangents.
 */
public final class ShapeDataParser implements ValueParser {

  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * selectName returns 0 to 3 for c, v, i and o in this order.
   */
  public static final JsonReader.Options JSON_NAMES = JsonReader.Options.of("c", "v", "i", "o");

  @Override
  public final Object parse(JsonReader reader, float scale) throws JsonReadException {
    // The shape data may be wrapped in an array.
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }

    reader.beginObject();
    boolean localClosed = false;
    List<PointF> localPoints = null;
    List<PointF> localInTangents = null;
    List<PointF> localOutTangents = null;
    while (reader.hasNext()) {
      switch (reader.selectName(JSON_NAMES)) {
        case 0:
          localClosed = reader.nextBoolean();
          break;
        case 1:
          localPoints = PointListParsers.parsePoints(reader, scale);
          break;
        case 2:
          localInTangents = PointListParsers.parsePoints(reader, scale);
          break;
        case 3:
          localOutTangents = PointListParsers.parsePoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // Consumes a closing bracket only when one follows, matching the optional opening bracket.
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // If any of the three lists is absent, a warning is logged and null is returned instead of a
    // ShapeData.
    if (localPoints == null || localInTangents == null || localOutTangents == null) {
      Logs.warning("Shape data was missing information.");
      return null;
    }

    if (localPoints.isEmpty()) {
      // With no vertices, the shape is at the origin, open and without curves, whatever c said.
      return new ShapeData(new PointF(), false, Collections.<CurvePoint>emptyList());
    }
    // Both tangent lists are indexed by vertex. For example, vertices (0,0) and (10,0), an out
    // tangent (2,0) and an in tangent (-2,0) give one curve with control points (2,0) and (8,0)
    // that ends at (10,0).
    int length = localPoints.size();
    PointF vertex = localPoints.get(0);
    List<CurvePoint> pointList = new ArrayList<>(length);
    for (int i = 1; i < length; i++) {
      PointF currentPoint = localPoints.get(i);
      PointF previousPoint = localPoints.get(i - 1);

      PointF cp1 = localOutTangents.get(i - 1);
      PointF cp2 = localInTangents.get(i);
      PointF shapeCp1 = PointMath.add(previousPoint, cp1);
      PointF shapeCp2 = PointMath.add(currentPoint, cp2);
      pointList.add(new CurvePoint(shapeCp1, shapeCp2, currentPoint));
    }
    if (localClosed) {
      PointF currentPoint = localPoints.get(0);
      PointF previousPoint = localPoints.get(length - 1);
      PointF cp1 = localOutTangents.get(length - 1);
      PointF cp2 = localInTangents.get(0);
      PointF shapeCp1 = PointMath.add(previousPoint, cp1);
      PointF shapeCp2 = PointMath.add(currentPoint, cp2);
      pointList.add(new CurvePoint(shapeCp1, shapeCp2, currentPoint));
    }

    return new ShapeData(vertex, localClosed, pointList);
  }
}
