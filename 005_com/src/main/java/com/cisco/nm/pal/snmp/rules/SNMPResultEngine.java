package com.cisco.nm.pal.snmp.rules;

import com.cisco.nm.pal.snmp.ResultVarBind;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.util.XmlUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * SNMPResultEngine represents a class to build and test the results from SNMP transactions. It takes the output
 * of the SNMP and configuration and outputs an Xml structure based on the configuration passed in.
 * 
 * SNMPResultEngine can call back an {@link EngineResultValidator} to validate the structure as it is being built 
 * and perform the appropriate action. The calls to the EngineResultValidator are made after performing a build.
 * 
 * @see SNMPResultMappingRules
 * 
 */
public class SNMPResultEngine {

	public static final Logger logger = Logger.getLogger("XDE.snmp");
	
	/**
	 * Top level row nodes keyed by tag; cleared at the start of each build so nodes from an
	 * earlier row are not reused.
	 */
	private Map<String, Node> rowLevelElements = new HashMap<String, Node>();
	private MibDataProvider scopedProvider;

    /**
     * Constructor for the class that takes no parameters. It will perform a call on the MibDataProviderFactory to 
     * get an instance to use for type information.
     */
    public SNMPResultEngine() {
        this(null);
    }

    /**
     * Constructor for the class that takes a MibDataProvider. The input to this method is used 
     * for accessing Mib information that could change from when the MibDataProviderFactory was 
     * initialized
     *
     */
    public SNMPResultEngine(MibDataProvider mprov) {
        // A null provider falls back to the factory; if that throws, the provider stays null and
        // is passed to the rules as null.
        if (mprov != null) {
            scopedProvider = mprov;
        } else {
            try {
                scopedProvider = MibDataProviderFactory.getProvider();
            } catch (MibDataProviderException mpe) {
            }
        }
    }

	// The Null validator to use when one is not used.
	static class NullValidator implements EngineResultValidator {
		public List<SNMPRuleProblem> getProblems() {
			return null;
		}

		public void validate(Document doc,  Element rowElement,
				List<SNMPResultMappingRule> rule) {
		}
	}

	private static EngineResultValidator theNullValidator = new NullValidator();

	/**
	 * Method that performs the SNMP output parsing and outputs the Document that corresponds to the input Mapping.
	 * 
	 * @param doc
	 *            - The XML document that should be filled.  Caller is responsible for creating this, it is not created in the 
	 * method.
	 * @param parentElem
	 *            - The top node that should be used for the row values about to be parsed (not the table node).
	 * @param varbinds
	 *            - A map representing the variables from the SNMP transaction keyed by OID/index of the request.
	 * @param parseRules
	 *            - The rules to use for generating the XML.
	 * @return A Document that represents the method of parsing.
	 */
	public Document buildRowFromMappings(Document doc, Element parentElem,
			Map<String, ResultVarBind> varbinds,
			SNMPResultMappingRules parseRules) {
		return buildRowFromMappingsValidating(doc, parentElem, varbinds,
				parseRules, theNullValidator);
	}

    /**
	 * Method that performs the SNMP output parsing and outputs the Document that corresponds to the input Mapping.
     * The validator will be called after the rule set associated with a descriminator column has been ran.
	 * 
	 * 
	 * @param doc
	 *            - The xml document that should be used.
	 * @param parentElem
	 *            - The top node that should be used for the row values about to be parsed (not the table node).
	 * @param varbinds
	 *            - A map representing the variables from the SNMP transaction keyed by OID/index of the request.
	 * @param parseRules
	 *            - The rules to use for generating the XML.
	 * @param validator an instanteance of {@link EngineResultValidator} to verify the values being added to the results.
	 * @return A Document that represents the method of parsing.
	 */
	public Document buildRowFromMappingsValidating(Document doc, Element parentElem, 
			Map<String, ResultVarBind> varbinds,
			SNMPResultMappingRules parseRules, EngineResultValidator validator) {
		// Must run before any rule set so top level nodes are created fresh under this parentElem.
		rowLevelElements.clear();
		// Loop thru the splits.
		for (String mapOnCol : parseRules.getEntitySplitCols()) {
			ResultVarBind descSplitVB = varbinds.get(mapOnCol);
			if (descSplitVB != null) {
				// The rules are chosen by the display value of the split column; null means no set
				// matches that value and the column is skipped.
				List<SNMPResultMappingRule> mappingRules=parseRules.getOrderedRules(descSplitVB.getDisplayValue(), mapOnCol);
				if(mappingRules==null) {
					if (logger.isDebugEnabled()) {
						logger.debug("Skipping unmapped row with split value: "+descSplitVB.getDisplayValue());
					}
					continue;
				}
				runRuleSet(parseRules, mappingRules, doc, parentElem, varbinds);
				// The validator runs after each rule set, and again after the global rules, each
				// time on the same parent element.
				validator.validate(doc, parentElem, mappingRules);
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("Skipping unmapped row as no descriminator column: "+mapOnCol+", not found");
				}
			}
		}
		
