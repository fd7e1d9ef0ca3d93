/*
 * Routes a one-argument callback to one of ten behaviors chosen by kind. Target is the receiver
 * and arg the input. Together they cover map entry formatting, finishing a QR scan, comparing
 * boxes by id, box login, back-press handling during a box search, pushing a boolean, recording
 * inspector padding, removing matching children, invoking a supplier and substituting text in a
 * text node. Behaviors that only act return UnitValue.instance, while the comparison, formatting,
 * supplier and text cases return a value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import de.zalriza.android.avm_qr_code_scanner.AvmQrCodeScannerCameraActivity;

import java.util.Map;

public final class ParameterizedCallback implements ComposeCallback {
    public final byte kind;
    public final Object target;

    public ParameterizedCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Self-references are printed as "(this Map)" so formatting a map that contains
                // itself does not recurse. A value that is the map gives "k=(this Map)".
                ReadOnlyMapBase receiver = (ReadOnlyMapBase) target;
                Map.Entry<?, ?> entry = (Map.Entry) arg;
                return new StringBuilder()
                        .append(entry.getKey() == receiver ? "(this Map)" : entry.getKey())
                        .append('=')
                        .append(entry.getValue() == receiver ? "(this Map)" : entry.getValue())
                        .toString();
            }
            case 1: {
                // Finishes the scanner activity with RESULT_OK. The returned intent is empty
                // unless the scan produced Wi-Fi credentials.
                final de.zalriza.android.avm_qr_code_scanner.AvmQrCodeScannerCameraActivity receiverActivity = (de.zalriza.android.avm_qr_code_scanner.AvmQrCodeScannerCameraActivity) target;
                QrScanResult scannerResult = (QrScanResult) arg;
                final Intent intent = new Intent();
                // For credentials, five extras are copied: type, SSID, Wi-Fi password, box
                // password and article number.
                if (scannerResult instanceof WifiCredentials) {
                    WifiCredentials wifiCredentials = (WifiCredentials) scannerResult;
                    intent.putExtra("wifi_type", wifiCredentials.type);
                    intent.putExtra("wifi_ssid", wifiCredentials.ssid);
                    intent.putExtra("wifi_password", wifiCredentials.password);
                    intent.putExtra("fritz_box_password", wifiCredentials.boxPassword);
                    intent.putExtra("fritz_box_article_number", wifiCredentials.articleNumber);
                }
                receiverActivity.setResult(Activity.RESULT_OK, intent);
                receiverActivity.finish();
                return UnitValue.instance;
            }
            case 2: {
                // Two boxes match when their ids are equal, with Intrinsics.areEqual also covering
                // null ids. The result is a Boolean.
                BoxInfo2 receiver = (BoxInfo2) target;
                BoxInfo2 box = (BoxInfo2) arg;
                return Intrinsics.areEqual(box.id, receiver.id);
            }
            case 3: {
                BoxLoginFragment receiverFragment = (BoxLoginFragment) target;
                BoxCandidate boxInfo = (BoxCandidate) arg;
                // With no controller the click does nothing. With a controller but no view model,
                // an uninitialized-property error is thrown instead.
                BoxLoginController controller = receiverFragment.controller;
                if (controller != null) {
                    BoxSetupViewModel viewModel = receiverFragment.boxLoginViewModel;
                    if (viewModel != null) {
                        String password = viewModel.config.password;
                        // The password comes from the view model's config, and the callback gets
                        // the fragment and the chosen box.
                        controller.login(password, new BoxLoginCallback(receiverFragment, boxInfo, (byte) 0));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("boxLoginViewModel");
                        throw null;
                    }
                }
                return UnitValue.instance;
            }
            case 4: {
                BoxSearchActivity receiver = (BoxSearchActivity) target;
                // Without a search fragment the press goes straight to the default back handling
                // in the else branch.
                BoxSearchFragment receiverFragment = receiver.boxSearchFragment;
                if (receiverFragment != null) {
                    boolean handled;
                    // The phase decision is made under the fragment's lock, and the fallback back
                    // dispatch below runs after the lock is released.
                    synchronized(receiverFragment) {
                        BoxSearchViewModel boxSearchViewModel = receiverFragment.boxSearchViewModel;
                        if (boxSearchViewModel != null) {
                            // Phase ordinals 5, 6 and 10 only reset the search. Ordinals 8 and 9
                            // also redisplay the found boxes, and any other ordinal leaves the
                            // press unhandled.
                            switch(boxSearchViewModel.phase.ordinal()) {
                                case 5:
                                case 6:
                                case 10:
                                    receiverFragment.resetSearch();
                                    handled = true;
                                    break;
                                case 8:
                                    BoxSearchViewModel resourceUseCase1 = receiverFragment.boxSearchViewModel;
                                    if (resourceUseCase1 != null) {
                                        // A running login is cancelled only when the phase equals
                                        // LOGIN, and this happens before the search is reset.
                                        if (resourceUseCase1.phase == BoxSearchViewModel.Phase.LOGIN) {
                                            BoxLoginController loginController = receiverFragment.loginController;
                                            if (loginController != null) {
                                                loginController.cancelLogin();
                                            }
                                        }
                                        receiverFragment.resetSearch();
                                        handled = true;
                                        BoxListFragment loginListFragment = receiverFragment.boxListFragment;
                                        if (loginListFragment != null) {
                                            BoxSearchViewModel resourceUseCase = receiverFragment.boxSearchViewModel;
                                            if (resourceUseCase != null) {
                                                // The list is marked complete only when the scan
                                                // status is DONE.
                                                loginListFragment.showBoxes(resourceUseCase.foundBoxes, resourceUseCase.scanStatus == BoxSearchViewModel.ScanStatus.DONE);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                                        throw null;
                                    }
                                    break;
                                // Same as ordinal 8 but without any login to cancel.
                                case 9:
                                    receiverFragment.resetSearch();
                                    handled = true;
                                    BoxListFragment listFragment = receiverFragment.boxListFragment;
                                    if (listFragment != null) {
                                        BoxSearchViewModel credentialsRequiredViewModel = receiverFragment.boxSearchViewModel;
                                        if (credentialsRequiredViewModel != null) {
                                            listFragment.showBoxes(credentialsRequiredViewModel.foundBoxes, credentialsRequiredViewModel.scanStatus == BoxSearchViewModel.ScanStatus.DONE);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                                            throw null;
                                        }
                                    }
                                    break;
                                default:
                                    handled = false;
                                    break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                            throw null;
                        }
                    }

                    // An unhandled press falls back to the activity's dispatcher.
                    if (!handled) {
                        BackCallback callback = receiver.backPressedCallback;
                        if (callback != null) {
                            // The own callback is disabled around the dispatch so the press does
                            // not come back into it, then enabled again. It throws if the field
                            // became unset meanwhile.
                            callback.setEnabled(false);
                            receiver.getBackDispatcher().onBackPressed();
                            BackCallback callback2 = receiver.backPressedCallback;
                            if (callback2 != null) {
                                callback2.setEnabled(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                                throw null;
                            }
                        }
                    }
                } else {
                    BackCallback callback = receiver.backPressedCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                        receiver.getBackDispatcher().onBackPressed();
                        BackCallback callback2 = receiver.backPressedCallback;
                        if (callback2 != null) {
                            callback2.setEnabled(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                            throw null;
                        }
                    }
                }
                return UnitValue.instance;
            }
            case 5: {
                // Pushes the boolean argument into the live value. A non-Boolean argument fails
                // the cast.
                LiveValue live = (LiveValue) target;
                live.update((Boolean) arg);
                return UnitValue.instance;
            }
            case 6: {
                PaddingSpec receiver = (PaddingSpec) target;
                InspectorData info = (InspectorData) arg;
                // The receiver is stored as the key and "paddingValues" as the value.
                info.properties.put(receiver, "paddingValues");
                return UnitValue.instance;
            }
            case 7: {
                ChildFilter receiver = (ChildFilter) target;
                ChildEntry child = (ChildEntry) arg;
                // Only children whose key the filter matches are removed; the rest stay.
                if (receiver.matches(child.key)) {
                    child.remove();
                }
                return UnitValue.instance;
            }
            case 8: {
                // Ignores arg and returns whatever the wrapped no-argument supplier produces.
                Action2 supplier = (Action2) target;
                return supplier.invoke();
            }
            default: {
                TextLayoutNode receiver = (TextLayoutNode) target;
                AnnotatedText value = (AnnotatedText) arg;
                EmptyIterable modifiers = EmptyIterable.INSTANCE;
                // The substitution layer keeps the original text alongside the substituted one, so
                // only the layer changes here.
                TextLayoutNode.Substitution layer = receiver.substitution;
                if (layer != null) {
                    // An equal value skips the layout update, but the invalidations below still
                    // run.
                    if (!Intrinsics.areEqual(value, layer.substituted)) {
                        layer.substituted = value;
                        ParagraphLayoutCache modifier = layer.layoutCache;
                        if (modifier != null) {
                            // The layout cache is refreshed with the node's current style, font
                            // resolver, overflow, wrap and max lines. minLinesEnabled is passed as
                            // 1 or 0.
                            modifier.update(value, receiver.style, receiver.fontResolver, receiver.overflow, receiver.softWrap, receiver.maxLines, receiver.minLinesEnabled ? 1 : 0, modifiers);
                        }
                    }
                } else {
                    // The first substitution creates a layer from the node's original text and a
                    // new layout cache for the substituted text.
                    final TextLayoutNode.Substitution newLayer = new TextLayoutNode.Substitution(receiver.text, value);
                    ParagraphLayoutCache newLayerParameters = new ParagraphLayoutCache(value, receiver.style, receiver.fontResolver, receiver.overflow, receiver.softWrap, receiver.maxLines, receiver.minLinesEnabled ? 1 : 0, modifiers);
                    // The new cache copies the density of the node's main layout cache so both
                    // measure alike.
                    newLayerParameters.setDensity(receiver.getLayoutCache().density);
                    newLayer.layoutCache = newLayerParameters;
                    receiver.substitution = newLayer;
                }
                // Semantics, measurement and drawing are all invalidated, so the node re-lays out
                // and redraws with the new text. The method then returns true.
                NodeUtils.requireLayoutNode(receiver).invalidateSemantics();
                NodeUtils.requireLayoutNode(receiver).invalidateMeasurements();
                DrawUtils.invalidateDraw(receiver);
                return true;
            }
        }
    }
}
