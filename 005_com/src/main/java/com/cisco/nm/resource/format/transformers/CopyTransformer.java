/*
 * Loads a resource as raw bytes and saves them back unchanged, under the type name "copy", so it
 * selects files ending in ".copy" through the inherited filename rule. Loading reads the whole
 * input stream into one byte array, and saving writes that array back out in full.
 */
package com.cisco.nm.resource.format.transformers;

import com.cisco.nm.packages.Package;
import com.cisco.nm.resource.Resource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyTransformer extends Transformer {
    final private static int BUFFER_SIZE = 8192;
    
    public CopyTransformer() {
        super("copy");
    }

    @Override
    public Object loadFromStream(Package pack, Resource resource, InputStream inStream) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        
        byte [] buffer = new byte[BUFFER_SIZE];
        
        int readResult = -1;
        
        // Reads in chunks of up to 8192 bytes until read returns -1. A zero-length read writes
        // nothing but keeps the loop going. For a 20000-byte stream the chunks are 8192, 8192 and
        // 3616.
        do {
            readResult = inStream.read(buffer, 0, BUFFER_SIZE);
            if(readResult > 0)
                byteArrayOutputStream.write(buffer, 0, readResult);
        
        } while (readResult >= 0);

        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void saveToStream(Package pack, Resource resource, Object loadedObject, OutputStream outputStream) throws Exception {
        // loadedObject must be the byte array that loadFromStream returned; any other type throws
        // ClassCastException.
        byte [] bytes = (byte [])loadedObject;
        
        outputStream.write(bytes, 0, bytes.length);
    }
}
