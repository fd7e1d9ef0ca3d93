// Stand-in for play-services-vision's Detector: finds items in a Frame and hands them to its Processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private final Object processorLock = new Object();
    private Processor<T> processor;

    /** The items found in the frame, keyed by an id that stays the same while the same item is seen. */
    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    /** Detects the frame's items and passes them to the processor. */
    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        Processor<T> current;
        synchronized (processorLock) {
            current = processor;
        }
        if (current == null) {
            throw new IllegalStateException("No processor: call setProcessor before receiveFrame.");
        }
        current.receiveDetections(new Detections<>(items, isOperational()));
    }

    /** Replaces the processor, releasing the previous one. */
    public void setProcessor(Processor<T> processor) {
        Processor<T> old;
        synchronized (processorLock) {
            old = this.processor;
            this.processor = processor;
        }
        if (old != null && old != processor) {
            old.release();
        }
    }

    public void release() {
        Processor<T> old;
        synchronized (processorLock) {
            old = processor;
            processor = null;
        }
        if (old != null) {
            old.release();
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;
        private final boolean operational;

        public Detections(SparseArray<T> items, boolean operational) {
            this.items = items;
            this.operational = operational;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }

        public boolean detectorIsOperational() {
            return operational;
        }
    }
}
