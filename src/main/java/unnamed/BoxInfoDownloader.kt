/*
 * Background task that waits briefly, then tries each address in order. It returns the first
 * non-null box info fetched, or null if every address fails.
 */
package unnamed

import de.zalriza.android.fundamentals.logger.Logger
import de.zalriza.android.wlanapp.utils.ParallelTask
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo
import kotlinx.coroutines.delay

/**
 * Fetches the box info from the first address in [boxAddresses] that answers.
 */
open class BoxInfoDownloader : ParallelTask<Unit, Unit, JasonBoxInfo>()
{
	@JvmField
	val boxAddresses: ArrayList<String> = ArrayList()

	override suspend fun doInBackground(vararg params: Unit): JasonBoxInfo?
	{
		delay(200L)
		for (boxAddress in boxAddresses)
		{
			// An exception is logged and only skips that address.
			val boxInfo = try
			{
				BoxInfoDownloader2.fetch(boxAddress)
			} catch (e: Exception)
			{
				Logger.debug("Failed getting box info from $boxAddress error: $e")
				null
			}
			if (boxInfo != null)
			{
				Logger.debug("JasonBoxInfoDownload success")
				return boxInfo
			}
		}
		return null
	}
}
