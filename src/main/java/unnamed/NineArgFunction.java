/*
 * Adds nine parameter type variables to Function0 and declares no methods.
 */
package unnamed;

public interface NineArgFunction<P01, P02, P03, P04, P05, P06, P07, P08, P09, R> extends Function0<R> {
}
