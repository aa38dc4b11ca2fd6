package com.cisco.nm.util.sgz;

import com.cisco.nm.util.ByteUtil;
import com.cisco.nm.util.lzma.LzmaInputStream;
import com.cisco.nm.util.lzma.LzmaOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.tools.bzip2.CBZip2InputStream;
import org.apache.tools.bzip2.CBZip2OutputStream;

/**
 * A chunk is a 5-byte header (4-byte data length and a compression byte) followed by the entries,
 * compressed as one block.
 */
class SgzChunk
{

// chunk size constants
    private final static int HDR_SIZE=5;
// chunk data fields
    byte _compression;
    ByteArrayOutputStream _baos;
    OutputStream _cos;
    byte[] _data;
// used to read back chunks
    private byte[] _buf;
    private InputStream _inp;
	
    SgzChunk() { }

    SgzChunk
	(byte compression)
	throws IOException
    {
	_compression=compression;
	_baos=new ByteArrayOutputStream();
	// leave empty space for header
	_baos.write(new byte[HDR_SIZE]);
	// mount appropriate compressor
	switch (_compression) {
	// An unknown compression code falls back to gzip; the reader does the same, so both sides
	// agree.
	default:
	case SgzFile.GZIP_COMPRESSION:
	    _cos=new GZIPOutputStream(_baos);
	    break;
	case SgzFile.NO_COMPRESSION:
	    _cos=_baos;
	    break;
	case SgzFile.BZIP2_COMPRESSION:
	    _cos=new CBZip2OutputStream(_baos);
	    break;
	case SgzFile.LZMA_COMPRESSION:
	    _cos=new LzmaOutputStream(_baos);
	    break;
	}
    }
    
////////////////////
//////// write

    void addEntry(SgzEntry e) throws IOException
    {
	// Entry layout is a 2-byte name length, the name bytes, then a 4-byte data length, with -1
	// meaning null data.
	byte[] buf=new byte[4];
	// add name length halfword
	byte[] nameBytes=e.name.getBytes();
	int fnlen=nameBytes.length;
	ByteUtil.set2(buf,0,fnlen);
	_cos.write(buf,0,2);
	// add name
	_cos.write(nameBytes,0,fnlen);
	// check for null entry
	if (e.data==null) {
	    ByteUtil.set4(buf,0,-1L);
	    _cos.write(buf,0,4);
	}
	else {
	    // add data length word
	    ByteUtil.set4(buf,0,e.data.length);
	    _cos.write(buf,0,4);
	    // add data
	    _cos.write(e.data);
	}
    }

    /**
     * The first call closes the compressor, so no entries may be added afterwards; the result is
     * cached.
     */
    byte[] getData() throws IOException
    {
	if (_data==null) {
	    int dataLen;
	    if (_cos!=null) {
		_cos.close();
		_data=_baos.toByteArray();
		dataLen=_data.length-HDR_SIZE;
	    }
	    else {
		_data=new byte[HDR_SIZE];
		dataLen=-1; // EOF
	    }
	    ByteUtil.set4(_data,0,dataLen);
	    _data[4]=_compression;
	}
	return _data;
    }


////////////////////
/////// read

    static
    SgzChunk readNext
	(InputStream inp)
	throws IOException
    {
	// read header...
	byte[] hdr=new byte[HDR_SIZE];
	// A single read may return fewer bytes than asked for, so readNBytes reads until the header
	// is complete or the stream ends.
	if (inp.readNBytes(hdr,0,hdr.length)!=hdr.length)
	    throw new IOException("unable to read chunk");
	// check for end-of-chunks
	int dataLen=(int)ByteUtil.get4(hdr,0);
	// A negative length is the end marker written by SgzOutputFile.close.
	if (dataLen<0) {
	    if (SgzFile._Debug)
		System.out.println("end-of-chunks");
	    return null;
	}

	SgzChunk ch=new SgzChunk();
	ch._buf=new byte[128];
	ch._compression=hdr[4];
	if (SgzFile._Debug) {
	    System.out.println
		("chunk: dataLen="+dataLen+" compression="+
		 SgzFile.getCompressionName(ch._compression));
	}
	
	// construct input stream to read data
	ch._inp=new LengthLimitedInputStream(inp,dataLen);
	switch (ch._compression) {
	default:
	case SgzFile.GZIP_COMPRESSION:
	    ch._inp=new GZIPInputStream(ch._inp);
	    break;
	case SgzFile.NO_COMPRESSION:
	    // no decompression
	    break;
	case SgzFile.BZIP2_COMPRESSION:
	    ch._inp=new CBZip2InputStream(ch._inp);
	    break;
	case SgzFile.LZMA_COMPRESSION:
	    ch._inp=new LzmaInputStream(ch._inp);
	    break;
	}

	return ch;
    }
    
    /**
     * Loops until the count is reached or the stream ends, and returns how many bytes were
     * actually read.
     */
    private
    int read(int nofBytes)
	throws IOException
    {
	int ofs=0;
	while (nofBytes>0) {
	    int n=_inp.read(_buf,ofs,nofBytes);
	    if (n<0)
		break;
	    ofs+=n; nofBytes-=n;
	}
	return ofs;
    }

    // get next entry from this chunk. Returns null if none
    // or exception if i/o failure.
    SgzEntry getNextEntry()
	throws IOException
    {
	// get name length halfword
	if (read(2)!=2)
	    return null;
	int fnlen=ByteUtil.get2(_buf,0);
	// resize buffer to hold filename
	while (_buf.length<fnlen)
	    _buf=new byte[2*_buf.length];

	// get name
	if (read(fnlen)!=fnlen)
	    return null;
	
	// allocate entry
	SgzEntry e=new SgzEntry(new String(_buf,0,fnlen));

	// get data length word
	if (read(4)!=4)
	    return null;
	int datalen=(int)ByteUtil.get4(_buf,0);

	// exit immediately if null entry
	e.compression=_compression; // default
	// A length of -1 restores null data, which is distinct from an empty array.
	if (datalen<0) {
	    e.data=null;
	}
	else {
	    // read data in
	    ByteArrayOutputStream baos=new ByteArrayOutputStream();
	    int remaining=datalen;
	    for (;;) {
		int n;
		// Reads the data in buffer-sized pieces; a truncated stream gives shorter data without an
		// error.
		if (remaining<=_buf.length)
		    // partially fill _buf
		    n=read(remaining);
		else
		    // completely fill _buf
		    n=read(_buf.length);
		if (n<=0)
		    break;
		baos.write(_buf,0,n);
		remaining-=n;
	    }
	    e.data=baos.toByteArray();
	}
	return e;
    }
	
}
