package LZMA;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.LZMAInputStream;

/**
 * Stand-in for the LZMA SDK's decoding stream, which is not served: reads the .lzma format
 * (properties, 8-byte size, data) through org.tukaani:xz.
 */
public class LzmaInputStream extends FilterInputStream
{
    public LzmaInputStream(InputStream in) throws IOException
    {
	super(new LZMAInputStream(in));
    }
}
