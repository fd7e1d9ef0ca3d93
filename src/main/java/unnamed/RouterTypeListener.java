package unnamed;

/**
 * Told each result of a RouterTypeDetector check.
 */
public interface RouterTypeListener {
    void onRouterTypeChanged(RouterType routerType);
}
