/*
 * Holds resumption state for RssiQualityTask.awaitEndOfDiscovery; when resumed, t stores the
 * delivered value and re-enters that method with this object so it can continue from its saved
 * label.
 */
package unnamed;

@i11(c = "de.zalriza.android.wlanapp.repeaterpositioning.tasks.RssiQualityTask", f = "RssiQualityTask.kt", l = 60, m = "awaitEndOfDiscovery", v = 2)
public final class AwaitEndOfDiscoveryContinuation extends vv0 {
    int I$0;
    int label;
    Object result;
    final RssiQualityTask this$0;

    public AwaitEndOfDiscoveryContinuation(RssiQualityTask rssiQualityTask, vv0 completion) {
        super(completion);
        this.this$0 = rssiQualityTask;
    }

    @Override // unnamed.vv0
    public final Object t(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label as resumed, so awaitEndOfDiscovery reuses this object
        // instead of creating a fresh one.
        this.label |= Integer.MIN_VALUE;
        RssiQualityTask rssiQualityTask = this.this$0;
        RssiQualityCompanion companion = RssiQualityTask.Companion;
        return rssiQualityTask.awaitEndOfDiscovery(this);
    }
}