		List<SNMPResultMappingRule> globalMappings= parseRules.getGlobalRules();
		// Global rules always run after every split column, whether or not any split matched.
		runRuleSet(parseRules, globalMappings, doc, parentElem, varbinds);
		validator.validate(doc, parentElem, globalMappings);
		return doc; 
	}
	
	private void runRuleSet(SNMPResultMappingRules parseRules,
			List<SNMPResultMappingRule> mappingRules, Document doc, Element rowElem, Map<String, ResultVarBind> varbinds) {
		Node rowNode=null;
			for(SNMPResultMappingRule rule : mappingRules) {
				// The top node is found or created before the value is checked, so a rule with no
				// varbind can still leave an empty element.
				rowNode = findOrCreateTopNodeFromLocation(doc, rowElem, rule.getMapToLocation());
				ResultVarBind colValue = varbinds.get(rule.getMapFromColName());
				if(colValue != null) {
					// Exception OIDs are skipped unless the rules ask to map them.
					if(colValue.isExceptionOid() && !parseRules.shouldMapExOids()) {
						continue;
					}
					if(rule.getReferenceOID().isEmpty()) {
						xmlAddText(doc, rowNode, rule.getMapToLocation(), rule.getColumnValue(colValue, scopedProvider));
					} else {
						// The referenced varbind may be missing, in which case null is passed to
						// getColumnValue.
						ResultVarBind refValue = varbinds.get(rule.getReferenceOID());
						xmlAddText(doc, rowNode, rule.getMapToLocation(), rule.getColumnValue(colValue, refValue, scopedProvider));
					}
				} else {
					if (logger.isDebugEnabled()) {
						logger.debug("No value found in device varbinds for mapping, looking for: "+rule.getMapFromColName());
					}
				}
			}
	}

	/**
	 * Adds the specific value (the fourth parameter) to the Node specified by
	 * the 3rd parameter.
	 * 
	 * @param document
	 *            - The XML Document that the node is in.
	 * @param startNode
	 *            - The starting node (usually the document).
	 * @param xmlLocation
	 *            - The textual representation of the backslash delimited Xml
	 *            hierarchy.
	 * @param content
	 *            - The text to add.
	 * @return The XML Document that was passed into the method, modified with
	 *         the new content.
	 */
	public static Document xmlAddText(Document document, Node startNode,
			String xmlLocation, String content) {
		Node currentNode = findOrCreateLocation(document, startNode,
				xmlLocation);
		// Appends a new text node each time, so two rules mapping to one location join their text
		// rather than replace it.
		currentNode.appendChild(document.createTextNode(content));
		return document;
	}

	/**
	 * Finds a sub-node given the start spot in the document for the location
	 * specified. If it is not there, it creates it.
	 * 
	 * @param document
	 *            - The XML Document that the node is in.
	 * @param currentNode
	 *            - The starting node (usually the document).
	 * @param xmlLocation
	 *            - The backslash delimited Xml hierarchy of the node to find.
	 * @return - The sub element of the currentNode that represents the location
	 *         specified in xmlLocation.
	 */
	public static Node findOrCreateLocation(Document document,
			Node currentNode, String xmlLocation) {
		String currentLoc = xmlLocation;
		// Walks each backslash separated tag, e.g. "a\b\c" steps to a, then b, then c, creating
		// any that are missing; an empty location returns the start node.
		while (currentLoc.length() != 0) {
			int sepPos = currentLoc.indexOf('\\');
			int endTagPos = (sepPos != -1) ? sepPos : currentLoc.length();
			boolean removeSep = (sepPos != -1);
			currentNode = findOrCreateNode(document, currentNode, currentLoc
					.substring(0, endTagPos));
			// A trailing backslash leaves an empty remainder and ends the loop, with no empty tag
			// created.
			currentLoc = currentLoc.substring((removeSep ? endTagPos + 1
					: endTagPos));
		}
		return currentNode;
	}

	/**
	 * First tag of the location, e.g. "a" for "a\b"; the whole string when there is no backslash.
	 */
	private static String getTopNodeTag(String xmlLocation) {
		int sepPos = xmlLocation.indexOf('\\');
		int endTagPos = (sepPos != -1) ? sepPos : xmlLocation.length();
		return xmlLocation.substring(0, endTagPos);
	}
	
	// Simple method that uses a map to manage the top level nodes in the row, 
	// this allows quicker recording of values when they map to the same row 
	// location. 
	private Node findOrCreateTopNodeFromLocation(Document document, Node currentNode, String xmlLocation) {
		String tag = getTopNodeTag(xmlLocation);
		Node resultNode=rowLevelElements.get(tag);
		if(resultNode==null) {
			resultNode = document.createElementNS(null, tag);
			currentNode.appendChild(resultNode);
			rowLevelElements.put(tag, resultNode);
		} 
		return resultNode;
		
	}

	private static Node findOrCreateNode(Document document, Node parentNode,
			String tag) {
		// A tag equal to the parent's own name is matched to the parent, so a path that repeats
		// the starting tag does not nest a second copy.
		if (parentNode.getNodeName().equals(tag))
			return parentNode;
		Node resultNode = XmlUtilities.findNodeByName(parentNode, tag);
		if (resultNode != null) {
			return resultNode;
		}
		resultNode = document.createElementNS(null, tag);
		parentNode.appendChild(resultNode);
		return resultNode;
	}
}
