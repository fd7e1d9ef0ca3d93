package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A screen that swaps its own child screens into a container of its layout.
 */
public abstract class ToolbarLayoutFragment extends BaseFragment {

    /**
     * Puts fragment into the container containerId of this fragment's view, on the back stack
     * when addToBackStack is set.
     */
    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        if (!isAdded()) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }
}
