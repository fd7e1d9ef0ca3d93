/*
 * Appends queued log entries to the file from FileLog.getLogFile() in the background.
 * doInBackground opens that file in append mode and hands the writer to drainQueue. drainQueue
 * holds the queue's monitor and polls entries one at a time. When the queue is empty, it flushes,
 * possibly rolls over to a new file and waits on the queue, so producers must notify that same
 * object to wake it. Only an IOException or InterruptedException ends the loop; either is
 * swallowed and the task returns null.
 */
package unnamed;

import android.os.AsyncTask;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayDeque;

public final class LogWriterTask extends AsyncTask<Void, Void, Void> {
    public LogQueue queue;
    public boolean closed;

    // Writes queued entries without end; once the log file reaches 500 KB a new one is started.
    public final void drainQueue(FileWriter writer, File logFile) throws IOException, InterruptedException {
        // wait() below needs this monitor held; waiting releases it, so producers can lock the
        // queue meanwhile.
        synchronized (this.queue) {
            try {
                while (true) {
                    LogQueue current = this.queue;
                    LogEntry queueItem;
                    synchronized (current) {
                        synchronized ((ArrayDeque) current.pending) {
                            queueItem = (LogEntry) ((ArrayDeque) current.pending).poll();
                        }
                    }
                    if (queueItem != null) {
                        writer.append(queueItem.format());
                    } else {
                        writer.flush();
                        // length() counts bytes, so the division yields whole kilobytes. A
                        // 512,000-byte file gives 500 and triggers a new file, while 511,999 bytes
                        // gives 499 and does not.
                        if ((logFile.length() / 1024L) >= 500L) {
                            writer.close();
                            logFile = FileLog.getLogFile();
                            writer = new FileWriter(logFile, true);
                        }
                        this.queue.wait();
                    }
                }
            } finally {
                // Closes whichever writer is current, including one opened after a rollover, which
                // the close in doInBackground never sees.
                writer.close();
            }
        }
    }

    @Override
    public final Void doInBackground(Void[] params) {
        Void result = null;
        File logFile = FileLog.getLogFile();
        FileWriter fileWriter = null;
        try {
            try {
                fileWriter = new FileWriter(logFile, true);
                drainQueue(fileWriter, logFile);
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (IOException | InterruptedException ignored) {
        }
        return result;
    }
}
