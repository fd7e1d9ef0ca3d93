package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.indicator.CirclePageIndicator;

/** View binding of layout/activity_intro, bound by IntroActivity.onCreate. */
public final class IntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CirclePageIndicator indicator;
    public final AvmButton finishButton;
    public final AvmButton nextButton;
    public final ViewPager pager;
    public final AvmButton previousButton;

    public IntroBinding(ConstraintLayout rootView, CirclePageIndicator indicator, AvmButton finishButton, AvmButton nextButton,
                        ViewPager pager, AvmButton previousButton) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.finishButton = finishButton;
        this.nextButton = nextButton;
        this.pager = pager;
        this.previousButton = previousButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
