/*
 * Adds one attribute to the current output element, with the attribute's name and value taken from
 * the rule's properties. Before writing, the configured value goes through parseTypedString. It
 * uses the parse type named by the type property, looked up in the rule set with ParseType.None as
 * the default. The new attribute is tagged with an XmlParseMatch under the user-data key
 * "PARSE_RULE", linking it to this rule path and the current source section. Validation rejects
 * names that are not legal XML names.
 */
package com.cisco.nm.xtx.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.information.XmlParseMatch;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.util.parsetypes.ParseType;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;

import org.apache.xerces.util.XMLChar;
import org.w3c.dom.Attr;

public class XtxAttributeParseRule extends XtxParseRuleImpl {

    public static final String TYPE_NAME = "attribute";
    public static final String ATTRIBUTE_NAME = "ATTRIBUTE_NAME";
    public static final String ATTRIBUTE_VALUE = "ATTRIBUTE_VALUE";
    public static final String CONSTANT_TYPE = "CONSTANT_TYPE";
    /**
     * Defaults to an empty string, which validation reports as an invalid attribute name.
     */
    private StringProperty name
            = new StringProperty(ATTRIBUTE_NAME, "attributeName", "");
    private StringProperty value
            = new StringProperty(ATTRIBUTE_VALUE, "attributeValue", "");
    private StringProperty type
            = new StringProperty(CONSTANT_TYPE, "type", ParseType.None.toString());

    public XtxAttributeParseRule() {
        addProperties(name, value, type);
    }

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    public String getName() {
        return name.getValue();
    }

    public String getValue() {
        return value.getValue();
    }

    public String getType() {
        return type.getValue();
    }

    @Override
    public String getDefaultRuleName() {
        // The default rule name is the attribute name, so a rule writing an attribute "id"
        // defaults to the name "id".
        return getName();
    }

    @Override
    protected void parseInternal(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation) {
        ParseType parseType = getMainRules().getParseTypeSet().getType(getType(), ParseType.None);
        String newValue = parseTypedString(parsePath, getValue(), parseType, parseInformation);
        // The match has no source node, because the value comes from the rule's configuration
        // rather than from the input.
        XmlParseMatch parseMatch = new XmlParseMatch(parseContext.getCurrentSection(), parsePath.getPath(), null);

        // With a null namespace, setAttributeNS creates or replaces an unqualified attribute. Any
        // exception here is caught, and the rule then writes nothing further. Examples are a
        // current node that is not an element, or a name the DOM rejects.
        try {
            parseContext.getCurrentElement().setAttributeNS(null, getName(), newValue);
            // Looking the attribute up by the same plain name works because it was set with no
            // namespace.
            Attr attr = parseContext.getCurrentElement().getAttributeNode(getName());
            attr.setUserData("PARSE_RULE", parseMatch, null);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void validateInternal(ValidationContext validationContext) {
        super.validateInternal(validationContext);
        if (!XMLChar.isValidName(this.getName())) {
            RuleProblem.addViolation(validationContext.getPath(),
                    validationContext.getValidateInformation(), this,
                    new ValidateRuleProblem("Invalid attribute name specified",
                            RuleProblem.ViolationType.ERROR));
        }
    }
}
