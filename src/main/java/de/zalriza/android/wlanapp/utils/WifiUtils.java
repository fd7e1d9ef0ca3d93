package de.zalriza.android.wlanapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ColorStyle;
import unnamed.DeviceRepository;
import unnamed.ExpiringCache;
import unnamed.Failure;
import unnamed.MacChecker;
import unnamed.PreferenceHelper;

/**
 * Static helpers; the name cache and the executor are shared by every caller for the life of the
 * process.
 */
public final class WifiUtils {

    /**
     * Built with a one-minute lifetime, 60 000 ms.
     */
    public static final ExpiringCache<String, String> deviceNameCache = new ExpiringCache<>(TimeUnit.MINUTES.toMillis(1));

    public static final CharsetEncoder asciiEncoder = StandardCharsets.US_ASCII.newEncoder();

    public static final ThreadPoolExecutor backgroundExecutor;

    static {
        // newFixedThreadPool returns a ThreadPoolExecutor, which the cast relies on: 5 threads and
        // an unbounded queue, so extra tasks wait instead of being rejected.
        ExecutorService exec = Executors.newFixedThreadPool(5);
        backgroundExecutor = (ThreadPoolExecutor)exec;

        // This reads 5, the fixed pool size, so the core size stays 5.
        int numCores = backgroundExecutor.getMaximumPoolSize();
        backgroundExecutor.setCorePoolSize(numCores);

    }

