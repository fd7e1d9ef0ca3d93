package de.zalriza.android.fundamentals.logger

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import de.zalriza.android.fundamentals.R
import java.io.File
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import unnamed.ActivityLogBinding
import unnamed.ConnectionHelper
import unnamed.DownloadResultCallback
import unnamed.LoggingComponent
import unnamed.WindowInsetsPadding
import unnamed.du5
import unnamed.e5
import unnamed.eg
import unnamed.ew3
import unnamed.g01
import unnamed.hi0
import unnamed.kg
import unnamed.o5
import unnamed.qn5
import unnamed.v96
import unnamed.vf6
import unnamed.vg
import unnamed.wh1

class LogActivity : kg() {

    lateinit var binding: ActivityLogBinding

    lateinit var viewModel: LoggingComponent
    /**
     * A single instance is kept, so the object registered in onCreate is the same one removed in
     * onDestroy.
     */
    val scrollListener = ScrollToEndListener()
    var pendingFileName: String? = null

    val downloadLauncher: o5 =
        Q(e5(), DownloadResultCallback(this, 3.toByte())) as o5

    // Flags für diese Activity
    val flags: Short = 647


    override fun onCreate(savedInstanceState: Bundle?) {

        val statusBarColor = getColor(R.color.kaa_base)
        val navigationBarColor = getColor(R.color.kaa_base)

        // Both bars use the kaa_base colour for both of their colour arguments.
        val transparentStyle = qn5(
            statusBarColor,
            statusBarColor,
            2,
            hi0(3.toByte())
        )
        wh1.a(
            this,
            transparentStyle,
            qn5(
                navigationBarColor,
                navigationBarColor,
                2,
                hi0(3.toByte())
            )
        )
        super.onCreate(savedInstanceState)

        viewModel = LoggingComponent().apply {
            logger = LogConfig()
            // Paired with the removal in onDestroy. The listener reads binding, so an id 1
            // notification before binding is assigned would throw.
            c(scrollListener)
        }

        setContentView(R.layout.activity_log)
        val content = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        binding = g01.a(null, content, 0, R.layout.activity_log) as ActivityLogBinding

        binding.also {
            binding.setViewModel(viewModel)
            // 18 sets bits 2 and 16: padding is applied left, right and bottom, but not top. Bit
            // 16 is not checked.
            applyPaddingInsets(this, binding.constraintRoot, 18)
            it.recyclerView.apply {
                // Adapter content changes do not resize the RecyclerView itself.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@LogActivity)
            }
        }

        // Prüfen, ob ein optionales (File) Objekt übergeben wurde
        val bundle = intent.extras
        // The extra is optional. Without it, every log file is shown.
        val file = bundle?.get("de.zalriza.android.fundamentals.EXTRA_FILE") as File?

        val entries = buildList<String> {
            if (file != null) {
                // Log vom Intent wiedergeben. Hier werden eigene Einträge nicht angehängt.
                val lines = try {
                    val fileLines = ArrayList<String>()
                    val reader = FileLog.log2.openReader(file)
                    var line: String?
                    do {
                        // readLine returns null at end of file. That null ends the loop and is
                        // never added.
                        line = reader.readLine()
                        if (line != null) {
                            fileLines.add(line)
                        }
                    } while (line != null)
                    reader.close()
                    fileLines
                } catch (e: IOException) {
                    ArrayList<String>()
                }
                addAll(lines)
            } else {
                // Protokolldateien wiedergeben. Eigene Einträge werden vor den Dateien ausgelesen.
                val lines = try {
                    val fileLines = ArrayList<String>()
                    val files = FileLog.log2.listLogFiles()
                    FileLog.instance.addLoggerInfo(fileLines)
                    for (logFile in files) {
                        val reader = FileLog.log2.openReader(logFile)
                        var line: String?
                        do {
                            line = reader.readLine()
                            if (line != null) {
                                fileLines.add(line)
                            }
                        } while (line != null)
                        reader.close()
                    }
                    fileLines
                } catch (e: IOException) {
                    // A read error in any file also discards the logger info and all earlier
                    // files.
                    ArrayList<String>()
                }
                addAll(lines)
            }
        }

        // The scroll listener targets the last index of this same list.
        viewModel.helper = ConnectionHelper(entries)
        viewModel.e(1)

        // Toolbar als Action Bar setzen
        val toolbar = binding.toolbar
        val delegate = T() as vg
        val host = delegate.v
        // The toolbar is only installed as the action bar when the delegate's host is an Activity.
        if (host is Activity) {
            delegate.I()
            val actionBar = delegate.A
            // Returning here also skips the toolbar insets and the title setup below.
            if (actionBar is vf6) {
                eg.i("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.")
                return
            }
            delegate.B = null
            actionBar?.i()
            delegate.A = null
            val toolbarActionBar = du5(toolbar, host.title, delegate.y)
            delegate.A = toolbarActionBar
            delegate.y.c = toolbarActionBar.c
            toolbar.setBackInvokedCallbackEnabled(true)
            delegate.i()
        }
        // 29 sets bits 1, 4 and 8, so only top padding is applied.
        applyPaddingInsets(this, toolbar, 29)

        // When no action bar is available, the title and home settings are skipped.
        U()?.apply {
            s(R.string.title_log_activity)
            n(true)
            o()
        }
    }

