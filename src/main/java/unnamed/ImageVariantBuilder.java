package unnamed;

import java.util.ArrayList;

/** Builds stream combinations of a PRIV stream with a JPEG or a JPEG_R stream. */
public final class ImageVariantBuilder {

  /**
   * Build the stream combinations for the given sizes.
   *
   * @param apexGainmapImage size of the PRIV stream
   * @param jpegRImage size of the JPEG and JPEG_R streams
   * @return the two combinations
   */
  public static ArrayList<StreamCombination> buildVariants(
      StreamConfig.Size apexGainmapImage, StreamConfig.Size jpegRImage) {
    // Both combinations share the PRIV size, and both use jpegRImage for the second stream. Only
    // that stream's format differs: JPEG first, then JPEG_R, always two entries.
    ArrayList<StreamCombination> imageVariants = new ArrayList<>();

    // PRIV stream paired with a JPEG stream
    imageVariants.add(
        new StreamCombination(
            new StreamConfig[] {
                StreamConfig.Factory.create(StreamConfig.Format.PRIV, apexGainmapImage, StreamConfig.defaultUseCase),
                StreamConfig.Factory.create(StreamConfig.Format.JPEG, jpegRImage, StreamConfig.defaultUseCase)}));

    // PRIV stream paired with a JPEG_R stream
    imageVariants.add(
        new StreamCombination(
            new StreamConfig[] {
                StreamConfig.Factory.create(StreamConfig.Format.PRIV, apexGainmapImage, StreamConfig.defaultUseCase),
                StreamConfig.Factory.create(StreamConfig.Format.JPEG_R, jpegRImage, StreamConfig.defaultUseCase)}));

    return imageVariants;
  }
}
