/*
 * Type that reports the generic declaration it belongs to.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;

public interface Declarable {
    GenericDeclaration getDeclaration();
}
