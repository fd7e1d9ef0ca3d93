/*
 * Suspending gesture helpers on fq turn a pointer-down state into a drag, a tap-and-press or a
 * long-press, reporting to a DragTracker or PressCallback. Each follows the first pointer's id
 * through trackDrag, and when that reports an ended drag, consumes released pointers from p() so
 * later handlers see the release as used. The drag handler ends with onDone in a finally block,
 * and the press handlers report onCancel before rethrowing cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun fq.awaitAllPointersUp(): MotionInputState {
    while (true) {
        var eventInputState =
            M0(
                i84.Main
            )
        // Loops until every pointer is newly pressed (pressed now, not before) and unconsumed; an
        // empty pointer list passes at once.
        if (eventInputState.pointers.all { !it.isConsumed() && !it.previousPressed && it.pressed })
            return eventInputState

    }
}

suspend fun fq.handleDragGesture(
    scope: DragTracker,
    slop: PointerSlop,
    move: MotionInputState
) {
    val first = move.pointers[0]
    // Flag bit 1 selects the extend path, which uses onExtend/onExtendDrag and needs no slop
    // adjustment.
    if ((move.flags and 1) != 0) {
        if (!scope.onExtend(first.position))
            return

        try {
            first.consume()
            val ended = trackDrag(first.id) { change ->
                if (scope.onExtendDrag(change.position)) change.consume()
            }
            if (ended) {
                p().pointers.forEach { if (it.isReleased()) it.consume() }
            }
        } finally {
            scope.onDone()
        }
        return
    }

    // Example: count 1 gives Touch, 2 gives Mouse, and 0 or 3 both fall to Stylus.
    val adjustment = when (slop.count) {
        1 -> SlopDefaults.Touch
        2 -> SlopDefaults.Mouse
        else -> SlopDefaults.Stylus
    }
    if (!scope.onStart(first.position, adjustment))
        return

    try {
        // With Mouse or Stylus the release is always consumed; with Touch only after onDrag has
        // accepted a move.
        var consumeOnUp = adjustment != SlopDefaults.Touch
        val ended = trackDrag(first.id) { change ->
            if (scope.onDrag(change.position, adjustment)) {
                change.consume()
                consumeOnUp = true
            }
        }
        if (ended && consumeOnUp) {
            p().pointers.forEach { if (it.isReleased()) it.consume() }
        }
    } finally {
        scope.onDone()
    }
}

suspend fun fq.detectTapAndPress(
    callback: PressCallback,
    move: MotionInputState
) {
    try {
        val first = move.pointers.first()
        // A null result ends the gesture before any callback runs.
        val held = awaitUpOrCancel(first.id) ?: return
        val position = held.position
        val touchSlop = touchSlopFor(viewConfiguration, first.type)
        // Movement at or beyond touchSlop between the first down and the held change drops the
        // gesture without calling the callback.
        if (!(Offsets.distance(Offsets.minus(first.position, position)) < touchSlop))
            return
        callback.onStart(position, SlopDefaults.Mouse)
        val ended = trackDrag(held.id) { change ->
            callback.onDrag(change.position)
            change.consume()
        }
        // An ended drag reports onStop, anything else onCancel.
        if (ended) {
            p().pointers.forEach { if (it.isReleased()) it.consume() }
            callback.onStop()
        } else {
            callback.onCancel()
        }
    } catch (e: CancellationException) {
        callback.onCancel()
        throw e
    }
}

suspend fun fq.awaitLongPressOrDrag(
    callback: PressCallback,
    move: MotionInputState,
    count: Int
) {
    try {
        val first = move.pointers.first()
        val id = first.id
        // Example: count 3 starts with Stylus, count 1 or 2 with Mouse.
        callback.onStart(first.position, if (count > 2) SlopDefaults.Stylus else SlopDefaults.Mouse)
        // no drag position recorded yet
        var dragPosition = 9205357640488583168L
        val longPressTimeout = viewConfiguration.longPressTimeout()
        // Missing pointer gives Cancel, released gives Up, still pressed gives Drag with its
        // position kept; a null result from J counts as Timeout.
        val outcome = J(longPressTimeout) {
            val change = M0(i84.Main).pointers.firstOrNull { it.id == id }
            when {
                change == null -> PressOutcome.Cancel
                !change.pressed -> PressOutcome.Up
                else -> {
                    dragPosition = change.position
                    PressOutcome.Drag
                }
            }
        } ?: PressOutcome.Timeout
        if (outcome == PressOutcome.Cancel) {
            callback.onCancel()
            return
        }
        if (outcome == PressOutcome.Up) {
            callback.onStop()
            return
        }
        // A Drag outcome replays the recorded position first; Timeout goes straight to tracking.
        if (outcome == PressOutcome.Drag) {
            callback.onDrag(dragPosition)
        }
        val ended = trackDrag(id) { change ->
            callback.onDrag(change.position)
            change.consume()
        }
        if (ended) {
            p().pointers.forEach { if (it.isReleased()) it.consume() }
            callback.onStop()
        } else {
            callback.onCancel()
        }
    } catch (e: CancellationException) {
        callback.onCancel()
        throw e
    }
}
