package unnamed

/**
 * A list that holds at most maxSize items: push appends, and drops the oldest item once full.
 */
class FixedSizeList<T>(private val maxSize: Int) : ArrayList<T>(maxSize) {
    fun push(item: T) {
        if (size >= maxSize) {
            removeAt(0)
        }
        add(item)
    }
}
