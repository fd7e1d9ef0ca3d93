/*
 * Maps one double to another through a single method, lambda-compatible.
 */
package unnamed;

public interface DoubleTransform {
    double apply(double value);
}
