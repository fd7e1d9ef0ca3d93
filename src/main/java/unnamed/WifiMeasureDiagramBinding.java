/*
 * Connects a DiagramViewModel to the measurement screen. Change notifications from the model reach
 * onFieldChange, which sets bits. executeBindings then snapshots and clears the bits, computes
 * text, colors, visibility and listeners only for the dirty groups, and writes just those views.
 * Three nested click listeners act on the bound model: start either resets state and launches the
 * measuring service or reports the connection problem, stop halts measuring and then defers or
 * posts the session id, and retry names and saves the current record and marks the newest sample.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.ButtonBindingsKt;
import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService;
import de.zalriza.android.wlanapp.utils.WifiState;

import org.greenrobot.eventbus.EventBus;

import java.util.Stack;

/**
 * Binds a DiagramViewModel to the diagram layout (fragment_wifi_measure_diagram). Each tracked
 * model property owns one bit in dirtyFlags, and executeBindings refreshes only the views whose
 * bits are set. Bit 0x100 forces a full rebind.
 */
public final class WifiMeasureDiagramBinding extends WifiMeasureDiagramBindingBase {
   /**
    * Views with these ids carry no binding expressions; mapBindings places them at slots 10, 11
    * and 12 of the bindings array, which the constructor reads by index.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public RetryClickListener retryListener;
   public StopClickListener stopListener;
   public StartClickListener startListener;
   /**
    * All bits are set until the constructor's invalidateAll replaces them with the full-rebind
    * bit.
    */
   public long dirtyFlags = -1L;
   public final AvmButton retryButton;
   public final ProgressBar progressBar;

   static {
      sViewsWithIds.put(2131362924, 10);
      sViewsWithIds.put(2131362920, 11);
      sViewsWithIds.put(2131362921, 12);
   }

   public WifiMeasureDiagramBinding(DataBindingComponent component, View view) {
      // 13 is the size of the bindings array, slots 0 to 12.
      this(component, view, mapBindings(component, view, 13, null, sViewsWithIds));
   }

