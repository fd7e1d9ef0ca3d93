/*
 * Walks a trie depth first with one NodeCursor per level, yielding a cursor's entries before
 * descending into its child nodes. currentIndex is the level whose cursor holds the next item. The
 * constructor positions the walk at once, so hasNext is already false for an empty trie, and next
 * advances again after each item.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator<K, V, T> implements Iterator<T>, Peekable {
   public final NodeCursor<K, V, T>[] nodes;
   public boolean hasNextFlag;
   public int currentIndex;

   public TrieIterator(TrieNode<K, V> root, NodeCursor<K, V, T>[] nodes) {
      this.nodes = nodes;
      this.hasNextFlag = true;
      // Entries fill the first bitCount(bitmap) * 2 buffer slots; later slots hold child nodes.
      nodes[0].reset(root.buffer, Integer.bitCount(root.bitmap) * 2, 0);
      this.currentIndex = 0;
      this.moveToNext();
   }

   public final void moveToNext() {
      int start = this.currentIndex;
      NodeCursor[] nodes = this.nodes;
      NodeCursor cursor = nodes[start];
      if (cursor.index < cursor.size) {
         return;
      }

      int level = start;

      do {
         if (level <= -1) {
            this.hasNextFlag = false;
            return;
         }

         int found = this.findNextIndex(level);
         int next = found;
         // Nothing was found below; the level's index steps past that child and one more descent
         // is tried.
         if (found == -1) {
            cursor = nodes[level];
            int index = cursor.index;
            Object[] items = cursor.items;
            next = found;
            if (index < items.length) {
               ++cursor.index;
               next = this.findNextIndex(level);
            }
         }

         if (next != -1) {
            this.currentIndex = next;
            return;
         }

         // The level is exhausted: the parent steps past it, this cursor is emptied and the search
         // climbs; passing level 0 ends the walk.
         if (level > 0) {
            cursor = nodes[level - 1];
            ++cursor.index;
         }

         nodes[level].reset(TrieNode.EMPTY.buffer, 0, 0);
         --level;
      } while(true);
   }

   public final int findNextIndex(int level) {
      NodeCursor[] nodes = this.nodes;
      NodeCursor cursor = nodes[level];
      int index = cursor.index;
      // Returns the deepest level holding an entry, or -1 when this cursor has neither entries nor
      // children left.
      if (index < cursor.size) {
         return level;
      } else {
         Object[] items = cursor.items;
         if (index < items.length) {
            Object item = items[index];
            item.getClass();
            TrieNode node = (TrieNode)item;
            // At level 6 every slot of the child's buffer counts as an entry. This writes
            // nodes[7], so such depths need eight cursors.
            if (level == 6) {
               // at this depth the whole buffer is handed to the next cursor
               NodeCursor next = nodes[level + 1];
               Object[] buffer = node.buffer;
               next.reset(buffer, buffer.length, 0);
            } else {
               nodes[level + 1].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
            }

            return this.findNextIndex(level + 1);
         } else {
            return -1;
         }
      }
   }

   @Override
   public final boolean hasNext() {
      return this.hasNextFlag;
   }

   @Override
   public T next() {
      if (this.hasNextFlag) {
         Object value = this.nodes[this.currentIndex].next();
         this.moveToNext();
         return (T)value;
      } else {
         PermissionResultHandler.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
