/*
 * Maps a GetInfoResponse element onto flat fields and renders them as one line of text in
 * toString. Five int elements lack required=false, so a response missing any of them fails to
 * deserialize. Name, mode, ring seconds and phone numbers are optional.
 */
package de.zalriza.efa.api.models.telephony;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetInfoResponse", strict = false)
public class GetTamInfoResponse {

    /**
     * Required: Simple rejects the whole response if NewEnable is absent, and the same holds for
     * the other int elements without required=false.
     */
    @Element(name = "NewEnable")
    private int enabled;
    @Element(name = "NewName", required = false)
    private String name;
    @Element(name = "NewTAMRunning")
    private int tamRunning;
    @Element(name = "NewStick")
    private int stick;
    @Element(name = "NewCapacity")
    private int capacity;
    @Element(name = "NewStatus")
    private int state;
    @Element(name = "NewMode", required = false)
    private String mode;
    /**
     * Boxed so that an absent NewRingSeconds stays null and prints as null, distinct from an
     * explicit 0.
     */
    @Element(name = "NewRingSeconds", required = false)
    private Integer ringSeconds;
    @Element(name = "NewPhoneNumbers", required = false)
    private String phoneNumbers;

    @Override
    public final String toString() {
        // Fields are copied to locals before concatenation; string fields are wrapped in single
        // quotes, so a missing name prints as name='null'.
        int enabled = this.enabled;
        String name = this.name;
        int tamRunning = this.tamRunning;
        int stick = this.stick;
        int capacity = this.capacity;
        int state = this.state;
        String mode = this.mode;
        Integer ringSeconds = this.ringSeconds;
        String phoneNumbers = this.phoneNumbers;
        return "GetTamInfoResponse{enabled=" + enabled + ", name='" + name + "', tamRunning=" + tamRunning +
                ", stick=" + stick + ", capacity=" + capacity + ", state=" + state +
                ", mode='" + mode + "', ringSeconds=" + ringSeconds + ", phoneNumbers='" + phoneNumbers + "'}";

    }

    /**
     * Each constant carries its text form in mode, e.g. TIME_PROFILE holds timeprofile; the mode
     * field above stays a raw String, so relating the two means comparing that string with these
     * values.
     */
    public enum TamMode {
        RECORD("record_message"),
        PLAY_ANNOUNCEMENT("play_announcement"),
        TIME_PROFILE("timeprofile"),
        UNKNOWN("unknown");

        public final String mode;

        TamMode(String mode) {
            this.mode = mode;
        }
    }
}
