/*
 * Builds eleven formatter presets in its static initializer. Each starts from a fresh
 * FormatterOptions that is configured and then locked before a PresetFormatterImpl is made from
 * it. Three are kept in fields: PLAIN, NON_SYNTHESIZED and QUALIFIED. Subclasses supply defer and
 * apply, and ListWriter, through its comma writer, renders lists wrapped in parentheses and
 * separated by commas.
 */
package unnamed;

public abstract class PresetFormatters {
    public static final PresetFormatterImpl PLAIN;
    public static final PresetFormatterImpl NON_SYNTHESIZED;
    public static final PresetFormatterImpl QUALIFIED;

    static {
        FormatterOptions options = new FormatterOptions();
        DefaultNameStyle defaultStyle = DefaultNameStyle.INSTANCE;
        options.setNameStyle(defaultStyle);
        UnitValue unit0 = UnitValue.instance;
        // In every block, locked is set last, after all setters have run.
        options.locked = true;
        new PresetFormatterImpl(options);
        FormatterOptions options1 = new FormatterOptions();
        options1.hideModifiers();
        UnitValue unit1 = UnitValue.instance;
        options1.locked = true;
        new PresetFormatterImpl(options1);
        FormatterOptions options2 = new FormatterOptions();
        options2.hideModifiers();
        options2.setNameStyle(defaultStyle);
        UnitValue unit2 = UnitValue.instance;
        options2.locked = true;
        new PresetFormatterImpl(options2);
        FormatterOptions options3 = new FormatterOptions();
        options3.hideModifiers();
        options3.setNameStyle(defaultStyle);
        options3.hideAnnotations();
        UnitValue unit3 = UnitValue.instance;
        options3.locked = true;
        new PresetFormatterImpl(options3);
        FormatterOptions options4 = new FormatterOptions();
        options4.setNameStyle(defaultStyle);
        // simpleMode and nonSynthesized are reused by the later presets.
        NameMode.Simple simpleMode = NameMode.Simple.INSTANCE;
        options4.setNameMode(simpleMode);
        SynthesizedMode nonSynthesized = SynthesizedMode.ONLY_NON_SYNTHESIZED;
        options4.setSynthesizedMode(nonSynthesized);
        UnitValue unit4 = UnitValue.instance;
        options4.locked = true;
        new PresetFormatterImpl(options4);
        FormatterOptions options5 = new FormatterOptions();
        options5.hideModifiers();
        options5.setNameStyle(defaultStyle);
        options5.setNameMode(simpleMode);
        // The most reduced preset: modifiers, defaults, type arguments, parameter names,
        // annotations and return types are hidden, with SynthesizedMode.NONE.
        options5.hideDefaults();
        options5.setSynthesizedMode(SynthesizedMode.NONE);
        options5.hideTypeArguments();
        options5.hideParameterNames();
        options5.hideAnnotations();
        options5.hideReturnTypes();
        UnitValue unit5 = UnitValue.instance;
        options5.locked = true;
        new PresetFormatterImpl(options5);
        FormatterOptions options6 = new FormatterOptions();
        options6.setNameStyle(NameStyles.SHORT);
        UnitValue unit6 = UnitValue.instance;
        options6.locked = true;
        // PLAIN differs from the default options only in the SHORT name style.
        PLAIN = new PresetFormatterImpl(options6);
        FormatterOptions options7 = new FormatterOptions();
        options7.setNameStyle(NameStyles.FULL);
        UnitValue unit7 = UnitValue.instance;
        options7.locked = true;
        new PresetFormatterImpl(options7);
        FormatterOptions options8 = new FormatterOptions();
        options8.setNameMode(simpleMode);
        options8.setSynthesizedMode(nonSynthesized);
        UnitValue unit8 = UnitValue.instance;
        options8.locked = true;
        // NON_SYNTHESIZED has the same name and synthesized modes as options4 but keeps the
        // default name style instead of defaultStyle.
        NON_SYNTHESIZED = new PresetFormatterImpl(options8);
        FormatterOptions options9 = new FormatterOptions();
        options9.hideBodies();
        options9.setNameMode(NameMode.Qualified.INSTANCE);
        options9.setNameStyle(NameStyles.FULL);
        UnitValue unit9 = UnitValue.instance;
        options9.locked = true;
        // QUALIFIED combines hidden bodies, qualified names and the FULL name style.
        QUALIFIED = new PresetFormatterImpl(options9);
        FormatterOptions options10 = new FormatterOptions();
        options10.hideSupertypes();
        options10.setNameStyle(NameStyles.FULL);
        UnitValue unit10 = UnitValue.instance;
        options10.locked = true;
        new PresetFormatterImpl(options10);
    }

    public abstract String defer(final TypeNode p1);

    public abstract String apply(final QualifiedName p1, final boolean p2);

    public interface ListWriter {
        void enqueue(ListElement listElement, int n, int n2, StringBuilder sb);

        void invoke(StringBuilder sb);

        void apply(StringBuilder sb);

        void push(ListElement listElement, StringBuilder sb);

        /**
         * invoke writes an opening parenthesis, apply a closing one, and enqueue a comma after
         * each element; push writes nothing.
         */
        final class CommaListWriter implements ListWriter {
            public static final CommaListWriter INSTANCE = new CommaListWriter();

            /**
             * With three elements, n runs from 0 to 2 and n2 is 3, so separators follow 0 and 1
             * only.
             */
            @Override
            public final void enqueue(final ListElement listElement, final int n, final int n2, final StringBuilder sb) {
                // Separate every element but the last
                if (n != n2 - 1) {
                    sb.append(", ");
                }
            }

            @Override
            public final void invoke(final StringBuilder sb) {
                sb.append("(");
            }

            @Override
            public final void apply(final StringBuilder sb) {
                sb.append(")");
            }

            @Override
            public final void push(final ListElement listElement, final StringBuilder sb) {
            }
        }
    }
}
