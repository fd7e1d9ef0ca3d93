/*
 * Starts a capture task for the range from startIndex to endIndex when invoked, and chains the
 * next capture step after the task's pre-capture stage. The controller's pipeline creates the
 * task, and the pre-capture future feeds a CaptureStep that runs on the task's executor. A
 * CaptureCleanup listener is attached to the chained future on the same executor. The caller gets
 * a non-cancellable wrapper of that chained future.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildLayoutAction implements Callback2 {
    public final CaptureController controller;
    public final ArrayList items;
    public final int startIndex;
    public final int endIndex;
    public final int spanCount;

    public ChildLayoutAction(CaptureController controller, ArrayList items, int startIndex, int endIndex, int spanCount) {
        this.controller = controller;
        this.items = items;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.spanCount = spanCount;
    }

    @Override
    public final PendingResult apply(Object obj) {
        // The argument carries no data and only triggers the work.
        Void unused = (Void) obj;
        CaptureFlow flow = this.controller.pipeline;
        int start = this.startIndex;
        int end = this.endIndex;
        CaptureFlow.Task task = flow.createTask(start, end, this.spanCount);
        ChainedFuture started = ChainedFuture.from(task.preCapture(end));
        CaptureStep step = new CaptureStep(task, this.items, end);
        TaskExecutor executor = task.executor;
        ChainedFuture transform = FutureUtils.transformAsync(started, step, executor);
        // Cleanup is registered on the chained future, not on the pre-capture future, so it
        // follows the capture step.
        transform.addListener(new CaptureCleanup(task, (byte) 1), executor);
        return FutureUtils.nonCancellable(transform);
    }
}
