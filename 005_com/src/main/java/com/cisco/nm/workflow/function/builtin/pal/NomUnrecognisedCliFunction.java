/*
 * Returns the CLI lines the NOM parser could not recognise, joined into one string. The tree is
 * read from the "NOM_CONFIG_TREE" user data of the value's XML document, and a missing tree causes
 * a FunctionException.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

public class NomUnrecognisedCliFunction extends Function {

	public NomUnrecognisedCliFunction() {
		super("pal.nomUnrecognisedCli", "Returns the cli that was unable to be parsed by this nom document",
        	new String[] {"nomConfig"}, null, new String[] {});
	}

	@Override
	public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {
        Value parsedConfig = parameters.get(0);
        
		Document parsedConfigDoc = (Document) parsedConfig.asInternalXml();
        
        ConfigTree parsedConfigRoot =
            (ConfigTree) parsedConfigDoc.getUserData("NOM_CONFIG_TREE");
            
        // Without the attached tree there is no record of unrecognised lines, so the call fails.
        if (parsedConfigRoot == null)
            throw new FunctionException("pal.nomCli", "Nom command tree for device configlet cannot be found");
            
        StringBuilder result = new StringBuilder();
        for (String line : parsedConfigRoot.getUnrecognizedLines()) {
        	// A newline is always appended, even to lines that already end in one, so "x\n"
        	// becomes "x\n\n". An empty list yields "".
        	result.append(line).append("\n");
        }
            
		return new Value(result.toString());
	}
}
