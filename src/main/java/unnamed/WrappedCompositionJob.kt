/*
 * Exposes a suspend block, as an extension property, that makes one call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

val WrappedComposition.job: suspend CoroutineScope.() -> Unit
    get() = {
        a_5.L.l()
    }
