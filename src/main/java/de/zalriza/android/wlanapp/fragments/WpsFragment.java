/*
 * Runs a WPS connection attempt with a two-minute countdown and closes the screen once it ends, by
 * posting WpsCloseEvent on EventBus. onCreate gets the WifiConnector and WpsManager, initLayout
 * finds the views, and onResume starts the countdown and WPS with this fragment as listener. The
 * shared wpsDone flag is set by every success, failure, cancel or completed Wi-Fi connection, and
 * by onDestroy. A later onResume then posts a close request instead of starting again. Wi-Fi
 * events are received only between onStart and onStop.
 */
package de.zalriza.android.wlanapp.fragments;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.android.wlanapp.wps.WpsManager;

import unnamed.BaseFragment;
import unnamed.ToastUtils;
import unnamed.WifiConnectedEvent;
import unnamed.WifiDisconnectedEvent;
import unnamed.WpsCloseEvent;

/**
 * Fragment für die WPS-Aktivität. Zur Verlinkung mit der {@link WpsManager}-Klasse gilt:
 * <p>
 * implementiert {@link WpsManager.WpsListener}
 * <p>
 * {@link #onCreate(Bundle)}: {@link WpsManager#getInstance(android.content.Context)}
 * <p>
 * {@link #onResume()}: {@link WpsManager#start(WpsManager.WpsListener)}
 * <p>
 * {@link #onDestroy()}: {@link WpsManager#cancel(WpsManager.WpsListener)}
 */
public class WpsFragment extends BaseFragment implements WpsManager.WpsListener, View.OnClickListener
{
    @SuppressWarnings("FieldCanBeLocal")
    private static final String TAG = WpsFragment.class.getSimpleName();

    /** WPS-Einschalt-Zeit in Millisekunden */
    public static final int WPS_SEC = 2 * 60 * 1000;
    private ProgressBar progressBar;
    private TextView timerText;
    private boolean wpsDone;
    private WifiConnector wifiConnector;
    private WpsManager wps;
    private ObjectAnimator progressAnimation;


    private void doCancel()
    {
        // wpsDone makes cancel run at most once. Later clicks only stop the animation.
        if (!wpsDone)
        {
            wpsDone = true;
            wps.cancel(this);
        }
        // clearAnimation only stops view animations; the ObjectAnimator runs separately and needs
        // its own cancel.
        progressBar.clearAnimation();
        if (progressAnimation != null)
        {
            progressAnimation.cancel();
        }
    }

    private void startProgressAnimation()
    {
        // Progress starts full and counts down linearly to 0 over WPS_SEC, so the progress value
        // at any moment is the remaining time in milliseconds.
        progressBar.setMax(WPS_SEC);
        progressBar.setProgress(WPS_SEC);
        final ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", WPS_SEC, 0);
        animation.setDuration(WPS_SEC);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener((ValueAnimator valueAnimator) ->
        {
            if(timerText != null)
            {
                int value = (int) valueAnimator.getAnimatedValue();
                // Integer division shows whole seconds left, rounded down: 59999 ms shows "59",
                // and the last 999 ms show "0".
                timerText.setText(String.valueOf((value / 1000)));
            }
        });
        animation.start();
        // Kept so doCancel and onDestroy can stop the countdown.
        progressAnimation = animation;
    }

    @Override
    public int getActionBarTitle()
    {
        return R.string.actionbar_title_wps;
    }

    @Override
    public int getFragmentLayoutResId()
    {
        return R.layout.fragment_wps;
    }

    @Override
    public void initLayout(View rootView, Bundle savedInstanceState)
    {
        progressBar = (ProgressBar) rootView.findViewById(R.id.wps_progress);
        timerText = (TextView) rootView.findViewById(R.id.wps_time);

        final AvmButton cancelButton = (AvmButton) rootView.findViewById(R.id.wps_cancel_button);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        doCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        wifiConnector = WifiConnector.provider.getInstance(requireContext());
        wps = WpsManager.getInstance(requireContext());
        // A new fragment starts not done, so its first onResume starts WPS.
        wpsDone = false;
        setHasOptionsMenu(true);
    }

