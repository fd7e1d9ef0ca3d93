package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens that are fragments: the view comes from getFragmentLayoutResId (0: the
 * subclass makes its own in onCreateView), initLayout sets it up, and a non-zero
 * getActionBarTitle names the screen in the activity's action bar while the fragment is resumed.
 */
public abstract class BaseFragment extends Fragment {
    @StringRes
    public abstract int getActionBarTitle();

    @LayoutRes
    public int getFragmentLayoutResId() {
        return 0;
    }

    public void initLayout(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getFragmentLayoutResId();
        return layout == 0 ? super.onCreateView(inflater, container, savedInstanceState) : inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        int title = getActionBarTitle();
        if (title != 0 && getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }
}
