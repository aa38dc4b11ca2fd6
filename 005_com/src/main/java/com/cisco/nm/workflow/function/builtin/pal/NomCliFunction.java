package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

/**
 * PAL_NOM_FUNCTION_CALL $output:=pal.nomCli($parsedConfig)
 * Takes a single parameter, which is a NOM document.
 * Returns the cli lines that generate this document 
 * 
 */
public class NomCliFunction extends Function {
	// DEFAULT constructor
	public NomCliFunction() {
		super("pal.nomCli", "Returns the cli represented by this nom document",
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
		
		ConfigTree parsedConfigRoot = (ConfigTree)parsedConfigDoc.getUserData("NOM_CONFIG_TREE");
		
		/*
		 * Null pointer avoidance
		 */
		if (parsedConfigRoot == null) {
			throw new FunctionException("pal.nomCli","Nom command tree for device configlet cannot be found");
		}		
		
		try {
			/*
			 * getCommandsToGenerateTree will generate the cli equivalent for the document
			 */		
			ConfigLines result = parsedConfigRoot.getCommandsToGenerateTree();
			// The ConfigLines object is handed to the Value twice, as both of its arguments.
			return new Value(result, result); 
		}
		catch (NomEngineException e) 
		{
			// Engine failures come back under this function's own name, with the engine message
			// kept.
			throw new FunctionException(getName(), e.getMessage());			
		}
	}

}
