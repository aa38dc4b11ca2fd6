package com.cisco.nm.pal.snmp.rules;

import com.cisco.nm.util.XmlUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * EngineMappingSetValidator is the implementation of EngineResultValidator used by the 
 * {@link SNMPResultEngine} to validate a SNMP output against a mapping file's schema for validity.  
 * 
 * The EngineResultValidator API is designed to be called by the SNMPResultEngine multiple times with different 
 * empty documents and used to perform a non-destructive validation of what it would add - it is called after it 
 * runs each rule set that is associated with a descriminator column.  
 * 
 */
public class EngineMappingSetValidator  implements EngineResultValidator {

	
	List<SNMPRuleProblem> problems = new ArrayList<SNMPRuleProblem>(10);
	
	Schema schema;
	
	SNMPResultMappingRules mappingRules;
	
	Document valDoc;
	Element resultRoot;
	Element emptyRoot;
	Element valRowElement;
	
	/**
	 * Child count of the row element at the last validation; only nodes added since then are
	 * validated on the next call.
	 */
	private int prevChildCount=0;
	/**
	 * Constructor that takes the Schema configured for the SNMPResultEngine to validate against and the 
	 * SNMPResultMappingRules that should be validated.  
	 * @param validateAgainst
	 * @param rules
	 */
	public EngineMappingSetValidator(Schema validateAgainst, SNMPResultMappingRules rules) {
		schema = validateAgainst;
		mappingRules = rules;
		valDoc =XmlUtilities.createDocument();
		// The validation copy has a fixed "result" root under which rows are rebuilt.
		resultRoot = valDoc.createElementNS(null, "result");
		valDoc.appendChild(resultRoot);
	}
	
	/**
	 * Gets the results of the validation.
	 * 
	 * @return A list of SNMPRuleProblem objects that represent problems from the validation.
	 */
	@Override
	public List<SNMPRuleProblem> getProblems() {
		return problems;
	}

	/**
	 * Validates the specified document against the schema file.  The document should have the Xml elements filled in as 
	 * it would be used in the result processing.  This routine will create a copy of the structure in a second doc 
	 * and add the rows to that.
	 * @param doc A Document that contains the results mapping that is being created.
	 * @param rowElement the Element within the Document doc that represents a row element to validate.
	 * @param rules - the List of SNMPResultMappingRules associated with the data that was added to the doc (used to 
	 * trace reported errors back to the map).
	 */
	@Override
	public void validate(Document doc,  Element rowElement,
			List<SNMPResultMappingRule> rules) {
		boolean noTLE=false;
		// A copy of the row is created only once per pass; it is reset to null after each pass
		// that had children and rules.
		if(valRowElement == null) {
			// With no top level element string the copied nodes go straight under the document
			// root instead of a row element.
			if(!this.mappingRules.getTopLevelElementString().isEmpty()) { 
				valRowElement =valDoc.createElementNS(null, rowElement.getNodeName());
				resultRoot.appendChild(valRowElement);
			} else {
				noTLE=true;
				valRowElement= valDoc.getDocumentElement();
			}
		}
		if(rowElement.hasChildNodes() && !rules.isEmpty()) {
			int childCount=rowElement.getChildNodes().getLength();
			// For example 7 children now and 4 last time gives 3 new nodes, taken from the end of
			// the row.
			int validateCount = childCount - prevChildCount;
			this.prevChildCount=childCount;
			for(int i=1; i<= validateCount;i++) {
				// A fresh fragment is used for each node, so each import carries only that node.
				DocumentFragment docFrag = doc.createDocumentFragment();
				docFrag.appendChild(rowElement.getChildNodes().item(childCount-validateCount+i-1).cloneNode(true));
				Node toImport = valDoc.importNode(docFrag, true);
				valRowElement.appendChild(toImport);
				try {
					// The whole document is revalidated after each node is added, so an earlier
					// error can be reported again for later nodes.
					XmlUtilities.validate(valDoc, schema);
				} catch(ParserConfigurationException pce) {
					continue;
				} catch(IOException ioe) {
					continue;
				} catch(SAXException e) {
					 // Problems are recorded against the parent set of the first rule and added
					 // only if not already in the list, both here and in mappingRules.
					 if(!rules.isEmpty()) {
						SNMPResultMappingRuleSet ruleSet = rules.get(0).getParent();
						SNMPRuleProblem prob = new SNMPRuleProblem(ruleSet, e.getMessage(), SNMPRuleProblem.ViolationType.ERROR);
						if(!problems.contains(prob)) {
							problems.add(prob);
							mappingRules.addProblem(prob);
						}
					}
					
				}
			}
			// The root was used as the row, so it is dropped and a fresh "result" root is created
			// for the next pass.
			if(noTLE || valRowElement == valDoc.getDocumentElement()){
				valDoc.removeChild(valRowElement);
				this.resultRoot = valDoc.createElementNS(null, "result");
				valDoc.appendChild(resultRoot);
			} else
				this.resultRoot.removeChild(valRowElement);
			valRowElement=null;
		}
	}

}
