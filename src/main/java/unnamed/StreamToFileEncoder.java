/*
 * One class with three roles, all sharing the single value field, whose type depends on the
 * constructor used. As a file encoder it copies an InputStream into a file through a 64 KiB buffer
 * borrowed from a BufferPool. As a dispose callback it signals the target of a ReceiveKernel's
 * session, and releaseResource completes the job of a JobHolder. Each method casts value to the
 * type it expects, so it works only on an instance built by the matching constructor.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamToFileEncoder implements FileEncoder, ValueSink, DisposeCallback {
    public final Object value;

    public final void releaseResource() {
        ((Completer) ((JobHolder) this.value).job).complete(null);
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        InputStream is = (InputStream) data;
        BufferPool arrayPool = (BufferPool) this.value;
        // A 65536-byte buffer is borrowed from the pool and handed back in the finally block,
        // whether the copy succeeds or fails.
        byte[] buffer = (byte[]) arrayPool.obtain(byte[].class, 65536);
        OutputStream os = null;
        try {
            try {
                os = new FileOutputStream(file);
                while (true) {
                    int read = is.read(buffer);
                    // At end of stream the file is closed here so a close failure surfaces as an
                    // IOException and returns false. The second close in finally then has no
                    // effect.
                    if (read == -1) {
                        os.close();
                        return true;
                    }
                    // Only the count actually read is written, since one read can fill just part
                    // of the buffer.
                    os.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                return false;
            }
        } finally {
            // The stream is closed and the buffer goes back to the pool on every path.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
    }

    @Override
    public void dispose(Object obj) {
        Void result = (Void) obj;
        ((KernelSession) ((ReceiveKernel) this.value).session).target.signal();
    }


    public StreamToFileEncoder(Object animationState) {
        this.value = animationState;

    }

    public StreamToFileEncoder(JobHolder holder, ReceiveKernel receiveKernel) {
        this.value = receiveKernel;
    }

    public StreamToFileEncoder(byte b) {
        // A value of 2 creates and activates a ManagedValuesStore. Any other value stores a new
        // JobHolder, which is what releaseResource later completes.
        switch (b) {
            default:
                this.value = new JobHolder((byte) 3);
                return;
            case 2:
                ManagedValuesStore store = new ManagedValuesStore();
                this.value = store;
                // A closed store is kept but never activated. An open store that is already in
                // composition is reported, yet it is still activated and marked.
                if (!store.closed) {
                    if (store.inComposition) {
                        ErrorReporter.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.activate();
                    store.inComposition = true;
                    return;
                }
                return;
        }
    }
}
