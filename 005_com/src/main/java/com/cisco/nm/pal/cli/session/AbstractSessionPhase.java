/*
 * Holds a session phase's named params, each resolved on demand either from the phase's
 * CliCredentials (inventory source, with optional default) or from a literal value. Params come
 * from XML param elements through parse, or are added implicitly when a template references a name
 * that no param covers. A template is expanded by first calling getReferencedValueKeys to collect
 * ${name} and $name keys, then dereferenceValues to substitute the resolved values.
 * setCliCredentials must come before resolving any inventory param or reporting an unknown param.
 */
package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.util.XmlUtilities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Element;

/**
 * A named phase of a session holding parameters, resolved either from inventory credentials or from literal
 * values, which can be substituted into templates.
 */
public class AbstractSessionPhase {

    /** Credentials used to resolve inventory params of this phase */
    private CliCredentials cliCredentials;

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    private String phaseName;

    public String getPhaseName() {
        return phaseName;
    }

    /**
     * Keyed by param name. Adding a param with an existing name replaces the earlier one, and
     * getPhaseParams hands out this same map.
     */
    private Map<String, Param> nameToParam = new HashMap<String, Param>();

    protected class Param {
        String name;
        ParamSource source;

        void setName(String name) {
            // Names start with a letter, followed by letters, digits, '_' or '-'. "user-name" is
            // accepted; "1user" or "a b" throws IllegalArgumentException. This is the same grammar
            // that the template patterns capture.
            if (name.matches("([a-zA-Z][a-zA-Z0-9_\\-]*)")) {
                this.name = name;
            } else {
                throw new IllegalArgumentException("Illegal param name \"" + name + "\"");
            }
        }

