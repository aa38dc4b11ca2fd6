/*
 * Passes the identifier nom to the base Transformer and reads a stream into CommandNomRules built
 * with an IosNomRulesFactory. The timosnom and vrpnom transformers use the same class with a
 * different factory.
 */
package com.cisco.nm.pal.format.transformers;

import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.iosnom.parser.rule.IosNomRulesFactory;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;

import java.io.InputStream;
import java.io.OutputStream;

public class NomTransformer extends Transformer {
    public NomTransformer() {
        super("nom");
    }
    
	@Override
	public Object loadFromStream(com.cisco.nm.packages.Package pack, Resource resource,
			InputStream inStream) throws Exception {
		// The factory given to the constructor is the only difference from the other
		// CommandNomRules transformers shown.
		CommandNomRules commandNomRules = new CommandNomRules(new IosNomRulesFactory());
		commandNomRules.load(inStream);
		return commandNomRules;
	}

	
	/**
	 * Saving needs only the CommandNomRules type, whichever factory built it.
	 */
	@Override
	public void saveToStream(com.cisco.nm.packages.Package pack, Resource resource,
			Object loadedObject, OutputStream outputStream) throws Exception {
		((CommandNomRules)loadedObject).save(outputStream);
	}

}
