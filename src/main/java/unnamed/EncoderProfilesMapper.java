/*
 * Converts an Android EncoderProfiles into the program's ChannelGroup. Each audio and video
 * profile is copied field by field into AudioProfileInfo and VideoProfileInfo lists that keep the
 * platform's order. The two lists, the default duration and the recommended file format are then
 * handed to ChannelInfo.instance.create. Empty profile lists produce empty lists.
 */
package unnamed;

import android.media.EncoderProfiles;

import java.util.ArrayList;
import java.util.List;

public final class EncoderProfilesMapper {
    public static ChannelGroup convert(EncoderProfiles encoderProfiles) {
        int durationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int fileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        ArrayList iterable = new ArrayList<>();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            iterable.add(new AudioProfileInfo(audioProfile.getCodec(), audioProfile.getMediaType(), audioProfile.getBitrate(), audioProfile.getSampleRate(), audioProfile.getChannels(), audioProfile.getProfile()));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        ArrayList iterable2 = new ArrayList<>();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            // The last three arguments are the fixed values 8, 0 and 0, not values read from the
            // profile.
            iterable2.add(new VideoProfileInfo(videoProfile.getCodec(), videoProfile.getMediaType(), videoProfile.getBitrate(), videoProfile.getFrameRate(), videoProfile.getWidth(), videoProfile.getHeight(), videoProfile.getProfile(), 8, 0, 0));
        }
        return ChannelInfo.instance.create(durationSeconds, fileFormat, iterable, iterable2);
    }
}
