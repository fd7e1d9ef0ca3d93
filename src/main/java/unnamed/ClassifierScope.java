/*
 * Extends Declaration with one accessor that returns the declaration's StaticScope.
 */
package unnamed;

public interface ClassifierScope extends Declaration {
    StaticScope getStaticScope();
}
