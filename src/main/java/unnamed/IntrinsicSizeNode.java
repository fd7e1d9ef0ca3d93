package unnamed;

public final class IntrinsicSizeNode extends bn2 {
    public boolean forceSize;
    public an2 size;

    @Override
    public final boolean A1() {
        return this.forceSize;
    }

    @Override
    public final int b(androidx.compose.ui.node.g scope, xm2 intrinsicMeasurable, int i) {
        // Both intrinsic methods make the same choice: L for Min, and f for any other size.
        return this.size == an2.Min ? intrinsicMeasurable.L(i) : intrinsicMeasurable.f(i);
    }

    @Override
    public final int j(androidx.compose.ui.node.g scope, xm2 intrinsicMeasurable, int i) {
        return this.size == an2.Min ? intrinsicMeasurable.L(i) : intrinsicMeasurable.f(i);
    }

    @Override
    public final long z1(wf3 measureScope, long j) {
        int height = this.size == an2.Min ? measureScope.L(zt0.i(j)) : measureScope.f(zt0.i(j));
        // Negative heights are clamped to 0 before the result is built.
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            sj2.a("height must be >= 0");
        }
        return bu0.h(0, Integer.MAX_VALUE, height, height);
    }
}
