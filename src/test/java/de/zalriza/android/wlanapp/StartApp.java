package de.zalriza.android.wlanapp;

import static org.robolectric.Shadows.shadowOf;
import static de.zalriza.android.wlanapp.TestEnvironment.scanResult;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import router.RouterStandIn;

/**
 * Starts the app under Robolectric as a user would and prints what its first screen shows (the README's start
 * command): the manifest's launcher, location granted and on, Wi-Fi on and connected with the gateway at
 * 127.0.0.1, and the router stand-in running there. Each activity that a screen starts is followed; the last
 * one's view tree is printed and drawn to target/start-screen.png. Not a test of its own (its name keeps it out
 * of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.GatewayWifiManager.class)
public class StartApp {

    /** The phone's DHCP data from the start (the app reads it in onCreate): the gateway is 127.0.0.1. */
    @Implements(WifiManager.class)
    public static class GatewayWifiManager extends ShadowWifiManager {
        @Implementation
        @Override
        protected DhcpInfo getDhcpInfo() {
            DhcpInfo dhcp = super.getDhcpInfo();
            if (dhcp == null) {
                dhcp = new DhcpInfo();
                dhcp.gateway = 0x0100007f;   // 127.0.0.1, in the byte order that DhcpInfo keeps
                dhcp.ipAddress = 0x0a00007f;
                dhcp.dns1 = 0x0100007f;
            }
            return dhcp;
        }
    }

    @Test
    public void start() throws Exception {
        RouterStandIn router = RouterStandIn.start(0);
        System.setProperty("router.port", String.valueOf(router.httpPort()));
        System.setProperty("ssdp.address", "127.0.0.1");
        System.setProperty("ssdp.port", String.valueOf(router.ssdpPort()));
        System.setProperty("router.host", "127.0.0.1");
        System.setProperty("router.dns.host", "127.0.0.1");
        try {
            Application app = ApplicationProvider.getApplicationContext();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager location = app.getSystemService(LocationManager.class);
            shadowOf(location).setLocationEnabled(true);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_done", true).commit();

            WifiManager wifi = app.getSystemService(WifiManager.class);
            wifi.setWifiEnabled(true);
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("HomeNet");
            shadowOf(info).setBSSID("3c:a6:2f:11:22:33");
            shadowOf(info).setRssi(-55);
            shadowOf(info).setFrequency(5180);
            shadowOf(info).setInetAddress(java.net.InetAddress.getByName("127.0.0.10"));
            shadowOf(info).setNetworkId(1);
            shadowOf(wifi).setConnectionInfo(info);
            // WifiState counts the phone as connected only while the active network is the Wi-Fi.
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities wifiTransport = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifiTransport).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifiTransport);
            // the last scan: the phone's own access point and a neighbour
            shadowOf(wifi).setScanResults(java.util.List.of(
                    scanResult("HomeNet", "3c:a6:2f:11:22:33", -55, 5180),
                    scanResult("Neighbour", "00:11:22:33:44:55", -78, 2437)));

            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            while (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type;
                try {
                    type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("(" + intent.getComponent().getClassName() + " is not built yet)");
                    break;
                }
                screen = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("started " + type.getName());
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (screen == null) {
                return;
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("screen " + screen.getClass().getName() + ":");
            print(root, "  ");
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + png.getAbsolutePath());
        } finally {
            router.stop();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() != View.NO_ID && view.getId() > 0
                ? " #" + resourceName(view) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String resourceName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
