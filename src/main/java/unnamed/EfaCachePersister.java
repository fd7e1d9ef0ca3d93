/*
 * Persists one text cache file per MAC address under the static cacheDirectory. read returns the
 * whole file as a string. It returns an empty string when there is no address, no file, or a read
 * error. onText overwrites the file with the response, or deletes it when the response is null or
 * empty. Both paths come from getCacheFile, which returns null without an address, so that
 * instance never touches disk. onMessage and onError do nothing.
 */
package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;

import kotlin.io.CloseableKt;

public final class EfaCachePersister extends CallbackBase {

  /**
   * Shared by every instance; each instance's file name is resolved against it.
   */
  public static File cacheDirectory;
  public final String macAddress;
  
  
  public EfaCachePersister(String macAddress) {
    this.macAddress = macAddress;
    // Only a warning: the object is still built, but getCacheFile returns null, so read yields ""
    // and onText returns at once.
    if ((macAddress == null || macAddress.isEmpty())) {
      FileLog.Companion.warn("EfaCachePersister", "Missing valid MacA - EFA caching inactive");
    }
  }
  
  @Override
  public final void onMessage(String message) {
  }

  @Override
  public final void onError(Exception exception) {
  }

  @Override
  public final String read() {
    File cacheFile = getCacheFile();
    String cacheContent = "";
    if (cacheFile != null && cacheFile.isFile()) {
      try {
        // The default charset is used for both reading and writing, so text round-trips with the
        // same encoding.
        Charset charset = Charset.defaultCharset();
        InputStreamReader content = new InputStreamReader(new FileInputStream(cacheFile), charset);
        String data;
        try {
          StringWriter result = new StringWriter();
          char[] block = new char[8192];
          int n;
          // Copies 8192-char blocks until read reports end of stream with -1.
          while ((n=content.read(block)) >= 0) {
            result.write(block, 0, n);
          }
          
          data = result.toString();
        } catch (Throwable e) {
          // Closes the reader while keeping the original exception, then rethrows it to the outer
          // catch, which logs it and falls back to "".
          CloseableKt.closeFinally(content, e);
          throw e;
        }
        content.close();
        return data;
      } catch (Exception ex) {
        String msg = "Failed reading " + cacheFile.getName() + " from EFA cache";
        FileLog.Log2.warnWithTagAndException("EfaCachePersister", msg, ex);
      }
    }
    return cacheContent;
  }
  
  
  @Override
  public final void onText(String response) {
    File cacheFile = getCacheFile();
    if (cacheFile == null) {
      return;
    }
    
    // An empty response means the cache should be dropped; a delete failure, such as a missing
    // file, is ignored.
    if (response == null || response.length() == 0) {
      try {
        Files.delete(cacheFile.toPath());
      } catch (Exception ignore) {}
      return;
    }
    
    try {
      Charset charset = Charset.defaultCharset();
      // FileOutputStream truncates any existing file, so the new response replaces the old content
      // fully.
      OutputStreamWriter content = new OutputStreamWriter(new FileOutputStream(cacheFile), charset);
      try {
        content.write(response);
      } catch (Throwable e) {
        CloseableKt.closeFinally(content, e);
        throw e;
      }
      content.close();
    } catch (Exception ex) {
      String msg = "Failed writing " + cacheFile.getName() + " to EFA cache";
      FileLog.Log2.warnWithTagAndException("EfaCachePersister", msg, ex);
    }
  }

  public final File getCacheFile() {
    if (!(macAddress == null || macAddress.isEmpty())) {
      return new File(cacheDirectory, "efacache-" + macAddress);
    }
    return null;
  }

}
