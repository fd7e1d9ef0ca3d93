/*
 * Keeps references to the child views of one item layout: a card, icons, many text fields and a
 * WifiSignalStrengthView chart. Each is a final field set once by the constructor. Subclasses
 * implement bind to fill them from a Presenter. The super call passes the binding component, the
 * root view and the value 1 to ViewHolderBase.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;

public abstract class WifiSignalViewHolder extends ViewHolderBase {
    public final TextView channelText;
    public final CardView cardView;
    public final TextView countText;
    public final TextView detailText;
    public final ImageView iconView;
    public final TextView ipText;
    public final TextView macText;
    public final TextView modeText;
    /**
     * The only mutable field; the constructor leaves it null.
     */
    public Presenter presenter;
    public final WifiSignalStrengthView signalChart;
    public final TextView signalText;
    public final TextView ssidText;
    public final ImageView statusIcon;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final ImageView bandIcon;
    public final TextView rssiText;
    public final TextView speedText;
    public final TextView securityText;

    public abstract void bind(Presenter presenter);

    /**
     * Arguments are not in field order: imageView2 becomes bandIcon, imageView3 becomes
     * statusIcon, textView to textView13 fill titleText through signalText, and textView14, after
     * the chart, fills detailText. Most arguments share the type TextView, so a swapped one still
     * compiles.
     */
    public WifiSignalViewHolder(BindingComponent bindingComponent, View view, ImageView imageView, CardView cardView, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, WifiSignalStrengthView wifiSignalStrengthView, TextView textView14) {
        super(bindingComponent, view, 1);
        this.iconView = imageView;
        this.cardView = cardView;
        this.bandIcon = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.statusIcon = imageView3;
        this.ssidText = textView3;
        this.macText = textView4;
        this.ipText = textView5;
        this.channelText = textView6;
        this.rssiText = textView7;
        this.speedText = textView8;
        this.securityText = textView9;
        this.modeText = textView10;
        this.timeText = textView11;
        this.countText = textView12;
        this.signalText = textView13;
        this.signalChart = wifiSignalStrengthView;
        this.detailText = textView14;
    }
}
