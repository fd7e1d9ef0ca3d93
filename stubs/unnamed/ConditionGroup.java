// Stand-in for DBFlow's OperatorGroup: conditions joined by AND/OR. Rendered for a query, each
// operator value becomes a bound "?" parameter.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ConditionGroup implements Condition, QueryPart {
    public final ArrayList<Condition> conditions = new ArrayList<>();
    private String separator;

    public ConditionGroup and(Condition condition) {
        return add("AND", condition);
    }

    public ConditionGroup or(Condition condition) {
        return add("OR", condition);
    }

    private ConditionGroup add(String separator, Condition condition) {
        if (condition != null) {
            condition.setName(separator);
            conditions.add(condition);
        }
        return this;
    }

    /** Renders the conditions; values go to args as "?" (or inline as literals when args is null). */
    public void render(StringUtils query, List<Object> args) {
        for (int i = 0; i < conditions.size(); i++) {
            Condition condition = conditions.get(i);
            if (i > 0) {
                query.append(" ").append(condition.hasName() ? condition.getName() : "AND").append(" ");
            }
            if (condition instanceof ConditionGroup) {
                query.append("(");
                ((ConditionGroup) condition).render(query, args);
                query.append(")");
            } else if (condition instanceof SqlOperation && args != null) {
                renderOperation((SqlOperation<?>) condition, query, args);
            } else {
                condition.appendTo(query);
            }
        }
    }

    private static void renderOperation(SqlOperation<?> operation, StringUtils query, List<Object> args) {
        query.append(operation.operand.getQuery()).append(operation.suffix);
        if (!operation.negated) {
            return;
        }
        Object value = operation.rawValue;
        if (value instanceof Collection) {
            // IN (?, ?, ...)
            query.append("(");
            int i = 0;
            for (Object item : (Collection<?>) value) {
                query.append(i++ > 0 ? "," : "").append("?");
                args.add(toArgument(toDatabaseValue(operation, item)));
            }
            query.append(")");
            return;
        }
        value = toDatabaseValue(operation, value);
        if (value == null) {
            query.append("NULL");
        } else if (value instanceof Identifiable) {
            // Another column or a sub-query
            query.append(((Identifiable) value).getQuery());
        } else {
            query.append("?");
            args.add(toArgument(value));
        }
    }

    private static Object toDatabaseValue(SqlOperation<?> operation, Object value) {
        if (operation.converter != null && operation.useConverter) {
            return operation.converter.getDBValue(value);
        }
        if (value != null) {
            ValueConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
            if (converter != null) {
                return converter.getDBValue(value);
            }
        }
        return value;
    }

    /** Booleans are stored as 1 and 0, enums by name. */
    private static Object toArgument(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendTo(StringUtils query) {
        render(query, null);
    }

    @Override
    public String getQuery() {
        StringUtils query = new StringUtils<>();
        appendTo(query);
        return query.toString();
    }

    @Override
    public Condition setName(String separator) {
        this.separator = separator;
        return this;
    }

    @Override
    public String getName() {
        return separator;
    }

    @Override
    public boolean hasName() {
        return separator != null && separator.length() > 0;
    }

    @Override
    public String getSqlText() {
        return "";
    }

    @Override
    public Object value() {
        return null;
    }
}
