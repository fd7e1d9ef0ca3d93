/*
 * Measures a path's length and copies a distance range into another path.
 */
package unnamed;

public interface PathMeasure2 {
   boolean getSegment(float startDistance, float stopDistance, PathHolder destination);

   void setPath(PathHolder path);

   float getLength();
}
