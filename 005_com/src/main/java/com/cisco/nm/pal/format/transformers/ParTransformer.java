/*
 * Passes the identifier par to the base Transformer and reads a stream into a new ParFile. Unlike
 * the other transformers shown, it uses the package and the resource's package-relative path when
 * loading.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.pal.file.ParFile;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;

import java.io.InputStream;
import java.io.OutputStream;

public class ParTransformer extends Transformer {
    public ParTransformer() {
        super("par");
    }
    
	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		ParFile parFile = new ParFile();
		// The path is handed to ParFile.load together with the package.
		String path = resource.getPackageRelativePath();
        parFile.load(pack, path, inStream);
		return parFile;
	}

	
	/**
	 * Saving casts to ParFile and needs neither package nor resource.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outputStream) throws Exception {
		((ParFile)loadedObject).save(outputStream);
	}

}
