/*
 * Binds XPath results to named parameters, then parses its child rules. Each variable's XPath is
 * evaluated against the current section's node. The first node of a node set, or the string form
 * of a boolean, number or string result, is converted through the variable's parse type and stored
 * on the XPath context's parameter variable stack. The children then run through parseSection in a
 * context whose section is a new XmlSection over the same node. The variable list travels in
 * RuleProperties under VARIABLES, and load, save and validateInternal read, write and check that
 * same list.
 */
package com.cisco.nm.xtx.parser.rule.section;

import com.cisco.nm.bp.parser.common.XmlSection;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.ParseRuleProblem;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.information.XmlParseMatch;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.XPathProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.util.LocalDocumentBuilder;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.ParseType;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;

import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPath;
import org.apache.xpath.XPathContext;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

public class XtxVariableSectionRule extends XtxSectionRuleImpl {
    public final static String TYPE_NAME = "variable";

    /**
     * One binding: the parameter name, the XPath to evaluate (defaulting to ".", the section node
     * itself) and the name of the parse type applied to the result.
     */
    public class Variable {

        public String name = "";
        public XPathProperty xpath = new XPathProperty("xpath", "xpath", ".");
        public String parseType = ParseType.None.toString();
    }
    public static final String VARIABLES = "VARIABLES";
    // Properties.
    private List<Variable> variables = new ArrayList<Variable>();

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    /**
     * Returns the live list, so a caller that changes it changes this rule.
     */
    public List<Variable> getVariables() {
        return variables;
    }

    // -------------------------------------------------------------------
    // -------------------------------------------------------------------
    // Parse execution
    @Override
    protected void parseInternal(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation) {
        XmlSection currentSection = parseContext.getCurrentSection();
        LocalDocumentBuilder localBuilder = LocalDocumentBuilder.get();

        XPathContext xPathContext = parseContext.getXPathContext();
        // Without a ParameterVariableStack there is nowhere to store values, so the rule returns
        // without binding any variable or parsing its children.
        if (!(xPathContext.getVarStack() instanceof LocalDocumentBuilder.ParameterVariableStack)) {
            return;
        }

        LocalDocumentBuilder.ParameterVariableStack parameterVariableStack = (LocalDocumentBuilder.ParameterVariableStack) xPathContext.getVarStack();

        for (Variable variable : variables) {
            try {
                // Get the XPath for the variable to use..
                XPath xp = variable.xpath.getXPath();
                // A variable with no XPath object is skipped, and the remaining variables still
                // run.
                if (xp == null) {
                    continue;
                }

                // The context node is the input section's node, not the current output element.
                XObject xpathResult = xp.execute(xPathContext, currentSection.getSectionNode(), localBuilder.getPrefixResolver());

                ParseType parseType = getMainRules().getParseTypeSet().getType(variable.parseType, ParseType.None);
                int resultType = xpathResult.getType();
                if (resultType == XObject.CLASS_NODESET) {
                    NodeIterator nodeIter = null;
                    try {
                        nodeIter = xpathResult.nodeset();
                    } catch (TransformerException te) {
                        // Failing to obtain the node set ends the rule at once, so the children
                        // are not parsed.
                        return;
                    }

                    // Only the first matching node is used
                    Node currentNode = nodeIter.nextNode();
                    if (currentNode != null) {
                        // A match is recorded only for a non-empty node set; an empty set binds
                        // nothing and adds no match.
                        XmlParseMatch parseMatch = new XmlParseMatch(parseContext.getCurrentSection(), parsePath.getPath(), currentNode);
                        parseInformation.getRuleMatches().add(parseMatch);
                        String text;
                        // Text, CDATA and attribute nodes contribute their own value; any other
                        // node, such as an element, is pretty-printed and its markup is stored.
                        // Example: for an attribute id="7", the variable gets 7 after parse-type
                        // conversion.
                        if ((currentNode.getNodeType() == Node.TEXT_NODE) || (currentNode.getNodeType() == Node.CDATA_SECTION_NODE) || (currentNode.getNodeType() == Node.ATTRIBUTE_NODE)) {
                            text = parseTypedString(parsePath, currentNode.getNodeValue(), parseType, parseInformation);
                            parameterVariableStack.setParameterValue(variable.name, text);
                        } else {
                            String nodes = XmlUtilities.prettyPrint(currentNode);
                            text = parseTypedString(parsePath, nodes, parseType, parseInformation);
                            parameterVariableStack.setParameterValue(variable.name, text);
                        }
                    }
                } else if ((resultType == XObject.CLASS_BOOLEAN) || (resultType == XObject.CLASS_NUMBER) || (resultType == XObject.CLASS_STRING)) {
                    // Store the string value as the variable
                    String text = parseTypedString(parsePath, xpathResult.str(), parseType, parseInformation);
                    parameterVariableStack.setParameterValue(variable.name, text);
                }
            } catch (Throwable te) {
                // Any throwable while evaluating or converting a variable is reported as a parse
                // error at this rule's path. That ends the rule, so later variables stay unbound
                // and the children are not parsed.
                ParseRuleProblem problem = new ParseRuleProblem("Failed to run XPath \"" + variable.xpath.getValue() + "\": " + te.getMessage(), RuleProblem.ViolationType.ERROR);
                RuleProblem.addViolation(parsePath.getPath(), this, parseInformation, problem);
                return;
            }
        }

        XtxParseContext newContext = new XtxParseContext(parseContext);
        // Children see a new XmlSection built from the current section over the same section node.
        newContext.setCurrentSection(new XmlSection(currentSection, currentSection.getSectionNode()));
        parseSection(this, parsePath, newContext, parseInformation);
    }

