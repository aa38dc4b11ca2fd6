/*
 * Returns the CLI lines that a parsed NOM config recorded as parsed, joined into one string. The
 * tree is read from the "NOM_CONFIG_TREE" user data of the value's XML document, and a missing
 * tree causes a FunctionException.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

public class NomParsedCliFunction extends Function {

	public NomParsedCliFunction() {
		super("pal.nomParsedCli", "Returns the cli that was parsed by this nom document",
        	new String[] {"nomConfig"}, null, new String[] {});
	}

	@Override
	public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {
        Value parsedConfig = parameters.get(0);
        
		Document parsedConfigDoc = (Document) parsedConfig.asInternalXml();
        
        ConfigTree parsedConfigRoot =
            (ConfigTree) parsedConfigDoc.getUserData("NOM_CONFIG_TREE");
            
        // A null here means the document was not produced with an attached tree, and no text can
        // be built.
        if (parsedConfigRoot == null)
            throw new FunctionException("pal.nomCli", "Nom command tree for device configlet cannot be found");
            
        StringBuilder result = new StringBuilder();
        for (String line : parsedConfigRoot.getParsedLines()) {
        	result.append(line);
        	// A newline is added only where one is missing, so lines never get doubled breaks; for
        	// example ["a\n", "b"] becomes "a\nb\n". An empty list yields "".
        	if (!line.endsWith("\n"))
        		result.append("\n");
        }
            
		return new Value(result.toString());
	}
}
