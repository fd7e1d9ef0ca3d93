/*
 * Holds a path as an array of segments, each a verb character with a float array of points. The
 * copying constructor gives each segment its own points array, and hasSameShape compares paths by
 * verb and point count only, ignoring coordinates.
 */
package unnamed

class PathData {

    val segments: Array<PathSegment>

    class PathSegment {
        var verb = ' '

        lateinit var points: FloatArray
    }

    /**
     * Each new segment has verb ' ' and no points yet; reading points before they are set throws.
     */
    constructor(points: Int):  this(Array(points) { PathSegment() })
    constructor(segments: Array<PathSegment>) { this.segments = segments }
    constructor(): this(0)

    constructor(el: PathData) {
        this.segments = el.segments.map {
            PathSegment().also { copy ->
                copy.verb = it.verb
                copy.points = it.points.copyOfRange(0, it.points.size)
            }
        }.toTypedArray()
    }

    fun hasSameShape(el: PathData): Boolean {
        val pathData: Array<PathSegment> = el.segments
        val ownSegments: Array<PathSegment> = this.segments
        if (ownSegments.size == pathData.size) {
            for (i in ownSegments.indices) {
                val pathSegment: PathSegment = ownSegments[i]
                if (pathSegment.verb == pathData[i].verb && pathSegment.points.size == pathData[i].points.size) {
                } else {
                    return false
                }
            }
            return true
        }
        return false
    }
}
