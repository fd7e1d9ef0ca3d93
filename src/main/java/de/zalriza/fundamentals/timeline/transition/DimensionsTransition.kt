/*
 * Animates a view between the size and position captured in the start and end scenes. Both capture
 * callbacks go through captureValues, which stores two-element vectors under the dimension and
 * position keys. createAnimator reads them back and drives a 0-to-1 ValueAnimator whose listener
 * interpolates entries via getEvaluatedValue and writes them to the view's layout width, x and y.
 */
package de.zalriza.fundamentals.timeline.transition

import android.animation.Animator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.view.ViewGroup
import java.util.HashMap
import java.util.Vector

/**
 * The most recent start values are also kept in this field; createAnimator reads each view's start
 * values from its startValues parameter.
 */
class DimensionsTransition(context: Context, attributeSet: AttributeSet) : Transition(context, attributeSet) {
    private var startValues = HashMap<String, Vector<*>>()

    companion object {
        const val PROP_DIMENSION = "fundamentals:dimensionstransition:dimension"
        const val PROP_POSITION = "fundamentals:dimensionstransition:position"
        val TRANSITION_PROPERTIES = arrayOf(PROP_DIMENSION, PROP_POSITION)
    }

    override fun getTransitionProperties(): Array<String> {
        return TRANSITION_PROPERTIES
    }

    override fun captureStartValues(values: TransitionValues?) {
        startValues = captureValues(values)
    }

    override fun captureEndValues(values: TransitionValues?) {
        captureValues(values)
    }

    // Stores the view's measured size and position in the transition values and returns them as a map.
    private fun captureValues(transitionValues: TransitionValues?) : HashMap<String, Vector<*>> {
        val values = HashMap<String, Vector<*>>()
        // Entry 0 is width and entry 1 is height; entries are null when there is no view.
        val dimensionVector = Vector<Int?>(2)
        dimensionVector.add(transitionValues?.view?.measuredWidth)
        dimensionVector.add(transitionValues?.view?.measuredHeight)
        transitionValues?.values?.put(PROP_DIMENSION, dimensionVector)
        values[PROP_DIMENSION] = dimensionVector
        // Entry 0 is x and entry 1 is y, in the same order the update listener reads them.
        val positionVector = Vector<Float?>(2)
        positionVector.add(transitionValues?.view?.x)
        positionVector.add(transitionValues?.view?.y)
        transitionValues?.values?.put(PROP_POSITION, positionVector)
        values[PROP_POSITION] = positionVector
        return values
    }

    override fun createAnimator(sceneRoot: ViewGroup?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // Without end values the view gets no animator.
        if (endValues == null) {
            return null
        }
        // These casts expect captureEndValues to have stored both keys for this view; a missing
        // key makes the unchecked cast to a non-null Vector throw.
        val endDimension: Vector<Int> = endValues.values[PROP_DIMENSION] as Vector<Int>
        val endPosition: Vector<Float> = endValues.values[PROP_POSITION] as Vector<Float>
        // With no start values the end vectors are reused, so every interpolation returns the end
        // value and the view does not move.
        val startDimension: Vector<Int> = startValues?.values?.get(PROP_DIMENSION) as? Vector<Int> ?: endDimension
        val startPosition: Vector<Float> = startValues?.values?.get(PROP_POSITION) as? Vector<Float> ?: endPosition
        val view = endValues.view
        val evaluator = FloatEvaluator()
        val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            with(view.layoutParams) {
                // Example: start width 100, end width 200 and fraction 0.25 give 125.0, which
                // toInt truncates to 125.
                width = getEvaluatedValue(evaluator, it, startDimension, endDimension, 0).toInt()
                view.x = getEvaluatedValue(evaluator, it, startPosition, endPosition, 0)
                view.y = getEvaluatedValue(evaluator, it, startPosition, endPosition, 1)
                view.requestLayout()
            }
        }
        return animator
    }

    private fun getEvaluatedValue(evaluator: FloatEvaluator, animator: ValueAnimator, startVector: Vector<*>, endVector: Vector<*>, index: Int) : Float {
        // FloatEvaluator computes start + fraction * (end - start) from the two Number entries at
        // the same index.
        return evaluator.evaluate(animator.animatedFraction, startVector[index] as Number, endVector[index] as Number)
    }
}
