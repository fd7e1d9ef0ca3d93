/*
 * Namespace for an abstract provider that creates result items and reports no source by default.
 */
package unnamed;

public final class ResultHolder {
    public abstract static class Provider
    {
        public abstract ResultItem create();

        public ResultSources.Source getSource()
        {
            return null;
        }
    }
}
