/*
 * An o42 callback whose x dispatches on caseIndex to three separate jobs. Case 0 parses a scanned
 * WIFI: QR code into WifiCredentials and passes either the credentials to on_success or an
 * exception to on_error. Case 1 removes a callback from a CacheOwner's delegate. Any other index
 * either builds a BoxEntry for a known device and starts a background capability check, or starts
 * a box search for RepeaterSetupOnboardingActivity. Every path returns u26.a except the early
 * warning path, which returns null.
 */
package unnamed;

import de.zalriza.android.avm_qr_code_scanner.utils.QrCodeContentNotRecognizedException;
import de.zalriza.android.wlanapp.models.BoxInfo;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.repeatersetup.activities.RepeaterSetupOnboardingActivity;
import de.zalriza.android.wlanapp.utils.WifiUtils;
import de.zalriza.efa.core.soap.scpd.SoapDescDefaults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RepeaterSetupContinuation implements o42
{
	/**
	 * Selects the branch in x: 0, 1, or any other value for the default branch.
	 */
	public final byte caseIndex;

	/**
	 * The first object that the chosen branch casts: the success o42 in case 0, a CacheOwner in
	 * case 1, or an oj4 holder otherwise.
	 */
	public final Object context;
	/**
	 * The second object: the error o42, the callback to remove, or the activity.
	 */
	public final Object extra;

	/**
	 * The two-callback form fixes caseIndex at 0, which selects QR parsing.
	 */
	public RepeaterSetupContinuation(o42 on_success, o42 on_error)
	{
		this.caseIndex = 0;
		this.context = on_success;
		this.extra = on_error;
	}

	/**
	 * The caller must pair caseIndex with objects of the types that branch casts; otherwise x
	 * fails with a ClassCastException.
	 */
	public RepeaterSetupContinuation(Object obj, Object extra, byte caseIndex)
	{
		this.caseIndex = caseIndex;
		this.context = obj;
		this.extra = extra;
	}

	@Override
	public final Object x(Object obj)
	{
		switch (this.caseIndex)
		{
			case 0:
			{
				o42 on_success = (o42)this.context;
				o42 on_error = (o42)this.extra;
				ScanResult scanResult = (ScanResult)obj;
				// A null scan result skips both callbacks but still returns u26.a.
				if (scanResult != null)
				{
					String qrCodeContent = scanResult.barcode.b();
					WifiCredentials result;
					// A null barcode payload yields WifiCredentials(0), which goes through the
					// same valid check below.
					if (qrCodeContent == null) {
						result = new WifiCredentials (0);
					} else {
						// Split the "WIFI:" payload into ';'-separated key:value fields
						Iterable parsed_creds = dj5.w0 (dj5.u0 ("WIFI:", dj5.F0 (qrCodeContent).toString ()), new String[]{";"});
						ArrayList result_tmp = new ArrayList ();

						for (String creds : (Iterable<String>)parsed_creds)
						{
							s34 creds_object;
							// A field whose split does not give exactly two parts is dropped. For
							// example, "S:home" becomes the pair S and home.
							List data = dj5.w0 (creds, new String[]{":"});
							if (data.size () == 2)
							{
								Object key_internal = data.get (0);
								Object value_internal = data.get (1);

								creds_object = new s34<> (key_internal, value_internal);
							}
							else
							{
								creds_object = null;
							}

							if (creds_object != null)
							{
								result_tmp.add (creds_object);
							}
						}

						// key_map is read below by the single-letter keys T, S, P, F and A.
						Map key_map = ne3.N (result_tmp);
						String type_original = (String)key_map.get ("T");
						String ssid_original = (String)key_map.get ("S");
						String password_original = (String)key_map.get ("P");
						String encryption_original = (String)key_map.get ("F");
						String hidden_original = (String)key_map.get ("A");

						// A field is kept only if it is present and not rejected by dj5.p0;
						// otherwise it becomes null.
						String type = type_original == null || dj5.p0 (type_original) ? null : type_original;
						String ssid = ssid_original == null || dj5.p0 (ssid_original) ? null : ssid_original;
						String password = password_original == null || dj5.p0 (password_original) ? null : password_original;
						String encryption = encryption_original == null || dj5.p0 (encryption_original) ? null : encryption_original;
						String hidden = hidden_original == null || dj5.p0 (hidden_original) ? null : hidden_original;

						// The arguments are type, ssid, password, encryption and hidden, taken
						// from keys T, S, P, F and A.
						result = new WifiCredentials (type, ssid, password, encryption, hidden);
					}

					// result is never null here, so the instanceof test always holds and the
					// choice depends only on result.valid.
					if (!(!(result instanceof WifiCredentials) || !result.valid))
					{
						on_success.x (result);
					}
					else
					{
						// The exception is passed to the callback instead of being thrown, so x
						// still returns normally.
						on_error.x ((new QrCodeContentNotRecognizedException ("Parser could not retrieve result valid QrCodeContent from scanned QrCode.")));
					}
				}
				return u26.a;
			}
			case 1:
			{
				CacheOwner cacheOwner = (CacheOwner)this.context;
				CallbackRegistry.Callback callback = (CallbackRegistry.Callback)this.extra;
				// Removes the callback stored in extra, then returns u26.a.
				cacheOwner.delegate.remove(callback);
				return u26.a;
			}
			default:
			{
				// outcome stays null only when the warning return below is taken.
				u26 outcome = null;
				int initFlag = RepeaterSetupOnboardingActivity.initFlag;
				oj4 objectRef = (oj4)this.context;
				RepeaterSetupOnboardingActivity repeaterSetupOnboardingActivity = (RepeaterSetupOnboardingActivity)this.extra;

				// The device path runs only if the holder's element has a non-empty MAC and
				// isAvmProduct is set. If any check fails, control falls through to the search
				// path.
				if (objectRef.element != null)
				{
					NetworkDevice networkDevice_val = (NetworkDevice)objectRef.element;
					if (networkDevice_val.getMacA$FRITZ_App_WLAN_app_release() != null && !networkDevice_val.getMacA$FRITZ_App_WLAN_app_release ().isEmpty ())
					{
						if (((NetworkDevice)objectRef.element).isAvmProduct)
						{
							ArrayList arrayList = new ArrayList ();
							BoxInfoRepository box_preparator = (BoxInfoRepository)repeaterSetupOnboardingActivity.boxSearchLoader.getValue ();
							String mac_debug = ((NetworkDevice)objectRef.element).getMacA$FRITZ_App_WLAN_app_release ();
							box_preparator.getClass ();
							// If findByMac returns null, loginType stays UNKNOWN and arrayList
							// stays empty.
							BoxInfo info = BoxInfoRepository.findByMac (mac_debug);
							LoginType loginType = LoginType.UNKNOWN;
							if (info != null)
							{
								loginType = info.getUserDataAndLoginType ().getLoginType ();
								arrayList.add (info.getUserDataAndLoginType ().getUserData ());
							}

							Object creator = BoxInfo2.CREATOR;
							String macG = ((NetworkDevice)objectRef.element).getGatewayMacA$FRITZ_App_WLAN_app_release ();
							String name = ((NetworkDevice)objectRef.element).friendlyName;
							// A missing friendly name or model becomes an empty string before
							// BoxInfo2 is built.
							if (name == null)
							{
								name = "";
							}
							String model = ((NetworkDevice)objectRef.element).modelName;
							if (model == null)
							{
								model = "";
							}
							// The box is built as GATEWAY with the gateway MAC and the device IP;
							// FALSE and 768 are passed as given.
							BoxInfo2 box_raw = new BoxInfo2 (macG, name, model, Boolean.FALSE, networkDevice_val.getIp (), BoxInfo2.BoxState.GATEWAY, loginType, arrayList, 768);
							// The entry's MAC comes from the repository's macA when available and
							// falls back to the device's own MAC.
							String macA = info != null && info.macA != null ? info.macA : ((NetworkDevice)objectRef.element).getMacA$FRITZ_App_WLAN_app_release ();
							repeaterSetupOnboardingActivity.selectedBox = new BoxEntry (macA, box_raw);
							w50<String, String> nameCache = WifiUtils.deviceNameCache;

							// selectedBox was assigned just above, so requireNonNull passes here.
							// The callback and the task receive the same BoxEntry.
							WifiUtils.executeBackground (new RepeaterSetupOnboardingActivity.BoxCapabilityCallback ((BoxEntry)Objects.requireNonNull (repeaterSetupOnboardingActivity.selectedBox), repeaterSetupOnboardingActivity), repeaterSetupOnboardingActivity.selectedBox);
							return u26.a;
						}
					}
				}

				// No usable AVM device known yet: search for boxes instead
				BoxSearch boxFinder = BoxSearchHolder.INSTANCE.boxSearch;
				// The shared search is stored on the activity first, so the later reads of
				// boxFinder see it.
				repeaterSetupOnboardingActivity.boxFinder = boxFinder;
				// Parameters are set only when no search is running. A running search keeps its
				// settings but still gains the listener and a startSearch call.
				if (!boxFinder.isSearching ())
				{
					boxFinder = repeaterSetupOnboardingActivity.boxFinder;
					if (boxFinder == null)
					{
						// Each null check on boxFinder calls dn2.f with the field name and then
						// throws, so a null boxFinder ends x with an exception.
						dn2.f ("boxFinder");
						throw null;
					}
					SearchParameters parameters = repeaterSetupOnboardingActivity.navigationTracker;
					// isSearching is checked again just before settings is written. If a search
					// has started by then, x logs a warning and returns null without adding the
					// listener or starting a search.
					if (boxFinder.isSearching ())
					{
						Registry2.warn ("Don't set parameters on running searches.");
						return outcome;
					}
					// A null navigationTracker falls back to a new SearchParameters.
					boxFinder.settings = parameters == null ? new SearchParameters () : parameters;
				}

				boxFinder = repeaterSetupOnboardingActivity.boxFinder;
				if (boxFinder == null)
				{
					dn2.f ("boxFinder");
					throw null;
				}
				// The listener is added before startSearch, so it is registered when the search
				// begins.
				boxFinder.addListener ((BoxSearchListener)repeaterSetupOnboardingActivity.gatewayLoader.getValue ());

				boxFinder = repeaterSetupOnboardingActivity.boxFinder;
				if (boxFinder == null)
				{
					dn2.f ("boxFinder");
					throw null;
				}
				// Searches for every URN in SoapDescDefaults.knownUrns, with null as the second
				// argument.
				boxFinder.startSearch (Arrays.asList (SoapDescDefaults.knownUrns), null);
				outcome = u26.a;
				return outcome;
			}
		}
	}
}
