package de.zalriza.efa.core.soap.scpd.interfaces;

import de.zalriza.efa.core.soap.scpd.Scpd;
import de.zalriza.efa.core.soap.scpd.SoapDesc;

import unnamed.DeleteEndpoint;
import unnamed.GetEndpoint;
import unnamed.HttpCall;
import unnamed.PathValue;

/**
 * Retrieves the soap-description and scpd-files from the fritz!box
 */
public interface SoapDescService {

    /**
     * Fetch the soap-description file from the fritz!box.
     *
     * @param fileName File name (including the file ending).
     * @return Information about the specified soap-file.
     */
    @GetEndpoint("{filePath}")
    HttpCall<SoapDesc> fetchSoapDesc(@PathValue("filePath") String fileName);

    /**
     * Fetch the specified SCPD file from the fritz!box.
     *
     * @param fileName File name (including the file ending).
     * @return Information about the specified SCPD-file.
     */
    @GetEndpoint("{filePath}")
    HttpCall<Scpd> fetchScpd(@PathValue("filePath") String fileName);

    /**
     * Removes a file from the Fritz!Box.
     * <p>
     * No response body is expected.
     *
     * @param fileName File name (including the file ending).
     * @return Call without a response body.
     */
    @DeleteEndpoint("{filePath}")
    HttpCall<Void> deleteFile(@PathValue("filePath") String fileName);

}
