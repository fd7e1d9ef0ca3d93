/*
 * A three-slot holder whose Object fields change meaning with the constructor and method used. The
 * byte constructor fills the slots with node lists for kind 2, or with box info lists for any
 * other kind. The distribute and hasPending methods treat the slots as node lists. The create
 * method treats them as a supported-encoding set, a target and a sink, and invoke as a context, a
 * target and a token. Each method casts the slots, so calling one that does not match how the
 * holder was built throws ClassCastException.
 */
package unnamed;

import de.zalriza.efa.api.models.finder.BoxInfoList;

import java.util.Set;

public final class StreamFactoryHolder implements DeferredTask.Factory {
   public final Object first;
   public final Object second;
   public final Object third;

   public StreamFactoryHolder(Object first, StreamTarget target, Object third) {
      this.first = first;
      this.second = target;
      this.third = third;
   }

   public StreamFactoryHolder(byte kind) {
      switch (kind) {
         case 2:
            this.first = new NodeList();
            this.second = new NodeList();
            this.third = new NodeList();
            return;
         default:
            this.first = new BoxInfoList();
            this.second = new BoxInfoList();
            this.third = new BoxInfoList();
            return;
      }
   }

   public void distribute(androidx.compose.ui.node.e node, UpdateKind updateKind) {
      NodeList measureNodes = (NodeList) this.first;
      NodeList layoutNodes = (NodeList) this.second;
      NodeList lookaheadNodes = (NodeList) this.third;
      // Routes a node by update kind. Ordinal 0 goes to the measure and lookahead lists, and 1 to
      // the layout and lookahead lists. Ordinal 2 goes to lookahead when node.t is non-null, else
      // to measure; 3 goes to lookahead when node.t is non-null, else to layout. Other ordinals
      // reach unreachable.
      int ordinal = updateKind.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  if (node.t != null) {
                     lookaheadNodes.add(node);
                     return;
                  }

                  layoutNodes.add(node);
                  return;
               }

               FailureHelper.unreachable();
               return;
            }

            if (node.t != null) {
               lookaheadNodes.add(node);
               return;
            }

            measureNodes.add(node);
            return;
         }

         layoutNodes.add(node);
         lookaheadNodes.add(node);
         return;
      }

      measureNodes.add(node);
      lookaheadNodes.add(node);
   }

   public StreamEncoder create(Encoding encoding, Ad options) {
      Set supported = (Set) this.first;
      // An unsupported encoding is rejected with a message listing the supported ones.
      if (!supported.contains(encoding)) {
         throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supported));
      }

      return new StreamEncoder<>((StreamTarget) this.second, encoding, options, (EncoderSink) this.third);
   }

   public boolean hasPending() {
      boolean pending;
      // Reports pending work when at least one of the three lists still holds nodes.
      if (!((NodeSet) ((NodeList) this.first).nodes).isEmpty() || !((NodeSet) ((NodeList) this.third).nodes).isEmpty() || !((NodeSet) ((NodeList) this.second).nodes).isEmpty()) {
         pending = true;
      } else {
         pending = false;
      }

      return pending;
   }

   @Override
   public Object invoke() {
      StreamContext context = (StreamContext) this.first;
      StreamTarget target = (StreamTarget) this.second;
      StreamToken token = (StreamToken) this.third;
      // Schedules the token for the target, then registers the target with the argument 1, and
      // returns null.
      context.scheduler.schedule(target, token);
      context.registry.register(target, 1);
      return null;
   }
}
