/*
 * Binder stub registered under the settings-callbacks interface descriptor, holding the result
 * sink passed to its constructor.
 */
package unnamed;

public final class LocationSettingsCallbacks extends BaseBinder {
	public final ResultSink callback;

	public LocationSettingsCallbacks(ResultSink callback) {
		super();
		this.callback = callback;
		this.attachInterface(this, "com.google.android.gms.location.internal.ISettingsCallbacks");
	}
}
