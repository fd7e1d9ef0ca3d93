/*
 * Reads a MAC list reply with the Simple XML framework and splits the raw list text into separate
 * entries on each call.
 */
package de.zalriza.efa.api.models.boxconfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;


@Root(name = "GetMaclistResponse", strict = false)
public class GetMacListResponse {

    @Element(name = "NewMaclist", required = false)
    private String macListRaw;

    /**
     * An absent counter element leaves this at 0.
     */
    @Element(name = "NewMaclistChangeCounter", required = false)
    private int macListChangeCounter;


    public final List<String> getMacList() {
        // Null, empty or whitespace-only text gives an immutable empty list rather than a list
        // holding one empty string.
        if ((macListRaw == null || macListRaw.trim().isEmpty())) {
            return Collections.emptyList();
        } else {
            // Splits on hyphens without trimming, e.g. "a-b" gives [a, b]; the list is fixed-size,
            // so add and remove throw.
            return Arrays.asList(macListRaw.split("-"));
        }
    }

    @Override
    public final String toString() {
        return "GetMacListResponse{"
                + "macListRaw='"
                + macListRaw
                + '\''
                + ", macListChangeCounter="
                + macListChangeCounter
                + '}';
    }
}
