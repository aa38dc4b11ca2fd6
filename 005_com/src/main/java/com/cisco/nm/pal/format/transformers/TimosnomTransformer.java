/*
 * Passes the identifier timosnom to the base Transformer and reads a stream into CommandNomRules
 * built with a TimosNomRulesFactory. It differs from the nom and vrpnom transformers only in that
 * factory.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.timosnom.parser.rule.TimosNomRulesFactory;

import java.io.InputStream;
import java.io.OutputStream;

public class TimosnomTransformer extends Transformer {
    public TimosnomTransformer() {
        super("timosnom");
    }
    
	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		// Choosing this factory is what ties the shared CommandNomRules class to this format.
		CommandNomRules commandNomRules = new CommandNomRules(new TimosNomRulesFactory());
		commandNomRules.load(inStream);
		return commandNomRules;
	}

	
	/**
	 * Saving casts only to CommandNomRules, so it accepts rules built by any of the factories.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outputStream) throws Exception {
		((CommandNomRules)loadedObject).save(outputStream);
	}

}
