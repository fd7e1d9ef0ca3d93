/*
 * Base for SQL conditions built on an operand, with an optional name, a negation flag, a raw value
 * and a suffix. toSqlLiteral turns arbitrary Java values into SQL literal text for the conditions
 * to embed.
 */
package unnamed;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class SqlExpression implements Condition {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public final SqlOperand operand;

    public String name;

    public boolean negated;

    public Object rawValue;
    public String suffix = "";

    public SqlExpression(SqlOperand operand) {

        this.operand = operand;
    }

    /**
     * null short-circuits to NULL before any conversion. When convert is true, the type converter
     * registered for the value's class is applied first, so the converted database value decides
     * which branch below is taken.
     */
    public static String toSqlLiteral(Object obj, boolean wrap, boolean convert) {
        if (obj == null) {
            return "NULL";
        }
        if (convert) {
            Class<?> clazz = obj.getClass();

            ValueConverter typeConverter = FlowManager.getTypeConverterForClass(clazz);
            if (typeConverter != null) {
                obj = typeConverter.getDBValue(obj);
            }
        }

        if (obj instanceof Number) {
            return String.valueOf(obj);
        } else if (obj instanceof Enum<?>) {
            return DatabaseUtils.sqlEscapeString(((Enum<?>) obj).name());
        } else if (wrap && obj instanceof SelectQuery) {
            return String.format("(%1s)", ((SelectQuery) obj).getQuery().trim());
        } else if (obj instanceof SqlOperand) {
            return ((SqlOperand) obj).toSql();
        } else if (obj instanceof Condition) {
            StringUtils stringUtils = new StringUtils<>();
            ((Condition) obj).appendTo(stringUtils);
            return stringUtils.query.toString();
        } else if (obj instanceof Identifiable) {
            return ((Identifiable) obj).getQuery();
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;

            StringBuilder sb = new StringBuilder("X");
            char[] hexChars = new char[bytes.length * 2];

            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF makes negative bytes index the table correctly: (byte) 0xA0 is
                // -96, masks to 160 and gives 'A' and '0', so the bytes {0x1F, (byte) 0xA0} become
                // X'1FA0' once sqlEscapeString adds the quotes.
                int b = bytes[i] & 0xFF;
                hexChars[i * 2] = HEX_DIGITS[b >>> 4];
                hexChars[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
            }

            return sb.append(DatabaseUtils.sqlEscapeString(new String(hexChars))).toString();
        }

        String objString = String.valueOf(obj);
        // return raw string wrapped in quotes if the string is not "?"
        return (objString.equals("?")) ? objString : DatabaseUtils.sqlEscapeString(objString);
    }

    @Override
    public Condition setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean hasName() {
        // A name counts only when it is non-null and non-empty.
        return name != null && name.length() > 0;
    }

    @Override
    public final String getSqlText() {
        return operand.toSql();
    }

    @Override
    public final Object value() {
        return rawValue;
    }
}
