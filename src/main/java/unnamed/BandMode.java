package unnamed;

/**
 * How many radios a device showed for one network: nothing recorded, dual band, tri band with
 * two 5 GHz radios, or tri band with a 6 GHz radio (see WifiChannelRegistry.findNetwork).
 */
public enum BandMode {
    NoClass,
    DualBand,
    TriBand55,
    TriBand56
}
