/*
 * Holds one notification action: icon, title, intent, extras and remote inputs. The constructor
 * always sets showsUserInterface and allowGeneratedReplies to true, and stores the intent, bundle
 * and remote input array exactly as passed.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public final PendingIntent actionIntent;
    public boolean allowGeneratedReplies;
    public final Bundle extras;
    public IconCompat icon;
    @Deprecated
    public int iconResId;
    public final NotificationRemoteInput[] remoteInputs;
    public final boolean showsUserInterface;
    public final CharSequence title;

    public NotificationAction(IconCompat icon, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, NotificationRemoteInput[] remoteInputs) {
        this.allowGeneratedReplies = true;
        this.icon = icon;
        // Only a resource icon (type 2) fills the deprecated iconResId; a null icon or any other
        // type leaves it at 0.
        if (icon != null) {
            int i = icon.mType;
            // a type of -1 means the icon wraps a platform Icon
            if ((i == -1 ? ((Icon) icon.mObj1).getType() : i) == 2) {
                this.iconResId = icon.getResId();
            }
        }
        // The title is stored after passing through NotificationBuilder.limitLength, not as given.
        this.title = NotificationBuilder.limitLength(charSequence);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.remoteInputs = remoteInputs;
        this.showsUserInterface = true;
        this.allowGeneratedReplies = true;
    }
}
