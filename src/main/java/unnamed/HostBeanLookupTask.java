package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.BoxInfo;
import de.zalriza.android.wlanapp.utils.BackgroundTask;
import de.zalriza.android.wlanapp.utils.ExecuteJob;
import de.zalriza.android.wlanapp.utils.HostBean;
import de.zalriza.efa.api.models.homenetwork.GetHostNumberOfEntriesResponse;
import de.zalriza.efa.api.models.homenetwork.Host;
import de.zalriza.efa.core.soap.tr064.actions.hosts.GetGenericHostEntry;
import de.zalriza.efa.core.soap.tr064.actions.hosts.GetHostNumberOfEntries;

/**
 * Lists the router's hosts (TR-064 Hosts service) with the login stored for it (BoxInfoStore).
 * Params: the gateway's MAC address and IP. The adapter gets the hosts, or none when there is no
 * login or the router does not answer.
 */
public class HostBeanLookupTask extends BackgroundTask<String, Void, List<HostBean>> {
    private static final String TAG = "HostBeanLookupTask";
    private final HomeNetworkDevicesAdapter adapter;

    public HostBeanLookupTask(HomeNetworkDevicesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object doInBackground(Object[] params, ExecuteJob job) {
        String macA = (String) params[0];
        String ip = (String) params[1];
        BoxInfo login = BoxInfoStore.find(macA);
        if (login != null) {
            login.decrypt();
        }
        String password = login == null ? null : login.getPassword();
        if (password == null) {
            FileLog.Log2.debugWithTag(TAG, "No login stored for " + macA + ", no hosts");
            return Collections.emptyList();
        }
        List<HostBean> hosts = new ArrayList<>();
        try {
            HostsService service = FritzBoxClientManager.INSTANCE
                    .getClient(new HttpRequest2(ip, macA, new StringPair2(login.getUsername(), password)))
                    .getCore().hostsService;
            GetHostNumberOfEntriesResponse count = service.getHostNumberOfEntries(new GetHostNumberOfEntries()).execute().body();
            int entries = count == null ? 0 : count.getNumberOfEntries();
            for (int index = 0; index < entries && !isCancelled(); index++) {
                Host host = service.getGenericHostEntry(new GetGenericHostEntry(index)).execute().body();
                if (host == null) {
                    continue;
                }
                HostBean bean = new HostBean();
                bean.hostName = host.getHostName();
                bean.ipAddress = host.getIpAddress();
                bean.macAddress = host.getMacAddress();
                hosts.add(bean);
            }
        } catch (Exception e) {
            FileLog.Log2.errorWithTagAndThrowable(TAG, "Hosts of " + ip + " failed", e);
        }
        return hosts;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPostExecute(Object result) {
        adapter.setLoading(false);
        adapter.setHosts(result instanceof List ? (List<HostBean>) result : Collections.<HostBean>emptyList());
    }
}
