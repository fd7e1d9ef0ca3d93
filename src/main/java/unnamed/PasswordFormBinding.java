/*
 * Binds a LoginFormViewModel's LiveData fields to the password form's views and sends user input
 * back to the model. setViewModel, onFieldChange and invalidateAll only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, recomputes only the
 * sections whose mask they hit, and writes to the views under the same masks. Bits 0 to 21 stand
 * for the observed LiveData local ids, bit 22 for a new view model and bit 23 for a full rebind.
 * Clicks go to the nested listeners, and text and checkbox changes go through the watchers that a
 * full pass attaches.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.AvmFittingTextInputEditText;
import de.zalriza.android.adc.molecules.ButtonBindingsKt;

import java.util.List;
import java.util.Objects;

public final class PasswordFormBinding extends BaseFormBinding {

   // Maps view ids to their index in the bound view array
   public static final SparseIntArray viewIndices = new SparseIntArray();
   /**
    * Each listener is created on the first pass that has a view model and then reused. Later
    * passes only swap in the current model, and the buttons get these listeners only while a model
    * is set.
    */
   public PasswordFormBinding.ClearClickListener clearClickListener;
   public PasswordFormBinding.SubmitClickListener submitClickListener;
   public PasswordFormBinding.SecondClickListener secondClickListener;
   public ShowPasswordListener showPasswordListener;
   /**
    * These are built once in the constructor, and each holds this binding. Each reads
    * binding.viewModel when it fires, so swapping the model needs no new watcher.
    */
   public FirstTextWatcher firstTextWatcher;
   public SecondTextWatcher secondTextWatcher;
   /**
    * Holds the pending change bits and is read or written only under the lock on this. Bit n, for
    * n from 0 to 21, is set by onFieldChange for local id n. Bit 22 is set by setViewModel and bit
    * 23 by invalidateAll, and executeBindings consumes all of them at once.
    */
   public long dirtyFlags;

   static {
      // Lets mapBindings put the view with this id into slot 14; the other slots are filled from
      // view tags.
      viewIndices.put(2131362373, 14);
   }

   @Override
   public final void setViewModel(LoginFormViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 22 is in every section mask, so a new model recomputes every value and re-registers
         // every LiveData. Unlike invalidateAll, it does not reattach the text watchers or the
         // checkbox listener.
         dirtyFlags |= 0x400000L;
      }
      notifyPropertyChanged(BR.viewModel);
      requestRebind();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized (this) {
         // The bits are copied and cleared in one locked step. A change that arrives while this
         // pass runs therefore sets a fresh bit and leads to another pass instead of being lost.
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      // Read once into a local, so the whole pass works on one model even if setViewModel runs
      // meanwhile.
      LoginFormViewModel viewModel = this.viewModel;
      boolean loading;
      boolean typeKnown;
      boolean typeInfoVisible;
      Integer count;
      boolean persistEnabled;
      MutableLiveData<Boolean> inputActive;
      PasswordFormBinding.ClearClickListener clearListener;
      int countVisibility;
      PasswordFormBinding.SubmitClickListener submitListener;
      int persistVisibility;
      DropdownItem selectedItem;
      int emailLayoutVisibility;
      boolean infoVisible;
      PasswordFormBinding.SecondClickListener secondListener;
      boolean inputsEnabled;
      String infoText;
      boolean hasCount;
      int clearButtonVisibility;
      Boolean loadingValue;
      String typeKeyValue;
      String passwordHint;
      int selectedIndex;
      int secondaryButtonVisibility;
      String countText;
      MutableLiveData<String> typeKey;
      MediatorLiveData<Boolean> genericHint;
      int dropdownLayoutVisibility;
      boolean persistChecked;
      String emailText;
      String passwordText;
      MutableLiveData<LoginFormViewModel.InputError> validation;
      // Bits 0 to 23 cover every LiveData id plus the view model and full-rebind bits. When none
      // is set, every value keeps its default from the else branch and no view is touched, because
      // each later gate needs one of these bits or a bit that is set only inside this block.
      if ((0xffffffL & flags) != 0L) {
         // Each section follows one pattern: its mask is a LiveData bit plus 0xc00000, it
         // re-registers that LiveData under its local id so later changes reach onFieldChange, and
         // it reads the current value. The views are then written under the same mask, so the
         // defaults from the else branches are never applied.
         if ((flags & 0xc00001L) != 0L) {
            MutableLiveData selected;
            List items;
            if (viewModel != null) {
               selected = viewModel.selectedItem;
               items = viewModel.items;
            } else {
               selected = null;
               items = null;
            }
            updateLiveDataRegistration(0, selected);
            if (selected != null) {
               selectedItem = (DropdownItem) selected.getValue();
            } else {
               selectedItem = null;
            }
            if (items != null) {
               // List.indexOf gives -1 when the selected item is not in items. The index is only
               // used at the dropdown, and only when selectedItem is not null.
               selectedIndex = items.indexOf(selectedItem);
            } else {
               selectedIndex = 0;
            }
         } else {
            selectedIndex = 0;
            selectedItem = null;
         }
         if ((flags & 0xc00002L) != 0L) {
            MutableLiveData infoVisibleValue;
            if (viewModel != null) {
               infoVisibleValue = viewModel.infoVisible;
            } else {
               infoVisibleValue = null;
            }
            updateLiveDataRegistration(1, infoVisibleValue);
            // safeUnbox turns a null Boolean into false, so an unset LiveData hides the info view.
            infoVisible = safeUnbox(infoVisibleValue != null ? (Boolean) infoVisibleValue.getValue() : null);
         } else {
            infoVisible = false;
         }
         long dropdownFlags = flags & 0xc00004L;
         if (dropdownFlags != 0L) {
            MutableLiveData dropdownVisibleValue;
            if (viewModel != null) {
               dropdownVisibleValue = viewModel.dropdownVisible;
            } else {
               dropdownVisibleValue = null;
            }
            updateLiveDataRegistration(2, dropdownVisibleValue);
            boolean showDropdown = safeUnbox(dropdownVisibleValue != null ? (Boolean) dropdownVisibleValue.getValue() : null);
            if (dropdownFlags != 0L) {
               flags |= showDropdown ? 2147483648L : 1073741824L;
            }
            if (!showDropdown) {
               // 8 is View.GONE and 0 is View.VISIBLE, as in every visibility computed in this
               // pass.
               dropdownLayoutVisibility = 8;
            } else {
               dropdownLayoutVisibility = 0;
            }
         } else {
            dropdownLayoutVisibility = 0;
         }
         if ((flags & 0xc00008L) != 0L) {
            MutableLiveData emailValue;
            if (viewModel != null) {
               emailValue = viewModel.email;
            } else {
               emailValue = null;
            }
            updateLiveDataRegistration(3, emailValue);
            if (emailValue != null) {
               emailText = (String) emailValue.getValue();
            } else {
               emailText = null;
            }
         } else {
            emailText = null;
         }
         long countFlags = flags & 0xc00010L;
         if (countFlags != 0L) {
            MutableLiveData countValue;
            if (viewModel != null) {
               countValue = viewModel.count;
            } else {
               countValue = null;
            }
            updateLiveDataRegistration(4, countValue);
            if (countValue != null) {
               count = (Integer) countValue.getValue();
            } else {
               count = null;
            }
            // safeUnbox maps a null Integer to 0. For a count of 3, hasCount is true, bit 25 is
            // set below and the submit label becomes "3". For 0 or null, bit 24 is set and the
            // label comes from resources.
            hasCount = safeUnbox(count) > 0;
            if (countFlags != 0L) {
               flags |= hasCount ? 35184372088832L : 17592186044416L;
            }
            if (hasCount) {
               countVisibility = 0;
            } else {
               countVisibility = 8;
            }
            // Bits 24 and 25 carry the outcome to the label code after this block: bit 25 asks for
            // count.toString() and bit 24 for the resource label.
            if ((flags & 0xc00010L) != 0L) {
               if (hasCount) {
                  flags |= 0x2000000L;
               } else {
                  flags |= 0x1000000L;
               }
            }
         } else {
            countVisibility = 0;
            hasCount = false;
            count = null;
         }
         long emailFlags = flags & 0xc00020L;
         if (emailFlags != 0L) {
            MutableLiveData emailVisibleValue;
            if (viewModel != null) {
               emailVisibleValue = viewModel.emailVisible;
            } else {
               emailVisibleValue = null;
            }
            updateLiveDataRegistration(5, emailVisibleValue);
            boolean showEmail = safeUnbox(emailVisibleValue != null ? (Boolean) emailVisibleValue.getValue() : null);
            if (emailFlags != 0L) {
               flags |= showEmail ? 8589934592L : 4294967296L;
            }
            if (!showEmail) {
               emailLayoutVisibility = 8;
            } else {
               emailLayoutVisibility = 0;
            }
         } else {
            emailLayoutVisibility = 0;
         }
         // Listener wiring depends only on the view model bits. With a null model, all three
         // listeners stay null and the buttons lose their click handlers at the wiring step.
         if ((flags & 0xc00000L) != 0L && viewModel != null) {
            clearListener = clearClickListener;
            if (clearListener == null) {
               clearListener = new PasswordFormBinding.ClearClickListener();
               clearClickListener = clearListener;
            }
            clearListener.viewModel = viewModel;
            submitListener = submitClickListener;
            if (submitListener == null) {
               submitListener = new PasswordFormBinding.SubmitClickListener();
               submitClickListener = submitListener;
            }
            submitListener.viewModel = viewModel;
            secondListener = secondClickListener;
            if (secondListener == null) {
               secondListener = new PasswordFormBinding.SecondClickListener();
               secondClickListener = secondListener;
            }
            secondListener.viewModel = viewModel;
         } else {
            secondListener = null;
            submitListener = null;
            clearListener = null;
         }
         // inputActive, genericHint and validation are fetched together because the password error
         // binding takes all three, plus typeKey, as LiveData objects. The mask holds ids 6, 11,
         // 12 and 19, so a change to any of them redoes that binding.
         if ((flags & 0xc81840L) != 0L) {
            if (viewModel != null) {
               inputActive = viewModel.inputActive;
               genericHint = viewModel.genericHint;
               validation = viewModel.validation;
            } else {
               inputActive = null;
               genericHint = null;
               validation = null;
            }
            updateLiveDataRegistration(6, inputActive);
            updateLiveDataRegistration(11, genericHint);
            updateLiveDataRegistration(12, validation);
            if ((flags & 0xc00040L) != 0L && inputActive != null) {
               inputActive.getValue();
            }
            if ((flags & 0xc00800L) != 0L && genericHint != null) {
               genericHint.getValue();
            }
            if ((flags & 0xc01000L) != 0L && validation != null) {
               validation.getValue();
            }
         } else {
            inputActive = null;
            genericHint = null;
            validation = null;
         }
         if ((flags & 0xc00100L) != 0L) {
            MutableLiveData persistValue;
            if (viewModel != null) {
               persistValue = viewModel.persist;
            } else {
               persistValue = null;
            }
            updateLiveDataRegistration(8, persistValue);
            persistChecked = safeUnbox(persistValue != null ? (Boolean) persistValue.getValue() : null);
         } else {
            persistChecked = false;
         }
         long secondaryFlags = flags & 0xc00200L;
         if (secondaryFlags != 0L) {
            MutableLiveData secondaryVisibleValue;
            if (viewModel != null) {
               secondaryVisibleValue = viewModel.secondaryButtonVisible;
            } else {
               secondaryVisibleValue = null;
            }
            updateLiveDataRegistration(9, secondaryVisibleValue);
            boolean showSecondary = safeUnbox(secondaryVisibleValue != null ? (Boolean) secondaryVisibleValue.getValue() : null);
            secondaryButtonVisibility = showSecondary ? 0 : 8;
            flags = secondaryFlags != 0L ? flags | (showSecondary ? 137438953472L : 68719476736L) : flags;
         } else {
            secondaryButtonVisibility = 0;
         }
         if ((flags & 0xc00400L) != 0L) {
            MutableLiveData countTextValue;
            if (viewModel != null) {
               countTextValue = viewModel.countText;
            } else {
               countTextValue = null;
            }
            updateLiveDataRegistration(10, countTextValue);
            if (countTextValue != null) {
               countText = (String) countTextValue.getValue();
            } else {
               countText = null;
            }
         } else {
            countText = null;
         }
         long persistVisibleFlags = flags & 0xc02000L;
         if (persistVisibleFlags != 0L) {
            MutableLiveData persistVisibleValue;
            if (viewModel != null) {
               persistVisibleValue = viewModel.persistVisible;
            } else {
               persistVisibleValue = null;
            }
            updateLiveDataRegistration(13, persistVisibleValue);
            boolean showPersist = safeUnbox(persistVisibleValue != null ? (Boolean) persistVisibleValue.getValue() : null);
            if (persistVisibleFlags != 0L) {
               flags |= showPersist ? 134217728L : 67108864L;
            }
            persistVisibility = showPersist ? 0 : 8;
         } else {
            persistVisibility = 0;
         }
         long clearFlags = flags & 0xc04000L;
         if (clearFlags != 0L) {
            MutableLiveData clearVisibleValue;
            if (viewModel != null) {
               clearVisibleValue = viewModel.clearButtonVisible;
            } else {
               clearVisibleValue = null;
            }
            updateLiveDataRegistration(14, clearVisibleValue);
            boolean showClear = safeUnbox(clearVisibleValue != null ? (Boolean) clearVisibleValue.getValue() : null);
            flags = clearFlags != 0L ? flags | (showClear ? 8796093022208L : 4398046511104L) : flags;
            if (showClear) {
               clearButtonVisibility = 0;
            } else {
               clearButtonVisibility = 8;
            }
         } else {
            clearButtonVisibility = 0;
         }
         if ((flags & 0xc08000L) != 0L) {
            MutableLiveData passwordValue;
            if (viewModel != null) {
               passwordValue = viewModel.password;
            } else {
               passwordValue = null;
            }
            updateLiveDataRegistration(15, passwordValue);
            if (passwordValue != null) {
               passwordText = (String) passwordValue.getValue();
            } else {
               passwordText = null;
            }
         } else {
            passwordText = null;
         }
         boolean dropdownShown;
         // dropdownVisible is observed a second time here, under id 16. That registration feeds
         // the type info view, whose mask 0xd10000 also holds id 20 for typeKnown.
         if ((flags & 0xd10000L) != 0L) {
            MutableLiveData dropdownVisibleValue;
            if (viewModel != null) {
               dropdownVisibleValue = viewModel.dropdownVisible;
            } else {
               dropdownVisibleValue = null;
            }
            updateLiveDataRegistration(16, dropdownVisibleValue);
            dropdownShown = safeUnbox(dropdownVisibleValue != null ? (Boolean) dropdownVisibleValue.getValue() : null);
         } else {
            dropdownShown = false;
         }
         // The mask holds ids 7 and 17, so a change to either submitBlocked or loading reruns the
         // enabled-state code.
         if ((flags & 0xc20080L) != 0L) {
            MutableLiveData loadingLive;
            if (viewModel != null) {
               loadingLive = viewModel.loading;
            } else {
               loadingLive = null;
            }
            updateLiveDataRegistration(17, loadingLive);
            if (loadingLive != null) {
               loadingValue = (Boolean) loadingLive.getValue();
            } else {
               loadingValue = null;
            }
            // safeUnbox makes a null loading value count as not loading for the enabled states.
            // loadingValue keeps the null for the progress state further down.
            loading = safeUnbox(loadingValue);
            if ((flags & 0xc20000L) != 0L) {
               flags |= loading ? 536870912L : 268435456L;
            }
            // Bit 34 is set only when not loading. It gates the submitBlocked read after this
            // block, so that LiveData is read and registered only while nothing is loading.
            if ((flags & 0xc20080L) != 0L) {
               if (loading) {
                  flags |= 0x800000000L;
               } else {
                  flags |= 0x400000000L;
               }
            }
            long loadingFlags = flags & 0xc20000L;
            if (loadingFlags != 0L) {
               // Text inputs and the persist checkbox are enabled exactly when loading is false or
               // null. These values are applied only under mask 0xc20000, so a change to
               // submitBlocked alone leaves them as they are.
               inputsEnabled = !loading;
            } else {
               inputsEnabled = false;
            }
            if (loadingFlags != 0L) {
               persistEnabled = !safeUnbox(loadingValue);
            } else {
               persistEnabled = false;
            }
         } else {
            loading = false;
            loadingValue = null;
            persistEnabled = false;
            inputsEnabled = false;
         }
         if ((flags & 0xc40000L) != 0L) {
            MutableLiveData infoTextValue;
            if (viewModel != null) {
               infoTextValue = viewModel.infoText;
            } else {
               infoTextValue = null;
            }
            updateLiveDataRegistration(18, infoTextValue);
            if (infoTextValue != null) {
               infoText = (String) infoTextValue.getValue();
            } else {
               infoText = null;
            }
         } else {
            infoText = null;
         }
         // typeKey is fetched whenever the error binding (mask 0xc81840) or the dropdown hint
         // (mask 0xd80000) will run, since this mask covers both. Its value is read only for the
         // hint.
         if ((flags & 0xd81840L) != 0L) {
            if (viewModel != null) {
               typeKey = viewModel.typeKey;
            } else {
               typeKey = null;
            }
            updateLiveDataRegistration(19, typeKey);
            if ((flags & 0xd80000L) != 0L && typeKey != null) {
               typeKeyValue = typeKey.getValue();
            } else {
               typeKeyValue = null;
            }
         } else {
            typeKeyValue = null;
            typeKey = null;
         }
         if ((flags & 0xd90000L) != 0L) {
            MutableLiveData typeKnownValue;
            if (viewModel != null) {
               typeKnownValue = viewModel.typeKnown;
            } else {
               typeKnownValue = null;
            }
            updateLiveDataRegistration(20, typeKnownValue);
            typeKnown = safeUnbox(typeKnownValue != null ? (Boolean) typeKnownValue.getValue() : null);
            // The type info view shows only when a model is set and both typeKnown and
            // dropdownVisible are true. For example, typeKnown true with a hidden dropdown still
            // gives false.
            if ((flags & 0xd10000L) != 0L && viewModel != null && typeKnown && dropdownShown) {
               typeInfoVisible = true;
            } else {
               typeInfoVisible = false;
            }
         } else {
            typeKnown = false;
            typeInfoVisible = false;
         }
         // genericHint is observed here under id 21, separately from id 11 used by the error
         // binding, so a change to it rebuilds the password hint.
         if ((flags & 0xe80000L) != 0L) {
            MutableLiveData genericHintValue;
            if (viewModel != null) {
               genericHintValue = viewModel.genericHint;
            } else {
               genericHintValue = null;
            }
            updateLiveDataRegistration(21, genericHintValue);
            boolean useGenericHint = safeUnbox(genericHintValue != null ? (Boolean) genericHintValue.getValue() : null);
            // The hint depends on the device's connection type, which is not observed here. It is
            // recomputed only when genericHint (id 21), typeKey (id 19), the view model or
            // everything is dirty.
            if (viewModel != null) {
               Context context = getRoot().getContext();
               ConnectionRequest request = ConnectionRequest.parse(viewModel.connectionType);
               // Known connection types get a type-specific hint looked up by the selected key
               if (!useGenericHint && request != ConnectionRequest.UNKNOWN && request != ConnectionRequest.POWERLINE) {
                  // typeKey is read directly. This section's mask 0xe80000 includes bit 19, so a
                  // typeKey change alone reruns it.
                  String keyString = viewModel.typeKey.getValue();
                  String[] stringArray = context.getResources().getStringArray(2130903091);
                  passwordHint = ArrayLookup.lookup(stringArray, keyString);
               } else {
                  // A generic hint, an unknown type or a powerline type all fall back to this one
                  // fixed string resource.
                  passwordHint = context.getString(2131886193);
               }
            } else {
               passwordHint = null;
            }
         } else {
            passwordHint = null;
         }
      } else {
         emailText = null;
         countVisibility = 0;
         passwordText = null;
         clearListener = null;
         inputsEnabled = false;
         secondListener = null;
         submitListener = null;
         countText = null;
         infoText = null;
         persistChecked = false;
         secondaryButtonVisibility = 0;
         persistVisibility = 0;
         persistEnabled = false;
         clearButtonVisibility = 0;
         count = null;
         hasCount = false;
         infoVisible = false;
         emailLayoutVisibility = 0;
         typeKeyValue = null;
         dropdownLayoutVisibility = 0;
         loading = false;
         selectedIndex = 0;
         selectedItem = null;
         typeKnown = false;
         inputActive = null;
         loadingValue = null;
         genericHint = null;
         typeKey = null;
         validation = null;
         passwordHint = null;
         typeInfoVisible = false;
      }
      boolean submitBlocked;
      // Reached only when bit 34 was set above, which means the loading section ran and found
      // loading false.
      if ((flags & 0x400000000L) != 0L) {
         MutableLiveData submitBlockedValue;
         if (viewModel != null) {
            submitBlockedValue = viewModel.submitBlocked;
         } else {
            submitBlockedValue = null;
         }
         updateLiveDataRegistration(7, submitBlockedValue);
         submitBlocked = safeUnbox(submitBlockedValue != null ? (Boolean) submitBlockedValue.getValue() : null);
      } else {
         submitBlocked = false;
      }
      // Uses the boxed count from the count section, so it is null whenever that section did not
      // run.
      String countString = (flags & 0x2000000L) != 0L && count != null ? count.toString() : null;
      long labelFlags = flags & 0x1000000L;
      String label;
      // The resource label is only built when the count section found no positive count.
      // alternativeLabel is read as a plain field rather than observed, so changing it alone does
      // not start a pass.
      if (labelFlags != 0L) {
         boolean alternativeLabel;
         if (viewModel != null) {
            alternativeLabel = viewModel.alternativeLabel;
         } else {
            alternativeLabel = false;
         }
         if (labelFlags != 0L) {
            flags |= alternativeLabel ? 2199023255552L : 1099511627776L;
         }
         View view = submitButton;
         Resources resources;
         int stringId;
         if (alternativeLabel) {
            resources = view.getResources();
            stringId = 2131886255;
         } else {
            resources = view.getResources();
            stringId = 2131886147;
         }
         label = resources.getString(stringId);
      } else {
         label = null;
      }
      // A positive count replaces the submit button label
      if ((flags & 0xc00010L) != 0L) {
         if (hasCount) {
            label = countString;
         }
      } else {
         // Outside the count mask the label is discarded, because the text is only written under
         // that same mask at bindText.
         label = null;
      }
      long enabledFlags = flags & 0xc20080L;
      boolean submitEnabled;
      if (enabledFlags != 0L) {
         // Loading overrides submitBlocked, so submit is enabled only when both are false. For
         // loading false and submitBlocked true, it is still disabled.
         if (loading) {
            submitBlocked = true;
         }
         if (enabledFlags != 0L) {
            flags |= submitBlocked ? 549755813888L : 274877906944L;
         }
         submitEnabled = !submitBlocked;
      } else {
         submitEnabled = false;
      }
      // Runs on every model change or full rebind, so the listeners set here carry the model read
      // at the start of this pass.
      if ((flags & 0xc00000L) != 0L) {
         secondaryButton.setOnClickListener(secondListener);
         submitButton.setOnClickListener(submitListener);
         clearButton.setOnClickListener(clearListener);
      }
      if ((flags & 0xc00200L) != 0L) {
         secondaryButton.setVisibility(secondaryButtonVisibility);
      }
      if ((flags & 0xc20080L) != 0L) {
         ButtonBindingsKt.bindEnabled(submitButton, null, submitEnabled);
      }
      if ((flags & 0xc00010L) != 0L) {
         // bindText receives either the count text or the resource label chosen above.
         ButtonBindingsKt.bindText(submitButton, null, label);
         countView.setVisibility(countVisibility);
      }
      if ((flags & 0xc20000L) != 0L) {
         AvmButton button = submitButton;
         // Re-applies the current progress indicator position before toggling progress. A null
         // loading value keeps the button's current inProgress state, while the inputs are still
         // enabled.
         button.setProgressIndicatorPosition(button.getProgressIndicatorPosition());
         button.setInProgress(loadingValue != null ? loadingValue.booleanValue() : button.inProgress);
         persistCheckBox.setEnabled(persistEnabled);
         passwordInput.setEnabled(inputsEnabled);
         emailInput.setEnabled(inputsEnabled);
      }
      if ((flags & 0xc04000L) != 0L) {
         clearButton.setVisibility(clearButtonVisibility);
      }
      if ((flags & 0xc00400L) != 0L) {
         // countText is a separate LiveData from count. It fills countView's text, while count
         // only decides countView's visibility and the submit label.
         setText(countView, countText);
      }
      if ((flags & 0xc40000L) != 0L) {
         setText(infoView, infoText);
      }
      if ((flags & 0xc00002L) != 0L) {
         infoView.setVisibility(VisibilityBindings.toVisibility(infoVisible));
      }
      if ((flags & 0xc02000L) != 0L) {
         persistCheckBox.setVisibility(persistVisibility);
      }
      if ((flags & 0xc00100L) != 0L) {
         CompoundButton button = persistCheckBox;
         // Writes only on a real difference, as setText does, so a rebind caused by the checkbox's
         // own change does not write it back.
         if (button.isChecked() != persistChecked) {
            button.setChecked(persistChecked);
         }
      }
      // Only bit 23, set by invalidateAll, reaches here. The checkbox listener and text watchers
      // are therefore attached on the first pass and on later full rebinds, never on setViewModel
      // alone.
      if ((flags & 0x800000L) != 0L) {
         CompoundButton button = persistCheckBox;
         ShowPasswordListener listener = showPasswordListener;
         if (listener == null) {
            button.setOnCheckedChangeListener(null);
         } else {
            // The lambda ignores its arguments; the listener reads the checkbox state itself and
            // posts it to the persist LiveData.
            button.setOnCheckedChangeListener((view, checked) -> listener.onChange());
         }
         // The password field reports to firstTextWatcher and the e-mail field to
         // secondTextWatcher, which post the text to password and email respectively.
         passwordWatcher = watchText(passwordInput, passwordWatcher, firstTextWatcher);
         emailWatcher = watchText(emailInput, emailWatcher, secondTextWatcher);
      }
      if ((flags & 0xd10000L) != 0L) {
         typeInfoView.setVisibility(VisibilityBindings.toVisibility(typeInfoVisible));
      }
      if ((flags & 0xc08000L) != 0L) {
         // Typing posts the text to password, which sets bit 15 and leads here. The text is then
         // equal, so nothing is written and the watcher is not fired again.
         setText(passwordInput, passwordText);
      }
      if ((flags & 0xc00008L) != 0L) {
         setText(emailInput, emailText);
      }
      if ((flags & 0xe80000L) != 0L) {
         // Uses the hint from the genericHint section, which is null when the model is null.
         passwordLayout.setHint(passwordHint);
      }
      if ((flags & 0xc81840L) != 0L) {
         // typeKey was set by the typeKey section, whose mask covers this one, so it holds the
         // current LiveData whenever this runs.
         InputErrorBindings.bind(passwordLayout, validation, genericHint, inputActive, typeKey);
      }
      if ((flags & 0xc00001L) != 0L) {
         AutoCompleteTextView view = itemDropdown;
         if (selectedItem != null) {
            // false disables filtering for this text change. With no selected item, the previous
            // text stays.
            view.setText(selectedItem.label, false);
            view.setListSelection(selectedIndex);
         }
      }
      if ((flags & 0xc00004L) != 0L) {
         dropdownLayout.setVisibility(dropdownLayoutVisibility);
      }
      if ((flags & 0xd80000L) != 0L) {
         TextInputLayout layout = dropdownLayout;
         String hint;
         if (typeKnown) {
            Context context = layout.getContext();
            // A known type gets the entry that ArrayLookup.lookup picks from a string array for
            // typeKeyValue; otherwise a fixed string is used.
            String[] stringArray = context.getResources().getStringArray(2130903092);
            hint = ArrayLookup.lookup(stringArray, typeKeyValue);
         } else {
            hint = layout.getContext().getString(2131886194);
         }
         layout.setHint(hint);
      }
      if ((flags & 0xc01000L) != 0L) {
         // These two layouts get only the validation LiveData, with nulls in place of the hint,
         // active-state and type arguments that the password layout receives.
         InputErrorBindings.bind(dropdownLayout, validation, null, null, null);
         InputErrorBindings.bind(emailLayout, validation, null, null, null);
      }
      if ((flags & 0xc00020L) != 0L) {
         emailLayout.setVisibility(emailLayoutVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit counts as pending, including bit 23 from the constructor's invalidateAll.
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. Bit 23 is in every section mask, so on its own it recomputes
         // all values, re-registers every LiveData and reattaches the watchers.
         dirtyFlags = 8388608L;
      }
      requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids match the first argument of updateLiveDataRegistration in executeBindings, and
      // id n sets bit 1 << n. For example, id 15 (password) sets 0x8000, which the password text
      // section's mask 0xc08000 picks up.
      switch (localFieldId) {
         case 0:
            {
               MutableLiveData value = (MutableLiveData) object;
               // fieldId 0 is the data binding id for the whole value, which is what a LiveData
               // change reports. Returning true asks the library to rebind.
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 1L;
                     return true;
                  }
               }
               break;
            }
         case 1:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 2L;
                     return true;
                  }
               }
               break;
            }
         case 2:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 4L;
                     return true;
                  }
               }
               break;
            }
         case 3:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 8L;
                     return true;
                  }
               }
               break;
            }
         case 4:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x10L;
                     return true;
                  }
               }
               break;
            }
         case 5:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x20L;
                     return true;
                  }
               }
               break;
            }
         case 6:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x40L;
                     return true;
                  }
               }
               break;
            }
         case 7:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x80L;
                     return true;
                  }
               }
               break;
            }
         case 8:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x100L;
                     return true;
                  }
               }
               break;
            }
         case 9:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x200L;
                     return true;
                  }
               }
               break;
            }
         case 10:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x400L;
                     return true;
                  }
               }
               break;
            }
         case 11:
            {
               // Ids 11 and 21 both hold the MediatorLiveData genericHint, so this case and case
               // 21 cast to that type.
               MediatorLiveData value = (MediatorLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x800L;
                     return true;
                  }
               }
               break;
            }
         case 12:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x1000L;
                     return true;
                  }
               }
               break;
            }
         case 13:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x2000L;
                     return true;
                  }
               }
               break;
            }
         case 14:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x4000L;
                     return true;
                  }
               }
               break;
            }
         case 15:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x8000L;
                     return true;
                  }
               }
               break;
            }
         case 16:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x10000L;
                     return true;
                  }
               }
               break;
            }
         case 17:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x20000L;
                     return true;
                  }
               }
               break;
            }
         case 18:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x40000L;
                     return true;
                  }
               }
               break;
            }
         case 19:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x80000L;
                     return true;
                  }
               }
               break;
            }
         case 20:
            {
               MutableLiveData value = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x100000L;
                     return true;
                  }
               }
               break;
            }
         case 21:
            {
               MediatorLiveData value = (MediatorLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 0x200000L;
                     return true;
                  }
               }
               break;
            }
         // An unknown id leaves the flags unchanged and returns false, so no rebind is requested.
         default:
            break;
      }
      return false;
   }

   public PasswordFormBinding(DataBindingComponent component, View root) {
      // Finds 15 views: tagged views are placed by their tag, and the id in viewIndices is placed
      // into slot 14.
      this(component, root, mapBindings(component, root, 15, null, viewIndices));
   }

   /**
    * Slot 0 is the root scroll view and 14 the content layout found by id; the other slots are the
    * tagged views, passed in the order of BaseFormBinding's fields.
    */
   private PasswordFormBinding(DataBindingComponent component, View root, Object[] views) {
      // Each cast must match the layout's view type at that slot, or construction fails with a
      // ClassCastException.
      super(component, root, (AvmButton) views[12], (AvmButton) views[1], (AvmButton) views[3], (TextView) views[10],
            (TextView) views[2], (CheckBox) views[11], (TextView) views[13], (AvmFittingTextInputEditText) views[5],
            (TextInputEditText) views[7], (TextInputLayout) views[4], (AutoCompleteTextView) views[9],
            (TextInputLayout) views[8], (TextInputLayout) views[6]);
      // The two watchers and the listener each hold this binding; they are attached on the first pass.
      firstTextWatcher = new FirstTextWatcher(this);
      secondTextWatcher = new SecondTextWatcher(this);
      showPasswordListener = new ShowPasswordListener(this);
      // Clears the tags used to find slots 0 to 13; slot 14 was found by id and is left as is.
      for (int i = 0; i < 14; i++) {
         ((View) views[i]).setTag(null);
      }
      setRootTag(root);
      // Called last so the first pass sees the watchers created above, and its bit 23 makes that
      // pass attach them.
      invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only the view model variable is accepted. A value of another type fails the cast, and any
      // other id returns false.
      if (variableId == BR.viewModel) {
         setViewModel((LoginFormViewModel) variable);
         return true;
      }
      return false;
   }

   // The text watchers that executeBindings attached, so that a full rebind replaces them.
   private TextWatcher passwordWatcher;
   private TextWatcher emailWatcher;

   /**
    * Swaps the watcher on a view. It removes the old watcher first, then, if a listener is given,
    * adds and returns a new watcher that calls the listener on every text change.
    */
   private static TextWatcher watchText(TextView view, TextWatcher old, InverseBindingListener listener) {
      if (old != null) {
         view.removeTextChangedListener(old);
      }
      // With no listener, the view is left unwatched and null is stored, so the next pass has
      // nothing to remove.
      if (listener == null) {
         return null;
      }
      TextWatcher watcher = new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This also fires on a programmatic setText, which is why every text write in
            // executeBindings goes through the equality check below.
            listener.onChange();
         }

         @Override
         public void afterTextChanged(Editable s) {
         }
      };
      view.addTextChangedListener(watcher);
      return watcher;
   }

   /** Writes the text only when it differs, so that the text watchers do not loop. */
   private static void setText(TextView view, CharSequence text) {
      // null counts as empty. For a view showing "" and text null, nothing is written; for "ab"
      // against "abc", "abc" is written.
      if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
         view.setText(text);
      }
   }

   /**
    * Attached only while a model is set, and executeBindings assigns its viewModel before
    * attaching it.
    */
   public static final class ClearClickListener implements View.OnClickListener {
      public LoginFormViewModel viewModel;

      @Override
      public final void onClick(View view) {
         LoginFormViewModel model = viewModel;
         // Posts a null payload as a one-shot signal; postValue hands it to the main thread later.
         model.clearEvent.postValue(null);
      }
   }

   public static final class SubmitClickListener implements View.OnClickListener {
      public LoginFormViewModel viewModel;

      @Override
      public final void onClick(View view) {
         LoginFormViewModel model = viewModel;
         MutableLiveData<LoginFormViewModel.InputError> validation = model.validation;
         // Checks run in a fixed order, and the first failure sets validation and returns, so a
         // weak password wins over an empty e-mail. For example, weak false, e-mail hidden and
         // password "abc" give NONE and a submit event, while an empty password gives INPUT_EMPTY.
         Object weak = model.passwordWeak.getValue();
         Boolean trueValue = Boolean.TRUE;
         // Objects.equals with TRUE treats a null passwordWeak value as not weak.
         if (Objects.equals(weak, trueValue)) {
            validation.setValue(LoginFormViewModel.InputError.INPUT_PASSWORD_WEAK);
            return;
         }
         // The e-mail field is only required while it is shown
         if (Objects.equals(model.emailVisible.getValue(), trueValue)) {
            CharSequence email = model.email.getValue();
            if (email == null || email.length() == 0) {
               validation.setValue(LoginFormViewModel.InputError.INPUT_EMPTY);
               return;
            }
         }
         CharSequence password = model.password.getValue();
         if (password != null && password.length() != 0) {
            // validation is set at once with setValue, before submitEvent is posted for later
            // delivery.
            validation.setValue(LoginFormViewModel.InputError.NONE);
            model.submitEvent.postValue(null);
            return;
         }
         // A null or empty password ends here without a submit event.
         validation.setValue(LoginFormViewModel.InputError.INPUT_EMPTY);
      }
   }

   public static final class SecondClickListener implements View.OnClickListener {
      public LoginFormViewModel viewModel;

      @Override
      public final void onClick(View view) {
         LoginFormViewModel model = viewModel;
         // Posts a null payload as the signal for the secondary button.
         model.secondEvent.postValue(null);
      }
   }
}
