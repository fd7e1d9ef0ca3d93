/*
 * Runs one of six deferred actions chosen by a one-byte kind. Each action casts the stored source
 * to the type that kind expects. The actions are: settling an anchored state's value from its drag
 * target or offset, building a scoped task, attaching or detaching an indication tracker, reading
 * a fragment's mode argument, forwarding a preference click, and reloading a target.
 */
package unnamed;

import androidx.preference.Preference;

import de.zalriza.android.adc.preferences.screen.IconPreference;

import java.io.Serializable;

public final class DeferredValue2 implements Action2 {

	public final byte kind;
	public final Object source;

	public DeferredValue2(Object source, byte kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object compute() {
		byte kind = this.kind;
		FeedbackFragment.Mode mode = null;
		Object source = this.source;
		switch(kind) {
			case 0: {
				AnchoredState state = (AnchoredState)source;

				// A pending drag target wins over anything derived from the offset.
				Object target = state.dragTarget.getValue();
				if(target != null) {
					return target;
				} else {
					float offset = state.offset.getFloatValue();
					StateHolder current = state.currentValue;
					// With no offset yet, the stored current value stands.
					if(Float.isNaN(offset)) {
						return current.getValue();
					}

					Object currentValue = current.getValue();
					ValueMapper mapper = state.mapper();
					float position = mapper.toFloat(currentValue);
					// When the current value already sits at the offset, or maps to no position,
					// no lookup is needed.
					if(position == offset || Float.isNaN(position)) {
						return currentValue;
					}

					Object mapped;
					// The flag passed to fromFloat is true when the offset lies above the current
					// value's position and false when below. A null mapping keeps the current
					// value.
					if(position < offset) {
						mapped = mapper.fromFloat(offset, true);
						if(mapped == null) {
							return currentValue;
						}

						return mapped;
					}

					mapped = mapper.fromFloat(offset, false);
					if(mapped == null) {
						return currentValue;
					}

					return mapped;
				}
			}

			case 1: {
				EffectHost host = (EffectHost)source;
				return new ScopedTask(host.context,
						new HostCallback(host, (byte)1));
			}

			case 2: {
				IndicationHostNode node = (IndicationHostNode)source;

				IndicationSettings settings = (IndicationSettings)NodeLocals.currentValueOf(node, DefaultPolicies.DEFAULT_PROVIDER);
				Tracker tracker = node.tracker;
				// Missing settings remove any existing tracker. Settings with no tracker yet
				// create a new one and delegate to it. Settings with a tracker already in place
				// leave it unchanged.
				if(settings == null) {
					if(tracker != null) {
						node.undelegate(tracker);
					}

					node.tracker = null;
				} else if(tracker == null) {
					ColorSupplier colorSupplier = new ColorSupplier(node);
					AlphaSupplier alphaSupplier = new AlphaSupplier(node, (byte)0);
					Owner owner = node.owner;
					boolean bounded = node.bounded;
					float radius = node.radius;
					TypedKey<Float> bufferKey = FloatConstants.DEFAULT_FLOAT_BUFFER;
					Tracker newTracker = new Tracker(owner, bounded, radius, colorSupplier, alphaSupplier);
					node.delegate(newTracker);
					node.tracker = newTracker;
				}

				return UnitValue.instance;
			}

			case 3: {
				Serializable serializable = ((FeedbackFragment)source).requireArguments().getSerializable("mode");
				FeedbackFragment.Mode fragmentMode = serializable instanceof FeedbackFragment.Mode
						? (FeedbackFragment.Mode)serializable : null;

				if(fragmentMode != null) {
					mode = fragmentMode;
				} else {
					Registry2.fail("FeedbackFragment was not created via FeedbackFragment.createInstance(...)");
				}

				return mode;
			}

			case 4: {
				Preference preference = (IconPreference)source;
				Preference.OnPreferenceClickListener listener = preference.mOnClickListener;
				if(listener != null) {
					listener.onPreferenceClick(preference);
				}

				return UnitValue.instance;
			}

			default: {
				((ReloadTarget)source).reload();
				return UnitValue.instance;
			}
		}
	}
}
