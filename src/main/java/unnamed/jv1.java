/*
 * Parcelable contract of read-only properties, mostly ints plus three floats and one boolean.
 * Index and offset are the only ones it also lets callers set.
 */
package unnamed;

import android.os.Parcelable;

public interface jv1 extends Parcelable {
    
    public int getDuration();

    public int getDelay();

    public boolean isVisible();

    public int getCount();

    public int getColumn();

    public int getIndex();

    public int getRow();

    public int getOrder();

    public int getOffset();

    public float getScale();

    public int getLevel();

    public void setIndex(int index);

    public int getMode();

    public int getSize();

    public int getState();

    public void setOffset(int offset);

    public float getAlpha();

    public float getRadius();
}
