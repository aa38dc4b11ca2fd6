/*
 * Handles resources of type "xft", which are chosen by the ".xft" filename suffix. Loading fills a
 * new XftFile from the stream, and saving has the loaded XftFile write itself to the output.
 */
package com.cisco.nm.resource.format.transformers;

import com.cisco.nm.packages.Package;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.util.unit.xft.XftFile;

import java.io.InputStream;
import java.io.OutputStream;

public class XftTransformer extends Transformer {
    public XftTransformer() {
        super("xft");
    }

    @Override
    public Object loadFromStream(Package pack, Resource resource, InputStream inStream) throws Exception {
        XftFile xftFile = new XftFile();
        
        xftFile.load(inStream);
        
        return xftFile;
    }

    @Override
    public void saveToStream(Package pack, Resource resource, Object loadedObject, OutputStream outputStream) throws Exception {
        // loadedObject must be the XftFile returned by loadFromStream, or the cast throws.
        XftFile xftFile = (XftFile)loadedObject;
        
        xftFile.save(outputStream);
    }
}
