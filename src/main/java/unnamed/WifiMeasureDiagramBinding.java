package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.ButtonBindingsKt;
import de.zalriza.android.fundamentals.logger.Logger;
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService;
import de.zalriza.android.wlanapp.utils.RepeatingTask;
import de.zalriza.android.wlanapp.utils.WifiConnectionInfo;

import java.util.Stack;

/**
 * Binds a WifiMeasureDiagramViewModel to the diagram layout. Each tracked model property owns one
 * bit in dirtyFlags, and f() refreshes only the views whose bits are set. Bit 0x100 forces a full
 * rebind.
 */
public final class WifiMeasureDiagramBinding extends WifiMeasureDiagramBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public RetryClickListener retryListener;
   public StopClickListener stopListener;
   public StartClickListener startListener;
   /**
    * Every bit starts set, but the constructor's call to j() replaces this value with 0x100 before
    * any binding pass runs.
    */
   public long dirtyFlags = -1L;
   public final AvmButton retryButton;
   public final ProgressBar progressBar;

   static {
      // Binding slots 10 to 12 are looked up by these view ids. The constructor casts them to
      // RelativeLayout, LinearLayout and CombinedChart, so the slot numbers must match.
      sViewsWithIds.put(2131362924, 10);
      sViewsWithIds.put(2131362920, 11);
      sViewsWithIds.put(2131362921, 12);
   }

   public WifiMeasureDiagramBinding(f01 component, View view) {
      // The layout yields 13 binding slots, numbered 0 to 12.
      this(component, view, ca6.o(component, view, 13, null, sViewsWithIds));
   }

   private WifiMeasureDiagramBinding(f01 component, View view, Object[] bindings) {
      super(component, view, (CombinedChart) bindings[12], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (AvmButton) bindings[7], (AvmButton) bindings[6]);
      LinearLayout layout = (LinearLayout) bindings[11];
      RelativeLayout chartLayout = (RelativeLayout) bindings[10];
      ((RelativeLayout) bindings[0]).setTag(null);
      retryButton = (AvmButton) bindings[8];
      retryButton.setTag(null);
      progressBar = (ProgressBar) bindings[9];
      progressBar.setTag(null);
      linkSpeedText.setTag(null);
      signalLevelText.setTag(null);
      rateText.setTag(null);
      rssiText.setTag(null);
      durationText.setTag(null);
      stopButton.setTag(null);
      startButton.setTag(null);
      view.setTag(2131362112, this);
      // Marks a full rebind so the first pass fills every view.
      j();
   }

   @Override
   public final boolean p(int localFieldId, int fieldId, Object object) {
      if (localFieldId == 0) {
         WifiMeasureDiagramViewModel model = (WifiMeasureDiagramViewModel) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 1L;
               return true;
            }
         }
         if (fieldId == 24) {
            synchronized (this) {
               dirtyFlags |= 2L;
               return true;
            }
         }
         if (fieldId == 20) {
            synchronized (this) {
               dirtyFlags |= 4L;
               return true;
            }
         }
         if (fieldId == 19) {
            synchronized (this) {
               dirtyFlags |= 8L;
               return true;
            }
         }
         if (fieldId == 87) {
            synchronized (this) {
               dirtyFlags |= 0x10L;
               return true;
            }
         }
         if (fieldId == 21) {
            synchronized (this) {
               dirtyFlags |= 0x20L;
               return true;
            }
         }
         if (fieldId == 61) {
            synchronized (this) {
               dirtyFlags |= 0x40L;
               return true;
            }
         }
         if (fieldId == 79) {
            synchronized (this) {
               dirtyFlags |= 0x80L;
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final void f() {
      long dirty;
      // The flags are read and cleared under the lock, so a change arriving during this pass sets
      // a fresh bit for the next pass instead of being lost.
      synchronized (this) {
         dirty = dirtyFlags;
         dirtyFlags = 0L;
      }
      WifiMeasureDiagramViewModel model = viewModel;
      int progressVisibility = 0;
      RetryClickListener retryClick;
      StopClickListener stopClick;
      StartClickListener startClick;
      CharSequence rateValue;
      CharSequence rssiValue;
      boolean stopEnabled;
      String startLabel;
      CharSequence linkSpeedValue;
      String duration;
      CharSequence levelValue;
      int levelColor;
      // 0x1ff covers all nine tracked bits. With none set, nothing is computed and no view is
      // touched.
      if ((0x1ffL & dirty) != 0L) {
         // Listeners and progress visibility depend only on the model reference, so they use just
         // bit 0x1 and the full-rebind bit.
         long listenerDirty = dirty & 0x101L;
         if (listenerDirty != 0L) {
            boolean progressShown;
            if (model != null) {
               progressShown = model.progressVisible;
               // Listener objects are created once and reused. Each pass points them at the
               // current model.
               retryClick = retryListener;
               if (retryClick == null) {
                  retryClick = new RetryClickListener();
                  retryListener = retryClick;
               }
               retryClick.viewModel = model;
               stopClick = stopListener;
               if (stopClick == null) {
                  stopClick = new StopClickListener();
                  stopListener = stopClick;
               }
               stopClick.viewModel = model;
               startClick = startListener;
               if (startClick == null) {
                  startClick = new StartClickListener();
                  startListener = startClick;
               }
               startClick.viewModel = model;
            } else {
               // A null model clears the click listeners and hides the progress bar.
               progressShown = false;
               retryClick = null;
               stopClick = null;
               startClick = null;
            }
            if (listenerDirty != 0L) {
               dirty |= progressShown ? 4096L : 2048L;
            }
            if (progressShown) {
               progressVisibility = 0;
            } else {
               // 8 is View.GONE, so the hidden bar takes no space. 0 is View.VISIBLE.
               progressVisibility = 8;
            }
         } else {
            progressVisibility = 0;
            retryClick = null;
            stopClick = null;
            startClick = null;
         }
         if ((dirty & 0x121L) != 0L) {
            long rate;
            if (model != null) {
               rate = model.currentRate;
            } else {
               rate = 0L;
            }
            if (model != null) {
               Context context = q.getContext();
               // Without data the field shows "-" instead of a formatted value.
               if (model.hasData) {
                  SpannableString text;
                  // -1 means no rate is known yet
                  if (rate != -1L) {
                     Spanned spanned = Html.fromHtml(context.getString(2131886482, Long.valueOf(rate)), 0);
                     text = new SpannableString(spanned);
                     rateValue = text;
                     int length = text.length();
                     // Styles the last two characters, so the formatted text must be at least two
                     // characters long and end with the part to be styled.
                     WifiMeasureDiagramViewModel.styleSuffix(text, length - 2, length);
                  } else {
                     Spanned spanned = Html.fromHtml(context.getString(2131886483), 0);
                     text = new SpannableString(spanned);
                     rateValue = text;
                     int length = text.length();
                     WifiMeasureDiagramViewModel.styleSuffix(text, length - 2, length);
                  }
               } else {
                  rateValue = "-";
               }
            } else {
               rateValue = null;
            }
         } else {
            rateValue = null;
         }
         if ((dirty & 0x103L) != 0L) {
            int rssi = model != null ? model.rssi : 0;
            if (model != null) {
               Context context = q.getContext();
               if (model.hasData) {
                  Spanned spanned = Html.fromHtml(context.getString(2131887118, Integer.valueOf(rssi)), 0);
                  SpannableString text = new SpannableString(spanned);
                  rssiValue = text;
                  int length = text.length();
                  // For rssi the styled suffix is the last six characters of the formatted text.
                  WifiMeasureDiagramViewModel.styleSuffix(text, length - 6, length);
               } else {
                  rssiValue = "-";
               }
            } else {
               rssiValue = null;
            }
         } else {
            rssiValue = null;
         }
         // Stays false when the model is null, which leaves the stop button disabled.
         stopEnabled = (dirty & 0x181L) != 0L && model != null ? model.stopEnabled : false;
         long labelDirty = dirty & 0x141L;
         if (labelDirty != 0L) {
            boolean stopped;
            if (model != null) {
               stopped = model.measurementStopped;
            } else {
               stopped = false;
            }
            if (labelDirty != 0L) {
               dirty |= stopped ? 1024L : 512L;
            }
            // The start label switches between two strings depending on whether the measurement is
            // stopped.
            startLabel = startButton.getResources().getString(stopped ? 2131887171 : 2131887172);
         } else {
            startLabel = null;
         }
         if ((dirty & 0x109L) != 0L) {
            int linkSpeed = model != null ? model.linkSpeed : 0;
            if (model != null) {
               Context context = q.getContext();
               if (model.hasData) {
                  Spanned spanned = Html.fromHtml(context.getString(2131887117, Integer.valueOf(linkSpeed)), 0);
                  SpannableString text = new SpannableString(spanned);
                  linkSpeedValue = text;
                  int length = text.length();
                  WifiMeasureDiagramViewModel.styleSuffix(text, length - 3, length);
               } else {
                  linkSpeedValue = "-";
               }
            } else {
               linkSpeedValue = null;
            }
         } else {
            linkSpeedValue = null;
         }
         if ((dirty & 0x111L) != 0L && model != null) {
            // Elapsed seconds become clock text; for example, 75 seconds gives "01:15".
            duration = DateUtils.formatElapsedTime(model.elapsedSeconds);
         } else {
            duration = null;
         }
         if ((dirty & 0x105L) != 0L) {
            int level;
            if (model != null) {
               level = model.signalLevel;
            } else {
               level = 0;
            }
            if (model != null) {
               Context context = q.getContext();
               // An rssi of exactly 0 always uses the first color, whatever the level. levelColors
               // needs an entry for every level that can occur.
               int colorIndex = model.rssi == 0 ? 0 : level;
               levelColor = context.getColor(MeasureConfig.levelColors[colorIndex]);
               Context textContext = q.getContext();
               // Level 0 shows "-", the same as missing data, while its color still comes from
               // levelColors.
               if (model.hasData && level != 0) {
                  Spanned spanned = Html.fromHtml(textContext.getString(level != 1
                        ? level != 2 ? level != 3 ? 0 : 2131887115 : 2131887114 : 2131887113), 0);
                  SpannableString text = new SpannableString(spanned);
                  levelValue = text;
                  int length = text.length();
                  WifiMeasureDiagramViewModel.styleSuffix(text, length - 3, length);
               } else {
                  levelValue = "-";
               }
            } else {
               levelColor = 0;
               levelValue = null;
            }
         } else {
            levelColor = 0;
            levelValue = null;
         }
      } else {
         levelColor = 0;
         stopEnabled = false;
         levelValue = null;
         duration = null;
         retryClick = null;
         stopClick = null;
         startClick = null;
         rateValue = null;
         rssiValue = null;
         startLabel = null;
         linkSpeedValue = null;
      }
      // Each setter below runs only when one of its input bits was set in this pass.
      if ((dirty & 0x101L) != 0L) {
         retryButton.setOnClickListener(retryClick);
         progressBar.setVisibility(progressVisibility);
         stopButton.setOnClickListener(stopClick);
         startButton.setOnClickListener(startClick);
      }
      if ((dirty & 0x109L) != 0L) {
         nr5.a(linkSpeedText, linkSpeedValue);
      }
      if ((dirty & 0x105L) != 0L) {
         nr5.a(signalLevelText, levelValue);
         signalLevelText.setTextColor(levelColor);
         // The rssi text takes the signal level color, so it is refreshed on level changes as well
         // as on its own.
         rssiText.setTextColor(levelColor);
      }
      if ((dirty & 0x121L) != 0L) {
         nr5.a(rateText, rateValue);
      }
      if ((dirty & 0x103L) != 0L) {
         nr5.a(rssiText, rssiValue);
      }
      if ((dirty & 0x111L) != 0L) {
         nr5.a(durationText, duration);
      }
      if ((dirty & 0x181L) != 0L) {
         ButtonBindingsKt.setButtonEnabled(stopButton, stopEnabled, null);
      }
      if ((dirty & 0x141L) != 0L) {
         ButtonBindingsKt.setButtonText(startButton, startLabel, null);
      }
   }

   @Override
   public final boolean i() {
      synchronized (this) {
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void j() {
      synchronized (this) {
         dirtyFlags = 256L;
      }
      r();
   }

   @Override
   public final void setViewModel(WifiMeasureDiagramViewModel model) {
      G(0, model);
      viewModel = model;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      e(93);
      r();
   }

   /**
    * Retry saves the current record under a numbered name and marks the newest history point.
    */
   public static final class RetryClickListener implements View.OnClickListener {
      public WifiMeasureDiagramViewModel viewModel;

      @Override
      public final void onClick(View view) {
         Object[] args = new Object[1];
         WifiMeasureDiagramViewModel model = viewModel;
         // Both fields now refer to the same record object, so the name set below also appears on
         // the current record.
         model.savedRecord = model.currentRecord;
         model.recordCounter++;
         Resources resources = view.getResources();
         args[0] = model.recordCounter;
         String name = resources.getString(2131887120, args);
         MeasurementRecord record = model.savedRecord;
         record.name = name;
         us savedRecord = model.savedRecord;
         savedRecord.save();
         Stack stack = model.history;
         // history must not be empty here, because Stack.peek throws EmptyStackException on an
         // empty stack.
         MeasurePoint point = (MeasurePoint) stack.peek();
         // markCount changes under the point's own monitor.
         synchronized (point) {
            point.markCount++;
         }
         model.e(67);
      }
   }

   /**
    * Start begins a new measurement when the current one is stopped. Otherwise it stops the
    * running one.
    */
   public static final class StartClickListener implements View.OnClickListener {
      public WifiMeasureDiagramViewModel viewModel;

      @Override
      public final void onClick(View view) {
         WifiMeasureDiagramViewModel model = viewModel;
         Context context = view.getContext();
         if (model.measurementStopped) {
            model.prepareMeasurement(context);
            WifiConnectionInfo info = model.wifiInfo;
            if (info.connected) {
               WifiConnectionInfo currentInfo = model.wifiInfo;
               if (currentInfo.hasValidGateway()) {
                  // Reset all measurement state before starting the service again
                  model.sessionId = 0L;
                  WifiMeasureDiagramViewModel.Settings settings = model.settings;
                  int historySize = settings.getHistorySize();
                  model.history = new BoundedStack<>(historySize);
                  model.maxValue = 100.0F;
                  model.interval = 200L;
                  // The interval is also reset in the static MeasureConfig field, which every
                  // instance shares.
                  MeasureConfig.measureInterval = 200L;
                  model.lastTimestamp = -1L;
                  model.sampleCount = 0;
                  // Tasks from the earlier run are stopped before the service starts again.
                  RepeatingTask updateTask = model.updateTask;
                  if (updateTask != null) {
                     updateTask.stop();
                  }
                  RepeatingTask timerTask = model.timerTask;
                  if (timerTask != null) {
                     timerTask.stop();
                  }
                  // Each state change is followed by its notification so the bound views update.
                  // The stop button stays disabled until the model enables it.
                  model.progressVisible = false;
                  model.e(48);
                  model.stopEnabled = false;
                  model.e(79);
                  model.measurementStopped = false;
                  model.e(61);
                  model.finished = false;
                  model.lastResult = null;
                  model.errorMessage = null;
                  model.e(32);
                  model.running = true;
                  model.e(60);
                  WifiConnectionInfo gatewayInfo = model.wifiInfo;
                  // The service starts last, after all state is reset, with the gateway from the
                  // current connection info.
                  context.startService(WifiMeasureService.Companion.createIntent(context, gatewayInfo.gateway));
                  return;
               }
            }
            // Reached when there is no connection or no valid gateway. The state is logged, an
            // error message is set and nothing is started.
            WifiConnectionInfo connectionInfo = model.wifiInfo;
            boolean connected = connectionInfo.connected;
            WifiConnectionInfo gatewayInfo = model.wifiInfo;
            String message = "wifi connection: " + connected + ", GW:" + gatewayInfo.gateway;
            Logger.Companion.log("WifiMeasureDiagramVM", message);
            model.errorMessage = context.getString(2131887125);
            model.e(72);
            return;
         }
         model.stopMeasurement(context);
      }
   }

   /**
    * Stop ends the measurement unless it is already stopped, then either defers or posts the
    * event.
    */
   public static final class StopClickListener implements View.OnClickListener {
      public WifiMeasureDiagramViewModel viewModel;

      @Override
      public final void onClick(View view) {
         WifiMeasureDiagramViewModel model = viewModel;
         Context context = view.getContext();
         if (!model.measurementStopped) {
            model.stopMeasurement(context);
         }
         // While the service is still running the action is deferred
         if (WifiMeasureService.isRunning) {
            model.pendingAction = true;
            return;
         }
         // The event carries the session id, which Start sets to 0 before starting the service.
         zn1.a().c(new MeasurementEvent(model.sessionId));
      }
   }
}
