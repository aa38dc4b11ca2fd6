/*
 * Tests one named inventory value against a single expected value, compared either exactly or as a
 * whole-string regular expression. The name and regex flag are read from attributes and the value
 * from the element's text. save writes them back as attributes plus a CDATA section. setValue is
 * the one place the pattern is compiled, and it decides from the current regex flag. A compile
 * failure leaves pattern null and stores the message: validate reports it and matches returns
 * false. The pattern and error fields are protected, so subclasses that reuse setValue share them.
 */
package com.cisco.nm.inventorytest;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class InventoryTestItemSingleMatch extends InventoryTestItem {
	public static final String TYPE = "SINGLE_MATCH";
	public static final String NAME = "NAME";
	public static final String VALUE = "VALUE";
	public static final String REGEX = "REGEX";

	// with syntax
	// <InvItemValue name="model">2800(/[\w]+)*</InvItemValue>

	private String name = "";
	private String value = "";
	private Boolean regex = false;
	/**
	 * Non-null only when regex was on at the last setValue and the value compiled.
	 */
	protected Pattern pattern;
	protected String errorString = null;

	public String getType() {
		return TYPE;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public Boolean getRegex() {
		return regex;
	}

	@Override
	public void load(com.cisco.nm.packages.Package pack, Element element) {

		// old Inner Inventory Syntax
		// <InvItemValue name="model">2800</InvItemValue>
		name = element.getAttribute("name");

		// <InvItemValue name="model" regex="false">2800</InvItemValue>
		regex = Boolean.parseBoolean(element.getAttribute("regex"));
		// regex is assigned first because setValue reads it to decide whether to compile.
		this.setValue(XmlUtilities.getTextNodes(element));
	}

	@Override
	public void save(Document document, Element element) {
		element.setAttribute("name", name);
		element.setAttribute("regex", regex.toString());
		element.appendChild(document.createCDATASection(value));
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
		if (regex) {
			// An invalid expression never matches; it returns false rather than throwing.
			if (pattern == null) {
				return false;
			}
			boolean matches = pattern.matcher(requiredValue).matches();
			return matches;
		} else {
			// A plain value needs exact, case-sensitive equality.
			return requiredValue.equals(value);
		}
	}
	
	public String toString () {
		// Name model with value 2800 gives model="2800", or model~"2800" when regex is on.
		return name + (regex ? "~\"" : "=\"") + value + "\"";
	}	

	/*****************************************************************************
	 * Type Specific UI Property Support
	 *****************************************************************************/

	@Override
	public ObjectProperties getProperties() {
		ObjectProperties objectProperties = new ObjectProperties();
		objectProperties.setProperty(NAME,name);
		objectProperties.setProperty(VALUE,value);
		objectProperties.setProperty(REGEX,regex);
		return objectProperties;
	}

	@Override
	public void setProperties(ObjectProperties properties) {
		name = properties.getProperty(NAME, name).toString();
		// Going through toString lets the REGEX property hold either a Boolean or a "true"/"false"
		// string. It is set before setValue so the new flag governs compiling.
		regex = Boolean.parseBoolean(properties.getProperty(REGEX, regex).toString());
		this.setValue(properties.getProperty(VALUE, value).toString());
		notifyListeners();
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setValue(String value) {
		this.value = value;
		// Cleared first so that switching regex off, or a failed compile, leaves no earlier
		// pattern behind.
		pattern = null;
		if (regex) {
			try {
				// errorString is reset only on the regex path, and validate reads it only in that
				// case.
				errorString = null;
				pattern = Pattern.compile(value);
			} catch (Exception e) {
				errorString = e.getMessage();
			}
		}
	}

	@Override
	public void validate(WorkflowValidationContext validationContext) {
		if (name.isEmpty()) {
			validationContext.problems.add(new ValidateProblem(this,"Inventory property for test must be specified"));
		}
		if (regex) {
			if (pattern == null) {
				validationContext.problems.add(new ValidateProblem(this,"Regex value \"" + value + "\" is not a valid regular expression :" + errorString));
			}		
		} 
	}
	
	public String getSchemaType(){return "SingleMatchTestItemType";}
}
