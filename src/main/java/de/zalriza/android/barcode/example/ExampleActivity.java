/*
 * Builds an unsaved preference list whose controls write straight into an ExampleSettings object,
 * then starts the scanner with those settings and shows the scan in a dialog. The settings object
 * is handed to the next instance across configuration changes through
 * onRetainNonConfigurationInstance and getLastNonConfigurationInstance. The QR-only flag and the
 * last result Bundle go into the saved-instance Bundle instead. startCaptureActivity passes the
 * settings to Settings.setCurrent and starts the capture screen for a result, and onActivityResult
 * hands its extras to handleScanResult. handleScanResult tries to read the result as a Wi-Fi
 * configuration and otherwise falls back to raw text and format; whether it succeeded decides
 * which dialog id is shown. onCreateDialog builds each dialog once and onPrepareDialog puts the
 * current text into it every time it is shown.
 */
package de.zalriza.android.barcode.example;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;

import de.zalriza.android.barcode.CaptureActivity;
import de.zalriza.android.barcode.R;
import de.zalriza.android.barcode.Settings;
import de.zalriza.android.barcode.client.camera.FrontLightMode;
import de.zalriza.android.barcode.client.common.executor.AsyncTaskExecInterface;
import de.zalriza.android.barcode.client.common.executor.AsyncTaskExecManager;

/**
 * settings example.
 * 
 * you can use either a PreferenceActivity, or in this case just a ListView.
 */
public class ExampleActivity extends PreferenceActivity {

    AsyncTaskExecInterface asyncTaskExec;

	/** state: settings. */
	ExampleSettings settings = null;

	/** state: scanmode. */
  boolean qrOnly = true;

	private static final String TAG = "ExampleActivity";
	
