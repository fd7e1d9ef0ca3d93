/*
 * Marks an ActivityOptions instance so that pending intents sent with it may start activities from
 * the background.
 */
package unnamed;

import android.app.ActivityOptions;

public final class BackgroundStartOptions {

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

}
