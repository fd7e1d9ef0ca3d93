package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import de.zalriza.android.wlanapp.R;

/** Binding of list_item_period: one measuring period of a result, with its access point and averages. */
public final class ListItemPeriodBinding extends ModelBinding<MenuItemState> {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.period_title, 1);
        viewsWithIds.put(R.id.period_network, 2);
        viewsWithIds.put(R.id.period_time, 3);
        viewsWithIds.put(R.id.period_values, 4);
        viewsWithIds.put(R.id.period_internet, 5);
    }

    public final TextView titleText;
    public final TextView networkText;
    public final TextView timeText;
    public final TextView valuesText;
    public final TextView internetText;

    public ListItemPeriodBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, viewsWithIds));
    }

    private ListItemPeriodBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        ((LinearLayout) views[0]).setTag(null);
        titleText = (TextView) views[1];
        networkText = (TextView) views[2];
        timeText = (TextView) views[3];
        valuesText = (TextView) views[4];
        internetText = (TextView) views[5];
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates list_item_period and binds it (without the app's binder mapper). */
    public static ListItemPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ListItemPeriodBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.list_item_period, parent, false));
    }

    public void setItem(MenuItemState item) {
        setModel(item);
    }

    @Override
    protected void bind(MenuItemState i) {
        Context context = getRoot().getContext();
        titleText.setText(MeasureTexts.periodTitle(context, i));
        networkText.setText(MeasureTexts.periodNetwork(context, i.sourceData));
        timeText.setText(MeasureTexts.periodTime(context, i));
        valuesText.setText(MeasureTexts.periodValues(context, i.sourceData));
        String internet = MeasureTexts.periodInternet(context, i);
        internetText.setText(internet);
        internetText.setVisibility(internet.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
