/*
 * Wraps a type table's type list. When the table sets a first-nullable index, each entry at or
 * after that index is rebuilt with nullable set. Without that index, the table's list is kept as
 * it is. getItem reads from the result by position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ValidatedList {
  public final List<TypeProto> items;

  public ValidatedList(TypeTableProto expression) {
    List items = expression.getTypeList();
    if (expression.hasFirstNullable()) {
      int len = expression.getFirstNullable();
      Iterable iterable = expression.getTypeList();
      List res = new ArrayList(CollectionHelper.sizeOrDefault(iterable));
      int i = 0;
      for (Object item : iterable) {
        // Guards the int counter against overflow on lists longer than Integer.MAX_VALUE.
        if (i < 0) {
          IndexChecks.throwIndexOverflow();
          throw null;
        }

        TypeProto expr2 = (TypeProto) item;
        // Entries from the first nullable index on are rebuilt as nullable.
        if (i >= len) {
          expr2.getClass();
          TypeProto.Builder builder = TypeProto.newBuilder(expr2);
          builder.bitField |= 2;
          builder.nullable = true;
          expr2 = builder.buildPartial();
          // buildPartial skips the required-field check, so it is done here and throws if the
          // rebuilt message is incomplete.
          if (!expr2.isInitialized()) {
            throw new UninitializedMessageException();
          }
        }
        res.add(expr2);
        i++;
      }
      items = res;
    }
    items.getClass();

    this.items = items;
  }

  public final TypeProto getItem(int index) {
    return (TypeProto) this.items.get(index);
  }
}
