/*
 * Walks a CharSequence as a java.text.CharacterIterator over positions 0 to endIndex, where the
 * caller supplies endIndex. All navigation calls share one mutable index, and DONE comes back
 * whenever that index sits at endIndex or would leave the range.
 */
package unnamed;

import java.text.CharacterIterator;

/**
 * An implementation of CharacterIterator that iterates over a given CharSequence.
 */
public final class CharSequenceIterator implements CharacterIterator {

    public final CharSequence text;
    /**
     * This is an exclusive end. It must not exceed text.length(), because charAt is called for
     * every index below it.
     */
    public final int endIndex;
    public int index;

    public CharSequenceIterator(CharSequence text, int endIndex) {
        this.text = text;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public char first() {
        index = 0;
        return current();
    }

    @Override
    public char last() {
        // For an empty range the index stays at 0 and DONE is returned, so charAt(-1) is never
        // read.
        if (endIndex == 0) {
            index = endIndex;
            return DONE;
        } else {
            index = endIndex - 1;
            return text.charAt(index);
        }
    }

    @Override
    public char current() {
        return index == endIndex ? DONE : text.charAt(index);
    }

    @Override
    public char next() {
        // The index is incremented first and then clamped, so it stays at endIndex and repeated
        // next() calls keep returning DONE.
        index++;
        if (index >= endIndex) {
            index = endIndex;
            return DONE;
        } else {
            return text.charAt(index);
        }
    }

    @Override
    public char previous() {
        if (index <= 0) {
            return DONE;
        }
        index--;
        return text.charAt(index);
    }

    @Override
    public char setIndex(int position) {
        // Position endIndex is accepted because it is the past-the-end position, where current()
        // yields DONE.
        if (position > endIndex || position < 0) {
            StringHelpers.fail("invalid position");
            return '\0';
        }
        index = position;
        return current();
    }

    @Override
    public int getBeginIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return endIndex;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
}
