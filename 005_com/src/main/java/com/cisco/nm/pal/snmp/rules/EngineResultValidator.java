package com.cisco.nm.pal.snmp.rules;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EngineResultValidator represents the validator used for building and validating results.  It is used by the 
 * {@link SNMPResultEngine} and takes the pieces of the result rows that have been determined and validates it.
 * 
 * The EngineResultValidator API is designed to be called by the SNMPResultEngine multiple times with different 
 * empty documents and used to perform a non-destructive validation of what it would add - it is called after it 
 * runs each rule set that is associated with a descriminator column.  
 * 
 *
 */
public interface EngineResultValidator {
	
	/**
	 * Gets the results of the validation.
	 * 
	 * @return A List of SNMPRuleProblem objects that represent problems from the validation or null if no errors.
	 */
	public List<com.cisco.nm.pal.snmp.rules.SNMPRuleProblem> getProblems();
	
	/**
	 * Validates the specified document against the schema file.  The document should have the Xml elements filled in as 
	 * it would be used in the result processing.  This routine will create a copy of the structure in a second doc 
	 * and add the rows to that.
	 * @param doc A Document that contains the results mapping that is being created.
	 * @param rowElement the Element within the Document doc that represents a row element to validate.
	 * @param rules - the List of SNMPResultMappingRules associated with the data that was added to the doc (used to 
	 * trace reported errors back to the map).
	 */
	public void validate(Document doc, Element rowElement, List<SNMPResultMappingRule> rules);

}
