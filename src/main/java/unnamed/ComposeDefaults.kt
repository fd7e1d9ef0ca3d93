/*
 * Holds shared default objects, among them a float map that returns its input unchanged and two
 * objects whose members all return 1f.
 */
package unnamed

object ComposeDefaults {
    val defaultKey: b10 = b10(7.toByte())
    val identityFloatMap: h05 = object : h05 {
        override fun a(value: Float): Float {
            return value
        }
    }
    val unitDensityScope: fl3 = object : fl3 {
        override fun E(): Float = 1f
    }
    val unitDensity: f51 = object : f51 {
        override fun r0(): Float = 1f
        override val density: Float get() = 1f
    }

    suspend fun f15.calculateVelocity(offset: Long): nw3 {
        // Passed into the p05 block run through f; its element is read only after f returns, to
        // compute the velocity.
        val lastReportedDrag = lj4()
        f(wo3.Default, p05(this, offset, lastReportedDrag, null))
        val velocity = h(lastReportedDrag.element)
        return nw3(velocity)
    }
}
