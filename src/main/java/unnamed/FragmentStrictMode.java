/*
 * Policy lookup and debug logging for fragment strict-mode violations. findPolicy climbs from a
 * fragment through its parents and returns the shared default policy. logViolation writes the
 * violating fragment's class name to the debug log, but only when FragmentManager logging at level
 * 3 is enabled.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.Violation;

import java.util.LinkedHashMap;

public final class FragmentStrictMode {
	public static final FragmentStrictMode.Policy defaultPolicy = FragmentStrictMode.Policy.DEFAULT;

	public static FragmentStrictMode.Policy findPolicy(Fragment var0) {
		while (var0 != null) {
			if (var0.isAdded()) {
				var0.getParentFragmentManager();
			}

			// The loop ends at the root fragment, whose parent is null; a null argument returns
			// the default at once.
			var0 = var0.getParentFragment();
		}

		return defaultPolicy;
	}

	public static void logViolation(Violation var0) {
		if (FragmentManager.isLoggingEnabled(3)) {
			StringBuilder var1 = (new StringBuilder("StrictMode violation in ")).append(var0.getFragment().getClass().getName());
			Log.d("FragmentManager", var1.toString(), var0);
		}

	}

	public static final class Policy {
		public static final Policy DEFAULT;

		static {
			Policy policy = new Policy();
			new LinkedHashMap<>();
			DEFAULT = policy;
		}
	}
}
