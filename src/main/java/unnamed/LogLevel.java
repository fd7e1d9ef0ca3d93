package unnamed;

/**
 * The levels of FileLog; the letter starts each line of the log file.
 */
public enum LogLevel {
    VERBOSE('V'),
    DEBUG('D'),
    INFO('I'),
    WARN('W'),
    ERROR('E'),
    WTF('A');

    public final char letter;

    LogLevel(char letter) {
        this.letter = letter;
    }
}
