/*
 * Shows an animated vector drawable and keeps replaying it. onViewCreated binds the start button
 * and the image, creates the drawable, registers a DrawableEndCallback on it and starts it. After
 * each run ends, the callback schedules a restart on the main thread, and the button restarts the
 * animation at once. The drawable and the callback are kept in fields so that onDestroyView can
 * unregister the callback, drop any restarts still pending and stop the drawable.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewbinding.ViewBindings
import de.zalriza.android.adc.molecules.AvmButton

class AnimatedLoadingFragment : BaseAnimatedFragment() {

    val flagEnabled: Boolean = true

    override val layoutResId: Int = R.layout.fragment_animated_loading

    private var loadingDrawable: AnimatedVectorDrawableCompat? = null

    private var endCallback: DrawableEndCallback? = null

    /**
     * Gives 1 when flagEnabled is true and 0 otherwise; flagEnabled is a val fixed at true, so
     * this yields 1.
     */
    fun getFlagValue(): Int = if (flagEnabled) 1 else 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout by hand; a missing child view ends in an exception naming its ID.
        var requiredId = R.id.animated_loading_start
        val startButton = ViewBindings.findChildViewById<AvmButton>(view, requiredId)
        if (startButton != null) {
            requiredId = R.id.animated_loading_image
            val image = ViewBindings.findChildViewById<ImageView>(view, requiredId)
            if (image != null) {
                // The root view must be a ScrollView; any other root type throws
                // ClassCastException here.
                view as ScrollView
                startButton.setOnClickListener {
                    (image.drawable as? Animatable)?.start()
                }
                // create can return null, so every call inside goes through this?. and
                // loadingDrawable may end up null.
                with(AnimatedVectorDrawableCompat.create(view.context, R.drawable.animated_loading_animation)) {
                    val callback = DrawableEndCallback()
                    this?.registerAnimationCallback(callback)
                    loadingDrawable = this
                    // Both references are kept so that onDestroyView can unregister this exact
                    // callback from this drawable.
                    endCallback = callback
                    image.setImageDrawable(this)
                    this?.start()
                }
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(requiredId))
    }

    override fun onDestroyView() {
        endCallback?.let { callback ->
            loadingDrawable?.unregisterAnimationCallback(callback)
            // This clears restarts that onAnimationEnd has already posted, so none of them runs
            // after the view is gone.
            callback.handler.removeCallbacksAndMessages(null)
        }
        loadingDrawable?.stop()
        loadingDrawable = null
        endCallback = null
        super.onDestroyView()
    }

    class DrawableEndCallback : Animatable2Compat.AnimationCallback() {
        /**
         * Each callback owns its own main-looper handler, so its pending restarts can be cleared
         * as a group.
         */
        val handler: Handler = Handler(Looper.getMainLooper())

        // Restarts the animation four seconds after it has ended.
        override fun onAnimationEnd(drawable: Drawable?) {
            handler.postDelayed({ (drawable as? Animatable)?.start() }, 4_000)
        }
    }
}
