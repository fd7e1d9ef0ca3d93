/*
 * Binds a Presenter's devices and Wi-Fi state to the views of a device card. p turns presenter
 * property-change ids into bits of mDirtyFlags, setPresenter marks bit 1, j sets bit 16384, and i
 * reports whether any bit is pending. f snapshots and clears the mask under the lock, recomputes
 * only the texts, icons, visibilities and elevation whose masks intersect the snapshot, and then
 * pushes them to the views. Every mask includes 1 and 16384, so a new presenter or a full refresh
 * rewrites all views. Every read and write of mDirtyFlags happens inside synchronized (this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.zalriza.android.wlanapp.models.BaseNetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.utils.WifiState;
import de.zalriza.android.wlanapp.utils.WifiUtils;
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;

public final class NetworkDeviceItemBinding2 extends WifiSignalViewHolder {

    /**
     * Pairs each listed view id with a fixed index from 17 to 23; it is filled once, when the
     * class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Pending-update bitmask. Bits 1 through 8192 come from presenter property ids in p, and bit 1
     * also comes from setPresenter. Bit 16384 comes from j. f reads the mask and resets it to
     * zero.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.barrierWifi, 17);
        VIEW_IDS.put(R.id.layoutRows, 18);
        VIEW_IDS.put(R.id.txtCount, 19);
        VIEW_IDS.put(R.id.txtDuration, 20);
        VIEW_IDS.put(R.id.imgBand, 21);
        VIEW_IDS.put(R.id.txtSignalValue, 22);
        VIEW_IDS.put(R.id.txtSignalValue1, 23);
    }

    /**
     * Hands every view straight to the superclass and sets nothing here, so mDirtyFlags stays zero
     * until p, setPresenter or j marks it.
     */
    public NetworkDeviceItemBinding2(f01 bindingComponent, View root, ImageView imgSecondDevice, CardView cardView,
            ImageView imgBand, TextView txtSignal, TextView txtChannelLabel, ImageView imgDevice, TextView txtSSID,
            TextView txtChannel, TextView txtSpeedLabel, TextView txtDetail, TextView txtSpeed, TextView txtSpeedUnit,
            TextView txtMCS, TextView txtMcsLabel, TextView txtDuration, TextView txtDurationLabel,
            TextView txtSignalValue, WifiSignalStrengthView signalStrengthView, TextView txtIP) {
        super(bindingComponent, root, imgSecondDevice, cardView, imgBand, txtSignal, txtChannelLabel, imgDevice,
                txtSSID, txtChannel, txtSpeedLabel, txtDetail, txtSpeed, txtSpeedUnit, txtMCS, txtMcsLabel,
                txtDuration, txtDurationLabel, txtSignalValue, signalStrengthView, txtIP);
    }

    /**
     * Only changes reported for local field 0 count. Each known fieldId ORs in its own bit and
     * returns true. For example, fieldId 77 sets 8, which only the 16393 mask in f includes, so
     * only the device icon visibility is recomputed. fieldId 0 sets bit 1, the same bit
     * setPresenter uses. Unknown ids, or any other localFieldId, return false and leave the mask
     * unchanged.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            Presenter presenter = (Presenter) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }

            if (fieldId == 7) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            }

            if (fieldId == 59) {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            }

            if (fieldId == 77) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            }

            if (fieldId == 86) {
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            }

            if (fieldId == 29) {
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            }

            if (fieldId == 99) {
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                    return true;
                }
            }

            if (fieldId == 98) {
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                    return true;
                }
            }

            if (fieldId == 26) {
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                    return true;
                }
            }

            if (fieldId == 42) {
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                    return true;
                }
            }

            if (fieldId == 34) {
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                    return true;
                }
            }

            if (fieldId == 55) {
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                    return true;
                }
            }

            if (fieldId == 44) {
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                    return true;
                }
            }

            if (fieldId == 43) {
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true while any update bit is pending, that is, after p, setPresenter or j and before
     * f clears the mask.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    /**
     * Replaces the whole mask with 16384 instead of OR-ing into it. Every mask in f includes
     * 16384, so the next f recomputes and rewrites every view.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }

        this.r();
    }

    /**
     * Stores the presenter and marks bit 1. Every mask in f includes bit 1, so swapping presenters
     * refreshes all views from the new one.
     */
    @Override
    public final void setPresenter(Presenter presenter) {
        this.G(0, presenter);
        this.presenter = presenter;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.e(93);
        this.r();
    }

    @Override
    public final void f() {
        long dirtyFlags;
        // Reading and zeroing the mask in one locked step means a change flagged while f is
        // running lands in the fresh mask and triggers another pass; it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Presenter presenter = this.presenter;
        String speedText = null;
        int signalVisibility = 0;
        String channelText;
        int secondDeviceIcon;
        String durationText;
        String mcsText;
        String detailText;
        String ssidText;
        int deviceIconVisibility;
        int compactVisibility;
        int expandedVisibility;
        int durationVisibility;
        String ipText;
        int deviceIcon;
        float cardElevation;
        String signalValueText;
        // 32767 covers bits 1 through 16384. Every write mask further down is a subset of it, so
        // when this test fails no view is touched and the defaults in the else branch are never
        // applied. In the blocks below, a fallback value also covers a null presenter, and a value
        // reaches a view only if its block's mask is set.
        if ((dirtyFlags & 32767L) != 0L) {
            durationVisibility = 8;
            // Mask 16393 is bit 8 plus the presenter and full-refresh bits. The device icon is
            // visible (0) only when dn2.a returns false for the two MAC strings and details are
            // both shown and present; otherwise it is 8 (View.GONE). A missing second device
            // passes null as its MAC, and a null presenter yields 0.
            if ((dirtyFlags & 16393L) != 0L && presenter != null) {
                BaseNetworkDevice device = presenter.device;
                if (device != null) {
                    String mac = device.getMacA$FRITZ_App_WLAN_app_release();
                    BaseNetworkDevice secondDevice = presenter.secondDevice;
                    if (!dn2.a(mac, secondDevice != null ? secondDevice.getMacA$FRITZ_App_WLAN_app_release() : null)
                            && presenter.showDetails && presenter.hasDetails()) {
                        deviceIconVisibility = 0;
                    } else {
                        deviceIconVisibility = 8;
                    }
                } else {
                    deviceIconVisibility = 8;
                }
            } else {
                deviceIconVisibility = 0;
            }

            // The signal value text is empty unless details are shown and a device exists. In that
            // case it is the device's value from SignalUnits, rendered through that device's unit.
            if ((dirtyFlags & 16513L) != 0L && presenter != null) {
                if (presenter.showDetails) {
                    NetworkDevice device = presenter.device;
                    if (device != null) {
                        w50<String, String> cache = WifiUtils.cache;
                        signalValueText = SignalUnits.getUnit(device).toUiString(SignalUnits.getValue(device));
                    } else {
                        signalValueText = "";
                    }
                } else {
                    signalValueText = "";
                }
            } else {
                signalValueText = null;
            }

            // Channel text joins channel and band with a comma; for example, channel 6 and a band
            // that prints as 2.4 GHz give "6, 2.4 GHz". With details off the text is empty, but
            // with a null wifiState it is null, unlike the other texts.
            if ((dirtyFlags & 16641L) != 0L && presenter != null) {
                if (!presenter.showDetails) {
                    channelText = "";
                } else {
                    WifiState wifiState = presenter.wifiState;
                    if (wifiState != null) {
                        channelText = wifiState.channel + ", " + wifiState.band;
                    } else {
                        channelText = null;
                    }
                }
            } else {
                channelText = null;
            }

            // Both icons use the COLORED_MEDIUM_NO_PADDING style. The second icon falls back to a
            // fixed constant when either device is missing.
            if ((dirtyFlags & 16385L) != 0L && presenter != null) {
                w50<String, String> cache = WifiUtils.cache;
                NetworkDevice device = presenter.device;
                DeviceIcon.Style style = DeviceIcon.Style.COLORED_MEDIUM_NO_PADDING;
                deviceIcon = WifiUtils.getDeviceIcon(device, style);
                if (presenter.device != null) {
                    NetworkDevice secondDevice = presenter.secondDevice;
                    if (secondDevice != null) {
                        secondDeviceIcon = WifiUtils.getDeviceIcon(secondDevice, style);
                    } else {
                        secondDeviceIcon = 2131231434;
                    }
                } else {
                    secondDeviceIcon = 2131231434;
                }
            } else {
                deviceIcon = 0;
                secondDeviceIcon = 0;
            }

            // Compact mode shows the MCS views (compactVisibility 0) and hides the channel and
            // speed views (expandedVisibility 8); otherwise the reverse holds. A null presenter
            // counts as not compact.
            long compactFlags = dirtyFlags & 16389L;
            if (compactFlags != 0L) {
                boolean compact;
                if (presenter != null) {
                    compact = presenter.compact;
                } else {
                    compact = false;
                }

                if (compactFlags != 0L) {
                    // When compact, this adds bits 65536 and 262144 (327680); otherwise it adds
                    // 32768 and 131072 (163840). All four lie above 32767.
                    dirtyFlags |= compact ? 327680L : 163840L;
                }

                compactVisibility = compact ? 0 : 8;
                expandedVisibility = compact ? 8 : 0;
            } else {
                compactVisibility = 0;
                expandedVisibility = 0;
            }

            // Duration text is empty unless details are shown and present and a wifiState exists;
            // in that case wifiState supplies it.
            if ((dirtyFlags & 24577L) != 0L && presenter != null) {
                durationText = "";
                if (presenter.showDetails && presenter.hasDetails()) {
                    WifiState wifiState = presenter.wifiState;
                    if (wifiState != null) {
                        durationText = wifiState.getDurationText();
                    }
                }
            } else {
                durationText = null;
            }

            // MCS, IP and SSID texts follow one pattern: they start as an empty string and take
            // the wifiState value only if details are shown and both wifiState and that value are
            // non-null. While a presenter exists, null never reaches those views.
            if ((dirtyFlags & 18433L) != 0L && presenter != null) {
                mcsText = "";
                if (presenter.showDetails) {
                    WifiState wifiState = presenter.wifiState;
                    if (wifiState != null) {
                        String mcs = wifiState.mcs;
                        if (mcs != null) {
                            mcsText = mcs;
                        }
                    }
                }
            } else {
                mcsText = null;
            }

            // When details are shown, the detail text is the presenter's details formatted by
            // WifiUtils.formatDetails; otherwise it is empty.
            if ((dirtyFlags & 16417L) != 0L && presenter != null) {
                if (presenter.showDetails) {
                    w50<String, String> cache = WifiUtils.cache;
                    detailText = WifiUtils.formatDetails(presenter.details);
                } else {
                    detailText = "";
                }
            } else {
                detailText = null;
            }

            if ((dirtyFlags & 16401L) != 0L && presenter != null) {
                ipText = "";
                if (presenter.showDetails) {
                    WifiState wifiState = presenter.wifiState;
                    if (wifiState != null) {
                        String ipAddress = wifiState.ipAddress;
                        if (ipAddress != null) {
                            ipText = ipAddress;
                        }
                    }
                }
            } else {
                ipText = null;
            }

            // Duration rows stay hidden while both devices share the same MAC address
            durationCheck: {
                // durationVisibility starts at 8, so breaking out keeps the rows hidden. It
                // becomes 0 only when there is no device, or dn2.a returns false for the MACs, and
                // details are also shown and present. A null presenter takes the else branch and
                // yields 0.
                if ((dirtyFlags & 20481L) != 0L && presenter != null) {
                    BaseNetworkDevice device = presenter.device;
                    if (device != null) {
                        String mac = device.getMacA$FRITZ_App_WLAN_app_release();
                        BaseNetworkDevice secondDevice = presenter.secondDevice;
                        if (dn2.a(mac, secondDevice != null ? secondDevice.getMacA$FRITZ_App_WLAN_app_release() : null)) {
                            break durationCheck;
                        }
                    }
                    if (presenter.showDetails && presenter.hasDetails()) {
                        durationVisibility = 0;
                    }
                } else {
                    durationVisibility = 0;
                }
            }

            // signalVisibility stays 0 unless a presenter supplies its own value.
            if ((dirtyFlags & 16449L) != 0L && presenter != null) {
                signalVisibility = presenter.getSignalVisibility();
            }

            // Elevation is 3.0 only for a non-compact card with a presenter; compact cards and a
            // null presenter get 0.0.
            cardElevation = (dirtyFlags & 16387L) != 0L && presenter != null && !presenter.compact ? 3.0F : 0.0F;

            if ((dirtyFlags & 16897L) != 0L && presenter != null) {
                ssidText = "";
                if (presenter.showDetails) {
                    WifiState wifiState = presenter.wifiState;
                    if (wifiState != null) {
                        String ssid = wifiState.ssid;
                        if (ssid != null) {
                            ssidText = ssid;
                        }
                    }
                }
            } else {
                ssidText = null;
            }

            // Speed text starts from null rather than an empty string. Once a presenter exists,
            // every branch still resolves a missing piece to an empty string.
            if ((dirtyFlags & 17409L) != 0L && presenter != null) {
                if (presenter.showDetails) {
                    WifiState wifiState = presenter.wifiState;
                    if (wifiState != null) {
                        speedText = wifiState.speed;
                        if (speedText == null) {
                            speedText = "";
                        }
                    } else {
                        speedText = "";
                    }
                } else {
                    speedText = "";
                }
            }
        } else {
            speedText = null;
            signalValueText = null;
            channelText = null;
            durationText = null;
            mcsText = null;
            detailText = null;
            ssidText = null;
            ipText = null;
            durationVisibility = 0;
            secondDeviceIcon = 0;
            deviceIcon = 0;
            signalVisibility = 0;
            expandedVisibility = 0;
            cardElevation = 0.0F;
            compactVisibility = 0;
            deviceIconVisibility = 0;
        }

        // Each write below is gated by the same mask that computed its value. A view is therefore
        // touched only when its own input changed, the presenter changed, or j requested a full
        // refresh.
        if ((dirtyFlags & 16385L) != 0L) {
            Presenter.setImageResource(this.imgSecondDevice, secondDeviceIcon);
            Presenter.setImageResource(this.imgDevice, deviceIcon);
        }

        if ((dirtyFlags & 16387L) != 0L) {
            this.cardView.setCardElevation(cardElevation);
        }

        // The signal label and its value always share one visibility.
        if ((dirtyFlags & 16449L) != 0L) {
            this.txtSignal.setVisibility(signalVisibility);
            this.txtSignalValue.setVisibility(signalVisibility);
        }

        // One mask drives both groups: channel and speed views follow expandedVisibility, and MCS
        // views follow compactVisibility. Because these two values are always opposite here,
        // exactly one group is visible.
        if ((dirtyFlags & 16389L) != 0L) {
            this.txtChannelLabel.setVisibility(expandedVisibility);
            this.txtChannel.setVisibility(expandedVisibility);
            this.txtSpeedLabel.setVisibility(expandedVisibility);
            this.txtSpeed.setVisibility(expandedVisibility);
            this.txtSpeedUnit.setVisibility(expandedVisibility);
            this.txtMCS.setVisibility(compactVisibility);
            this.txtMcsLabel.setVisibility(compactVisibility);
        }

        if ((dirtyFlags & 16393L) != 0L) {
            this.imgDevice.setVisibility(deviceIconVisibility);
        }

        if ((dirtyFlags & 16897L) != 0L) {
            nr5.a(this.txtSSID, ssidText);
        }

        if ((dirtyFlags & 16641L) != 0L) {
            nr5.a(this.txtChannel, channelText);
        }

        if ((dirtyFlags & 16417L) != 0L) {
            nr5.a(this.txtDetail, detailText);
        }

        if ((dirtyFlags & 17409L) != 0L) {
            nr5.a(this.txtSpeed, speedText);
        }

        if ((dirtyFlags & 18433L) != 0L) {
            nr5.a(this.txtMCS, mcsText);
        }

        // txtDuration takes its text and its visibility under separate masks (24577 and 20481), so
        // a change to one input does not rewrite the other.
        if ((dirtyFlags & 24577L) != 0L) {
            nr5.a(this.txtDuration, durationText);
        }

        if ((dirtyFlags & 20481L) != 0L) {
            this.txtDuration.setVisibility(durationVisibility);
            this.txtDurationLabel.setVisibility(durationVisibility);
        }

        if ((dirtyFlags & 16513L) != 0L) {
            nr5.a(this.txtSignalValue, signalValueText);
        }

        if ((dirtyFlags & 16401L) != 0L) {
            nr5.a(this.txtIP, ipText);
        }
    }
}
