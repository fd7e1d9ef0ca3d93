/*
 * Pager adapter that collects adds and detaches of page fragments into one pending transaction and
 * commits it in finishUpdate. Pages are found by the tag "android:switcher:<container
 * id>:<position>". An existing fragment is reused, and a missing one is built from the page's
 * arguments. It also tracks which fragment is primary and toggles its menu visibility and
 * user-visible hint. instantiateItem and destroyItem must come before finishUpdate, which is the
 * only place the transaction is committed.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * <p><strong>Deprecated.</strong></p>
 */
@Deprecated
abstract class TaggedFragmentPagerAdapter extends BasePagerAdapter {

    public final FragmentHostManager fragmentManager;
    public androidx.fragment.app.a currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    public boolean isCommitting;

    @Deprecated
    public TaggedFragmentPagerAdapter(FragmentHostManager fm) {
        this.fragmentManager = fm;
    }

    @Override
    public final Object instantiateItem(PagerView container, int position) {
        if (currentTransaction == null) {
            currentTransaction = new androidx.fragment.app.a(fragmentManager);
        }

        // The item id is the position itself. Position 2 in a container with id 5 gives the tag
        // "android:switcher:5:2".
        final long itemId = position;

        // Do we already have this fragment?
        String name = "android:switcher:" + container.getId() + ":" + itemId;
        Fragment fragment = fragmentManager.E(name);
        if (fragment != null) {
            currentTransaction.b(new androidx.fragment.app.q.a(fragment, 7));
        } else {
            // New pages are built from the arguments held by the concrete adapter
            ArgumentsPagerAdapter adapter = (ArgumentsPagerAdapter) this;
            ArgumentsPagerAdapter.Page page = (ArgumentsPagerAdapter.Page) adapter.pages.get(position);
            Bundle arguments = page.arguments;
            fragment = Fragment.instantiate(adapter.context, PageFragment.class.getName(), arguments);
            currentTransaction.d(container.getId(), fragment,
                    "android:switcher:" + container.getId() + ":" + itemId, 1);
        }
        // Every page except the current primary starts with its menu and hint off, so only
        // setPrimaryItem turns them on.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public final void destroyItem(Object object) {
        Fragment fragment = (Fragment) object;

        if (currentTransaction == null) {
            FragmentHostManager fragmentManager = this.fragmentManager;
            currentTransaction = new androidx.fragment.app.a(fragmentManager);
        }
        currentTransaction.k(fragment);
        // Clears the primary so that a later setPrimaryItem does not touch the flags of a
        // destroyed fragment.
        if (fragment.equals(currentPrimaryItem)) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public final void setPrimaryItem(Object object) {
        Fragment fragment = (Fragment) object;
        // Passing the current primary again changes nothing.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void finishUpdate() {
        if (currentTransaction != null) {
            // The flag blocks a nested commit, and the finally resets it even if the commit
            // throws.
            if (!isCommitting) {
                try {
                    isCommitting = true;
                    // Commits the transaction immediately without adding it to the back stack
                    if (currentTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    currentTransaction.h = false;
                    currentTransaction.r.B(currentTransaction, true);
                } finally {
                    isCommitting = false;
                }
            }

            // Cleared even when a commit was skipped, so the next instantiateItem or destroyItem
            // opens a fresh transaction.
            currentTransaction = null;
        }
    }
}
