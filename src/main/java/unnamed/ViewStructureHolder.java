/*
 * Keeps a platform ViewStructure in one final field, so it can be passed around as a single
 * object.
 */
package unnamed;

import android.view.ViewStructure;

public final class ViewStructureHolder {
    public final ViewStructure viewStructure;

    public ViewStructureHolder(ViewStructure viewStructure) {
        this.viewStructure = viewStructure;
    }
}
