/*
 * Makes the LZMA library's decompressing stream available under this package, passing the source
 * stream straight to LZMA.LzmaInputStream.
 */
package com.cisco.nm.util.lzma;

import java.io.IOException;
import java.io.InputStream;

public class LzmaInputStream extends LZMA.LzmaInputStream
{
    public LzmaInputStream(InputStream in) throws IOException { super(in); }
}
