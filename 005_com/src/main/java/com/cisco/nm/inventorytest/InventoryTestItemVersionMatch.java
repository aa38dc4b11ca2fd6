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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Compares a version held in an inventory property with a given version, e.g. version >= 12.4(15)T.
 * Versions are compared part by part: runs of digits as numbers, runs of letters as text, and
 * the separators between them are ignored, so 12.4(15)T is the parts 12, 4, 15, T. A version that
 * is a prefix of the other is the lower.
 */
public class InventoryTestItemVersionMatch extends InventoryTestItem {
	public static final String TYPE = "VERSION_MATCH";
	public static final String NAME = "NAME";
	public static final String OPERATOR = "OPERATOR";
	public static final String VALUE = "VALUE";

	/**
	 * The comparisons, as written in the "operator" attribute.
	 */
	public static final List<String> OPERATORS = Arrays.asList("=", "!=", "<", "<=", ">", ">=");

	private static final Pattern PART = Pattern.compile("[0-9]+|[A-Za-z]+");

	private String name = "version";
	private String operator = ">=";
	private String value = "";

	public String getType() {
		return TYPE;
	}

	@Override
	public void load(com.cisco.nm.packages.Package pack, Element element) {
		// <InvItemValue name="version" operator="&gt;=">12.4(15)T</InvItemValue>
		name = element.getAttribute("name");
		operator = element.getAttribute("operator");
		value = XmlUtilities.getTextNodes(element).trim();
	}

	@Override
	public void save(Document document, Element element) {
		element.setAttribute("name", name);
		element.setAttribute("operator", operator);
		element.appendChild(document.createCDATASection(value));
	}

	@Override
	public List<String> getRequiredInventory() {
		return Arrays.asList(name);
	}

	private static List<String> parts(String version) {
		List<String> parts = new ArrayList<String>();
		Matcher m = PART.matcher(version);
		while (m.find())
			parts.add(m.group());
		return parts;
	}

	/**
	 * @return negative, zero or positive as version1 is lower than, equal to or higher than
	 *         version2
	 */
	public static int compareVersions(String version1, String version2) {
		List<String> parts1 = parts(version1);
		List<String> parts2 = parts(version2);
		for (int i = 0; i < Math.min(parts1.size(), parts2.size()); i++) {
			String p1 = parts1.get(i);
			String p2 = parts2.get(i);
			boolean digits1 = Character.isDigit(p1.charAt(0));
			boolean digits2 = Character.isDigit(p2.charAt(0));
			int result;
			if (digits1 && digits2)
				result = new java.math.BigInteger(p1).compareTo(new java.math.BigInteger(p2));
			else if (digits1 != digits2)
				result = digits1 ? 1 : -1;
			else
				result = p1.compareToIgnoreCase(p2);
			if (result != 0)
				return result;
		}
		return parts1.size() - parts2.size();
	}

	@Override
	public boolean matches(CredentialValues parameters, CredentialValues requiredRulesInventory, FunctionContext context) {
		String actualValue = requiredRulesInventory.getCredentialValue(name);
		if (actualValue == null || !OPERATORS.contains(operator))
			return false;
		int comparison = compareVersions(actualValue, value);
		switch (OPERATORS.indexOf(operator)) {
		case 0:
			return comparison == 0;
		case 1:
			return comparison != 0;
		case 2:
			return comparison < 0;
		case 3:
			return comparison <= 0;
		case 4:
			return comparison > 0;
		default:
			return comparison >= 0;
		}
	}

	public String toString() {
		return name + operator + "\"" + value + "\"";
	}

	@Override
	public ObjectProperties getProperties() {
		ObjectProperties objectProperties = new ObjectProperties();
		objectProperties.setProperty(NAME, name);
		objectProperties.setProperty(OPERATOR, operator);
		objectProperties.setProperty(VALUE, value);
		return objectProperties;
	}

	@Override
	public void setProperties(ObjectProperties properties) {
		name = properties.getProperty(NAME, name).toString();
		operator = properties.getProperty(OPERATOR, operator).toString();
		value = properties.getProperty(VALUE, value).toString();
		notifyListeners();
	}

	@Override
	public void validate(WorkflowValidationContext validationContext) {
		if (name.isEmpty()) {
			validationContext.problems.add(new ValidateProblem(this, "Inventory property for test must be specified"));
		}
		if (!OPERATORS.contains(operator)) {
			validationContext.problems.add(new ValidateProblem(this, "Version comparison \"" + operator + "\" is not one of " + OPERATORS));
		}
		if (parts(value).isEmpty()) {
			validationContext.problems.add(new ValidateProblem(this, "Version \"" + value + "\" holds no digits or letters"));
		}
	}

	public String getSchemaType() {
		return "VersionMatchTestItemType";
	}
}
