package unnamed;

/**
 * Wi-Fi interface of the box that a WLANConfiguration call addresses; WlanConfigClient turns it
 * into the service index (wlanconfig1..4), in this order of ordinals.
 */
public enum WifiBand {
    INTERFACE_2_GHZ,
    INTERFACE_5_GHZ,
    INTERFACE_GUEST,
    INTERFACE_5_GHZ_RADIO_2,
    INTERFACE_6_GHZ
}
