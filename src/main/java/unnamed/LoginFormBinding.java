/*
 * Drives a login and box setup screen from two view models. The setters store a model and mark a
 * dirty bit, and f later reads the models and writes texts, visibilities, enabled states and click
 * listeners onto the views. Each observable read in f is passed to E with an index N, and p turns
 * a change on index N with fieldId 0 into dirty bit 1 << N, so f reruns only the steps whose masks
 * hold that bit. Bits 0x400000 and 0x800000 mark a replaced login or setup model, and 0x1000000,
 * set by j, reruns every step. B, i, j and f also call into the included formBinding.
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

public final class LoginFormBinding extends FragmentBoxLoginBinding {

    public static final ca6.e sIncludes;
    /**
     * Maps view ids to indexes 18 through 24, which continue after index 17 given to the
     * box_login_form include; filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, always read and written under synchronized (this). Bits 0 to 21 come
     * from p (bit N for local field N), 0x400000 and 0x800000 come from the two setters, and
     * 0x1000000 comes from j. f copies the value and resets it to zero.
     */
    public long mDirtyFlags;

    /**
     * The five listener objects are created the first time f needs them and are then reused. On
     * each pass only their viewModel field is re-pointed, so a button keeps the same listener
     * instance across passes.
     */
    public LoginFormClickListener loginClickListener;
    public ViewModelClickListener viewModelClickListener;
    public FirstActionListener firstActionListener;
    public SecondActionListener secondActionListener;
    public ThirdActionListener thirdActionListener;

    public LoginFormBinding(f01 bindingComponent, View view, int localFieldCount, ConstraintLayout contentLogin, RelativeLayout headerLayout, Group contentGroup, AvmButton loginButton, AvmButton restartButton, TextView idSettingNetworkOnboarding, Group secondaryGroup, AvmButton continueButton, AvmButton nextButton, TextView idSettingNetwork, ConstraintLayout innerLayout, TextView plcHintText, AvmButton troubleshootButton, TextView infoText, ProgressBar progressBar, ConstraintLayout footerLayout, TextView footerText, TextView hintSubtitleText, HintCardView hintCard, BaseFormBinding formBinding) {
        super(bindingComponent, view, localFieldCount, contentLogin, headerLayout, contentGroup, loginButton, restartButton, idSettingNetworkOnboarding, secondaryGroup, continueButton, nextButton, idSettingNetwork, innerLayout, plcHintText, troubleshootButton, infoText, progressBar, footerLayout, footerText, hintSubtitleText, hintCard, formBinding);
    }

    static {
        sIncludes = new ca6.e(25);
        sIncludes.a(0, new String[]{"box_login_form"}, new int[]{17}, new int[]{R.layout.box_login_form});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_img, 18);
        sViewsWithIds.put(R.id.content_howto, 19);
        sViewsWithIds.put(R.id.hotlineLink, 20);
        sViewsWithIds.put(R.id.explanationHint, 21);
        sViewsWithIds.put(R.id.passwordHint, 22);
        sViewsWithIds.put(R.id.passwordHintText, 23);
        sViewsWithIds.put(R.id.invalidLoginHint, 24);
    }

    @Override
    public final void B(y33 lifecycleOwner) {
        // Calls super first, then hands the same owner to formBinding so the included binding
        // receives it too.
        super.B(lifecycleOwner);
        formBinding.B(lifecycleOwner);
    }

    @Override
    public final void setLoginFormViewModel(LoginFormViewModel loginFormViewModel) {
        // Stored before bit 0x400000 is set. That bit is in every f mask that reads
        // loginFormViewModel (0x1408002, 0x1400000, 0x1401000, 0x1500000), so replacing the model
        // recomputes the login button's visibility, listener and text and the enabled state of the
        // login and restart buttons.
        this.loginFormViewModel = loginFormViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        e(54);
        r();
    }

    @Override
    public final void setViewModel(BoxSetupViewModel boxSetupViewModel) {
        // Stored before bit 0x800000 is set, and every f mask that reads viewModel holds that bit.
        // A new setup model therefore refreshes all setup-driven views, listeners, header and box
        // name; passing null clears those listeners and texts on the next pass.
        viewModel = boxSetupViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        e(93);
        r();
    }

    @Override
    public final void f() {
        long flags;
        synchronized (this) {
            // Copies and clears the bits inside one lock. A change reported by p while the rest of
            // f runs sets a fresh bit that stays pending for the next pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The models are read once into locals, and every step below uses these copies even if a
        // setter replaces a model during the pass.
        LoginFormViewModel boundViewModel = loginFormViewModel;
        BoxSetupViewModel setupViewModel = viewModel;

        LoginFormClickListener clickListener;
        String helpText;
        boolean isHintEnabled;
        boolean buttonEnabled;
        // 0x1509002 is the union of the four login masks below: field bits 0x2, 0x1000, 0x8000 and
        // 0x100000 plus 0x400000 and 0x1000000. When none is set, the login values fall back to
        // placeholders that are never applied, because each apply step tests the same mask that
        // built its value.
        if ((0x1509002L & flags) != 0L) {
            // Login button visibility depends on both input errors and the box
            if ((flags & 0x1408002L) != 0L) {
                o63 usernameError = null;
                BoxInfo box = null;
                o63 passwordError = null;
                if (boundViewModel != null) {
                    usernameError = boundViewModel.usernameError;
                    box = boundViewModel.box;
                    passwordError = boundViewModel.passwordError;
                }
                // Index 1 pairs with dirty bit 0x2 and index 15 with 0x8000. These are the two
                // field bits in mask 0x1408002; the rest of the mask is 0x400000 and 0x1000000.
                E(1, usernameError);
                E(15, passwordError);
                Boolean usernameErrorValue = usernameError != null ? (Boolean) usernameError.d() : null;
                Boolean passwordErrorValue = passwordError != null ? (Boolean) passwordError.d() : null;
                if (boundViewModel != null) {
                    // box is read as a plain field and not passed to E, so a change inside box
                    // alone sets no dirty bit. This value is refreshed only by an error change, a
                    // new login model or j.
                    isHintEnabled = LoginFormViewModel.isHintEnabled(usernameErrorValue, box, passwordErrorValue);
                } else {
                    isHintEnabled = false;
                }
            } else {
                isHintEnabled = false;
            }

            // With a null login model clickListener stays null, and the apply step under the same
            // mask sets null on loginButton, which removes the earlier listener.
            if ((flags & 0x1400000L) != 0L && boundViewModel != null) {
                clickListener = loginClickListener;
                if (clickListener == null) {
                    clickListener = new LoginFormClickListener();
                    loginClickListener = clickListener;
                }
                // Re-pointed on each pass so the reused listener calls the current model. It is
                // assigned before the listener reaches setOnClickListener, so a listener on a
                // button never has a null viewModel.
                clickListener.viewModel = boundViewModel;
            } else {
                clickListener = null;
            }

            // submit button disabled if busy
            if ((flags & 0x1401000L) != 0L) {
                o63 busy = null;
                if (boundViewModel != null) {
                    busy = boundViewModel.busy;
                }
                // Index 12 pairs with bit 0x1000. The resulting buttonEnabled goes to both
                // loginButton and restartButton, so the restart button follows the login model's
                // busy value too.
                E(12, busy);
                buttonEnabled = !ca6.A(busy != null ? (Boolean) busy.d() : null);
            } else {
                buttonEnabled = false;
            }

            if ((flags & 0x1500000L) != 0L) {
                o63 invalidLogin = null;
                if (boundViewModel != null) {
                    invalidLogin = boundViewModel.invalidLogin;
                }
                // Index 20 pairs with bit 0x100000 (mask 0x1500000). The text built from the
                // invalid-login value becomes loginButton's text in the apply step.
                E(20, invalidLogin);
                boolean invalidLoginBoolean = ca6.A(invalidLogin != null ? (Boolean) invalidLogin.d() : null);
                if (boundViewModel != null) {
                    helpText = boundViewModel.buildHintText(this.q.getContext(), invalidLoginBoolean);
                } else {
                    helpText = null;
                }
            } else {
                helpText = null;
            }
        } else {
            isHintEnabled = false;
            buttonEnabled = false;
            clickListener = null;
            helpText = null;
        }

        FirstActionListener restartListener;
        ViewModelClickListener continueListener;
        SecondActionListener troubleshootListener;
        ThirdActionListener nextListener;
        String boxName;
        HeaderContent headerContent;
        CharSequence infoMessage;
        CharSequence description;
        String hintSubtitle;
        String hintCardMessage;
        String nextText;
        String continueText;
        boolean plcVisible;
        boolean formVisible;
        int infoVisibility;
        int nextVisibility;
        int troubleshootVisibility;
        int continueVisibility;
        int contentVisibility;
        int progressVisibility;
        int secondaryVisibility;
        int footerVisibility;
        int formVisibility;
        // 0x1af6ff5 is the union of the setup masks below: 0x1800000 plus the field bits for
        // indexes 0, 2, 4 to 11, 13, 14, 16 to 19 and 21. Each inner default (0 or null) is used
        // only when its mask is clear, and then its apply step is skipped too, so a 0 that equals
        // View.VISIBLE never reaches a view.
        if ((flags & 0x1af6ff5L) != 0L) {
            if ((flags & 0x1800001L) != 0L) {
                o63 infoMessageData = null;
                if (setupViewModel != null) {
                    infoMessageData = setupViewModel.infoMessage;
                }
                E(0, infoMessageData);
                // Index 0 pairs with bit 0x1, and the text reaches infoText under mask 0x1800001.
                // Its visibility follows index 2 separately.
                infoMessage = infoMessageData != null ? (CharSequence) infoMessageData.d() : null;
            } else {
                infoMessage = null;
            }

            // The setup listeners, box name and header depend only on 0x1800000, with no field
            // bit. They refresh only when a setup model is bound or j runs, because box and
            // getHeaderContent are not passed to E.
            if ((flags & 0x1800000L) != 0L && setupViewModel != null) {
                continueListener = viewModelClickListener;
                if (continueListener == null) {
                    continueListener = new ViewModelClickListener();
                    viewModelClickListener = continueListener;
                }
                continueListener.viewModel = setupViewModel;
                restartListener = firstActionListener;
                if (restartListener == null) {
                    restartListener = new FirstActionListener();
                    firstActionListener = restartListener;
                }
                restartListener.viewModel = setupViewModel;
                troubleshootListener = secondActionListener;
                if (troubleshootListener == null) {
                    troubleshootListener = new SecondActionListener();
                    secondActionListener = troubleshootListener;
                }
                troubleshootListener.viewModel = setupViewModel;
                nextListener = thirdActionListener;
                if (nextListener == null) {
                    nextListener = new ThirdActionListener();
                    thirdActionListener = nextListener;
                }
                nextListener.viewModel = setupViewModel;
                BoxInfo box = setupViewModel.box;
                // When dn2.a returns true for name and defaultName, the shown name comes from
                // buildName(); otherwise box.name is shown unchanged.
                if (dn2.a(box.name, box.defaultName)) {
                    boxName = box.buildName();
                } else {
                    boxName = box.name;
                }
                headerContent = setupViewModel.getHeaderContent();
            } else {
                boxName = null;
                headerContent = null;
                continueListener = null;
                nextListener = null;
                restartListener = null;
                troubleshootListener = null;
            }

            long infoFlags = flags & 0x1800004L;
            if (infoFlags != 0L) {
                o63 infoVisibleData = null;
                if (setupViewModel != null) {
                    infoVisibleData = setupViewModel.infoMessageVisible;
                }
                E(2, infoVisibleData);
                boolean infoVisible = ca6.A(infoVisibleData != null ? (Boolean) infoVisibleData.d() : null);
                if (infoFlags != 0L) {
                    flags |= infoVisible ? 274877906944L : 137438953472L;
                }
                // A hidden info text becomes INVISIBLE and keeps its layout space. The next,
                // continue and progress views use GONE instead, and the hint card and hint
                // subtitle differ from each other below.
                infoVisibility = infoVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                infoVisibility = 0;
            }

            if ((flags & 0x1800010L) != 0L) {
                o63 descriptionData = null;
                if (setupViewModel != null) {
                    descriptionData = setupViewModel.description;
                }
                E(4, descriptionData);
                description = descriptionData != null ? (CharSequence) descriptionData.d() : null;
            } else {
                description = null;
            }

            if ((flags & 0x1800020L) != 0L) {
                o63 hintSubtitleData = null;
                if (setupViewModel != null) {
                    hintSubtitleData = setupViewModel.hintSubtitle;
                }
                E(5, hintSubtitleData);
                hintSubtitle = hintSubtitleData != null ? (String) hintSubtitleData.d() : null;
            } else {
                hintSubtitle = null;
            }

            if ((flags & 0x1800040L) != 0L) {
                o63 hintCardMessageData = null;
                if (setupViewModel != null) {
                    hintCardMessageData = setupViewModel.hintCardMessage;
                }
                E(6, hintCardMessageData);
                hintCardMessage = hintCardMessageData != null ? (String) hintCardMessageData.d() : null;
            } else {
                hintCardMessage = null;
            }

            if ((flags & 0x1800080L) != 0L) {
                o63 connectViaPlc = null;
                if (setupViewModel != null) {
                    connectViaPlc = setupViewModel.connectViaPlc;
                }
                E(7, connectViaPlc);
                // Index 7 pairs with bit 0x80. plcVisible stays a boolean here and is turned into
                // a visibility by VisibilityBindings.toVisibility in the apply step.
                plcVisible = ca6.A(connectViaPlc != null ? (Boolean) connectViaPlc.d() : null);
            } else {
                plcVisible = false;
            }

            long nextFlags = flags & 0x1800100L;
            if (nextFlags != 0L) {
                o63 nextVisibleData = null;
                if (setupViewModel != null) {
                    nextVisibleData = setupViewModel.nextVisible;
                }
                E(8, nextVisibleData);
                boolean nextVisible = ca6.A(nextVisibleData != null ? (Boolean) nextVisibleData.d() : null);
                if (nextFlags != 0L) {
                    flags |= nextVisible ? 1099511627776L : 549755813888L;
                }
                // Index 8 / bit 0x100. For example, nextVisible false gives View.GONE, so
                // nextButton takes no space; true gives View.VISIBLE.
                nextVisibility = nextVisible ? View.VISIBLE : View.GONE;
            } else {
                nextVisibility = 0;
            }

            long troubleshootFlags = flags & 0x1800200L;
            if (troubleshootFlags != 0L) {
                o63 troubleshootVisibleData = null;
                if (setupViewModel != null) {
                    troubleshootVisibleData = setupViewModel.troubleshootVisible;
                }
                E(9, troubleshootVisibleData);
                boolean troubleshootVisible = ca6.A(troubleshootVisibleData != null ? (Boolean) troubleshootVisibleData.d() : null);
                if (troubleshootFlags != 0L) {
                    flags |= troubleshootVisible ? 281474976710656L : 140737488355328L;
                }
                troubleshootVisibility = troubleshootVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                troubleshootVisibility = 0;
            }

            if ((flags & 0x1800400L) != 0L) {
                o63 nextTextData = null;
                if (setupViewModel != null) {
                    nextTextData = setupViewModel.nextText;
                }
                E(10, nextTextData);
                // nextText (index 10, bit 0x400) and nextVisible (index 8, bit 0x100) use separate
                // bits, so a text change does not re-evaluate the button's visibility.
                nextText = nextTextData != null ? (String) nextTextData.d() : null;
            } else {
                nextText = null;
            }

            long continueFlags = flags & 0x1802000L;
            if (continueFlags != 0L) {
                o63 continueVisibleData = null;
                if (setupViewModel != null) {
                    continueVisibleData = setupViewModel.continueVisible;
                }
                E(13, continueVisibleData);
                boolean continueVisible = ca6.A(continueVisibleData != null ? (Boolean) continueVisibleData.d() : null);
                if (continueFlags != 0L) {
                    flags |= continueVisible ? 70368744177664L : 35184372088832L;
                }
                continueVisibility = continueVisible ? View.VISIBLE : View.GONE;
            } else {
                continueVisibility = 0;
            }

            if ((flags & 0x1804000L) != 0L) {
                o63 continueTextData = null;
                if (setupViewModel != null) {
                    continueTextData = setupViewModel.continueText;
                }
                E(14, continueTextData);
                // continueText uses index 14 and bit 0x4000, apart from continueVisible's index 13
                // and bit 0x2000, so text and visibility update independently.
                continueText = continueTextData != null ? (String) continueTextData.d() : null;
            } else {
                continueText = null;
            }

            long contentFlags = flags & 0x1810000L;
            if (contentFlags != 0L) {
                o63 contentVisibleData = null;
                if (setupViewModel != null) {
                    contentVisibleData = setupViewModel.contentVisible;
                }
                E(16, contentVisibleData);
                boolean contentVisible = ca6.A(contentVisibleData != null ? (Boolean) contentVisibleData.d() : null);
                if (contentFlags != 0L) {
                    flags |= contentVisible ? 268435456L : 134217728L;
                }
                // The value goes to contentGroup. A ConstraintLayout Group passes its visibility
                // to its referenced views, so one value shows or hides the whole content block.
                contentVisibility = contentVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                contentVisibility = 0;
            }

            long progressFlags = flags & 0x1820000L;
            if (progressFlags != 0L) {
                o63 progressVisibleData = null;
                if (setupViewModel != null) {
                    progressVisibleData = setupViewModel.progressVisible;
                }
                E(17, progressVisibleData);
                boolean progressVisible = ca6.A(progressVisibleData != null ? (Boolean) progressVisibleData.d() : null);
                if (progressFlags != 0L) {
                    flags |= progressVisible ? 4398046511104L : 2199023255552L;
                }
                progressVisibility = progressVisible ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }

            long secondaryFlags = flags & 0x1840000L;
            if (secondaryFlags != 0L) {
                o63 secondaryVisibleData = null;
                if (setupViewModel != null) {
                    secondaryVisibleData = setupViewModel.secondaryVisible;
                }
                E(18, secondaryVisibleData);
                boolean secondaryVisible = ca6.A(secondaryVisibleData != null ? (Boolean) secondaryVisibleData.d() : null);
                if (secondaryFlags != 0L) {
                    flags |= secondaryVisible ? 4294967296L : 2147483648L;
                }
                // Applied to secondaryGroup, so the same flag controls every view that group
                // references.
                secondaryVisibility = secondaryVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                secondaryVisibility = 0;
            }

            long footerFlags = flags & 0x1880000L;
            if (footerFlags != 0L) {
                o63 footerVisibleData = null;
                if (setupViewModel != null) {
                    footerVisibleData = setupViewModel.footerVisible;
                }
                E(19, footerVisibleData);
                boolean footerVisible = ca6.A(footerVisibleData != null ? (Boolean) footerVisibleData.d() : null);
                if (footerFlags != 0L) {
                    flags |= footerVisible ? 68719476736L : 34359738368L;
                }
                footerVisibility = footerVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                footerVisibility = 0;
            }

            // formFlags also holds bit 0x800 (index 11, hintVisible), so a hint change recomputes
            // formVisible, which the hint step below needs.
            long formFlags = flags & 0x1a00800L;
            if (formFlags != 0L) {
                o63 formVisibleData = null;
                if (setupViewModel != null) {
                    formVisibleData = setupViewModel.formVisible;
                }
                E(21, formVisibleData);
                Boolean formVisibleValue = formVisibleData != null ? (Boolean) formVisibleData.d() : null;
                formVisible = ca6.A(formVisibleValue);
                if (formFlags != 0L) {
                    if (formVisible) {
                        // Bit 0x400000000 is set only here and only when the form is visible,
                        // because no source of mDirtyFlags reaches that bit. The hint step tests
                        // it to decide whether to read hintVisible at all.
                        flags |= 0x400000000L;
                    } else {
                        flags |= 0x200000000L;
                    }
                }
                // formBindingFlags drops bit 0x800, so a hintVisible change alone leaves the
                // visibility set on formBinding.q untouched. Only a form change (0x200000), a new
                // setup model or j updates it.
                long formBindingFlags = flags & 0x1a00000L;
                if (formBindingFlags != 0L) {
                    boolean formShown = ca6.A(formVisibleValue);
                    if (formBindingFlags != 0L) {
                        flags |= formShown ? 67108864L : 33554432L;
                    }
                    formVisibility = formShown ? View.VISIBLE : View.INVISIBLE;
                } else {
                    formVisibility = 0;
                }
            } else {
                formVisible = false;
                formVisibility = 0;
            }
        } else {
            continueListener = null;
            troubleshootListener = null;
            secondaryVisibility = 0;
            contentVisibility = 0;
            headerContent = null;
            continueText = null;
            continueVisibility = 0;
            nextVisibility = 0;
            boxName = null;
            restartListener = null;
            nextListener = null;
            formVisible = false;
            formVisibility = 0;
            hintCardMessage = null;
            plcVisible = false;
            hintSubtitle = null;
            footerVisibility = 0;
            progressVisibility = 0;
            infoVisibility = 0;
            infoMessage = null;
            troubleshootVisibility = 0;
            description = null;
            nextText = null;
        }

        // The hint is only read while the form is visible
        boolean hintVisible;
        if ((flags & 0x400000000L) != 0L) {
            o63 hintVisibleData = null;
            if (setupViewModel != null) {
                hintVisibleData = setupViewModel.hintVisible;
            }
            // Index 11 pairs with bit 0x800, which is part of form mask 0x1a00800. A hint change
            // therefore first recomputes the form and sets the bit tested above.
            E(11, hintVisibleData);
            hintVisible = ca6.A(hintVisibleData != null ? (Boolean) hintVisibleData.d() : null);
        } else {
            hintVisible = false;
        }

        long hintFlags = flags & 0x1a00800L;
        int hintSubtitleVisibility;
        int hintCardVisibility;
        if (hintFlags != 0L) {
            // Forces the hint hidden whenever the form is hidden. For example, formVisible true
            // with hintVisible true gives card VISIBLE and subtitle VISIBLE; formVisible false
            // gives card GONE and subtitle INVISIBLE whatever hintVisible holds.
            if (!formVisible) {
                hintVisible = false;
            }
            if (hintFlags != 0L) {
                flags |= hintVisible ? 17593259786240L : 8796629893120L;
            }
            hintCardVisibility = hintVisible ? View.VISIBLE : View.GONE;
            hintSubtitleVisibility = hintVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            hintSubtitleVisibility = 0;
            hintCardVisibility = 0;
        }

        if ((flags & 0x1800000L) != 0L) {
            // Applied under 0x1800000, the same mask that built these values. With a null setup
            // model the header gets null content, the box name gets null and the four buttons lose
            // their listeners.
            HeaderBindingAdapters.setHeaderContent(headerLayout, headerContent);
            restartButton.setOnClickListener(restartListener);
            nr5.a(boxNameText, boxName);
            continueButton.setOnClickListener(continueListener);
            nextButton.setOnClickListener(nextListener);
            troubleshootButton.setOnClickListener(troubleshootListener);
        }
        if ((flags & 0x1810000L) != 0L) {
            contentGroup.setVisibility(contentVisibility);
        }
        if ((flags & 0x1400000L) != 0L) {
            // The listener and formBinding's login model are refreshed together whenever the login
            // model is replaced or j runs. A null model is passed on as null.
            loginButton.setOnClickListener(clickListener);
            formBinding.setLoginFormViewModel(boundViewModel);
        }
        if ((flags & 0x1408002L) != 0L) {
            loginButton.setVisibility(VisibilityBindings.toVisibility(isHintEnabled));
        }
        if ((flags & 0x1401000L) != 0L) {
            ButtonBindingsKt.setButtonEnabled(loginButton, buttonEnabled, null);
            ButtonBindingsKt.setButtonEnabled(restartButton, buttonEnabled, null);
        }
        if ((flags & 0x1500000L) != 0L) {
            ButtonBindingsKt.setButtonText(loginButton, null, helpText);
        }
        if ((flags & 0x1840000L) != 0L) {
            secondaryGroup.setVisibility(secondaryVisibility);
        }
        if ((flags & 0x1802000L) != 0L) {
            continueButton.setVisibility(continueVisibility);
        }
        if ((flags & 0x1804000L) != 0L) {
            ButtonBindingsKt.setButtonText(continueButton, null, continueText);
        }
        if ((flags & 0x1800100L) != 0L) {
            nextButton.setVisibility(nextVisibility);
        }
        if ((flags & 0x1800400L) != 0L) {
            ButtonBindingsKt.setButtonText(nextButton, null, nextText);
        }
        if ((flags & 0x1800010L) != 0L) {
            nr5.a(descriptionText, description);
        }
        if ((flags & 0x1800080L) != 0L) {
            plcHintText.setVisibility(VisibilityBindings.toVisibility(plcVisible));
        }
        if ((flags & 0x1800200L) != 0L) {
            troubleshootButton.setVisibility(troubleshootVisibility);
        }
        // infoText's text and visibility use different masks, 0x1800001 and 0x1800004, so either
        // can change without redoing the other.
        if ((flags & 0x1800001L) != 0L) {
            nr5.a(infoText, infoMessage);
        }
        if ((flags & 0x1800004L) != 0L) {
            infoText.setVisibility(infoVisibility);
        }
        if ((flags & 0x1820000L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((flags & 0x1880000L) != 0L) {
            footerText.setVisibility(footerVisibility);
        }
        if ((flags & 0x1800020L) != 0L) {
            nr5.a(hintSubtitleText, hintSubtitle);
        }
        if ((flags & 0x1a00800L) != 0L) {
            // Both hint views share mask 0x1a00800 with the values computed above, so they switch
            // together. The card message below follows its own bit 0x40.
            hintSubtitleText.setVisibility(hintSubtitleVisibility);
            hintCard.setVisibility(hintCardVisibility);
        }
        if ((flags & 0x1800040L) != 0L) {
            // The message is written straight into the hint card's inner hintText view, obtained
            // through getViewBinding().
            hintCard.getViewBinding().hintText.setText(hintCardMessage);
        }
        if ((flags & 0x1a00000L) != 0L) {
            formBinding.q.setVisibility(formVisibility);
        }
        // Called at the end of every pass, after all views here are written, even when no bit of
        // this binding was set.
        formBinding.g();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // localFieldId N matches the index N given to E in f. Each handler sets bit 1 << N and
        // returns true only when fieldId is 0; otherwise it changes nothing and returns false. Ids
        // outside 0 to 21 return false.
        switch (localFieldId) {
            case 0:
                return onChangeLoginFormViewModelUsernameEditTextError((un3) object, fieldId);
            case 1:
                return onChangeLoginFormViewModelBusy((un3) object, fieldId);
            case 2:
                return onChangeLoginFormViewModelActionVisible((un3) object, fieldId);
            case 3:
                // Case 3 is cast to BaseFormBinding and case 20 to dh3, and every other case is
                // cast to un3. A non-null object of another type for these ids throws
                // ClassCastException.
                return onChangeBox((BaseFormBinding) object, fieldId);
            case 4:
                return onChangeLoginFormViewModelHintText((un3) object, fieldId);
            case 5:
                return onChangeLoginFormViewModelHintSubtitle((un3) object, fieldId);
            case 6:
                return onChangeLoginFormViewModelSecondaryActionText((un3) object, fieldId);
            case 7:
                return onChangeLoginFormViewModelConnectViaPlc((un3) object, fieldId);
            case 8:
                return onChangeViewModelReadyToContinue((un3) object, fieldId);
            case 9:
                return onChangeViewModelActionTitle((un3) object, fieldId);
            case 10:
                return onChangeViewModelHotlineText((un3) object, fieldId);
            case 11:
                return onChangeViewModelSecondaryActionEnabled((un3) object, fieldId);
            case 12:
                return onChangeViewModelBusy((un3) object, fieldId);
            case 13:
                return onChangeViewModelActionVisible((un3) object, fieldId);
            case 14:
                return onChangeViewModelActionText((un3) object, fieldId);
            case 15:
                return onChangeLoginFormViewModelPasswordEditTextError((un3) object, fieldId);
            case 16:
                return onChangeViewModelReadyToOpen((un3) object, fieldId);
            case 17:
                return onChangeViewModelProgressFinished((un3) object, fieldId);
            case 18:
                return onChangeViewModelHintVisible((un3) object, fieldId);
            case 19:
                return onChangeViewModelProgressVisible((un3) object, fieldId);
            case 20:
                return onChangeLoginFormViewModelInvalidLoginHint((dh3) object, fieldId);
            case 21:
                return onChangeViewModelCanCancel((un3) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 0x1, tested in f by mask 0x1800001 for the infoMessage text on infoText.
     */
    private boolean onChangeLoginFormViewModelUsernameEditTextError(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, part of mask 0x1408002, which recomputes the login button's visibility from
     * the two error values.
     */
    private boolean onChangeLoginFormViewModelBusy(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 (mask 0x1800004), which recomputes infoText's visibility.
     */
    private boolean onChangeLoginFormViewModelActionVisible(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBox(BaseFormBinding object, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10 (mask 0x1800010), which recomputes the description text.
     */
    private boolean onChangeLoginFormViewModelHintText(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20 (mask 0x1800020), which rewrites hintSubtitleText's text but not its
     * visibility.
     */
    private boolean onChangeLoginFormViewModelHintSubtitle(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x40 (mask 0x1800040), which rewrites the hint card's message.
     */
    private boolean onChangeLoginFormViewModelSecondaryActionText(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x80 (mask 0x1800080), which recomputes plcHintText's visibility.
     */
    private boolean onChangeLoginFormViewModelConnectViaPlc(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100 (mask 0x1800100), which recomputes nextButton's visibility.
     */
    private boolean onChangeViewModelReadyToContinue(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x200 (mask 0x1800200), which recomputes troubleshootButton's visibility.
     */
    private boolean onChangeViewModelActionTitle(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x400 (mask 0x1800400), which rewrites nextButton's text.
     */
    private boolean onChangeViewModelHotlineText(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x800, which sits in form mask 0x1a00800. It reruns the form step and then the hint
     * visibility, but not formBinding's visibility under 0x1a00000.
     */
    private boolean onChangeViewModelSecondaryActionEnabled(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1000 (mask 0x1401000), which recomputes the enabled state of both loginButton and
     * restartButton.
     */
    private boolean onChangeViewModelBusy(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2000 (mask 0x1802000), which recomputes continueButton's visibility.
     */
    private boolean onChangeViewModelActionVisible(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4000 (mask 0x1804000), which rewrites continueButton's text.
     */
    private boolean onChangeViewModelActionText(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8000, the second error bit in mask 0x1408002 alongside 0x2.
     */
    private boolean onChangeLoginFormViewModelPasswordEditTextError(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10000 (mask 0x1810000), which recomputes contentGroup's visibility.
     */
    private boolean onChangeViewModelReadyToOpen(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20000 (mask 0x1820000), which recomputes progressBar's visibility.
     */
    private boolean onChangeViewModelProgressFinished(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x40000 (mask 0x1840000), which recomputes secondaryGroup's visibility.
     */
    private boolean onChangeViewModelHintVisible(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x80000 (mask 0x1880000), which recomputes footerText's visibility.
     */
    private boolean onChangeViewModelProgressVisible(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a dh3 rather than an un3. Sets bit 0x100000 (mask 0x1500000), which rebuilds
     * loginButton's text from the invalid-login value.
     */
    private boolean onChangeLoginFormViewModelInvalidLoginHint(dh3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x200000, which is in both 0x1a00800 and 0x1a00000. A form change therefore updates
     * the form, the hint views and formBinding's visibility.
     */
    private boolean onChangeViewModelCanCancel(un3 observable, int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean i() {
        // The lock is released before formBinding.i() is called. This binding reports pending work
        // when its own bits are nonzero or when the included binding's i returns true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (formBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Replaces all pending bits with 0x1000000 alone. Every mask in f holds that bit, so
            // the next pass recomputes and reapplies every value and the dropped field bits are
            // not needed.
            mDirtyFlags = 0x1000000L;
        }
        formBinding.j();
        r();
    }

    /**
     * Calls onSubmitClick on the model f last assigned. Because f sets viewModel before attaching
     * the listener to loginButton, a clicked listener has a non-null model.
     */
    public static final class LoginFormClickListener implements View.OnClickListener {
        public LoginFormViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onSubmitClick(view);
        }
    }

    /**
     * Attached to continueButton in f; forwards each click to the setup model's onContinueClick.
     */
    public static final class ViewModelClickListener implements View.OnClickListener {
        public BoxSetupViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onContinueClick(view);
        }
    }

    /**
     * Attached to restartButton in f; each click passes Boolean.TRUE to restartRequested.j on the
     * setup model.
     */
    public static final class FirstActionListener implements View.OnClickListener {
        public BoxSetupViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.restartRequested.j(Boolean.TRUE);
        }
    }

    /**
     * Attached to troubleshootButton in f; each click passes Boolean.TRUE to
     * troubleshootRequested.j on the setup model.
     */
    public static final class SecondActionListener implements View.OnClickListener {
        public BoxSetupViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.troubleshootRequested.j(Boolean.TRUE);
        }
    }

    /**
     * Attached to nextButton in f; forwards each click to the setup model's onNextClick.
     */
    public static final class ThirdActionListener implements View.OnClickListener {
        public BoxSetupViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onNextClick(view);
        }
    }

}
