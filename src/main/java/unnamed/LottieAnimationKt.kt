/*
 * Plays a Lottie composition from the raw resource i. The state passed in picks which marker
 * plays, through selectionRule, and AnimationConfiguration sets speed, iteration count, chaining
 * and an iteration callback for each marker. Composition image assets whose ids appear as keys in
 * imageResources get bitmaps rendered from those resources. This happens in a LaunchedEffect that
 * reruns when the map's hash or the matched asset list changes. The current marker is remembered
 * state: it is seeded from selectionRule and replaced when the selected marker changes or when a
 * finished marker chains to the next key. LottieAnimationWithDefaults calls it with null state and
 * one null-keyed marker configuration.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.HashMap

@Composable
fun <S> LottieAnimation(
    modifier: Modifier,
    i: Int,
    f: Dp,
    z: Boolean = false,
    state: S,
    z1: Boolean = true,
    animationConfiguration: AnimationConfiguration,
    selectionRule: (S) -> AnimationMarker? = { null }
) {
    var lk1: Modifier = modifier
    val context: Context = LocalContext.current

    // Seeded only on first composition. Later changes come from the effect keyed on
    // selectionRule(state) or from the playNextMarker step.
    val animationMarker =
        remember { mutableStateOf(selectionRule(state)) }

    val compositionAssets =
        remember { mutableStateOf(emptyList<LottieImageAsset>()) }

    // Holds the hash of imageResources and serves as an effect key, so bitmaps are rebuilt when
    // the map's contents change. It stays 0 while the map is null.
    val imagesHash = remember { mutableIntStateOf(0) }

    // The composition is null until loading finishes, and the code below treats that as having no
    // assets and no bounds.
    val value = rememberLottieComposition(LottieCompositionSpec.RawRes(i), cacheKey = null)

    // Collect the composition's image assets that have a configured drawable.
    val composition = value.value
    val keys: Set<String>? = animationConfiguration.imageResources?.keys
    val assets = ArrayList<LottieImageAsset>()
    if (composition != null && keys != null) {
        for (key in keys) {
            val asset: LottieImageAsset? = composition.images[key]
            if (asset != null) {
                assets.add(asset)
            }
        }
    }
    // Rebuilt on every recomposition, but the default state policy compares lists by content, so
    // the image effect restarts only when the matched assets actually differ.
    compositionAssets.value = assets

    val imageResources: Map<String, Int>? = animationConfiguration.imageResources
    if (imageResources != null) {
        imagesHash.intValue = imageResources.hashCode()
    }

    // Renders the configured drawables and hands them to the composition's image assets.
    LaunchedEffect(imagesHash.value, compositionAssets.value) {
        val b: Map<String, Int>? = animationConfiguration.imageResources

        val map2 = HashMap<String, Bitmap?>()
        var map: MutableMap<String, Bitmap?> = map2

        if (b != null) {
            for (entry in b) {
                val drawable: Drawable? =
                    d.k(context, entry.value)
                var bitmap: Bitmap? = null
                if (drawable != null) {
                    val intrinsicWidth: Int = drawable.intrinsicWidth
                    val intrinsicHeight: Int = drawable.intrinsicHeight

                    // A bitmap drawable reuses its bitmap, rescaled only when its pixel size
                    // differs from the intrinsic size. For example, a 200x200 bitmap reporting an
                    // intrinsic 100x100 is scaled down to 100x100.
                    if (drawable is BitmapDrawable) {
                        bitmap = drawable.bitmap

                        if (bitmap == null) {
                            throw IllegalArgumentException("bitmap is null")
                        } else if (intrinsicWidth == bitmap.width && intrinsicHeight == bitmap.height) {
                        } else {
                            bitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                intrinsicWidth,
                                intrinsicHeight,
                                true
                            )
                        }
                    } else {
                        // Other drawables are drawn into a new ARGB_8888 bitmap at intrinsic size.
                        // The original bounds are saved and restored afterwards, so the drawable
                        // itself is left as it was.
                        val rect: Rect = drawable.bounds

                        val left: Int = rect.left
                        val top: Int = rect.top
                        val right: Int = rect.right
                        val bottom: Int = rect.bottom

                        bitmap = intrinsicWidth.let {
                            intrinsicHeight.let { it2 ->
                                Bitmap.createBitmap(
                                    it,
                                    it2,
                                    Bitmap.Config.ARGB_8888
                                )
                            }
                        }
                        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        drawable.draw(Canvas(bitmap))
                        drawable.setBounds(left, top, right, bottom)
                    }
                }

                if (bitmap != null) {
                    map[entry.key] = bitmap
                }
            }
        }

        // Any asset whose id got no bitmap is assigned null.
        compositionAssets.value.forEach { asset ->
            asset.bitmap = map[asset.id]
        }
    }

    // Restarts only when the selected marker changes, so a marker reached through playNextMarker
    // stays until selectionRule yields a different one.
    LaunchedEffect(selectionRule(state)) {
        animationMarker.value = selectionRule(state)
    }

    // A null key is valid here; the default configuration stores its settings under null.
    val ud1: AnimationMarkerConfiguration? =
        animationConfiguration.markerConfigurations[animationMarker.value]

    val markerName: String = animationMarker.value?.markerName ?: ""
    // repeatForever gives Int.MAX_VALUE. Otherwise the configured iterations are used, for example
    // 3, and a marker with no configuration plays once.
    val iterations: Int =
        if (ud1 != null && ud1.repeatForever) Int.MAX_VALUE else ud1?.iterations ?: 1
    val speed: Float = ud1?.speed ?: 1f

    val lottieAnimationState = animateLottieCompositionAsState(
        composition = value.value,
        clipSpec = LottieClipSpec.Marker(markerName),
        speed = speed,
        iterations = iterations
    )

    // Without z, the outer box is fixed at f and may draw beyond its incoming constraints.
    if (!z) {
        lk1 = modifier.size(f).wrapContentSize(unbounded = true)
    }

    // With z, the aspect ratio comes from the composition bounds: 400x200 gives 2.0. It falls back
    // to 1 while loading or when either side is 0.
    val animationModifier: Modifier = if (z) {
        val value5 = value.value

        val k: Rect? = value5?.bounds
        val height: Int = k?.height() ?: 0

        val k1: Rect? = value5?.bounds
        val width: Int = k1?.width() ?: 0

        modifier.aspectRatio(
            if (height > 0 && width > 0) width.toFloat() / height else 1f
        )
    } else {
        modifier.size(f)
    }

    Box(modifier = lk1) {
        unnamed.LottieAnimation(
            composition = value.value,
            progress = { lottieAnimationState.progress },
            modifier = animationModifier,
            maintainOriginalImageBounds = true
        )

        // Once a marker has finished playing, switch to the following one if configured.
        LaunchedEffect(lottieAnimationState.isAtEnd) {
            // The effect runs on both changes of isAtEnd but acts only when it becomes true.
            if (lottieAnimationState.isAtEnd) {
                if (ud1 != null && ud1.playNextMarker) {
                    val markers = animationConfiguration.markerConfigurations.keys
                    // Keys [A, B, C] with B current move to C, and C stays put. indexOf returns -1
                    // for a marker that isn't a key, which moves to A.
                    val index = markers.indexOf(animationMarker.value)
                    // Moves to the key that follows the current one, if any, in the key set's
                    // iteration order.
                    if (index + 1 < markers.size) {
                        animationMarker.value = markers.elementAt(index + 1)
                    }
                }
            }
        }

        // Fires on the first composition and then each time the iteration count changes.
        LaunchedEffect(lottieAnimationState.iteration) {
            ud1?.onIteration?.invoke(lottieAnimationState.iteration)
        }
    }
}

/**
 * Passes null state, so the default selectionRule selects the null marker. The single null-keyed
 * configuration receives i1, false and f1, and imageResources is null, so no asset bitmaps are
 * replaced.
 */
@Composable
fun LottieAnimationWithDefaults(
    modifier: Modifier = Modifier,
    i: Int,
    f: Dp = 32.dp,
    z: Boolean = false,
    f1: Float = 1f,
    i1: Int = Int.MAX_VALUE
) {
    LottieAnimation(
        modifier,
        i,
        f,
        z,
        null,
        animationConfiguration = object : AnimationConfiguration {

            override val markerConfigurations: Map<AnimationMarker?, AnimationMarkerConfiguration> =
                mapOf(
                    null to AnimationMarkerConfiguration(
                        i1,
                        false,
                        f1
                    )
                )

            override val imageResources: Map<String, Int>?
                get() = null
        }
    )
}
