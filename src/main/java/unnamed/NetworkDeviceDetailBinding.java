/*
 * Binds a network device detail layout to a WifiBandStateModel. Setters and change callbacks
 * record which inputs changed as bits in mDirtyFlags. executeBindings consumes those bits, reads
 * the model and its observable values, and writes only the affected text, visibility, icon and
 * click listener into the views. Four included band layouts receive their own band state and are
 * invalidated, queried and executed together with this binding. The GUI button listener opens the
 * device IP over http when the model reports a GUI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.zalriza.android.wlanapp.models.BaseNetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.utils.WifiUtils;
import de.zalriza.android.wlanapp.views.LabeledTextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NetworkDeviceDetailBinding extends DeviceBindingBase {
    public static final ViewHolderBase.IncludedLayouts INCLUDES = new ViewHolderBase.IncludedLayouts(18);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on first use in executeBindings and then reused; only its model reference is
     * replaced on each device pass.
     */
    public NetworkDeviceDetailBinding.GuiButtonClickListener mGuiClickListener;
    /**
     * Meaning of the bits. Bit 12 (4096) is the model reference and bit 17 (131072) means rebind
     * everything. Bits 0 to 11 are the registration slots handled in onFieldChange. Bits 13 to 16
     * are model properties feeding version, IP, MAC and external IP. The constructor replaces the
     * initial -1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LabeledTextView mboundView7;
    public final LabeledTextView mboundView8;

    static {
        // The layout at slot 5 includes the same band layout four times, placed in binding slots
        // 12 to 15, out of 18 slots in total.
        INCLUDES.setIncludes(5, new String[]{"network_device_band_layout", "network_device_band_layout", "network_device_band_layout", "network_device_band_layout"}, new int[]{12, 13, 14, 15}, new int[]{2131558587, 2131558587, 2131558587, 2131558587});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no bound expressions. Mapping them to slots 16 and 17 lets
        // mapBindings still place them in the bindings array.
        sViewsWithIds.put(2131362488, 16);
        sViewsWithIds.put(2131362266, 17);
    }

    public NetworkDeviceDetailBinding(BindingComponent bindingComponent, View root) {
        Object[] bindings = ViewHolderBase.mapBindings(bindingComponent, root, 18, INCLUDES, sViewsWithIds);
        // Slot 14 goes to band52 and slot 15 to band6, while the super call takes band6 before
        // band52. Keep that order if slots or arguments change.
        ViewBindingBase band24 = (ViewBindingBase) bindings[12];
        ViewBindingBase band5 = (ViewBindingBase) bindings[13];
        ViewBindingBase band6 = (ViewBindingBase) bindings[15];
        ViewBindingBase band52 = (ViewBindingBase) bindings[14];
        LinearLayout bandsLayout = (LinearLayout) bindings[5];
        ConstraintLayout detailsContainer = (ConstraintLayout) bindings[17];
        LabeledTextView externalIpLabeledView = (LabeledTextView) bindings[9];
        LabeledTextView downstreamLabeledView = (LabeledTextView) bindings[10];
        LabeledTextView upstreamLabeledView = (LabeledTextView) bindings[11];
        ImageView guiButtonView = (ImageView) bindings[4];
        LinearLayout infoScrollView = (LinearLayout) bindings[16];
        super(bindingComponent, root, band24, band5, band6, band52, bandsLayout, externalIpLabeledView, downstreamLabeledView, upstreamLabeledView, guiButtonView, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (LabeledTextView) bindings[6]);
        // Each included binding that is present gets its band field set to this binding. The null
        // checks skip absent includes.
        ViewHolderBase binding = this.band24Binding;
        if (binding != null) {
            binding.band = this;
        }

        binding = this.band5Binding;
        if (binding != null) {
            binding.band = this;
        }

        binding = this.band6Binding;
        if (binding != null) {
            binding.band = this;
        }

        binding = this.band52Binding;
        if (binding != null) {
            binding.band = this;
        }

        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.bands.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView7 = (LabeledTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LabeledTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.externalIpView.setTag(null);
        this.downstreamMbpsView.setTag(null);
        this.upstreamMbpsView.setTag(null);
        this.guiButton.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView6.setTag(null);
        // Stores this binding on the root under an id resource, so the binding can be fetched back
        // from the view.
        root.setTag(2131362112, this);
        // Sets only the rebind-all bit and schedules a pass, so the first bind computes every
        // value.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all four included bindings, so their observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.band24Binding.setLifecycleOwner(lifecycleOwner);
        this.band5Binding.setLifecycleOwner(lifecycleOwner);
        this.band52Binding.setLifecycleOwner(lifecycleOwner);
        this.band6Binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setDevice(WifiBandStateModel device) {
        // Registering the model in slot 12 routes its own property changes into case 12 of
        // onFieldChange.
        this.updateDeviceRegistration(12, device);
        this.device = device;
        // Uses the same lock as onFieldChange and executeBindings, so no concurrently set bit is
        // lost.
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }

        // 93 is the property id reported for the device, followed by a rebind request that later
        // runs executeBindings.
        this.notifyPropertyChanged(93);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them under the lock. A change arriving after this point sets
        // fresh bits and needs another pass, instead of being erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WifiBandStateModel device = this.device;
        int deviceIcon;
        int versionVisibility;
        int modelNameVisibility;
        int guiButtonVisibility;
        boolean anyBandVisible;
        WifiBandStateModel.BandState band52State;
        String upstreamMbpsText;
        String versionString;
        String ip;
        boolean externalIpVisible;
        String friendlyName;
        String downstreamLabel;
        int upstreamVisibility;
        NetworkDeviceDetailBinding.GuiButtonClickListener guiClickListener;
        String upstreamLabel;
        String downstreamMbpsText;
        String externalIp;
        WifiBandStateModel.BandState band24State;
        WifiBandStateModel.BandState band5State;
        String modelNameIfAvailable;
        WifiBandStateModel.BandState band6State;
        int downstreamVisibility;
        String mac;
        // 0x3ff2b covers bits 0, 1, 3, 5 and 8 to 17, which are every bit that feeds a computed
        // value. Bits 2, 4, 6 and 7 are outside it; with only those set, no view below is written
        // and only the included bindings execute.
        if ((0x3ff2bL & dirtyFlags) != 0L) {
            // The IP row shows the device IP only when the model reports a GUI, and a dash
            // otherwise. Without a model it stays null.
            if ((dirtyFlags & 0x25000L) != 0L && device != null) {
                if (device.hasGui) {
                    ip = device.device.getIp();
                } else {
                    ip = "--";
                }
            } else {
                ip = null;
            }
            if ((dirtyFlags & 0x23000L) != 0L && device != null) {
                versionString = device.device.getVersionString();
            } else {
                versionString = null;
            }
            if ((dirtyFlags & 0x29000L) != 0L && device != null) {
                BaseNetworkDevice networkDevice = device.device;
                String rawMac = networkDevice.getMacA$FRITZ_App_WLAN_app_release();
                // A null or empty MAC becomes an empty string, so the row shows a blank value
                // instead of null.
                if (rawMac != null && rawMac.length() != 0) {
                    mac = networkDevice.getMacA$FRITZ_App_WLAN_app_release();
                } else {
                    mac = "";
                }
            } else {
                mac = null;
            }
            // 0x21000 means the model reference changed or everything is being rebound. The values
            // in this block depend only on the model's plain fields.
            long deviceFlags = dirtyFlags & 0x21000L;
            if (deviceFlags != 0L) {
                boolean showModelName;
                boolean isAvmProduct;
                boolean hasGui;
                String linkTypeLabel;
                if (device != null) {
                    // Any band reported as visible; otherwise fall back to the model's own check
                    LinkedHashMap map = device.visibleByBand;
                    boolean bandVisible = false;
                    // Stops at the first entry whose live value equals TRUE. Null and FALSE values
                    // are skipped, and hasBands is only consulted when no entry matched.
                    if (!map.isEmpty()) {
                        Iterator iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((MutableLiveValue) ((Map.Entry) iterator.next()).getValue()).getValue(), Boolean.TRUE)) {
                                bandVisible = true;
                                break;
                            }
                        }
                    }
                    anyBandVisible = bandVisible || device.hasBands();
                    deviceIcon = WifiUtils.getDeviceIconRes(device.device, DeviceIcons.Style.COLORED_SMALL);
                    NetworkDevice networkDevice = device.device;
                    String rawExternalIp = networkDevice.externalIp;
                    externalIpVisible = rawExternalIp != null && rawExternalIp.length() != 0 && !"0.0.0.0".equals(networkDevice.externalIp);
                    NetworkDevice namedDevice = device.device;
                    // An unknown device shows a fixed string resource instead of its friendly
                    // name.
                    friendlyName = namedDevice.isUnknownDevice() ? device.resolver.getString(2131886740) : namedDevice.getFriendlyNameIfAvailable();
                    showModelName = device.showModelName;
                    NetworkDevice productDevice = device.device;
                    isAvmProduct = productDevice.isAvmProduct;
                    hasGui = device.hasGui;
                    modelNameIfAvailable = productDevice.getModelNameIfAvailable();
                    StringResolver resolver = device.resolver;
                    String linkType = device.device.linkType;
                    // A null link type uses the label for "Other". The label is then formatted
                    // into both throughput captions further down.
                    linkTypeLabel = resolver.getString(linkType == null ? LinkTypes.labelResFor("Other") : LinkTypes.labelResFor(linkType));
                    // A single listener is kept across passes, and only the model it acts on is
                    // swapped.
                    guiClickListener = this.mGuiClickListener;
                    if (guiClickListener == null) {
                        guiClickListener = new NetworkDeviceDetailBinding.GuiButtonClickListener();
                        this.mGuiClickListener = guiClickListener;
                    }
                    guiClickListener.value = device;
                } else {
                    linkTypeLabel = null;
                    guiClickListener = null;
                    hasGui = false;
                    isAvmProduct = false;
                    modelNameIfAvailable = null;
                    anyBandVisible = false;
                    deviceIcon = 0;
                    externalIpVisible = false;
                    friendlyName = null;
                    showModelName = false;
                }
                if (deviceFlags != 0L) {
                    dirtyFlags |= showModelName ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x21000L) != 0L) {
                    dirtyFlags |= isAvmProduct ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x21000L) != 0L) {
                    dirtyFlags |= hasGui ? 8388608L : 4194304L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. For example, showModelName false gives 8
                // and hides the model name text.
                modelNameVisibility = showModelName ? 0 : 8;
                versionVisibility = isAvmProduct ? 0 : 8;
                guiButtonVisibility = hasGui ? 0 : 8;
                Resources resources = this.upstreamMbpsView.getResources();
                upstreamLabel = resources.getString(2131886478, linkTypeLabel);
                downstreamLabel = this.downstreamMbpsView.getResources().getString(2131886477, linkTypeLabel);
            } else {
                // Defaults for passes in which neither the model nor the rebind-all bit changed.
                // The device-level views are then skipped at the 0x21000 check, so these values
                // are never written.
                downstreamLabel = null;
                guiButtonVisibility = 0;
                modelNameVisibility = 0;
                versionVisibility = 0;
                modelNameIfAvailable = null;
                anyBandVisible = false;
                deviceIcon = 0;
                externalIpVisible = false;
                friendlyName = null;
                guiClickListener = null;
                upstreamLabel = null;
            }
            // 0x21001 adds bit 0, which is set by slot 0 itself or by model property 6. Either one
            // refetches the band6 state.
            if ((dirtyFlags & 0x21001L) != 0L) {
                ObservableValue band6Data;
                if (device != null) {
                    band6Data = device.band6Info;
                } else {
                    band6Data = null;
                }
                // Re-registers slot 0 with the current model's band6 value, so that later changes
                // to it set bit 0 through onFieldChange.
                this.updateRegistration(0, band6Data);
                if (band6Data != null) {
                    band6State = (WifiBandStateModel.BandState) band6Data.getValue();
                } else {
                    band6State = null;
                }
            } else {
                band6State = null;
            }
            // Slots 1 and 10 both observe showThroughput, one for the downstream row and one for
            // the upstream row, so each row has its own dirty bit.
            long downstreamVisibilityFlags = dirtyFlags & 0x21002L;
            if (downstreamVisibilityFlags != 0L) {
                ObservableValue throughputData;
                if (device != null) {
                    throughputData = device.showThroughput;
                } else {
                    throughputData = null;
                }
                this.updateRegistration(1, throughputData);
                // safeUnbox turns the possibly null Boolean into a primitive before the row
                // visibility is chosen.
                boolean throughputVisible = ViewHolderBase.safeUnbox(throughputData != null ? (Boolean) throughputData.getValue() : null);
                downstreamVisibility = throughputVisible ? 0 : 8;
                if (downstreamVisibilityFlags != 0L) {
                    dirtyFlags |= throughputVisible ? 524288L : 262144L;
                }
            } else {
                downstreamVisibility = 0;
            }
            if ((dirtyFlags & 0x21008L) != 0L) {
                ObservableValue downstreamData;
                if (device != null) {
                    downstreamData = device.downstreamMbps;
                } else {
                    downstreamData = null;
                }
                this.updateRegistration(3, downstreamData);
                Long downstreamMbps = downstreamData != null ? (Long) downstreamData.getValue() : null;
                // Both throughput rows use the same format resource. A missing value is passed as
                // a null format argument.
                downstreamMbpsText = this.downstreamMbpsView.getResources().getString(2131887118, downstreamMbps);
            } else {
                downstreamMbpsText = null;
            }
            // External IP text has its own bit (65536, model property 37), so a changed address
            // rewrites only this row and not the rest of the device views.
            if ((dirtyFlags & 0x31000L) != 0L && device != null) {
                externalIp = device.device.externalIp;
            } else {
                externalIp = null;
            }
            if ((dirtyFlags & 0x21020L) != 0L) {
                ObservableValue band52Data;
                if (device != null) {
                    band52Data = device.band52Info;
                } else {
                    band52Data = null;
                }
                // Slot 5 follows band52Info. Bit 32 is set either by the value itself or by model
                // property 5.
                this.updateRegistration(5, band52Data);
                if (band52Data != null) {
                    band52State = (WifiBandStateModel.BandState) band52Data.getValue();
                } else {
                    band52State = null;
                }
            } else {
                band52State = null;
            }
            if ((dirtyFlags & 0x21100L) != 0L) {
                ObservableValue band5Data;
                if (device != null) {
                    band5Data = device.band5Info;
                } else {
                    band5Data = null;
                }
                // Slot 8 follows band5Info. Bit 256 is set either by the value itself or by model
                // property 4.
                this.updateRegistration(8, band5Data);
                if (band5Data != null) {
                    band5State = (WifiBandStateModel.BandState) band5Data.getValue();
                } else {
                    band5State = null;
                }
            } else {
                band5State = null;
            }
            if ((dirtyFlags & 0x21200L) != 0L) {
                ObservableValue band24Data;
                if (device != null) {
                    band24Data = device.band24Info;
                } else {
                    band24Data = null;
                }
                // Slot 9 follows band24Info. Bit 512 is set either by the value itself or by model
                // property 3.
                this.updateRegistration(9, band24Data);
                if (band24Data != null) {
                    band24State = (WifiBandStateModel.BandState) band24Data.getValue();
                } else {
                    band24State = null;
                }
            } else {
                band24State = null;
            }
            long upstreamVisibilityFlags = dirtyFlags & 0x21400L;
            if (upstreamVisibilityFlags != 0L) {
                ObservableValue throughputData;
                if (device != null) {
                    throughputData = device.showThroughput;
                } else {
                    throughputData = null;
                }
                // Slot 10 observes the same showThroughput value as slot 1, but it drives the
                // upstream row's visibility through bit 1024.
                this.updateRegistration(10, throughputData);
                boolean throughputVisible = ViewHolderBase.safeUnbox(throughputData != null ? (Boolean) throughputData.getValue() : null);
                if (upstreamVisibilityFlags != 0L) {
                    dirtyFlags |= throughputVisible ? 134217728L : 67108864L;
                }
                if (!throughputVisible) {
                    upstreamVisibility = 8;
                } else {
                    upstreamVisibility = 0;
                }
            } else {
                upstreamVisibility = 0;
            }
            if ((dirtyFlags & 0x21800L) != 0L) {
                ObservableValue upstreamData;
                if (device != null) {
                    upstreamData = device.upstreamMbps;
                } else {
                    upstreamData = null;
                }
                // Slot 11 follows upstreamMbps. Bit 2048 is set either by the value itself or by
                // model property 95.
                this.updateRegistration(11, upstreamData);
                Long upstreamMbps = upstreamData != null ? (Long) upstreamData.getValue() : null;
                upstreamMbpsText = this.upstreamMbpsView.getResources().getString(2131887118, upstreamMbps);
            } else {
                upstreamMbpsText = null;
            }
        } else {
            // When no value bit is set every local gets a default. Each update mask below also
            // lies inside 0x3ff2b, so none of these defaults reach a view.
            mac = null;
            upstreamLabel = null;
            guiClickListener = null;
            modelNameIfAvailable = null;
            ip = null;
            band24State = null;
            band5State = null;
            guiButtonVisibility = 0;
            modelNameVisibility = 0;
            versionVisibility = 0;
            band6State = null;
            band52State = null;
            deviceIcon = 0;
            friendlyName = null;
            downstreamLabel = null;
            anyBandVisible = false;
            externalIpVisible = false;
            upstreamVisibility = 0;
            downstreamVisibility = 0;
            externalIp = null;
            downstreamMbpsText = null;
            upstreamMbpsText = null;
            versionString = null;
        }

        // Each view update tests the same mask that computed its value, so a view is written only
        // with a value computed in this same pass.
        if ((dirtyFlags & 0x21200L) != 0L) {
            this.band24Binding.setBandState(band24State);
        }

        if ((dirtyFlags & 0x21100L) != 0L) {
            this.band5Binding.setBandState(band5State);
        }

        if ((dirtyFlags & 0x21001L) != 0L) {
            this.band6Binding.setBandState(band6State);
        }

        if ((dirtyFlags & 0x21020L) != 0L) {
            this.band52Binding.setBandState(band52State);
        }

        // The device-level views are rewritten together whenever the model reference changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x21000L) != 0L) {
            this.bands.setVisibility(VisibilityUtils.toVisibility(anyBandVisible));
            this.externalIpView.setVisibility(VisibilityUtils.toVisibility(externalIpVisible));
            this.downstreamMbpsView.setLabelText(downstreamLabel);
            this.upstreamMbpsView.setLabelText(upstreamLabel);
            this.guiButton.setOnClickListener(guiClickListener);
            this.guiButton.setVisibility(guiButtonVisibility);
            Presenter.setImageResource(this.mboundView1, deviceIcon);
            TextBindingAdapters.setText(this.mboundView2, modelNameIfAvailable);
            this.mboundView2.setVisibility(modelNameVisibility);
            TextBindingAdapters.setText(this.mboundView3, friendlyName);
            this.mboundView6.setVisibility(versionVisibility);
        }

        if ((dirtyFlags & 0x25000L) != 0L) {
            this.mboundView7.setValueText(ip);
        }

        if ((dirtyFlags & 0x29000L) != 0L) {
            this.mboundView8.setValueText(mac);
        }

        if ((dirtyFlags & 0x31000L) != 0L) {
            this.externalIpView.setValueText(externalIp);
        }

        if ((dirtyFlags & 0x21002L) != 0L) {
            this.downstreamMbpsView.setVisibility(downstreamVisibility);
        }

        if ((dirtyFlags & 0x21008L) != 0L) {
            this.downstreamMbpsView.setValueText(downstreamMbpsText);
        }

        if ((dirtyFlags & 0x21400L) != 0L) {
            this.upstreamMbpsView.setVisibility(upstreamVisibility);
        }

        if ((dirtyFlags & 0x21800L) != 0L) {
            this.upstreamMbpsView.setValueText(upstreamMbpsText);
        }

        if ((dirtyFlags & 0x23000L) != 0L) {
            this.mboundView6.setValueText(versionString);
        }

        // The included bindings apply their own pending changes, including the band states handed
        // to them above.
        this.band24Binding.executePendingBindings();
        this.band5Binding.executePendingBindings();
        this.band52Binding.executePendingBindings();
        this.band6Binding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while this binding holds any dirty bit, or while any included
        // binding still has pending bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.band24Binding.hasPendingBindings()) {
            return true;
        }
        if (this.band5Binding.hasPendingBindings()) {
            return true;
        }
        if (this.band52Binding.hasPendingBindings()) {
            return true;
        }
        if (this.band6Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing in a bit. Bit 17 is part of every update mask,
            // so the next pass recomputes and rewrites every view.
            this.mDirtyFlags = 131072L;
        }

        // Included bindings are invalidated too, so their views also rebind on the next pass.
        this.band24Binding.invalidateAll();
        this.band5Binding.invalidateAll();
        this.band52Binding.invalidateAll();
        this.band6Binding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the registration slot and fieldId 0 means the whole observed object
        // changed. Each match sets that slot's bit under the lock and returns true.
        switch(localFieldId) {
            case 0: {
                MutableLiveValue value = (MutableLiveValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                ObservableValue value = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                // Slots 2, 4, 6 and 7 set bits that keep hasPendingBindings true until the next
                // executeBindings pass clears them.
                ViewBindingBase binding = (ViewBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                ObservableValue value = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                ViewBindingBase binding = (ViewBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                MutableLiveValue value = (MutableLiveValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                        return true;
                    }
                }
                break;
            }
            case 6: {
                ViewBindingBase binding = (ViewBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                        return true;
                    }
                }
                break;
            }
            case 7: {
                ViewBindingBase binding = (ViewBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                        return true;
                    }
                }
                break;
            }
            case 8: {
                MutableLiveValue value = (MutableLiveValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                        return true;
                    }
                }
                break;
            }
            case 9: {
                MutableLiveValue value = (MutableLiveValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512L;
                        return true;
                    }
                }
                break;
            }
            case 10: {
                ObservableValue value = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024L;
                        return true;
                    }
                }
                break;
            }
            case 11: {
                ObservableValue value = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048L;
                        return true;
                    }
                }
                break;
            }
            // Model properties map to the bits of the values they feed: 3, 4, 5 and 6 to the
            // band24, band5, band52 and band6 slots; 31, 46, 56 and 37 to version, IP, MAC and
            // external IP; 94 and 95 to downstream and upstream Mbps. For example, property 46
            // sets 16384, and 16384 & 0x25000 is nonzero, so only the IP row is recomputed and
            // rewritten.
            case 12: {
                WifiBandStateModel model = (WifiBandStateModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096L;
                        return true;
                    }
                }

                if (fieldId == 3) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512L;
                        return true;
                    }
                }

                if (fieldId == 4) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                        return true;
                    }
                }

                if (fieldId == 5) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                        return true;
                    }
                }

                if (fieldId == 6) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }

                if (fieldId == 31) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8192L;
                        return true;
                    }
                }

                if (fieldId == 46) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16384L;
                        return true;
                    }
                }

                if (fieldId == 56) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32768L;
                        return true;
                    }
                }

                if (fieldId == 37) {
                    synchronized (this) {
                        this.mDirtyFlags |= 65536L;
                        return true;
                    }
                }

                if (fieldId == 94) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        return true;
                    }
                }

                if (fieldId == 95) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048L;
                        return true;
                    }
                }
                break;
            }
            default:
                return false;
        }

        // Reached when slot 12 reports a property id not listed above, or when another slot
        // reports a nonzero fieldId.
        return false;
    }

    /**
     * Its model has to be assigned before any click. executeBindings assigns it every time it
     * binds a non-null model.
     */
    public static final class GuiButtonClickListener implements View.OnClickListener {
        public WifiBandStateModel value;

        @Override
        public final void onClick(View view) {
            WifiBandStateModel model = this.value;
            if (model.hasGui) {
                Context context = view.getContext();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://" + model.device.getIp()));
                // If some activity can handle the intent it starts directly; otherwise a chooser
                // with no title is shown.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return;
                }
                context.startActivity(Intent.createChooser(intent, null));
                return;
            }
            // Reached only when the model reports no GUI; the click then just logs an error.
            Logger3.error("Device has no GUI but the GUI button was shown and clicked");
        }
    }
}
