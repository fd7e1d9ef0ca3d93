package unnamed;

import androidx.databinding.BaseObservable;

import de.zalriza.android.fundamentals.logger.LogConfig;

/** The log screen's view model: the adapter of its list, announced as property 1 (BR.adapter). */
public final class LoggingComponent extends BaseObservable {
    /**
     * Null until assigned; helper has no initial value.
     */
    public LogConfig logger = null;
    public LogListAdapter helper;
}
