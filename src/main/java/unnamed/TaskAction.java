/*
 * Runs a no-argument action chosen by the kind byte on the object in target. The branches refresh
 * a clickable node's indication, report an activity as fully drawn, wrap a host callback, and
 * forward to another action. They also start a box lookup on the current Wi-Fi and, for any other
 * kind, finish the box search once its animations complete. Every branch except kind 2 returns
 * UnitValue.instance.
 */
package unnamed;

import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.android.wlanapp.utils.WifiState;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import java.util.Collection;

public final class TaskAction implements Action2 {
    public final byte kind;
    public final Object target;

    public TaskAction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                ClickableNode clickableNode = (ClickableNode) this.target;
                // The indication comes from the node's composition local and must be an
                // IndicationNodeFactory; any other type goes to Errors.throwIllegalState, with the
                // instance in the message.
                Indication indication = (Indication) NodeLocals.currentValueOf(clickableNode, IndicationLocals.LOCAL_INDICATION);
                if (!(indication instanceof IndicationNodeFactory)) {
                    Errors.throwIllegalState("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "
                            + indication);
                }
                IndicationNodeFactory previousFactory = clickableNode.indicationFactory;
                clickableNode.indicationFactory = (IndicationNodeFactory) indication;
                // Nothing is rebuilt on the first assignment or when the new factory equals the
                // previous one. Otherwise an existing indication node is removed and recreated.
                // When no node exists and indication is deferred, only the new factory is stored.
                if (previousFactory != null && !Intrinsics.areEqual(clickableNode.indicationFactory, previousFactory)) {
                    IndicationNode indicationNode = clickableNode.indicationNode;
                    if (indicationNode != null || !clickableNode.deferIndication) {
                        if (indicationNode != null) {
                            clickableNode.removeDelegate(indicationNode);
                        }
                        clickableNode.indicationNode = null;
                        clickableNode.recreateIndication();
                    }
                }
                return UnitValue.instance;
            case 1:
                ((HostActivity) this.target).reportFullyDrawn();
                return UnitValue.instance;
            case 2:
                // The only branch that returns a value: a CallbackHolder around a kind-1
                // HostCallback for the host.
                return new CallbackHolder(new HostCallback((ComponentHost) this.target, (byte) 1));
            case 3:
                ((Action2) this.target).invoke();
                return UnitValue.instance;
            case 4:
                boolean canUseGrouping;
                MyWifiFragment myWifiFragment = (MyWifiFragment) this.target;
                WifiConnector wifiConnector = myWifiFragment.wifiStateHolder;
                String str = "";
                String wifiBssid;
                // Without a connector the BSSID is empty, which stops the branch below; that is
                // why the connector read later can be treated as non-null.
                if (wifiConnector == null) {
                    wifiBssid = "";
                } else {
                    WifiStateCompanion companion = WifiState.companion;
                    wifiBssid = WifiState.INSTANCE.getWifiBssid(wifiConnector.getConnectionInfo());
                }
                if (wifiBssid.length() <= 0) {
                    canUseGrouping = false;
                } else {
                    canUseGrouping = true;
                }
                if (canUseGrouping) {
                    // refreshIntervalMillis is used here as a time stamp: if more than 30000 ms
                    // have passed since it, or it is negative, it is reset to -1. Example: a stamp
                    // 45000 ms old is reset, and one 10000 ms old is kept.
                    long currentTimeMillis = System.currentTimeMillis() - myWifiFragment.refreshIntervalMillis;
                    long j = myWifiFragment.refreshIntervalMillis;
                    if (currentTimeMillis > 30000 || j < 0) {
                        myWifiFragment.refreshIntervalMillis = -1L;
                    }
                    JasonBoxInfo jasonBoxInfo = myWifiFragment.jasonBoxInfo;
                    if (jasonBoxInfo != null) {
                        str = jasonBoxInfo.formatSerial();
                    }
                    // A known box serial starts a lookup by serial. Without one, the gateway MAC
                    // is determined asynchronously and reported to a kind-7 ActionDispatcher2 for
                    // this fragment.
                    if (str.length() > 0) {
                        myWifiFragment.startDeviceLookup(str);
                    } else {
                        GatewayDetector gatewayDetector = new GatewayDetector();
                        WifiConnector wifiStateHolderNN = myWifiFragment.wifiStateHolder;
                        wifiStateHolderNN.getClass();
                        gatewayDetector.determineGatewayMacAsync(wifiStateHolderNN, new ActionDispatcher2(myWifiFragment, (byte) 7));
                    }
                }
                return UnitValue.instance;
            default:
                // Reached with kind 5 from ComposeFunction, and a missing fragment makes this a
                // no-op. The work runs while holding the fragment's monitor.
                BoxSearchFragment result = ((BoxSearchState) this.target).getFragment();
                if (result != null) {
                    synchronized (result) {
                        BoxSearchState boxSearchFragment = result.onboardingNavigationFragment;
                        boolean searchSuccessful = false;
                        if (boxSearchFragment != null) {
                            // Marks the onboarding state's animations as complete before the
                            // search result is evaluated.
                            boxSearchFragment.animationsComplete = true;
                        }
                        BoxSearchViewModel boxSearchViewModel = result.boxSearchViewModel;
                        if (boxSearchViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                            throw null;
                        }
                        BoxSearchViewModel.SearchState result1 = boxSearchViewModel.searchState;
                        // Only the search state mapped to case 2 counts as successful and notifies
                        // onboarding through onSearchFinished; every other state leaves
                        // searchSuccessful false.
                        switch (BoxSearchFragment.a.$SwitchMap$unnamed$bz$a[result1.ordinal()]) {
                            case 2: {
                                searchSuccessful = true;
                                BoxSearchState onboarding = result.onboardingNavigationFragment;
                                if (onboarding != null) {
                                    onboarding.onSearchFinished();
                                }
                                break;
                            }
                            default:
                                searchSuccessful = false;
                                break;
                        }
                        BoxSearchViewModel boxSearchViewModel1 = result.boxSearchViewModel;
                        if (boxSearchViewModel1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                            throw null;
                        }
                        // Found boxes take priority and trigger an auto login. With none found, a
                        // successful search still passes the empty list to handleSearchResult, and
                        // an unsuccessful one does nothing further.
                        if (!((Collection) boxSearchViewModel1.foundBoxes).isEmpty()) {
                            AppLogger appLogger = SharedHelpers.defaultLogger;
                            // The shared logger must be initialized first; otherwise an
                            // IllegalStateException is thrown before the login attempt.
                            if (appLogger == null) {
                                throw new IllegalStateException("Call initialize() first!");
                            }
                            appLogger.logDebug("BoxSearchFragment", "onBoxSearchAnimationsComplete() -> tryAutoLogin()", null);
                            result.tryAutoLogin();
                        } else if (searchSuccessful) {
                            AppLogger appLogger2 = SharedHelpers.defaultLogger;
                            if (appLogger2 == null) {
                                throw new IllegalStateException("Call initialize() first!");
                            }
                            appLogger2.logDebug("BoxSearchFragment", "onBoxSearchAnimationsComplete() -> handleSearchResult()", null);
                            BoxSearchViewModel boxSearchViewModel2 = result.boxSearchViewModel;
                            if (boxSearchViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                                throw null;
                            }
                            result.handleSearchResult(boxSearchViewModel2.foundBoxes);
                        }
                    }
                }
                return UnitValue.instance;
        }
    }
}
