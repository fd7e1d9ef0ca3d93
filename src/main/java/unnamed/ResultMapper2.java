/*
 * Maps a connection route and an existing HTTP request to a resulting request.
 */
package unnamed;

public interface ResultMapper2 extends MapperBase {
    HttpRequest map(ConnectionRoute route, HttpRequest context);
}
