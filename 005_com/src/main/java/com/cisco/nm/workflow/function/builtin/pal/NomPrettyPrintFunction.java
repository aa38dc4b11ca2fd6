/*
 * Renders a parsed NOM config tree as readable text through ConfigTree.prettyPrint. The tree is
 * read from the "NOM_CONFIG_TREE" user data of the value's XML document. A missing tree causes a
 * FunctionException, and type failures while reading the value are converted into
 * FunctionException.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

public class NomPrettyPrintFunction extends Function {

	public NomPrettyPrintFunction() {
		super("pal.nomPrettyPrint", "Returns a text representation of the configuration tree",
        	new String[] {"nomConfig"}, null, new String[] {});
	}

	@Override
	public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {
	    // The try covers the whole body, so a TypeException from asInternalXml is rethrown as a
	    // FunctionException. The FunctionException thrown below for a missing tree is not caught
	    // by this handler.
	    try {
            Value parsedConfig = parameters.get(0);
            
            Document parsedConfigDoc = (Document) parsedConfig.asInternalXml();
            
            ConfigTree parsedConfigRoot =
                (ConfigTree) parsedConfigDoc.getUserData("NOM_CONFIG_TREE");
                
            if (parsedConfigRoot == null)
                throw new FunctionException("pal.nomPrettyPrint", "Nom command tree for device configlet cannot be found");
                
            // The text layout is decided entirely by the tree's prettyPrint implementation.
            String result = parsedConfigRoot.prettyPrint();
                
            return new Value(result);
	    } catch (TypeException ex) {
	        throw new FunctionException(ex);
	    }
	}
}
