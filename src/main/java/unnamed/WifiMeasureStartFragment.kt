package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.zalriza.android.wlanapp.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The measuring screen that WifiMeasureActivity starts with: the diagram (DiagramModeFragment) in
 * the first container, and the access point of the current measuring period in the second.
 */
class WifiMeasureStartFragment : BaseFragment() {
    var binding: FragmentWifiMeasureBinding? = null
    var periodText: TextView? = null

    override fun getActionBarTitle(): Int {
        return R.string.descr_feature_wifi_measurer
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWifiMeasureBinding.inflate(inflater, container)
        this.binding = binding
        val text = TextView(requireContext())
        val padding = resources.getDimensionPixelSize(R.dimen.wifi_measure_period_padding)
        text.setPadding(padding, padding, padding, padding)
        text.setText(R.string.wifi_measure_period_none)
        binding.secondContainer.addView(text)
        periodText = text
        return binding.root
    }

    override fun initLayout(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment manager restores the diagram.
        if (childFragmentManager.findFragmentById(R.id.measure_first_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.measure_first_container, DiagramModeFragment())
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onNewMeasurementPeriod(event: NewMeasurementPeriodEvent) {
        val name = event.friendlyName.ifEmpty { getString(R.string.menu_state_default_title) }
        periodText?.text = if (event.isMlo && event.frequencies.any { it.isNotEmpty() }) {
            getString(R.string.wifi_measure_period_mlo_info, name, event.frequencies.filter { it.isNotEmpty() }.joinToString(", "))
        } else {
            getString(R.string.wifi_measure_period_info, name)
        }
    }
}
