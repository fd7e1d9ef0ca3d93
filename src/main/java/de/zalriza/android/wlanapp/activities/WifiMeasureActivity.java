/*
 * Shows the Wi-Fi measurement fragment in the base layout with the navigation drawer and the
 * measurement title. It registers on the event bus in onStart and unregisters in onDestroy. While
 * registered, a WifiDisabledEvent is passed on to handleWifiDisabled from BaseActivity.
 */
package de.zalriza.android.wlanapp.activities;

import android.os.Bundle;

import com.squareup.otto.Subscribe;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.events.WifiDisabledEvent;
import de.zalriza.android.wlanapp.fragments.WifiMeasureFragment;

/**
 * @brief  Activity, die das Fragment zur Messung anzeigt
 */
public class WifiMeasureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_layout);

        // The fragment is created by class name without arguments and handed to
        // BaseActivity.swapFragment.
        swapFragment(WifiMeasureFragment.instantiate(this, WifiMeasureFragment.class.getName()));
        showNavigationDrawer();

        actionBar.setTitle(R.string.actionbar_title_wifi_measure);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is repeated on every start, while the matching unregister only happens in
        // onDestroy.
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Diese Methode wird aufgerufen, wenn das WLAN deaktiviert wurde.
     *
     * @param event, der WifiDisabledEvent
     */
    @Subscribe
    public void onWifiDisabled(WifiDisabledEvent event) {
        // The reaction to Wi-Fi being disabled is left entirely to BaseActivity.
        handleWifiDisabled();
    }
}
