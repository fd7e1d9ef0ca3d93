/*
 * A single callback whose byte kind selects one of several actions: logging a scan failure,
 * releasing a resource, notifying observers, building an overscroll factory from options,
 * restoring saved text sizes or locales, opening an iterator, a no-op, or packing a 2D vector into
 * a long.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DispatchFunction implements ComposeCallback {
	public final byte kind;

	public DispatchFunction(byte kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p) {
		switch (this.kind) {
			case 0:
				Throwable error = (Throwable) p;
				ScanLogger logger = QrScannerSetup.logger;
				// With no logger configured the scanner setup has not run, so Errors.fail reports
				// it, and null is returned only if that call returns.
				if (logger != null) {
					logger.error("AvmQrCodeScannerCameraActivity", "QR Code Scan Failed", error);
					return UnitValue.instance;
				}
				Errors.fail("Call initialize() first!");
				return null;
			case 1:
				((Releasable) p).release();
				return UnitValue.instance;
			case 2:
				// Observers run while the registry lock is held, so a slow observer delays every
				// other user of that lock.
				synchronized (ObserverRegistry.lock) {
					List observers = ObserverRegistry.observers;
					int size = observers.size();
					for (int i = 0; i < size; i++) {
						((ComposeCallback) observers.get(i)).invoke(p);
					}
					return UnitValue.instance;
				}
			case 3:
				Mapper option = (Mapper) p;
				Context context = (Context) option.get(AndroidKeys.CONTEXT);
				DisplayDensity density = (DisplayDensity) option.get(UiKeys.DENSITY);
				OverscrollSettings settings = (OverscrollSettings) option.get(OverscrollKeys.SETTINGS);
				// Missing overscroll settings yield null rather than a factory.
				return settings != null ? new EngineFactory(context, density, settings.color, settings.padding) : null;
			case 4:
				List values = (List) p;
				Object firstValue = values.get(0);
				ComposeCallback<Object, Object> restore = StateSavers.TEXT_SIZE_SAVER.restore;
				Equality.areEqual(firstValue, Boolean.FALSE);
				TextSize firstSize = firstValue != null ? (TextSize) restore.invoke(firstValue) : null;
				// A null first or second entry makes requireNonNull throw, so both entries must
				// restore to a TextSize.
				Objects.requireNonNull(firstSize);
				long firstLine = firstSize.packed;
				Object secondValue = values.get(1);
				Equality.areEqual(secondValue, Boolean.FALSE);
				TextSize secondSize = secondValue != null ? (TextSize) restore.invoke(secondValue) : null;
				Objects.requireNonNull(secondSize);
				return new IndentSpec(firstLine, secondSize.packed);
			case 5:
				List entries = (List) p;
				ArrayList<LocaleEntry> locales = new ArrayList<>(entries.size());
				int count = entries.size();
				for (int j = 0; j < count; j++) {
					Object entry = entries.get(j);
					StateSaver localeSaver = StateSavers.LOCALE_SAVER;
					LocaleEntry locale;
					if (Equality.areEqual(entry, Boolean.FALSE) || entry == null) {
						locale = null;
					} else {
						locale = (LocaleEntry) ((ComposeCallback) localeSaver.restore).invoke(entry);
					}
					// Entries that are null or Boolean.FALSE become null here, so requireNonNull
					// throws, and every entry must be restorable.
					Objects.requireNonNull(locale);
					locales.add(locale);
				}
				return new ImmutableLocaleList(locales);
			case 6:
				SequenceSource sequence = (SequenceSource) p;
				return sequence.iterator();
			case 7:
				PlacementPass.Scope scope = (PlacementPass.Scope) p;
				return UnitValue.instance;
			default:
				// Any kind outside 0 to 7 lands here.
				Vector2 vector = (Vector2) p;
				float x = vector.x;
				// The mask stops y's sign extension from overwriting x: x = 1.0f (0x3F800000) and
				// y = -0.0f (0x80000000) pack to 0x3F80000080000000.
				float y = vector.y;
				// x in the high 32 bits, y in the low 32 bits
				long packed = ((long) Float.floatToRawIntBits(x)) << 32 | 0xFFFFFFFFL & (long) Float.floatToRawIntBits(y);
				return new PackedOffset(packed);
		}
	}
}
