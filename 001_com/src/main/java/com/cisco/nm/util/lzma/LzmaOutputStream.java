/*
 * Compresses with LZMA, but only at close: every write goes into an in-memory buffer. close then
 * writes the encoder's property header, the uncompressed length as 8 little-endian bytes, and the
 * compressed data to the target. The target is closed afterwards, so nothing reaches it until
 * close is called.
 */
package com.cisco.nm.util.lzma;

import SevenZip.Compression.LZMA.Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LzmaOutputStream extends OutputStream
{
    OutputStream _out;

    ByteArrayOutputStream _bout;

    public LzmaOutputStream(OutputStream out)
    {
	_out=out;

	_bout=new ByteArrayOutputStream();
    }

    public void write(int b) throws IOException
    {
	_bout.write(b);
    }
    public void write(byte[] b) throws IOException
    {
	_bout.write(b,0,b.length);
    }
    public void write (byte[] b, int off, int len)
	throws IOException
    {
	_bout.write(b,off,len);
    }

    public void flush() throws IOException
    {
	_bout.flush();
    }
    public void close() throws IOException
    {
	_bout.close();

	// all there...
	byte[] data=_bout.toByteArray();
	ByteArrayInputStream inp=new ByteArrayInputStream(data);

	// encode
	int[] propIDs = {
	    1024,
	    1088,
	    1089,
	    1090,
	    1136,
	    1104,
	    1105,
	    1168
	};
	// Each entry here is the value for the propIDs entry at the same position, so both arrays must
	// stay the same length and in the same order.
	int[] properties = {
	    8*1024*1024,
	    2,
	    3,
	    0,
	    2,
	    128,
	    1,
	    0
	};
	
	Encoder encoder = 
	    new Encoder();
	
	try {
	encoder.SetCoderProperties(propIDs, properties);
	encoder.WriteCoderProperties(_out);
	
	// uncompressed size, 8 bytes little-endian
	long fileSize=data.length;
	// The lowest byte is written first: a length of 300 (0x12C) becomes 2C 01 00 00 00 00 00 00.
	for (int i=0;i<8;i++)
	    _out.write((byte)(fileSize>>(8*i)));
	
	encoder.Code(inp, _out, null);

	inp.close();
	} finally {
	// The target stream is closed even when encoding throws.
	_out.close();
	}
    }
}
