/*
 * Collects app and device details into a sorted key/value table and passes each log call both to a
 * per-level handler on Failure.INSTANCE and to a background writer queue. It can then build one
 * report file from the table, the stored log files and a JSON support block, and share it.
 * Constructing FileLog sets the static instance, which every static path reads, so construction
 * has to come first. Log2.log and logWithThrowable look up the handler for the level, call it, and
 * then hand a LogEntry to enqueue. getShareUri calls writeLogFile and exposes the result through
 * FileProvider.
 */
package de.zalriza.android.fundamentals.logger;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.content.FileProvider;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import unnamed.AssociatedDevicesCollectorKt;
import unnamed.ComparatorAdapter;
import unnamed.DeviceInfoKt;
import unnamed.Failure;
import unnamed.FileTimeComparator;
import unnamed.LogCleanupTask;
import unnamed.LogEntry;
import unnamed.LogFileFilter;
import unnamed.LogFileLocator;
import unnamed.LogLevel;
import unnamed.LogQueue;
import unnamed.LogWriterTask;
import unnamed.UiModes;

/**
 * Holds the state shared by every logging path: the application, the writer queue, the timestamp
 * format and the sorted entry table. All of these are reached through the static instance.
 */
public final class FileLog {
    /**
     * The most recently constructed FileLog. The shown code never clears it, and the static
     * helpers either check it or skip their work when it is null.
     */
    public static FileLog instance;
    /**
     * Log2 has only static members, so this reference serves only as the receiver passed to the
     * dark-mode function reference.
     */
    public static final Log2 log = new Log2();
    // The Java callers name the companion as Companion.
    public static final Log2 Companion = log;
    /**
     * Holds one two-argument handler for each of the six levels. log() calls the handler, or skips
     * the echo when a level has no entry.
     */
    public static final Map<LogLevel, Function2<String, String, Unit>> stringHandlers;
    /**
     * Holds the three-argument counterparts that logWithThrowable uses, keyed by the same six
     * levels.
     */
    public static final Map<LogLevel, Function3<String, String, Throwable, Unit>> throwableHandlers;
    /**
     * Resolves to "FileLog". The one-argument debug, error and info helpers use it as their tag.
     */
    public static final String tag;
    /**
     * Inserted into the support block as raw JSON text, and only when it is neither null nor
     * blank.
     */
    public static final String hostDeviceJson;
    public static final String meshNodesJson;
    /**
     * Static and not final, so it can be set before a report is built. Its text is placed between
     * quotes in the "SupportDataID" field.
     */
    public static String supportDataId;
    public final Application app;
    /**
     * Owns the writer task and the pending deque. Its monitor guards starting the task in enqueue.
     */
    public final LogQueue logQueue;
    /**
     * Supplies the app name, version, build, configuration and context that writeSupportData
     * reads.
     */
    public final LogFileLocator deviceInfo;
    /**
     * Produces 14 fixed-width digits. Because the width is fixed, generated file names sort by
     * text in the same order as by time.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Keyed by String in natural order, so the table prints alphabetically with uppercase letters
     * before lowercase. For example, "Android" comes before "App Name" because 'n' sorts before
     * 'p'.
     */
    public final TreeMap entries;

    static {
        // One slot per level. The slots are filled below in the same order as the pairs are
        // declared.
        Pair[] pairs = new Pair[6];
        Failure logTarget = Failure.INSTANCE;

        // Each per-level handler forwards to the same-named logcat method of the log target.
        final class DebugHandler extends FunctionReferenceImpl implements Function2 {
            public DebugHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message) {
                // Casts the untyped arguments back to String. An argument of another type throws
                // ClassCastException before anything is logged.
                Failure.INSTANCE.d((String) tag, (String) message);
                return Unit.INSTANCE;
            }
        }
        // The arity, name and signature passed to the base constructor describe the reference.
        // invoke itself calls Failure.INSTANCE directly.
        Pair debugPair = new Pair<>(LogLevel.DEBUG,
                new DebugHandler(2, logTarget, Failure.class, "d", "d(Ljava/lang/String;Ljava/lang/String;)V", 0));

