package de.zalriza.efa.core.soap.scpd.interfaces;

import de.zalriza.efa.core.soap.scpd.Scpd;
import de.zalriza.efa.core.soap.scpd.SoapDesc;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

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
    @GET("{filePath}")
    Call<SoapDesc> fetchSoapDesc(@Path(value = "filePath", encoded = true) String fileName);

    /**
     * Fetch the specified SCPD file from the fritz!box.
     *
     * @param fileName File name (including the file ending).
     * @return Information about the specified SCPD-file.
     */
    @GET("{filePath}")
    Call<Scpd> fetchScpd(@Path(value = "filePath", encoded = true) String fileName);

    /**
     * Removes a file from the Fritz!Box.
     * <p>
     * No response body is expected.
     *
     * @param fileName File name (including the file ending).
     * @return Call without a response body.
     */
    @DELETE("{filePath}")
    Call<Void> deleteFile(@Path(value = "filePath", encoded = true) String fileName);

}
