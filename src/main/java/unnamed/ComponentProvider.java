package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;

/** Receives the messages of a box-info download and writes them to the log under its tag. */
public class ComponentProvider {
    public final String tag;

    public ComponentProvider(String tag) {
        this.tag = tag;
    }

    public void onMessage(String message) {
        FileLog.debugWithTag(tag, message);
    }
}
