/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local index through layoutIdToIndex, then compares the root view's tag with
 * the tags that layout accepts and builds the matching binding on that root. getLayoutId works the
 * other way, from a root tag to a resource id, through tagToLayoutId, which a static block builds
 * from layoutIdToIndex and LAYOUT_NAMES. The index constants, the name array and both tables must
 * therefore stay in step. Ids this module does not own give null or 0 rather than an error, and
 * collectDependencies supplies mappers from the base adapters library and other packages.
 */
package de.zalriza.android.wlanapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CurrentWifiInfoContainerBinding;
import unnamed.DeviceInfoBinding;
import unnamed.DeviceItemBinding;
import unnamed.FragmentWifiMeasureBinding;
import unnamed.FragmentWifiMeasureResultBinding;
import unnamed.HostDetailBinding;
import unnamed.ListItemAccessPointBinding;
import unnamed.ListItemChartBinding;
import unnamed.ListItemPeriodBinding;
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
import unnamed.WifiMeasureDiagramBinding;
import unnamed.WifiSignalItemBinding;

/**
 * Maps this module's layout resource ids to binding objects for an inflated root view. Each layout
 * is first turned into a small local index, then the root's tag string picks the exact variant. A
 * layout id that is not in the table yields null; a tag that matches no variant throws. Each binding
 * finds its own views under the root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module". No constant may be 0, and each must
   * equal its name's position in LAYOUT_NAMES plus one.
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

  /**
   * Highest index. It equals LAYOUT_NAMES.length, 20, which is also the capacity given to
   * layoutIdToIndex.
   */
  private static final int LAYOUT_NETWORKDEVICELAYOUT = 20;

  /** Names of the layouts above, in the order of their local indices. */
  private static final String[] LAYOUT_NAMES = {
    "current_wifi_info_container",
    "fragment_wifi_measure",
    "fragment_wifi_measure_diagram",
    "fragment_wifi_measure_result",
    "list_item_access_point",
    "list_item_chart",
    "list_item_client_device",
    "list_item_legend",
    "list_item_my_wifi_header",
    "list_item_network_devices_header",
    "list_item_period",
    "list_item_repeater_positioning",
    "list_item_repeater_positioning_access_point",
    "list_item_repeater_positioning_footer",
    "list_item_repeater_positioning_header",
    "list_item_sample",
    "list_item_summary",
    "my_wifi_card",
    "network_device_band_layout",
    "network_device_layout",
  };

  /**
   * Resource id to local index, filled once in the static block below. Both getDataBinder variants
   * read it, and so does the loop that builds tagToLayoutId.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // The capacity of 20 matches the twenty puts below. SparseIntArray keeps its keys sorted by
    // resource id, so its positions do not follow the local index order.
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

  /** Tag of a layout's root ("layout/<name>_0", "layout-land/<name>_0") to the layout's id. */
  private static final HashMap<String, Integer> tagToLayoutId = new HashMap<>();

  static {
    // Walks the array by position. Because positions follow resource id order, not index order,
    // the layout name is found through the stored value rather than through i.
    for (int i = 0; i < layoutIdToIndex.size(); i++) {
      // Converts the 1-based local index to a 0-based array slot. For my_wifi_card the value 18
      // reads LAYOUT_NAMES[17], "my_wifi_card", which gives the tags "layout/my_wifi_card_0" and
      // "layout-land/my_wifi_card_0" on the next two lines.
      String name = LAYOUT_NAMES[layoutIdToIndex.valueAt(i) - 1];
      tagToLayoutId.put("layout/" + name + "_0", layoutIdToIndex.keyAt(i));
      // The landscape tag is registered for every layout, so getLayoutId resolves it for all
      // twenty. The switch in getDataBinder matches a landscape tag only for fragment_wifi_measure
      // and my_wifi_card.
      tagToLayoutId.put("layout-land/" + name + "_0", layoutIdToIndex.keyAt(i));
    }
  }

  /**
   * Resolves one inflated root. The resource id picks a case, the tag picks a variant within it,
   * and the chosen binding is built on that root. Returns null when layoutId is not one of the
   * twenty layouts here. Throws when the root has no tag, or a tag that the case does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which the next check sends to the final null return.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry a tag of the form "layout/<name>_0" or "layout-land/<name>_0".
      Object tag = view.getTag();
      // Checked once before the switch, so an untagged root fails with this message for every
      // layout instead of reaching a case's tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each comparison calls equals on the literal, so a tag that is not a String never matches.
      // It ends in that case's IllegalArgumentException, which reports the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CURRENTWIFIINFOCONTAINER: {
          if ("layout/current_wifi_info_container_0".equals(tag)) {
            return new CurrentWifiInfoContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for current_wifi_info_container is invalid. Received: " + tag);
        }
        // The portrait and landscape tags both build FragmentWifiMeasureBinding, so the two
        // variants of this layout share one binding class.
        case  LAYOUT_FRAGMENTWIFIMEASURE: {
          if ("layout/fragment_wifi_measure_0".equals(tag)) {
            return new FragmentWifiMeasureBinding(component, view);
          }
          if ("layout-land/fragment_wifi_measure_0".equals(tag)) {
            return new FragmentWifiMeasureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_measure is invalid. Received: " + tag);
        }
        // A binding class need not share its layout's name, as here and in several cases below.
        // This switch is the only place in the class that pairs a layout with its binding.
        case  LAYOUT_FRAGMENTWIFIMEASUREDIAGRAM: {
          if ("layout/fragment_wifi_measure_diagram_0".equals(tag)) {
            return new WifiMeasureDiagramBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_measure_diagram is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFIMEASURERESULT: {
          if ("layout/fragment_wifi_measure_result_0".equals(tag)) {
            return new FragmentWifiMeasureResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_measure_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACCESSPOINT: {
          if ("layout/list_item_access_point_0".equals(tag)) {
            return new ListItemAccessPointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_access_point is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHART: {
          if ("layout/list_item_chart_0".equals(tag)) {
            return new ListItemChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chart is invalid. Received: " + tag);
        }
        // list_item_client_device is bound by HostDetailBinding. Renaming either side means
        // editing this pairing by hand.
        case  LAYOUT_LISTITEMCLIENTDEVICE: {
          if ("layout/list_item_client_device_0".equals(tag)) {
            return new HostDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_client_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLEGEND: {
          if ("layout/list_item_legend_0".equals(tag)) {
            return new DeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYWIFIHEADER: {
          if ("layout/list_item_my_wifi_header_0".equals(tag)) {
            return new NetworkDeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_wifi_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNETWORKDEVICESHEADER: {
          if ("layout/list_item_network_devices_header_0".equals(tag)) {
            return new NetworkDevicesHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_network_devices_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPERIOD: {
          if ("layout/list_item_period_0".equals(tag)) {
            return new ListItemPeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_period is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREPEATERPOSITIONING: {
          if ("layout/list_item_repeater_positioning_0".equals(tag)) {
            return new DeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_repeater_positioning is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREPEATERPOSITIONINGACCESSPOINT: {
          if ("layout/list_item_repeater_positioning_access_point_0".equals(tag)) {
            return new RepeaterPositioningAccessPointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_repeater_positioning_access_point is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREPEATERPOSITIONINGFOOTER: {
          if ("layout/list_item_repeater_positioning_footer_0".equals(tag)) {
            return new RepeaterPositioningFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_repeater_positioning_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREPEATERPOSITIONINGHEADER: {
          if ("layout/list_item_repeater_positioning_header_0".equals(tag)) {
            return new RepeaterPositioningHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_repeater_positioning_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSAMPLE: {
          if ("layout/list_item_sample_0".equals(tag)) {
            return new SampleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSUMMARY: {
          if ("layout/list_item_summary_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_summary is invalid. Received: " + tag);
        }
        // Unlike fragment_wifi_measure, the two orientations of my_wifi_card get different binding
        // classes: the landscape tag builds NetworkDeviceItemBinding2 and the plain tag builds
        // MyWifiCardBinding. Both come back typed only as ViewDataBinding.
        case  LAYOUT_MYWIFICARD: {
          if ("layout-land/my_wifi_card_0".equals(tag)) {
            return new NetworkDeviceItemBinding2(component, view);
          }
          if ("layout/my_wifi_card_0".equals(tag)) {
            return new MyWifiCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_wifi_card is invalid. Received: " + tag);
        }
        // network_device_band_layout is bound by WifiSignalItemBinding, and network_device_layout
        // below by NetworkDeviceDetailBinding.
        case  LAYOUT_NETWORKDEVICEBANDLAYOUT: {
          if ("layout/network_device_band_layout_0".equals(tag)) {
            return new WifiSignalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for network_device_band_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKDEVICELAYOUT: {
          if ("layout/network_device_layout_0".equals(tag)) {
            return new NetworkDeviceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for network_device_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown id, because every case in the switch either returns or throws.
    return null;
  }

  /**
   * Variant for layouts made of several root views. None of this module's layouts has several
   * roots, so only views[0]'s tag is checked and every path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Same lookup as the single-view method, with 0 meaning the id is not in this module.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // An empty array or an unknown id returns null before any tag is read, so views[0] below is
    // only touched when at least one root exists.
    if(views.length == 0 || localizedLayoutId <= 0) {
      return null;
    }
    // Even though no binding is built, an untagged first root still throws, the same as in the
    // single-view method.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to a resource id, using the table built in the second static
   * block.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map and is then treated like any unknown tag.
    Integer layoutId = tag == null ? null : tagToLayoutId.get(tag);
    // 0 signals an unknown tag. For example, "layout/list_item_sample_0" returns
    // R.layout.list_item_sample, while "layout/list_item_sample_1" is not in the map and returns
    // 0.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns null for every id. This class holds no table of binding variable names to answer from.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds a new list with a fresh instance of each dependency mapper on every call: one from the
   * base adapters library and twenty-two from other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 equals the number of adds below. If the list grows, ArrayList resizes, so
    // the figure only affects the initial allocation.
    ArrayList<DataBinderMapper> children = new ArrayList<DataBinderMapper>(23);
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
