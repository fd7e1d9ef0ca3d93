package de.zalriza.android.barcode.example;

import de.zalriza.android.barcode.Settings;
import de.zalriza.android.barcode.client.camera.FrontLightMode;

/**
 * Example Settings
 * extend this and add whichever extra settings you need to it
 */
public class ExampleSettings extends Settings {
	
	// you can add your own setter / getter to this class as you like!
	private FrontLightMode frontLightMode = FrontLightMode.AUTO;
	
	private boolean vibrate;
	private boolean beep;
	private boolean autofocus;
	private boolean disableContinuousFocus;
	private boolean invertScan;
	
	/**
	 * The base defaults are copied into the fields because the overriding getters below return
	 * only the fields.
	 */
	public ExampleSettings() {
		// make sure to load defaults first
		vibrate = super.getVibrate();
		beep = super.getBeep();
		autofocus = super.getAutofocus();
		disableContinuousFocus = super.getDisableContinuousFocus();
		invertScan = super.getInvertScan();
	}

	/**
	 * Readers of Settings see the field set through this class, not the base default.
	 */
	@Override
	public boolean getVibrate() {
		return vibrate;
	}
	
	/**
	 * vibrate result
	 */
	public void setVibrate(final boolean vibrate) {
		this.vibrate = vibrate;
	}

	@Override
	public boolean getBeep() {
		return beep;
	}

	/**
	 * beep on result.
	 */
	public void setBeep(final boolean beep) {
		this.beep = beep;
	}
	
	@Override
	public boolean getAutofocus() {
		return autofocus;
	}

	/**
	 * use autfocus.
	 */
	public void setAutofocus(final boolean autofocus) {
		this.autofocus = autofocus;
	}
	
	@Override
	public boolean getDisableContinuousFocus() {
		return disableContinuousFocus;
	}

	/**
	 * disabled continuous focus mode even if supported by device and autofocus is used.
	 */
	public void setDisableContinuousFocus(final boolean disableContinuousFocus) {
		this.disableContinuousFocus = disableContinuousFocus;
	}

  /**
   * @return whether the scan is inverted
   */
  @Override
	public boolean getInvertScan() {
		return invertScan;
	}

  /**
   * invert the scan
   */
	public void setInvertScan(final boolean invertScan) {
		this.invertScan = invertScan;
	}

  /**
   * @return {@link FrontLightMode}
   */
	@Override
	public FrontLightMode getFrontLightMode() {
	  // Not loaded from the base class; it starts as AUTO.
	  return frontLightMode;
	}
	
	/**
	 * Sets the front light mode.
	 */
	public void setFrontLightMode(final FrontLightMode frontLightMode) {
	  this.frontLightMode = frontLightMode;
	}
	
}
