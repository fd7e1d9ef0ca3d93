/*
 * Builds a record for every sample of a track, keyed by sample id, and carries timing over between
 * calls for ids whose previous entry was flagged hasOffset. The cache field persists across calls:
 * a flagged entry stores its base time and duration, and on a later call the same id takes that
 * base time and converts the stored duration through the TimeConverter. An unflagged entry removes
 * its id, so carried state lasts only while consecutive calls keep flagging it.
 */
package unnamed;

import java.util.ArrayList;

public final class SampleCache {
    /**
     * Keeps state between calls to buildTrackSamples and is shared by all of them.
     */
    public final SparseCache<SampleState> cache = new SparseCache<>(null);

    public static final class SampleState {
        public final long baseTime;
        public final long duration;
        public final boolean hasOffset;

        public SampleState(long baseTime, long duration, boolean hasOffset) {
            this.baseTime = baseTime;
            this.duration = duration;
            this.hasOffset = hasOffset;
        }
    }

    public final TrackSamples buildTrackSamples(TrackInput trackInput, TimeConverter timeConverter) {
        ArrayList samples;
        // A new sparse cache per call, sized to the sample count, holds this call's records.
        SparseCache sparseCache = new SparseCache<>((samples = (ArrayList) trackInput.samples).size());
        int size = samples.size();
        for (int i = 0; i < size; i++) {
            SampleEntry sampleEntry = (SampleEntry) samples.get(i);
            long id = sampleEntry.id;
            SampleState sampleState = this.cache.get(id);
            long baseTime;
            long offsetTime;
            boolean hasOffset;
            // An id not in the cache uses the entry's own times, with hasOffset false. Example: id
            // 7 flagged with baseTime 1000 and duration 200 in one call gets baseTime 1000,
            // offsetTime convert(200) and hasOffset true in the next call, whatever its new entry
            // says.
            if (sampleState == null) {
                baseTime = sampleEntry.baseTime;
                offsetTime = sampleEntry.offsetTime;
                hasOffset = false;
            } else {
                baseTime = sampleState.baseTime;
                hasOffset = sampleState.hasOffset;
                offsetTime = timeConverter.convert(sampleState.duration);
            }
            long recordId = sampleEntry.id;
            // Each record carries both the entry's raw times and flag and the resolved ones chosen
            // above.
            sparseCache.put(new SampleRecord(recordId, sampleEntry.baseTime, sampleEntry.offsetTime, sampleEntry.hasOffset, sampleEntry.intensity,
                    baseTime, offsetTime, hasOffset, sampleEntry.kind, sampleEntry.sticky, sampleEntry.history, sampleEntry.delta,
                    sampleEntry.origin, sampleEntry.payload), recordId);
            // The cache is updated only after the record is built, so the current entry's state
            // affects the next call, never this one.
            boolean entryHasOffset = sampleEntry.hasOffset;
            if (entryHasOffset) {
                this.cache.put(new SampleState(sampleEntry.baseTime, sampleEntry.duration, entryHasOffset), id);
            } else {
                this.cache.remove(id);
            }
        }
        return new TrackSamples(sparseCache, trackInput);
    }
}
