/*
 * Gson target for one Wi-Fi channel description; snake-case JSON keys map onto these fields, and
 * the Integer types let an absent number stay null instead of 0.
 */
package de.zalriza.efa.api.models.homenetwork;

import com.google.gson.annotations.SerializedName;

public class WifiChannelInfo {

    @SerializedName("max_power")
    private Integer maxPower;

    @SerializedName("channel_width")
    private String channelWidth;

    @SerializedName("secondary_center")
    private Integer secondaryCenter;

    @SerializedName("primary_center")
    private Integer primaryCenter;

    @SerializedName("primary_freq")
    private Integer primaryFreq;

}
