/*
 * Reads an archive: the constructor reads the header and the first chunk header. getNextEntry
 * drains the current chunk, then moves to the next one, until readNext returns null at the
 * end-of-chunks marker.
 */
package com.cisco.nm.util.sgz;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public
class SgzInputFile extends SgzFile
{
    private BufferedInputStream _bis;
    private InputStream _inp;
    private SgzChunk _currChunk;

    public 
    SgzInputFile(InputStream inp)
	throws IOException
    {
	_bis=new BufferedInputStream(inp);
	rdHdr(_bis);
	_currChunk=SgzChunk.readNext(_bis);
    }

    public void close() throws IOException { _bis.close(); }

    public SgzEntry getNextEntry()
	throws IOException
    {
	while (_currChunk!=null) {
	    SgzEntry e=_currChunk.getNextEntry();
	    if (e!=null)
		return e;
	    // An entry reader that returns null means this chunk is exhausted, so the next chunk
	    // header is read from the shared buffered stream.
	    _currChunk=SgzChunk.readNext(_bis);
	}
	return null;
    }

}
