package de.zalriza.android.wlanapp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.wlanapp.views.LabeledTextView;
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessPointContentBinding;
import unnamed.CurrentWifiInfoContainerBinding;
import unnamed.DeviceInfoBinding;
import unnamed.DeviceItemBinding;
import unnamed.ErrorLog;
import unnamed.ErrorReporter;
import unnamed.FragmentWifiMeasureBinding;
import unnamed.FragmentWifiMeasureLandBinding;
import unnamed.FragmentWifiMeasureResultBinding;
import unnamed.HostDetailBinding;
import unnamed.ItemDetailBinding;
import unnamed.ListItemAccessPointBinding;
import unnamed.ListItemChartBinding;
import unnamed.MyWifiCardBinding;
import unnamed.NetworkDeviceDetailBinding;
import unnamed.NetworkDeviceItemBinding;
import unnamed.NetworkDeviceItemBinding2;
import unnamed.NetworkDevicesHeaderBinding;
import unnamed.RepeaterPositioningAccessPointBinding;
import unnamed.RepeaterPositioningFooterBinding;
import unnamed.RepeaterPositioningHeaderBinding;
import unnamed.SampleBinding;
import unnamed.SummaryBinding;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;
import unnamed.BindingComponent;
import unnamed.WifiMeasureDiagramBinding;
import unnamed.WifiSignalItemBinding;