    fun tintMenuIcon(menuItem: MenuItem) {
        val isNightMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Throws if the menu item has no icon, so both items tinted here must define one.
        val icon = menuItem.icon!!
        val tintColor = if (isNightMode) {
            BLUE
        } else {
            WHITE
        }
        icon.setTint(tintColor)
        menuItem.icon = icon
    }

    // Item zum Menü hinzufügen
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_on_log_activity, menu)

        // Aktualisiere die Farbe des Icons basierend auf dem Theme-Modus
        menu?.findItem(R.id.action_download)?.let { menuItem ->
            tintMenuIcon(menuItem)
        }

        menu?.findItem(R.id.action_view)?.let { menuItem ->
            tintMenuIcon(menuItem)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override
    fun onDestroy() {
        viewModel.d(scrollListener)
        super.onDestroy()
    }


    // Handler für anklickbare Menüitems
    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        // Minute resolution: two exports in the same minute get the same file name.
        val timestamp: DateTimeFormatter = TIMESTAMP_FORMATTER

        return when (item.itemId) {
            R.id.action_view -> {
                // share gewählt -> zeige System-Share-Menü für verfügbare Text-Out-Apps
                val TAG = "LogActivity"
                FileLog.log2.debugWithTag(TAG, "***** Action share 'R.id.action_view' clicked!")

                val logLocalDateTime=LocalDateTime.now()
                val filename = "protokoll-${logLocalDateTime.format(timestamp)}.txt"
                val contentUri = FileLog.log2.getShareUri(filename)

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    putExtra(Intent.EXTRA_TITLE, filename)

                    // Set clip data
                    clipData = ClipData.newRawUri(filename, contentUri)
                    // Provide permission to read the content
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                val shareIntent = Intent.createChooser(sendIntent, filename)
                // Read access is granted to each package that resolves the chooser intent, in
                // addition to the flag on the send intent.
                packageManager
                    .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    .forEach {
                        grantUriPermission(it.activityInfo.packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                startActivity(shareIntent)
                true
            }

            R.id.action_download -> {
                // Download gewählt
                val TAG = "LogActivity"
                FileLog.log2.debugWithTag(TAG, "***** Action download 'R.id.action_view' clicked!")

                val logLocalDateTime=LocalDateTime.now()
                val filename = "protokoll-${logLocalDateTime.format(timestamp)}.txt"

                // Stored on the activity before launching. The same name is handed to the
                // launcher.
                pendingFileName = filename

                downloadLauncher.a(filename)
                true
            }

            android.R.id.home -> {
                finish() // call this to finish the current activity
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class ScrollToEndListener : ew3.a() {

        override fun d(id: Int, sender: ew3) {
            if (id == 1) {
                with(binding.recyclerView) {
                    val adapter = this.layoutManager
                    // The index is size minus one. With no entries, that is -1.
                    adapter?.G1(viewModel.helper.entries.size.dec())
                }
            }
        }
    }

    companion object {

        val TIMESTAMP_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd-HHmm")
        val WHITE = Color.parseColor("#ffffffff")
        val BLUE = Color.parseColor("#ff1577cf")


        /**
         * Each set flag bit excludes one side: 1 left, 2 top, 4 right, 8 bottom. Other bits are
         * ignored. The activity's flags value, not this parameter, goes to WindowInsetsPadding.
         */
        fun applyPaddingInsets(context: LogActivity, view: View, flags: Int) {
            val left = (flags and 1) == 0
            val top = (flags and 2) == 0
            val right = (flags and 4) == 0
            val bottom = (flags and 8) == 0

            val padding = WindowInsetsPadding(
                context, arrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom),
                context.flags, left, top, right, bottom,
            )
            v96.d.c(view, padding)
        }
    }
}
