package com.cisco.nm.pal.cli.transport;

import java.io.IOException;
import java.io.InputStream;

/**
 * The reading end of an in-memory pipe. Unlike java.io.PipedInputStream it does not tie either
 * end to a thread, so the reader and writer may change threads (pooled threads do) without the
 * pipe counting as broken. A read waits until data comes or the writer closes its end.
 */
public class LaxPipedInputStream extends InputStream {

    private static final int DEFAULT_BUFFER_SIZE = 1024;

    private final byte[] buffer;
    /** Position of the next byte to read, and the number of bytes held */
    private int readPos = 0;
    private int count = 0;
    private boolean writerClosed = false;
    private boolean readerClosed = false;

    public LaxPipedInputStream() {
        this(DEFAULT_BUFFER_SIZE);
    }

    public LaxPipedInputStream(int bufferSize) {
        buffer = new byte[bufferSize];
    }

    public LaxPipedInputStream(LaxPipedOutputStream source) throws IOException {
        this(DEFAULT_BUFFER_SIZE);
        source.connect(this);
    }

    /**
     * Puts bytes into the pipe, waiting while it is full.
     */
    synchronized void receive(byte[] data, int offset, int length) throws IOException {
        while (length > 0) {
            while (count == buffer.length && !readerClosed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new java.io.InterruptedIOException("Interrupted while writing to pipe");
                }
            }
            if (readerClosed)
                throw new IOException("Pipe closed");
            int writePos = (readPos + count) % buffer.length;
            int chunk = Math.min(length, Math.min(buffer.length - count, buffer.length - writePos));
            System.arraycopy(data, offset, buffer, writePos, chunk);
            count += chunk;
            offset += chunk;
            length -= chunk;
            notifyAll();
        }
    }

    synchronized void writerClosed() {
        writerClosed = true;
        notifyAll();
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    /**
     * @return at least one byte, or -1 once the writer has closed and the pipe is empty
     */
    @Override
    public synchronized int read(byte[] data, int offset, int length) throws IOException {
        if (length == 0)
            return 0;
        while (count == 0 && !writerClosed && !readerClosed) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new java.io.InterruptedIOException("Interrupted while reading from pipe");
            }
        }
        if (readerClosed)
            throw new IOException("Pipe closed");
        if (count == 0)
            return -1;
        int chunk = Math.min(length, Math.min(count, buffer.length - readPos));
        System.arraycopy(buffer, readPos, data, offset, chunk);
        readPos = (readPos + chunk) % buffer.length;
        count -= chunk;
        notifyAll();
        return chunk;
    }

    @Override
    public synchronized int available() throws IOException {
        return count;
    }

    @Override
    public synchronized void close() throws IOException {
        readerClosed = true;
        count = 0;
        notifyAll();
    }
}
