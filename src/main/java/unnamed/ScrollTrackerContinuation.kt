package unnamed

/**
 * Scrolls by [delta] on the y axis through the node's scroll action.
 *
 * @return the y component of the offset the scroll action returns
 */
suspend fun ComposeScrollCaptureCallback.scrollTracker(
    delta: Float
): Float {
    @Suppress("UNCHECKED_CAST")
    val scrollBy = checkNotNull(a.d.a.d(k25.e) as (suspend (nw3) -> nw3)?)
    // The looked-up value itself is not needed here.
    a.d.e(z25.w)

    // Packs 0f into the high 32 bits and delta into the low 32; delta 1f gives 0x000000003F800000.
    val offset = (0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
    val result = scrollBy(nw3(offset)).a
    // Reads the low 32 bits back as the y float.
    return Float.fromBits((result and 0xffffffffL).toInt())
}
