/*
 * Passes the identifier def to the base Transformer, reads a stream into a fresh
 * InventoryDefaultsFile and writes one back out; the package and resource arguments are not used.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsFile;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;

import java.io.InputStream;
import java.io.OutputStream;

public class DefTransformer extends Transformer {
    public DefTransformer() {
        super("def");
    }
    
	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		// Each load builds a new object, so two loads never share one instance.
		InventoryDefaultsFile inventoryDefaultsFile = new InventoryDefaultsFile();
		inventoryDefaultsFile.load(inStream);
		return inventoryDefaultsFile;
	}

	
	/**
	 * The loaded object is cast, so anything other than an InventoryDefaultsFile throws
	 * ClassCastException here.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outputStream) throws Exception {
		((InventoryDefaultsFile)loadedObject).save(outputStream);
	}

}
