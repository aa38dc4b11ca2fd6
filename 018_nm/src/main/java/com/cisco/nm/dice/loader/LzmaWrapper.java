/*
 * Wraps a raw stream in an LZMA-decompressing InputStream through one package-private factory.
 */
package com.cisco.nm.dice.loader;

import LZMA.LzmaInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * a stub to abstract over LzmaInputStream.
 */
public class LzmaWrapper {

    static InputStream getLzmaInputStream(InputStream raw_) throws IOException {
        return new LzmaInputStream(raw_);
    }

}
