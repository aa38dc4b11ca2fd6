/*
 * Helpers for file handling: copying a whole input stream to an output stream, and creating the
 * parent directories of a file.
 */
package com.cisco.nm.util;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil 
{
    
//------------------------------------------------------------
//
//Construction
//
//------------------------------------------------------------

    public IOUtil()
        {}



//------------------------------------------------------------
//
//Pump bytes from input to output stream
//
//------------------------------------------------------------

    static public int pumpBytes(InputStream inp, OutputStream out) throws Exception{
        // Copies in 4096-byte chunks until read returns a negative count, and returns the total
        // number of bytes copied as an int; neither stream is closed.
        byte[] buf = new byte[4096]; int n; int nofBytes = 0;
        while( (n = inp.read(buf)) >= 0){ out.write(buf, 0, n); nofBytes += n; }//while
        return nofBytes;
    }//pumpBytes
    
    /**
     * Creates any missing parent directories, ignores the result of mkdirs, and returns the same
     * file so the call can be chained.
     */
    public static File mkDirsFor(File f){
        File d = f.getAbsoluteFile().getParentFile();
        if( !d.exists() ) d.mkdirs();
        return f;
    }

}
