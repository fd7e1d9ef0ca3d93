/*
 * Holds two frames and, whenever its callback d is invoked, closes outputFrame, whatever image is
 * passed in. Any throwable raised while closing reaches the caller unchanged through sneakyThrow,
 * including checked ones that d does not declare.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class FrameReleaseListener implements androidx.camera.core.b.a {
    public final androidx.camera.core.e inputFrame;
    public final androidx.camera.core.e outputFrame;

    public FrameReleaseListener(androidx.camera.core.e inputFrame, androidx.camera.core.e outputFrame) {
        this.inputFrame = inputFrame;
        this.outputFrame = outputFrame;
    }

    @Override
    public final void d(androidx.camera.core.b image) {
        try {
            int counter = ImageProcessingUtil.a;
            outputFrame.close();
        } catch (Throwable thrown) {
            // sneakyThrow throws on its own, so this throw is never reached; it only lets the
            // catch block end in a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
