/*
 * Computes a float from a time value and a TimingCurve.
 */
package unnamed;

public interface ValueInterpolator {
   float interpolate(long time, TimingCurve curve);
}
