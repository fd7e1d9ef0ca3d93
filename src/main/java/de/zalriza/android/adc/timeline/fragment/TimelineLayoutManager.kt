package de.zalriza.android.adc.timeline.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.o51

/**
 * LinearLayoutManager for the timeline.
 */
class TimelineLayoutManager protected constructor() : LinearLayoutManager(null) {
    /**
     * The state argument is ignored; the result always comes from h0().
     */
    @o51
    override fun u2(state: RecyclerView.a0): Int {
        return h0()
    }
}
