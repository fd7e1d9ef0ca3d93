/*
 * Fills the onboarding pager with one page per IntroPage entry. When the user finishes, it marks
 * onboarding as done and then either closes or asks for location permissions. The permission
 * launcher is registered as a property initializer, because the activity result API requires
 * registration before the activity starts; its results go to PermissionResultHandler.
 */
package de.zalriza.android.wlanapp.activities

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import de.zalriza.android.fundamentals.logger.FileLog
import unnamed.IntroActivity
import unnamed.IntroAdapter
import unnamed.IntroPage
import unnamed.PermissionResultHandler
import unnamed.PreferenceHelper

class IntroViewActivity : IntroActivity() {
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler()
    )

    companion object {
        const val defaultState = 0x0000
    }

    override fun setupAdapter(adapter: IntroAdapter) {
        for (page in IntroPage.entries) {
            // Each page's position is read from the item count of introAdapter at the moment that
            // page is built.
            val list = introAdapter.items
            val size = list.size
            val props = bundleOf(
                "position" to size,
                "image_res_id" to page.imageResId,
                "text_res_id" to page.textResId,
                "title_res_id" to page.titleResId,
                "color_from" to page.colorFrom,
                "color_to" to page.colorTo
            )
            val item = IntroAdapter.Item(props)
            adapter.items.add(item)
        }
    }

    /**
     * The onboarding flag is saved before the permission check, so it is stored whether or not
     * permission is granted. A check result of 0, PackageManager.PERMISSION_GRANTED, closes the
     * screen; otherwise coarse and fine location are requested together.
     */
    override fun onClickFinished(view: View) {
        val preference = ContextCompat.checkSelfPermission(
            this,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        PreferenceHelper.PreferenceUtils
            .savePreference(true, "onboarding_done")
        if (preference == 0) {
            FileLog.errorWithTag("Intro", "Permission already granted")
            finish()
        } else {
            val arr = arrayOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            permissionLauncher.launch(arr)
        }
    }

    /**
     * Any result delivered through this callback closes the intro.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }
}
