package com.cisco.nm.pal.cli.transport;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The writing end of an in-memory pipe; see LaxPipedInputStream. A write waits while the pipe is
 * full.
 */
public class LaxPipedOutputStream extends OutputStream {

    private LaxPipedInputStream sink;

    public LaxPipedOutputStream() {
    }

    public LaxPipedOutputStream(LaxPipedInputStream sink) throws IOException {
        connect(sink);
    }

    public synchronized void connect(LaxPipedInputStream sink) throws IOException {
        if (this.sink != null)
            throw new IOException("Already connected");
        this.sink = sink;
    }

    private LaxPipedInputStream sink() throws IOException {
        if (sink == null)
            throw new IOException("Pipe not connected");
        return sink;
    }

    @Override
    public void write(int b) throws IOException {
        sink().receive(new byte[] { (byte) b }, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        sink().receive(data, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (sink != null)
            sink.writerClosed();
    }
}
