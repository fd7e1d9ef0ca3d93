package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One queued FileLog record; the time is taken when it is queued, not when it is written.
 */
public final class LogEntry {
    public final LogLevel level;
    public final String tag;
    public final String message;
    public final Throwable throwable;
    public final long time;

    public LogEntry(LogLevel level, String tag, String message, Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.time = System.currentTimeMillis();
    }

    /**
     * The line for the log file, for example "2024-05-01 12:00:00.123 I/FileLog: started\n",
     * followed by the stack trace when there is a throwable.
     */
    public final String format() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        StringBuilder line = new StringBuilder(dateFormat.format(new Date(this.time)))
                .append(' ').append(this.level.letter).append('/').append(this.tag)
                .append(": ").append(this.message).append('\n');
        if (this.throwable != null) {
            StringWriter trace = new StringWriter();
            this.throwable.printStackTrace(new PrintWriter(trace));
            line.append(trace);
        }
        return line.toString();
    }
}
