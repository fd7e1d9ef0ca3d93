/*
 * Classifies one pointer input frame into a numeric action type, which the constructor computes
 * once. When a platform MotionEvent can be reached through eventHolder, its masked action and
 * classification choose the type, and its classification, button state and meta state are copied
 * into the fields. Otherwise those three fields are 0 and the type comes from the pointer changes.
 * Of the computed fields, only actionType can be changed after construction.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class MotionInputState {
    public final List<PointerChange> pointers;
    public final RawPointerEvent eventHolder;
    public int actionType;
    public final int classification;
    public final int buttonState;
    public final int metaState;

    public MotionInputState(List<PointerChange> pointers, RawPointerEvent eventHolder) {
        this.pointers = pointers;
        this.eventHolder = eventHolder;
        
        // With no event all three are 0, so a 0 cannot tell an event without flags apart from a
        // missing event.
        this.classification = getMotionEvent() != null ? getMotionEvent().getClassification() : 0; 
        this.buttonState = getMotionEvent() != null ? getMotionEvent().getButtonState() : 0; 
        this.metaState = getMotionEvent() != null ? getMotionEvent().getMetaState() : 0; 

        int actionType = 0;

        MotionEvent pointerEvent = getMotionEvent();
        if (pointerEvent != null) {
            boolean isTwoFingerSwipe = pointerEvent.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE;
            boolean isPinch = pointerEvent.getClassification() == MotionEvent.CLASSIFICATION_PINCH;
            // Two-finger swipes and pinches get their own event types.
            switch (pointerEvent.getActionMasked()) {
                // The cases match the platform constants 0 ACTION_DOWN, 1 ACTION_UP, 2
                // ACTION_MOVE, 5 ACTION_POINTER_DOWN, 6 ACTION_POINTER_UP, 7 ACTION_HOVER_MOVE, 8
                // ACTION_SCROLL, 9 ACTION_HOVER_ENTER and 10 ACTION_HOVER_EXIT; any other action,
                // such as ACTION_CANCEL, leaves the type 0.
                case 0:
                    actionType = isTwoFingerSwipe ? 10 : isPinch ? 7 : 1;
                    break;
                case 1:
                    actionType = isTwoFingerSwipe ? 12 : isPinch ? 9 : 2;
                    break;
                case 2:
                case 7:
                    actionType = isTwoFingerSwipe ? 11 : isPinch ? 8 : 3;
                    break;
                // An extra finger going down maps like a first press, to 1 or 10, but during a
                // pinch it gives 8, the pinch move code, not 7.
                case 5:
                    actionType = isTwoFingerSwipe ? 10 : isPinch ? 8 : 1;
                    break;
                // In the same way, a lifted extra finger gives 2 or 12 but 8 during a pinch, so
                // only ACTION_UP gives the pinch end code 9.
                case 6:
                    actionType = isTwoFingerSwipe ? 12 : isPinch ? 8 : 2;
                    break;
                // Scroll, hover enter and hover exit ignore the classification.
                case 8:
                    actionType = 6;
                    break;
                case 9:
                    actionType = 4;
                    break;
                case 10:
                    actionType = 5;
                    break;
            }
        } else {
            // The type starts as 3 and pointers are scanned in list order; the first released
            // change gives 2 and the first pressed change gives 1, with release checked first on
            // each change, and an empty list stays 3.
            actionType = 3;
            for (int i = 0, size = pointers.size(); i < size; i++) {
                PointerChange change = pointers.get(i);
                if (PointerChangeUtils.isReleased(change)) {
                    actionType = 2;
                    break;
                }
                if (PointerChangeUtils.isPressed(change)) {
                    actionType = 1;
                    break;
                }
            }
        }

        this.actionType = actionType;
    }

    /**
     * Unwraps the holder's source as a PlatformEvent; a null holder gives null, which the
     * constructor reads as having no event.
     */
    public final MotionEvent getMotionEvent() {
        RawPointerEvent event = this.eventHolder;
        if (event != null) {
            return (MotionEvent) ((PlatformEvent) event.source).motionEvent;
        }
        return null;
    }
}
