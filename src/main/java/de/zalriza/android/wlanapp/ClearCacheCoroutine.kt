/*
 * Deletes the files accepted by CacheFileFilter in EfaCachePersister's cache directory, skipping
 * any file that cannot be deleted.
 */
package de.zalriza.android.wlanapp

import unnamed.CacheFileFilter
import unnamed.EfaCachePersister
import java.nio.file.Files

internal suspend fun clearCacheCoroutine()
{
    val cacheDirectory = EfaCachePersister.cacheDirectory
    // Throws IllegalStateException when no directory was set; WlanApplication sets it before
    // launching this.
    checkNotNull(cacheDirectory) { "${EfaCachePersister::class.simpleName}.initialize has not been called" }
    val fileList = cacheDirectory.listFiles(CacheFileFilter())
    if (fileList != null)
    {
        for (file in fileList)
        {
            try
            {
                Files.delete(file.toPath())
            }
            catch (e: Exception)
            {
                // Files that cannot be deleted are skipped
            }
        }
    }
}
