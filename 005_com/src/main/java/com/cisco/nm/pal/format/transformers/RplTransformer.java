/*
 * Passes the identifier rpl to the base Transformer, loading a stream into a new RplRules and
 * saving one back; the package and resource are not used.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.rpl.parser.rule.RplRules;

import java.io.InputStream;
import java.io.OutputStream;

public class RplTransformer extends Transformer {
	public RplTransformer() {
		super("rpl");
	}

	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		RplRules rules = new RplRules();
		rules.load(inStream);
		return rules;
	}

	/**
	 * The cast throws ClassCastException for anything but RplRules.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outStream) throws Exception {
		((RplRules)loadedObject).save(outStream);
	}
}
