package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import de.zalriza.android.wlanapp.R

/** The diagram's menu: a time span of 10 seconds or 1 minute, and shading behind every other sample. */
class MenuProviderCallback(private val fragment: DiagramModeFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_wifi_measure_diagram, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.diagram_mode_10_sec)?.isChecked = fragment.diagramMode == 0
        menu.findItem(R.id.diagram_mode_1_min)?.isChecked = fragment.diagramMode == 1
        menu.findItem(R.id.diagram_shading)?.isChecked = fragment.chartHelper?.lineChartRenderer?.shadingEnabled == true
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.diagram_mode_10_sec -> fragment.setMode(0, 10, DiagramViewModel.Mode.MODE_10_SEC)
            R.id.diagram_mode_1_min -> fragment.setMode(1, 60, DiagramViewModel.Mode.MODE_1_MIN)
            R.id.diagram_shading -> {
                val renderer = fragment.chartHelper?.lineChartRenderer ?: return true
                renderer.shadingEnabled = !renderer.shadingEnabled
                fragment.shadingState = renderer.shadingEnabled
                fragment.chartHelper!!.chart.invalidate()
            }
            else -> return false
        }
        fragment.requireActivity().invalidateOptionsMenu()
        return true
    }
}
