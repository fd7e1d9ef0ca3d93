/*
 * Produces a default value chosen by a one-byte kind. Depending on the kind, that value is a fresh
 * random UUID string, null, a new onboarding or pending state, a shared placeholder, a singleton
 * object or a fixed string. Kinds 2 and 3 throw instead of returning a value.
 */
package unnamed;

import de.zalriza.android.adc.preferences.screen.FritzBoxPreference;
import de.zalriza.android.wlanapp.repeatersetup.activities.RepeaterSetupOnboardingActivity;

import java.util.UUID;

import kotlin.KotlinNothingValueException;

public final class DefaultValueProvider implements Action2 {

	public final byte kind;

	public DefaultValueProvider(byte kind) {
		this.kind = kind;
	}

	/**
	 * Whatever preference is passed, the kind is fixed at 3, so compute on this instance always
	 * throws IllegalStateException.
	 */
	public DefaultValueProvider(FritzBoxPreference preference) {
		this.kind = 3;
	}

	@Override
	public final Object compute() {
		switch(this.kind) {

			case 0: {
				return UUID.randomUUID().toString();
			}

			case 1: {
				return null;
			}

			case 2: {
				CompositionErrors.raise("Unexpected call to default provider");
				throw new KotlinNothingValueException();
			}

			case 3: {
				throw new IllegalStateException("Call setOnClickListener first!");
			}

			case 4: {
				StaticLocal local = CompositionLocals.current;
				return SharedDefaults.placeholder;
			}

			case 5: {
				int stable = RepeaterSetupOnboardingActivity.stable;
				return new OnboardingState();
			}

			case 6: {
				return new PendingState(MapFactory.Companion.of(new Pair[0]), MapFactory.Companion.of(new Pair[0]));
			}
			case 7: {
				return null;
			}

			case 8: {
				return DefaultObject.INSTANCE;
			}

			// Any kind above 8, and any negative byte, lands here.
			default: {
				return "2.14.9";
			}
		}
	}
}
