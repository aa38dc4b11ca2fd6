/*
 * Base for archive files: it defines the compression IDs and their display names and reads and
 * writes the file header. The header is a 16-byte fingerprint followed by one byte that is either
 * the version plus 100 or, in the oldest format, the compression ID itself. Version 2 headers
 * carry one more byte with the compression, which rdHdr reads but wrHdr does not write.
 */
package com.cisco.nm.util.sgz;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SgzFile
{ 
    /**
     * On by default, so the chunk code prints a line for every chunk it reads.
     */
    public static boolean _Debug = true;
    
    public static final byte VERSION_BASE = 100;
    public static final byte VERSION = 3; // header bytes below 100 are compression IDs
    
    protected SgzFile()
    {
    }
    public byte[]   getFingerPrint()    { return _fingerPrint; }

    public static final byte NO_COMPRESSION     = 0;
    public static final byte GZIP_COMPRESSION   = 1;
    public static final byte BZIP2_COMPRESSION  = 2;
    public static final byte LZMA_COMPRESSION   = 3;

    private static final String[] COMPRESSION_NAMES = new String[] {
        "Stored", "GZip", "BZip2", "LZMA" };

    public static String getCompressionShortName(byte compression)
    {
        // IDs outside the table show as "#" plus the value, e.g. 7 gives "#7".
        return 0 <= compression && compression < COMPRESSION_NAMES.length
            ? COMPRESSION_NAMES[compression]
            : "#" + compression;
    }

    public static String getCompressionName(byte compression)
    {
        // E.g. 2 gives "BZip2(2)" and 9 gives "?compression(9)".
        return (0 <= compression && compression < COMPRESSION_NAMES.length
                ? COMPRESSION_NAMES[compression] : "?compression")
            + "(" + compression + ")";
    }

    /**
     * Only "Stored" and "BZip2" map to their own IDs; every other name, including "LZMA", gives
     * GZIP_COMPRESSION.
     */
    public static byte getCompressionFromName(String compressionName)
    {
        if (compressionName.equals(COMPRESSION_NAMES[NO_COMPRESSION]))
            return NO_COMPRESSION;
        if (compressionName.equals(COMPRESSION_NAMES[BZIP2_COMPRESSION]))
            return BZIP2_COMPRESSION;
        return GZIP_COMPRESSION;
    }

    public byte getCompression()
    {
        return _compression;
    }

    public byte getVersion()
    {
        return _version;
    }

    protected void rdHdr(InputStream inp)
    throws IOException
    {
        // Sized 18 so a version 2 header can read its compression byte into the last slot.
        byte[] buf = new byte[16+1+1]; // fingerprint + version/compression + compression (version 2)
        if (inp.read(buf, 0, 17) != 17)
            throw new IOException("unable to read header");
        // A byte of 100 or more is a version: 102 gives version 2 and one more compression byte is
        // read; for 103 no compression byte is read and _compression keeps its current value.
        if (buf[16] >= VERSION_BASE)
        {
            _version = (byte)(buf[16] - VERSION_BASE);
            if (_version == 2)
            {
                if (inp.read(buf, 17, 1) != 1)
                    throw new IOException("unable to read compression");
                _compression = buf[17];
            }
        }
        else
        {
            // Below 100 the byte is the compression ID itself, the version 1 layout.
            _compression = buf[16];
            _version = 1; // this was the original non-optimal format
        }
        _fingerPrint = new byte[16];
        System.arraycopy(buf, 0, _fingerPrint, 0, 16);
    }
    protected void wrHdr(OutputStream out)
    throws IOException
    {
        byte[] buf = new byte[16+1];
        if (_fingerPrint != null)
        {
            if (_fingerPrint.length != 16)
                throw new IOException("unexpected fingerprint length "
                    + _fingerPrint.length);
            System.arraycopy(_fingerPrint, 0, buf, 0, 16);
        }
        // E.g. the default version 3 is written as 103.
        buf[16] = (byte)(VERSION_BASE + _version);
        out.write(buf, 0, buf.length);
    }
    
    protected int   _chunkSize;
    protected byte  _compression;
    protected byte  _version = VERSION;
    protected byte[] _fingerPrint;
}
