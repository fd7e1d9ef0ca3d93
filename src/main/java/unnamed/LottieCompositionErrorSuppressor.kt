/*
 * invoke returns false for every error, so no Lottie error is ever suppressed.
 */
package unnamed

class LottieCompositionErrorSuppressor {

    suspend operator fun invoke(bits: Int, lottieError: Throwable): Boolean {
        return false
    }
}
