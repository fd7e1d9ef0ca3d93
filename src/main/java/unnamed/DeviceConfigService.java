/*
 * Sends four TR-064 DeviceConfig SOAP actions through a Retrofit proxy and unwraps each response
 * with SoapResponses.unwrapResult using the feature's config. The constructor builds the proxy
 * once from core.soap. Every action posts to the same control path. They differ only in the
 * SOAPACTION header and the typed request and response bodies. createUrlSid is the only method
 * that records its call in pendingCalls and chooses under the object's lock how to run it. The
 * other three methods pass their call straight to the inherited execute.
 */
package unnamed;

import de.zalriza.efa.api.exceptions.RequestCanceledException;
import de.zalriza.efa.api.models.boxconfig.CreateUrlSidResponse;
import de.zalriza.efa.api.models.boxconfig.GetSupportDataEnableResponse;
import de.zalriza.efa.api.models.boxconfig.GetSupportDataInfoResponse;
import de.zalriza.efa.core.soap.tr064.actions.deviceconfig.CreateUrlSid;
import de.zalriza.efa.core.soap.tr064.actions.deviceconfig.GetSupportDataEnable;
import de.zalriza.efa.core.soap.tr064.actions.deviceconfig.GetSupportDataInfo;
import de.zalriza.efa.core.soap.tr064.actions.deviceconfig.SendSupportData;
import de.zalriza.efa.core.soap.tr064.actions.deviceconfig.SendSupportDataResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public final class DeviceConfigService extends BaseFeature<ClientCore> {
    /** TR-064 DeviceConfig actions of this feature. */
    public interface Api {
        /**
         * All four endpoints share this path, so the SOAPACTION header alone selects the action; a
         * new or copied method needs its own header value.
         */
        @POST("upnp/control/deviceconfig")
        @Headers({"SOAPACTION: urn:dslforum-org:service:DeviceConfig:1#X_AVM-DE_CreateUrlSID", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
        Call<CreateUrlSidResponse> createUrlSid(@Body CreateUrlSid request);

        @POST("upnp/control/deviceconfig")
        @Headers({"SOAPACTION: urn:dslforum-org:service:DeviceConfig:1#X_AVM-DE_GetSupportDataInfo", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
        Call<GetSupportDataInfoResponse> getSupportDataInfo(@Body GetSupportDataInfo request);

        @POST("upnp/control/deviceconfig")
        @Headers({"SOAPACTION: urn:dslforum-org:service:DeviceConfig:1#X_AVM-DE_SendSupportData", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
        Call<SendSupportDataResponse> sendSupportData(@Body SendSupportData request);

        @POST("upnp/control/deviceconfig")
        @Headers({"SOAPACTION: urn:dslforum-org:service:DeviceConfig:1#X_AVM-DE_GetSupportDataEnable", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
        Call<GetSupportDataEnableResponse> getSupportDataEnable(@Body GetSupportDataEnable request);
    }

    /**
     * Holds each createUrlSid call while it runs, keyed by the call's hashCode(). The entry is
     * added before execution and removed in the finally block.
     */
    public final ConcurrentHashMap<Integer, Call<?>> pendingCalls = new ConcurrentHashMap<>();
    public final Api deviceConfig;

    static {
        // The URL session id is wiped wherever bodies are logged, registered once when the class
        // loads.
        BaseFeature.wipedElements.add("NewX_AVM-DE_UrlSID");
    }

    public DeviceConfigService(ClientCore core) {
        super(core, core.config);
        // Retrofit builds the proxy from the Api annotations, so core.soap must already be set
        // when this constructor runs.
        this.deviceConfig = core.soap.create(Api.class);
    }

    /**
     * isCancelled tells whether the enclosing call was cancelled.
     */
    public final CreateUrlSidResponse createUrlSid(BooleanSupplier isCancelled) throws RequestCanceledException, InterruptedException, ExecutionException {
        final Call<CreateUrlSidResponse> call = this.deviceConfig.createUrlSid(new CreateUrlSid());
        final int hashCode = call.hashCode();
        // Registered before any execution path starts, so the call stays in pendingCalls for the
        // whole time it runs, including while it waits on the executor.
        this.pendingCalls.put(hashCode, call);
        Response<CreateUrlSidResponse> res;
        try {
            // Holding the lock on this keeps the idle check and the choice of path together with
            // respect to other code that synchronizes on this object.
            synchronized (this) {
                // With no active executor task, the call runs on the executor and this thread
                // blocks in get(). A failure inside execute arrives as ExecutionException, and an
                // interrupted wait arrives as InterruptedException.
                if (this.executor.getActiveCount() == 0) {
                    Callable<Response<CreateUrlSidResponse>> cb = call::execute;
                    res = this.executor.submit(cb).get();
                } else if (isCancelled.getAsBoolean()) {
                    config.logger.onMessage("Omitting nested call because the enclosing call was cancelled");
                    throw new RequestCanceledException();
                } else {
                    // Otherwise the nested call goes through the inherited execute rather than the
                    // executor.
                    res = execute(call);
                }
            }
        } finally {
            // Reached on success and on failure, so the entry never stays in pendingCalls.
            this.pendingCalls.remove(Integer.valueOf(hashCode));
        }
        // Reached only when one of the two running branches set res, because the cancelled branch
        // has already thrown.
        return SoapResponses.unwrapResult(res, config);
    }

    public final GetSupportDataInfoResponse getSupportDataInfo() {
        return SoapResponses.unwrapResult(execute(deviceConfig.getSupportDataInfo(new GetSupportDataInfo())), config);
    }

    /** Lets the box send its support data (mode "mesh"); GetSupportDataInfo then tells how far it is. */
    public final void sendSupportData() {
        // The value returned by unwrapResult is dropped, so the caller gets no result from this
        // action.
        SoapResponses.unwrapResult(execute(deviceConfig.sendSupportData(new SendSupportData())), config);
    }

    /** Whether the box allows sending support data (X_AVM-DE_GetSupportDataEnable, no login needed). */
    public final GetSupportDataEnableResponse getSupportDataEnable() {
        return SoapResponses.unwrapResult(execute(deviceConfig.getSupportDataEnable(new GetSupportDataEnable())), config);
    }
}
