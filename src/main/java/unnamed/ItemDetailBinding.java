/*
 * Binds a detail model to a fixed layout of 35 views: text headers, labeled value rows and one
 * extra container. The constructor takes the views from the array built by mapBindings, clears
 * their tags, stores itself on the root and schedules a full bind. setDetail and model change
 * callbacks set dirty bits in pendingFlags under this object's lock. executeBindings later
 * snapshots and clears those bits, reads every value from the model's details and derives
 * visibilities. It writes them to the views only when bit 1 or bit 2 was dirty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.zalriza.android.wlanapp.views.LabeledTextView;

public final class ItemDetailBinding extends ViewDataBindingBase {

    public final LabeledTextView bandValue;
    public final LabeledTextView channelValue;
    public final LabeledTextView macValue;
    public final LabeledTextView modeValue;
    public final LabeledTextView rateValue;
    public final LabeledTextView bssidValue;
    public final LabeledTextView encryptionValue;
    public final TextView headerText;
    public final TextView labelTitle;
    public final TextView separatorHeader;
    public final TextView sectionHeader;
    public final TextView sectionHeader2;
    public final LabeledTextView ipValue;
    public final LabeledTextView labeledRowOne;
    public final LabeledTextView labeledRowTwo;
    public final LabeledTextView macRowValue;
    public final LabeledTextView networkKeyValue;
    public final LabeledTextView passwordValue;
    public final LabeledTextView phyValue;
    public final LabeledTextView rxValue;
    public final LabeledTextView ssidValue;
    public final LabeledTextView txValue;
    public final LabeledTextView wpsValue;
    /**
     * Dirty bits guarded by synchronized (this): 1 means the detail model changed and 2 means
     * everything must be rebound. executeBindings acts on either bit, and the extra bits it adds
     * only live in its local copy.
     */
    public long pendingFlags;
    public final LabeledTextView channelWidthValue;
    public final LinearLayout extraContainer;
    public final LabeledTextView firmwareValue;
    public final LabeledTextView gatewayValue;
    public final LabeledTextView hostnameValue;
    public final LabeledTextView linkSpeedValue;
    public final LabeledTextView roamingValue;
    public final LabeledTextView serialValue;
    public final LabeledTextView uptimeValue;
    public final LabeledTextView dnsValue;
    public final LabeledTextView countryValue;

    public ItemDetailBinding(BindingComponent bindingComponent, View root) {
        // Passes 35 as the number of bound views, so the array handed on must hold the views at
        // indices 0 through 34 that the private constructor casts.
        this(bindingComponent, root, ViewHolderBase.mapBindings(bindingComponent, root, 35, null, null));
    }

    /**
     * Array indices do not follow the field order: for example array[2] is bssidValue and
     * array[10] is bandValue, so a wrong index here would cast the wrong view or throw
     * ClassCastException.
     */
    private ItemDetailBinding(BindingComponent bindingComponent, View root, Object[] array) {
        super(bindingComponent, root, 1);
        // All bits are set here, but invalidateAll at the end of the constructor replaces the
        // value with 2.
        this.pendingFlags = -1L;
        ((LinearLayout) array[0]).setTag(null);
        headerText = (TextView) array[1];
        headerText.setTag(null);
        bandValue = (LabeledTextView) array[10];
        bandValue.setTag(null);
        channelValue = (LabeledTextView) array[11];
        channelValue.setTag(null);
        modeValue = (LabeledTextView) array[12];
        modeValue.setTag(null);
        rateValue = (LabeledTextView) array[13];
        rateValue.setTag(null);
        macValue = (LabeledTextView) array[14];
        macValue.setTag(null);
        labelTitle = (TextView) array[15];
        labelTitle.setTag(null);
        ssidValue = (LabeledTextView) array[16];
        ssidValue.setTag(null);
        ipValue = (LabeledTextView) array[17];
        ipValue.setTag(null);
        passwordValue = (LabeledTextView) array[18];
        passwordValue.setTag(null);
        separatorHeader = (TextView) array[19];
        separatorHeader.setTag(null);
        bssidValue = (LabeledTextView) array[2];
        bssidValue.setTag(null);
        networkKeyValue = (LabeledTextView) array[20];
        networkKeyValue.setTag(null);
        encryptionValue = (LabeledTextView) array[21];
        encryptionValue.setTag(null);
        wpsValue = (LabeledTextView) array[22];
        wpsValue.setTag(null);
        sectionHeader = (TextView) array[23];
        sectionHeader.setTag(null);
        hostnameValue = (LabeledTextView) array[24];
        hostnameValue.setTag(null);
        gatewayValue = (LabeledTextView) array[25];
        gatewayValue.setTag(null);
        dnsValue = (LabeledTextView) array[26];
        dnsValue.setTag(null);
        sectionHeader2 = (TextView) array[27];
        sectionHeader2.setTag(null);
        uptimeValue = (LabeledTextView) array[28];
        uptimeValue.setTag(null);
        linkSpeedValue = (LabeledTextView) array[29];
        linkSpeedValue.setTag(null);
        firmwareValue = (LabeledTextView) array[3];
        firmwareValue.setTag(null);
        serialValue = (LabeledTextView) array[30];
        serialValue.setTag(null);
        countryValue = (LabeledTextView) array[31];
        countryValue.setTag(null);
        extraContainer = (LinearLayout) array[32];
        extraContainer.setTag(null);
        labeledRowOne = (LabeledTextView) array[33];
        labeledRowOne.setTag(null);
        labeledRowTwo = (LabeledTextView) array[34];
        labeledRowTwo.setTag(null);
        macRowValue = (LabeledTextView) array[4];
        macRowValue.setTag(null);
        txValue = (LabeledTextView) array[5];
        txValue.setTag(null);
        rxValue = (LabeledTextView) array[6];
        rxValue.setTag(null);
        roamingValue = (LabeledTextView) array[7];
        roamingValue.setTag(null);
        phyValue = (LabeledTextView) array[8];
        phyValue.setTag(null);
        channelWidthValue = (LabeledTextView) array[9];
        channelWidthValue.setTag(null);
        // Stores this binding as a keyed tag on the root view; the key is a resource id.
        root.setTag(2131362112, this);
        // Marks everything dirty, so the first executeBindings fills all views even before
        // setDetail is called. With no model, texts become null and visibilities follow the
        // all-false flags.
        invalidateAll();
    }

    @Override
    public final void setDetail(DetailModel detail) {
        // Registers the model under local field id 0, which is the only id onFieldChange reacts
        // to.
        this.updateRegistration(0, detail);
        this.detail = detail;
        synchronized (this) {
            // Sets bit 1 under the same lock that executeBindings and hasPendingBindings use, so a
            // change cannot fall between the snapshot and the clear.
            this.pendingFlags |= 1L;
        }
        this.notifyPropertyChanged(93);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing happen together under the lock. A setDetail or field change
            // that arrives while binding runs sets its bit again, so it survives for the next
            // pass.
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        DetailModel detailModel = this.detail;
        // Nonzero when bit 1 (model changed) or bit 2 (invalidateAll) was pending; for example
        // flags 2 give 2 & 3 = 2, so the full read runs.
        long detailDirty = j & 3L;
        String ipAddress = null;
        String channelText;
        String firmware;
        int modeVisibility;
        String networkKey;
        String labeledTwoValue;
        String serialNumber;
        String macRowText;
        String keyText;
        String phyMode;
        String labeledOneValue;
        String serial;
        int channelWidthVisibility;
        String rowTwoLabel;
        String encryption;
        String hostname;
        String rateText;
        String band;
        String password;
        String eapMethod;
        String gateway;
        String bssid;
        String uptime;
        String bssidText;
        int bandVisibility;
        String ssid;
        String channelWidth;
        String rowOneLabel;
        boolean highestSecurity;
        int rateVisibility;
        int extrasVisibility;
        String header;
        String dnsServer;
        String wpsState;
        String modeText;
        String linkSpeed;
        int detailsVisibility;
        String macText;
        if (detailDirty != 0L) {
            int showMode;
            int showExtras;
            int showRate;
            boolean hasDetails;
            // A null model leaves every string null and every flag false, so the false branches of
            // the visibilities below apply.
            if (detailModel != null) {
                NetworkInfo.NetworkDetails details = detailModel.details;
                ipAddress = details.ipAddress;
                // The mode row shows only with details present and more than one band entry; the
                // rate row below needs more than two. With hasDetails true and two entries, mode
                // is visible and rate is gone.
                if (details.hasDetails && details.bandList.size() > 1) {
                    showMode = 1;
                } else {
                    showMode = 0;
                }
                Context context = this.root.getContext();
                // formatBand is called with indexes 0, 1 and 2 on the same band list to build the
                // channel, mode and rate texts; any null result is shown as "?".
                channelText = BandFormatter.formatBand(0, context, detailModel.details.bandList);
                if (channelText == null) {
                    channelText = "?";
                }
                details = detailModel.details;
                channelWidth = details.channelWidth;
                bssid = details.bssid;
                Context context1 = this.root.getContext();
                // Both labeled row labels are formatted string resources that take the details'
                // count as their argument.
                rowTwoLabel = context1.getString(2131887167, detailModel.details.count);
                details = detailModel.details;
                hostname = details.hostname;
                uptime = details.uptime;
                linkSpeed = details.linkSpeed;
                encryption = details.encryption;
                Context context2 = this.root.getContext();
                rowOneLabel = context2.getString(2131887166, detailModel.details.count);
                details = detailModel.details;
                // Extras are shown only when the details have extra networks and extras are
                // enabled.
                if (details.hasExtraNetworks && details.extrasEnabled) {
                    showExtras = 1;
                } else {
                    showExtras = 0;
                }
                gateway = details.gateway;
                eapMethod = details.eapMethod;
                highestSecurity = details.highestSecurity;
                networkKey = details.networkKey;
                Context context3 = this.root.getContext();
                String formattedRate = BandFormatter.formatBand(2, context3, detailModel.details.bandList);
                rateText = formattedRate == null ? "?" : formattedRate;
                firmware = detailModel.details.firmware;
                Context context4 = this.root.getContext();
                String formattedMode = BandFormatter.formatBand(1, context4, detailModel.details.bandList);
                modeText = formattedMode == null ? "?" : formattedMode;
                details = detailModel.details;
                // Built by plain concatenation, so prefix "A" and phyMode "n" give "[A] n", and a
                // null part appears as the text null.
                header = "[" + details.headerPrefix + "] " + details.phyMode;
                details = detailModel.details;
                wpsState = details.wpsState;
                bssidText = details.bssidText;
                showRate = details.hasDetails && details.bandList.size() > 2 ? 1 : 0;
                details = detailModel.details;
                labeledTwoValue = details.labeledTwoValue;
                dnsServer = details.dnsServer;
                serialNumber = details.serialNumber;
                macRowText = details.macRowText;
                macText = details.macText;
                keyText = details.keyText;
                details = detailModel.details;
                phyMode = details.phyMode;
                labeledOneValue = details.labeledOneValue;
                hasDetails = details.hasDetails;
                band = details.band;
                password = details.password;
                ssid = details.ssid;
                serial = details.serial;
            } else {
                wpsState = null;
                bssidText = null;
                rowTwoLabel = null;
                encryption = null;
                uptime = null;
                linkSpeed = null;
                ipAddress = null;
                channelText = null;
                hostname = null;
                rowOneLabel = null;
                gateway = null;
                eapMethod = null;
                ssid = null;
                networkKey = null;
                channelWidth = null;
                rateText = null;
                firmware = null;
                modeText = null;
                bssid = null;
                header = null;
                labeledTwoValue = null;
                dnsServer = null;
                serialNumber = null;
                macRowText = null;
                macText = null;
                keyText = null;
                phyMode = null;
                labeledOneValue = null;
                serial = null;
                band = null;
                password = null;
                highestSecurity = false;
                hasDetails = false;
                showExtras = 0;
                showMode = 0;
                showRate = 0;
            }
            // These bits only record in the local copy j which branch each flag took; j is never
            // written back to pendingFlags. Bit 4 is included in 20 but not in 40, and it is read
            // again below to decide whether secured must be checked.
            if (detailDirty != 0L) {
                j |= showMode != 0 ? 8192L : 4096L;
            }
            if ((j & 3L) != 0L) {
                j |= showExtras != 0 ? 128L : 64L;
            }
            if ((j & 3L) != 0L) {
                j |= highestSecurity ? 40L : 20L;
            }
            if ((j & 3L) != 0L) {
                j |= showRate != 0 ? 131072L : 65536L;
            }
            if ((j & 3L) != 0L) {
                j |= hasDetails ? 2560L : 1280L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. detailsVisibility is reversed, hiding the
            // header and detail rows when highestSecurity is true. channelWidthVisibility is the
            // reverse of bandVisibility, so channelWidthValue shows exactly when the band and
            // channel rows are gone.
            modeVisibility = showMode != 0 ? 0 : 8;
            extrasVisibility = showExtras != 0 ? 0 : 8;
            detailsVisibility = highestSecurity ? 8 : 0;
            rateVisibility = showRate != 0 ? 0 : 8;
            bandVisibility = hasDetails ? 0 : 8;
            channelWidthVisibility = hasDetails ? 8 : 0;
        } else {
            ssid = null;
            modeText = null;
            rateText = null;
            password = null;
            header = null;
            bssidText = null;
            macText = null;
            channelText = null;
            band = null;
            bssid = null;
            gateway = null;
            channelWidth = null;
            rowTwoLabel = null;
            rowOneLabel = null;
            eapMethod = null;
            firmware = null;
            linkSpeed = null;
            uptime = null;
            dnsServer = null;
            hostname = null;
            wpsState = null;
            encryption = null;
            keyText = null;
            networkKey = null;
            labeledTwoValue = null;
            serialNumber = null;
            macRowText = null;
            phyMode = null;
            labeledOneValue = null;
            serial = null;
            rateVisibility = 0;
            bandVisibility = 0;
            modeVisibility = 0;
            detailsVisibility = 0;
            highestSecurity = false;
            extrasVisibility = 0;
            channelWidthVisibility = 0;
        }
        boolean roamingHidden;
        // Bit 4 is set above only when highestSecurity is false, so secured is read only then;
        // when highestSecurity is true, roaming is hidden regardless.
        if ((j & 4L) != 0L && detailModel != null) {
            roamingHidden = detailModel.details.secured;
        } else {
            roamingHidden = false;
        }
        long detailFlags = j & 3L;
        int roamingVisibility;
        // The roaming row is hidden when either secured or highestSecurity is true; for example
        // secured false with highestSecurity true still gives 8.
        if (detailFlags != 0L) {
            if (highestSecurity) {
                roamingHidden = true;
            }
            j = detailFlags != 0L ? j | (roamingHidden ? 32768L : 16384L) : j;
            roamingVisibility = roamingHidden ? 8 : 0;
        } else {
            roamingVisibility = 0;
        }
        // Every view write sits behind this check, so a pass with no dirty model bit changes
        // nothing on screen.
        if ((j & 3L) != 0L) {
            TextBindingAdapters.setText(headerText, header);
            headerText.setVisibility(detailsVisibility);
            bandValue.setVisibility(bandVisibility);
            bandValue.setValueText(band);
            channelValue.setVisibility(bandVisibility);
            channelValue.setValueText(channelText);
            modeValue.setVisibility(modeVisibility);
            modeValue.setValueText(modeText);
            rateValue.setVisibility(rateVisibility);
            rateValue.setValueText(rateText);
            macValue.setValueText(macText);
            labelTitle.setVisibility(detailsVisibility);
            ssidValue.setVisibility(detailsVisibility);
            ssidValue.setValueText(ssid);
            ipValue.setVisibility(detailsVisibility);
            ipValue.setValueText(ipAddress);
            passwordValue.setVisibility(detailsVisibility);
            passwordValue.setValueText(password);
            separatorHeader.setVisibility(detailsVisibility);
            bssidValue.setVisibility(detailsVisibility);
            bssidValue.setValueText(bssidText);
            networkKeyValue.setVisibility(detailsVisibility);
            networkKeyValue.setValueText(keyText);
            encryptionValue.setVisibility(detailsVisibility);
            encryptionValue.setValueText(encryption);
            wpsValue.setVisibility(detailsVisibility);
            wpsValue.setValueText(wpsState);
            sectionHeader.setVisibility(detailsVisibility);
            hostnameValue.setVisibility(detailsVisibility);
            hostnameValue.setValueText(hostname);
            gatewayValue.setVisibility(detailsVisibility);
            gatewayValue.setValueText(serial);
            dnsValue.setVisibility(detailsVisibility);
            dnsValue.setValueText(dnsServer);
            sectionHeader2.setVisibility(detailsVisibility);
            uptimeValue.setVisibility(detailsVisibility);
            uptimeValue.setValueText(uptime);
            linkSpeedValue.setVisibility(detailsVisibility);
            linkSpeedValue.setValueText(linkSpeed);
            firmwareValue.setVisibility(detailsVisibility);
            firmwareValue.setValueText(firmware);
            serialValue.setVisibility(detailsVisibility);
            serialValue.setValueText(serialNumber);
            countryValue.setVisibility(detailsVisibility);
            countryValue.setValueText(eapMethod);
            extraContainer.setVisibility(extrasVisibility);
            // The two labeled rows get both a label and a value here, but no visibility of their
            // own.
            labeledRowOne.setLabelText(rowOneLabel);
            labeledRowOne.setValueText(labeledOneValue);
            labeledRowTwo.setLabelText(rowTwoLabel);
            labeledRowTwo.setValueText(labeledTwoValue);
            // macValue, txValue, rxValue and phyValue keep whatever visibility they already have;
            // only their texts are updated.
            macRowValue.setVisibility(detailsVisibility);
            macRowValue.setValueText(macRowText);
            txValue.setValueText(channelWidth);
            rxValue.setValueText(networkKey);
            roamingValue.setVisibility(roamingVisibility);
            roamingValue.setValueText(gateway);
            phyValue.setValueText(phyMode);
            channelWidthValue.setVisibility(channelWidthVisibility);
            channelWidthValue.setValueText(bssid);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return this.onChangeDetail((DetailModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the model dirty by setting bit 1; any other id is ignored and returns
     * false. No rebind is requested from here.
     */
    private boolean onChangeDetail(DetailModel detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
