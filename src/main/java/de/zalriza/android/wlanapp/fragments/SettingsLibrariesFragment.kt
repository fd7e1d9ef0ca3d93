/*
 * Uses LibrariesFragment unchanged as the settings screen that lists libraries.
 */
package de.zalriza.android.wlanapp.fragments

import unnamed.LibrariesFragment

class SettingsLibrariesFragment : LibrariesFragment()
