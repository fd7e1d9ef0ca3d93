/*
 * TypeHolder that also reports a reflective Type through getType().
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeAware extends TypeHolder {
   Type getType();
}
