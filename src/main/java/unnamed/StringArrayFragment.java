/*
 * Shows a single header whose text is looked up by this fragment's title in the permission_titles
 * string array. The title is required and fixed at construction.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class StringArrayFragment extends LocationPermissionFragment {
    public final String title;

    public StringArrayFragment(String title) {
        super();
        // getClass() throws NullPointerException for a null title at construction, rather than
        // later when initLayout runs.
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
        // The header text is the "title|text" entry of permission_titles; without one the header
        // is empty.
        CharSequence textAttr = ArrayLookup.lookup(array, this.title);
        textViewAttr.setText(textAttr);
    }
}
