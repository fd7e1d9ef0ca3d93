/*
 * Read-only view of a source, a value type, a result path and an attribute map.
 */
package unnamed;

import java.util.Map;

public interface ConnectionDataSource {
    SourceInfo getSource();

    ValueType getType();

    NodePath getResult();

    Map<AttributeName, AttributeValue<?>> getAttributes();
}
