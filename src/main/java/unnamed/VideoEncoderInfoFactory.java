/*
 * Builds encoder details for a video mime type from the codec CodecLookup finds for it. If
 * creation throws InvalidConfigException, the error is logged and find returns null, so callers
 * must handle a null result.
 */
package unnamed;

import androidx.camera.video.internal.encoder.InvalidConfigException;

/**
 * Looks up encoder details for a video mime type.
 */
public final class VideoEncoderInfoFactory implements VideoEncoderDetails.Lookup {

    @Override
    public final VideoEncoderDetails find(String mimeType) {
        try {
            return VideoEncoderDetailsImpl.create(new CodecDescriptor(CodecLookup.forMimeType(mimeType), mimeType), null);
        } catch (InvalidConfigException e) {
            LogHelper.log("VideoEncoderInfoImpl",
                    "Unable to find a VideoEncoderInfoImpl",
                    e);
            return null;
        }
    }
}
