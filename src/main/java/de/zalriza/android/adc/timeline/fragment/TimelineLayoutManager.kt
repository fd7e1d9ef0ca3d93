package de.zalriza.android.adc.timeline.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager for the timeline.
 */
class TimelineLayoutManager(context: Context?) : LinearLayoutManager(context) {
    /**
     * Lays out one screen height beyond the visible area; the state argument is ignored.
     */
    @Deprecated("as in LinearLayoutManager")
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return height
    }
}