        final class ErrorHandler extends FunctionReferenceImpl implements Function2 {
            public ErrorHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message) {
                Failure.INSTANCE.e((String) tag, (String) message);
                return Unit.INSTANCE;
            }
        }
        Pair errorPair = new Pair<>(LogLevel.ERROR,
                new ErrorHandler(2, logTarget, Failure.class, "e", "e(Ljava/lang/String;Ljava/lang/String;)V", 0));

        final class InfoHandler extends FunctionReferenceImpl implements Function2 {
            public InfoHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message) {
                Failure.INSTANCE.i((String) tag, (String) message);
                return Unit.INSTANCE;
            }
        }
        Pair infoPair = new Pair<>(LogLevel.INFO,
                new InfoHandler(2, logTarget, Failure.class, "i", "i(Ljava/lang/String;Ljava/lang/String;)V", 0));

        final class VerboseHandler extends FunctionReferenceImpl implements Function2 {
            public VerboseHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message) {
                Failure.INSTANCE.v((String) tag, (String) message);
                return Unit.INSTANCE;
            }
        }
        Pair verbosePair = new Pair<>(LogLevel.VERBOSE,
                new VerboseHandler(2, logTarget, Failure.class, "v", "v(Ljava/lang/String;Ljava/lang/String;)V", 0));

        final class WarnHandler extends FunctionReferenceImpl implements Function2 {
            public WarnHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message) {
                Failure.INSTANCE.w((String) tag, (String) message);
                return Unit.INSTANCE;
            }
        }
        Pair warnPair = new Pair<>(LogLevel.WARN,
                new WarnHandler(2, logTarget, Failure.class, "w", "w(Ljava/lang/String;Ljava/lang/String;)V", 0));

        final class WtfHandler extends FunctionReferenceImpl implements Function2 {
            public WtfHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message) {
                Failure.INSTANCE.wtf((String) tag, (String) message);
                return Unit.INSTANCE;
            }
        }
        Pair wtfPair = new Pair<>(LogLevel.WTF,
                new WtfHandler(2, logTarget, Failure.class, "wtf", "wtf(Ljava/lang/String;Ljava/lang/String;)V", 0));

        pairs[0] = debugPair;
        pairs[1] = errorPair;
        pairs[2] = infoPair;
        pairs[3] = verbosePair;
        pairs[4] = warnPair;
        pairs[5] = wtfPair;
        // Built once when the class loads. Lookups later happen only by LogLevel.
        stringHandlers = MapsKt.mapOf(pairs);

        final class DebugThrowableHandler extends FunctionReferenceImpl implements Function3 {
            public DebugThrowableHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message, Object throwable) {
                // Same forwarding as the two-argument handlers, but the Throwable is passed
                // through as the third argument.
                Failure.INSTANCE.d((String) tag, (String) message, (Throwable) throwable);
                return Unit.INSTANCE;
            }
        }
        Pair debugThrowablePair = new Pair<>(LogLevel.DEBUG,
                new DebugThrowableHandler(3, logTarget, Failure.class, "d",
                        "d(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", 0));

        final class ErrorThrowableHandler extends FunctionReferenceImpl implements Function3 {
            public ErrorThrowableHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message, Object throwable) {
                Failure.INSTANCE.e((String) tag, (String) message, (Throwable) throwable);
                return Unit.INSTANCE;
            }
        }
        Pair errorThrowablePair = new Pair<>(LogLevel.ERROR,
                new ErrorThrowableHandler(3, logTarget, Failure.class, "e",
                        "e(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", 0));

        final class InfoThrowableHandler extends FunctionReferenceImpl implements Function3 {
            public InfoThrowableHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message, Object throwable) {
                Failure.INSTANCE.i((String) tag, (String) message, (Throwable) throwable);
                return Unit.INSTANCE;
            }
        }
        Pair infoThrowablePair = new Pair<>(LogLevel.INFO,
                new InfoThrowableHandler(3, logTarget, Failure.class, "i",
                        "i(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", 0));

        final class VerboseThrowableHandler extends FunctionReferenceImpl implements Function3 {
            public VerboseThrowableHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message, Object throwable) {
                Failure.INSTANCE.v((String) tag, (String) message, (Throwable) throwable);
                return Unit.INSTANCE;
            }
        }
        Pair verboseThrowablePair = new Pair<>(LogLevel.VERBOSE,
                new VerboseThrowableHandler(3, logTarget, Failure.class, "v",
                        "v(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", 0));

        final class WarnThrowableHandler extends FunctionReferenceImpl implements Function3 {
            public WarnThrowableHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message, Object throwable) {
                Failure.INSTANCE.w((String) tag, (String) message, (Throwable) throwable);
                return Unit.INSTANCE;
            }
        }
        Pair warnThrowablePair = new Pair<>(LogLevel.WARN,
                new WarnThrowableHandler(3, logTarget, Failure.class, "w",
                        "w(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", 0));

        final class WtfThrowableHandler extends FunctionReferenceImpl implements Function3 {
            public WtfThrowableHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
                super(arity, receiver, owner, name, signature, flags);
            }

            @Override
            public final Object invoke(Object tag, Object message, Object throwable) {
                Failure.INSTANCE.wtf((String) tag, (String) message, (Throwable) throwable);
                return Unit.INSTANCE;
            }
        }
        // The WTF pair is built inline; it completes the six levels.
        throwableHandlers = MapsKt.mapOf(debugThrowablePair, errorThrowablePair, infoThrowablePair,
                verboseThrowablePair, warnThrowablePair,
                new Pair<>(LogLevel.WTF, new WtfThrowableHandler(3, logTarget, Failure.class, "wtf",
                        "wtf(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", 0)));

        // Set together with the other statics when the class loads, before any constructor runs.
        tag = FileLog.class.getSimpleName();
        hostDeviceJson = "";
        meshNodesJson = "";
        supportDataId = "";
    }

    /**
     * Wires a fresh writer task into a new queue, registers this object as the instance, and then
     * fills the entry table. Calling the constructor again replaces the instance, so later log
     * calls and reports use the new table.
     */
    public FileLog(Application application, LogFileLocator deviceInfo) {
        LogWriterTask writerTask = new LogWriterTask();
        // The flag stays false until the first enqueue. That call flips it and starts the task,
        // which keeps the start to a single time.
        writerTask.closed = false;
        LogQueue queue = new LogQueue(writerTask);
        this.app = application;
        this.logQueue = queue;
        this.deviceInfo = deviceInfo;
        Locale locale = Locale.getDefault();
        this.dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", locale);
        // This has to happen before the putEntry calls below, because putEntry writes through
        // FileLog.instance rather than this. Without it, those entries would be dropped.
        instance = this;
        this.entries = new TreeMap();
        Log2 companion = log;
        try {
            PackageManager pm = application.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(application.getPackageName(), 0);
            ApplicationInfo ai = pm.getApplicationInfo(pi.packageName, 0);
            long versionCode = pi.getLongVersionCode();
            CharSequence label;
            String appName;
            // When the label is null, the name is stored as null. TextEntry then renders it as
            // "null".
            if (ai != null && (label = pm.getApplicationLabel(ai)) != null) {
                // Strip word joiners and turn non-breaking spaces into plain spaces
                appName = label.toString().replace("\u2060", "").replace("\u00a0", " ");
            } else {
                appName = null;
            }
            Log2.putEntry("App Name", appName);
            Log2.putEntry("Package", pi.packageName);
            // For example, version name "2.1" with code 42 becomes "2.1. Code 42".
            Log2.putEntry("Version", DeviceInfoKt.getAppVersionName(application) + ". Code " + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The app entries are left out when the package cannot be resolved.
            Failure target = Failure.INSTANCE;
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Log2.putEntry("DeviceModel", DeviceInfoKt.getDeviceName());
        // For example, a release of "14" on SDK 34 gives "14 SDK 34".
        Log2.putEntry("Android", Build.VERSION.RELEASE + " SDK " + Build.VERSION.SDK_INT);
        Log2.putEntry("Fingerprint", Build.FINGERPRINT);
        Log2.putEntry("Build", Build.DISPLAY);
        Log2.putEntry("Hardware", Build.HARDWARE);
        Log2.putEntry("Locale", Locale.getDefault().getDisplayName());
        // The provider is stored rather than called here. Each time the table is printed, it runs
        // again, so the entry shows the dark-mode state at writing time.
        LoggerEnabledFunction darkModeProvider = new LoggerEnabledFunction(1, companion, Log2.class,
                "getDarkModeStatusString", "getDarkModeStatusString(Landroid/content/Context;)Ljava/lang/String;", 0);
        FileLog current = instance;
        if (current != null) {
            TreeMap map = current.entries;
            if (map != null) {
                // The entry goes in directly instead of through putEntry, because it is a
                // DarkModeEntry rather than a TextEntry.
                map.put("DarkMode", new DarkModeEntry(application, darkModeProvider));
            }
        }
    }

    // Returns the newest log file below 500 KB or a new timestamped one.
    public static final File getLogFile() {
        // Throws IllegalStateException when no FileLog has been constructed.
        Log2.checkInstantiated();
        File[] logFiles = Log2.listLogFiles();
        // With two or more stored files, a LogCleanupTask is started. The list checked below was
        // read before that task runs.
        if (logFiles.length >= 2) {
            try {
                new LogCleanupTask().execute(new Void[0]);
            } catch (RejectedExecutionException e) {
                // The cleanup is skipped when the executor refuses the task.
            }
        }
        // Returns the first file in the order listLogFiles sorts them, as long as it passes the
        // size check.
        for (File file : logFiles) {
            // Integer division decides the size cutoff. A file of 511,999 bytes gives 499 and is
            // returned; one of 512,000 bytes gives 500 and is skipped.
            if (file != null && file.length() / 1024L < 500L) {
                return file;
            }
        }
        FileLog current = instance;
        Context context;
        File filesDir;
        if (current != null && (context = current.app) != null) {
            filesDir = context.getFilesDir();
        } else {
            filesDir = null;
        }
        String timestamp = instance.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        // The name is "protokoll_" followed by the 14 timestamp digits and ".txt".
        String fileName = "protokoll_" + timestamp + ".txt";
        // With a null parent, java.io.File treats the name as a path relative to the working
        // directory.
        return new File(filesDir, fileName);
    }

    /**
     * Renders the same boxed table as writeEntries, but into a list with one string per line and
     * no newline characters.
     */
    public final void addEntryLines(ArrayList list) {
        list.add("\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        TreeMap entryMap = this.entries;
        int maxKeyLen = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entryMap.entrySet()) {
            // Keys that contain "nokeyline" still count toward the widest key, even though their
            // own key is not printed.
            maxKeyLen = Math.max(((String) entry.getKey()).length(), maxKeyLen);
        }
        for (Map.Entry entry : (Set<Map.Entry>) entryMap.entrySet()) {
            String key = (String) entry.getKey();
            Entry value = (Entry) entry.getValue();
            if (!key.contains("nokeyline")) {
                // Pad keys so that the values line up
                StringBuilder spaces = new StringBuilder();
                // Pads every key to the widest one plus one space. With "Build" (5) and
                // "Fingerprint" (11), "Build:" gets 7 spaces and "Fingerprint:" gets 1, so both
                // values start in the same column.
                int numSpaces = maxKeyLen + 1 - key.length();
                for (int i = 0; i < numSpaces; ++i) {
                    spaces.append(" ");
                }
                // String concatenation calls the Entry's toString. For a DarkModeEntry, that runs
                // the provider at this moment.
                list.add("\u2502 " + key + ":" + spaces.toString() + value);
                continue;
            }
            // Keys containing "nokeyline" anywhere print only the value after the row prefix.
            list.add("\u2502 " + value);
        }
        list.add("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
    }

    /**
     * Writes the report into the app files directory, overwriting any earlier file with that name.
     * The default name is "protokoll.txt". Returns null on IOException or when there are no stored
     * log files; in the second case the file on disk still holds the entry table. Other failures
     * are rethrown unchecked.
     */
    public final File writeLogFile(String logfileName) {
        try {
            File logFile = new File(this.app.getFilesDir(), logfileName == null ? "protokoll.txt" : logfileName);
            // Asks for read permission for all users (ownerOnly false). The boolean result is not
            // checked.
            logFile.setReadable(true, false);
            FileWriter writer = null;
            try {
                writer = new FileWriter(logFile, false);
                this.writeEntries(writer);
                // The file list is read after the table is written. Its contents follow the table
                // in the same file.
                File[] logFiles = Log2.listLogFiles();
                if (logFiles.length == 0) {
                    logFile = null;
                } else {
                    // Copies every stored file and then appends the support block.
                    this.writeFiles(writer, logFiles);
                }
            } catch (IOException e) {
                if (writer != null) {
                    // Closing can itself throw. Such an exception reaches the outer catch and is
                    // rethrown unchecked.
                    writer.close();
                }
                return null;
            } catch (Throwable t) {
                if (writer != null) {
                    writer.close();
                }
                throw t;
            }
            // Closing on success flushes the FileWriter's buffered output to disk.
            writer.close();
            return logFile;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword is only there to satisfy the compiler's
            // reachability check.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends a block that starts with a "~~~~~" separator and is shaped like JSON. The values are
     * inserted as they are, between quotes, and trimIndent removes the shared leading indentation
     * at the end.
     */
    public final void writeSupportData(FileWriter writer) throws IOException {
        writer.append("\n");
        String supportId = supportDataId;
        LogFileLocator info = this.deviceInfo;
        String rawAppName = info.appName.getValue();
        String appName = rawAppName.replace("\u2060", "").replace("\u00a0", " ");
        String versionName = info.versionName.getValue();
        String appBuild = info.appBuild.getValue();
        String model = Build.MODEL;
        String fingerprint = Build.FINGERPRINT;
        String hardware = Build.HARDWARE;
        String release = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;
        LocaleList locales = info.configuration.getValue().getLocales();
        Locale locale;
        String localeName;
        // Uses the first locale of the deviceInfo configuration. It falls back to "unknown" when
        // the list, that locale or its string is null.
        if (locales == null || (locale = locales.get(0)) == null || (localeName = locale.toString()) == null) {
            localeName = "unknown";
        }
        // Boolean.TRUE.equals makes a null result count as false rather than throw.
        boolean darkMode = Boolean.TRUE.equals(UiModes.isDarkTheme(info.context));
        Ref.ObjectRef devicesList = new Ref.ObjectRef<>();
        // The list starts empty. If the collector adds nothing, the "Associated" array is written
        // with no items.
        devicesList.element = EmptyList.INSTANCE;
        // Queries the database on the calling thread; calling this on the main thread stalls it
        // for that long.
        AssociatedDevicesCollectorKt.collectAssociatedDevices(devicesList);
        // Joins with a comma and no prefix, postfix or limit (-1). For example, ["a", "b"] becomes
        // "a,b".
        String associated = CollectionsKt.joinToString((List) devicesList.element, ",", "", "", -1, "...", null);
        String hostJson = hostDeviceJson;
        // The comma after the "Associated" array is added only when host JSON follows.
        String separatorHost = hostJson != null && !StringsKt.isBlank(hostJson) ? "," : "";
        String meshJson = meshNodesJson;
        String host;
        if (hostJson != null && !StringsKt.isBlank(hostJson)) {
            // Adds a trailing comma only when a mesh list follows, so the two list fields separate
            // correctly.
            host = "\"HostDeviceList\": " + hostJson
                    + (meshJson != null && !StringsKt.isBlank(meshJson) ? "," : "");
        } else {
            host = "";
        }
        String deviceLists = meshJson != null && !StringsKt.isBlank(meshJson)
                ? host + "\n                        \"MeshNodesList\": " + meshJson
                : host;
        // This field begins with its own comma, so it always follows whichever field was written
        // just before it.
        String supportEntry = "\n                ,\"SupportDataID\": \""
                + (supportId.length() > 0 ? supportId : "") + "\"\n                ";
        StringBuilder jsonEntries = new StringBuilder(
                "\n                ~~~~~\n                {\n                     \"App\": {\n                          \"Name\": \"")
                .append(appName).append("\",\n                          \"Version\": \"").append(versionName)
                .append("\",\n                          \"AppBuild\": \"");
        jsonEntries.append(appBuild)
                .append("\"\n                     },\n                     \"Device\": {\n                          \"Model\": \"")
                .append(model).append("\",\n                          \"Fingerprint\": \"");
        jsonEntries.append(fingerprint).append("\",\n                          \"Hardware\": \"").append(hardware)
                .append("\",\n                          \"OS\": {\n                               \"Name\": \"Android\",\n                               \"Version\": \"");
        jsonEntries.append(release).append(" SDK ").append(sdkInt).append("\",\n                               \"Locale\": \"");
        jsonEntries.append(localeName);
        jsonEntries.append("\",\n                               \"DarkMode\": ");
        jsonEntries.append(darkMode);
        jsonEntries.append("\n                          }\n                     },\n                     \"Associated\": [");
        jsonEntries.append(associated).append("\n                     ]").append(separatorHost).append("\n                     ");
        // Kotlin's trimIndent drops the first and last blank lines and removes the smallest common
        // indentation from the rest.
        writer.append(StringsKt.trimIndent(jsonEntries.append(deviceLists).append("\n                     ")
                .append(supportEntry).append("\n                }\n            ").toString()));
        writer.append("\n");
    }

    /**
     * Writes the entry table to the report file. It follows the same padding and "nokeyline" rules
     * as addEntryLines, and ends with an extra blank line that separates it from the copied log
     * lines.
     */
    public final void writeEntries(FileWriter writer) throws IOException {
        writer.append("\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        writer.append("\n");
        TreeMap entryMap = this.entries;
        int maxKeyLen = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entryMap.entrySet()) {
            maxKeyLen = Math.max(((String) entry.getKey()).length(), maxKeyLen);
        }
        for (Map.Entry entry : (Set<Map.Entry>) entryMap.entrySet()) {
            String key = (String) entry.getKey();
            Entry value = (Entry) entry.getValue();
            writer.append("\u2502 ");
            if (!key.contains("nokeyline")) {
                writer.append(key);
                writer.append(":");
                // Pad keys so that the values line up
                StringBuilder spaces = new StringBuilder();
                int numSpaces = maxKeyLen + 1 - key.length();
                for (int i = 0; i < numSpaces; ++i) {
                    spaces.append(" ");
                }
                writer.append(spaces.toString());
            }
            // String.valueOf turns a null Entry into "null". Otherwise it calls toString, which
            // for a DarkModeEntry runs the provider again.
            writer.append(String.valueOf(value));
            writer.append("\n");
        }
        writer.append("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        writer.append("\n");
        writer.append("\n");
    }

    /**
     * Hands one LogEntry to the background writer. Holding the queue's monitor while checking and
     * setting the flag means only one caller can start the task, even with concurrent first calls.
     */
    public final void enqueue(LogLevel type, String tag, String msg, Throwable t) {
        LogQueue queue = this.logQueue;
        LogEntry entry = new LogEntry(type, tag, msg, t);
        synchronized (queue) {
            LogWriterTask writerTask = queue.writerTask;
            // Start the writer task on first use
            if (!writerTask.closed) {
                writerTask.closed = true;
                // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks, rather
                // than behind them on the default serial executor.
                writerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
            synchronized ((ArrayDeque) queue.pending) {
                ((ArrayDeque) queue.pending).add(entry);
                // notify needs the queue's monitor, which is held by the outer synchronized block;
                // otherwise it would throw IllegalMonitorStateException. It wakes one thread
                // waiting on that monitor.
                queue.notify();
            }
        }
    }

    /**
     * Copies each file line by line in array order. readLine strips "\r\n" or "\n", so every line
     * is rewritten ending in "\n". The support block is written only after every file has been
     * copied.
     */
    public final void writeFiles(FileWriter writer, File[] logFiles) throws IOException {
        BufferedReader reader = null;
        try {
            for (File file : logFiles) {
                if (file != null) {
                    reader = Log2.openReader(file);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        writer.append(line);
                        writer.append("\n");
                    }
                    reader.close();
                    // Setting the reader to null after closing stops the finally block from
                    // closing it a second time.
                    reader = null;
                }
            }
            this.writeSupportData(writer);
        } finally {
            if (reader != null) {
                // If reading fails partway, this closes the file that was open and lets the
                // exception continue to the caller.
                reader.close();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no checked declaration is
        // needed. The unchecked cast does not change the object, so the original exception
        // propagates as it is.
        throw (T) thrown;
    }

    // The short forms that the Kotlin callers use, each forwarding to Log2.
    public static void info(String msg) { Log2.info(msg); }
    /**
     * Unlike the one-argument form, this takes the caller's tag instead of FileLog.tag.
     */
    public static void info(String tag, String msg) { Log2.infoWithTag(tag, msg); }
    public static void debug(String tag, String msg) { Log2.debugWithTag(tag, msg); }
    /**
     * Same as debug: both call debugWithTag.
     */
    public static void d(String tag, String msg) { Log2.debugWithTag(tag, msg); }
    public static void debugWithTag(String tag, String msg) { Log2.debugWithTag(tag, msg); }
    public static void debugWithTagAndThrowable(String tag, String msg, Throwable t) { Log2.debugWithTagAndThrowable(tag, msg, t); }
    public static void error(String tag, String msg) { Log2.errorWithTag(tag, msg); }
    public static void error(String tag, String msg, Throwable t) { Log2.errorWithTagAndThrowable(tag, msg, t); }
    public static void e(String tag, String msg, Throwable t) { Log2.errorWithTagAndThrowable(tag, msg, t); }
    public static void errorWithTag(String tag, String msg) { Log2.errorWithTag(tag, msg); }
    public static void errorWithTagAndThrowable(String tag, String msg, Throwable t) { Log2.errorWithTagAndThrowable(tag, msg, t); }
    public static void warn(String tag, String msg) { Log2.warn(tag, msg); }

    /**
     * Static entry points that reach the shared state only through FileLog.instance. Most of them
     * quietly skip their work when it is null; getShareUri and checkInstantiated throw instead.
     */
    public static final class Log2 {
        /**
         * TreeMap.put replaces any earlier value stored under the same key. When there is no
         * instance, the entry is dropped without notice.
         */
        public static void putEntry(String key, String value) {
            FileLog logFile = FileLog.instance;
            if (logFile != null) {
                TreeMap map = logFile.entries;
                if (map != null) {
                    map.put(key, new TextEntry(value));
                }
            }
        }

        /**
         * Uses FileLog.tag as the tag.
         */
        public static void debug(String msg) {
            log(LogLevel.DEBUG, FileLog.tag, msg);
        }

        public static void debugWithTag(String tag, String msg) {
            log(LogLevel.DEBUG, tag, msg);
        }

        public static void debugWithTagAndThrowable(String tag, String msg, Throwable t) {
            logWithThrowable(LogLevel.DEBUG, tag, msg, t);
        }

        public static void error(String msg) {
            log(LogLevel.ERROR, FileLog.tag, msg);
        }

        public static void errorWithTag(String tag, String msg) {
            log(LogLevel.ERROR, tag, msg);
        }

        public static void errorWithTagAndThrowable(String tag, String msg, Throwable t) {
            logWithThrowable(LogLevel.ERROR, tag, msg, t);
        }

        /**
         * Decodes as UTF-8 through an 8192-character buffer. A missing file is rethrown unchecked,
         * and the caller has to close the reader.
         */
        public static BufferedReader openReader(File file) {
            try {
                Charset charset = Charsets.UTF_8;
                InputStreamReader fileReader = new InputStreamReader(new FileInputStream(file), charset);
                return new BufferedReader(fileReader, 8192);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Builds the report under fileId, or under the default name when fileId is null. Returns a
         * content Uri whose authority is the app's package name, so the manifest's provider has to
         * declare that authority. Returns null whenever writeLogFile returns null.
         */
        public static Uri getShareUri(String fileId) {
            checkInstantiated();
            try {
                FileLog logFile = FileLog.instance;
                File file = logFile.writeLogFile(fileId);
                if (file != null) {
                    Application application = FileLog.instance.app;
                    return FileProvider.getUriForFile(application, FileLog.instance.app.getPackageName(), file);
                }
                return null;
            } catch (NullPointerException e) {
                Log2 logRef = FileLog.log;
                Failure target = Failure.INSTANCE;
                throw new IllegalStateException("You need to add the <provider> tag to your AndroidManifest. See: https://developer.android.com/reference/androidx/core/content/FileProvider",
                        e);
            }
        }

        /**
         * Returns the files from the files directory that LogFileFilter accepts, sorted with
         * FileTimeComparator. It returns an empty array when there is no instance, no directory,
         * or listFiles returns null.
         */
        public static File[] listLogFiles() {
            FileLog logFile = FileLog.instance;
            Context context;
            File filesDir;
            if (logFile != null && (context = logFile.app) != null) {
                filesDir = context.getFilesDir();
            } else {
                filesDir = null;
            }
            if (filesDir != null) {
                File[] files = filesDir.listFiles(new LogFileFilter());
                if (files != null) {
                    FileTimeComparator comparator = new FileTimeComparator((byte) 1);
                    Arrays.sort(files, new ComparatorAdapter(comparator));
                    return files;
                }
            }
            return new File[0];
        }

        public static void info(String msg) {
            log(LogLevel.INFO, FileLog.tag, msg);
        }

        public static void infoWithTag(String tag, String msg) {
            log(LogLevel.INFO, tag, msg);
        }

        /**
         * Throws IllegalStateException naming FileLog when no instance has been constructed.
         */
        public static void checkInstantiated() {
            if (FileLog.instance == null) {
                String message = FileLog.class.getSimpleName() + " is not instantiated, call " + FileLog.class.getSimpleName() + ".instantiate(context) in your Application class";
                throw new IllegalStateException(message.toString());
            }
        }

        public static void warn(String tag, String msg) {
            log(LogLevel.WARN, tag, msg);
        }

        public static void warnWithTagAndException(String tag, String msg, Exception e) {
            logWithThrowable(LogLevel.WARN, tag, msg, e);
        }

        /**
         * The handler runs before enqueue, so messages logged before construction still reach
         * Failure.INSTANCE, though they are never queued.
         */
        public static void log(LogLevel type, String tag, String msg) {
            if (msg == null) {
                // A null message is replaced by a report at the same level that carries an
                // IllegalArgumentException. The original call is then dropped.
                logWithThrowable(type, tag, "Error in FileLog", new IllegalArgumentException("No log message provided!"));
                return;
            }
            Function2<String, String, Unit> method = FileLog.stringHandlers.get(type);
            if (method != null) {
                method.invoke(tag, msg);
            }
            FileLog logFile = FileLog.instance;
            if (logFile != null) {
                logFile.enqueue(type, tag, msg, null);
            }
        }

        /**
         * The handler is passed t as it is, including null, when the message is present.
         */
        public static void logWithThrowable(LogLevel type, String tag, String msg, Throwable t) {
            if (msg == null) {
                // The recursive call always has a non-null message, so it goes only one level
                // deep.
                logWithThrowable(type, tag, "Error in FileLog", new IllegalArgumentException("No log message provided!"));
                if (t == null) {
                    return;
                }

                // If a Throwable came with the null message, it is still logged under this
                // placeholder text.
                msg = "No log message";
            }

            Function3<String, String, Throwable, Unit> method = FileLog.throwableHandlers.get(type);
            if (method != null) {
                method.invoke(tag, msg, t);
            }

            FileLog logFile = FileLog.instance;
            if (logFile != null) {
                logFile.enqueue(type, tag, msg, t);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Computes its value each time it is printed, by calling the stored provider with the
     * application. The result is cast to String.
     */
    public static final class DarkModeEntry extends Entry {
        public final Application app;
        public final LoggerEnabledFunction valueProvider;

        public DarkModeEntry(Application app, LoggerEnabledFunction valueProvider) {
            this.app = app;
            this.valueProvider = valueProvider;
        }

        @Override
        public final String toString() {
            return (String) this.valueProvider.invoke(this.app);
        }
    }

    /**
     * Base type for table values. All rendering goes through toString.
     */
    public abstract static class Entry {
    }

    public static final class TextEntry extends Entry {
        public final String text;

        public TextEntry(String text) {
            this.text = text;
        }

        @Override
        public final String toString() {
            // Renders a null value as "null", the same way String.valueOf would.
            return this.text == null ? "null" : this.text;
        }
    }
}
