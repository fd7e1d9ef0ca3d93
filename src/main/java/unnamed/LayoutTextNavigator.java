/*
 * Finds the text range of a whole laid-out line next to an offset, using layoutResult and each
 * paragraph's direction. findBoundaryOffset gives either the start or the last offset of a line,
 * depending on whether the direction asked for matches the paragraph's. getWordRange takes the
 * line after the offset and getLineRange the line before it; each passes that line's two
 * boundaries to getRange. layoutResult must be set before any of them runs, or they throw.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutTextNavigator extends TextSegmentCursor {
    public static LayoutTextNavigator sharedInstance;
    public static final TextRunDirection rtl = TextRunDirection.Rtl;
    public static final TextRunDirection ltr = TextRunDirection.Ltr;

    public TextLayoutData layoutResult;

    @Override
    public final int[] getWordRange(int i) {
        // Returns no range for empty text or for an offset at or past the end.
        if (getText().length() <= 0 || i >= getText().length()) {
            return null;
        }
        TextLayoutData layout = this.layoutResult;
        TextRunDirection direction = rtl;
        int line;
        // A negative offset starts from the first line.
        if (i < 0) {
            if (layout == null) {
                Intrinsics.f("layoutResult");
                throw null;
            }
            line = layout.lineForOffset(0);
        } else {
            if (layout == null) {
                Intrinsics.f("layoutResult");
                throw null;
            }
            line = layout.lineForOffset(i);
            if (findBoundaryOffset(line, direction) != i) {
                line++;
            }
        }
        TextLayoutData layout2 = this.layoutResult;
        if (layout2 == null) {
            Intrinsics.f("layoutResult");
            throw null;
        }
        // Stepping past the last line gives null.
        if (line >= layout2.paragraphs.lineCount) {
            return null;
        }
        return getRange(findBoundaryOffset(line, direction), findBoundaryOffset(line, ltr) + 1);
    }

    @Override
    public final int[] getLineRange(int i) {
        // An offset of 0 or below has no line before it.
        if (getText().length() <= 0 || i <= 0) {
            return null;
        }
        int length = getText().length();
        TextLayoutData layout = this.layoutResult;
        TextRunDirection direction = ltr;
        int line;
        // Offsets beyond the text fall back to the line that holds the end of the text.
        if (i > length) {
            if (layout == null) {
                Intrinsics.f("layoutResult");
                throw null;
            }
            line = layout.lineForOffset(getText().length());
        } else {
            if (layout == null) {
                Intrinsics.f("layoutResult");
                throw null;
            }
            line = layout.lineForOffset(i);
            if (findBoundaryOffset(line, direction) + 1 != i) {
                line--;
            }
        }
        // Stepping back from the first line gives null.
        if (line < 0) {
            return null;
        }
        return getRange(findBoundaryOffset(line, rtl), findBoundaryOffset(line, direction) + 1);
    }

    public final int findBoundaryOffset(int i, TextRunDirection direction) {
        TextLayoutData layout = this.layoutResult;
        if (layout == null) {
            Intrinsics.f("layoutResult");
            throw null;
        }
        int lineStart = layout.lineStart(i);
        TextLayoutData layout2 = this.layoutResult;
        if (layout2 == null) {
            Intrinsics.f("layoutResult");
            throw null;
        }
        TextRunDirection paragraphDirection = layout2.paragraphDirection(lineStart);
        TextLayoutData layout3 = this.layoutResult;
        if (direction != paragraphDirection) {
            if (layout3 == null) {
                Intrinsics.f("layoutResult");
                throw null;
            }
            return layout3.lineStart(i);
        }
        if (layout3 == null) {
            Intrinsics.f("layoutResult");
            throw null;
        }
        ParagraphSet paragraphs = layout3.paragraphs;
        paragraphs.checkLineIndex(i);
        ArrayList infos = paragraphs.infos;
        ParagraphSpan span = (ParagraphSpan) infos.get(ParagraphLookup.indexForLine(i, infos));
        LaidOutParagraph paragraph = span.paragraph;
        int localLine = i - span.firstLine;
        return paragraph.layout.lineEnd(localLine) + span.startOffset - 1;
    }

    public LayoutTextNavigator(byte b) {
        super(b);
    }
}
