/*
 * Builds an AlertDialog whose title, custom layout and button labels come from resource IDs. The
 * fragment itself listens to the positive button, while the negative button has no listener and so
 * only dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * Confirmation dialog that posts ConfirmedEvent through the app's EventBus.
 */
class ConfirmDialogFragment2 : DialogFragment(), DialogInterface.OnClickListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(2131886852)

        builder.setView(2131558470)

        builder.setPositiveButton(2131886856, this)
        builder.setNegativeButton(2131886855, null)

        return builder.create()
    }

    /**
     * Only the positive button uses this listener, so which is not checked.
     */
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        EventBus.getDefault().post(ConfirmedEvent())
    }
}
