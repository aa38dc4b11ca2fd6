/*
 * Tests one named inventory value against a list of candidate values and succeeds when any one of
 * them matches. Each candidate is compared either as an exact string or as a regular expression
 * that must match the whole value. load reads the name attribute and one candidate per child
 * element. save writes them back as "match" elements carrying a regex attribute and CDATA text.
 * matches looks the named value up in the required-rules inventory and returns false when it is
 * absent. Regex candidates are compiled once, when their value is set, so matches and validate
 * only read the stored pattern or error.
 */
package com.cisco.nm.inventorytest;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// any of the values present
public class InventoryTestItemMultiMatch extends InventoryTestItem {
	
	public static final String TYPE = "MULTI_MATCH";
	public static final String NAME = "NAME";
	public static final String VALUES = "VALUES";
	/**
	 * Holds one candidate: its text, whether it is a regex, and for a regex either the compiled
	 * pattern or the compile error message.
	 */
	public static class MatchValue {
		
		private String value = "";
		private Pattern pattern  = null;
		private Boolean regex = false;
		private String errorString = null;
		
		public void setValue(String value, Boolean regex) {
			this.value = value;
			this.regex = regex;
			if (regex)  {
				try {
					// Cleared before compiling so a successful compile drops an earlier error;
					// pattern is reset too, so a failed recompile leaves it null.
					errorString = null;
					pattern = null;
					pattern = Pattern.compile(value);
				} catch (Exception e) {
					// A bad expression such as an unclosed "(" lands here and leaves pattern null,
					// so validate reports this message and matches skips the candidate.
					errorString = e.getMessage();
				}
			}
		}
		
		public String getValue () {
			return value;
		}
		public Boolean getRegex () {
			return regex;
		}
	}
	private String name = "";
	private List<MatchValue> values = new ArrayList<MatchValue>();

	public String getType() {
		return TYPE;
	}

	public String getName () {
		return name;
	}
	public List<MatchValue> getValues () {
		return values;
	}
	
	@Override
	public void load(com.cisco.nm.packages.Package pack, Element element) {
		name = element.getAttribute("name");
		// Each child element becomes a candidate whatever its tag name, and is appended to the
		// existing list.
		for(Element newElement : XmlUtilities.getChildElements(element)) {
			MatchValue matchValue = new MatchValue();
			// A missing regex attribute, or any text other than "true", parses as false, so the
			// value is compared literally.
			boolean regex = Boolean.parseBoolean(newElement.getAttribute("regex"));
			String value = XmlUtilities.getTextContent(newElement);
			matchValue.setValue(value, regex);
			values.add(matchValue);
		}
	}

	@Override
	public void save(Document document, Element element) {
		element.setAttribute("name", name);
		for(MatchValue value : values) {
			Element newElement = document.createElement("match");
			element.appendChild(newElement);
			newElement.setAttribute("regex", value.regex.toString());
			// CDATA keeps characters such as < and & in expressions as written, and load reads the
			// text back with getTextContent.
			newElement.appendChild(document.createCDATASection(value.value));
		}
	}

	@Override
	public List<String> getRequiredInventory() {
		return Arrays.asList(name);
	}

	@Override
	public boolean matches(CredentialValues parameters,
			CredentialValues requiredRulesInventory, FunctionContext context) {
		String requiredValue = requiredRulesInventory.getCredentialValue(name);
		if (requiredValue == null) {
			return false;
		}
		
		// one match is sufficient
		for(MatchValue value : values) {
				// Patterns must match the whole value: "28.*" matches "2811" but "81" does not.
				if (value.regex) {
					if (value.pattern != null) {
						boolean matches = value.pattern.matcher(requiredValue).matches();
						if (matches) {
							return true;
						}
					}
				} else {
					if (requiredValue.equals(value.value)) {
						return true;
					}
				}
			
		}
		return false;
	}
	
	@Override
	public String toString () {
		StringBuilder builder = new StringBuilder();
		builder.append(name).append(" = (");
		// The counter adds a comma after every value but the last, so name "model" with values
		// "2800" and "2900" gives "model = (2800,2900)".
		int i = 0;
		for(MatchValue value : values) {
			builder.append(value.getValue());
			i++;
			if (i < values.size()) {
				builder.append(",");
			}
		}
		builder.append(")");
		return builder.toString();
	}
	
	/*****************************************************************************
	 * Type Specific UI Property Support
	 *****************************************************************************/

	@Override
	public ObjectProperties getProperties() {
		ObjectProperties objectProperties = new ObjectProperties();
		objectProperties.setProperty(NAME,name);
		objectProperties.setProperty(VALUES,values);
		return objectProperties;
	}

	@Override
	public void setProperties(ObjectProperties properties) {
		name = properties.getProperty(NAME, name).toString();
		values = (List<MatchValue>)properties.getProperty(VALUES, values);
		notifyListeners();
	}

	@Override
	public void validate(WorkflowValidationContext validationContext) {
		if (name.isEmpty()) {
			validationContext.problems.add(new ValidateProblem(this,"Inventory property for test must be specified"));
		}
		for(MatchValue value : values) {
			// Only regex candidates can be invalid; literal values are accepted as they are.
			if (value.regex) {
				if (value.pattern == null) {
					validationContext.problems.add(new ValidateProblem(this,"Regex value \"" + value.value + "\" is not a valid regular expression :" + value.errorString));
				}		
			} 
		}
	}
	
	public String getSchemaType(){return "MultiMatchTestItemType";}

}
