/*
 * One click listener serves several screens: kind picks the action and fixes what target must be,
 * which is a repeater info dialog fragment for 0, a ScanResult for 1, a beacon service fragment
 * for 2 and an environment fragment for any other value. The actions open a web address, post
 * events on the shared AppEventBus, or show a location hint. A kind paired with the wrong target
 * type fails with a ClassCastException on click.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.Encryption;
import de.zalriza.android.wlanapp.permissions.PermissionHint;
import de.zalriza.efa.api.models.wlanconfiguration.BeaconType;

public final class ClickActionListener implements View.OnClickListener {
   public final byte kind;
   public final Object target;

   public ClickActionListener(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            Fragment fragment = (RepeaterInfoDialogFragment) target;
            Intent intent = new Intent("android.intent.action.VIEW");
            // Opens the address held in a string resource through an ACTION_VIEW intent started
            // from the fragment.
            String url = fragment.getString(2131886827);
            intent.setData(Uri.parse(url));
            fragment.startActivity(intent);
            return;
         }
         case 1: {
            ScanResult result = (ScanResult) target;
            // Wraps the clicked scan result so that bus subscribers receive it.
            AppEventBus.getInstance().post(new ScanResultHolder(result));
            return;
         }
         case 2: {
            BeaconServiceFragment dialog = (BeaconServiceFragment) target;
            EditText nameInput = dialog.mBeaconServiceNameInputView;
            String name = nameInput.getText().toString();
            // Trim whitespace and control characters from both ends
            int nameEnd = name.length() - 1;
            int nameStart = 0;
            boolean nameStartFound = false;

            // Same rule as String.trim: the start index moves right past characters up to ' ',
            // then the end index moves left. Example: "  abc \n" stops at start 2 and end 4,
            // giving "abc"; an all-blank or empty name yields "".
            while (nameStart <= nameEnd) {
               boolean blank = name.charAt(!nameStartFound ? nameStart : nameEnd) <= ' ';
               if (!nameStartFound) {
                  if (!blank) {
                     nameStartFound = true;
                  } else {
                     nameStart++;
                  }
               } else {
                  if (!blank) {
                     break;
                  }

                  nameEnd--;
               }
            }

            String trimmedName = name.subSequence(nameStart, nameEnd + 1).toString();
            EditText passwordInput = dialog.mBeaconServicePasswordInputView;
            String password = passwordInput.getText().toString();
            int passwordEnd = password.length() - 1;
            int passwordStart = 0;
            boolean passwordStartFound = false;

            // The password is trimmed the same way, so leading and trailing spaces a user types
            // are not part of the posted password.
            while (passwordStart <= passwordEnd) {
               boolean blank = password.charAt(!passwordStartFound ? passwordStart : passwordEnd) <= ' ';
               if (!passwordStartFound) {
                  if (!blank) {
                     passwordStartFound = true;
                  } else {
                     passwordStart++;
                  }
               } else {
                  if (!blank) {
                     break;
                  }

                  passwordEnd--;
               }
            }

            String trimmedPassword = password.subSequence(passwordStart, passwordEnd + 1).toString();
            AdapterView spinner = dialog.beaconServiceEncryptionSpinner;
            Object selectedItem = spinner.getSelectedItem();
            // The selected spinner item must be an Encryption; its first component is turned into
            // the BeaconType carried by the event.
            BeaconType type = BeaconType.fromString(((Encryption) selectedItem).component1());
            AppEventBus.getInstance().post(new BeaconServiceEvent(trimmedName, trimmedPassword, type));
            return;
         }
         default: {
            PermissionFragment fragment = (EnvironmentFragment) target;
            // Checks run in order: a missing fine location permission shows the permission hint
            // first, a disabled location provider shows the service hint, and with both in place
            // only an error is logged.
            if (!fragment.hasFineLocationPermission()) {
               fragment.showPermissionInfo(PermissionHint.Type.LOCATION_MORE_INFORMATION_PERMISSION);
            } else if (!fragment.isLocationProviderEnabled()) {
               fragment.showPermissionInfo(PermissionHint.Type.LOCATION_MORE_INFORMATION_SERVICE);
            } else {
               FileLog.instance.errorWithTag(
                  "PERMISSION",
                  "We should never land here, more information button was clicked but permission is granted and service is running"
               );
            }

            return;
         }
      }
   }
}