    @Override
    public RuleProperties getRuleProperties() {
        // Adds the live variable list to the superclass properties under VARIABLES, so the list
        // travels with them.
        RuleProperties properties = super.getRuleProperties();
    	properties.setProperty(VARIABLES, variables);
    	return properties;
    }
    
    @Override
    public void setRuleProperties(RuleProperties properties)
    {
    	// Takes VARIABLES out before the superclass sees the properties; when the key is absent,
    	// the current list is kept as the default.
    	variables = (List<Variable>)properties.getProperty(VARIABLES, variables);
        super.setRuleProperties(properties);
    }

    // -------------------------------------------------------------------
    // -------------------------------------------------------------------
    // Loading and saving.
    @Override
    public void load(RulesFactory ruleFactory, Element subRuleElement) {
        super.load(ruleFactory, subRuleElement);

        // Clearing first makes a reload replace the previous variables instead of appending to
        // them.
        variables.clear();

        Element variablesElement = XmlUtilities.findNodeByName(subRuleElement, "variables");
        if (variablesElement != null) {
            List<Element> variableElements = XmlUtilities.findNodesByName(variablesElement, "variable");
            for (Element variableElement : variableElements) {
                Variable variable = new Variable();
                // Missing child elements fall back to an empty name, ParseType.None's name and an
                // empty XPath.
                variable.name = XmlUtilities.getNodeContentsByName(variableElement, "name", "");
                variable.parseType = XmlUtilities.getNodeContentsByName(variableElement, "parseType", ParseType.None.toString());
                variable.xpath.setValue(XmlUtilities.getNodeContentsByName(variableElement, "xpath", ""));
                variables.add(variable);
            }
        }
    }

    @Override
    public void save(Document doc, Element subRuleElement, boolean writeIDs) {
        super.save(doc, subRuleElement, writeIDs);
        // A variables element is written even for an empty list, and load reads that back as an
        // empty list.
        Element variablesElement = doc.createElement("variables");
        subRuleElement.appendChild(variablesElement);
        for (Variable variable : variables) {
            Element variableElement = doc.createElement("variable");
            variablesElement.appendChild(variableElement);
            XmlUtilities.appendTextElement(doc, variableElement, "name", variable.name);
            XmlUtilities.appendTextElement(doc, variableElement, "parseType", variable.parseType);
            XmlUtilities.appendTextElement(doc, variableElement, "xpath", variable.xpath.getValue());
        }
    }

    // Validation
    @Override
    protected void validateInternal(ValidationContext validationContext) {
        super.validateInternal(validationContext);

        // Make sure the XPaths compile..
        for (Variable variable : variables) {
            // The XPath property keeps its compile exception, so a bad expression is reported
            // here, named with its variable.
            if (variable.xpath.getException() != null) {
                ValidateRuleProblem problem = new ValidateRuleProblem("XPath failed to compile variable \"" + variable.name + "\":\"" + variable.xpath.getValue() + "\": " + variable.xpath.getException().getMessage(), RuleProblem.ViolationType.ERROR);
                RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, problem);
            }
        }
    }
	
}
