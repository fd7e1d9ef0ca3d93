package unnamed;

import de.zalriza.android.wlanapp.utils.BackgroundTask;
import de.zalriza.android.wlanapp.utils.ExecuteJob;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import java.util.ArrayList;

/**
 * Asks the hosts in turn for their box info; the first answer ends the task. The result goes to
 * the downloader's callback on the main thread.
 */
public final class JasonBoxInfoDownloadTask extends BackgroundTask<Object, Object, JasonBoxInfo> {
    public final ArrayList<String> hosts = new ArrayList<>();
    public final JasonBoxInfoDownloader downloader;

    public JasonBoxInfoDownloadTask(JasonBoxInfoDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public Object doInBackground(Object[] params, ExecuteJob job) {
        for (String host : hosts) {
            if (isCancelled()) {
                return null;
            }
            JasonBoxInfo info = JasonBoxInfoDownloader.helper.fetchBoxInfo(host);
            if (info != null) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        JasonBoxInfo info = (JasonBoxInfo) result;
        downloader.downloadTask = null;
        downloader.jasonBoxInfo = info;
        JasonBoxInfoDownloader.Callback callback = downloader.callback;
        if (callback != null) {
            callback.onJasonBoxInfoReceived(info);
        }
    }
}
