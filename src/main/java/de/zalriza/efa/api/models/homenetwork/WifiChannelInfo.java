package de.zalriza.efa.api.models.homenetwork;

import unnamed.i45;

/**
 * Has no accessors or toString. The boxed Integer fields stay null when never set.
 */
public class WifiChannelInfo {

    @i45("max_power")
    private Integer maxPower;

    @i45("channel_width")
    private String channelWidth;

    @i45("secondary_center")
    private Integer secondaryCenter;

    @i45("primary_center")
    private Integer primaryCenter;

    @i45("primary_freq")
    private Integer primaryFreq;

}
