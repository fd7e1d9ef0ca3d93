package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.repeaterpositioning.activities.RepeaterPositioningActivity
import de.zalriza.android.wlanapp.repeaterpositioning.models.AccessPoint
import org.greenrobot.eventbus.EventBus

/**
 * Lists the access points (argument "extraAccessPointList") of the network of the box named by
 * "extraFriendlyNameRepeater". A tap asks to log in to one; the button starts the assessment with
 * the logins that the activity holds.
 */
class AccessPointSelectionFragment : Fragment(R.layout.fragment_access_point_selection) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        view.findViewById<TextView>(R.id.access_point_selection_header).text =
            getString(R.string.access_point_selection_header, args.getString("extraFriendlyNameRepeater"))
        val list = view.findViewById<LinearLayout>(R.id.access_point_selection_list)
        val accessPoints = BundleCompat.getParcelableArrayList(args, "extraAccessPointList", AccessPoint::class.java).orEmpty()
        view.findViewById<View>(R.id.access_point_selection_empty).visibility = if (accessPoints.isEmpty()) View.VISIBLE else View.GONE
        for (accessPoint in accessPoints) {
            val row = layoutInflater.inflate(R.layout.access_point_item, list, false)
            row.findViewById<TextView>(R.id.access_point_item_name).text = accessPoint.friendlyName ?: accessPoint.modelName ?: accessPoint.ip
            row.tag = accessPoint
            row.setOnClickListener { EventBus.getDefault().post(LoginRequestedEvent(accessPoint)) }
            list.addView(row)
        }
        view.findViewById<Button>(R.id.access_point_selection_start).setOnClickListener {
            EventBus.getDefault().post(ShowAssessmentRequestedEvent(ArrayList(positioningActivity().configs)))
        }
        showLoginStates()
    }

    /** Marks each listed access point as logged in or not, by the logins the activity holds. */
    fun showLoginStates() {
        val list = view?.findViewById<LinearLayout>(R.id.access_point_selection_list) ?: return
        val configs = positioningActivity().configs
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val accessPoint = row.tag as AccessPoint
            val loggedIn = configs.any { it.getHost() == accessPoint.ip }
            row.findViewById<TextView>(R.id.access_point_item_state).setText(
                if (loggedIn) R.string.access_point_logged_in else R.string.access_point_tap_to_log_in)
        }
    }

    private fun positioningActivity() = requireActivity() as RepeaterPositioningActivity
}
