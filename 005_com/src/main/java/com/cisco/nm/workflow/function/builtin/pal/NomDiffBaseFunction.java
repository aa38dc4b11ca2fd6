/*
 * Diffs the NOM command trees of a device config and a configlet and returns the diff tree as XML.
 * Each input value's XML document carries its parsed tree as user data under "NOM_CONFIG_TREE".
 * The final call method reads both trees, requires each to be a CommandRoot, and passes them to
 * the subclass's getDiffResult. It then wraps the XML of the returned tree in a Value, so
 * subclasses choose only the diff algorithm.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.commandnom.parser.mcd.CommandRoot;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;

import java.util.List;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;

/**
 * Base class for functions that diff the NOM command tree of a device config
 * against that of a configlet and return the resulting tree as XML.
 */
public abstract class NomDiffBaseFunction extends Function {

	
	public NomDiffBaseFunction(String name, String description,
			String[] paramNames, Schema paramSchema, String[] configurationItems) {
		super(name, description, paramNames, paramSchema, configurationItems);
	}
	
	/**
	 * Subclasses supply the diff here; both roots arrive already checked to be CommandRoot
	 * instances, with the device config first and the configlet second.
	 */
	protected abstract CommandRoot getDiffResult(CommandRoot deviceConfigRoot,
										CommandRoot deviceConfigletRoot);

	@Override
	public final Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {

        Value parsedDeviceConfig = parameters.get(0);
        Value parsedDeviceConfiglet = parameters.get(1);

		Document deviceConfigDoc = (Document) parsedDeviceConfig.asInternalXml();
        Document deviceConfigletDoc = (Document) parsedDeviceConfiglet.asInternalXml();
        
        ConfigTree deviceConfigRoot = 
            (ConfigTree) deviceConfigDoc.getUserData("NOM_CONFIG_TREE");
        ConfigTree deviceConfigletRoot = 
            (ConfigTree) deviceConfigletDoc.getUserData("NOM_CONFIG_TREE");
        // A missing tree gives null, which fails instanceof, so an absent tree also lands in these
        // exceptions. The configlet is checked first, so when both are wrong the configlet message
        // is the one reported.
        if (!(deviceConfigletRoot instanceof CommandRoot))
            throw new FunctionException(getName(), "Command tree for device configlet is not an IOS NOM command root");
		if (!(deviceConfigRoot instanceof CommandRoot))
			throw new FunctionException(getName(), "Command tree for device config is not an IOS NOM command root");
        
        CommandRoot newRoot = getDiffResult((CommandRoot) deviceConfigRoot, (CommandRoot) deviceConfigletRoot);
        
        Document result = newRoot.toXml();
        return new Value(result, false);
	}
}
