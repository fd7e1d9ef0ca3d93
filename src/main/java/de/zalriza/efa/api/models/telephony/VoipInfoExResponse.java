/*
 * Maps a GetInfoExResponse element listing length limits and permitted character sets for seven
 * inputs: number, username, password, registrar, STUN server, client username and client password.
 * Every element is optional and unknown children are ignored, so a partial response still
 * deserializes. The first five groups use primitive ints, which read as 0 when their element is
 * missing. The client username and password limits use Integer and read as null. toString writes
 * all twenty-one values in declaration order.
 */
package de.zalriza.efa.api.models.telephony;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetInfoExResponse", strict = false)
public class VoipInfoExResponse {

    /**
     * An absent NewVoIPNumberMinChars leaves 0 here, which looks the same as a response that
     * reports a minimum of 0.
     */
    @Element(name = "NewVoIPNumberMinChars", required = false)
    private int minCharactersNumber;
    @Element(name = "NewVoIPNumberMaxChars", required = false)
    private int maxCharactersNumber;
    /**
     * Allowed-character values are kept as the raw string from the response, and each stays null
     * when its element is missing.
     */
    @Element(name = "NewVoIPNumberAllowedChars", required = false)
    private String allowedCharactersNumber;
    @Element(name = "NewVoIPUsernameMinChars", required = false)
    private int minCharactersUsername;
    @Element(name = "NewVoIPUsernameMaxChars", required = false)
    private int maxCharactersUsername;
    @Element(name = "NewVoIPUsernameAllowedChars", required = false)
    private String allowedCharactersUsername;
    /**
     * Password limits follow the same min, max and allowed pattern; a missing max reads as 0, so
     * comparing a length against that default would admit only empty input.
     */
    @Element(name = "NewVoIPPasswordMinChars", required = false)
    private int minCharactersPassword;
    @Element(name = "NewVoIPPasswordMaxChars", required = false)
    private int maxCharactersPassword;
    @Element(name = "NewVoIPPasswordAllowedChars", required = false)
    private String allowedCharactersPassword;
    @Element(name = "NewVoIPRegistrarMinChars", required = false)
    private int minCharactersRegistrar;
    @Element(name = "NewVoIPRegistrarMaxChars", required = false)
    private int maxCharactersRegistrar;
    @Element(name = "NewVoIPRegistrarAllowedChars", required = false)
    private String allowedCharactersRegistrar;
    /**
     * STUN server bounds are primitive like the groups above, so absence again reads as 0.
     */
    @Element(name = "NewVoIPSTUNServerMinChars", required = false)
    private int minCharactersStunServer;
    @Element(name = "NewVoIPSTUNServerMaxChars", required = false)
    private int maxCharactersStunServer;
    @Element(name = "NewVoIPSTUNServerAllowedChars", required = false)
    private String allowedCharactersStunServer;
    /**
     * Boxed Integer, so an absent NewX_AVM-DE_ClientUsernameMinChars stays null; unboxing it
     * without a null check throws a NullPointerException.
     */
    @Element(name = "NewX_AVM-DE_ClientUsernameMinChars", required = false)
    private Integer minCharactersClientUsername;
    @Element(name = "NewX_AVM-DE_ClientUsernameMaxChars", required = false)
    private Integer maxCharactersClientUsername;
    @Element(name = "NewX_AVM-DE_ClientUsernameAllowedChars", required = false)
    private String allowedCharactersClientUsername;
    /**
     * Client password limits are boxed the same way and stay null when absent.
     */
    @Element(name = "NewX_AVM-DE_ClientPasswordMinChars", required = false)
    private Integer minCharactersClientPassword;
    @Element(name = "NewX_AVM-DE_ClientPasswordMaxChars", required = false)
    private Integer maxCharactersClientPassword;
    @Element(name = "NewX_AVM-DE_ClientPasswordAllowedChars", required = false)
    private String allowedCharactersClientPassword;

    @Override
    public final String toString() {
        // Values are copied into locals, then concatenated; allowed-character strings are
        // single-quoted and limits are not. A response lacking only the number minimum and the
        // client username minimum prints minCharactersNumber=0 but
        // minCharactersClientUsername=null.
        int minCharactersNumber = this.minCharactersNumber;
        int maxCharactersNumber = this.maxCharactersNumber;
        String allowedCharactersNumber = this.allowedCharactersNumber;
        int minCharactersUsername = this.minCharactersUsername;
        int maxCharactersUsername = this.maxCharactersUsername;
        String allowedCharactersUsername = this.allowedCharactersUsername;
        int minCharactersPassword = this.minCharactersPassword;
        int maxCharactersPassword = this.maxCharactersPassword;
        String allowedCharactersPassword = this.allowedCharactersPassword;
        int minCharactersRegistrar = this.minCharactersRegistrar;
        int maxCharactersRegistrar = this.maxCharactersRegistrar;
        String allowedCharactersRegistrar = this.allowedCharactersRegistrar;
        int minCharactersStunServer = this.minCharactersStunServer;
        int maxCharactersStunServer = this.maxCharactersStunServer;
        String allowedCharactersStunServer = this.allowedCharactersStunServer;
        Integer minCharactersClientUsername = this.minCharactersClientUsername;
        Integer maxCharactersClientUsername = this.maxCharactersClientUsername;
        String allowedCharactersClientUsername = this.allowedCharactersClientUsername;
        Integer minCharactersClientPassword = this.minCharactersClientPassword;
        Integer maxCharactersClientPassword = this.maxCharactersClientPassword;
        String allowedCharactersClientPassword = this.allowedCharactersClientPassword;
        return "VoipInfoExResponse" + "{minCharactersNumber=" + minCharactersNumber + ", maxCharactersNumber=" + maxCharactersNumber + ", allowedCharactersNumber='" + allowedCharactersNumber + "', minCharactersUsername=" + minCharactersUsername + ", maxCharactersUsername=" + maxCharactersUsername + ", allowedCharactersUsername='" + allowedCharactersUsername + "', minCharactersPassword=" + minCharactersPassword + ", maxCharactersPassword=" + maxCharactersPassword + ", allowedCharactersPassword='" + allowedCharactersPassword + "', minCharactersRegistrar=" + minCharactersRegistrar + ", maxCharactersRegistrar=" + maxCharactersRegistrar + ", allowedCharactersRegistrar='" + allowedCharactersRegistrar + "', minCharactersStunServer=" + minCharactersStunServer + ", maxCharactersStunServer=" + maxCharactersStunServer + ", allowedCharactersStunServer='" + allowedCharactersStunServer + "', minCharactersClientUsername=" + minCharactersClientUsername + ", maxCharactersClientUsername=" + maxCharactersClientUsername + ", allowedCharactersClientUsername='" + allowedCharactersClientUsername + "', minCharactersClientPassword=" + minCharactersClientPassword + ", maxCharactersClientPassword=" + maxCharactersClientPassword + ", allowedCharactersClientPassword='" + allowedCharactersClientPassword + "'}";
    }


}
