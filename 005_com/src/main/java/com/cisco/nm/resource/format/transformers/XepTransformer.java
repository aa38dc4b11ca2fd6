/*
 * Handles resources of type "xep", which are chosen by the ".xep" filename suffix. Loading fills a
 * new XepFile from the stream, and saving has the loaded XepFile write itself to the output.
 */
package com.cisco.nm.resource.format.transformers;

import com.cisco.nm.expression.function.xep.XepFile;
import com.cisco.nm.packages.Package;
import com.cisco.nm.resource.Resource;

import java.io.InputStream;
import java.io.OutputStream;

public class XepTransformer extends Transformer {
    public XepTransformer() {
        super("xep");
    }

    @Override
    public Object loadFromStream(Package pack, Resource resource, InputStream inStream) throws Exception {
        XepFile xepFile = new XepFile("NULL");
        
        xepFile.load(inStream);
        
        return xepFile;
    }

    @Override
    public void saveToStream(Package pack, Resource resource, Object loadedObject, OutputStream outputStream) throws Exception {
        // loadedObject must be the XepFile returned by loadFromStream, or the cast throws.
        XepFile xepFile = (XepFile)loadedObject;
        
        xepFile.save(outputStream);
    }
}
