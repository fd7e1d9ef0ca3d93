/*
 * Holds a LinkedHashMap of untyped keys and values, which keeps insertion order.
 */
package unnamed

import java.util.LinkedHashMap

class OrderedMapHolder : BaseHolder() {
    val entries: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
