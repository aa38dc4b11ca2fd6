/*
 * Removes from a device config's NOM tree the config elements that a list of XML reference nodes
 * point to. The tree is changed in place and the same document is returned. Each reference node
 * must belong to a document whose tree is the same object as the device config's tree. It must
 * also carry a ConfigElem under "CONFIG_ELEM" and have a parent node that carries one. The element
 * is then detached from that parent element. References whose isDeviceConfig attribute is anything
 * other than "true" are skipped.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigElem;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * This function removes a list of command nom parser nodes from the deviceConfig tree.
 */
public class NomRemoveNodesFunction extends Function {

    /**
     * The same name is used to register the function and to tag every error it raises.
     */
    private static final String FUNCTION_NAME = "pal.nomRemoveNodes";

	public NomRemoveNodesFunction() {
		super(FUNCTION_NAME, "Remove list of XML nodes from a nom object",
                new String[] {"nomDeviceConfig", "xmlRefList"}, null, new String[] {});
	}

	@Override
	public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {

        Value parsedDeviceConfig = parameters.get(0);
        Value xmlRefList = parameters.get(1);

		Document deviceConfigDoc = (Document) parsedDeviceConfig.asInternalXml();
        
        ConfigTree deviceConfigRoot = 
            (ConfigTree) deviceConfigDoc.getUserData("NOM_CONFIG_TREE");
        if (deviceConfigRoot == null)
            throw new FunctionException(FUNCTION_NAME, "Nom device config tree cannot be found");
            
        
        // References are handled in list order, and a bad reference throws after earlier ones were
        // already removed. Removals made before the failure stay in place.
        for (Value xmlRefValue: xmlRefList.asInternalList()) {
            Node xmlRefNode = xmlRefValue.asInternalXml();
            
            // A missing attribute defaults to "true" and the comparison ignores case, so "TRUE" is
            // processed while "false" or any other text is skipped.
            String isDeviceConfig =
                XmlUtilities.getAttributeValue(xmlRefNode, "isDeviceConfig", "true");
            if (!isDeviceConfig.equalsIgnoreCase("true")) {
                continue;
            }

            Document xmlRefDoc = xmlRefNode.getOwnerDocument();
            ConfigTree xmlRefCommandRoot =
                (ConfigTree) xmlRefDoc.getUserData("NOM_CONFIG_TREE");
            ConfigElem xmlRefCommand = 
                (ConfigElem) xmlRefNode.getUserData("CONFIG_ELEM");
            ConfigElem xmlRefParentCommand = 
                (ConfigElem) xmlRefNode.getParentNode().getUserData("CONFIG_ELEM");
            if (xmlRefCommandRoot == null)
                throw new FunctionException(FUNCTION_NAME, "Nom command tree for XML reference cannot be found");
    		// The trees are compared by identity, so a reference into a different tree object is
    		// rejected even if its content matches.
    		if (xmlRefCommandRoot != deviceConfigRoot)
    			throw new FunctionException(FUNCTION_NAME, "Nom command trees for XML reference and for device config do not match");
            if (xmlRefCommand == null)
                throw new FunctionException(FUNCTION_NAME, "Nom command node for XML reference cannot be found");
            if (xmlRefParentCommand == null)
                throw new FunctionException(FUNCTION_NAME, "Parent nom command node for XML reference cannot be found");
            // Removal goes through the parent's ConfigElem model rather than through the DOM node
            // itself.
            xmlRefParentCommand.removeChildConfigElem(xmlRefCommand);
        }
        
        // The input document object itself is returned, not a copy.
        return new Value(deviceConfigDoc, false);
	}
}
