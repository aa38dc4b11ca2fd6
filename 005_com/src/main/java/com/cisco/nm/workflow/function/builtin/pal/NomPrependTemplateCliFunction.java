/*
 * Returns the tree's prepend-template text for one NOM config value. The tree comes from the
 * "NOM_CONFIG_TREE" user data on the value's XML document, and a missing tree causes a
 * FunctionException.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

public class NomPrependTemplateCliFunction extends Function {

	public NomPrependTemplateCliFunction() {
		super("pal.prependTemplateCli", "Returns the cli that should be prepended to the provisioning template",
        	new String[] {"nomConfig"}, null, new String[] {});
	}

	@Override
	public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {
        Value parsedConfig = parameters.get(0);
        
		Document parsedConfigDoc = (Document) parsedConfig.asInternalXml();
        
        ConfigTree parsedConfigRoot =
            (ConfigTree) parsedConfigDoc.getUserData("NOM_CONFIG_TREE");
            
        // Without the attached tree there is no template to read, so the call fails instead of
        // returning an empty value.
        if (parsedConfigRoot == null)
            throw new FunctionException("pal.nomCli", "Nom command tree for device configlet cannot be found");
            
		// The template string is returned exactly as the tree gives it, with no newline handling,
		// unlike the parsed-lines function.
		return new Value(parsedConfigRoot.getPrependTemplate());
	}
}
