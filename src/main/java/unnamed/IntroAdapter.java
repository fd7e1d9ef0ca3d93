package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The intro's pages: one IntroPageFragment per item, its arguments the item's properties. The
 * activity fills items before the pager reads the adapter.
 */
public final class IntroAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final ArrayList<Item> items = new ArrayList<>();

    public IntroAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        IntroPageFragment fragment = new IntroPageFragment();
        fragment.setArguments(new Bundle(items.get(position).props));
        return fragment;
    }

    /** One page: position, image_res_id, title_res_id, text_res_id, color_from, color_to. */
    public static final class Item {
        public final Bundle props;

        public Item(Bundle props) {
            this.props = props;
        }
    }
}
