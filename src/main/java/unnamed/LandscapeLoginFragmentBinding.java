/*
 * Keeps a set of login-screen views in step with two view models through a dirty-bit scheme. Both
 * setters and the change handlers reached through p OR one bit each into mDirtyFlags under a lock,
 * and the setters then call e and r. f later takes and clears the whole bit set, recomputes only
 * the values whose bits are set, writes each one to its view under the same mask, and ends by
 * calling g on the included loginForm binding. i and j extend the scheme to that included binding,
 * and the nested click listeners are cached and repointed at the current model on each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import de.zalriza.android.adc.hintcard.HintCardView;
import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.ButtonBindingsKt;

/**
 * Binding of the landscape variant of box_login_fragment (tag layout-land/box_login_fragment_0);
 * LoginFormBinding binds the default variant. Both share FragmentBoxLoginBinding's views.
 */
public final class LandscapeLoginFragmentBinding extends FragmentBoxLoginBinding {

    /**
     * Filled once in the static block below: constructed with 24, then given a single entry for
     * the included box_login_form layout.
     */
    public static final ca6.e sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ca6.e(24);
        // The three arrays are parallel, with one element each here: the name box_login_form, the
        // number 17 and R.layout.box_login_form, all registered under the first argument 2.
        sIncludes.a(2,
                new String[] {"box_login_form"},
                new int[] {17},
                new int[] {R.layout.box_login_form});
        // Maps six view resource ids to the numbers 18 through 23, which continue the numbering
        // after the 17 used for the included form.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayBackgroundBottomEnd, 18);
        sViewsWithIds.put(R.id.contentTopSpace, 19);
        sViewsWithIds.put(R.id.logo, 20);
        sViewsWithIds.put(R.id.contentTopSpaceAdjacentToLogo, 21);
        sViewsWithIds.put(R.id.contentTopSpaceAdjacentToTitle, 22);
        sViewsWithIds.put(R.id.messageLayout, 23);
    }
    /**
     * Click listeners are created lazily in f and kept here for later passes. f only rewrites
     * their value field, so a view keeps the same listener object across model changes.
     */
    public YesClickListener yesListener;
    public NoClickListener noListener;
    public HintCardClickListener hintCardListener;
    public RetryClickListener retryListener;
    public ToggleClickListener toggleListener;

    /**
     * The arguments are forwarded to super positionally, so the parameter order here must match
     * what super expects, or views would be bound to the wrong fields.
     */
    public LandscapeLoginFragmentBinding(f01 bindingComponent, View root, int localFieldCount
        , ConstraintLayout busyLayout
        , RelativeLayout contentLayout
        , Group buttonGroup
        , AvmButton hintCardButton
        , AvmButton noButton
        , TextView boxNameText
        , Group hintGroup
        , AvmButton primaryButton
        , AvmButton helpButton
        , TextView statementText
        , ConstraintLayout contentContainer
        , TextView bulletLabelsText
        , AvmButton supportButton
        , TextView titleText
        , ProgressBar progressBar
        , ConstraintLayout formContainer
        , TextView primaryButtonHintText
        , TextView footerText
        , HintCardView hintCard
        , BaseFormBinding loginForm
        ) {
        super(bindingComponent, root, localFieldCount, busyLayout, contentLayout, buttonGroup, hintCardButton, noButton, boxNameText, hintGroup, primaryButton, helpButton, statementText, contentContainer, bulletLabelsText, supportButton, titleText, progressBar, formContainer, primaryButtonHintText, footerText, hintCard, loginForm);
    }

    /**
     * Hands the included loginForm binding the same y33 argument, after super has handled it, so
     * both bindings share one owner.
     */
    @Override
    public final void B(y33 lifecycleOwner) {
        super.B(lifecycleOwner);
        loginForm.B(lifecycleOwner);
    }

    /**
     * The field is written before the bit is set, so the f pass that consumes bit 0x100000 (flag
     * 20) reads the new model. f tests that bit in masks 0x500000, 0x502002, 0x500800 and
     * 0x540000.
     */
    @Override
    public final void setHintCardModel(LoginFormViewModel hintCardModel) {
        this.hintCardModel = hintCardModel;
        // This lock matches the one f holds while it reads and clears mDirtyFlags, so the OR
        // cannot land between that read and the reset and be lost.
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        e(54);
        r();
    }

    /**
     * Sets bit 0x200000 (flag 21). Every login-model mask in f contains it, so swapping the model
     * recomputes the title, visibilities, labels, listeners and box name together.
     */
    @Override
    public final void setLoginModel(BoxSetupViewModel loginModel) {
        this.loginModel = loginModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        e(93);
        r();
    }

    /**
     * Reports pending work: true when this binding has any dirty bit, otherwise whatever the
     * included loginForm reports. The lock is released before loginForm is asked.
     */
    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (loginForm.i()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns instead of ORing, so any pending bits are replaced by 0x400000 (flag 22) alone.
     * Every view-writing mask in f includes that bit, so the next f recomputes and rewrites every
     * view.
     */
    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0x400000L;
        }
        // The included binding is reset the same way before r runs.
        loginForm.j();
        r();
    }

    /**
     * Routes a change from local field id 0 to 19 to the handler that owns bit 1 << localFieldId.
     * Any other id returns false and marks nothing. For example, localFieldId 14 reaches
     * onChangeLoginModelBusy, which sets 0x4000 when fieldId is 0.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object observable) {
        boolean result = false;
        switch (localFieldId) {
        case 0: {
            result = onChangeLoginModelTitle((un3) observable, fieldId);
            break;
        }
        case 1: {
            result = onChangeHintCardModelVisible((un3) observable, fieldId);
            break;
        }
        case 2: {
            result = onChangeLoginModelTitleVisible((un3) observable, fieldId);
            break;
        }
        case 3: {
            // Slot 3 is the only one whose observable is the included form binding rather than an
            // un3. Its bit 0x8 is outside every mask f tests, so it triggers no view write here.
            result = onChangeLoginForm((BaseFormBinding) observable, fieldId);
            break;
        }
        case 4: {
            result = onChangeLoginModelStatement((un3) observable, fieldId);
            break;
        }
        case 5: {
            result = onChangeLoginModelHintText((un3) observable, fieldId);
            break;
        }
        case 6: {
            result = onChangeLoginModelBulletLabels((un3) observable, fieldId);
            break;
        }
        case 7: {
            result = onChangeLoginModelPrimaryButtonVisible((un3) observable, fieldId);
            break;
        }
        case 8: {
            result = onChangeLoginModelSupportButtonVisible((un3) observable, fieldId);
            break;
        }
        case 9: {
            result = onChangeLoginModelHelpButtonLabel((un3) observable, fieldId);
            break;
        }
        case 10: {
            result = onChangeLoginModelSetupFinished((un3) observable, fieldId);
            break;
        }
        case 11: {
            result = onChangeHintCardModelBusy((un3) observable, fieldId);
            break;
        }
        case 12: {
            result = onChangeLoginModelPrimaryButtonLabel((un3) observable, fieldId);
            break;
        }
        case 13: {
            result = onChangeHintCardModelButtonVisible((un3) observable, fieldId);
            break;
        }
        case 14: {
            result = onChangeLoginModelBusy((un3) observable, fieldId);
            break;
        }
        case 15: {
            result = onChangeLoginModelFinished((un3) observable, fieldId);
            break;
        }
        case 16: {
            result = onChangeLoginModelHintVisible((un3) observable, fieldId);
            break;
        }
        case 17: {
            result = onChangeLoginModelPrimaryButtonHint((un3) observable, fieldId);
            break;
        }
        case 18: {
            result = onChangeHintCardModelAlternativeLabel((un3) observable, fieldId);
            break;
        }
        case 19: {
            result = onChangeLoginModelPrimaryButtonVisibleWithLogoOnScreenRotation((un3) observable, fieldId);
            break;
        }
        default:
            break;
    }
        return result;
    }
    /**
     * Every onChange handler has this shape: only fieldId 0 marks the bit and returns true, and
     * any other fieldId is ignored and returns false. Bit 0x1 is consumed by the title block of f
     * (mask 0x600001).
     */
    private boolean onChangeLoginModelTitle(un3 loginModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the hint-card button visibility (mask 0x502002).
     */
    private boolean onChangeHintCardModelVisible(un3 hintCardModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives titleText visibility through mask 0x600004.
     */
    private boolean onChangeLoginModelTitleVisible(un3 loginModelTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginForm(BaseFormBinding loginForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes statementText (mask 0x600010).
     */
    private boolean onChangeLoginModelStatement(un3 loginModelStatement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites the hint text inside hintCard's view binding (mask 0x600020).
     */
    private boolean onChangeLoginModelHintText(un3 loginModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 toggles bulletLabelsText visibility (mask 0x600040).
     */
    private boolean onChangeLoginModelBulletLabels(un3 loginModelBulletLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sets primaryButton visibility (mask 0x600080).
     */
    private boolean onChangeLoginModelPrimaryButtonVisible(un3 loginModelPrimaryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 sets supportButton visibility (mask 0x600100).
     */
    private boolean onChangeLoginModelSupportButtonVisible(un3 loginModelSupportButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 sets the helpButton text (mask 0x600200).
     */
    private boolean onChangeLoginModelHelpButtonLabel(un3 loginModelHelpButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-runs the with-logo block (mask 0x680400) and therefore the hint card
     * visibility. It does not touch the loginForm visibility, whose mask 0x680000 lacks this bit.
     */
    private boolean onChangeLoginModelSetupFinished(un3 loginModelSetupFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 changes the enabled state of both hintCardButton and noButton (mask 0x500800).
     */
    private boolean onChangeHintCardModelBusy(un3 hintCardModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 sets the primaryButton text (mask 0x601000).
     */
    private boolean onChangeLoginModelPrimaryButtonLabel(un3 loginModelPrimaryButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 joins 0x2 in the hint-card button visibility mask 0x502002, so a change to either
     * input recomputes isButtonVisible.
     */
    private boolean onChangeHintCardModelButtonVisible(un3 hintCardModelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 sets busyLayout visibility (mask 0x604000).
     */
    private boolean onChangeLoginModelBusy(un3 loginModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 sets progressBar visibility (mask 0x608000).
     */
    private boolean onChangeLoginModelFinished(un3 loginModelFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 sets hintGroup visibility (mask 0x610000).
     */
    private boolean onChangeLoginModelHintVisible(un3 loginModelHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 sets primaryButtonHintText visibility (mask 0x620000).
     */
    private boolean onChangeLoginModelPrimaryButtonHint(un3 loginModelPrimaryButtonHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 sets the hintCardButton text (mask 0x540000).
     */
    private boolean onChangeHintCardModelAlternativeLabel(un3 hintCardModelAlternativeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 is in both 0x680400 and 0x680000, so it updates both the hint card and the
     * loginForm visibility.
     */
    private boolean onChangeLoginModelPrimaryButtonVisibleWithLogoOnScreenRotation(un3 loginModelPrimaryButtonVisibleWithLogoOnScreenRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages: hint-card values, then login-model values, then the combined hint-card
     * visibility, each computed only when its mask meets the snapshot. It then writes each view
     * under that same mask.
     */
    @Override
    public final void f() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step. Bits that handlers or setters set while
        // the rest of f runs accumulate in mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model fields are read once, so the whole pass uses the same pair of models even if a
        // setter replaces one meanwhile. Either model may be null.
        LoginFormViewModel hintCardModel = this.hintCardModel;
        BoxSetupViewModel loginModel = this.loginModel;
        HintCardClickListener hintCardListener;
        String hintCardButtonLabel;
        boolean hintCardButtonVisible;
        boolean hintCardButtonsEnabled;
        // 0x542802 is the union of the hint-card bits 0x2, 0x800, 0x2000 and 0x40000 with the
        // hint-card model bit and the invalidate bit.
        if ((dirtyFlags & 0x542802L) != 0L) {
            if ((dirtyFlags & 0x502002L) != 0L) {
                o63 hintCardModelVisible;
                BoxInfo hintCardBoxInfo;
                o63 hintCardModelButtonVisible;
                if (hintCardModel != null) {
                    hintCardModelVisible = hintCardModel.visible;
                    hintCardBoxInfo = hintCardModel.boxInfo;
                    hintCardModelButtonVisible = hintCardModel.buttonVisible;
                } else {
                    hintCardModelVisible = null;
                    hintCardBoxInfo = null;
                    hintCardModelButtonVisible = null;
                }
                // The ids passed to E match p's local field ids, so 1 and 13 here are the slots
                // whose handlers set 0x2 and 0x2000.
                E(1, hintCardModelVisible);
                E(13, hintCardModelButtonVisible);
                // Each value from d is cast to Boolean. A null observable yields null, which is
                // passed to isButtonVisible unchanged.
                Boolean hintCardModelVisibleValue = hintCardModelVisible != null ? (Boolean) hintCardModelVisible.d() : null;
                Boolean hintCardModelButtonVisibleValue = hintCardModelButtonVisible != null ? (Boolean) hintCardModelButtonVisible.d() : null;
                // With a null model the button visibility input is false, regardless of the
                // observables.
                if (hintCardModel != null) {
                    hintCardButtonVisible = LoginFormViewModel.isButtonVisible(hintCardModelVisibleValue, hintCardBoxInfo, hintCardModelButtonVisibleValue);
                } else {
                    hintCardButtonVisible = false;
                }
            } else {
                hintCardButtonVisible = false;
            }
            // The listener is installed only when the model itself changed or everything was
            // invalidated. For a null model, null is passed to setOnClickListener, which clears
            // any handler on hintCardButton.
            if ((dirtyFlags & 0x500000L) != 0L && hintCardModel != null) {
                hintCardListener = this.hintCardListener;
                if (hintCardListener == null) {
                    hintCardListener = new HintCardClickListener();
                    this.hintCardListener = hintCardListener;
                }
                // Repointing the cached listener means a click after a model swap reaches the new
                // model.
                hintCardListener.value = hintCardModel;
            } else {
                hintCardListener = null;
            }
            if ((dirtyFlags & 0x500800L) != 0L) {
                o63 hintCardModelBusy;
                if (hintCardModel != null) {
                    hintCardModelBusy = hintCardModel.busy;
                } else {
                    hintCardModelBusy = null;
                }
                E(11, hintCardModelBusy);
                // Enabled is the negation of ca6.A applied to the busy value, and the result is
                // applied to both hintCardButton and noButton.
                hintCardButtonsEnabled = !ca6.A(hintCardModelBusy != null ? (Boolean) hintCardModelBusy.d() : null);
            } else {
                hintCardButtonsEnabled = false;
            }
            if ((dirtyFlags & 0x540000L) != 0L) {
                o63 hintCardModelAlternativeLabel;
                if (hintCardModel != null) {
                    hintCardModelAlternativeLabel = hintCardModel.alternativeLabel;
                } else {
                    hintCardModelAlternativeLabel = null;
                }
                E(18, hintCardModelAlternativeLabel);
                boolean alternativeLabelValue = ca6.A(hintCardModelAlternativeLabel != null ? (Boolean) hintCardModelAlternativeLabel.d() : null);
                if (hintCardModel != null) {
                    // The model builds the label from the context of q and the alternativeLabel
                    // result, so the label is null whenever the model is null.
                    hintCardButtonLabel = hintCardModel.getButtonLabel(this.q.getContext(), alternativeLabelValue);
                } else {
                    hintCardButtonLabel = null;
                }
            } else {
                hintCardButtonLabel = null;
            }
        } else {
            // These defaults never reach a view, because every hint-card apply step tests a mask
            // inside 0x542802.
            hintCardButtonVisible = false;
            hintCardButtonsEnabled = false;
            hintCardListener = null;
            hintCardButtonLabel = null;
        }
        boolean bulletLabelsVisible;
        int supportButtonVisibility;
        boolean primaryButtonVisibleWithLogo;
        String primaryButtonLabel;
        CharSequence title;
        int primaryButtonVisibility;
        int primaryButtonHintVisibility;
        int titleVisibility;
        String hintText;
        RetryClickListener retryListener;
        int loginFormVisibility;
        LayoutStyle layoutStyle;
        int progressVisibility;
        String boxName;
        ToggleClickListener toggleListener;
        YesClickListener yesListener;
        NoClickListener noListener;
        int busyVisibility;
        CharSequence statement;
        int hintVisibility;
        String helpButtonLabel;
        // 0x6bd7f5 gathers every login-model bit plus the model and invalidate bits. It leaves out
        // 0x8 and the hint-card bits, so a pure hint-card change skips this section.
        if ((dirtyFlags & 0x6bd7f5L) != 0L) {
            if ((dirtyFlags & 0x600001L) != 0L) {
                o63 loginModelTitle;
                if (loginModel != null) {
                    loginModelTitle = loginModel.title;
                } else {
                    loginModelTitle = null;
                }
                E(0, loginModelTitle);
                if (loginModelTitle != null) {
                    title = (CharSequence) loginModelTitle.d();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Listeners, box name and layout style follow only whole-model changes or invalidation
            // (0x600000), never a single observable. They are left null for a null model.
            if ((dirtyFlags & 0x600000L) != 0L && loginModel != null) {
                yesListener = this.yesListener;
                if (yesListener == null) {
                    yesListener = new YesClickListener();
                    this.yesListener = yesListener;
                }
                yesListener.value = loginModel;
                noListener = this.noListener;
                if (noListener == null) {
                    noListener = new NoClickListener();
                    this.noListener = noListener;
                }
                noListener.value = loginModel;
                retryListener = this.retryListener;
                if (retryListener == null) {
                    retryListener = new RetryClickListener();
                    this.retryListener = retryListener;
                }
                retryListener.value = loginModel;
                toggleListener = this.toggleListener;
                if (toggleListener == null) {
                    toggleListener = new ToggleClickListener();
                    this.toggleListener = toggleListener;
                }
                toggleListener.value = loginModel;
                // boxInfo is dereferenced without a check, so a non-null loginModel must carry a
                // non-null boxInfo. When dn2.a on name and defaultName returns true,
                // getDisplayName is used; otherwise the stored name is used.
                BoxInfo boxInfo = loginModel.boxInfo;
                if (dn2.a(boxInfo.name, boxInfo.defaultName)) {
                    boxName = boxInfo.getDisplayName();
                } else {
                    boxName = boxInfo.name;
                }
                layoutStyle = loginModel.getLayoutStyle();
            } else {
                boxName = null;
                layoutStyle = null;
                noListener = null;
                yesListener = null;
                retryListener = null;
                toggleListener = null;
            }
            // Each boolean block below follows one pattern: read the observable from the model,
            // pass it to E with its local field id, reduce its value with ca6.A, record the branch
            // taken as a high bit in dirtyFlags, and map the result to a View visibility constant.
            long titleVisibleFlags = dirtyFlags & 0x600004L;
            if (titleVisibleFlags != 0L) {
                o63 loginModelTitleVisible;
                if (loginModel != null) {
                    loginModelTitleVisible = loginModel.titleVisible;
                } else {
                    loginModelTitleVisible = null;
                }
                E(2, loginModelTitleVisible);
                boolean titleVisibleValue = ca6.A(loginModelTitleVisible != null ? (Boolean) loginModelTitleVisible.d() : null);
                if (titleVisibleFlags != 0L) {
                    // Branch bits such as 0x1000000000 and 0x800000000 exist only in this local
                    // copy and never reach mDirtyFlags. Of all such bits, only 0x100000000 is
                    // tested later, where it gates the setupFinished read.
                    dirtyFlags |= titleVisibleValue ? 68719476736L : 34359738368L;
                }
                if (!titleVisibleValue) {
                    // 4 is View.INVISIBLE, so a hidden title still takes up its space in the
                    // layout; 0 is View.VISIBLE.
                    titleVisibility = 4;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                o63 loginModelStatement;
                if (loginModel != null) {
                    loginModelStatement = loginModel.statement;
                } else {
                    loginModelStatement = null;
                }
                E(4, loginModelStatement);
                if (loginModelStatement != null) {
                    statement = (CharSequence) loginModelStatement.d();
                } else {
                    statement = null;
                }
            } else {
                statement = null;
            }
            if ((dirtyFlags & 0x600020L) != 0L) {
                o63 loginModelHintText;
                if (loginModel != null) {
                    loginModelHintText = loginModel.hintText;
                } else {
                    loginModelHintText = null;
                }
                E(5, loginModelHintText);
                if (loginModelHintText != null) {
                    hintText = (String) loginModelHintText.d();
                } else {
                    hintText = null;
                }
            } else {
                hintText = null;
            }
            if ((dirtyFlags & 0x600040L) != 0L) {
                o63 loginModelBulletLabels;
                if (loginModel != null) {
                    loginModelBulletLabels = loginModel.bulletLabels;
                } else {
                    loginModelBulletLabels = null;
                }
                E(6, loginModelBulletLabels);
                bulletLabelsVisible = ca6.A(loginModelBulletLabels != null ? (Boolean) loginModelBulletLabels.d() : null);
            } else {
                bulletLabelsVisible = false;
            }
            long primaryButtonVisibleFlags = dirtyFlags & 0x600080L;
            if (primaryButtonVisibleFlags != 0L) {
                o63 loginModelPrimaryButtonVisible;
                if (loginModel != null) {
                    loginModelPrimaryButtonVisible = loginModel.primaryButtonVisible;
                } else {
                    loginModelPrimaryButtonVisible = null;
                }
                E(7, loginModelPrimaryButtonVisible);
                boolean primaryButtonVisibleValue = ca6.A(loginModelPrimaryButtonVisible != null ? (Boolean) loginModelPrimaryButtonVisible.d() : null);
                if (primaryButtonVisibleFlags != 0L) {
                    dirtyFlags |= primaryButtonVisibleValue ? 274877906944L : 137438953472L;
                }
                if (!primaryButtonVisibleValue) {
                    // Here 8 is View.GONE, unlike the title: a hidden primary button collapses and
                    // frees its space.
                    primaryButtonVisibility = 8;
                } else {
                    primaryButtonVisibility = 0;
                }
            } else {
                primaryButtonVisibility = 0;
            }
            long supportButtonVisibleFlags = dirtyFlags & 0x600100L;
            if (supportButtonVisibleFlags != 0L) {
                o63 loginModelSupportButtonVisible;
                if (loginModel != null) {
                    loginModelSupportButtonVisible = loginModel.supportButtonVisible;
                } else {
                    loginModelSupportButtonVisible = null;
                }
                E(8, loginModelSupportButtonVisible);
                boolean supportButtonVisibleValue = ca6.A(loginModelSupportButtonVisible != null ? (Boolean) loginModelSupportButtonVisible.d() : null);
                if (supportButtonVisibleFlags != 0L) {
                    dirtyFlags |= supportButtonVisibleValue ? 4398046511104L : 2199023255552L;
                }
                if (!supportButtonVisibleValue) {
                    supportButtonVisibility = 4;
                } else {
                    supportButtonVisibility = 0;
                }
            } else {
                supportButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x600200L) != 0L) {
                o63 loginModelHelpButtonLabel;
                if (loginModel != null) {
                    loginModelHelpButtonLabel = loginModel.helpButtonLabel;
                } else {
                    loginModelHelpButtonLabel = null;
                }
                E(9, loginModelHelpButtonLabel);
                if (loginModelHelpButtonLabel != null) {
                    helpButtonLabel = (String) loginModelHelpButtonLabel.d();
                } else {
                    helpButtonLabel = null;
                }
            } else {
                helpButtonLabel = null;
            }
            if ((dirtyFlags & 0x601000L) != 0L) {
                o63 loginModelPrimaryButtonLabel;
                if (loginModel != null) {
                    loginModelPrimaryButtonLabel = loginModel.primaryButtonLabel;
                } else {
                    loginModelPrimaryButtonLabel = null;
                }
                E(12, loginModelPrimaryButtonLabel);
                if (loginModelPrimaryButtonLabel != null) {
                    primaryButtonLabel = (String) loginModelPrimaryButtonLabel.d();
                } else {
                    primaryButtonLabel = null;
                }
            } else {
                primaryButtonLabel = null;
            }
            long busyFlags = dirtyFlags & 0x604000L;
            if (busyFlags != 0L) {
                o63 loginModelBusy;
                if (loginModel != null) {
                    loginModelBusy = loginModel.busy;
                } else {
                    loginModelBusy = null;
                }
                E(14, loginModelBusy);
                boolean busyValue = ca6.A(loginModelBusy != null ? (Boolean) loginModelBusy.d() : null);
                if (busyFlags != 0L) {
                    dirtyFlags |= busyValue ? 67108864L : 33554432L;
                }
                if (!busyValue) {
                    // busyLayout is VISIBLE only when the busy value maps to true, and INVISIBLE
                    // otherwise.
                    busyVisibility = 4;
                } else {
                    busyVisibility = 0;
                }
            } else {
                busyVisibility = 0;
            }
            long finishedFlags = dirtyFlags & 0x608000L;
            if (finishedFlags != 0L) {
                o63 loginModelFinished;
                if (loginModel != null) {
                    loginModelFinished = loginModel.finished;
                } else {
                    loginModelFinished = null;
                }
                E(15, loginModelFinished);
                boolean finishedValue = ca6.A(loginModelFinished != null ? (Boolean) loginModelFinished.d() : null);
                if (finishedFlags != 0L) {
                    dirtyFlags |= finishedValue ? 1099511627776L : 549755813888L;
                }
                if (!finishedValue) {
                    // progressBar stays GONE until the finished value maps to true.
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            long hintVisibleFlags = dirtyFlags & 0x610000L;
            if (hintVisibleFlags != 0L) {
                o63 loginModelHintVisible;
                if (loginModel != null) {
                    loginModelHintVisible = loginModel.hintVisible;
                } else {
                    loginModelHintVisible = null;
                }
                E(16, loginModelHintVisible);
                boolean hintVisibleValue = ca6.A(loginModelHintVisible != null ? (Boolean) loginModelHintVisible.d() : null);
                if (hintVisibleFlags != 0L) {
                    dirtyFlags |= hintVisibleValue ? 1073741824L : 536870912L;
                }
                if (!hintVisibleValue) {
                    hintVisibility = 4;
                } else {
                    hintVisibility = 0;
                }
            } else {
                hintVisibility = 0;
            }
            long primaryButtonHintFlags = dirtyFlags & 0x620000L;
            if (primaryButtonHintFlags != 0L) {
                o63 loginModelPrimaryButtonHint;
                if (loginModel != null) {
                    loginModelPrimaryButtonHint = loginModel.primaryButtonHint;
                } else {
                    loginModelPrimaryButtonHint = null;
                }
                E(17, loginModelPrimaryButtonHint);
                boolean primaryButtonHintValue = ca6.A(loginModelPrimaryButtonHint != null ? (Boolean) loginModelPrimaryButtonHint.d() : null);
                if (primaryButtonHintFlags != 0L) {
                    dirtyFlags |= primaryButtonHintValue ? 17179869184L : 8589934592L;
                }
                // The same mapping written as a ternary: true gives VISIBLE (0) and false gives
                // INVISIBLE (4).
                primaryButtonHintVisibility = primaryButtonHintValue ? 0 : 4;
            } else {
                primaryButtonHintVisibility = 0;
            }
            // 0x680400 adds the setupFinished bit 0x400 to the with-logo bits, because the hint
            // card visibility below combines both values and must be recomputed when either one
            // changes.
            long withLogoFlags = dirtyFlags & 0x680400L;
            if (withLogoFlags != 0L) {
                o63 loginModelPrimaryButtonVisibleWithLogo;
                if (loginModel != null) {
                    loginModelPrimaryButtonVisibleWithLogo = loginModel.primaryButtonVisibleWithLogoOnScreenRotation;
                } else {
                    loginModelPrimaryButtonVisibleWithLogo = null;
                }
                E(19, loginModelPrimaryButtonVisibleWithLogo);
                Boolean withLogoValue;
                if (loginModelPrimaryButtonVisibleWithLogo != null) {
                    withLogoValue = (Boolean) loginModelPrimaryButtonVisibleWithLogo.d();
                } else {
                    withLogoValue = null;
                }
                // This result also gates the later setupFinished read, through bit 0x100000000
                // when true or 0x80000000 when false.
                primaryButtonVisibleWithLogo = ca6.A(withLogoValue);
                if (withLogoFlags != 0L) {
                    if (primaryButtonVisibleWithLogo) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // This nested mask omits 0x400, so when only setupFinished changed,
                // loginFormVisibility stays 0 and is never applied, since the loginForm apply step
                // tests the same mask.
                long loginFormFlags = dirtyFlags & 0x680000L;
                if (loginFormFlags != 0L) {
                    boolean loginFormShown = ca6.A(withLogoValue);
                    if (loginFormFlags != 0L) {
                        dirtyFlags |= loginFormShown ? 16777216L : 8388608L;
                    }
                    // The form follows the with-logo value: true shows it (0) and false makes it
                    // INVISIBLE (4).
                    loginFormVisibility = loginFormShown ? 0 : 4;
                } else {
                    loginFormVisibility = 0;
                }
            } else {
                loginFormVisibility = 0;
                primaryButtonVisibleWithLogo = false;
            }
        } else {
            // With no login-model bit dirty these defaults are never written, because every
            // login-model apply step tests a mask within 0x6bd7f5.
            retryListener = null;
            primaryButtonLabel = null;
            busyVisibility = 0;
            hintVisibility = 0;
            boxName = null;
            toggleListener = null;
            primaryButtonVisibility = 0;
            helpButtonLabel = null;
            noListener = null;
            layoutStyle = null;
            yesListener = null;
            primaryButtonVisibleWithLogo = false;
            hintText = null;
            primaryButtonHintVisibility = 0;
            bulletLabelsVisible = false;
            progressVisibility = 0;
            titleVisibility = 0;
            title = null;
            supportButtonVisibility = 0;
            statement = null;
            loginFormVisibility = 0;
        }
        boolean setupFinished;
        // This bit is set above only when the with-logo value maps to true. So setupFinished is
        // read, and its observable passed to E with id 10, only in that case; otherwise it stays
        // false.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            o63 loginModelSetupFinished;
            if (loginModel != null) {
                loginModelSetupFinished = loginModel.setupFinished;
            } else {
                loginModelSetupFinished = null;
            }
            E(10, loginModelSetupFinished);
            setupFinished = ca6.A(loginModelSetupFinished != null ? (Boolean) loginModelSetupFinished.d() : null);
        } else {
            setupFinished = false;
        }
        // Worked example: on a pass with only 0x400 dirty and the with-logo value true,
        // setupFinished is read. If it maps to true the hint card becomes VISIBLE (0); otherwise
        // it becomes GONE (8).
        long hintCardFlags = dirtyFlags & 0x680400L;
        int hintCardVisibility;
        if (hintCardFlags != 0L) {
            // the hint card only shows once setup has finished and the primary button is visible with the logo
            if (!primaryButtonVisibleWithLogo) {
                setupFinished = false;
            }
            // Records the final hint-card branch as 0x10000000 or 0x8000000, in the local copy
            // only.
            dirtyFlags = hintCardFlags != 0L ? dirtyFlags | (setupFinished ? 268435456L : 134217728L) : dirtyFlags;
            hintCardVisibility = setupFinished ? 0 : 8;
        } else {
            hintCardVisibility = 0;
        }
        // Each apply step below reuses the mask of the value it writes, so a view is touched only
        // when one of its inputs, its model or the invalidate bit changed.
        if ((dirtyFlags & 0x604000L) != 0L) {
            busyLayout.setVisibility(busyVisibility);
        }
        if ((dirtyFlags & 0x600000L) != 0L) {
            // Layout style, the four login-model listeners and the box name (through nr5.a) are
            // applied together, and a null model passes null to each.
            LayoutBindingAdapters.applyLayoutStyle(contentLayout, layoutStyle);
            noButton.setOnClickListener(noListener);
            nr5.a(boxNameText, boxName);
            primaryButton.setOnClickListener(yesListener);
            helpButton.setOnClickListener(toggleListener);
            supportButton.setOnClickListener(retryListener);
        }
        if ((dirtyFlags & 0x500000L) != 0L) {
            hintCardButton.setOnClickListener(hintCardListener);
            // The included form receives the same hint-card model whenever that model changes
            // here.
            loginForm.setHintCardModel(hintCardModel);
        }
        if ((dirtyFlags & 0x502002L) != 0L) {
            hintCardButton.setVisibility(VisibilityUtils.toVisibility(hintCardButtonVisible));
        }
        if ((dirtyFlags & 0x500800L) != 0L) {
            // noButton's enabled state comes from the hint-card model's busy value, while its
            // click listener comes from loginModel.
            ButtonBindingsKt.bindEnabled(hintCardButton, hintCardButtonsEnabled, null);
            ButtonBindingsKt.bindEnabled(noButton, hintCardButtonsEnabled, null);
        }
        if ((dirtyFlags & 0x540000L) != 0L) {
            ButtonBindingsKt.bindText(hintCardButton, null, hintCardButtonLabel);
        }
        if ((dirtyFlags & 0x610000L) != 0L) {
            hintGroup.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x601000L) != 0L) {
            ButtonBindingsKt.bindText(primaryButton, null, primaryButtonLabel);
        }
        if ((dirtyFlags & 0x600080L) != 0L) {
            primaryButton.setVisibility(primaryButtonVisibility);
        }
        if ((dirtyFlags & 0x600200L) != 0L) {
            ButtonBindingsKt.bindText(helpButton, null, helpButtonLabel);
        }
        if ((dirtyFlags & 0x600010L) != 0L) {
            nr5.a(statementText, statement);
        }
        if ((dirtyFlags & 0x600040L) != 0L) {
            bulletLabelsText.setVisibility(VisibilityUtils.toVisibility(bulletLabelsVisible));
        }
        if ((dirtyFlags & 0x600100L) != 0L) {
            supportButton.setVisibility(supportButtonVisibility);
        }
        if ((dirtyFlags & 0x600001L) != 0L) {
            nr5.a(titleText, title);
        }
        if ((dirtyFlags & 0x600004L) != 0L) {
            titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x608000L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x620000L) != 0L) {
            primaryButtonHintText.setVisibility(primaryButtonHintVisibility);
        }
        if ((dirtyFlags & 0x600020L) != 0L) {
            // The text goes into the hint card's own inner view binding, not into a view of this
            // binding.
            hintCard.getViewBinding().hintText.setText(hintText);
        }
        if ((dirtyFlags & 0x680400L) != 0L) {
            hintCard.setVisibility(hintCardVisibility);
        }
        if ((dirtyFlags & 0x680000L) != 0L) {
            // Visibility is set on q of the included binding.
            loginForm.q.setVisibility(loginFormVisibility);
        }
        // Called unconditionally at the end of every pass, after all of this binding's views are
        // written, whichever bits were dirty.
        loginForm.g();
    }
    // Listener Stub Implementations
    public static final class HintCardClickListener implements View.OnClickListener {
        /**
         * Assigned by f before the listener is installed, and onClick dereferences it without a
         * check.
         */
        public LoginFormViewModel value;

        @Override
        public final void onClick(View view) {
            value.onButtonClick(view);
        }
    }

    public static final class NoClickListener implements View.OnClickListener {
        /**
         * Holds the loginModel that f assigned; this listener is installed on noButton.
         */
        public BoxSetupViewModel value;

        @Override
        public final void onClick(View view) {
            BoxSetupViewModel loginModel = value;
            // Passes Boolean.TRUE to j on the model's noClickEvent; the clicked view is not used.
            loginModel.noClickEvent.j(Boolean.TRUE);
        }
    }

    public static final class RetryClickListener implements View.OnClickListener {
        /**
         * Installed on supportButton.
         */
        public BoxSetupViewModel value;

        @Override
        public final void onClick(View view) {
            BoxSetupViewModel loginModel = value;
            // Works like NoClickListener, but signals through the model's retryClickEvent.
            loginModel.retryClickEvent.j(Boolean.TRUE);
        }
    }

    public static final class ToggleClickListener implements View.OnClickListener {
        /**
         * Installed on helpButton; the click is forwarded, view included, to onContinueClick.
         */
        public BoxSetupViewModel value;

        @Override
        public final void onClick(View view) {
            value.onContinueClick(view);
        }
    }

    public static final class YesClickListener implements View.OnClickListener {
        /**
         * Installed on primaryButton; the click is forwarded, view included, to onRestartClick.
         */
        public BoxSetupViewModel value;

        @Override
        public final void onClick(View view) {
            value.onRestartClick(view);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): loginModel.title
        flag 1 (0x2L): hintCardModel.visible
        flag 2 (0x4L): loginModel.titleVisible
        flag 3 (0x8L): loginForm
        flag 4 (0x10L): loginModel.statement
        flag 5 (0x20L): loginModel.hintText
        flag 6 (0x40L): loginModel.bulletLabels
        flag 7 (0x80L): loginModel.primaryButtonVisible
        flag 8 (0x100L): loginModel.supportButtonVisible
        flag 9 (0x200L): loginModel.helpButtonLabel
        flag 10 (0x400L): loginModel.setupFinished
        flag 11 (0x800L): hintCardModel.busy
        flag 12 (0x1000L): loginModel.primaryButtonLabel
        flag 13 (0x2000L): hintCardModel.buttonVisible
        flag 14 (0x4000L): loginModel.busy
        flag 15 (0x8000L): loginModel.finished
        flag 16 (0x10000L): loginModel.hintVisible
        flag 17 (0x20000L): loginModel.primaryButtonHint
        flag 18 (0x40000L): hintCardModel.alternativeLabel
        flag 19 (0x80000L): loginModel.primaryButtonVisibleWithLogoOnScreenRotation
        flag 20 (0x100000L): hintCardModel
        flag 21 (0x200000L): loginModel
        flag 22 (0x400000L): invalidate all
    flag mapping end*/
}
