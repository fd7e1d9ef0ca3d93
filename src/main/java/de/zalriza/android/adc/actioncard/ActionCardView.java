package de.zalriza.android.adc.actioncard;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

/** The design system's action card, the card of the timeline's app and box-migration entries. */
public class ActionCardView extends MaterialCardView {
    public ActionCardView(Context context) {
        super(context);
    }

    public ActionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
