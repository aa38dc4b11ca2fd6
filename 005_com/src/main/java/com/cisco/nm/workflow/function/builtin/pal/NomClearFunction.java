package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

/**
 * PAL_NOM_FUNCTION_CALL $output:=pal.nomClear($parsedConfig)
 * Takes a single parameter, which is a NOM document.
 * Returns a boolean indicating result (just to return anything)  
 * 
 * Can be used to remove unnecessary things like unused templates
 */
public class NomClearFunction extends Function {
	// DEFAULT constructor
	public NomClearFunction() {
		super("pal.nomClear", "Clears the unrecognized, templates and parsed fields of NOM",
				new String[] { "nomConfig" }, (javax.xml.validation.Schema) null, new String[0]);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.expression.function.Function#call(com.cisco.nm.expression.function.FunctionContext, java.util.List)
	 */
	@Override
	@SuppressWarnings("null")
	public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException
	{
		Value parsedConfig = parameters.get(0);

		Document parsedConfigDoc = (Document)parsedConfig.asInternalXml();
		
		// Same NOM_CONFIG_TREE user-data lookup as the other pal.nom functions.
		ConfigTree parsedConfigRoot = (ConfigTree)parsedConfigDoc.getUserData("NOM_CONFIG_TREE");
		
		/*
		 * Null pointer avoidance
		 */
		if (parsedConfigRoot == null) {
			// Reports under the pal.nomCli code, the same code NomCliFunction uses.
			throw new FunctionException("pal.nomCli","Nom command tree for device configlet cannot be found");
		}		
				
		/*
		 * clearAllLines will clean up unrecognized, templates and parsed fields
		 */		
		parsedConfigRoot.clearAllLines();

		// Always true, because the effect is the mutation above.
		return new Value(true);
	}

}
