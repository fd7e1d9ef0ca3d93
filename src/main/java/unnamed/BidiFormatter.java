/*
 * Estimates the base direction of a string from Unicode bidirectional character types, returning
 * -1 for left-to-right, 1 for right-to-left and 0 when nothing decides. firstStrongDirection scans
 * forward for the first strong character while tracking explicit embedding and override marks.
 * lastStrongDirection scans backward for the last strong character. Both step through the text
 * with a TextCursor, whose static table caches the directionality of low char values. The LTR and
 * RTL instances carry only the isRtl flag.
 */
package unnamed;

public final class BidiFormatter {
    static {
        BidiConstants.Mode initialMode = BidiConstants.INITIAL;
    }

    /**
     * Unicode left-to-right mark (U+200E); RLM below is the right-to-left mark (U+200F).
     */
    public static final String LRM = Character.toString('\u200e');
    public static final String RLM = Character.toString('\u200f');
    public static final BidiFormatter LTR = new BidiFormatter(false);
    public static final BidiFormatter RTL = new BidiFormatter(true);
    public final boolean isRtl;

    /**
     * Holds a string and a position in it; previousDirectionality moves the position backward,
     * while firstStrongDirection advances index and current itself.
     */
    public static final class TextCursor {
        public static final byte[] directionalityTable = new byte[1792];
        public final String text;
        public final int length;
        public int index;
        public char current;

        static {
            for (int i = 0; i < 1792; i++) {
                directionalityTable[i] = Character.getDirectionality(i);
            }
        }

        public TextCursor(String str) {
            this.text = str;
            this.length = str.length();
        }

        /**
         * Steps back over one code point before index and returns its directionality; callers must
         * ensure index > 0, since charAt(index - 1) fails at 0.
         */
        public final byte previousDirectionality() {
            int i = this.index - 1;
            this.current = text.charAt(i);
            // A low surrogate ends a pair, so the whole code point is classified and index moves
            // back by charCount, 2 for a valid pair.
            if (Character.isLowSurrogate(this.current)) {
                int codePointBefore = Character.codePointBefore(text, this.index);
                this.index -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
            this.index = i;
            char c = this.current;
            return c < 1792 ? directionalityTable[c] : Character.getDirectionality(c);
        }
    }

    public BidiFormatter(boolean isRtl) {
        BidiConstants.Mode defaultMode = BidiConstants.DEFAULT;
        this.isRtl = isRtl;
    }

    // Directionality values: 0 left-to-right, 1 and 2 right-to-left, 9 boundary neutral,
    // 14 and 15 left-to-right embedding/override, 16 and 17 right-to-left embedding/override,
    // 18 pop directional format.
    public static int firstStrongDirection(String str) {
        // Example: for "123abc" the digits hit the default branch at level 0, and 'a' returns -1
        // at once; for RLE, 'a', PDF the loop stops at 'a' inside level 1 and returns
        // levelDirection 1.
        TextCursor textCursor = new TextCursor(str);
        textCursor.index = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (textCursor.index < textCursor.length && firstNonEmptyLevel == 0) {
            textCursor.current = textCursor.text.charAt(textCursor.index);
            byte directionality;
            // A high surrogate starts a pair, so the full code point is classified and index
            // advances past both chars.
            if (Character.isHighSurrogate(textCursor.current)) {
                int codePoint = Character.codePointAt(textCursor.text, textCursor.index);
                textCursor.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                textCursor.index++;
                char c = textCursor.current;
                directionality = c < 1792 ? TextCursor.directionalityTable[c] : Character.getDirectionality(c);
            }
            if (directionality == 0) {
                if (embeddingLevel == 0) {
                    return -1;
                }
            } else if (directionality == 1 || directionality == 2) {
                if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (directionality == 9) {
                continue;
            } else {
                switch (directionality) {
                    case 14:
                    case 15:
                        embeddingLevel++;
                        levelDirection = -1;
                        continue;
                    case 16:
                    case 17:
                        embeddingLevel++;
                        levelDirection = 1;
                        continue;
                    case 18:
                        embeddingLevel--;
                        levelDirection = 0;
                        continue;
                    default:
                        break;
                }
            }
            // Any other character ends the loop only inside an embedding; at level 0
            // firstNonEmptyLevel stays 0 and scanning goes on.
            firstNonEmptyLevel = embeddingLevel;
        }
        // Zero means the text ran out before any strong char at level 0 or any non-neutral char
        // inside an embedding, so the direction is unknown.
        if (firstNonEmptyLevel != 0) {
            if (levelDirection != 0) {
                return levelDirection;
            }
            // Walks back from the stopping point: each pop raises the level, and each initiator
            // either matches firstNonEmptyLevel and decides the result or lowers the level. For
            // RLE, LRE, PDF, 'x' it raises to 2 at PDF, drops to 1 at LRE and returns 1 at RLE.
            while (textCursor.index > 0) {
                switch (textCursor.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    /**
     * Mirrors firstStrongDirection from the end, where a pop opens an embedding and so raises the
     * level. For "abc", RLE, "def", PDF it reaches level 1 at PDF, records level 1 at 'f' and
     * returns 1 at RLE.
     */
    public static int lastStrongDirection(String str) {
        TextCursor textCursor = new TextCursor(str);
        textCursor.index = textCursor.length;
        int embeddingLevel = 0;
        outer:
        while (true) {
            int lastNonEmptyLevel = embeddingLevel;
            while (textCursor.index > 0) {
                byte previousDirectionality = textCursor.previousDirectionality();
                if (previousDirectionality == 0) {
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        continue outer;
                    }
                } else if (previousDirectionality == 1 || previousDirectionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        continue outer;
                    }
                } else if (previousDirectionality != 9) {
                    switch (previousDirectionality) {
                        case 14:
                        case 15:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            break;
                        case 16:
                        case 17:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            break;
                        case 18:
                            embeddingLevel++;
                            continue;
                        default:
                            if (lastNonEmptyLevel == 0) {
                                continue outer;
                            }
                            continue;
                    }
                    embeddingLevel--;
                }
            }
            return 0;
        }
    }
}
