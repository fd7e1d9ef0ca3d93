/*
 * Holds the observable state of a setup screen and switches it between loading, message-panel,
 * hint and login views. The constructor gives every MutableLiveValue a default, then picks the
 * first view from config.state, falling back to params.startLoading and config.connectionMode.
 * Later, onConnectionStateChanged, onLoginError and the two click handlers post new values,
 * sharing loginError, loginAttempts, title and subtitle as plain fields. onConnectionStateChanged
 * posts the mode that both click handlers read back through connectionState, and its ordinal 4 is
 * routed into onLoginError.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import java.util.Iterator;

public final class BoxSetupViewModel {
	public final MutableLiveValue<Boolean> backVisible;
	public final MutableLiveValue<Boolean> buttonEnabled;
	public final MutableLiveValue<String> helpLabel;
	public final MutableLiveValue<Boolean> supportVisible;
	public final MutableLiveValue<Boolean> helpVisible;
	public final MutableLiveValue<String> actionLabel;
	public final MutableLiveValue<Boolean> loading;
	public final MutableLiveValue<String> hintText;
	/**
	 * Read throughout for state, model, modelFlag, connectionMode, networks and conflicts; never
	 * replaced after construction.
	 */
	public final BoxInfo2 config;
	public final MutableLiveValue<CharSequence> linkText;
	public final MutableLiveValue<Boolean> restartVisible;
	public final MutableLiveValue<Boolean> waitingVisible;
	public final MutableLiveValue<String> hintTitle;
	public final MutableLiveValue<ConnectionMode> connectionState;
	public final LiveEvent<LoginError> navigationEvent;
	public final MutableLiveValue<Boolean> troubleshootVisible;
	/**
	 * Raw-typed alias of loginVisible, assigned in the constructor; onLoginError posts through it,
	 * so observers of either field see the same values.
	 */
	public final MutableLiveValue loginFlag;
	public final BoxSearchConfig params;
	public final MutableLiveValue doneFlag;
	public final MutableLiveValue<Boolean> loginVisible;
	public final MutableLiveValue waitingFlag;
	/**
	 * Together with title, starts empty and is overwritten only by applyErrorText; neither is
	 * observable, so readers must fetch them after onLoginError.
	 */
	public String subtitle;
	public final MutableLiveValue<Boolean> linkVisible;
	public final MutableLiveValue<CharSequence> messageText;
	public final LiveEvent<LoginChallenge> loginResultEvent;
	/**
	 * notice2 is posted true only for LIMITED_NETWORK; notice1 only gets its false default in this
	 * class.
	 */
	public final MutableLiveValue notice2;
	public final MutableLiveValue notice1;
	public final MutableLiveValue restartFlag;
	public String title;
	public final MutableLiveValue<Boolean> buttonVisible;
	public final MutableLiveValue<Boolean> secondaryVisible;
	public final Resources resources;
	public final MutableLiveValue<Boolean> gatewayMode;
	public final MutableLiveValue<Boolean> initialSetup;
	public final MutableLiveValue<Boolean> progressVisible;
	public final MutableLiveValue helpFlag;
	public final MutableLiveValue<Boolean> doneVisible;
	public final MutableLiveValue<Boolean> primaryEnabled;
	public final MutableLiveValue troubleshootFlag;

	/**
	 * Last result passed to onLoginError, null until then; onContinueClick compares it with
	 * WaitRequired.INSTANCE.
	 */
	public LoginError loginError;
	// Tracks how many login attempts already failed.
	public int loginAttempts;

	/**
	 * OLD_OS, the two LIMITED_*_DISABLED states and LIMITED_NETWORK return early, while the
	 * conflict and missing-feature states end the if chain. Any other state with startLoading
	 * false applies a known connectionMode through onConnectionStateChanged; startLoading true or
	 * an UNKNOWN mode shows loading instead.
	 */
	public BoxSetupViewModel(BoxSearchConfig params, BoxInfo2 config, Resources resources) {
		this.params = params;
		this.config = config;
		this.resources = resources;
		this.title = "";
		this.subtitle = "";
		this.loading = new MutableLiveValue<>();
		this.loading.setValue(Boolean.valueOf(false));
		// True only for INITIAL_BOX_SETUP; onConnectionStateChanged reads it to decide whether to
		// post the hint title and text.
		this.initialSetup = new MutableLiveValue<>(Boolean.valueOf(params.type == BoxSearchConfig.ConfigType.INITIAL_BOX_SETUP));
		this.progressVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.backVisible = new MutableLiveValue<>();
		this.backVisible.setValue(Boolean.valueOf(true));
		this.connectionState = new MutableLiveValue<>();
		this.connectionState.setValue(ConnectionMode.UNKNOWN);
		this.gatewayMode = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.hintTitle = new MutableLiveValue<>();
		this.hintTitle.setValue("");
		this.hintText = new MutableLiveValue<>();
		this.hintText.setValue("");
		this.primaryEnabled = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.secondaryVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.messageText = new MutableLiveValue<>();
		this.messageText.setValue("");
		this.linkVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.linkText = new MutableLiveValue<>();
		this.linkText.setValue("");
		this.buttonVisible = new MutableLiveValue<>(Boolean.valueOf(false));
		this.buttonEnabled = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.actionLabel = new MutableLiveValue<>();
		this.actionLabel.setValue("");
		this.helpLabel = new MutableLiveValue<>();
		this.helpLabel.setValue("");
		this.supportVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.loginResultEvent = new LiveEvent<>();
		this.restartVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.doneVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.loginVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.waitingVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.helpVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.troubleshootVisible = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.notice1 = StringFormat.liveValueOf(Boolean.valueOf(false));
		this.notice2 = StringFormat.liveValueOf(Boolean.valueOf(false));
		// Expose untyped views of the internal observables.
		this.restartFlag = restartVisible;
		this.doneFlag = doneVisible;
		this.navigationEvent = new LiveEvent<>();
		this.loginFlag = loginVisible;
		this.helpFlag = helpVisible;
		this.waitingFlag = waitingVisible;
		this.troubleshootFlag = troubleshootVisible;
		// Show hints about required features or setup problems.
		if (config.state == BoxInfo2.BoxState.OLD_OS) {
			hideProgress();
			// Ordinal 1 picks array 2130903086, ordinals 0 and 2 both pick 2130903087, and each
			// result is formatted with productName; any other ordinal goes to
			// ErrorLog.unreachable.
			int ordinal = params.type.ordinal();
			String message;
			if (ordinal != 0) {
				if (ordinal == 1) {
					message = String.format(getLocalizedString(2130903086), params.productName);
				}
				else {
					if (ordinal != 2) {
						ErrorLog.unreachable();
						throw null;
					}
					message = String.format(getLocalizedString(2130903087), params.productName);
				}
			}
			else {
				message = String.format(getLocalizedString(2130903087), params.productName);
			}

			// Same panel steps as showErrorWithTitle, except the message is preformatted and the
			// disabled action button is labeled 2131886145.
			progressVisible.postValue(Boolean.valueOf(true));
			secondaryVisible.postValue(Boolean.valueOf(true));
			messageText.postValue(message);
			buttonVisible.postValue(Boolean.valueOf(true));
			actionLabel.postValue(resources.getString(2131886145));
			buttonEnabled.postValue(Boolean.valueOf(false));
			// Link and support appear only for APP_SETUP with a non-empty detail; otherwise they
			// keep their false defaults. detail must not be null here.
			if ((params.type == BoxSearchConfig.ConfigType.APP_SETUP) && (params.detail.length() > 0)) {
				linkText.postValue(resources.getString(2131886174, new Object[] {params.productName, params.detail}));
				linkVisible.postValue(Boolean.valueOf(true));
				supportVisible.postValue(Boolean.valueOf(true));
			}

			return;
		}
		// TR64 and UPnP limits show a panel with a disabled button; onContinueClick answers both
		// states by opening help.
		if (config.state == BoxInfo2.BoxState.LIMITED_TR64_DISABLED) {
			showErrorWithTitle(2130903073);
			return;
		}
		if (config.state == BoxInfo2.BoxState.LIMITED_UPNP_DISABLED) {
			showErrorWithTitle(2130903072);
			return;
		}
		// Only hides back and raises notice2; the message panel and buttons stay at their
		// defaults.
		if (config.state == BoxInfo2.BoxState.LIMITED_NETWORK) {
			hideProgress();
			notice2.postValue(Boolean.valueOf(true));
			return;
		}
		if (config.state == BoxInfo2.BoxState.LIMITED_NETWORK_CONFLICTS) {
			hideProgress();
			progressVisible.postValue(Boolean.valueOf(true));
			secondaryVisible.postValue(Boolean.valueOf(true));
			// The conflicts list goes through CollectionHelper.join, with an ActionDispatcher2
			// bound to this, and is inserted as the single argument of string 2131886938.
			messageText.postValue(resources.getString(2131886938, new Object[]{CollectionHelper.join(config.conflicts, null, null, null, new ActionDispatcher2(this, (byte) 2), 31)}));
			buttonVisible.postValue(Boolean.valueOf(true));
			actionLabel.postValue(resources.getString(2131886149));
			buttonEnabled.postValue(Boolean.valueOf(false));
			linkText.postValue((CharSequence)"");
			linkVisible.postValue(Boolean.valueOf(false));
			supportVisible.postValue(Boolean.valueOf(false));
		}
		else if (config.state == BoxInfo2.BoxState.MISSING_MANDATORY_TELEPHONY) {
			// Missing telephony, smart-home or other mandatory feature each use showErrorMessage,
			// which leaves the action button hidden.
			showErrorMessage(2130903103);
		}
		else if (config.state == BoxInfo2.BoxState.MISSING_MANDATORY_SMARTHOME) {
			showErrorMessage(2130903102);
		}
		else {
			if (config.state != BoxInfo2.BoxState.MISSING_MANDATORY_FEATURE) {
				// startLoading true shows loading without looking at connectionMode; false applies
				// a known mode at once.
				if (! params.startLoading) {
					ConnectionMode mode = config.connectionMode;
					if (mode == ConnectionMode.UNKNOWN) {
						loading.setValue(Boolean.valueOf(true));
						backVisible.setValue(Boolean.valueOf(false));
						hideActions();
						// navigationEvent fires with a null payload, the same step onContinueClick
						// takes while the mode is still UNKNOWN.
						navigationEvent.setValue(null);
					}
					else {
						onConnectionStateChanged(mode);
						return;
					}
				}
				else {
					loading.setValue(Boolean.valueOf(true));
					backVisible.setValue(Boolean.valueOf(false));
					hideActions();
				}
			}
			else {
				showErrorMessage(2130903101);
			}
		}
	}

	// Sets the error title and the error text, formatted with the retry delay and the box name.
	public static void applyErrorText(BoxSetupViewModel viewModel, int titleRes, int textRes) {
		viewModel.title = viewModel.resources.getString(titleRes);
		// The title is a plain string resource, while the text comes from the model-specific entry
		// of array textRes; both go only into the plain title and subtitle fields.
		viewModel.subtitle = String.format(viewModel.getLocalizedString(textRes), Long.valueOf(10L), viewModel.params.displayName);
	}

	/**
	 * Posts false to the primary, secondary and button flags only; back, link and support
	 * visibility are left as they are.
	 */
	public void hideActions() {
		primaryEnabled.postValue(false);
		secondaryVisible.postValue(false);
		buttonVisible.postValue(false);
		buttonEnabled.postValue(false);
	}

	/**
	 * Used by connection ordinals 0 and 3: back hidden, primary enabled, secondary and button
	 * shown, with the button still disabled.
	 */
	public void showLimitedActions() {
		backVisible.postValue(false);
		primaryEnabled.postValue(true);
		secondaryVisible.postValue(Boolean.valueOf(true));
		buttonVisible.postValue(true);
		buttonEnabled.postValue(Boolean.valueOf(false));
	}

	/**
	 * A null model resolves as an empty string and a null modelFlag as false; if
	 * ColorStyle.resolve finds nothing, the icon falls back to the default for COLORED_MEDIUM.
	 */
	public IconEntry buildColorTheme() {
		IconEntry entry = new IconEntry(0);
		ColorStyle.Variant variant = ColorStyle.Variant.COLORED_MEDIUM;
		entry.iconResource = ColorStyle.resolve(this.config.model != null ? this.config.model : "", variant, this.config.modelFlag != null ? this.config.modelFlag : false, 8);
		if (entry.iconResource == null) entry.iconResource = ColorStyle.defaults.get(variant);
		return entry;
	}

	/**
	 * Loads the whole string array and lets ArrayLookup.select pick the entry for config.model and
	 * modelFlag, a null flag counting as false; model is passed as is.
	 */
	public String getLocalizedString(int arrayRes) {
		String[] entries = this.resources.getStringArray(arrayRes);
		Boolean modelFlag = this.config.modelFlag;
		return (String) ArrayLookup.select(entries, this.config.model, modelFlag != null ? modelFlag : false, 8);
	}

	/**
	 * Only posts false to backVisible; each panel-building path calls it first.
	 */
	public void hideProgress() {
		backVisible.postValue(Boolean.valueOf(false));
	}

	/**
	 * TR64, UPnP and OLD_OS states always open help. Otherwise an UNKNOWN mode returns to loading,
	 * and the dn2.a check of loginError against WaitRequired.INSTANCE chooses waitingVisible over
	 * helpVisible.
	 */
	public void onContinueClick(View view) {
		if (this.config.state == BoxInfo2.BoxState.LIMITED_TR64_DISABLED) {
			helpVisible.setValue(Boolean.valueOf(true));
		}
		else if (this.config.state == BoxInfo2.BoxState.LIMITED_UPNP_DISABLED) {
			helpVisible.setValue(Boolean.valueOf(true));
		}
		else if (this.config.state == BoxInfo2.BoxState.OLD_OS) {
			helpVisible.setValue(Boolean.valueOf(true));
		}
		else {
			if (this.connectionState.getValue() == ConnectionMode.UNKNOWN) {
				this.loading.setValue(Boolean.valueOf(true));
				this.backVisible.setValue(Boolean.valueOf(false));
				this.hideActions();
				this.navigationEvent.setValue(null);
			}
			else if (dn2.a(this.loginError, LoginError.WaitRequired.INSTANCE)) {
				this.waitingVisible.setValue(Boolean.valueOf(true));
			}
			else {
				helpVisible.setValue(Boolean.valueOf(true));
			}
		}
	}

	/**
	 * Mode NONE just hides actions and shows back; any other mode, including a null value, shows
	 * the bare panel with back. Both paths end by setting doneVisible true.
	 */
	public void onNextClick(View view) {
		if (this.connectionState.getValue() == ConnectionMode.NONE) {
			hideActions();
			this.backVisible.postValue(Boolean.valueOf(true));
		}
		else {
			this.progressVisible.postValue(Boolean.valueOf(true));
			this.backVisible.postValue(Boolean.valueOf(true));
			this.secondaryVisible.postValue(Boolean.valueOf(false));
			this.buttonVisible.postValue(Boolean.valueOf(false));
			this.buttonEnabled.postValue(Boolean.valueOf(false));
			this.linkVisible.postValue(Boolean.valueOf(false));
			this.supportVisible.postValue(Boolean.valueOf(false));
		}
		this.doneVisible.setValue(Boolean.valueOf(true));
	}

	/** Updates the login result based on the current login attempt. */
	public void onLoginError(LoginError loginAttemptResult) {
		String localized = "Login error: " + loginAttemptResult;
		AppLogger logger = SharedHelpers.defaultLogger;
		// Without a logger, Registry2.fail is called and, if it returns, the method ends before
		// loginError or loginAttempts change.
		if (logger == null) {
			Registry2.fail("Call initialize() first!");
			return;
		}
		logger.logError("BoxLoginViewModel", localized, null);
		// Stored before any branch, so even a ChallengeRequired result becomes the loginError that
		// onContinueClick sees.
		this.loginError = loginAttemptResult;
		if (loginAttemptResult instanceof LoginError.ChallengeRequired) {
			// The challenge is only forwarded through loginResultEvent; it is not counted and no
			// text changes.
			loginResultEvent.postValue(((LoginError.ChallengeRequired) loginAttemptResult).challenge);
			return;
		}
		// Counts every other result except LoginRequired. Nothing here resets the count.
		if (!(loginAttemptResult instanceof LoginError.LoginRequired)) loginAttempts = loginAttempts + 1;
		// LoginRequired, Rejected and WrongCredentials use title 2131886171, ConnectionFailed and
		// Timeout use 2131886170; result types not listed here set no text.
		if (loginAttemptResult instanceof LoginError.LoginRequired) {
			applyErrorText(this, 2131886171, 2130903074);
		}
		else if (loginAttemptResult instanceof LoginError.ConnectionFailed) {
			applyErrorText(this, 2131886170, 2130903075);
		}
		else if (loginAttemptResult instanceof LoginError.Timeout) {
			applyErrorText(this, 2131886170, 2130903080);
		}
		else if (loginAttemptResult instanceof LoginError.Rejected) {
			applyErrorText(this, 2131886171, 2130903081);
		}
		else if (loginAttemptResult instanceof LoginError.WrongCredentials) {
			BoxInfo2 boxInfo2 = this.config;
			// Text depends on the connection mode ordinal. Example for ordinal 1: a first
			// WrongCredentials with wrongPassword and no earlier counted failure raises
			// loginAttempts to 1 and picks 2130903082; a second one makes it 2 and picks
			// 2130903083; wrongPassword false keeps 2130903076. Earlier timeouts or rejections
			// also count toward loginAttempts.
			int ordinal = boxInfo2.connectionMode.ordinal();
			int textRes = 2130903076;
			if (ordinal == 1) {
				boolean isWrongPass = ((LoginError.WrongCredentials) loginAttemptResult).wrongPassword;
				if (isWrongPass && this.loginAttempts <= 1) {
					textRes = 2130903082;
				} else if (isWrongPass && this.loginAttempts > 1) {
					textRes = 2130903083;
				}
				applyErrorText(this, 2131886171, textRes);
			}
			else if (ordinal == 2) {
				// Ordinal 2 first looks for an active network; with none it uses 2130903077
				// whatever wrongPassword says, otherwise the same attempt rule as ordinal 1
				// applies.
				Iterator<NetworkEntry> selected = boxInfo2.networks.iterator();
				NetworkEntry activeItem = null;
				while (selected.hasNext()) {
					NetworkEntry candidate = selected.next();
					if (candidate.active) {
						activeItem = candidate;
						break;
					}
				}
				if (activeItem != null) {
					boolean isWrongPass = ((LoginError.WrongCredentials) loginAttemptResult).wrongPassword;
					if (isWrongPass && this.loginAttempts <= 1) {
						textRes = 2130903082;
					} else if (isWrongPass && this.loginAttempts > 1) {
						textRes = 2130903083;
					}
				}
				else {
					textRes = 2130903077;
				}
				applyErrorText(this, 2131886171, textRes);
			}
			else {
				// Any other mode ordinal reuses the Rejected text.
				applyErrorText(this, 2131886171, 2130903081);
			}
		}

		// After the texts, the view is chosen: LoginRequired and any result not matched below post
		// loginFlag true, while WaitRequired and Unsupported build message panels instead.
		if (loginAttemptResult.equals(LoginError.LoginRequired.INSTANCE)) {
			this.loginFlag.postValue(Boolean.valueOf(true));
			return;
		}
		if (loginAttemptResult.equals(LoginError.WaitRequired.INSTANCE)) {
			this.hideProgress();
			this.progressVisible.postValue(Boolean.valueOf(true));
			this.secondaryVisible.postValue(Boolean.valueOf(true));
			this.messageText.postValue(this.getLocalizedString(2130903089));
			// WaitRequired enables the action button without posting buttonVisible, and sets both
			// the action and help labels.
			this.buttonEnabled.postValue(Boolean.valueOf(true));
			this.actionLabel.postValue(this.resources.getString(2131886148));
			this.helpLabel.postValue(this.resources.getString(2131886152));
			return;
		}
		if (loginAttemptResult.equals(LoginError.Unsupported.INSTANCE)) {
			// Also reached from onConnectionStateChanged ordinal 4, so that mode raises
			// loginAttempts by one. The button is shown disabled, labeled with the string
			// WaitRequired uses for helpLabel.
			this.hideProgress();
			this.progressVisible.postValue(Boolean.valueOf(true));
			this.secondaryVisible.postValue(Boolean.valueOf(true));
			this.messageText.postValue(this.resources.getString(2131886186));
			this.buttonEnabled.postValue(Boolean.valueOf(false));
			this.buttonVisible.postValue(Boolean.valueOf(true));
			this.actionLabel.postValue(this.resources.getString(2131886152));
			return;
		}
		this.loginFlag.postValue(Boolean.valueOf(true));
	}

	/**
	 * Localized message with the action button hidden and disabled and link and support cleared;
	 * it sets no title.
	 */
	public void showErrorMessage(int messageRes) {
		// Show hints about required features or setup problems.
		hideProgress();
		progressVisible.postValue(Boolean.valueOf(true));
		secondaryVisible.postValue(Boolean.valueOf(true));
		messageText.postValue(getLocalizedString(messageRes));
		buttonVisible.postValue(Boolean.valueOf(false));
		buttonEnabled.postValue(Boolean.valueOf(false));
		linkText.postValue((CharSequence)"");
		linkVisible.postValue(Boolean.valueOf(false));
		supportVisible.postValue(Boolean.valueOf(false));
	}

	/**
	 * Same as showErrorMessage except the action button is shown, still disabled, with label
	 * 2131886149; it sets no title.
	 */
	public void showErrorWithTitle(int messageRes) {
		// Show hints about required features or setup problems.
		hideProgress();
		progressVisible.postValue(Boolean.valueOf(true));
		secondaryVisible.postValue(Boolean.valueOf(true));
		messageText.postValue(getLocalizedString(messageRes));
		buttonVisible.postValue(Boolean.valueOf(true));
		actionLabel.postValue(resources.getString(2131886149));
		buttonEnabled.postValue(Boolean.valueOf(false));
		linkText.postValue((CharSequence)"");
		linkVisible.postValue(Boolean.valueOf(false));
		supportVisible.postValue(Boolean.valueOf(false));
	}

	/** Updates the visible screen based on the current connection state. */
	public void onConnectionStateChanged(ConnectionMode connectionState) {
		// Posted first so onContinueClick and onNextClick read this mode back from
		// connectionState.
		this.connectionState.postValue(connectionState);
		Boolean isInitialSetup = this.initialSetup.getValue();
		// Hints appear only during initial setup; a null flag counts as false.
		if (isInitialSetup != null && isInitialSetup) {
			this.hintTitle.postValue(this.getLocalizedString(2130903069));
			this.hintText.postValue(this.getLocalizedString(2130903070));
		}

		// Every mode starts from an empty, visible panel; gatewayMode is true only when
		// config.state is GATEWAY.
		this.messageText.postValue("");
		this.progressVisible.postValue(true);
		this.gatewayMode.postValue(this.config.state == BoxInfo2.BoxState.GATEWAY);
		// Ordinals 0 and 3 show a message formatted with displayName plus limited actions,
		// differing only in the string array; 1 and 2 show back and hide actions; 4 is handled as
		// an Unsupported login result; others go to ErrorLog.unreachable.
		switch (connectionState.ordinal()) {
			case 0: {
				messageText.postValue(String.format(getLocalizedString(2130903085), params.displayName));
				actionLabel.postValue(resources.getString(2131886153));
				showLimitedActions();
				break;
			}
			case 1: {
				backVisible.postValue(true);
				hideActions();
				break;
			}
			case 2: {
				backVisible.postValue(true);
				hideActions();
				break;
			}
			case 3: {
				messageText.postValue(String.format(getLocalizedString(2130903088), params.displayName));
				actionLabel.postValue(resources.getString(2131886153));
				showLimitedActions();
				break;
			}
			case 4: {
				onLoginError(LoginError.Unsupported.INSTANCE);
				break;
			}
			default: {
				ErrorLog.unreachable();
				break;
			}
		}
	}
}
