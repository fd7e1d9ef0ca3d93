/*
 * Renders SQL fragments into a StringUtils buffer. SqlOperation writes its operand's query and
 * suffix, and, only when negated is set, a literal of rawValue that may first pass through a
 * ValueConverter. The nested SqlFunctionCall writes its operand, its suffix and a parenthesised,
 * comma-separated list of argument literals. In both classes, getQuery renders into a fresh buffer
 * and returns the text.
 */
package unnamed;

import java.util.ArrayList;

public final class SqlOperation<T> extends SqlExpression implements QueryPart {
    public ValueConverter converter;
    public boolean useConverter;

    public static final class SqlFunctionCall<T> extends SqlExpression implements QueryPart {
        /**
         * Must be non-null before appendTo, because the for-each loop throws on null; each element
         * is rendered with toSqlLiteral(arg, false, true) in list order.
         */
        public ArrayList arguments;

        public SqlFunctionCall(ColumnAlias alias) {
            super(alias);
        }

        @Override
        public final void appendTo(StringUtils stringUtils) {
            String operandQuery = this.operand.getQuery();
            // With operand query "x", suffix "f" and arguments [1, 2], the output is "xf(", then
            // the literal for 1, ",", the literal for 2, and ")".
            StringBuilder builder = stringUtils.query.append((Object) operandQuery).append((Object) this.suffix).append((Object) "(");
            ArrayList arguments = this.arguments;
            // Comma-separated list of the argument literals.
            StringBuilder joined = new StringBuilder();
            // The first flag puts commas only between items, so an empty list yields "()" after
            // the suffix.
            boolean first = true;
            for (Object argument : arguments) {
                if (first) {
                    first = false;
                } else {
                    joined.append((CharSequence) ",");
                }
                joined.append(SqlExpression.toSqlLiteral(argument, false, true));
            }
            builder.append((Object) joined.toString());
            stringUtils.append(")");
        }

        @Override
        public final String getQuery() {
            StringUtils stringUtils = new StringUtils();
            appendTo(stringUtils);
            return stringUtils.query.toString();
        }
    }

    public SqlOperation(ColumnAlias alias) {
        super(alias);
    }

    @Override
    public final void appendTo(StringUtils stringUtils) {
        String operandQuery = this.operand.getQuery();
        stringUtils.query.append((Object) operandQuery);
        stringUtils.append(this.suffix);
        // When negated is false, the output is just the operand query followed by the suffix, with
        // no value.
        if (this.negated) {
            Object obj = this.rawValue;
            String str;
            ValueConverter converter = this.converter;
            if (converter != null) {
                try {
                    // The converter is applied only when it is set and useConverter is true. A set
                    // converter with useConverter false leaves the value raw, but still selects
                    // the false third flag below.
                    if (this.useConverter) {
                        obj = converter.getDBValue(obj);
                    }
                } catch (ClassCastException e) {
                    StringBuilder sb = new StringBuilder("Value passed to operation is not valid type for TypeConverter in the column. Preserving value ");
                    sb.append(obj);
                    sb.append(" to be used as is.");
                    com.raizlabs.android.dbflow.config.FlowLog.log(com.raizlabs.android.dbflow.config.FlowLog.Level.I, sb.toString(), null);
                }
                // The third toSqlLiteral flag is false whenever a converter exists and true
                // otherwise, whether or not conversion ran.
                str = SqlExpression.toSqlLiteral(obj, true, false);
            } else {
                str = SqlExpression.toSqlLiteral(obj, true, true);
            }
            stringUtils.append(str);
        }
    }

    @Override
    public final String getQuery() {
        StringUtils stringUtils = new StringUtils();
        appendTo(stringUtils);
        return stringUtils.query.toString();
    }

    @Override
    public final Condition withName(String str) {
        // Mutates this instance and returns it, so calls can chain without creating a copy.
        this.name = str;
        return this;
    }
}
