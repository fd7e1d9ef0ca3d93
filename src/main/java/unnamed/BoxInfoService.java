package unnamed;

import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import retrofit2.Call;
import retrofit2.http.GET;

/** The router's box information document, read over plain HTTP from the gateway. */
public interface BoxInfoService {
    @GET("/jason_boxinfo.xml")
    Call<JasonBoxInfo> getJasonBoxInfo();
}
