package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class PackCompletionTask implements jm6 {
    public final int mode;
    public final long offset;
    public final String packName;
    public final km6 store;

    public PackCompletionTask(km6 store, String packName, int mode, long offset) {
        this.store = store;
        this.packName = packName;
        this.mode = mode;
        this.offset = offset;
    }

    @Override
    public final Object a() {
        km6 store = this.store;
        String packName = this.packName;
        int mode = this.mode;
        long offset = this.offset;
        // The store is queried with a one-element list and the returned map is keyed by pack name.
        gm6 packEntry = (gm6) ((Map) store.a(new g60(store, Arrays.asList(packName)))).get(packName);
        int status;
        // Statuses 4, 5 and 6 are handled like a missing entry: they are only logged, and
        // execution carries on.
        if (packEntry == null || (status = packEntry.c.c) == 5 || status == 6 || status == 4) {
            km6.g.e(i90.c("Could not find pack ", packName, " while trying to complete it"));
        }
        cl6 files = store.a;
        if (files.j(mode, offset, packName).exists()) {
            cl6.f(files.j(mode, offset, packName));
        }
        // Status 4 is one of the values rejected above, so running this task again only logs.
        if (packEntry != null) {
            packEntry.c.c = 4;
        }
        return null;
    }
}
