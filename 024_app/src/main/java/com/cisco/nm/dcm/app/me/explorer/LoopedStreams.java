package com.cisco.nm.dcm.app.me.explorer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * A loop of two streams that any threads may use: what is written to the output stream is read
 * from the input stream, whose reads wait until something was written (the console pane reads
 * what the program prints).
 */
public class LoopedStreams {

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private int readPos = 0;

    private final OutputStream out = new OutputStream() {
        public void write(int b) {
            write(new byte[] {(byte) b}, 0, 1);
        }

        public void write(byte[] b, int off, int len) {
            synchronized (buffer) {
                buffer.write(b, off, len);
                buffer.notifyAll();
            }
        }
    };

    private final InputStream in = new InputStream() {
        public int read() throws IOException {
            byte[] b = new byte[1];
            return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            synchronized (buffer) {
                try {
                    while (readPos >= buffer.size())
                        buffer.wait();
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
                byte[] data = buffer.toByteArray();
                int n = Math.min(len, data.length - readPos);
                System.arraycopy(data, readPos, b, off, n);
                readPos += n;
                if (readPos == data.length) {
                    buffer.reset();
                    readPos = 0;
                }
                return n;
            }
        }

        public int available() {
            synchronized (buffer) {
                return buffer.size() - readPos;
            }
        }
    };

    public OutputStream getOutputStream() {
        return out;
    }

    public InputStream getInputStream() {
        return in;
    }
}
