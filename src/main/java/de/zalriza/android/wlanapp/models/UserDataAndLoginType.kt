/*
 * Immutable holder pairing a SelectableItem with a LoginType; equality is by identity.
 */
package de.zalriza.android.wlanapp.models

import unnamed.LoginType
import unnamed.SelectableItem

class UserDataAndLoginType(val userData: SelectableItem, val loginType: LoginType)
