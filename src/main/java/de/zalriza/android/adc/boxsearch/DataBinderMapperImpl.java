/*
 * Turns the root view of one of three layouts, box_list_item, box_login_fragment or
 * box_search_error_fragment, into a ViewHolderBase binding, and names fourteen child factories
 * through getChildren. createViewHolder looks the layout id up in layoutIdToViewType, requires a
 * tagged root and lets the exact tag string pick the binding class, with separate classes for the
 * layout-land and layout variants of the two fragments. Every successful branch runs the same
 * steps in the same order: mapBindings fills a slot array, the binding is built from fixed slots,
 * dirtyFlags is set, view tags are cleared, the binding is stored on the root and invalidateAll
 * runs last.
 */
package de.zalriza.android.adc.boxsearch;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.zalriza.android.adc.hintcard.HintCardView;
import de.zalriza.android.adc.molecules.AvmButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFormBinding;
import unnamed.BindingComponent;
import unnamed.ErrorLog;
import unnamed.LandscapeLoginFragmentBinding;
import unnamed.LandscapeSearchErrorFragmentBinding;
import unnamed.LoginFormBinding;
import unnamed.Messages;
import unnamed.SearchErrorFragmentBinding;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;
import unnamed.WifiItemBinding;

/**
 * Built on ViewHolderFactory instead of DataBinderMapper, so getChildren and the two create
 * methods take the place of the collectDependencies and getDataBinder methods that the other
 * mappers use.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

    /**
     * The three view types start at 1 because SparseIntArray.get returns 0 for a key it lacks, and
     * 0 must mean a layout this factory does not own.
     */
    private static final int LAYOUT_BOXLISTITEM = 1;
    private static final int LAYOUT_BOXLOGINFRAGMENT = 2;
    private static final int LAYOUT_BOXSEARCHERRORFRAGMENT = 3;

    /**
     * Filled once by the static block at class load with exactly three entries, so every lookup
     * after that sees the full table.
     */
    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(3);
    static {
        layoutIdToViewType.put(R.layout.box_list_item, LAYOUT_BOXLISTITEM);
        layoutIdToViewType.put(R.layout.box_login_fragment, LAYOUT_BOXLOGINFRAGMENT);
        layoutIdToViewType.put(R.layout.box_search_error_fragment, LAYOUT_BOXSEARCHERRORFRAGMENT);
    }

    @Override
    public final List<ViewHolderFactory> getChildren() {
        // Initial capacity 14 matches the fourteen add calls. The list keeps their order, and
        // several children, such as boxlogin, list some of the same modules again as their own
        // children.
        List<ViewHolderFactory> children = new ArrayList<>(14);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.animation.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms_device_icons.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.avm_qr_code_scanner.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.boxlogin.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.boxutils.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.fds_symbols.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.hintcard.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.wizard.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view,
            int layoutId) {
        // Example: an id equal to R.layout.box_login_fragment reads 2, and the tag then picks the
        // landscape or the default login binding; an id not in the table reads 0 and falls through
        // to the final null.
        int localizedLayoutId = layoutIdToViewType.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // The root tag is what chooses the variant, so without it no binding class can be
                // picked; the code reports the failure and returns null.
                Messages.fail("view must have a tag");
                return null;
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BOXLISTITEM: {
                    // Only one tag is valid for the list item, so this case has a single binding
                    // class, WifiItemBinding.
                    if ("layout/box_list_item_0".equals(tag)) {
                        Object ids = WifiItemBinding.viewsWithIds;
                        // The 6 slots are read back by fixed index below, so the slot count and
                        // the indexes must stay in step with the layout's tags and
                        // WifiItemBinding.viewsWithIds; no include array is passed.
                        Object[] boundViews = ViewHolderBase.mapBindings(bindingComponent, view, 6, null,
                                WifiItemBinding.viewsWithIds);
                        RelativeLayout itemLayout = (RelativeLayout) boundViews[1];
                        ImageView icon = (ImageView) boundViews[5];
                        TextView bottomText = (TextView) boundViews[4];
                        TextView middleText = (TextView) boundViews[3];
                        TextView topText = (TextView) boundViews[2];
                        // Arguments are positional, and the three TextView parameters share a
                        // type, so swapping bottomText, middleText and topText would still compile
                        // but bind the wrong views.
                        WifiItemBinding binding = new WifiItemBinding(bindingComponent, view, itemLayout,
                                bottomText, middleText, topText);
                        // -1L has all 64 bits set, so every tracked field starts out dirty before
                        // invalidateAll.
                        binding.dirtyFlags = -1L;
                        // The tags that marked views for mapBindings are cleared on each bound
                        // view once its slot has been read.
                        binding.itemLayout.setTag(null);
                        binding.bottomText.setTag(null);
                        binding.middleText.setTag(null);
                        binding.topText.setTag(null);
                        ((CardView) boundViews[0]).setTag(null);
                        // keep the binding on the root view
                        view.setTag(2131362112, binding);
                        // invalidateAll comes last, after every field is set and the binding is
                        // stored on the root view.
                        binding.invalidateAll();
                        return binding;
                    }
                    // A root tagged with anything but layout/box_list_item_0 is reported together
                    // with the received tag and gets no binding.
                    ErrorLog.report(Messages.concat(tag, "The tag for box_list_item is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_BOXLOGINFRAGMENT: {
                    // The landscape tag is tested first. The two login variants differ in binding
                    // class, slot count (24 against 25) and view indexes, so each needs its own
                    // branch.
                    if ("layout-land/box_login_fragment_0".equals(tag)) {
                        Object includes = LandscapeLoginFragmentBinding.includedLayouts;
                        // Passing includedLayouts lets mapBindings place the included form's
                        // binding in slot 17, which is cast to BaseFormBinding below rather than
                        // to a view.
                        Object[] boundViews = ViewHolderBase.mapBindings(bindingComponent, view, 24,
                                LandscapeLoginFragmentBinding.includedLayouts,
                                LandscapeLoginFragmentBinding.viewsWithIds);
                        ConstraintLayout sideLayout = (ConstraintLayout) boundViews[11];
                        RelativeLayout headerLayout = (RelativeLayout) boundViews[12];
                        ImageView image = (ImageView) boundViews[19];
                        AvmButton startButton = (AvmButton) boundViews[15];
                        AvmButton endButton = (AvmButton) boundViews[16];
                        TextView extraText = (TextView) boundViews[21];
                        TextView labelText = (TextView) boundViews[14];
                        Group buttonGroup = (Group) boundViews[6];
                        AvmButton groupStartButton = (AvmButton) boundViews[7];
                        AvmButton groupEndButton = (AvmButton) boundViews[8];
                        TextView groupText = (TextView) boundViews[4];
                        ConstraintLayout footerLayout = (ConstraintLayout) boundViews[22];
                        TextView descriptionText = (TextView) boundViews[13];
                        AvmButton actionButton = (AvmButton) boundViews[9];
                        TextView statusText = (TextView) boundViews[5];
                        ProgressBar progressBar = (ProgressBar) boundViews[1];
                        ScrollView scrollView = (ScrollView) boundViews[18];
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        TextView titleText = (TextView) boundViews[3];
                        View spacer = (View) boundViews[23];
                        ImageView secondImage = (ImageView) boundViews[20];
                        HintCardView hintCard = (HintCardView) boundViews[10];
                        BaseFormBinding formBinding = (BaseFormBinding) boundViews[17];
                        // The constructor takes its arguments by position in the binding's own
                        // order, which differs from the slot order above; null goes into two
                        // positions for which no view is passed.
                        LandscapeLoginFragmentBinding binding = new LandscapeLoginFragmentBinding(bindingComponent,
                                view, 20, sideLayout, headerLayout, null, startButton, endButton, labelText,
                                buttonGroup, groupStartButton, groupEndButton, groupText, footerLayout,
                                descriptionText, actionButton, statusText, progressBar, rootLayout, titleText, null,
                                hintCard, formBinding);
                        binding.dirtyFlags = -1L;
                        // Sixteen views are cleared through the binding's fields, and slot 2 is
                        // cleared separately below.
                        binding.sideLayout.setTag(null);
                        binding.headerLayout.setTag(null);
                        binding.startButton.setTag(null);
                        binding.endButton.setTag(null);
                        binding.labelText.setTag(null);
                        binding.buttonGroup.setTag(null);
                        binding.groupStartButton.setTag(null);
                        binding.groupEndButton.setTag(null);
                        binding.groupText.setTag(null);
                        binding.descriptionText.setTag(null);
                        binding.actionButton.setTag(null);
                        binding.statusText.setTag(null);
                        binding.progressBar.setTag(null);
                        binding.rootLayout.setTag(null);
                        binding.titleText.setTag(null);
                        binding.hintCard.setTag(null);
                        // The included form binding learns its parent through containingBinding;
                        // the null check covers an include slot that mapBindings left empty.
                        ViewHolderBase included = binding.formBinding;
                        if (included != null) {
                            included.containingBinding = binding;
                        }
                        ((ConstraintLayout) boundViews[2]).setTag(null);
                        // keep the binding on the root view
                        view.setTag(2131362112, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The default-orientation login layout uses 25 slots and different indexes:
                    // rootLayout stays at slot 0 and the form binding stays at 17, while titleText
                    // moves from slot 3 to slot 10.
                    if ("layout/box_login_fragment_0".equals(tag)) {
                        Object includes = LoginFormBinding.includedLayouts;
                        Object[] boundViews = ViewHolderBase.mapBindings(bindingComponent, view, 25,
                                LoginFormBinding.includedLayouts, LoginFormBinding.viewsWithIds);
                        RelativeLayout headerLayout = (RelativeLayout) boundViews[3];
                        ImageView image = (ImageView) boundViews[19];
                        Group headerGroup = (Group) boundViews[2];
                        AvmButton startButton = (AvmButton) boundViews[7];
                        AvmButton endButton = (AvmButton) boundViews[8];
                        TextView extraText = (TextView) boundViews[21];
                        TextView labelText = (TextView) boundViews[5];
                        Group buttonGroup = (Group) boundViews[11];
                        AvmButton groupStartButton = (AvmButton) boundViews[13];
                        AvmButton groupEndButton = (AvmButton) boundViews[14];
                        TextView groupText = (TextView) boundViews[12];
                        ConstraintLayout footerLayout = (ConstraintLayout) boundViews[23];
                        TextView descriptionText = (TextView) boundViews[4];
                        AvmButton actionButton = (AvmButton) boundViews[16];
                        TextView statusText = (TextView) boundViews[15];
                        ProgressBar progressBar = (ProgressBar) boundViews[9];
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        TextView titleText = (TextView) boundViews[10];
                        View spacer = (View) boundViews[24];
                        ImageView secondImage = (ImageView) boundViews[20];
                        Guideline guideline = (Guideline) boundViews[18];
                        Guideline secondGuideline = (Guideline) boundViews[22];
                        TextView headlineText = (TextView) boundViews[1];
                        HintCardView hintCard = (HintCardView) boundViews[6];
                        BaseFormBinding formBinding = (BaseFormBinding) boundViews[17];
                        // This call has the same shape as the landscape one, but the first view
                        // position gets null instead of sideLayout, the two positions that were
                        // null there get headerGroup and headlineText, and the leading number is
                        // 22 instead of 20.
                        LoginFormBinding binding = new LoginFormBinding(bindingComponent, view, 22, null,
                                headerLayout, headerGroup, startButton, endButton, labelText, buttonGroup,
                                groupStartButton, groupEndButton, groupText, footerLayout, descriptionText,
                                actionButton, statusText, progressBar, rootLayout, titleText, headlineText, hintCard,
                                formBinding);
                        binding.dirtyFlags = -1L;
                        binding.headerLayout.setTag(null);
                        binding.headerGroup.setTag(null);
                        binding.startButton.setTag(null);
                        binding.endButton.setTag(null);
                        binding.labelText.setTag(null);
                        binding.buttonGroup.setTag(null);
                        binding.groupStartButton.setTag(null);
                        binding.groupEndButton.setTag(null);
                        binding.groupText.setTag(null);
                        binding.descriptionText.setTag(null);
                        binding.actionButton.setTag(null);
                        binding.statusText.setTag(null);
                        binding.progressBar.setTag(null);
                        binding.rootLayout.setTag(null);
                        binding.titleText.setTag(null);
                        binding.headlineText.setTag(null);
                        binding.hintCard.setTag(null);
                        // Same back-link as in the landscape branch, skipped when slot 17 is null.
                        ViewHolderBase included = binding.formBinding;
                        if (included != null) {
                            included.containingBinding = binding;
                        }
                        // keep the binding on the root view
                        view.setTag(2131362112, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Neither login tag matched, so the mismatch is reported with the received tag
                    // and no binding is returned.
                    ErrorLog.report(Messages.concat(tag, "The tag for box_login_fragment is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_BOXSEARCHERRORFRAGMENT: {
                    // The landscape error layout maps 8 slots with viewsWithIds, and slot 7 holds
                    // a Guideline.
                    if ("layout-land/box_search_error_fragment_0".equals(tag)) {
                        Object ids = LandscapeSearchErrorFragmentBinding.viewsWithIds;
                        Object[] boundViews = ViewHolderBase.mapBindings(bindingComponent, view, 8, null,
                                LandscapeSearchErrorFragmentBinding.viewsWithIds);
                        AvmButton lowerButton = (AvmButton) boundViews[6];
                        AvmButton upperButton = (AvmButton) boundViews[4];
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
                        ImageView errorImage = (ImageView) boundViews[3];
                        TextView messageText = (TextView) boundViews[2];
                        TextView titleText = (TextView) boundViews[1];
                        Guideline guideline = (Guideline) boundViews[7];
                        AvmButton middleButton = (AvmButton) boundViews[5];
                        // Seven views are passed in an order that differs from their slot indexes;
                        // for example, lowerButton from slot 6 goes first.
                        LandscapeSearchErrorFragmentBinding binding = new LandscapeSearchErrorFragmentBinding(
                                bindingComponent, view, lowerButton, upperButton, coordinatorLayout, errorImage,
                                messageText, titleText, middleButton);
                        binding.dirtyFlags = -1L;
                        binding.lowerButton.setTag(null);
                        binding.upperButton.setTag(null);
                        binding.coordinatorLayout.setTag(null);
                        binding.errorImage.setTag(null);
                        binding.messageText.setTag(null);
                        binding.titleText.setTag(null);
                        binding.middleButton.setTag(null);
                        // keep the binding on the root view
                        view.setTag(2131362112, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The default error layout maps 7 slots with neither includes nor
                    // viewsWithIds, and its seven views sit at the same indexes 0 to 6 as in the
                    // landscape branch.
                    if ("layout/box_search_error_fragment_0".equals(tag)) {
                        Object[] boundViews = ViewHolderBase.mapBindings(bindingComponent, view, 7, null, null);
                        AvmButton lowerButton = (AvmButton) boundViews[6];
                        AvmButton upperButton = (AvmButton) boundViews[4];
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
                        ImageView errorImage = (ImageView) boundViews[3];
                        TextView messageText = (TextView) boundViews[2];
                        TextView titleText = (TextView) boundViews[1];
                        AvmButton middleButton = (AvmButton) boundViews[5];
                        // The argument order matches the landscape error binding: lower, upper,
                        // coordinator, image, message, title, middle.
                        SearchErrorFragmentBinding binding = new SearchErrorFragmentBinding(bindingComponent, view,
                                lowerButton, upperButton, coordinatorLayout, errorImage, messageText, titleText,
                                middleButton);
                        binding.dirtyFlags = -1L;
                        binding.lowerButton.setTag(null);
                        binding.upperButton.setTag(null);
                        binding.coordinatorLayout.setTag(null);
                        binding.errorImage.setTag(null);
                        binding.messageText.setTag(null);
                        binding.titleText.setTag(null);
                        binding.middleButton.setTag(null);
                        // keep the binding on the root view
                        view.setTag(2131362112, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // An error-fragment root with any other tag is reported and gets no binding.
                    ErrorLog.report(Messages.concat(tag, "The tag for box_search_error_fragment is invalid. Received: "));
                    return null;
                }
            }
        }
        // Reached for ids missing from the table; each case of the switch returns on every path.
        return null;
    }

    @Override
    public final ViewHolderBase createViewHolders(BindingComponent bindingComponent,
            View[] views, int layoutId) {
        // An empty array returns at once, before views[0] is read.
        if (views.length == 0) {
            return null;
        }
        //Check for a sample tag.
        if (layoutIdToViewType.get(layoutId) > 0) {
            // Only the first view is checked, and the method returns null in every case, so
            // multi-root layouts get no binding from this factory.
            if (views[0].getTag() == null) {
                Messages.fail("view must have a tag");
            }
        }
        return null;
    }
}
