package de.zalriza.android.barcode.client.camera;

/** The camera's light while scanning: always on, left to the camera (flash "auto"), or off. */
public enum FrontLightMode {
    ON, AUTO, OFF
}
