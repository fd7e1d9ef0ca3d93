/*
 * Typed marker for a function of eight parameters, P1 to P8, that returns R; it declares no
 * methods of its own.
 */
package unnamed;

public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends FunctionBase<R> {
}
