/*
 * Passes the identifier ept to the base Transformer, loads a stream into a new EnumParseType and
 * saves one back; the package and resource arguments are ignored.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.util.parsetypes.EnumParseType;

import java.io.InputStream;
import java.io.OutputStream;

public class EptTransformer extends Transformer {
    public EptTransformer() {
        super("ept");
    }
    
	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		EnumParseType enumParseType = new EnumParseType();
		enumParseType.load(inStream);
		return enumParseType;
	}

	
	/**
	 * Saving casts to EnumParseType, so another object type throws ClassCastException.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outputStream) throws Exception {
		((EnumParseType)loadedObject).save(outputStream);
	}
}
