/*
 * Drains SelectorLoop's pending registrations onto the Selector passed to accept. A channel that
 * is not yet connected is registered for connect readiness with its Registration attached, while a
 * connected channel has its existing key switched to write readiness.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Selector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public final class ChannelRegistrationProcessor implements Consumer {
    public final SelectorLoop owner;

    public ChannelRegistrationProcessor(SelectorLoop owner) {
        this.owner = owner;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Selector selector = (Selector) obj;
        ConcurrentLinkedQueue<SelectorLoop.Registration> concurrentLinkedQueue = this.owner.pendingRegistrations;
        while (!concurrentLinkedQueue.isEmpty()) {
            SelectorLoop.Registration poll = concurrentLinkedQueue.poll();
            // poll can still return null if another consumer emptied the queue after the isEmpty
            // check.
            if (poll != null) {
                try {
                    if (!poll.channel.isConnected()) {
                        poll.channel.register(selector, 8, poll);
                    } else {
                        // 8 and 4 are SelectionKey.OP_CONNECT and OP_WRITE; interestOps(4)
                        // replaces the earlier interest set rather than adding to it.
                        poll.channel.keyFor(selector).interestOps(4);
                    }
                } catch (IOException e) {
                    // A failing channel is handed to its own Registration, and the loop goes on
                    // with the remaining entries.
                    poll.fail(e);
                }
            }
        }
    }
}