	/** state: scan result. */
	private Bundle resultBundle = null;
	/**
	 * Text shown by both dialogs; while it is null or empty, onCreateDialog passes every id to the
	 * superclass and onPrepareDialog changes nothing.
	 */
	private String resultText = null;
	/**
	 * Non-null only when the latest result parsed as a Wi-Fi configuration; onActivityResult picks
	 * the dialog id from it.
	 */
	WifiParsedResult scanResult = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.example);
		setTitle(R.string.title_activity_example);

    asyncTaskExec = new AsyncTaskExecManager().build();
    
		// On recreation the settings object comes from the previous instance, qrOnly defaults to
		// true if missing, and the saved result is parsed again so resultText is rebuilt without
		// showing a dialog.
		if (savedInstanceState != null) {
			// Returns what onRetainNonConfigurationInstance gave the previous instance; it is null
			// when the activity starts fresh, which the check below handles.
			settings = (ExampleSettings) getLastNonConfigurationInstance();
      qrOnly = savedInstanceState.getBoolean("qronly", true);
			handleScanResult(savedInstanceState.getBundle("result"));
		}

		// A new ExampleSettings copies the base class defaults in its constructor, so the list
		// starts from those values.
		if (settings == null) {
			settings = new ExampleSettings();
		}

		ListView l = (ListView)findViewById(android.R.id.list);

		// Each block below adds one preference tied to one setting; each change listener returns
		// true so the preference accepts the new value.
		final PreferenceScreen s = getPreferenceManager().createPreferenceScreen(this);
		// set preferences
		{
			final CheckBoxPreference p = new CheckBoxPreference(this);
			p.setChecked(settings.getVibrate());
			p.setTitle("Vibrate");
			p.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					settings.setVibrate((Boolean)newValue);
					return true;
				}
			});
			s.addPreference(p);
		}
		{
			final CheckBoxPreference p = new CheckBoxPreference(this);
			p.setChecked(settings.getBeep());
			p.setTitle("Beep");
			p.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					settings.setBeep((Boolean)newValue);
					return true;
				}
			});
			s.addPreference(p);
		}
		{
			// The continuous-focus box is created first so the autofocus listener can reach it; it
			// can only be changed while autofocus is on.
			final CheckBoxPreference cfi = new CheckBoxPreference(this);
			final CheckBoxPreference p = new CheckBoxPreference(this);
			p.setChecked(settings.getAutofocus());
			p.setTitle("Autofocus");
			p.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					settings.setAutofocus((Boolean)newValue);
					// Reads the value back from settings, which now holds newValue, so the
					// dependent box follows every autofocus toggle.
					cfi.setEnabled(settings.getAutofocus());
					return true;
				}
			});
			s.addPreference(p);
			
			cfi.setChecked(settings.getDisableContinuousFocus());
			cfi.setTitle("DisableContinuousFocus");
			cfi.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					settings.setDisableContinuousFocus((Boolean)newValue);
					return true;
				}
			});
			// Initial enabled state matches the stored autofocus value, e.g. autofocus false
			// leaves the box greyed out.
			cfi.setEnabled(settings.getAutofocus());
			s.addPreference(cfi);
		}
		{
			final CheckBoxPreference p = new CheckBoxPreference(this);
			p.setChecked(settings.getInvertScan());
			p.setTitle("InvertScan");
			p.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					settings.setInvertScan((Boolean)newValue);
					return true;
				}
			});
			s.addPreference(p);
		}
		{
		  final ListPreference p = new ListPreference(this);
		  // Entries and entry values are the same strings, one per enum constant, so the listener
		  // can turn the chosen value back into a constant with valueOf; this relies on toString
		  // returning the constant name.
		  final FrontLightMode[] in = FrontLightMode.values();
		  final String m[] = new String[in.length];
		  for (int i = 0; i < in.length; i++) m[i] = in[i].toString();
		  p.setEntries(m);
		  p.setEntryValues(m);
		  p.setValue(settings.getFrontLightMode().toString());
		  p.setTitle("FrontLightMode");
		  p.setSummary(settings.getFrontLightMode().toString());
		  p.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
		    public boolean onPreferenceChange(Preference preference, Object newValue) {
		      final FrontLightMode m = FrontLightMode.valueOf((String)newValue);
		      settings.setFrontLightMode(m);
		      // The summary is set by hand here so the list row shows the newly chosen mode.
		      p.setSummary(m.toString());
		      return true;
		    }
		  });
		  s.addPreference(p);
		}
    {
      final CheckBoxPreference p = new CheckBoxPreference(this);
      p.setChecked(qrOnly);
      p.setTitle("QrcodeOnly");
      p.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
        public boolean onPreferenceChange(Preference preference, Object newValue) {
          // This flag is kept on the activity, not in settings; onSaveInstanceState stores it
          // under "qronly".
          qrOnly = (Boolean)newValue;
          return true;
        }
      });
      s.addPreference(p);
    }
		{
			final Preference p = new Preference(this);
			p.setTitle("Start CaptureActivity");
			p.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				public boolean onPreferenceClick(Preference preference) {
					startCaptureActivity();
					return true;
				}
			});
			s.addPreference(p);
		}
		// With persistence off, nothing is written to shared preferences; the values live only in
		// the settings object and qrOnly.
		s.setPersistent(false);
		// The screen is bound to the list view from the layout and its root adapter supplies the
		// rows.
		s.bind(l);
		l.setAdapter(s.getRootAdapter());
		setPreferenceScreen(s);
	}

	@Override
  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // resultBundle holds the bundle of the latest scan, so that scan is restored.
    if (resultBundle != null) bundle.putBundle("result", resultBundle);
    // The key matches the one read in onCreate.
    bundle.putBoolean("qronly", qrOnly);
  }
	
	/**
	 * @see android.app.Activity#onRetainNonConfigurationInstance()
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		// This object comes back in the next instance's onCreate through
		// getLastNonConfigurationInstance, so unsaved settings survive a rotation.
		return settings;
	}

	final void startCaptureActivity()
	{
	  // Called on every launch, so the capture screen is started with the values the list holds at
	  // that moment.
	  Settings.setCurrent(settings);
		final Intent intent = new Intent(this, CaptureActivity.class)
		.setAction("de.zalriza.android.barcode.SCAN");
		// The SCAN_MODE extra is only added when QrcodeOnly is checked; otherwise the intent
		// carries no mode.
		if (qrOnly) intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		
		// Request code 0; onActivityResult does not check the request code.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// A cancelled scan leaves the previous result and text untouched and shows no dialog.
		if (resultCode == RESULT_OK) {
			Log.d(TAG, "onActivityResult()");
			handleScanResult(intent.getExtras());
			// Example: a Wi-Fi code parses to a WifiParsedResult and shows id 2 with Connect and
			// Cancel; any other code leaves scanResult null and shows id 1 with a single OK
			// button.
			showDialog(scanResult == null ? DIALOG_NO_WIFI_ID : DIALOG_WIFI_ID);
		}
	}
	
	final void handleScanResult(Bundle bundle)
	{
		Log.d(TAG, "setScanResult(" + bundle + ")");
		// Clearing first means a failed parse leaves nothing from the previous scan behind.
		resultText = null;
		scanResult = null;
		resultBundle = bundle;
		if (bundle != null) {
			try  {
				// The result is rebuilt from the extras with no raw bytes, no points and timestamp
				// 0. A non-Wi-Fi parsed type makes the cast throw, and a null or unknown format
				// name makes valueOf throw; the catch swallows both, so scanResult stays null.
				scanResult = (WifiParsedResult)ResultParser.parseResult(new Result(
				    bundle.getString("SCAN_RESULT"), null, null, BarcodeFormat.valueOf(bundle.getString("SCAN_RESULT_FORMAT")), 0));
				if (scanResult != null) {
					resultBundle = bundle;
					final StringBuilder sb = new StringBuilder();
					
					sb.append("SSID: " + scanResult.getSsid());
					if( scanResult.isHidden() )
					{
						sb.append(" (hidden)");
					}
					
					sb.append("\nEncryption: " + scanResult.getNetworkEncryption());

					sb.append("\nPassword: " + scanResult.getPassword());					
					
					resultText = sb.toString();
					Log.d(TAG, " WiFi-SSID: " + scanResult.getSsid());
				}
			} catch (Exception e) {
			}

			// Fallback when no Wi-Fi text was built, e.g. SCAN_RESULT "hello" with format
			// "QR_CODE" becomes "hello\n(QR_CODE)".
			if (TextUtils.isEmpty(resultText)) {
				resultText = bundle.getString("SCAN_RESULT") + "\n(" + bundle.getString("SCAN_RESULT_FORMAT") + ")";
				Log.d(TAG, " Result: " + bundle.getString("SCAN_RESULT"));
			}
		}
	}
	
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog and onPrepareDialog.
	 */
	private static final int DIALOG_NO_WIFI_ID = 1;
  private static final int DIALOG_WIFI_ID = 2;

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// The activity keeps each dialog after it is first created, so this runs once per id; any
		// later text comes from onPrepareDialog.
		if (!TextUtils.isEmpty(resultText)) {
			switch (id)
			{
			case DIALOG_NO_WIFI_ID:
				return new AlertDialog.Builder(this)
					.setMessage(resultText)
					.setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
          })
					.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
          })
					.create();
			case DIALOG_WIFI_ID:
        return new AlertDialog.Builder(this)
            .setMessage(resultText)
            .setPositiveButton("Connect", new android.content.DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
              }
            })
            .setNegativeButton(android.R.string.cancel, new android.content.DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
              }
            })
            .setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
              public void onCancel(DialogInterface dialog) {
              }
            })
            .create();
			}
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
		// The class check guards the cast below; the message is replaced on every show so a reused
		// dialog displays the latest scan.
		if (!TextUtils.isEmpty(resultText) && AlertDialog.class.isAssignableFrom(dialog.getClass())) {
			switch (id)
			{
			case DIALOG_NO_WIFI_ID:
   			// Both ids fall through to the same message update.
   			case DIALOG_WIFI_ID:
        final AlertDialog alertDialog = (AlertDialog)dialog;
        alertDialog.setMessage(resultText);
			}
		}
	}
	
}
