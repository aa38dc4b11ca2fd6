package com.cisco.nm.workflow.format.transformers;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.workflow.function.xct.XctFile;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Custom transformer for XCT files
 */
public class XctTransformer
    extends Transformer
{

    /**
     * Registers this transformer for the "xct" extension.
     */
    public XctTransformer()
    {
        super("xct");
    }

    
    /**
     * Load from stream
     * 
     * @param inStream Input stream
     * @return Loaded object
     * @throws Exception
     */
    public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource, InputStream inStream) throws Exception
    {
        // A new XctFile is created on each load and fills itself from the stream. The package and
        // resource arguments are ignored.
        XctFile packageFile = new XctFile();
        packageFile.load(inStream);
        return packageFile;
    }

    /**
     * Save to stream
     * 
     * @param objectToSave XCT file to save
     * @param outputStream Output stream to save to
     * @throws Exception
     */
    public void saveToStream(com.cisco.nm.packages.Package pack,
                             Resource resource,
                             Object objectToSave,
                             OutputStream outputStream)
        throws Exception
    {
        ((XctFile)objectToSave).save(outputStream);
    }
    
}