    /** Receives the Wi-Fi events while the screen is started. */
    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        // Unlike doCancel, this passes no listener to cancel and runs even if WPS already ended.
        wps.cancel(null);
        wpsDone = true;

        // The animator is cancelled before timerText is cleared, because its update listener
        // writes to timerText.
        if (progressAnimation != null)
        {
            progressAnimation.cancel();
            progressAnimation = null;
        }

        // Leaking memory verhindern
        wps = null;
        wifiConnector = null;
        progressBar = null;
        timerText = null;
        super.onDestroy();
    }

    /**
     * Schaltet mit Hilfe des {@link WpsManager#start(WpsManager.WpsListener)} WPS ein.
     * Ist WPS bereits beendet, wird das Schließen der WPS-Aktivität angefordert.
     * */
    @Override
    public void onResume()
    {
        super.onResume();
        // If the manager is already active and this fragment is not done, neither branch runs, so
        // resuming mid-run starts nothing new and the existing countdown continues.
        if (!wps.isActive() && !wpsDone)
        {
            startProgressAnimation();
            FileLog.info("WPS started");
            wps.start(this);
            wpsDone = false;
        }
        else if (wpsDone)
        {
            // WPS already ended while the screen was not resumed, so the close request is sent
            // again here.
            EventBus.getDefault().post(new WpsCloseEvent());
        }
    }

    /**
     * Beendet WPS, sobald eine WLAN-Verbindung mit BSSID und SSID besteht.
     * */
    @Subscribe
    public void onWifiStateChangedToConnected(WifiConnectedEvent event)
    {
        // wifiConnector is set in onCreate and cleared in onDestroy, and this subscriber is
        // registered only between onStart and onStop, so it is set here.
        WifiInfo wifiInfo = wifiConnector.getConnectionInfo();

        // A connected event alone does not end WPS; both BSSID and SSID must be present.
        if (wifiInfo.getBSSID() != null && wifiInfo.getSSID() != null)
        {
            FileLog.info(TAG, "WPS wifi connected");
            EventBus.getDefault().post(new WpsCloseEvent());
            // Setting wpsDone makes the next onResume post WpsCloseEvent instead of restarting
            // WPS; the three WPS callbacks below follow the same pattern.
            wpsDone = true;
        }
    }

    @Subscribe
    public void onWifiStateChangedToDisconnected(WifiDisconnectedEvent event)
    {
        FileLog.info(TAG, "WPS wifi disconnected");
    }

    /** Beendet die WPS-Aktivität nach einem Abbruch. */
    @Override
    public void onWpsCancelled()
    {
        FileLog.info(TAG, "WPS cancelled");
        EventBus.getDefault().post(new WpsCloseEvent());
        wpsDone = true;
    }

    /** Zeigt einen Toast-Hinweis mit dem Hinweis, dass der Verbindungsaufbau über WPS fehlgeschlagen ist. */
    @Override
    public void onWpsFailure(int errorCode)
    {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the callback arrives.
        ToastUtils.showToastWithDuration(requireContext(), R.string.toast_message_wps_failed, Toast.LENGTH_SHORT, errorCode);
        EventBus.getDefault().post(new WpsCloseEvent());
        wpsDone = true;
    }

    /** Zeigt einen Toast-Hinweis mit dem Hinweis, dass der Verbindungsaufbau über WPS erfolgreich war. */
    @Override
    public void onWpsSuccess()
    {
        FileLog.info(TAG, "WPS success");
        ToastUtils.showToastWithDuration(requireContext(), R.string.toast_message_wps_success, Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new WpsCloseEvent());
        wpsDone = true;
    }
}
