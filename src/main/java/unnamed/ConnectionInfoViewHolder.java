/*
 * Fills a connection-details view from a WifiState and the channel list held by a shared model.
 * bindViews must run first: it caches every TextView, and clearViews and bind throw an
 * uninitialized-property error on any field still null. While connected, bind shows the standard,
 * device name, security, up to three links and link speed; otherwise it calls clearViews. Rows are
 * hidden by setting their value and label views to GONE when the text is empty, so a missing
 * standard or link takes no space.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import de.zalriza.android.wlanapp.utils.WifiState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionInfoViewHolder {
    /**
     * Root view; every lookup and every string resource goes through its Context.
     */
    public final View itemView;
    /**
     * Supplies the link list through getItems, which may return null.
     */
    public final ConfigurableItem model;

    /**
     * All TextView fields stay null until bindViews runs.
     */
    public TextView standardView;
    public TextView standardLabelView;
    public TextView multilinkView;
    public TextView multilinkLabelView;
    public TextView encryptionView;
    public TextView connectionLink1View;
    public TextView connectionLink1LabelView;
    public TextView connectionLink2View;
    public TextView connectionLink2LabelView;
    public TextView connectionLink3View;
    public TextView connectionLink3LabelView;
    public TextView throughputView;

    public ConnectionInfoViewHolder(View itemView, ConfigurableItem model) {
        this.itemView = itemView;
        this.model = model;
    }

    /**
     * Static, so the holder is passed in explicitly; the format argument is always index + 1. For
     * example, index 1 of 3 picks the second resource with 2. Index 0 with size 0 also picks the
     * numbered resource, since size is not 1.
     */
    public static final String formatConnectionLabel(ConnectionInfoViewHolder connectionInfoViewHolder, int index, int size) {
        // a single link gets the label without a number
        int labelStringRes = index == 0 && size == 1 ? 2131887094 : 2131887095;
        String string = connectionInfoViewHolder.itemView.getContext().getString(labelStringRes, index + 1);
        return string;
    }

    public static void setTextOrHide(String string, TextView labelView, TextView valueView) {
        // Visibility is 8 (GONE) for empty text and 0 (VISIBLE) otherwise. The label's text is
        // left unchanged, and a null string throws NullPointerException.
        int visibility = string.length() == 0 ? 8 : 0;
        // The text is set even when hidden, so the value view never keeps stale text.
        valueView.setText(string);
        labelView.setVisibility(visibility);
        valueView.setVisibility(visibility);
    }

    public final void bindViews() {
        // Each lookup casts to TextView, so a view of another type throws ClassCastException. A
        // missing id stores null, which fails later on first access.
        View view = this.itemView.findViewById(2131362911);
        this.standardView = (TextView) view;
        view = this.itemView.findViewById(2131362912);
        this.standardLabelView = (TextView) view;
        view = this.itemView.findViewById(2131362904);
        this.multilinkView = (TextView) view;
        view = this.itemView.findViewById(2131362905);
        this.multilinkLabelView = (TextView) view;
        view = this.itemView.findViewById(2131362898);
        this.encryptionView = (TextView) view;
        view = this.itemView.findViewById(2131362888);
        this.connectionLink1View = (TextView) view;
        view = this.itemView.findViewById(2131362889);
        this.connectionLink1LabelView = (TextView) view;
        view = this.itemView.findViewById(2131362890);
        this.connectionLink2View = (TextView) view;
        view = this.itemView.findViewById(2131362891);
        this.connectionLink2LabelView = (TextView) view;
        view = this.itemView.findViewById(2131362892);
        this.connectionLink3View = (TextView) view;
        view = this.itemView.findViewById(2131362893);
        this.connectionLink3LabelView = (TextView) view;
        view = this.itemView.findViewById(2131362914);
        this.throughputView = (TextView) view;
    }

    public final String describeConnection(ChannelInfo2 channelInfo) {
        if (channelInfo == null) {
            // Empty text lets setTextOrHide hide a link row that has no channel.
            return "";
        } else {
            View view = this.itemView;
            Context context = view.getContext();
            int bandStringRes;
            // 5 GHz and 6 GHz have their own resources; every other band falls to the default one.
            switch (channelInfo.band) {
                case FREQUENCY_BAND_5GHZ:
                    bandStringRes = 2131886754;
                    break;
                case FREQUENCY_BAND_6GHZ:
                    bandStringRes = 2131886756;
                    break;
                default:
                    bandStringRes = 2131886752;
            }
            String frequency = context.getString(bandStringRes);

            // The channel number is passed as text into the channel format resource.
            String channel = view.getContext().getString(2131886326, String.valueOf(channelInfo.channel));
            StringBuilder builder = new StringBuilder();
            builder.append(frequency);
            builder.append(" | ");
            builder.append(channel);
            // For example, band text B and channel text C yield "B | C".
            return builder.toString();
        }
    }

    /**
     * Resets to the disconnected state. Standard and multilink are emptied and hidden. Encryption,
     * link 1 and throughput are emptied but keep their visibility. Link 1's label returns to the
     * unnumbered text, and links 2 and 3 are hidden.
     */
    public final void clearViews() {
        TextView textView = this.standardView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("standard");
            throw null;
        }

        textView.setText((CharSequence) "");
        textView = this.standardView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("standard");
            throw null;
        }

        textView.setVisibility(8);
        View view = this.standardLabelView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("standardLabel");
            throw null;
        }

        view.setVisibility(8);
        textView = this.multilinkView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multilink");
            throw null;
        }

        textView.setText((CharSequence) "");
        textView = this.multilinkView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multilink");
            throw null;
        }

        textView.setVisibility(8);
        view = this.multilinkLabelView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multilinkLabel");
            throw null;
        }

        view.setVisibility(8);
        textView = this.encryptionView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encryption");
            throw null;
        }

        textView.setText((CharSequence) "");
        textView = this.connectionLink1View;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionLink1");
            throw null;
        }

        textView.setText((CharSequence) "");
        textView = this.connectionLink1LabelView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionLink1Label");
            throw null;
        }

        // This is the same resource formatConnectionLabel picks for a lone link, here used without
        // a format argument.
        textView.setText((CharSequence) itemView.getContext().getString(2131887094));
        textView = this.connectionLink2View;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionLink2");
            throw null;
        }

        // Only visibility changes for links 2 and 3; their old text stays until bind replaces it.
        textView.setVisibility(8);
        textView = this.connectionLink2LabelView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionLink2Label");
            throw null;
        }

        textView.setVisibility(8);
        textView = this.connectionLink3View;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionLink3");
            throw null;
        }

        textView.setVisibility(8);
        textView = this.connectionLink3LabelView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionLink3Label");
            throw null;
        }

        textView.setVisibility(8);
        textView = this.encryptionView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encryption");
            throw null;
        }

        textView.setText((CharSequence) "");
        textView = this.throughputView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("throughput");
            throw null;
        }

        textView.setText((CharSequence) "");
    }

    public final void bind(WifiState wifiState) {
        // A disconnected state resets every row, and no other field of wifiState is read.
        if (!wifiState.isConnected) {
            this.clearViews();
        } else {

            String wifiStandard = wifiState.wifiStandard;

            TextView standardLabel = this.standardLabelView;
            if (standardLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("standardLabel");
                throw null;
            }

            TextView textView = this.standardView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("standard");
                throw null;
            }

            // The standard row hides itself when wifiStandard is empty.
            setTextOrHide(wifiStandard, standardLabel, textView);
            String deviceName = wifiState.deviceName;
            TextView multilinkLabel = this.multilinkLabelView;
            if (multilinkLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("multilinkLabel");
                throw null;
            }

            textView = this.multilinkView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("multilink");
                throw null;
            }

            // The device name is shown in the multilink row.
            setTextOrHide(deviceName, multilinkLabel, textView);

            textView = this.encryptionView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encryption");
                throw null;
            }

            // Security text is set directly, so this row's visibility is never changed.
            textView.setText((CharSequence) wifiState.security);

            List items = this.model.getItems();
            int result;
            if (items != null) {
                // result is the full item count and is used for the labels even when it exceeds
                // the three rows shown. A null list counts as 0.
                result = items.size();
            } else {
                result = 0;
            }

            // getOrNull yields null past the list end, so a short list leaves the later channels
            // null. Each element must be a ChannelInfo2.
            ChannelInfo2 channel1 = items != null ? (ChannelInfo2) CollectionsKt.getOrNull(items, 0) : null;
            ChannelInfo2 channel2 = items != null ? (ChannelInfo2) CollectionsKt.getOrNull(items, 1) : null;
            ChannelInfo2 channel3 = items != null ? (ChannelInfo2) CollectionsKt.getOrNull(items, 2) : null;

            textView = this.connectionLink1LabelView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectionLink1Label");
                throw null;
            }

            // Label 1 is set on every pass. For example, one item gives the unnumbered label, and
            // two items give the numbered label with 1.
            textView.setText((CharSequence) formatConnectionLabel(this, 0, result));
            textView = this.connectionLink1View;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectionLink1");
                throw null;
            }

            // bind never changes link 1's visibility; without a first channel the row shows empty
            // text.
            textView.setText((CharSequence) this.describeConnection(channel1));
            // Labels 2 and 3 are rewritten only when their channel exists; otherwise setTextOrHide
            // below hides the row together with its old label.
            if (channel2 != null) {
                textView = this.connectionLink2LabelView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionLink2Label");
                    throw null;
                }

                textView.setText((CharSequence) formatConnectionLabel(this, 1, result));
            }

            if (channel3 != null) {
                textView = this.connectionLink3LabelView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionLink3Label");
                    throw null;
                }

                textView.setText((CharSequence) formatConnectionLabel(this, 2, result));
            }

            String conenctionInfo2 = this.describeConnection(channel2);
            textView = this.connectionLink2LabelView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectionLink2Label");
                throw null;
            }

            TextView valueView = this.connectionLink2View;
            if (valueView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectionLink2");
                throw null;
            }

            // Rows hidden by clearViews become visible again here when a channel is present.
            setTextOrHide(conenctionInfo2, textView, valueView);
            String conenctionInfo3 = this.describeConnection(channel3);
            textView = this.connectionLink3LabelView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectionLink3Label");
                throw null;
            }

            valueView = this.connectionLink3View;
            if (valueView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectionLink3");
                throw null;
            }

            setTextOrHide(conenctionInfo3, textView, valueView);
            textView = this.throughputView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("throughput");
                throw null;
            }

            // Link speed text is set directly, like security.
            textView.setText((CharSequence) wifiState.linkSpeedText);
        }

    }
}
