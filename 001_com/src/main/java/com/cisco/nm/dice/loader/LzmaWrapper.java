/*
 * Wraps a raw input stream in a decoding stream from the LZMA library.
 */
package com.cisco.nm.dice.loader;

import LZMA.LzmaInputStream;

import java.io.IOException;
import java.io.InputStream;

public class LzmaWrapper {
    static InputStream getLzmaInputStream(InputStream in) throws IOException {
        return new LzmaInputStream(in);
    }
}
