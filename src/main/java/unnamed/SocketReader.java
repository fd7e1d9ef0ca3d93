/*
 * Holds a non-blocking SocketChannel that is registered for reads with a Selector it opens itself,
 * and keeps a deadline that starts at construction. readFully fills a buffer of the requested
 * size, calling awaitSelection whenever the key is not readable. close shuts both the selector and
 * the channel.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.time.Duration;
import java.time.temporal.ChronoUnit;

/**
 * Reads data from the socket with an overall timeout
 */
public final class SocketReader implements AutoCloseable{
  public final SelectionKey key;
  public final Duration timeout;
  public final long startNanos;

  public SocketReader(Duration timeout) throws IOException {
    this.timeout = timeout;
    this.startNanos = System.nanoTime();

    SocketChannel socketChannel = SocketChannel.open();
    Selector selector = null;
    try {
      selector = Selector.open();
      socketChannel.configureBlocking(false);
      key = socketChannel.register(selector, SelectionKey.OP_READ);
    }
    catch (Throwable e) {
      if(selector != null)
        selector.close();
      socketChannel.close();
      throw e;
    }
  }

  public void awaitSelection(SelectionKey key) throws IOException {
    //the total timeout is based on the passed timeout and the time elapsed since construction
    long nanosUsed = System.nanoTime() - startNanos;
    // For example, a 5 s timeout with 4.2 s elapsed leaves 800 ms for select.
    long millisLeft = timeout.minus(nanosUsed, ChronoUnit.NANOS).toMillis();
    //select(0) would block without limit, so no time left polls once with selectNow() and a negative rest times out at once
    if(millisLeft > 0) {
      int selectNumKeys = key.selector().select(millisLeft);
      // A return of 0 means the wait ended with nothing ready, which counts as a timeout.
      if(selectNumKeys == 0) {
        throw new SocketTimeoutException();
      }
    }
    else {
      if(millisLeft == 0) {
        int selectNumKeys = key.selector().selectNow();
        if(selectNumKeys == 0) {
          throw new SocketTimeoutException();
        }
      }
      else {
        throw new SocketTimeoutException();
      }
    }
  }

  public byte[] readFully(int dataSize) throws IOException {
    SelectionKey key = this.key;
    SocketChannel channel = (SocketChannel) key.channel();
    byte[] result = new byte[dataSize];
    ByteBuffer buffer = ByteBuffer.wrap(result);

    key.interestOps(SelectionKey.OP_READ);
    try {
      int read = 0;
      while (read < dataSize) {
        // Nothing here resets the key's ready set, so after one readable selection the reads
        // repeat without waiting, and the elapsed-time check below bounds that loop. A dataSize of
        // 0 returns an empty array at once.
        if(key.isReadable()) {
          long nowRead = channel.read(buffer);
          // A negative count means the stream ended before dataSize bytes arrived.
          if(nowRead < 0)
            throw new EOFException();
          read += (int) nowRead;
          if( read < dataSize
              && (System.nanoTime() - startNanos) >= timeout.toNanos()) {
            throw new SocketTimeoutException();
          }
          continue;
        }
        awaitSelection(key);
      }

      return result;
    } finally {
      // Interest ops are cleared only on a key that is still valid, because a cancelled key would
      // throw here.
      if(key.isValid())
        key.interestOps(0);
    }
  }

  @Override
  public void close() throws IOException {
    SelectionKey key = this.key;
    //close is idempotent
    key.selector().close();
    key.channel().close();
  }
}
