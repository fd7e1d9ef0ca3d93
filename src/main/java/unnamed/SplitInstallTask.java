/*
 * Multi-purpose task object whose two fields take different types depending on the constructor,
 * with each interface method casting them accordingly. getValue folds a session-update Bundle into
 * a PackSessionManager's session map, and accept sends a string-list parcel over a binder together
 * with a callback. cancel aborts a pending call unless a flag is set, notifyListeners dispatches a
 * removal to the observers of a key, and the remaining methods delegate. Calling a method on an
 * instance built for a different role fails with ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SplitInstallTask implements Operation, TaskStep, ConfigStore.RemoteCall, ValueProvider, ResultSupplier {
    public final Object state;
    public final Object payload;

    /**
     * Pairs a PendingCall with a fresh AtomicFlag for use by cancel.
     */
    public SplitInstallTask(PendingCall call) {
        this.state = call;
        this.payload = new AtomicFlag(0);
    }

    @Override
    public Object getValue() {
        PackSessionManager manager = (PackSessionManager) this.state;
        Bundle bundle = (Bundle) this.payload;
        HashMap map = manager.sessions;
        ServiceProvider<PackService> provider = manager.serviceProvider;
        int sessionId = bundle.getInt("session_id");
        // Session id 0 marks an update without a session; it is answered with FALSE and leaves the
        // map untouched.
        if (sessionId == 0) {
            return Boolean.FALSE;
        }
        if (map.containsKey(Integer.valueOf(sessionId))) {
            PackState pack = manager.getSession(sessionId).pack;
            String str = pack.packName;
            int newStatus = bundle.getInt(BundleKeys.key("status", str));
            // For a known session, an update judged stale against the stored status is not
            // applied. Instead, the command matching the stored status is sent again: 4 finishes
            // the session, 5 fails it and 6 cancels the pack, while other statuses send nothing.
            if (StatusUtils.isStale(pack.status, newStatus)) {
                PackSessionManager.LOGGER.log(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(sessionId), Integer.valueOf(pack.status)});
                int currentStatus = pack.status;
                if (currentStatus == 4) {
                    provider.get().finishSession(sessionId, str);
                } else if (currentStatus == 5) {
                    provider.get().failSession(sessionId);
                } else if (currentStatus == 6) {
                    provider.get().cancelPacks(Arrays.asList(str));
                }
            } else {
                // A fresh status is stored. Statuses 4, 5 and 6 end the session, so cleanup is
                // posted and the pack's progress is reset to 0 under the progress lock.
                pack.status = newStatus;
                if (newStatus == 5 || newStatus == 6 || newStatus == 4) {
                    manager.post(new SessionCleanup(manager, sessionId));
                    synchronized (manager.progress) {
                        manager.progress.progressByPack.put(str, Double.valueOf(0.0d));
                    }
                } else {
                    ArrayList slices = pack.slices;
                    int size = slices.size();
                    // Otherwise each chunk whose intent in chunk_intents carries data is marked
                    // available; chunks are never marked unavailable here.
                    for (int sliceIndex = 0; sliceIndex < size; sliceIndex++) {
                        SliceState slice = (SliceState) slices.get(sliceIndex);
                        int chunkIndex = 0;
                        for (List intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", str, slice.sliceId));
                             intents != null && chunkIndex < intents.size(); chunkIndex++) {
                            if (intents.get(chunkIndex) != null && ((Intent) intents.get(chunkIndex)).getData() != null) {
                                ((ChunkState) slice.chunks.get(chunkIndex)).available = true;
                            }
                        }
                    }
                }
            }
        } else {
            // An unknown session is built from the Bundle using only the first pack name; having
            // no names at all throws SessionException.
            List<String> stringArrayList = bundle.getStringArrayList("pack_names");
            if (stringArrayList == null || stringArrayList.isEmpty()) {
                throw new SessionException("Session without pack received.");
            }
            String packName = (String) stringArrayList.get(0);
            long version = bundle.getLong(BundleKeys.key("pack_version", packName));
            int packStatus = bundle.getInt(BundleKeys.key("status", packName));
            long totalBytes = bundle.getLong(BundleKeys.key("total_bytes_to_download", packName));
            List sliceIds = bundle.getStringArrayList(BundleKeys.key("slice_ids", packName));
            ArrayList slices = new ArrayList<>();
            // A missing slice-id list or chunk-intent list counts as empty. A chunk is available
            // when its intent entry is non-null; for example, intents [i, null] give one available
            // chunk and one unavailable chunk.
            for (Iterator iterator = (sliceIds == null ? Collections.EMPTY_LIST : sliceIds).iterator(); iterator.hasNext();) {
                String sliceId = (String) iterator.next();
                List intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, sliceId));
                ArrayList chunks = new ArrayList<>();
                if (intents == null) {
                    intents = Collections.EMPTY_LIST;
                }
                for (Intent intent : (List<Intent>) intents) {
                    boolean present = intent != null;
                    ChunkState chunk = new ChunkState();
                    chunk.available = present;
                    chunks.add(chunk);
                }
                String hash = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                long uncompressedSize = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
                int patchFormat = bundle.getInt(BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
                SliceState slice;
                // A non-zero patch format wins: the compression format is then not read and is
                // stored as 0, while a plain slice stores patch format 0.
                if (patchFormat != 0) {
                    slice = new SliceState(sliceId, hash, uncompressedSize, chunks, 0, patchFormat);
                } else {
                    int compressionFormat = bundle.getInt(BundleKeys.sliceKey("compression_format", packName, sliceId), 0);
                    slice = new SliceState(sliceId, hash, uncompressedSize, chunks, compressionFormat, 0);
                }
                slices.add(slice);
            }
            PackState newPack = new PackState(packName, version, packStatus, totalBytes, slices);
            SessionState session = new SessionState(sessionId, bundle.getInt("app_version_code"), newPack);
            map.put(Integer.valueOf(sessionId), session);
        }
        return Boolean.TRUE;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        ServiceConnector connector = (ServiceConnector) this.state;
        TaskSource taskSource = (TaskSource) obj2;
        BaseClient client = (ServiceClient) obj;
        ServiceCallback callback = new ServiceCallback(connector, taskSource);
        BinderProxy service = (ServiceProxy) client.getService();
        StringListParcel stringListParcel = (StringListParcel) this.payload;
        Parcel parcel = service.obtainData();
        // The callback binder is written before the string-list parcel, and the parcel goes out as
        // transaction code 1.
        ParcelHelper.writeBinder(parcel, callback);
        ParcelHelper.writeParcelable(parcel, stringListParcel);
        service.transact(parcel, 1);
    }

    @Override
    public Object invokeTask(TaskContext context, Object obj) {
        return ((BinaryCallback) this.state).invoke(context, obj);
    }

    public void notifyListeners(ObservedKey key) {
        SimpleMap targetMap = (SimpleMap) this.state;
        // Observers are removed for the key before dispatch, so each registration receives this
        // change once. A MultiValue holds several observers, and each one gets its own KeyedAction
        // with kind 3.
        Object next = ((SimpleMap) this.payload).remove(key);
        if (next != null) {
            if (next instanceof MultiValue) {
                ValueArray values = (ValueArray) next;
                Object[] items = values.items;
                int count = values.size;
                for (int i = 0; i < count; i++) {
                    Object item = items[i];
                    MapUpdates.update(targetMap, (ObservedValue) item, new KeyedAction(key, (byte) 3));
                }
                return;
            }
            MapUpdates.update(targetMap, (ObservedValue) next, new KeyedAction(key, (byte) 3));
        }
    }

    public SplitInstallTask() {
        this.state = new SimpleMap<>();
        this.payload = new SimpleMap<>();
    }

    public SplitInstallTask(Object obj, Object obj2) {
        this.state = obj;
        this.payload = obj2;
    }

    @Override
    public void cancel() {
        // compareAndSet(1, 1) succeeds only when the flag already holds 1, and in that case the
        // call is not aborted.
        if (((AtomicFlag) this.payload).compareAndSet(1, 1)) {
            return;
        }
        PendingCall call = (PendingCall) this.state;
        call.abort();
    }

    @Override
    public Object fetchResult() {
        ResultHolder holder = (ResultHolder) this.state;
        ResultKey key = (ResultKey) this.payload;
        return holder.source.resolve(key);
    }
}