   /** Inflates fragment_wifi_measure_diagram and binds it (without the app's binder mapper). */
   public static WifiMeasureDiagramBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      return new WifiMeasureDiagramBinding(DataBindingUtil.getDefaultComponent(),
            inflater.inflate(R.layout.fragment_wifi_measure_diagram, parent, false));
   }

   private WifiMeasureDiagramBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (CombinedChart) bindings[12], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (AvmButton) bindings[7], (AvmButton) bindings[6]);
      LinearLayout layout = (LinearLayout) bindings[11];
      RelativeLayout chartLayout = (RelativeLayout) bindings[10];
      ((RelativeLayout) bindings[0]).setTag(null);
      retryButton = (AvmButton) bindings[8];
      // Clearing the tags removes the markers mapBindings used to find the views.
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
      setRootTag(view);
      // Schedules the first full bind through requestRebind.
      invalidateAll();
   }

   private static void setText(TextView view, CharSequence text) {
      // Skips setText when the text is already equal, two nulls included, which avoids needless
      // view updates.
      if (!TextUtils.equals(view.getText(), text)) {
         view.setText(text);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // 93 is the view model variable, the same id that setViewModel notifies. Any other id
      // returns false, telling the caller this layout lacks it.
      if (variableId == 93) {
         setViewModel((DiagramViewModel) variable);
         return true;
      }
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only the model is registered, as local field 0. Field id 0 (all properties) sets bit 0x1,
      // which every refresh mask includes. The other ids map to one group each: 24 rssi, 20 signal
      // level, 19 link speed, 87 duration, 21 rate, 61 start label, 79 stop enabled. For example,
      // a model notifying 79 sets 0x80, and only the mask containing 0x80 (0x181) refreshes.
      // Unknown ids return false.
      if (localFieldId == 0) {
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
   protected final void executeBindings() {
      long dirty;
      // Snapshots and clears the flags under the lock, so changes that arrive while the views
      // update set bits for a later pass instead of being lost.
      synchronized (this) {
         dirty = dirtyFlags;
         dirtyFlags = 0L;
      }
      DiagramViewModel model = viewModel;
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
      // 0x1ff covers every property bit plus full rebind. With none of them set, all values keep
      // their defaults and nothing below is written, since each write mask lies inside 0x1ff.
      if ((0x1ffL & dirty) != 0L) {
         long listenerDirty = dirty & 0x101L;
         // Listeners are created once, kept in fields and pointed at the current model on each
         // pass. A null model clears them and hides the progress bar.
         if (listenerDirty != 0L) {
            boolean progressShown;
            if (model != null) {
               progressShown = model.progressVisible;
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
               // 8 is View.GONE and 0 is View.VISIBLE.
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
               Context context = getRoot().getContext();
               if (model.hasData) {
                  SpannableString text;
                  // -1 means no rate is known yet
                  if (rate != -1L) {
                     // A known rate fills the first format string with the value, while -1 uses
                     // the second string. Both style their last two characters, so a 10-character
                     // text is styled over positions 8 to 10.
                     Spanned spanned = Html.fromHtml(context.getString(2131886482, Long.valueOf(rate)), 0);
                     text = new SpannableString(spanned);
                     rateValue = text;
                     int length = text.length();
                     DiagramViewModel.styleSuffix(text, length - 2, length);
                  } else {
                     Spanned spanned = Html.fromHtml(context.getString(2131886483), 0);
                     text = new SpannableString(spanned);
                     rateValue = text;
                     int length = text.length();
                     DiagramViewModel.styleSuffix(text, length - 2, length);
                  }
               } else {
                  // A '-' is shown while the model has no data, and a null model gives null text.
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
               Context context = getRoot().getContext();
               if (model.hasData) {
                  Spanned spanned = Html.fromHtml(context.getString(2131887118, Integer.valueOf(rssi)), 0);
                  SpannableString text = new SpannableString(spanned);
                  rssiValue = text;
                  int length = text.length();
                  // The rssi text styles its last six characters, while link speed and level style
                  // their last three.
                  DiagramViewModel.styleSuffix(text, length - 6, length);
               } else {
                  rssiValue = "-";
               }
            } else {
               rssiValue = null;
            }
         } else {
            rssiValue = null;
         }
         // Reads stopEnabled only when its bit, the model bit or the full-rebind bit is set;
         // otherwise it is false and is not written.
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
            // measurementStopped picks which of two labels the start button shows.
            startLabel = startButton.getResources().getString(stopped ? 2131887171 : 2131887172);
         } else {
            startLabel = null;
         }
         if ((dirty & 0x109L) != 0L) {
            int linkSpeed = model != null ? model.linkSpeed : 0;
            if (model != null) {
               Context context = getRoot().getContext();
               if (model.hasData) {
                  Spanned spanned = Html.fromHtml(context.getString(2131887117, Integer.valueOf(linkSpeed)), 0);
                  SpannableString text = new SpannableString(spanned);
                  linkSpeedValue = text;
                  int length = text.length();
                  DiagramViewModel.styleSuffix(text, length - 3, length);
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
            // formatElapsedTime renders seconds as minutes and seconds, so 75 gives 01:15.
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
               Context context = getRoot().getContext();
               // An rssi of 0 forces color index 0; otherwise the level indexes
               // MeasureConfig.levelColors. With data, levels 1, 2 and 3 each choose their own
               // string, and level 0 shows '-'.
               int colorIndex = model.rssi == 0 ? 0 : level;
               levelColor = context.getColor(MeasureConfig.levelColors[colorIndex]);
               Context textContext = getRoot().getContext();
               if (model.hasData && level != 0) {
                  Spanned spanned = Html.fromHtml(textContext.getString(level != 1
                        ? level != 2 ? level != 3 ? 0 : 2131887115 : 2131887114 : 2131887113), 0);
                  SpannableString text = new SpannableString(spanned);
                  levelValue = text;
                  int length = text.length();
                  DiagramViewModel.styleSuffix(text, length - 3, length);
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
      // Writes use the same masks as the computations, so values left null by skipped groups are
      // never applied.
      if ((dirty & 0x101L) != 0L) {
         retryButton.setOnClickListener(retryClick);
         progressBar.setVisibility(progressVisibility);
         stopButton.setOnClickListener(stopClick);
         startButton.setOnClickListener(startClick);
      }
      if ((dirty & 0x109L) != 0L) {
         setText(linkSpeedText, linkSpeedValue);
      }
      if ((dirty & 0x105L) != 0L) {
         setText(signalLevelText, levelValue);
         signalLevelText.setTextColor(levelColor);
         // The rssi text's color follows the level group, while its text belongs to the rssi group
         // (0x103).
         rssiText.setTextColor(levelColor);
      }
      if ((dirty & 0x121L) != 0L) {
         setText(rateText, rateValue);
      }
      if ((dirty & 0x103L) != 0L) {
         setText(rssiText, rssiValue);
      }
      if ((dirty & 0x111L) != 0L) {
         setText(durationText, duration);
      }
      if ((dirty & 0x181L) != 0L) {
         ButtonBindingsKt.bindEnabled(stopButton, stopEnabled, null);
      }
      if ((dirty & 0x141L) != 0L) {
         ButtonBindingsKt.bindText(startButton, startLabel, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit, the full-rebind bit included, counts as pending.
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigned rather than OR-ed, because the full-rebind bit alone already selects every
         // group.
         dirtyFlags = 256L;
      }
      requestRebind();
   }

   @Override
   public final void setViewModel(DiagramViewModel model) {
      // Observes the new model as local field 0, which onFieldChange checks; setting bit 0x1 then
      // refreshes every group for it.
      updateRegistration(0, model);
      viewModel = model;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      // Tells this binding's own observers that its view model variable (93) changed.
      notifyPropertyChanged(93);
      requestRebind();
   }

   public static final class RetryClickListener implements View.OnClickListener {
      public DiagramViewModel viewModel;

      @Override
      public final void onClick(View view) {
         // Holds the single format argument for the record name.
         Object[] args = new Object[1];
         DiagramViewModel model = viewModel;
         // Without a saved sample there is nothing to name yet.
         if (model.currentRecord == null || model.history.isEmpty()) {
            return;
         }
         // Promotes the current record to saved, bumps the counter and uses it in the name. A
         // start resets the counter to 0, so the first retry after it gives 1.
         model.savedRecord = model.currentRecord;
         model.recordCounter++;
         Resources resources = view.getResources();
         args[0] = model.recordCounter;
         String name = resources.getString(2131887120, args);
         MeasurementPeriodTable record = model.savedRecord;
         record.name = name;
         MeasurementPeriodTable savedRecord = model.savedRecord;
         savedRecord.save();
         Stack<LatencySample> stack = model.history;
         // history is not empty here (checked above), because Stack.peek throws
         // EmptyStackException on an empty stack.
         LatencySample point = stack.peek();
         // markCount is changed under the sample's own lock, and notifying 67 lets observers of
         // that property refresh.
         synchronized (point) {
            point.markCount++;
         }
         model.notifyPropertyChanged(67);
      }
   }

   public static final class StartClickListener implements View.OnClickListener {
      public DiagramViewModel viewModel;

      @Override
      public final void onClick(View view) {
         DiagramViewModel model = viewModel;
         Context context = view.getContext();
         // The start button toggles: a stopped measurement starts here, and a running one is
         // stopped at the bottom.
         if (model.measurementStopped) {
            // prepareMeasurement runs first. A new run then needs a connected network with a valid
            // gateway; otherwise the connection state is logged and an error message is published
            // under property 72.
            model.prepareMeasurement(context);
            WifiState info = model.wifiInfo;
            if (info.isConnected) {
               WifiState currentInfo = model.wifiInfo;
               if (currentInfo.hasValidGateway()) {
                  // Reset all measurement state before starting the service again
                  model.sessionId = 0L;
                  DiagramViewModel.Mode settings = model.settings;
                  int historySize = settings.getHistorySize();
                  // History is replaced by a new bounded stack sized from the current settings, so
                  // old samples are dropped.
                  model.history = new BoundedStack<>(historySize);
                  model.maxValue = 100.0F;
                  model.interval = 200L;
                  // The static MeasureConfig.measureInterval is reset as well, keeping it equal to
                  // the model's interval.
                  MeasureConfig.measureInterval = 200L;
                  model.lastTimestamp = -1L;
                  model.sampleCount = 0;
                  model.hasData = false;
                  model.currentRate = -1L;
                  model.elapsedSeconds = 0;
                  model.recordCounter = 0;
                  model.currentRecord = null;
                  model.savedRecord = null;
                  // Property 0 means all properties; in this binding it sets bit 0x1 and refreshes
                  // every group.
                  model.notifyPropertyChanged(0);
                  model.progressVisible = false;
                  model.notifyPropertyChanged(48);
                  model.stopEnabled = false;
                  // Properties 79 and 61 reach this binding as the stop-enabled and start-label
                  // groups.
                  model.notifyPropertyChanged(79);
                  model.measurementStopped = false;
                  model.notifyPropertyChanged(61);
                  model.finished = false;
                  model.lastResult = null;
                  model.errorMessage = null;
                  model.notifyPropertyChanged(32);
                  model.running = true;
                  model.notifyPropertyChanged(60);
                  model.notifyPropertyChanged(67);
                  WifiState gatewayInfo = model.wifiInfo;
                  // The service gets the gateway from the same wifiInfo that passed the checks
                  // above.
                  context.startService(WifiMeasureService.IntentFactory.newIntent(context, gatewayInfo.gateway));
                  return;
               }
            }
            WifiState connectionInfo = model.wifiInfo;
            boolean connected = connectionInfo.isConnected;
            WifiState gatewayInfo = model.wifiInfo;
            String message = "wifi connection: " + connected + ", GW:" + gatewayInfo.gateway;
            FileLog.debugWithTag("WifiMeasureDiagramVM", message);
            model.errorMessage = context.getString(2131887125);
            model.notifyPropertyChanged(72);
            return;
         }
         model.stopMeasurement(context);
      }
   }

   public static final class StopClickListener implements View.OnClickListener {
      public DiagramViewModel viewModel;

      @Override
      public final void onClick(View view) {
         DiagramViewModel model = viewModel;
         Context context = view.getContext();
         // stopMeasurement is skipped when the model already reports the measurement as stopped.
         if (!model.measurementStopped) {
            model.stopMeasurement(context);
         }
         // While the service is still running the action is deferred
         if (WifiMeasureService.isMeasuring) {
            model.pendingAction = true;
            return;
         }
         // Once measuring has ended, the current session id is posted on the default EventBus,
         // wrapped in a TimestampHolder.
         EventBus.getDefault().post(new TimestampHolder(model.sessionId));
      }
   }
}
