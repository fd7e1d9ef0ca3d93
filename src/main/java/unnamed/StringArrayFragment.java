package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class StringArrayFragment extends LocationPermissionFragment {
    public final String title;

    public StringArrayFragment(String title) {
        super();
        // Throws NullPointerException at construction for a null title, rather than later in
        // initLayout.
        title.getClass();
        this.title = title;
    }

    @Override
    public int getFragmentLayoutResId() {
        return R.layout.fragment_array2;
    }

    @Override
    public void initLayout(View view, Bundle savedInstanceState) {
        view.getClass();
        TextView textView = (TextView) view.findViewById(R.id.array_title_header);
        String[] array = this.getResources().getStringArray(R.array.permission_titles);
        array.getClass();
        TextView textViewAttr = textView;
        ConnectionRequest style = ConnectionRequest.BOX;
        // The header text comes from looking up title in permission_titles. The result is cast to
        // CharSequence, so lookup must return text or null.
        CharSequence textAttr = (CharSequence) ArrayLookup.lookup(array, this.title, false, style);
        textViewAttr.setText(textAttr);
    }
}
