package unnamed;

import java.util.Iterator;

/**
 * Iterable over one of two sources chosen by the kind byte. Kind 0 treats the source as an Action2
 * whose create yields an Iterator, which is then wrapped. Any other kind delegates to a
 * SequenceSource.
 */
public final class ProxyIterable implements Iterable, Peekable {
  public final byte kind;
  public final Object source;

  public ProxyIterable(Object source, byte kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Iterator iterator() {
    byte kind = this.kind;
    Object base = this.source;
    switch (kind) {
      case 0:
        // create runs again on each iterator call, so each iteration gets a fresh iterator from
        // the supplier.
        Iterator<Object> iterator = (Iterator<Object>) ((Action2) base).create();
        return new IteratorWrapper<>(iterator);
      default:
        return ((SequenceSource) base).iterator();
    }
  }
}
