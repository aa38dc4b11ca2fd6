/*
 * Passes the identifier xtx to the base Transformer, loading a stream into a new XtxRules and
 * saving one back; the package and resource arguments are ignored.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.xtx.parser.rule.XtxRules;

import java.io.InputStream;
import java.io.OutputStream;

public class XtxTransformer extends Transformer {
    public XtxTransformer() {
        super("xtx");
    }
    
	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		XtxRules xtxRules = new XtxRules();
		xtxRules.load(inStream);
		return xtxRules;
	}

	/**
	 * Anything other than XtxRules fails the cast with ClassCastException.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outputStream) throws Exception {
		((XtxRules)loadedObject).save(outputStream);
	}

}
