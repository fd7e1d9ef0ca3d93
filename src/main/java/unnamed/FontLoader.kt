/*
 * Loads a typeface by trying each font with strategy 2 in list order, through the loader's cache,
 * with each resolve bounded by a timeout. The first non-null result goes through FontStyleHelper
 * with the request's synthesis, weight and style, and is stored in Compose state exposed as value.
 * Whether loading succeeds, runs out of fonts or is cancelled, the finally block clears pending
 * and reports the current value and whether the coroutine is still active to onResult.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext

class FontLoader(
    private val fonts: List<oz1>,
    initialValue: Any,
    private val fontRequest: p16,
    private val loader: xk,
    private val onResult: (FontLoadResult) -> Unit,
    private val resolver: FontResolver
) : VisibilityState<Any?> {
    /**
     * Starts true and is cleared only in load's finally block, on every way out of load.
     */
    private var pending = true

    private val resultState = mutableStateOf(initialValue)

    override val value: Any?
        get() = resultState.value

    private suspend fun loadFontWithTimeout(
        font: oz1
    ): Any? {
        return try {
            // Returns null once TimeoutMs passes instead of throwing, so a slow font counts as a
            // failed load.
            withTimeoutOrNull(TimeoutMs) {
                resolver.resolveFont(font)
            }
        } catch (e: CancellationException) {
            // A cancellation that did not cancel this coroutine is treated as a failed load; if
            // this coroutine itself was cancelled, it propagates.
            if (!coroutineContext.isActive) throw e
            null
        } catch (e: Exception) {
            // Any other failure is wrapped and passed to the context's exception handler, if one
            // is installed, and the font is skipped.
            coroutineContext[CoroutineExceptionHandler]?.handleException(
                coroutineContext,
                IllegalStateException("Unable to load font $font", e),
            )
            null
        }
    }

    suspend fun load() {
        try {
            fonts.forEach { font ->
                if (font.strategy() == 2) {
                    val result = loader.loadCached(font, resolver) {
                        loadFontWithTimeout(
                            font,
                        )
                    }
                    if (result != null) {
                        resultState.value = FontStyleHelper.resolveTypeface(
                            fontRequest.synthesis,
                            result,
                            font,
                            fontRequest.weight,
                            fontRequest.style
                        )
                        // forEach is inline, so this return leaves load itself; the finally block
                        // still runs and reports the loaded value.
                        return
                    }
                    // Runs only after a null result, letting other coroutines run and throwing if
                    // this one was cancelled.
                    yield()
                }
            }
        } finally {
            pending = false
            // If no font loaded, the reported value is still initialValue.
            onResult(FontLoadResult(resultState.value, coroutineContext.isActive))
        }
    }

    companion object {
        /**
         * The limit applies to each font separately, so three slow fonts can take up to 45 seconds
         * in total.
         */
        const val TimeoutMs: Long = 15000
    }
}
