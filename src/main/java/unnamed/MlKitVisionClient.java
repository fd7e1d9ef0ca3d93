/*
 * Builds an API client for the vision feature with default settings, and keeps a request counter
 * that starts at -1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

import java.util.concurrent.atomic.AtomicLong;

public final class MlKitVisionClient {
	public final ApiClient client;
	/**
	 * Starting at -1 means a first incrementAndGet would yield 0.
	 */
	public final AtomicLong requestCounter = new AtomicLong(-1L);

	public MlKitVisionClient(Context context) {
		super();
		ClientOptions options = new ClientOptions("mlkit:vision");
		this.client = new ApiClient(context, ApiClient.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
	}
}
