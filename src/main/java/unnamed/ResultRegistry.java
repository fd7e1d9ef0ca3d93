/*
 * One process-wide raw HashSet shared through a static field; it starts empty.
 */
package unnamed;

import java.util.HashSet;

public final class ResultRegistry{
    public static final HashSet registry = new HashSet<>();
}