/**
 * Maps this module's layout resource ids to binding objects for an inflated root view. Each layout
 * is first turned into a small local index, then the root's tag string picks the exact variant. A
 * layout id that is not in the table, or a tag that matches no variant, yields null.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

  /**
   * Local indices start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not this module's layout". Keep the numbers 1..20 unique and in step with
   * the switch cases.
   */
  private static final int LAYOUT_CURRENTWIFIINFOCONTAINER = 1;

  private static final int LAYOUT_FRAGMENTWIFIMEASURE = 2;

  private static final int LAYOUT_FRAGMENTWIFIMEASUREDIAGRAM = 3;

  private static final int LAYOUT_FRAGMENTWIFIMEASURERESULT = 4;

  private static final int LAYOUT_LISTITEMACCESSPOINT = 5;

  private static final int LAYOUT_LISTITEMCHART = 6;

  private static final int LAYOUT_LISTITEMCLIENTDEVICE = 7;

  private static final int LAYOUT_LISTITEMLEGEND = 8;

  private static final int LAYOUT_LISTITEMMYWIFIHEADER = 9;

  private static final int LAYOUT_LISTITEMNETWORKDEVICESHEADER = 10;

  private static final int LAYOUT_LISTITEMPERIOD = 11;

  private static final int LAYOUT_LISTITEMREPEATERPOSITIONING = 12;

  private static final int LAYOUT_LISTITEMREPEATERPOSITIONINGACCESSPOINT = 13;

  private static final int LAYOUT_LISTITEMREPEATERPOSITIONINGFOOTER = 14;

  private static final int LAYOUT_LISTITEMREPEATERPOSITIONINGHEADER = 15;

  private static final int LAYOUT_LISTITEMSAMPLE = 16;

  private static final int LAYOUT_LISTITEMSUMMARY = 17;

  private static final int LAYOUT_MYWIFICARD = 18;

  private static final int LAYOUT_NETWORKDEVICEBANDLAYOUT = 19;

  private static final int LAYOUT_NETWORKDEVICELAYOUT = 20;

  /**
   * Public and mutable: a put here changes lookups for every caller, so only the static block
   * below should fill it.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // The capacity of 20 matches the 20 layouts put below. It is only a starting size, so adding a
    // layout still works without changing it.
    layoutIdToIndex = new SparseIntArray(20);
    layoutIdToIndex.put(R.layout.current_wifi_info_container, LAYOUT_CURRENTWIFIINFOCONTAINER);
    layoutIdToIndex.put(R.layout.fragment_wifi_measure, LAYOUT_FRAGMENTWIFIMEASURE);
    layoutIdToIndex.put(R.layout.fragment_wifi_measure_diagram, LAYOUT_FRAGMENTWIFIMEASUREDIAGRAM);
    layoutIdToIndex.put(R.layout.fragment_wifi_measure_result, LAYOUT_FRAGMENTWIFIMEASURERESULT);
    layoutIdToIndex.put(R.layout.list_item_access_point, LAYOUT_LISTITEMACCESSPOINT);
    layoutIdToIndex.put(R.layout.list_item_chart, LAYOUT_LISTITEMCHART);
    layoutIdToIndex.put(R.layout.list_item_client_device, LAYOUT_LISTITEMCLIENTDEVICE);
    layoutIdToIndex.put(R.layout.list_item_legend, LAYOUT_LISTITEMLEGEND);
    layoutIdToIndex.put(R.layout.list_item_my_wifi_header, LAYOUT_LISTITEMMYWIFIHEADER);
    layoutIdToIndex.put(R.layout.list_item_network_devices_header, LAYOUT_LISTITEMNETWORKDEVICESHEADER);
    layoutIdToIndex.put(R.layout.list_item_period, LAYOUT_LISTITEMPERIOD);
    layoutIdToIndex.put(R.layout.list_item_repeater_positioning, LAYOUT_LISTITEMREPEATERPOSITIONING);
    layoutIdToIndex.put(R.layout.list_item_repeater_positioning_access_point, LAYOUT_LISTITEMREPEATERPOSITIONINGACCESSPOINT);
    layoutIdToIndex.put(R.layout.list_item_repeater_positioning_footer, LAYOUT_LISTITEMREPEATERPOSITIONINGFOOTER);
    layoutIdToIndex.put(R.layout.list_item_repeater_positioning_header, LAYOUT_LISTITEMREPEATERPOSITIONINGHEADER);
    layoutIdToIndex.put(R.layout.list_item_sample, LAYOUT_LISTITEMSAMPLE);
    layoutIdToIndex.put(R.layout.list_item_summary, LAYOUT_LISTITEMSUMMARY);
    layoutIdToIndex.put(R.layout.my_wifi_card, LAYOUT_MYWIFICARD);
    layoutIdToIndex.put(R.layout.network_device_band_layout, LAYOUT_NETWORKDEVICEBANDLAYOUT);
    layoutIdToIndex.put(R.layout.network_device_layout, LAYOUT_NETWORKDEVICELAYOUT);
  }

  @Override
  public final ViewHolderBase createViewHolder(BindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 here, which skips the whole switch and ends in the
    // final return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry a tag of the form "layout/<name>_0" or "layout-land/<name>_0". A
      // missing tag is reported through ErrorLog.fail and gives null before any switch case runs.
      Object tag = view.getTag();
      if(tag == null) {
        ErrorLog.fail("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CURRENTWIFIINFOCONTAINER: {
          // The match is an exact string comparison. Renaming a layout file or moving it to
          // another resource folder changes the tag and sends this case to the error report below.
          if ("layout/current_wifi_info_container_0".equals(tag)) {
            Object ids = CurrentWifiInfoContainerBinding.viewsWithIds;
            // The count passed in must be one more than the highest index read below. Here 19
            // covers views[1]..views[18]. If the count is too small, one of those reads goes out
            // of bounds.
            Object[] views = ViewHolderBase.mapViews(component, view, 19, null, CurrentWifiInfoContainerBinding.viewsWithIds);
            Barrier barrier = (Barrier) views[4];
            ConstraintLayout detailsLayout = (ConstraintLayout) views[3];
            TextView text12 = (TextView) views[12];
            TextView text11 = (TextView) views[11];
            TextView text14 = (TextView) views[14];
            TextView text13 = (TextView) views[13];
            TextView text16 = (TextView) views[16];
            TextView text15 = (TextView) views[15];
            TextView text10 = (TextView) views[10];
            TextView text9 = (TextView) views[9];
            TextView text8 = (TextView) views[8];
            TextView text7 = (TextView) views[7];
            TextView text6 = (TextView) views[6];
            TextView text5 = (TextView) views[5];
            WifiSignalStrengthView signalStrength = (WifiSignalStrengthView) views[1];
            TextView text18 = (TextView) views[18];
            TextView text17 = (TextView) views[17];
            TextView text2 = (TextView) views[2];
            CurrentWifiInfoContainerBinding binding = new CurrentWifiInfoContainerBinding(component, view, 0);
            // -1L sets all 64 bits of the flag word, so every field starts out dirty before
            // invalidateAll runs.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) views[0]).setTag(null);
            // Every branch stores its binding on the root under this same key. Code that looks a
            // binding up from a view has to use this exact key.
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          // A known layout id with an unexpected tag is reported. The break then falls through to
          // the final return null instead of building the wrong binding.
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for current_wifi_info_container is invalid. Received: "));
          break;
        }
        case  LAYOUT_FRAGMENTWIFIMEASURE: {
          if ("layout/fragment_wifi_measure_0".equals(tag)) {
            Object ids = FragmentWifiMeasureBinding.viewsWithIds;
            Object[] views = ViewHolderBase.mapViews(component, view, 4, null, FragmentWifiMeasureBinding.viewsWithIds);
            View divider = (View) views[1];
            FrameLayout firstContainer = (FrameLayout) views[2];
            FrameLayout secondContainer = (FrameLayout) views[3];
            FragmentWifiMeasureBinding binding = new FragmentWifiMeasureBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) views[0]).setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          // One layout id has two variants. Because the tags are compared for equality, the order
          // of these two checks does not matter. The landscape table has 3 entries instead of 4:
          // views[1] holds the first container here, while in portrait it holds the divider.
          if ("layout-land/fragment_wifi_measure_0".equals(tag)) {
            Object ids = FragmentWifiMeasureLandBinding.viewsWithIds;
            Object[] views = ViewHolderBase.mapViews(component, view, 3, null, FragmentWifiMeasureLandBinding.viewsWithIds);
            FrameLayout firstContainer = (FrameLayout) views[1];
            FrameLayout secondContainer = (FrameLayout) views[2];
            FragmentWifiMeasureLandBinding binding = new FragmentWifiMeasureLandBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) views[0]).setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for fragment_wifi_measure is invalid. Received: "));
          break;
        }
        case  LAYOUT_FRAGMENTWIFIMEASUREDIAGRAM: {
          if ("layout/fragment_wifi_measure_diagram_0".equals(tag)) {
            // Cases that pass only the component and view leave all view mapping to the binding's
            // own constructor.
            return new WifiMeasureDiagramBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for fragment_wifi_measure_diagram is invalid. Received: "));
          break;
        }
        case  LAYOUT_FRAGMENTWIFIMEASURERESULT: {
          if ("layout/fragment_wifi_measure_result_0".equals(tag)) {
            // Both the includes table and the ids table are null, so every index read below must
            // come from mapViews' own numbering of this layout.
            Object[] views = ViewHolderBase.mapViews(component, view, 4, null, null);
            RecyclerView resultList = (RecyclerView) views[3];
            TextView statusText = (TextView) views[1];
            ProgressBar progressBar = (ProgressBar) views[2];
            RelativeLayout rootLayout = (RelativeLayout) views[0];
            // This binding takes its child views as constructor arguments, so the tags are cleared
            // through the binding's fields rather than the raw array.
            FragmentWifiMeasureResultBinding binding = new FragmentWifiMeasureResultBinding(component, view, resultList, statusText, progressBar, rootLayout);
            binding.dirtyFlags = -1L;
            binding.resultList.setTag(null);
            binding.statusText.setTag(null);
            binding.progressBar.setTag(null);
            binding.rootLayout.setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for fragment_wifi_measure_result is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMACCESSPOINT: {
          if ("layout/list_item_access_point_0".equals(tag)) {
            Object includes = ListItemAccessPointBinding.includes;
            // views[2] is an included binding, not a View. That is why the includes table is
            // passed here and the ids table is null.
            Object[] views = ViewHolderBase.mapViews(component, view, 3, ListItemAccessPointBinding.includes, null);
            AccessPointContentBinding content = (AccessPointContentBinding) views[2];
            ListItemAccessPointBinding binding = new ListItemAccessPointBinding(component, view, content);
            binding.dirtyFlags = -1L;
            // The included binding gets a link back to this binding. The null check keeps a layout
            // without the include from failing here.
            ViewHolderBase included = binding.accessPointContent;
            if (included != null) {
              included.containingBinding = binding;
            }
            ((CardView) views[0]).setTag(null);
            ((LinearLayout) views[1]).setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_access_point is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMCHART: {
          if ("layout/list_item_chart_0".equals(tag)) {
            Object ids = ListItemChartBinding.viewsWithIds;
            Object[] views = ViewHolderBase.mapViews(component, view, 2, null, ListItemChartBinding.viewsWithIds);
            CombinedChart chart = (CombinedChart) views[1];
            LinearLayout container = (LinearLayout) views[0];
            ListItemChartBinding binding = new ListItemChartBinding(component, view, chart, container);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_chart is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMCLIENTDEVICE: {
          if ("layout/list_item_client_device_0".equals(tag)) {
            Object ids = HostDetailBinding.viewsWithIds;
            // 9 entries: views[8] is read but not passed to the constructor, and views[0] becomes
            // cardView.
            Object[] views = ViewHolderBase.mapViews(component, view, 9, null, HostDetailBinding.viewsWithIds);
            CardView cardView = (CardView) views[0];
            LabeledTextView extraInfo = (LabeledTextView) views[7];
            LinearLayout infoLayout = (LinearLayout) views[8];
            LabeledTextView firstInfo = (LabeledTextView) views[3];
            LabeledTextView secondInfo = (LabeledTextView) views[4];
            LabeledTextView thirdInfo = (LabeledTextView) views[5];
            LabeledTextView fourthInfo = (LabeledTextView) views[6];
            TextView title = (TextView) views[1];
            LabeledTextView subtitle = (LabeledTextView) views[2];
            HostDetailBinding binding = new HostDetailBinding(component, view, cardView, extraInfo, firstInfo, secondInfo, thirdInfo, fourthInfo, title, subtitle);
            binding.dirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.extraInfo.setTag(null);
            binding.firstInfo.setTag(null);
            binding.secondInfo.setTag(null);
            binding.thirdInfo.setTag(null);
            binding.fourthInfo.setTag(null);
            binding.title.setTag(null);
            binding.subtitle.setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_client_device is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMLEGEND: {
          if ("layout/list_item_legend_0".equals(tag)) {
            Object ids = DeviceInfoBinding.viewsWithIds;
            // 7 entries (views[0]..views[6]). views[6] is read but not handed to the binding.
            // views[0] has its tag cleared directly because the binding keeps no field for it.
            Object[] views = ViewHolderBase.mapViews(component, view, 7, null, DeviceInfoBinding.viewsWithIds);
            LinearLayout secondEntry = (LinearLayout) views[2];
            LinearLayout thirdEntry = (LinearLayout) views[3];
            LinearLayout sixthEntry = (LinearLayout) views[6];
            LinearLayout firstEntry = (LinearLayout) views[1];
            LinearLayout fourthEntry = (LinearLayout) views[4];
            LinearLayout fifthEntry = (LinearLayout) views[5];
            DeviceInfoBinding binding = new DeviceInfoBinding(component, view, secondEntry, thirdEntry, firstEntry, fourthEntry, fifthEntry);
            binding.dirtyFlags = -1L;
            binding.secondEntry.setTag(null);
            binding.thirdEntry.setTag(null);
            ((LinearLayout) views[0]).setTag(null);
            binding.firstEntry.setTag(null);
            binding.fourthEntry.setTag(null);
            binding.fifthEntry.setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_legend is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMMYWIFIHEADER: {
          if ("layout/list_item_my_wifi_header_0".equals(tag)) {
            // Builds the class as named, for this header layout.
            return new NetworkDeviceItemBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_my_wifi_header is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMNETWORKDEVICESHEADER: {
          if ("layout/list_item_network_devices_header_0".equals(tag)) {
            Object ids = NetworkDevicesHeaderBinding.viewsWithIds;
            Object[] views = ViewHolderBase.mapViews(component, view, 2, null, NetworkDevicesHeaderBinding.viewsWithIds);
            TextView headerText = (TextView) views[1];
            NetworkDevicesHeaderBinding binding = new NetworkDevicesHeaderBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) views[0]).setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_network_devices_header is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMPERIOD: {
          if ("layout/list_item_period_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_period is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMREPEATERPOSITIONING: {
          if ("layout/list_item_repeater_positioning_0".equals(tag)) {
            return new DeviceItemBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_repeater_positioning is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMREPEATERPOSITIONINGACCESSPOINT: {
          if ("layout/list_item_repeater_positioning_access_point_0".equals(tag)) {
            return new RepeaterPositioningAccessPointBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_repeater_positioning_access_point is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMREPEATERPOSITIONINGFOOTER: {
          if ("layout/list_item_repeater_positioning_footer_0".equals(tag)) {
            // 2 entries: views[0] is the root and views[1] is the button.
            Object[] views = ViewHolderBase.mapViews(component, view, 2, null, null);
            AvmButton button = (AvmButton) views[1];
            RepeaterPositioningFooterBinding binding = new RepeaterPositioningFooterBinding(component, view, button);
            binding.dirtyFlags = -1L;
            ((LinearLayout) views[0]).setTag(null);
            binding.button.setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_repeater_positioning_footer is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMREPEATERPOSITIONINGHEADER: {
          if ("layout/list_item_repeater_positioning_header_0".equals(tag)) {
            return new RepeaterPositioningHeaderBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_repeater_positioning_header is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMSAMPLE: {
          if ("layout/list_item_sample_0".equals(tag)) {
            // views[0] is the root and is not passed to the constructor. The other three are, so
            // their tags are cleared through the binding.
            Object[] views = ViewHolderBase.mapViews(component, view, 4, null, null);
            TextView valueText = (TextView) views[2];
            TextView labelText = (TextView) views[1];
            View divider = (View) views[3];
            SampleBinding binding = new SampleBinding(component, view, valueText, labelText, divider);
            binding.dirtyFlags = -1L;
            binding.valueText.setTag(null);
            binding.labelText.setTag(null);
            ((LinearLayout) views[0]).setTag(null);
            binding.divider.setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_sample is invalid. Received: "));
          break;
        }
        case  LAYOUT_LISTITEMSUMMARY: {
          if ("layout/list_item_summary_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for list_item_summary is invalid. Received: "));
          break;
        }
        case  LAYOUT_MYWIFICARD: {
          // The landscape variant is checked first, but the checks exclude each other. The two
          // variants have different array sizes (24 and 26) and place the same field at different
          // indices. For example, infoText is views[7] in landscape and views[5] in portrait.
          // Indices therefore cannot be copied between the two branches.
          if ("layout-land/my_wifi_card_0".equals(tag)) {
            Object ids = NetworkDeviceItemBinding2.viewsWithIds;
            // 24 covers views[0]..views[23]. The signal strength view sits at the last index, 23.
            Object[] views = ViewHolderBase.mapViews(component, view, 24, null, NetworkDeviceItemBinding2.viewsWithIds);
            ImageView primaryIcon = (ImageView) views[2];
            CardView card = (CardView) views[0];
            ImageView secondaryIcon = (ImageView) views[20];
            ImageView icon19 = (ImageView) views[19];
            TextView infoText = (TextView) views[7];
            TextView titleText = (TextView) views[1];
            RelativeLayout layout17 = (RelativeLayout) views[17];
            ImageView bandIcon = (ImageView) views[3];
            RelativeLayout layout18 = (RelativeLayout) views[18];
            TextView firstValue = (TextView) views[10];
            TextView text22 = (TextView) views[22];
            TextView firstLabel = (TextView) views[9];
            TextView detailValue = (TextView) views[6];
            TextView detailLabel = (TextView) views[5];
            TextView text21 = (TextView) views[21];
            TextView secondValue = (TextView) views[12];
            TextView secondLabel = (TextView) views[11];
            TextView thirdValue = (TextView) views[14];
            TextView thirdLabel = (TextView) views[13];
            TextView fourthValue = (TextView) views[16];
            TextView fourthLabel = (TextView) views[15];
            TextView hintText = (TextView) views[8];
            WifiSignalStrengthView signalStrength = (WifiSignalStrengthView) views[23];
            TextView subtitleText = (TextView) views[4];
            NetworkDeviceItemBinding2 binding = new NetworkDeviceItemBinding2(component, view, primaryIcon, card, secondaryIcon, infoText, titleText, bandIcon, firstValue, firstLabel, detailValue,
                detailLabel, secondValue, secondLabel, thirdValue, thirdLabel, fourthValue, fourthLabel, hintText, signalStrength, subtitleText);
            binding.dirtyFlags = -1L;
            binding.primaryIcon.setTag(null);
            binding.card.setTag(null);
            binding.infoText.setTag(null);
            binding.titleText.setTag(null);
            binding.bandIcon.setTag(null);
            binding.firstValue.setTag(null);
            binding.firstLabel.setTag(null);
            binding.detailValue.setTag(null);
            binding.detailLabel.setTag(null);
            binding.secondValue.setTag(null);
            binding.secondLabel.setTag(null);
            binding.thirdValue.setTag(null);
            binding.thirdLabel.setTag(null);
            binding.fourthValue.setTag(null);
            binding.fourthLabel.setTag(null);
            binding.hintText.setTag(null);
            binding.subtitleText.setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          if ("layout/my_wifi_card_0".equals(tag)) {
            Object ids = MyWifiCardBinding.viewsWithIds;
            // 26 covers views[0]..views[25]. The signal strength view is views[25], and views[24]
            // is read but not used.
            Object[] views = ViewHolderBase.mapViews(component, view, 26, null, MyWifiCardBinding.viewsWithIds);
            ImageView primaryIcon = (ImageView) views[2];
            CardView card = (CardView) views[0];
            ImageView secondaryIcon = (ImageView) views[19];
            ImageView icon18 = (ImageView) views[18];
            TextView infoText = (TextView) views[5];
            TextView titleText = (TextView) views[1];
            RelativeLayout layout16 = (RelativeLayout) views[16];
            ImageView bandIcon = (ImageView) views[3];
            RelativeLayout layout17 = (RelativeLayout) views[17];
            TextView firstValue = (TextView) views[11];
            TextView text22 = (TextView) views[22];
            TextView firstLabel = (TextView) views[9];
            TextView detailValue = (TextView) views[4];
            TextView detailLabel = (TextView) views[8];
            TextView text21 = (TextView) views[21];
            TextView secondValue = (TextView) views[12];
            TextView secondLabel = (TextView) views[6];
            LinearLayout layout20 = (LinearLayout) views[20];
            TextView thirdValue = (TextView) views[13];
            TextView thirdLabel = (TextView) views[23];
            TextView fourthValue = (TextView) views[14];
            TextView fourthLabel = (TextView) views[7];
            TextView hintText = (TextView) views[10];
            WifiSignalStrengthView signalStrength = (WifiSignalStrengthView) views[25];
            LinearLayout layout24 = (LinearLayout) views[24];
            TextView subtitleText = (TextView) views[15];
            MyWifiCardBinding binding = new MyWifiCardBinding(component, view, primaryIcon, card, secondaryIcon, infoText, titleText, bandIcon, firstValue, firstLabel, detailValue,
                detailLabel, secondValue, secondLabel, thirdValue, thirdLabel, fourthValue, fourthLabel, hintText, signalStrength, subtitleText);
            binding.dirtyFlags = -1L;
            binding.primaryIcon.setTag(null);
            binding.card.setTag(null);
            binding.infoText.setTag(null);
            binding.titleText.setTag(null);
            binding.bandIcon.setTag(null);
            binding.firstValue.setTag(null);
            binding.firstLabel.setTag(null);
            binding.detailValue.setTag(null);
            binding.detailLabel.setTag(null);
            binding.secondValue.setTag(null);
            binding.secondLabel.setTag(null);
            binding.thirdValue.setTag(null);
            binding.fourthValue.setTag(null);
            binding.fourthLabel.setTag(null);
            binding.hintText.setTag(null);
            binding.subtitleText.setTag(null);
            view.setTag(2131362112, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for my_wifi_card is invalid. Received: "));
          break;
        }
        case  LAYOUT_NETWORKDEVICEBANDLAYOUT: {
          if ("layout/network_device_band_layout_0".equals(tag)) {
            // The binding maps its own views from the component and root.
            return new WifiSignalItemBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for network_device_band_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_NETWORKDEVICELAYOUT: {
          if ("layout/network_device_layout_0".equals(tag)) {
            return new NetworkDeviceDetailBinding(component, view);
          }
          ErrorReporter.report(ErrorLog.appendValue(tag, "The tag for network_device_layout is invalid. Received: "));
          break;
        }
      }
    }
    // Reached for an unknown layout id and after any reported tag mismatch.
    return null;
  }

  /**
   * Variant for layouts made of several root views. An empty array or an id outside this module
   * gives null at once. Otherwise only views[0]'s tag is checked.
   */
  @Override
  public final ViewHolderBase createViewHolders(BindingComponent component, View[] views, int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(views.length == 0 || localizedLayoutId <= 0) {
      return null;
    }
    View view = views[0];
    Object tag = view.getTag();
    if(tag == null) {
      ErrorLog.fail("view must have a tag");
      return null;
    }
    // Every path ends in null. The only effect of a call is the ErrorLog.fail report when views[0]
    // has no tag.
    return null;
  }

  /**
   * Returns the factories of the modules this one depends on. The list is rebuilt on each call, so
   * changing it does not affect later calls.
   */
  @Override
  public final List<ViewHolderFactory> getChildren() {
    // The capacity of 23 equals the number of factories added below. Adding a module only grows
    // the list past this size.
    ArrayList<ViewHolderFactory> children = new ArrayList<ViewHolderFactory>(23);
    children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.actioncard.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.animation.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.appintro.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.atoms_device_icons.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.avm_qr_code_scanner.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.boxlogin.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.boxsearch.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.boxutils.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.fds_symbols.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.feedback.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.hintcard.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.opensourcelibraries.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.preferences.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.timeline.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.validation.DataBinderMapperImpl());
    children.add(new de.zalriza.android.adc.wizard.DataBinderMapperImpl());
    children.add(new de.zalriza.android.fundamentals.DataBinderMapperImpl());
    return children;
  }
}