        /**
         * Reads the name attribute, then builds the source from the first child element only; any
         * further children are ignored.
         */
        void parse(Element paramElement, String deviceId) throws CliException {
            String name = XmlUtilities.getAttributeValue(paramElement, "name");
            if (name == null) {
                throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
                        "Missing param name");
            }
            setName(name);
            List<Element> childElements = XmlUtilities.getChildElements(paramElement);
            if (childElements.isEmpty()) {
                throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
                        "Missing param source");
            }
            Element paramSourceElement = childElements.get(0);
            // Cleared so an unknown element type leaves source null rather than holding a source
            // from an earlier parse.
            source = null;
            if (paramSourceElement.getNodeName().equals("inventorySource")) {
                source = new InventoryParamSource();
            } else if (paramSourceElement.getNodeName().equals("literalSource")) {
                source = new LiteralParamSource();
            } else {
                throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
                        "Unknown param source type " + paramSourceElement.getNodeName());
            }
            source.parse(paramSourceElement, deviceId);
        }

        public Param() {
        }

        /**
         * Takes the name as given, without the setName check. The keys from getReferencedValueKeys
         * already match that grammar.
         */
        public Param(String name, ParamSource source) {
            this.name = name;
            this.source = source;
        }
    }

    /**
     * Each source is filled by parse from its XML element and yields a value on every resolve
     * call, so inventory values follow whatever credentials are set at that moment.
     */
    abstract class ParamSource {
        abstract void parse(Element paramSourceElement, String deviceId) throws CliException;

        abstract String resolve() throws CliException;
    }

    protected class InventoryParamSource extends ParamSource {
        String attributeName;
        String defaultValue;

        public InventoryParamSource() {
        }

        public InventoryParamSource(String attributeName) {
            this();
            this.attributeName = attributeName;
        }

        public InventoryParamSource(String attributeName, String defaultValue) {
            this(attributeName);
            this.defaultValue = defaultValue;
        }

        void parse(Element paramSourceElement, String deviceId) throws CliException {
            // use this attribute
            this.attributeName = XmlUtilities.getAttributeValue(paramSourceElement, "attributeName");
            if (this.attributeName == null) {
                throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
                        "Missing attribute name in inventory param source");
            }
            // A missing defaultValue element leaves defaultValue null, and that null is what the
            // credentials lookup then receives.
            Element defaultValueElement = XmlUtilities.findNodeByName(paramSourceElement, "defaultValue");
            if (defaultValueElement != null) {
                this.defaultValue = XmlUtilities.getTextNodes(defaultValueElement);
            }
        }

        /**
         * Reads the enclosing phase's current credentials, so setCliCredentials must have been
         * called first.
         */
        String resolve() throws CliException {
            return cliCredentials.getCredentialValue(attributeName, defaultValue);
        }

    }

    protected class LiteralParamSource extends ParamSource {
        String literalValue;

        public LiteralParamSource() {
        }

        public LiteralParamSource(String literalValue) {
            this.literalValue = literalValue;
        }

        void parse(Element paramSourceElement, String deviceId) throws CliException {
            // The literal value is the element's text content.
            this.literalValue = XmlUtilities.getTextNodes(paramSourceElement);
        }

        String resolve() {
            return literalValue;
        }
    }

    /**
     * Resolves every param that has a source and lists each as name="value", for example Params: [
     * host="r1" password="***"]. A name containing "password" in any case is masked. A resolve
     * failure puts the exception message in place of the value. Order follows the HashMap, so it
     * is not stable.
     */
    public String getParamsLogMessage() {
        StringBuffer debugLogMessage = new StringBuffer("Params: [");
        Map<String, Param> phaseParams = getPhaseParams();
        for (Param param : phaseParams.values()) {
            if (param.source != null) {
                String value;
                try {
                    value = param.source.resolve();
                    if (param.name.toLowerCase().contains("password")) {
                        value = "***";
                    }
                } catch (CliException e) {
                    value = e.getMessage();
                }
                debugLogMessage.append(" ").append(param.name).append("=\"").append(value).append("\"");
            }
        }
        debugLogMessage.append("]");
        String paramsLogMessage = debugLogMessage.toString();
        return paramsLogMessage;
    }

    /**
     * Returns the live map, so callers' changes affect this phase.
     */
    protected Map<String, Param> getPhaseParams() {
        return nameToParam;
    }

    protected void addParam(Param param) {
        nameToParam.put(param.name, param);
    }

    /**
     * True when a param of that name exists, whether it was declared in XML or added implicitly.
     */
    protected boolean hasUseAttrClause(String paramName) {
        return nameToParam.containsKey(paramName);
    }

    /**
     * Collects the attribute names of inventory sources, including implicitly added ones, and
     * skips literal sources; duplicate attribute names collapse.
     */
    public Set<String> getRequiredInventoryAttributes() {
        Set<String> requiredAttributes = new HashSet<String>();
        for (Param param : nameToParam.values()) {
            if (param.source instanceof InventoryParamSource) {
                requiredAttributes.add(((InventoryParamSource) param.source).attributeName);
            }
        }
        return requiredAttributes;
    }

    public CliCredentials getCliCredentials() {
        return cliCredentials;
    }

    public void setCliCredentials(CliCredentials cliCredentials) {
        this.cliCredentials = cliCredentials;
    }

    /**
     * Reads the param child elements in order; a later param with a duplicate name replaces the
     * earlier one.
     */
    public void parse(Element sessionPhaseElement, String deviceId) throws CliException {
        List<Element> paramElements = XmlUtilities.getChildElements(sessionPhaseElement, "param");
        for (Element paramElement : paramElements) {
            Param param = new Param();
            param.parse(paramElement, deviceId);
            addParam(param);
        }
    }

    /*
     * ///////////////////////////////////////
     *
     * PROTECTED METHODS
     */

    protected String valueFor(String paramName) throws CliException {
        // An unknown name fails through the credentials' buildException, so this path also needs
        // cliCredentials set.
        Param param = getPhaseParams().get(paramName);
        if (param == null) {
            throw cliCredentials.buildException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT,
                    "In phase \"" + phaseName + "\", no param was found with name \"" + paramName + "\"");
        }
        String value = param.source.resolve();
        return value;
    }

    /**
     * The default applies only when the param resolves to null; an unknown name still throws.
     */
    protected String valueFor(String paramName, String defaultValue) throws CliException {
        String value = valueFor(paramName);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Collects names referenced as ${name} (spaces allowed inside the braces) and as $name,
     * keeping first-seen order. For example, "show ${ intf } $vlan ${intf}" gives [intf, vlan].
     */
    protected Set<String> getReferencedValueKeys(String template) {
        Set<String> referencedValueKeys = new LinkedHashSet<String>();
        Matcher m = null;
        try {
            Pattern p = Pattern.compile("\\$\\{\\s*([a-zA-Z][a-zA-Z0-9_\\-]*)\\s*\\}");
            m = p.matcher(template);
        } catch (PatternSyntaxException ex) {
            // Syntax error in the regular expression
        }

        // The pattern has one group, so each match adds exactly the captured name.
        while (m.find()) {
            for (int i = 1; i <= m.groupCount(); i++) {
                // Get the matching string
                referencedValueKeys.add(template.substring(m.start(i), m.end(i)));
            }
        }

        try {
            // Braced references are not matched again here, since '{' cannot start a name.
            Pattern p = Pattern.compile("\\$([a-zA-Z][a-zA-Z0-9_\\-]*)");
            m = p.matcher(template);
        } catch (PatternSyntaxException ex) {
            // Syntax error in the regular expression
        }

        while (m.find()) {
            for (int i = 1; i <= m.groupCount(); i++) {
                // Get the matching string
                referencedValueKeys.add(template.substring(m.start(i), m.end(i)));
            }
        }

        // Add inventory attrs if $attrName:  syntax was not covered by some parameter(use TAG) definition
        for (String valueKey : referencedValueKeys) {
            // A name with no param becomes an inventory param with an empty default. This call
            // therefore changes the phase, and the name then appears in
            // getRequiredInventoryAttributes.
            if (!this.hasUseAttrClause(valueKey)) {
                this.addParam(new Param(valueKey, new InventoryParamSource(valueKey, "")));
            }
        }
        return referencedValueKeys;
    }

    /**
     * Replaces each key's braced and bare forms with its resolved value; a null value becomes
     * empty. With vlan resolving to 10, "show vlan $vlan" becomes "show vlan 10". Keys should come
     * from getReferencedValueKeys so that each has a param; otherwise valueFor throws.
     */
    protected String dereferenceValues(String result, Set<String> referencedValueKeys) throws CliException {
        for (String valueKey : referencedValueKeys) {
            String value = valueFor(valueKey, "");
            // Values are inserted literally; they may contain '$' or '\'.
            result = result.replaceAll("\\$\\{\\s*" + valueKey + "\\s*\\}", Matcher.quoteReplacement(value));
            // Bare $key must end at a non-name character, so $host does not rewrite the start of
            // $hostname; replacement follows set order.
            result = result.replaceAll("\\$" + valueKey + "(?![a-zA-Z0-9_\\-])", Matcher.quoteReplacement(value));
        }
        return result;
    }
}
