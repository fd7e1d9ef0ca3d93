/*
 * Shared style constants: the secondary format is the same object as the primary default text
 * format, and three layout styles cover leading, trailing and centre.
 */
package unnamed;

public final class DefaultStyles {
   public static final FormatStyle primaryFormat = TextDefaults.DEFAULT_FORMAT;
   public static final FormatStyle secondaryFormat;
   public static final LayoutStyle leadingStyle;
   public static final LayoutStyle trailingStyle;
   public static final LayoutStyle centerStyle;

   static {
      secondaryFormat = primaryFormat;
      leadingStyle = LayoutStyle.LEADING;
      trailingStyle = LayoutStyle.TRAILING;
      centerStyle = LayoutStyle.CENTER;
   }
}
