/*
 * Type 0 calls fragment.onDestroy(); every other type value, not just one, calls
 * fragment.onStart() when the task runs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Runs a fragment lifecycle callback selected by its type. */
public final class FragmentLifecycleTask implements Runnable {
	public final byte type;
	public final Fragment fragment;

	public FragmentLifecycleTask(Fragment fragment, byte type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		switch (type) {
			case 0:
				fragment.onDestroy();
				break;
			default:
				fragment.onStart();
				break;

		}
	}
}
