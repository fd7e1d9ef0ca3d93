package unnamed;

/**
 * PADDING is Repeater.repeat(10, "H"); DOUBLE_PADDING is two copies joined by a newline.
 */
public final class TextConstants {

  public static final String PADDING = Repeater.repeat(10, "H");
  public static final String DOUBLE_PADDING = PADDING + "\n" + PADDING;
}
