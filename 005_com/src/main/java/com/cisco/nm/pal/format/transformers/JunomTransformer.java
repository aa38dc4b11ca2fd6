/*
 * Passes the identifier junom to the base Transformer, reading a stream into a new JunomRules and
 * saving one back; the package and resource are unused.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.junom.parser.rule.JunomRules;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;

import java.io.InputStream;
import java.io.OutputStream;

public class JunomTransformer extends Transformer {
	public JunomTransformer() {
		super("junom");
	}

	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		JunomRules junomRules = new JunomRules();
		junomRules.load(inStream);
		return junomRules;
	}

	
	/**
	 * The object must be the JunomRules returned by load, or the cast throws ClassCastException.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outputStream) throws Exception {
		((JunomRules)loadedObject).save(outputStream);
	}
}
