/*
 * Declares alignment as a function from an item size, the available space and a layout direction
 * to a long result. It also has int-based variants and a set of ready-made bias alignments. Each
 * constant in Alignments is a BiasAlignment or a single-axis bias built only from the values -1, 0
 * and 1.
 */
package unnamed;

public interface Alignment2 {
   long align(long size, long space, LayoutDirection layoutDirection);

   public static final class Alignments {
      public static final BiasAlignment TopStart;
      public static final BiasAlignment TopCenter;
      public static final BiasAlignment TopEnd;
      public static final BiasAlignment CenterStart;
      public static final BiasAlignment Center;
      public static final BiasAlignment CenterEnd;
      public static final BiasAlignment BottomStart;
      public static final BiasAlignment BottomCenter;
      public static final BiasAlignment BottomEnd;
      public static final BiasAlignment.HorizontalBias Start;
      public static final BiasAlignment.HorizontalBias CenterHorizontal;
      public static final BiasAlignment.HorizontalBias End;
      public static final BiasAlignment.VerticalBias Top;
      public static final BiasAlignment.VerticalBias CenterVertical;

      static {
         // Across these nine, the first argument runs -1, 0, 1 within each group of three, while
         // the second stays fixed per group and steps from -1 to 1.
         TopStart = new BiasAlignment(-1.0F, -1.0F);
         TopCenter = new BiasAlignment(0.0F, -1.0F);
         TopEnd = new BiasAlignment(1.0F, -1.0F);
         CenterStart = new BiasAlignment(-1.0F, 0.0F);
         Center = new BiasAlignment(0.0F, 0.0F);
         CenterEnd = new BiasAlignment(1.0F, 0.0F);
         BottomStart = new BiasAlignment(-1.0F, 1.0F);
         BottomCenter = new BiasAlignment(0.0F, 1.0F);
         BottomEnd = new BiasAlignment(1.0F, 1.0F);
         Start = new BiasAlignment.HorizontalBias(-1.0F);
         CenterHorizontal = new BiasAlignment.HorizontalBias(0.0F);
         End = new BiasAlignment.HorizontalBias(1.0F);
         Top = new BiasAlignment.VerticalBias(-1.0F);
         CenterVertical = new BiasAlignment.VerticalBias(0.0F);
         new BiasAlignment.VerticalBias(1.0F);
      }
   }

   public interface HorizontalAlignment {
      /**
       * Same contract as align above, but with int sizes and an int result, and still taking a
       * layout direction.
       */
      int align(int size, int space, LayoutDirection layoutDirection);
   }

   public interface IntAlignment {
      /**
       * Takes no layout direction, so only size and space can decide the result.
       */
      int align(int size, int space);
   }
}
