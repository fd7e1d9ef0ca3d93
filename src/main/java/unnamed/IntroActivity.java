/*
 * An abstract intro screen that shows pages in a ViewPager with previous, next and finish buttons.
 * onCreate inflates the layout and binds five views by id, failing with the name of the first view
 * it cannot find. It creates the adapter, lets the subclass fill it through setupAdapter, and then
 * attaches it to the pager. The page indicator is tied to the pager and gets this activity as its
 * page-change listener. When a page is selected, its fragment is notified and the button
 * visibility is updated. The finish and skip handlers close the activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.indicator.CirclePageIndicator;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class IntroActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Null until onCreate builds it. Every use checks for that and throws an
     * uninitialized-property exception, so no method may run before onCreate.
     */
    public IntroBinding binding;
    /**
     * Created in onCreate and handed to setupAdapter before the pager receives it. onPageSelected
     * reads its item count to find the last page.
     */
    public IntroAdapter introAdapter;

    @Override
    public final void onPageSelected(int i) {
        // May be null if no fragment with the current page's tag exists yet.
        IntroPageFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onShown();
        }
        boolean z2 = false;
        // Example: with three items, page 0 is first and page 2 is last. With a single item, page
        // 0 is both, so previous and next are hidden and finish is shown.
        boolean z = i == 0;
        IntroAdapter adapter = this.introAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("introAdapter");
            throw null;
        }
        if (i == adapter.items.size() - 1) {
            z2 = true;
        }
        updateButtons(z, z2);
    }

    public final IntroPageFragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        IntroBinding viewBinding = this.binding;
        if (viewBinding != null) {
            // The tag is a fixed prefix, the same id onCreate uses to find the pager, and the
            // current position. A fragment of another type under that tag would throw
            // ClassCastException.
            return (IntroPageFragment) fragmentManager.findFragmentByTag("android:switcher:2131362325:" + viewBinding.pager.getCurrentItem());
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void updateButtons(boolean isFirst, boolean isLast) {
        IntroBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden button keeps its layout space and
        // the row does not shift.
        viewBinding.previousButton.setVisibility(isFirst ? 4 : 0);
        IntroBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Next and finish swap places on the last page: exactly one of them is visible.
        viewBinding2.nextButton.setVisibility(isLast ? 4 : 0);
        IntroBinding viewBinding3 = this.binding;
        if (viewBinding3 != null) {
            viewBinding3.finishButton.setVisibility(isLast ? 0 : 4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public void onClickFinished(View v) {
        finish();
    }

    public void onClickNext(View v) {
        IntroBinding viewBinding = this.binding;
        if (viewBinding != null) {
            ViewPager avmViewPager = viewBinding.pager;
            // There is no bounds check here. The handler relies on the button being hidden on the
            // last page.
            int currentItem = avmViewPager.getCurrentItem() + 1;
            // A smooth scroll to the neighbouring page. onClickPrevious does the same.
            avmViewPager.setCurrentItem(currentItem, true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void onClickPrevious(View v) {
        IntroBinding viewBinding = this.binding;
        if (viewBinding != null) {
            ViewPager avmViewPager = viewBinding.pager;
            // There is no bounds check here. The handler relies on the button being hidden on the
            // first page.
            int currentItem = avmViewPager.getCurrentItem() - 1;
            avmViewPager.setCurrentItem(currentItem, true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void onClickSkip(View v) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge bar styling is applied before super.onCreate: a transparent status bar and
        // the default scrim behind the navigation bar.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE. Android requires it to be requested before
        // setContentView, which is why it comes first.
        requestWindowFeature(1);
        // Inflated without a parent. The root must be a ConstraintLayout, or the cast below
        // throws.
        View viewInflate = getLayoutInflater().inflate(2131558430, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // i holds the id being looked up at each step, so the exception at the end names the first
        // missing view.
        int i = 2131362311;
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(viewInflate, 2131362311);
        if (circlePageIndicator != null) {
            i = 2131362321;
            AvmButton avmButton = (AvmButton) ViewBindings.findChildViewById(viewInflate, 2131362321);
            if (avmButton != null) {
                i = 2131362324;
                AvmButton avmButton2 = (AvmButton) ViewBindings.findChildViewById(viewInflate, 2131362324);
                if (avmButton2 != null) {
                    i = 2131362325;
                    ViewPager avmViewPager = (ViewPager) ViewBindings.findChildViewById(viewInflate, 2131362325);
                    if (avmViewPager != null) {
                        i = 2131362326;
                        AvmButton avmButton3 = (AvmButton) ViewBindings.findChildViewById(viewInflate, 2131362326);
                        if (avmButton3 != null) {
                            this.binding = new IntroBinding(constraintLayout, circlePageIndicator, avmButton, avmButton2, avmViewPager, avmButton3);
                            setContentView(constraintLayout);
                            IntroBinding viewBinding = this.binding;
                            if (viewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The pager keeps up to three pages on each side of the current one
                            // alive.
                            viewBinding.pager.setOffscreenPageLimit(3);
                            // The field is set first, so setupAdapter and later code see the same
                            // adapter. Filling happens before setAdapter, so the pager gets a
                            // populated adapter.
                            setupAdapter(this.introAdapter = new IntroAdapter(this, getSupportFragmentManager()));
                            IntroBinding viewBinding2 = this.binding;
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewPager pager = viewBinding2.pager;
                            IntroAdapter adapter = this.introAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("introAdapter");
                                throw null;
                            }
                            pager.setAdapter(adapter);
                            IntroBinding viewBinding3 = this.binding;
                            if (viewBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AccessibilityHelper.applyToPager(29, viewBinding3.pager);
                            IntroBinding viewBinding4 = this.binding;
                            if (viewBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The indicator follows the pager. The listener is registered on the
                            // indicator, not directly on the pager.
                            viewBinding4.indicator.setViewPager(viewBinding4.pager);
                            IntroBinding viewBinding5 = this.binding;
                            if (viewBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            viewBinding5.indicator.setOnPageChangeListener(this);
                            IntroBinding viewBinding6 = this.binding;
                            if (viewBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The same accessibility setting goes to all three navigation buttons.
                            for (AvmButton avmButton4 : Arrays.asList(new AvmButton[]{viewBinding6.previousButton, viewBinding6.nextButton, viewBinding6.finishButton})) {
                                avmButton4.getClass();
                                AccessibilityHelper.applyToView(18, avmButton4);
                            }
                            // Starts in the first-page state: previous hidden, next shown, finish
                            // hidden.
                            updateButtons(true, false);
                            IntroBinding viewBinding7 = this.binding;
                            if (viewBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // No skip listener is set here; the finish, next and previous buttons
                            // are the ones wired.
                            viewBinding7.finishButton.setOnClickListener(this::onClickFinished);
                            IntroBinding viewBinding8 = this.binding;
                            if (viewBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            viewBinding8.nextButton.setOnClickListener(this::onClickNext);
                            IntroBinding viewBinding9 = this.binding;
                            if (viewBinding9 != null) {
                                viewBinding9.previousButton.setOnClickListener(this::onClickPrevious);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null. The message uses the resource name of
        // the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntroPageFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            // Only sets the fragment's flag. When no fragment is found, nothing is recorded.
            currentFragment.resumed = true;
        }
    }

    /**
     * Called once from onCreate with the newly created adapter, before the pager receives it.
     * Implementations supply the pages.
     */
    public abstract void setupAdapter(IntroAdapter adapter);

    /**
     * Intentionally empty; only page selection matters to this screen.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
