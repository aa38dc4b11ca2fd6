/*
 * Builds an archive in memory. Entries go into the current chunk, and newChunk starts another
 * chunk, possibly with a different compression, for later entries. close concatenates all chunk
 * data plus an EOF chunk, optionally fingerprints those bytes, and then writes the header and the
 * data. Nothing reaches the output before close.
 */
package com.cisco.nm.util.sgz;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

public class SgzOutputFile extends SgzFile
{
    private OutputStream _out;
    private SgzFingerPrinterIf _fingerPrinter;
    private Vector<SgzChunk> _chunkVec=new Vector<SgzChunk>();
    private SgzChunk _currChunk;

    public
    SgzOutputFile(OutputStream out)
	throws IOException
    {
	// Defaults to gzip compression and no fingerprint.
	this(out,GZIP_COMPRESSION,null);
    }
    
    public
    SgzOutputFile(OutputStream out,
		  byte compression,
		  SgzFingerPrinterIf fingerPrinter)
	throws IOException
    {
	_out=out;
	_fingerPrinter=fingerPrinter;
	newChunk(compression);
    }

    public
    void addEntry(SgzEntry e) throws IOException
    {
	_currChunk.addEntry(e);
    }

    public
    void newChunk(byte compression) throws IOException
    {
	_currChunk=new SgzChunk(compression);
	_chunkVec.addElement(_currChunk);
    }
    
    public void
    close()
	throws Exception
    {
	// collect chunks
	ByteArrayOutputStream baos=new ByteArrayOutputStream();
	Enumeration<SgzChunk> e=_chunkVec.elements();
	while (e.hasMoreElements()) {
	    SgzChunk ch=e.nextElement();
	    baos.write(ch.getData());
	}
	// write EOF chunk
	baos.write(new SgzChunk().getData());

	baos.close();

	// The fingerprint covers only the chunk bytes, not the header it is stored in. The output
	// stream is written to here but not closed.
	byte[] data=baos.toByteArray();

	// create fingerprint
	if (_fingerPrinter!=null)
	    _fingerPrint=_fingerPrinter.digest(data);

	// write hdr
	wrHdr(_out);
	// write data
	_out.write(data);
    }

}
