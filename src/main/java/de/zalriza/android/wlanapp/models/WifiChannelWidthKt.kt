/*
 * With this extension, 80.MHz yields WIDTH_80; null or an unlisted number yields WIDTH_UNKNOWN.
 */
@file:JvmName("WifiChannelWidthKt")

package de.zalriza.android.wlanapp.models

val Int?.MHz: WifiChannelWidth get() = WifiChannelWidth.fromIntToWidth(this)
