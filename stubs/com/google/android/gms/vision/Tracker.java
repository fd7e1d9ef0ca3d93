// Stand-in for play-services-vision's Tracker: follows one detected item from frame to frame.
package com.google.android.gms.vision;

public class Tracker<T> {
    /** A new item was seen; onUpdate follows for the same frame. */
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    /** The item was not in this frame, but may come back. */
    public void onMissing(Detector.Detections<T> detections) {
    }

    /** The item is gone for good; no more calls follow. */
    public void onDone() {
    }
}
