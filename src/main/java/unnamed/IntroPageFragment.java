package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * One intro page, built from its arguments (see IntroAdapter.Item): the picture, title and text on
 * a vertical gradient from color_from to color_to.
 */
public final class IntroPageFragment extends Fragment {
    /** Set by IntroActivity once the activity is resumed with this page showing. */
    public boolean resumed;
    public ImageView image;
    public TextView title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = inflater.inflate(R.layout.intro_page, container, false);
        int[] colors = {
                ContextCompat.getColor(requireContext(), args.getInt("color_from")),
                ContextCompat.getColor(requireContext(), args.getInt("color_to"))};
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
        image = view.findViewById(R.id.intro_page_image);
        image.setImageResource(args.getInt("image_res_id"));
        title = view.findViewById(R.id.intro_page_title);
        title.setText(args.getInt("title_res_id"));
        TextView text = view.findViewById(R.id.intro_page_text);
        text.setText(args.getInt("text_res_id"));
        return view;
    }

    /** The pager has moved to this page: an animated picture plays, and the title is announced. */
    public void onShown() {
        if (image == null) {
            return;
        }
        Drawable drawable = image.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        title.announceForAccessibility(title.getText());
    }
}
