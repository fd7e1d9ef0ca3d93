package de.zalriza.android.fundamentals.logger

import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import de.zalriza.android.fundamentals.R
import java.io.File
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import unnamed.LogActivityBinding
import unnamed.LogListAdapter
import unnamed.LoggingComponent
import unnamed.WindowInsetsPadding

class LogActivity : AppCompatActivity() {

    lateinit var binding: LogActivityBinding

    lateinit var viewModel: LoggingComponent
    /**
     * A single instance is kept, so the object registered in onCreate is the same one removed in
     * onDestroy.
     */
    val scrollListener = ScrollToEndListener()
    var pendingFileName: String? = null

    // The user picks where the copy goes (any document type, as the no-argument CreateDocument
    // offers); the answer arrives in saveLogTo.
    val downloadLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri -> saveLogTo(uri) }

    // Flags für diese Activity
    val flags: Short = 647


    override fun onCreate(savedInstanceState: Bundle?) {

        val statusBarColor = getColor(R.color.kaa_base)
        val navigationBarColor = getColor(R.color.kaa_base)

        // Both bars use the kaa_base colour for both of their colour arguments.
        val transparentStyle = SystemBarStyle.dark(statusBarColor)
        enableEdgeToEdge(transparentStyle, SystemBarStyle.dark(navigationBarColor))
        super.onCreate(savedInstanceState)

        viewModel = LoggingComponent().apply {
            logger = LogConfig()
            // Paired with the removal in onDestroy. The listener reads binding, so an id 1
            // notification before binding is assigned would throw.
            addOnPropertyChangedCallback(scrollListener)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.log_activity)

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
                    FileLog.Log2.openReader(file).use { reader ->
                        var line: String?
                        do {
                            // readLine returns null at end of file. That null ends the loop and is
                            // never added.
                            line = reader.readLine()
                            if (line != null) {
                                fileLines.add(line)
                            }
                        } while (line != null)
                    }
                    fileLines
                } catch (e: IOException) {
                    ArrayList<String>()
                }
                addAll(lines)
            } else {
                // Protokolldateien wiedergeben. Eigene Einträge werden vor den Dateien ausgelesen.
                val lines = try {
                    val fileLines = ArrayList<String>()
                    val files = FileLog.Log2.listLogFiles()
                    FileLog.instance.addEntryLines(fileLines)
                    for (logFile in files) {
                        try {
                            FileLog.Log2.openReader(logFile).use { reader ->
                                var line: String?
                                do {
                                    line = reader.readLine()
                                    if (line != null) {
                                        fileLines.add(line)
                                    }
                                } while (line != null)
                            }
                        } catch (e: IOException) {
                            // A file that cannot be read is skipped; the other entries stay.
                        }
                    }
                    fileLines
                } catch (e: IOException) {
                    // A read error while listing the files or adding the logger info discards
                    // all entries.
                    ArrayList<String>()
                }
                addAll(lines)
            }
        }

        // The scroll listener targets the last index of this same list.
        viewModel.helper = LogListAdapter(entries)
        // 1 is the adapter property (BR.adapter): the binding hands the new adapter to the list.
        viewModel.notifyPropertyChanged(1)

        // Toolbar als Action Bar setzen
        val toolbar = binding.toolbar
        // Throws IllegalStateException when the window decor already supplies an action bar: the
        // theme must have none (AppTheme is a NoActionBar theme).
        setSupportActionBar(toolbar)
        // 29 sets bits 1, 4 and 8, so only top padding is applied.
        applyPaddingInsets(this, toolbar, 29)

        // When no action bar is available, the title and home settings are skipped.
        supportActionBar?.apply {
            setTitle(R.string.title_log_activity)
            setDisplayHomeAsUpEnabled(true)
            show()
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
        viewModel.removeOnPropertyChangedCallback(scrollListener)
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
                FileLog.Log2.debugWithTag(TAG, "***** Action share 'R.id.action_view' clicked!")

                val logLocalDateTime=LocalDateTime.now()
                val filename = "protokoll-${logLocalDateTime.format(timestamp)}.txt"
                val contentUri = FileLog.Log2.getShareUri(filename)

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
                FileLog.Log2.debugWithTag(TAG, "***** Action download 'R.id.action_view' clicked!")

                val logLocalDateTime=LocalDateTime.now()
                val filename = "protokoll-${logLocalDateTime.format(timestamp)}.txt"

                // Stored on the activity before launching. The same name is handed to the
                // launcher.
                pendingFileName = filename

                downloadLauncher.launch(filename)
                true
            }

            android.R.id.home -> {
                finish() // call this to finish the current activity
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The launcher's answer: copies the log, written under the pending file name, to the document
     * that the user picked.
     */
    fun saveLogTo(uri: Uri?) {
        // pendingFileName is cleared before the checks, so each pending name is used by at most
        // one answer, even one that copies nothing.
        val fileName = pendingFileName
        pendingFileName = null
        // A null Uri (the user cancelled) or no pending name copies nothing.
        if (uri == null || fileName == null) {
            return
        }
        try {
            val shareUri = FileLog.Log2.getShareUri(fileName) ?: return
            val input = contentResolver.openInputStream(shareUri) ?: return
            input.use {
                // With a null output stream nothing is written, but the input stream is still
                // closed.
                contentResolver.openOutputStream(uri)?.use { output -> input.copyTo(output, 8192) }
            }
        } catch (e: IOException) {
            // A failed copy leaves the document as it is.
        }
    }

    inner class ScrollToEndListener : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, id: Int) {
            if (id == 1) {
                with(binding.recyclerView) {
                    // The index is size minus one. With no entries, that is -1.
                    layoutManager?.scrollToPosition(viewModel.helper.entries.size.dec())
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
                context.flags.toInt(), left, top, right, bottom,
            )
            ViewCompat.setOnApplyWindowInsetsListener(view, padding)
        }
    }
}
