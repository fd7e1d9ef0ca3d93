package unnamed;

import de.zalriza.efa.api.exceptions.RequestCanceledException;
import de.zalriza.efa.api.models.boxconfig.CreateUrlSidResponse;
import de.zalriza.efa.api.models.boxconfig.GetSupportDataInfoResponse;
import de.zalriza.efa.core.soap.tr064.actions.deviceconfig.CreateUrlSid;
import de.zalriza.efa.core.soap.tr064.actions.deviceconfig.GetSupportDataInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

public final class DeviceConfigService extends BaseFeature<ServiceContext> {
    public final ConcurrentHashMap<Integer, Call<?>> pendingCalls = new ConcurrentHashMap<>();

    static {
        // Registers a WIPE filter for the NewX_AVM-DE_UrlSID field in the shared filter list, once
        // when the class loads.
        ResponseFilter.FilterMode mode = ResponseFilter.FilterMode.WIPE;
        BaseFeature.responseFilters.add(new ResponseFilter(mode, new String[]{"NewX_AVM-DE_UrlSID"}));
    }

    public DeviceConfigService(ServiceContext serviceContext) {
        super(serviceContext);
    }

    public final CreateUrlSidResponse createUrlSid(CancellationToken cancellationToken) throws RequestCanceledException, InterruptedException, ExecutionException {
        final Call call = ((ServiceContext) this.context).soap.deviceConfig.newCall(new CreateUrlSid());
        // The call's hash code is the key in pendingCalls. Two calls with equal hash codes would
        // replace each other's entry.
        final int hashCode = call.hashCode();
        this.pendingCalls.put(hashCode, call);
        HttpResponse res;
        synchronized (this) {
            // If the executor is idle, the call runs on the executor and this thread blocks for
            // the result. If a call is already active, this call is treated as nested and runs on
            // the current thread, unless the token is cancelled.
            if (this.executor.getActiveCount() == 0) {
                Callable<HttpResponse> cb = () -> (HttpResponse) call.execute();
                res = (HttpResponse) this.executor.submit(cb).get();
            } else if (cancellationToken.isCancelled()) {
                client.logger.log("Omitting nested call because the enclosing call was cancelled");
                throw new RequestCanceledException();
            } else {
                res = call.execute();
            }
        }
        // Reached only on success. An exception above leaves the entry in pendingCalls.
        this.pendingCalls.remove(Integer.valueOf(hashCode));
        return (CreateUrlSidResponse) SoapResponses.unwrapResult(res, client);
    }

    public final GetSupportDataInfoResponse getSupportDataInfo() {
        return SoapResponses.unwrapResult(runCall(((ServiceContext) this.context).soap.deviceConfig.newRequest(new GetSupportDataInfo())), client);
    }
}
