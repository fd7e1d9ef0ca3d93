package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertController

/**
 * Confirmation dialog that posts ConfirmedEvent through AppEventBus.
 */
class ConfirmDialogFragment2 : androidx.fragment.app.d(), DialogInterface.OnClickListener {

    override fun M(savedInstanceState: Bundle?): Dialog {
        val builder = androidx.appcompat.app.d.a(requireContext())
        builder.f(2131886852)

        val parameters: AlertController.b = builder.a
        parameters.s = null
        parameters.r = 2131558470

        builder.d(2131886856, this)
        // This button passes null, so only the button given this listener reaches onClick.
        builder.c(2131886855, null)

        return builder.a()
    }

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        // Posts the event no matter which value which carries.
        AppEventBus.getDefault().post(ConfirmedEvent())
    }
}
