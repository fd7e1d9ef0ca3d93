package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * While the screen is off nobody sees the diagram's chart change, so its redraws take no
 * animation time; the fragment restores the duration when it goes.
 */
class ScreenOffReceiver(private val fragment: DiagramModeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            UsageChartController.animationDurationMs = 0L
            fragment.pendingUpdateCount = 0
        }
    }
}
