package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.AvmViewPager;
import de.zalriza.android.adc.molecules.indicator.CirclePageIndicator;

import java.util.List;

/**
 * Paged intro screen. Subclasses fill the adapter in setupAdapter. binding and introAdapter are
 * set in onCreate, and any use before that fails through throwUninitialized.
 */
public abstract class IntroActivity extends BaseActivity implements BasePager.OnPageChangeListener {
    public IntroBinding binding;
    public IntroPagerAdapter introAdapter;

    @Override
    public final void onPageSelected(int i) {
        // The newly shown page is told first, then the buttons are updated.
        IntroPageFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onShown();
        }
        boolean z2 = false;
        // isFirst for index 0, isLast for the final index. Example: with 4 pages, selecting 3
        // hides next and shows previous and finish. With one page, index 0 is both first and last.
        boolean z = i == 0;
        IntroPagerAdapter adapter = this.introAdapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitialized("introAdapter");
            throw null;
        }
        if (i == adapter.pages.size() - 1) {
            z2 = true;
        }
        updateButtons(z, z2);
    }

    public final IntroPageFragment getCurrentFragment() {
        androidx.fragment.app.j fragmentManager = R();
        IntroBinding viewBinding = this.binding;
        if (viewBinding != null) {
            // The tag is built from the same ID used to find the pager in onCreate plus the
            // current position. It must match the tag given to the page fragment. Returns null
            // while that fragment is not yet attached.
            return (IntroPageFragment) fragmentManager.E("android:switcher:2131362325:" + ((AvmViewPager) viewBinding.pager).getCurrentItem());
        }
        KotlinIntrinsics.throwUninitialized("binding");
        throw null;
    }

    public final void updateButtons(boolean isFirst, boolean isLast) {
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Hidden buttons keep their layout space.
        // previous is hidden on the first page. next is hidden and finish is shown on the last
        // page.
        IntroBinding viewBinding = this.binding;
        if (viewBinding == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        ((AvmButton) viewBinding.previousButton).setVisibility(isFirst ? 4 : 0);
        IntroBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        ((AvmButton) viewBinding2.nextButton).setVisibility(isLast ? 4 : 0);
        IntroBinding viewBinding3 = this.binding;
        if (viewBinding3 != null) {
            ((AvmButton) viewBinding3.finishButton).setVisibility(isLast ? 0 : 4);
        } else {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
    }

    public void onClickFinished(View v) {
        finish();
    }

    public void onClickNext(View v) {
        IntroBinding viewBinding = this.binding;
        if (viewBinding != null) {
            AvmViewPager avmViewPager = (AvmViewPager) viewBinding.pager;
            int currentItem = avmViewPager.getCurrentItem() + 1;
            // populatePending is cleared before the page change is requested. onClickPrevious does
            // the same.
            avmViewPager.populatePending = false;
            avmViewPager.setCurrentItemInternal(currentItem, 0, true, false);
            return;
        }
        KotlinIntrinsics.throwUninitialized("binding");
        throw null;
    }

    public void onClickPrevious(View v) {
        IntroBinding viewBinding = this.binding;
        if (viewBinding != null) {
            AvmViewPager avmViewPager = (AvmViewPager) viewBinding.pager;
            int currentItem = avmViewPager.getCurrentItem() - 1;
            avmViewPager.populatePending = false;
            avmViewPager.setCurrentItemInternal(currentItem, 0, true, false);
            return;
        }
        KotlinIntrinsics.throwUninitialized("binding");
        throw null;
    }

    public void onClickSkip(View v) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge bar styling is applied before super.onCreate.
        SystemBarMode statusBarMode = new SystemBarMode((byte) 6);
        BarStyle barStyle = new BarStyle(0, 0, 0, statusBarMode);
        int lightScrim = EdgeToEdgeHelper.lightScrim;
        int darkScrim = EdgeToEdgeHelper.darkScrim;
        statusBarMode = new SystemBarMode((byte) 6);
        EdgeToEdgeHelper.apply(this, barStyle, new BarStyle(lightScrim, darkScrim, 0, statusBarMode));
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(1);
        // Inflated with no parent and not attached. setContentView attaches it below.
        View viewInflate = getLayoutInflater().inflate(2131558430, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // i always holds the ID being looked up. The first view that is missing stops the chain,
        // and the error below names that view.
        int i = 2131362311;
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) StringUtils2.findChild(2131362311, viewInflate);
        if (circlePageIndicator != null) {
            i = 2131362321;
            AvmButton avmButton = (AvmButton) StringUtils2.findChild(2131362321, viewInflate);
            if (avmButton != null) {
                i = 2131362324;
                AvmButton avmButton2 = (AvmButton) StringUtils2.findChild(2131362324, viewInflate);
                if (avmButton2 != null) {
                    i = 2131362325;
                    AvmViewPager avmViewPager = (AvmViewPager) StringUtils2.findChild(2131362325, viewInflate);
                    if (avmViewPager != null) {
                        i = 2131362326;
                        AvmButton avmButton3 = (AvmButton) StringUtils2.findChild(2131362326, viewInflate);
                        if (avmButton3 != null) {
                            // binding is assigned only when all five views were found.
                            this.binding = new IntroBinding(constraintLayout, circlePageIndicator, avmButton, avmButton2, avmViewPager, avmButton3);
                            setContentView(constraintLayout);
                            // The off-screen page limit is set before the adapter is attached.
                            IntroBinding viewBinding = this.binding;
                            if (viewBinding == null) {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            ((AvmViewPager) viewBinding.pager).setOffscreenPageLimit(3);
                            // setupAdapter runs before setAdapter, so the subclass fills the pages
                            // before the pager first reads the adapter.
                            setupAdapter(this.introAdapter = new IntroPagerAdapter(this, R()));
                            IntroBinding viewBinding2 = this.binding;
                            if (viewBinding2 == null) {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            AvmViewPager pager = (AvmViewPager) viewBinding2.pager;
                            IntroPagerAdapter adapter = this.introAdapter;
                            if (adapter == null) {
                                KotlinIntrinsics.throwUninitialized("introAdapter");
                                throw null;
                            }
                            pager.setAdapter(adapter);
                            IntroBinding viewBinding3 = this.binding;
                            if (viewBinding3 == null) {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            AccessibilityHelper.applyToPager(29, (AvmViewPager) viewBinding3.pager);
                            // The indicator is bound to the pager. It is also where this activity
                            // registers as page-change listener, so onPageSelected is reached
                            // through the indicator.
                            IntroBinding viewBinding4 = this.binding;
                            if (viewBinding4 == null) {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            ((CirclePageIndicator) viewBinding4.indicator).setViewPager((AvmViewPager) viewBinding4.pager);
                            IntroBinding viewBinding5 = this.binding;
                            if (viewBinding5 == null) {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            ((CirclePageIndicator) viewBinding5.indicator).setOnPageChangeListener(this);
                            IntroBinding viewBinding6 = this.binding;
                            if (viewBinding6 == null) {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            for (AvmButton avmButton4 : (List<AvmButton>) VisibilityUtils.listOf(new AvmButton[]{(AvmButton) viewBinding6.previousButton, (AvmButton) viewBinding6.nextButton, (AvmButton) viewBinding6.finishButton})) {
                                // Throws NullPointerException if a button is null.
                                avmButton4.getClass();
                                AccessibilityHelper.applyToView(18, avmButton4);
                            }
                            // Initial state is the first page: previous hidden, next shown, finish
                            // hidden.
                            updateButtons(true, false);
                            IntroBinding viewBinding7 = this.binding;
                            if (viewBinding7 == null) {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            ((AvmButton) viewBinding7.finishButton).setOnClickListener(new FinishClickListener(this, (byte) 1));
                            IntroBinding viewBinding8 = this.binding;
                            if (viewBinding8 == null) {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            ((AvmButton) viewBinding8.nextButton).setOnClickListener(new NextClickListener(this, (byte) 1));
                            IntroBinding viewBinding9 = this.binding;
                            if (viewBinding9 != null) {
                                ((AvmButton) viewBinding9.previousButton).setOnClickListener(new PreviousClickListener(this, (byte) 2));
                                return;
                            } else {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. binding stays unset.
        Registry2.fail("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns null while no page fragment is attached, and the flag is then not set.
        IntroPageFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.resumed = true;
        }
    }

    public abstract void setupAdapter(IntroPagerAdapter adapter);

    /**
     * Scroll callbacks are not needed here. Only page selection drives the buttons.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
    }
}
