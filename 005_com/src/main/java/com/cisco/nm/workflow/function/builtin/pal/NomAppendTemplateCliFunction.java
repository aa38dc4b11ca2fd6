package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

/**
 * PAL_NOM_FUNCTION_CALL $output:=pal.appendTemplateCli($parsedConfig)
 * Takes a single parameter, which is a NOM document.
 * Returns a raw string containing the cli that should be appended to the provisioning template  
 * 
 */
public class NomAppendTemplateCliFunction extends Function {
	// DEFAULT constructor
	public NomAppendTemplateCliFunction() {
		super("pal.appendTemplateCli", "Returns the cli that should be appended to the provisioning template",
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
		
		// The parsed ConfigTree is held as DOM user data under NOM_CONFIG_TREE, not in the XML
		// itself, so a document with no parsed tree attached has no entry.
		ConfigTree parsedConfigRoot = (ConfigTree)parsedConfigDoc.getUserData("NOM_CONFIG_TREE");
				
		/*
		 * Null pointer avoidance
		 */
		if (parsedConfigRoot == null) {
			// Raised when the document was not produced by the NOM parser or has lost its user
			// data.
			throw new FunctionException("pal.nomCli","Nom command tree for device configlet cannot be found");
		}
		
		// The result is the raw append-template CLI text taken from the tree, not a NOM document.
		return new Value(parsedConfigRoot.getAppendTemplate());
	}

}
