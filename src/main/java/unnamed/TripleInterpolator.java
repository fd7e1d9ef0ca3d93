/*
 * Defines how a value is derived from three consecutive events. An implementation supplies a
 * weight, and interpolateBetween passes that weight straight back into interpolate.
 */
package unnamed;

public interface TripleInterpolator<V extends Event> {

  long getWeight(V previous, V middle, V next);

  V interpolate(long weight, V previous, V middle, V next);

  V interpolateReverse(long weight, V previous, V middle, V next);

  /** Interpolates at the weight returned by {@link #getWeight}. */
  default V interpolateBetween(V previous, V middle, V next) {
    return interpolate(getWeight(previous, middle, next), previous, middle, next);
  }

  boolean isStatic();
}
