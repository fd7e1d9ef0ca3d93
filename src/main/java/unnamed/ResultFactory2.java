/*
 * Source that can create a result two ways from request, context and options.
 */
package unnamed;

public interface ResultFactory2<A, C> extends Source<A> {
    C createFirst(Request request, Context2 context2, Options options);

    C createSecond(Request request, Context2 context2, Options options);
}
