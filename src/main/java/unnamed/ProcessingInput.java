/*
 * An immutable set of inputs for a capture processing node. It holds the frame size, input and
 * output formats, a virtual-camera flag, an image reader provider, postview settings, and the
 * request and error edges. The constructor rejects only a null size. The getters return the stored
 * fields. equals accepts any CaptureProcessingNode.Input and compares through its getters, and
 * hashCode mixes the same fields in the same order.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class ProcessingInput extends CaptureProcessingNode.Input {
    /**
     * Both edges are dereferenced in equals and hashCode, so they must be non-null for those to
     * work.
     */
    public final Edge<ProcessingError.Detail> errorEdge;
    public final ReaderProxyProvider imageReaderProxyProvider;
    public final int inputFormat;
    /**
     * Stored as given, without a copy. getOutputFormats returns the same list, so a change made
     * through it changes this object's equality and hash.
     */
    public final ArrayList<Integer> outputFormats;
    public final PostviewConfig postviewSettings;
    public final Edge<ImageProxyHolder> requestEdge;
    public final Size size;
    public final boolean virtualCamera;

    public ProcessingInput(Size size, int inputFormat, ArrayList<Integer> outputFormats, boolean virtualCamera, ReaderProxyProvider imageReaderProxyProvider, PostviewConfig postviewSettings, Edge<ImageProxyHolder> requestEdge, Edge<ProcessingError.Detail> errorEdge) {
        // These inherited fields are set on every construction: a fresh capture callback and no
        // image reader yet.
        captureCallback = new CaptureProcessingNode.Input.CaptureCallback();
        imageReader = null;
        if (size == null) {
            // The only null check. throw null afterwards makes sure construction cannot continue
            // past a null size.
            Registry2.fail("Null size");
            throw null;
        }
        this.size = size;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
        this.virtualCamera = virtualCamera;
        this.imageReaderProxyProvider = imageReaderProxyProvider;
        this.postviewSettings = postviewSettings;
        this.requestEdge = requestEdge;
        this.errorEdge = errorEdge;
    }

    @Override
    public Edge<ProcessingError.Detail> getErrorEdge() {
        return this.errorEdge;
    }

    @Override
    public ReaderProxyProvider getImageReaderProxyProvider() {
        return this.imageReaderProxyProvider;
    }

    @Override
    public int getInputFormat() {
        return this.inputFormat;
    }

    @Override
    public List<Integer> getOutputFormats() {
        return this.outputFormats;
    }

    @Override
    public PostviewConfig getPostviewSettings() {
        return this.postviewSettings;
    }

    @Override
    public Edge<ImageProxyHolder> getRequestEdge() {
        return this.requestEdge;
    }

    @Override
    public Size getSize() {
        return this.size;
    }

    @Override
    public boolean isVirtualCamera() {
        return this.virtualCamera;
    }

    public String toString() {
        return "In{size=" + this.size + ", inputFormat=" + this.inputFormat + ", outputFormats=" + this.outputFormats + ", virtualCamera=" + this.virtualCamera + ", imageReaderProxyProvider=" + this.imageReaderProxyProvider + ", postviewSettings=" + this.postviewSettings + ", requestEdge=" + this.requestEdge + ", errorEdge=" + this.errorEdge + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Input implementation can be equal to this one, because the comparison goes through
        // getters rather than fields.
        if (!(obj instanceof CaptureProcessingNode.Input)) {
            return false;
        }
        CaptureProcessingNode.Input other = (CaptureProcessingNode.Input) obj;
        // Size, output formats and the edges are compared directly. Only the provider and the
        // postview settings are treated as nullable.
        if (this.size.equals(other.getSize()) && this.inputFormat == other.getInputFormat() && this.outputFormats.equals(other.getOutputFormats()) && this.virtualCamera == other.isVirtualCamera()) {
            ReaderProxyProvider provider = this.imageReaderProxyProvider;
            if (provider == null ? other.getImageReaderProxyProvider() == null : provider.equals(other.getImageReaderProxyProvider())) {
                PostviewConfig postview = this.postviewSettings;
                if ((postview == null ? other.getPostviewSettings() == null : postview.equals(other.getPostviewSettings())) && this.requestEdge.equals(other.getRequestEdge()) && this.errorEdge.equals(other.getErrorEdge())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and then multiplied by 1000003, in the same order equals checks
        // them. The flag contributes 1231 for true and 1237 for false, and a null provider
        // contributes 0.
        int hashCode = (((((((((this.size.hashCode() ^ 1000003) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormats.hashCode()) * 1000003) ^ (this.virtualCamera ? 1231 : 1237)) * 1000003) ^ (this.imageReaderProxyProvider == null ? 0 : this.imageReaderProxyProvider.hashCode())) * 1000003;
        PostviewConfig postview = this.postviewSettings;
        return ((((hashCode ^ (postview != null ? postview.hashCode() : 0)) * 1000003) ^ this.requestEdge.hashCode()) * 1000003) ^ this.errorEdge.hashCode();
    }
}
