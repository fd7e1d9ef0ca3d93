/*
 * Singleton whose map field holds Collections.EMPTY_MAP, the one immutable empty map shared by
 * every instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {

    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();
    public final Map map;

    public EmptyMapHolder() {
        this.map = Collections.EMPTY_MAP;
    }
}