    /**
     * Copies a file from a source location to a destination location.
     *
     * @param src the source file
     * @param dst the destination file
     * @throws IOException thrown if unable to copy file to destination
     */
    public static void copyFile(File src, File dst) throws IOException {
        // The mkdirs result is not checked; if it fails, opening dst below throws
        // FileNotFoundException.
        if (dst.getParentFile() != null && !dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }

        // A failed delete is only logged; FileOutputStream truncates an existing file, so the copy
        // still goes ahead.
        if (!(!dst.exists() || dst.delete())) {
            FileLog.Companion.warn("Utils", "Could not delete file.");
        }

        FileInputStream inStream = null;
        FileOutputStream outStream = null;

        try {
            inStream = new FileInputStream(src);
            outStream = new FileOutputStream(dst);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inStream != null) {
                inStream.close();
            }

            if (outStream != null) {
                outStream.close();
            }
        }
    }

    /**
     * Returns a label for the role of the first sub-device whose MAC matches the scan result's BSSID.
     */
    public static String getDeviceTypeLabel(Context context, ScanResult scanResult, List<NetworkSubDevice> deviceInfoList) {
        // A null or empty list gives an empty label.
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            return "";
        }

        // Only the first sub-device whose MAC matches the BSSID, ignoring case, decides. Guest
        // wins over repeater, and a match with neither role ends the search with "".
        for (NetworkSubDevice device : deviceInfoList) {
            if (device.getMacA() != null && StringsKt.equals(device.getMacA(), scanResult.BSSID, true)) {
                if (device.isGuestWifi) {
                    String guestNetwork = context.getString(R.string.wifi_guest_network);
                    // getClass() acts as a null check and throws NullPointerException if getString
                    // returned null.
                    guestNetwork.getClass();
                    return guestNetwork;
                }
                if (device.isRepeater) {
                    String wifiRepeater = context.getString(R.string.os_repeater_name);
                    wifiRepeater.getClass();
                    return wifiRepeater;
                }
                return "";
            }
        }
        return "";
    }


    /**
     * Runs the task on the shared five-thread pool with a copy of params, so later changes to the
     * caller's array do not reach the task.
     */
    public static void executeBackground(BackgroundTask backgroundTask, Object... params) {
        backgroundTask.getClass();
        try {
            //noinspection unchecked
            backgroundTask.executeOnExecutor(backgroundExecutor, Arrays.copyOf(params, params.length));
        } catch (RejectedExecutionException ex) {
            // A rejection is only logged; the task then never runs.
            FileLog.Companion.error("Exception while execute BackgroundTask: " + ex);
        }
    }


    /**
     * Returns the MAC address of the connected Wi-Fi interface, or an empty string if it is not available.
     *
     * @param context to invoke wi-fi manager
     */
    public static String getConnectedMacAddress(@NonNull Context context) {
        context.getClass();
        WifiConnector wifiConnector = WifiConnector.getInstance(context);
        // From API 30 the address comes from the connector's current sub-device, not the network
        // interfaces; it is empty when absent or blank.
        if (Build.VERSION.SDK_INT >= 30) {
            NetworkSubDevice subDevice = wifiConnector.getCurrentWifiInformation().currentDevice;
            if (subDevice != null && subDevice.associatedDeviceMacAddress != null && subDevice.associatedDeviceMacAddress.length() != 0) {
                String macAdress = subDevice.associatedDeviceMacAddress;
                macAdress.getClass();
                return macAdress;
            }
            return "";
        }

        // Starts empty, so any failure below ends in the empty-string return.
        byte[] hardwareAddress = new byte[0];
        try {
            java.util.Enumeration<java.net.NetworkInterface> networkInterfaces = java.net.NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                List<java.net.NetworkInterface> networkInterfaceList = Collections.list(networkInterfaces);
                networkInterfaceList.getClass();
                for (java.net.NetworkInterface networkInterface : networkInterfaceList) {
                    // Only the interface named wlan0, ignoring case, counts; the first match ends
                    // the loop even if it has no hardware address.
                    if (StringsKt.equals(networkInterface.getName(), "wlan0", true)) {
                        byte[] hardwareAddress2 = networkInterface.getHardwareAddress();
                        if (hardwareAddress2 != null) {
                            hardwareAddress = hardwareAddress2;
                        }
                        break;
                    }
                }
            }
        } catch (Exception error) {
            // ignored: the address stays empty
        }
        if (hardwareAddress.length == 0) {
            return "";
        }
        StringBuilder macBuilder = new StringBuilder();
        for (byte singleByte : hardwareAddress) {
            // Each byte becomes two upper-case hex digits and a colon, e.g. {0x0A, 0xFF} gives
            // "0A:FF:" before the trailing colon is removed.
            macBuilder.append(String.format("%02X:", singleByte));
        }
        if (macBuilder.length() > 0) {
            macBuilder.deleteCharAt(macBuilder.length() - 1);
        }
        return macBuilder.toString();
    }

    /**
     * Gets the device icon resource ID based on the device model.
     *
     * @param currentDevice (optional) the device whose model is used if it is an AVM product.
     *                      Otherwise a generic globe icon is returned.
     */
    @DrawableRes
    public static int getDeviceIconResId(@Nullable NetworkDevice currentDevice, ColorStyle.Variant colorStyle) {
        String modelName = "";
        if (currentDevice != null && currentDevice.isAvmProduct) {
            // This may be null for an AVM device; getModelIconResId then returns the globe icon.
            modelName = currentDevice.modelName;
        }
        return getModelIconResId(modelName, colorStyle);
    }

    @DrawableRes
    public static int getModelIconResId(@Nullable String deviceModel, ColorStyle.Variant colorStyle) {
        // The globe is kept for a null model, for "unknown_device_model", and when ColorStyle
        // returns null.
        @DrawableRes int resId = R.drawable.ic_36_mast_illu_globus;

        if (deviceModel != null && !"unknown_device_model".equals(deviceModel)) {
            Integer nullableResId = ColorStyle.getIconResId(deviceModel, colorStyle);
            if (nullableResId != null) {
                resId = nullableResId;
            }
        }
        return resId;
    }

    /**
     * Returns the friendly name of the network device the given sub-device belongs to,
     * cached by the sub-device's MAC address.
     */
    public static String getDeviceName(NetworkSubDevice subDevice) {
        // A null sub-device gets the default name without touching the cache.
        if (subDevice == null) {
            return NetworkDevice.Companion.getDefaultDeviceName();
        }

        String mac = subDevice.getMacA();
        // The cache is keyed by the sub-device's MAC, while the repository lookup uses the network
        // device's MAC.
        String name = deviceNameCache.get(mac);

        if (name == null) {
            NetworkDevice networkDevice = DeviceRepository.getNetworkDevice(subDevice.getNetworkDeviceMacA());
            if (networkDevice == null) {
                // Nothing is cached here, so the repository is queried again on the next call.
                return NetworkDevice.Companion.getDefaultDeviceName();
            } else {
                name = networkDevice.getFriendlyNameIfAvailable();

                // The default name is not cached for a valid MAC
                if (!MacChecker.isValidMac(mac) || !Intrinsics.areEqual(NetworkDevice.Companion.getDefaultDeviceName(), name)) {
                    deviceNameCache.put(mac, name);
                }
            }
        }
        return name;
    }
    /**
     * Opens the Wi-Fi settings panel.
     *
     * @param activity Activity context to start activity
     */
    public static void openWifiSettings(@NonNull FragmentActivity activity) {
        // Where nothing handles the panel action, the ActivityNotFoundException is logged and no
        // screen opens.
        try {
            activity.startActivity(new Intent(Settings.Panel.ACTION_WIFI));
        } catch (ActivityNotFoundException e) {
            FileLog.Companion.errorWithTag("Utils", "Could not show wi-fi list: " + e.getMessage());
        }
    }

    /**
     * Writes to the given output stream.
     *
     * @param <T> the value type parameter
     */
    public interface StreamWriter<T> {
        /**
         * Write to the given output stream, using the given object.
         *
         * @param context the context
         * @param value   the value
         * @param output  the output stream.
         */
        void write(@NonNull Context context, T value, @NonNull FileOutputStream output) throws IOException;
    }

    /**
     * writes data to the given file and returns the file's uri.
     *
     * @param context     used to write and share the file
     * @param obj         the object to be passed to {@code writer} in order to describe how to write
     * @param fileName    the name of the shared file
     * @param writer      the stream writer object, used to describe how file is written
     * @return Uri of the shared file
     */
    public static Uri getSharedFileUri(Context context, Object obj, @NonNull String fileName, StreamWriter writer) {
        fileName.getClass();
        // Stays null when building the URI throws NullPointerException; by then the file has
        // already been written.
        Uri uri = null;
        try {
            // writeFile logs its own failures, so a URI is still built for whatever file exists.
            WifiUtils.writeFile(context, obj, fileName, writer);
            // Must match writeFile, which writes into getFilesDir() through openFileOutput.
            File file = new File(context.getFilesDir(), fileName);
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            // A null URI throws here and lands in the catch below.
            uri.getClass();
        } catch (NullPointerException e) {
            FileLog.Companion.errorWithTagAndThrowable("", "", e);
            Failure.fail("You need to add the <provider> tag to your AndroidManifest. See: https://developer.android.com/reference/android/support/v4/content/FileProvider.html");
        }
        return uri;
    }

    /**
     * Writes {@code obj} to the app-private file {@code str} using {@code writer}.
     */
    public static void writeFile(Context context, Object obj, String str, StreamWriter writer) {
        FileOutputStream fileOutputStream = null;
        try {
            try {
                // Mode 0 is MODE_PRIVATE: an existing file is replaced, not appended to.
                fileOutputStream = context.openFileOutput(str, 0);
                fileOutputStream.getClass();
                // Exceptions from opening or writing are logged and swallowed; callers get no
                // failure signal.
                writer.write(context, obj, fileOutputStream);
            } catch (Exception e4) {
                FileLog.Companion.errorWithTagAndThrowable("", "", e4);
            }
        } catch (Throwable th) {
            // Only throwables that are not Exceptions reach this point; the stream is closed and
            // the throwable rethrown.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e5) {
                    FileLog.Companion.errorWithTagAndThrowable("", "", e5);
                }
            }
            throw th;
        }
        // The normal path closes the stream whether or not the write succeeded.
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e3) {
                FileLog.Companion.errorWithTagAndThrowable("", "", e3);
            }
        }
    }

    /**
     * Checks whether the phone is connected to a Wi-Fi network with a valid BSSID.
     */
    public static boolean isWifiConnected(@NonNull WifiConnector wifiConnector) {
        // A network id of -1 means no network; the BSSID must also be present and pass MacChecker.
        WifiInfo wifiInfo = wifiConnector.getConnectionInfo();
        return (wifiInfo.getNetworkId() != -1) && (wifiInfo.getBSSID() != null) && (MacChecker.isValidMac(wifiInfo.getBSSID()));
    }

    /**
     * Returns whether the band is supported or not.
     * Positive results are cached in shared preferences.
     */
    public static boolean isBandSupported(Context context, PreferenceHelper.WifiBand wifiBand) {
        boolean isSupported = true;
        //speed up result from cache
        SharedPreferences sPref = PreferenceHelper.preferences;
        // Only true is cached, so a negative answer is recomputed on every call, and a cached true
        // is returned even for a null context.
        if (sPref != null && sPref.getBoolean(wifiBand.getKey(), false)) return true;

        if (context == null) return false;

        WifiConnector wifiConnector = WifiConnector.getInstance(context);
        // Branches on the enum ordinal, so reordering WifiBand constants changes which check each
        // band gets.
        int band = wifiBand.ordinal();
        // Ordinal 0 stays true when the framework reports 5 GHz support; only otherwise is
        // detectBandSupport asked.
        if (band == 0) {
            if (!wifiConnector.wifiManager.is5GHzBandSupported()) {
                isSupported = WifiConnector.detectBandSupport(wifiConnector, 6);
            }
        } else if (band == 1) {
            if (Build.VERSION.SDK_INT >= 30) {
                isSupported = wifiConnector.wifiManager.is6GHzBandSupported();
            } else {
                isSupported = WifiConnector.detectBandSupport(wifiConnector, 5);
            }
        } else if (band == 2) {
            if (Build.VERSION.SDK_INT >= 31) {
                isSupported = wifiConnector.wifiManager.is60GHzBandSupported();
            } else {
                isSupported = WifiConnector.detectBandSupport(wifiConnector, 3);
            }
        } else {
            // Any ordinal past 2 is reported and treated as unsupported, without caching.
            Failure.unreachable();
            return false;
        }

        if (isSupported) {
            // Stored under the band's key, which the cache check above reads.
            PreferenceHelper.PreferenceUtils.savePreference(Boolean.TRUE, wifiBand.getKey());
        }
        return isSupported;
    }
}
