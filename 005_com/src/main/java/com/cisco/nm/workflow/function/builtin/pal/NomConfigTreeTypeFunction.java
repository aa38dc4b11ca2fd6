package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

/**
 * PAL_NOM_FUNCTION_CALL $output:=pal.nomConfigTreeType($parsedConfig)
 * Takes a single parameter, which is a NOM document.
 * Returns a raw string containing the type of the config tree used to represent this nom document
 */
public class NomConfigTreeTypeFunction extends Function {
	// DEFAULT constructor
	public NomConfigTreeTypeFunction() {
		super("pal.nomConfigTreeType", "Returns the type of the config tree used to represent this nom document",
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
			throw new FunctionException("pal.nomConfigTreeType","Nom command tree for device configlet cannot be found");
		}
		
		// Returns the tree type's toString text as a plain string.
		String result = parsedConfigRoot.getConfigTreeType().toString();
		
		return new Value(result); 
	}

}
