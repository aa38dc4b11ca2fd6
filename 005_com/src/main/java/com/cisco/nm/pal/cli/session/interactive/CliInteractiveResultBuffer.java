package com.cisco.nm.pal.cli.session.interactive;

/**
 * Accumulates command output chunks.  Holds a String for the first chunk and switches to a StringBuilder once more
 * chunks are appended, avoiding repeated string copies.
 */
public class CliInteractiveResultBuffer {
    /**
     * Null until the first append, a String after one chunk, a StringBuilder after two or more.
     */
    private Object result; // can be String or StringBuilder

    /**
     * Append new string data to buffer.  Avoids lots of string copies once multiple chunks accumulated.
     */
    public void append(String chunk) {
        if (result == null) {
            result = chunk;
        } else if (result instanceof StringBuilder) {
            ((StringBuilder)result).append(chunk);
        } else {
            // The first chunk is copied once when the second one arrives; later appends add to the
            // builder.
            result = new StringBuilder(result.toString());
            ((StringBuilder)result).append(chunk);
        }
    }
    /**
     * If buffer not initialized, return empty string, otherwise, return full string result.
     */
    public String toString() {
        if (result == null) return "";
        return result.toString();
    }
}
