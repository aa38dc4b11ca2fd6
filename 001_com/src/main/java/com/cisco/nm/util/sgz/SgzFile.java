package com.cisco.nm.util.sgz;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File layout is a 17- or 18-byte header followed by the chunks, ending with the end marker chunk.
 */
public class SgzFile
{

    public static boolean _Debug=false;

    // SgzFile version #s
    public static final byte VERSION_BASE=100;//'d'
    public static final byte VERSION=3;

    // optional 16-byte fingerprint of the chunk data,
    // stored at the start of the header
    protected byte[] _fingerPrint;

    protected byte _version=VERSION;
    protected int _chunkSize;
    protected byte _compression;
    
    ////////////////////////////////////////////////
    // compression constants
    ////////////////////////////////////////////////
    public final static byte NO_COMPRESSION=0;
    public final static byte GZIP_COMPRESSION=1;
    public final static byte BZIP2_COMPRESSION=2;
    public final static byte LZMA_COMPRESSION=3;
    
    ////////////////////////////////////////////////

    protected SgzFile() { }
    
    public byte[] getFingerPrint() { return _fingerPrint; }
    
    private final static String[] COMPRESSION_NAMES=new String[] {
	"Stored",
	"GZip",
	"BZip2",
        "LZMA"
    };

    public static
    String getCompressionShortName(byte compression)
    {
	// An unknown code gives "#" plus the number, for example "#7".
	return (NO_COMPRESSION<=compression && compression<COMPRESSION_NAMES.length ?
		COMPRESSION_NAMES[compression] : "#"+compression);
    }
    
    public static
    String getCompressionName(byte compression)
    {
	return (NO_COMPRESSION<=compression && compression<COMPRESSION_NAMES.length ?
		COMPRESSION_NAMES[compression] : "?compression")+"("+compression+")";
    }

    public static
    byte getCompressionFromName(String compressionName)
    {
	// Only "Stored", "BZip2" and "LZMA" are recognized; any other name maps to gzip.
	if (compressionName.equals(COMPRESSION_NAMES[NO_COMPRESSION]))
	    return NO_COMPRESSION;
	if (compressionName.equals(COMPRESSION_NAMES[BZIP2_COMPRESSION]))
	    return BZIP2_COMPRESSION;
	if (compressionName.equals(COMPRESSION_NAMES[LZMA_COMPRESSION]))
	    return LZMA_COMPRESSION;
	return GZIP_COMPRESSION;
    }

    public byte getCompression() { return _compression; }
    
    public byte getVersion() { return _version; }

    protected
    void rdHdr(InputStream inp)
	throws IOException
    {
	// different versions have different header sizes,
	// but downward compatibility is provided
	//     off description
	//       0 fingerprint, VERSION1
	//      16 fingerprint+version, VERSION2
	//      17 compression, VERSION2 extension
	byte[] buf=new byte[18];
	if (inp.readNBytes(buf,0,17)!=17)
	    throw new IOException("unable to read header");
	// Version 2 adds a compression byte; other versions of at least VERSION_BASE read no
	// compression byte.
	if (buf[16]>=VERSION_BASE) {
	    _version=(byte)(buf[16]-VERSION_BASE);
	    if (_version==2) {
		if (inp.read(buf,17,1)!=1)
		    throw new IOException("unable to read compression");
		_compression=buf[17];
	    }
        }
	else {
	    // assume V1 format. Note that V1 had no
	    // version byte, but it would have had
	    // a compression byte, so use that
	    // value to read version.
	    _compression=buf[16];
	    _version=1;
	}
	// The fingerprint is always filled from the header, even when it was written as zeros.
	_fingerPrint=new byte[16];
	System.arraycopy(buf,0,
			 _fingerPrint,0,_fingerPrint.length);
    }

    protected
    void wrHdr(OutputStream out)
	throws IOException
    {
	// Writes no compression byte, so the header is 17 bytes for any version.
	byte[] buf=new byte[17];
	if (_fingerPrint!=null) {
	    if (_fingerPrint.length!=16)
		throw new IOException("unexpected fingerprint length "+_fingerPrint.length);
	    System.arraycopy(_fingerPrint,0,buf,0,_fingerPrint.length);
	}
	// For example version 3 is written as 103.
	buf[16]=(byte)(VERSION_BASE+_version);
	out.write(buf,0,buf.length);
    }

}
