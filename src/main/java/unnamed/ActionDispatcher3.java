/*
 * Packs several single-argument callbacks into one class. The constructor stores a target and a
 * kind byte, and invoke casts the target according to that kind and applies the incoming value to
 * it. Kinds 0 to 6 cover a membership test, a login trigger, restarting a box search, a drawer
 * size in pixels, error-screen button handling, a live value update and a pair callback. Every
 * other kind updates text selection. Most branches return the shared unit value; kind 0 and the
 * default return a Boolean, and kind 3 returns a pixel size.
 */
package unnamed;

import java.util.Collection;

public final class ActionDispatcher3 implements ComposeCallback {
   /**
    * Selects the branch in invoke and must match the runtime type of target, otherwise the cast in
    * that branch throws ClassCastException.
    */
   public final byte kind;
   public final Object target;

   public ActionDispatcher3(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      boolean handled = false;
      UnitValue result = null;
      Object target = this.target;
      switch (kind) {
         case 0:
            // Returns whether the target collection contains the value, boxed as a Boolean.
            return ((Collection) target).contains(value);
         case 1: {
            BoxLoginFragment loginFragment = (BoxLoginFragment) target;
            // Only a value equal to TRUE triggers the login; any other Boolean is ignored, but the
            // call still yields the unit value.
            if (RuntimeChecks.areEqual((Boolean) value, Boolean.TRUE)) {
               loginFragment.onLoginClicked();
            }

            return UnitValue.instance;
         }
         case 2: {
            BoxSearchHolder holder = (BoxSearchHolder) target;
            if (RuntimeChecks.areEqual((Boolean) value, Boolean.TRUE)) {
               BoxSearchFragment searchFragment = holder.searchFragment;
               if (searchFragment != null) {
                  // The whole reset runs while holding the fragment's monitor, so it cannot
                  // interleave with other code synchronized on the same fragment.
                  synchronized (searchFragment) {
                     // A detached fragment is treated as a lifecycle error and surfaces as
                     // IllegalStateException instead of being skipped.
                     if (!searchFragment.isAdded()) {
                        throw new IllegalStateException("The fragment is currently not attached, please check the lifecycle handling of your app");
                     }

                     BoxSearchViewModel viewModel = searchFragment.boxSearchViewModel;
                     // If throwUninitialized returns, the following throw null still ends this
                     // path, so a missing view model never reaches the clear call.
                     if (viewModel == null) {
                        RuntimeChecks.throwUninitialized("boxSearchViewModel");
                        throw null;
                     }

                     viewModel.boxes.clear();
                     BoxSearchViewModel currentViewModel = searchFragment.boxSearchViewModel;
                     if (currentViewModel == null) {
                        RuntimeChecks.throwUninitialized("boxSearchViewModel");
                        throw null;
                     }

                     // Clearing the found boxes and setting SEARCHING starts a fresh search; the
                     // box list is shown only when the display state is neither onboarding setup
                     // nor the Wi-Fi-exists state.
                     currentViewModel.searchState = BoxSearchViewModel.SearchState.SEARCHING;
                     BoxSearchViewModel.DisplayState displayState = currentViewModel.displayState;
                     if (displayState != BoxSearchViewModel.DisplayState.INITIAL_SETUP_ONBOARDING
                           && displayState != BoxSearchViewModel.DisplayState.WIFI_ALREADY_EXISTS) {
                        searchFragment.showBoxList();
                     }

                     // The list fragment is optional. When present, its selection is emptied and
                     // disabled, and if it has an adapter, the adapter's items are cleared and
                     // refreshed, and the adapter is made visible.
                     BoxListFragment listFragment = searchFragment.boxListFragment;
                     if (listFragment != null) {
                        listFragment.getSelectionState().selectedBoxes.clear();
                        listFragment.getSelectionState().selectionEnabled = false;
                        BoxListAdapter adapter = listFragment.adapter;
                        if (adapter != null) {
                           adapter.items.clear();
                           adapter.refresh();
                           BoxListAdapter currentAdapter = listFragment.adapter;
                           if (currentAdapter == null) {
                              RuntimeChecks.throwUninitialized("adapter");
                              throw null;
                           }

                           currentAdapter.setVisible(true);
                        }
                     }
                  }
               }
            }

            return UnitValue.instance;
         }
         case 3: {
            DrawerStateHolder drawerState = (DrawerStateHolder) target;
            ((Float) value).getClass();
            DensityScope density = drawerState.requireDensity();
            StateKey<Float> offsetKey = DrawerStateKeys.offsetKey;
            return density.toPx(56.0F);
         }
         case 4: {
            BaseBoxFragment fragment = (BoxSelectionFragment) target;
            ErrorEvents.Event event = (ErrorEvents.Event) value;
            ErrorEvents.EventType eventType;
            if (event != null) {
               eventType = event.getEventType();
            } else {
               eventType = null;
            }

            // Maps the event type to a branch number through the generated switch table; a null
            // event or type gives -1, which ends in the not-implemented error.
            int branch;
            if (eventType == null) {
               branch = -1;
            } else {
               branch = BoxSelectionFragment.WhenMappings.$SwitchMap$unnamed$ErrorEvents$EventType[eventType.ordinal()];
            }

            // Branch 1 retries the login and branch 4 cancels it, each only if an action handler
            // is set. Branches 2 and 3 hand over to the search fragment's Wi-Fi-exists handling,
            // and branch 5 logs an error before the same handover. Any other number throws.
            if (branch != 1) {
               if (branch != 2 && branch != 3) {
                  if (branch != 4) {
                     if (branch != 5) {
                        throw new OperationNotImplementedError("An operation is not implemented.");
                     }

                     AppLogger logger = SharedHelpers.defaultLogger;
                     // Without an initialized default logger, Registry.fail is called, and if it
                     // returns, null is returned instead of the unit value.
                     if (logger == null) {
                        Registry.fail("Call initialize() first!");
                        return result;
                     }

                     logger.logError("ErrorFragment", "onErrorButtonClicked but error NONE defined", null);
                     BoxSearchFragment searchFragment = fragment.getSearchFragment();
                     if (searchFragment != null) {
                        searchFragment.handleWifiAlreadyExists();
                     }
                  } else {
                     BoxLoginController controller = fragment.actionHandler;
                     if (controller != null) {
                        controller.onCancel();
                     }
                  }
               } else {
                  BoxSearchFragment searchFragment = fragment.getSearchFragment();
                  if (searchFragment != null) {
                     searchFragment.handleWifiAlreadyExists();
                  }
               }
            } else {
               BoxLoginController controller = fragment.actionHandler;
               if (controller != null) {
                  controller.onRetry();
               }
            }

            result = UnitValue.instance;
            return result;
         }
         case 5:
            ((LiveValue) target).setValue((Boolean) value);
            return UnitValue.instance;
         case 6: {
            BiCallback callback = (BiCallback) target;
            Scheduler scheduler = StringUtils2.scheduler;
            ValueEntry entry = (ValueEntry) value;
            // The pair callback receives, in this order, the entry's current value and the raw
            // value transformed by the shared scheduler's callback.
            callback.invoke(entry.current.getValue(), ((ComposeCallback) scheduler.callback).invoke(entry.raw));
            return UnitValue.instance;
         }
         default: {
            // Any kind above 6 treats the target as a text node and the value as a selected flag.
            // It returns true only when the node has selection state, after updating that state
            // and invalidating measure and draw; otherwise it returns false.
            TextModifierNode node = (TextModifierNode) target;
            boolean selected = (Boolean) value;
            TextModifierNode.SelectionState selectionState = node.selectionState;
            if (selectionState != null) {
               if (selectionState != null) {
                  selectionState.selected = selected;
               }

               NodeUtils.requireNode(node).invalidateMeasure();
               NodeUtils.requireNode(node).invalidateDraw();
               ScopeCleaner.clean(node);
               handled = true;
            }

            return handled;
         }
      }
   }
}
