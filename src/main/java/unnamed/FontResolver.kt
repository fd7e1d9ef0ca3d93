/*
 * Turns a FontSpec into a Typeface with the spec's weight applied. resolveFont suspends until
 * ResourcesCompatHelper's callback-based font load reports back, and loadTypeface loads
 * synchronously. Both work only on the application context, since the Context passed in is not
 * kept, and both pass the loaded typeface through TypefaceHelper.create with the spec's weight.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import kotlinx.coroutines.suspendCancellableCoroutine

class FontResolver(context: Context) {

    private val appContext = context.applicationContext

    /**
     * Loads the [Typeface] for the given [font] and applies its weight.
     */
    suspend fun resolveFont(font: FontSpec): Typeface? {
        return when (font) {
            is FontFamilyPlaceholder -> {
                // placeholder fonts cannot be loaded
                throw NullPointerException()
            }

            is FontWithResource -> {
                // Suspends until the FontLoadCallback built around this continuation resumes it. A
                // cancelled caller stops waiting here.
                val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
                    val callback: ResourcesCompatHelper.FontCallback = FontLoadCallback(continuation, font)
                    // a restricted context reports failure code -4 instead of loading
                    if (appContext.isRestricted) {
                        callback.fail(-4)
                    } else {
                        ResourcesCompatHelper.loadFont(
                            appContext,
                            font.resId,
                            TypedValue(),
                            0,
                            callback,
                            false,
                            false
                        )
                    }
                }
                // Runs only after a typeface has been delivered, so the weight is applied to the
                // loaded font rather than requested from the loader.
                TypefaceHelper.create(
                    existingTypeface = typeface,
                    weight = font.weight,
                    context = appContext
                )
            }

            else -> {
                // Any FontSpec subtype other than the two handled above ends here.
                throw IllegalArgumentException("Unknown font type: $font")
            }
        }
    }

    /**
     * The synchronous counterpart of resolveFont. A placeholder throws, and a resource font is
     * loaded and weighted. Any other spec returns null instead of throwing.
     */
    fun loadTypeface(font: FontSpec): Typeface? {
        if (font is FontFamilyPlaceholder) {
            // placeholder fonts cannot be loaded
            throw NullPointerException()
        } else if (font is FontWithResource) {
            // The !! turns a failed lookup into a NullPointerException rather than a null result.
            val typeface = ResourcesCompatHelper.getFont(appContext, font.resId)!!
            return TypefaceHelper.create(
                existingTypeface = typeface,
                weight = font.weight,
                context = appContext
            )
        }

        return null
    }
}
