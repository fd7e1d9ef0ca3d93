/*
 * Fills five static lookup maps once, at class load, and answers whether a codec profile suits a
 * channel filter. isCompatible reads only COMPATIBLE_LEVELS and LEVEL_TRANSITIONS. A profile
 * passes only when both its bit depth and its HDR format are accepted by the filter. NEXT_LEVEL,
 * SELF_MAPPING and CODEC_TABLES are filled here but read elsewhere.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HevcProfileTables {
    public static final HashMap NEXT_LEVEL = new HashMap<>();
    public static final HashMap SELF_MAPPING = new HashMap<>();
    public static final HashMap LEVEL_TRANSITIONS = new HashMap<>();
    public static final HashMap COMPATIBLE_LEVELS = new HashMap<>();
    public static final HashMap CODEC_TABLES = new HashMap<>();

    static {
        Integer eight = 8;
        // Keys are a filter's bit depth and values the profile bit depths it accepts: 8 and 10
        // each accept only themselves, while 0 accepts both.
        COMPATIBLE_LEVELS.put(eight, new HashSet<>(Collections.singletonList(eight)));
        Integer ten = 10;
        COMPATIBLE_LEVELS.put(ten, new HashSet<>(Collections.singletonList(ten)));
        Integer zero = 0;
        COMPATIBLE_LEVELS.put(zero, new HashSet<>(Arrays.asList(new Integer[]{eight, ten})));
        Integer one = 1;
        Integer two = 2;
        Integer three = 3;
        Integer four = 4;
        // Keys are a filter's encoding and values the profile HDR formats it accepts; for example
        // encoding 2 accepts formats 1 to 4, and encoding 5 only format 3.
        LEVEL_TRANSITIONS.put(zero, new HashSet<>(Arrays.asList(new Integer[]{zero, one, two, three, four})));
        LEVEL_TRANSITIONS.put(one, new HashSet<>(Collections.singletonList(zero)));
        LEVEL_TRANSITIONS.put(two, new HashSet<>(Arrays.asList(new Integer[]{one, two, three, four})));
        LEVEL_TRANSITIONS.put(three, new HashSet<>(Collections.singletonList(one)));
        LEVEL_TRANSITIONS.put(four, new HashSet<>(Collections.singletonList(two)));
        Integer five = 5;
        LEVEL_TRANSITIONS.put(five, new HashSet<>(Collections.singletonList(three)));
        Integer six = 6;
        LEVEL_TRANSITIONS.put(six, new HashSet<>(Collections.singletonList(four)));
        SELF_MAPPING.put(eight, eight);
        SELF_MAPPING.put(ten, ten);
        // Each key maps to one successor: 0→1→3→5 and 2→4→6.
        NEXT_LEVEL.put(zero, one);
        NEXT_LEVEL.put(one, three);
        NEXT_LEVEL.put(two, four);
        NEXT_LEVEL.put(three, five);
        NEXT_LEVEL.put(four, six);
        // Each per-type table maps filters D to G to numbers; the third table differs from this
        // one only at E (4 instead of 2) and G (16384 instead of 8192).
        HashMap hevc = new HashMap<>();
        ChannelFilter filterD = ChannelFilter.FILTER_D;
        hevc.put(filterD, one);
        ChannelFilter filterE = ChannelFilter.FILTER_E;
        hevc.put(filterE, two);
        Integer value4096 = 4096;
        ChannelFilter filterF = ChannelFilter.FILTER_F;
        hevc.put(filterF, value4096);
        Integer value8192 = 8192;
        ChannelFilter filterG = ChannelFilter.FILTER_G;
        hevc.put(filterG, value8192);
        HashMap av1 = new HashMap<>();
        av1.put(filterD, one);
        av1.put(filterE, two);
        av1.put(filterF, value4096);
        av1.put(filterG, value8192);
        HashMap third = new HashMap<>();
        third.put(filterD, one);
        third.put(filterE, four);
        third.put(filterF, value4096);
        third.put(filterG, 16384);
        // Unlike the other three tables, this one has only filters H and I.
        HashMap dolbyVision = new HashMap<>();
        Integer value256 = 256;
        dolbyVision.put(ChannelFilter.FILTER_H, value256);
        Integer value512 = 512;
        dolbyVision.put(ChannelFilter.FILTER_I, value512);
        // Keyed by MIME type string, so a lookup with any other type string returns null.
        CODEC_TABLES.put("video/hevc", hevc);
        CODEC_TABLES.put("video/av01", av1);
        CODEC_TABLES.put("", third);
        CODEC_TABLES.put("video/dolby-vision", dolbyVision);
    }

    /**
     * Example: a profile with bit depth 10 and HDR format 0, against a filter with bitDepth 0 and
     * encoding 1, finds 10 in {8, 10} and 0 in {0}, so the result is true.
     */
    public static boolean isCompatible(CodecProfiles.Profile codecs, ChannelFilter channelFilters) {
        int bitDepth = codecs.getBitDepth();
        Integer rangeBitDepth = channelFilters.bitDepth;
        Set depths = (Set) COMPATIBLE_LEVELS.get(rangeBitDepth);
        // A filter bitDepth or encoding that is not a key, null included, yields a null set and so
        // false; the int argument is boxed to Integer for contains.
        if (depths != null && depths.contains(bitDepth)) {
            int format = codecs.getHdrFormat();
            Integer encoding = channelFilters.encoding;
            Set formats = (Set) LEVEL_TRANSITIONS.get(encoding);
            if (formats != null && formats.contains(format)) {
                return true;
            }
        }
        return false;
    }
}
