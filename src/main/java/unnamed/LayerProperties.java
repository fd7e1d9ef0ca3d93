/*
 * Mutable set of layer drawing properties such as alpha, scale, pivot, elevation, clip, colour and
 * compositing strategy. Each setter stores a value only when it differs from the current one, and
 * then ORs a property-specific bit into changedFlags. A reader can therefore tell which properties
 * moved since the last reset. reset restores the setter-backed properties through the same setters
 * and then clears changedFlags, so a reset leaves no bits behind.
 */
package unnamed;

public final class LayerProperties implements ConfigBuilder {
    public ShapeBounds shapeBounds;
    /**
     * Bits: 1 alpha, 2 scaleX, 4 scaleY, 0x20 depth, 0x40 pivot, 0x80 size, 0x400 elevation, 0x800
     * cameraDistance, 0x1000 origin, 0x2000 colorValue, 0x4000 clip, 0x8000 compositingStrategy,
     * 0x80000 quality.
     */
    public int changedFlags;
    public float depth;
    public float elevation;
    public boolean clip;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public long pivot;
    public long size;
    public float cameraDistance;
    public long origin;
    public ContentColorValue colorValue;
    public int compositingStrategy;
    public long packedSize;
    public f51 density;
    public vz2 layoutDirection;
    public byte quality;

    public LayerProperties() {
        f51 defaultDensity = n84.e();
        vz2 ltr = vz2.Ltr;
        ContentColorValue defaultColorValue = fj4.a;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long j = TimestampDefaults.DEFAULT_TIMESTAMP;
        // pivot and size start from the same default constant, which reset reapplies.
        this.pivot = j;
        this.size = j;
        this.cameraDistance = 8.0f;
        this.origin = uv5.b;
        this.colorValue = defaultColorValue;
        this.compositingStrategy = 0;
        // packedSize has no setter and no flag bit. Only the constructor and reset assign it here.
        this.packedSize = 9205357640488583168L;
        this.density = defaultDensity;
        this.layoutDirection = ltr;
        this.quality = 3;
    }

    @Override
    public final void A(float value) {
        // Floats are compared with !=, so assigning NaN over NaN still counts as a change and sets
        // the bit every time.
        if (this.elevation != value) {
            this.changedFlags |= 0x400;
            this.elevation = value;
        }
    }

    @Override
    public final void B0(long value) {
        // Long properties other than origin are compared through LongComparisons.areEqual, while
        // R0 uses plain !=.
        if (!LongComparisons.areEqual(this.pivot, value)) {
            this.changedFlags |= 0x40;
            this.pivot = value;
        }
    }

    @Override
    public final void D0() {
    }

    @Override
    public final void E(int value) {
        // The int is compared before the narrowing cast. For example, 259 differs from 3, so the
        // bit is set, yet the stored byte becomes 3 after the cast.
        if (this.quality != value) {
            this.changedFlags |= 0x80000;
            this.quality = (byte) value;
        }
    }

    @Override
    public final void E0(float value) {
        if (this.alpha != value) {
            this.changedFlags |= 1;
            this.alpha = value;
        }
    }

    @Override
    public final void J0() {
    }

    @Override
    public final void K0(boolean value) {
        if (this.clip != value) {
            this.changedFlags |= 0x4000;
            this.clip = value;
        }
    }

    @Override
    public final void O(float value) {
        if (this.scaleX != value) {
            this.changedFlags |= 2;
            this.scaleX = value;
        }
    }

    @Override
    public final void R0(long value) {
        if (this.origin != value) {
            this.changedFlags |= 0x1000;
            this.origin = value;
        }
    }

    @Override
    public final void S0(long value) {
        if (!LongComparisons.areEqual(this.size, value)) {
            this.changedFlags |= 0x80;
            this.size = value;
        }
    }

    @Override
    public final void V(int value) {
        if (this.compositingStrategy != value) {
            this.changedFlags |= 0x8000;
            this.compositingStrategy = value;
        }
    }

    /**
     * The setters may set flag bits while restoring defaults, so clearing changedFlags must come
     * last. density and layoutDirection are not touched.
     */
    public final void reset() {
        E0(1.0f);
        O(1.0f);
        q0(1.0f);
        n(0.0f);
        long j = TimestampDefaults.DEFAULT_TIMESTAMP;
        B0(j);
        S0(j);
        A(0.0f);
        g1(8.0f);
        R0(uv5.b);
        v0(fj4.a);
        K0(false);
        E(3);
        V(0);
        // packedSize and shapeBounds have no setters, so they are reset directly and raise no
        // flag.
        this.packedSize = 9205357640488583168L;
        this.shapeBounds = null;
        this.changedFlags = 0;
    }

    @Override
    public final void g1(float value) {
        if (this.cameraDistance != value) {
            this.changedFlags |= 0x800;
            this.cameraDistance = value;
        }
    }

    @Override
    public final float getDensity() {
        // Both density values are read from whatever object the density field holds at the time of
        // the call.
        return this.density.getDensity();
    }

    @Override
    public final void n(float value) {
        if (this.depth != value) {
            this.changedFlags |= 0x20;
            this.depth = value;
        }
    }

    @Override
    public final void n0() {
    }

    @Override
    public final void q0(float value) {
        if (this.scaleY != value) {
            this.changedFlags |= 4;
            this.scaleY = value;
        }
    }

    @Override
    public final void r() {
    }

    @Override
    public final float r0() {
        return this.density.r0();
    }

    @Override
    public final void u0() {
    }

    @Override
    public final void v0(ContentColorValue value) {
        if (!dn2.a(this.colorValue, value)) {
            this.changedFlags |= 0x2000;
            this.colorValue = value;
        }
    }

    @Override
    public final void y0() {
    }
}
