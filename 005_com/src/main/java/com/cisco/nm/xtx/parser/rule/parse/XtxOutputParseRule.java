/*
 * Copies input from the current source section into the current output element, leaving out any
 * nodes selected by the rule's filter XPaths. The kind of source node decides the form of the
 * output. Text and CDATA become a text or CDATA child or an attribute, and an attribute becomes
 * text or an attribute. A document or any other node is copied as a whole tree, but only when
 * asattribute is off. Every output node and its attributes carry the rule's XmlParseMatch under
 * "PARSE_RULE", and the match is also added to the parse information. Filters are read from and
 * written to a "filters" element in the rule file, and compile errors are reported during
 * validation.
 */
package com.cisco.nm.xtx.parser.rule.parse;

import com.cisco.nm.bp.parser.common.XmlSection;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.ParseMatch;
import com.cisco.nm.bp.parser.engine.information.ParseRuleProblem;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.information.XmlParseMatch;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.XPathProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.util.LocalDocumentBuilder;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.ParseType;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.xerces.util.XMLChar;
import org.apache.xpath.XPath;
import org.apache.xpath.XPathContext;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

public class XtxOutputParseRule extends XtxParseRuleImpl {

    public static final String TYPE_NAME = "output";
    public static final String TYPE = "TYPE";
    public static final String AS_ATTRIBUTE = "AS_ATTRIBUTE";
    public static final String ATTRIBUTE = "ATTRIBUTE";
    public static final String FILTERS = "FILTERS";

    /**
     * One filter is an XPath evaluated against the source node, and the nodes in its node-set
     * result are left out of the output. The default "." selects the source node itself, so a
     * filter left at its default suppresses all output.
     */
    public static final class Filter {
        public XPathProperty xpath = new XPathProperty("xpath", "xpath", ".");
    }

    /**
     * When true, text and attribute sources are written as an attribute on the current output
     * element, and document and other sources produce nothing.
     */
    private BooleanProperty createAsAttribute = new BooleanProperty(AS_ATTRIBUTE, "asattribute", false);
    /**
     * The name of the attribute to write. When it is empty, attribute sources keep their own name
     * and text sources report an error.
     */
    private StringProperty attributeName = new StringProperty(ATTRIBUTE, "attribute", "");
    private StringProperty type
            = new StringProperty(TYPE, "type", ParseType.None.toString());
    /**
     * This list is not registered with addProperties, so it is carried by hand through
     * getRuleProperties, setRuleProperties, load and save.
     */
    private List<Filter> filters = new ArrayList<Filter>();

    public XtxOutputParseRule() {
        addProperties(type, createAsAttribute, attributeName);
    }

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    public String getType() {
        return type.getValue();
    }

    /**
     * Returns the field itself, so changes made by the caller change this rule's filters.
     */
    public List<Filter> getFilters() {
        return filters;
    }

    /**
     * Evaluates each filter XPath against node and gathers every node of any node-set result into
     * one set, which is the union over all filters. Results of other types are ignored; for
     * example, count(*) returns a number and filters nothing. A filter with no XPath object is
     * skipped. With no filters the set is empty.
     */
    public Set<Node> processFilters(
            RuleParsePath parsePath,
            XPathContext xPathContext,
            Node node,
            ParseInformation parseInformation) {
        Set<Node> filterNodes = new HashSet<Node>();
        for (Filter filter : filters) {
            try {
                LocalDocumentBuilder localBuilder = LocalDocumentBuilder.get();
                XPath xp = filter.xpath.getXPath();
                if (xp == null) {
                    continue;
                }
                // Execute
                XObject xpathResult = xp.execute(xPathContext, node,
                        localBuilder.getPrefixResolver());
                int resultType = xpathResult.getType();
                if (resultType == XObject.CLASS_NODESET) {
                    NodeIterator nodeIter = xpathResult.nodeset();
                    Node currentNode = nodeIter.nextNode();
                    while (currentNode != null) {
                        filterNodes.add(currentNode);
                        currentNode = nodeIter.nextNode();
                    }
                }
            } catch (Throwable te) {
                // Catching Throwable means one failing filter is recorded as an error on this rule
                // path and the remaining filters still run.
                RuleProblem.addViolation(parsePath.getPath(), this,
                        parseInformation, new ParseRuleProblem(
                        "Failed to run filter XPath \"" + filter.xpath + "\": "
                        + te.getMessage(), RuleProblem.ViolationType.ERROR));
            }
        }

        return filterNodes;
    }

    @Override
    protected void parseInternal(RuleParsePath parsePath,
            XtxParseContext parseContext,
            ParseInformation parseInformation) {
        XmlSection currentSection = parseContext.getCurrentSection();
        // The section node may be of any DOM type; the branches below handle text and CDATA,
        // attributes, documents and everything else.
        Node currentNode = currentSection.getSectionNode();

        ParseType parseType = getMainRules().getParseTypeSet().getType(getType(), ParseType.None);
        // The match records the current section, the rule path and the exact source node, so
        // output can be traced back to its input.
        XmlParseMatch parseMatch = new XmlParseMatch(parseContext.getCurrentSection(), parsePath.getPath(), currentNode);
        /*
         * Add match for the output.
         */
        parseInformation.getRuleMatches().add(parseMatch);

        // Filters run against the section node, so a relative path such as "@id" selects that
        // attribute of the section node.
        Set<Node> filterNodes =
                processFilters(parsePath, parseContext.getXPathContext(),
                currentNode, parseInformation);

        // For text or CDATA, a filtered node produces no output. With asattribute set, the
        // attribute name is taken exactly as configured; no fallback is used, and an empty name is
        // reported as an error.
        if (currentNode.getNodeType() == Node.TEXT_NODE
                || currentNode.getNodeType() == Node.CDATA_SECTION_NODE) {
            if (!filterNodes.contains(currentNode)) {
                String text = parseTypedString(parsePath, currentNode.getNodeValue(),
                        parseType, parseInformation);
                // With asattribute set and no name configured, an error is logged and nothing is
                // written. With the name "msg", the converted text becomes a msg attribute on the
                // current element, replacing any earlier msg.
                if (createAsAttribute.getValue() && attributeName.getValue().isEmpty()) {
                    RuleProblem.addViolation(parsePath.getPath(), this,
                            parseInformation, new ParseRuleProblem(
                            "No attribute name specified for text output",
                            RuleProblem.ViolationType.ERROR));
                } else if (createAsAttribute.getValue()) {
                    parseContext.getCurrentElement().setAttributeNS(
                            null, attributeName.getValue(), text);
                    Attr attr = parseContext.getCurrentElement().getAttributeNode(
                            attributeName.getValue());
                    applyUserData(attr, parseMatch);
                } else {
                    Node textNode = null;
                    // The output keeps the source's kind, text for text and CDATA for CDATA, and
                    // the new node is created by the result document so it can be appended there.
                    if (currentNode.getNodeType() == Node.TEXT_NODE) {
                        textNode = parseContext.getResultDocument().createTextNode(text);
                    } else {
                        textNode = parseContext.getResultDocument().createCDATASection(text);
                    }
                    applyUserData(textNode, parseMatch);
                    parseContext.getCurrentElement().appendChild(textNode);
                }
            }
        } else if (currentNode.getNodeType() == Node.ATTRIBUTE_NODE) {
            // An attribute source produces nothing when one of the filters selected that attribute
            // node.
            if (!filterNodes.contains(currentNode)) {
                String text = parseTypedString(parsePath, currentNode.getNodeValue(),
                        parseType, parseInformation);
                if (createAsAttribute.getValue()) {
                    String attrName = attributeName.getValue();
                    // Unlike text, an attribute source falls back to its own name. For example, a
                    // source attribute id with no configured name writes an id attribute holding
                    // the converted value.
                    if (attrName.isEmpty()) {
                        attrName = currentNode.getNodeName();
                    }
                    parseContext.getCurrentElement().setAttributeNS(
                            null, attrName, text);
                    Attr attr = parseContext.getCurrentElement()
                            .getAttributeNode(attrName);
                    applyUserData(attr, parseMatch);
                } else {
                    // Without asattribute, the converted attribute value is appended as plain text
                    // content of the current element.
                    Node textNode = parseContext.getResultDocument().createTextNode(text);
                    applyUserData(textNode, parseMatch);
                    parseContext.getCurrentElement().appendChild(textNode);
                }
            }
        } else if (currentNode.getNodeType() == Node.DOCUMENT_NODE) {
            // With asattribute set, a document source produces no output and no error is reported;
            // the same holds for the final branch below.
            if (!createAsAttribute.getValue()) {
                // The copy starts from the document element because DOM importNode can't import a
                // document node. A document with no element produces nothing.
                Node currentElement = ((Document) currentNode).getDocumentElement();
                if (currentElement != null) {
                    createFilteredTree(filterNodes, parseContext.getResultDocument(),
                            parseContext.getCurrentElement(), currentElement, parseMatch);
                }
            }
        } else {
            // Elements and any other node types are copied as a filtered subtree under the current
            // element.
            if (!createAsAttribute.getValue()) {
                createFilteredTree(filterNodes,
                        parseContext.getResultDocument(),
                        parseContext.getCurrentElement(), currentNode, parseMatch);
            }
        }
    }

    /**
     * Recursively copies sourceNode into doc under currentNode, leaving out each node in
     * filterNodes together with its whole subtree. Each node is imported on its own and its
     * children are visited one by one, so a filtered node deep in the tree drops only that branch.
     * For example, the filter "b" on <a><b/><c/></a> gives <a><c/></a>.
     */
    private void createFilteredTree(Set<Node> filterNodes,
            Document doc,
            Node currentNode,
            Node sourceNode, XmlParseMatch parseMatch) {
        if (filterNodes.contains(sourceNode)) {
            return;
        }
        // A shallow import copies an element with its attributes but without children. The loop
        // below copies the children so filters can apply at every level.
        Node clonedNode =
                doc.importNode(sourceNode, false);
        applyUserData(clonedNode, parseMatch);
        currentNode.appendChild(clonedNode);

        // Remove attributes matched by the filters from the copy
        if (sourceNode.getNodeType() == Node.ELEMENT_NODE) {
            if (!filterNodes.isEmpty()) {
                List<String> removedNames = null;

                // Filtered attributes are found by identity in the source's attribute map, then
                // removed by name from the copy, because the copy holds different Attr objects.
                NamedNodeMap attributes = sourceNode.getAttributes();
                for (int a = 0; a < attributes.getLength(); a++) {
                    Node attrNode = attributes.item(a);
                    if (filterNodes.contains(attrNode)) {
                        // The list is created only when needed, so elements with no filtered
                        // attributes skip the removal pass.
                        if (removedNames == null) {
                            removedNames = new ArrayList<String>();
                        }
                        removedNames.add(attrNode.getNodeName());
                    }
                }

                if (removedNames != null) {
                    attributes = clonedNode.getAttributes();
                    for (String name : removedNames) {
                        attributes.removeNamedItem(name);
                    }
                }
            }
        }
        // Children are visited in document order, so their order is kept in the output.
        for (Node child = sourceNode.getFirstChild(); child != null;
                child = child.getNextSibling()) {
            createFilteredTree(filterNodes, doc, clonedNode, child, parseMatch);
        }
    }

    /**
     * Tags the node with the match under "PARSE_RULE", and for an element also tags each attribute
     * it holds at that moment, so every output item can be traced back. No user-data handler is
     * registered.
     */
    private void applyUserData(Node clonedNode, ParseMatch parseMatch) {
        clonedNode.setUserData("PARSE_RULE", parseMatch, null);
        if (clonedNode.getNodeType() == Node.ELEMENT_NODE) {
            Element clonedElement = (Element) clonedNode;
            NamedNodeMap attributes = clonedElement.getAttributes();
            for (int a = 0; a < attributes.getLength(); a++) {
                Node attrNode = attributes.item(a);
                attrNode.setUserData("PARSE_RULE", parseMatch, null);
            }
        }
    }

    @Override
    public RuleProperties getRuleProperties() {
        // Adds the filter list under FILTERS to the properties gathered by the base class, since
        // the filters are not among the registered properties.
        RuleProperties properties = super.getRuleProperties();

        properties.setProperty(FILTERS, filters);

        return properties;
    }

    @Override
    public void setRuleProperties(RuleProperties properties) {
        // Takes the filters from the properties, passing the current list as the default, before
        // the base class applies the registered properties.
        filters = (List<Filter>) properties.getProperty(FILTERS, filters);
        super.setRuleProperties(properties);
    }

    @Override
    public void load(RulesFactory ruleFactory, Element subRuleElement) {
        // The base class loads the registered properties first, and the filter list is then
        // rebuilt from the rule element.
        super.load(ruleFactory, subRuleElement);

        // Clearing first means loading the same rule again does not duplicate its filters.
        filters.clear();

        Element filtersElement =
                XmlUtilities.findNodeByName(subRuleElement, "filters");
        // A rule element with no "filters" child loads with an empty filter list.
        if (filtersElement != null) {
            for (Element filterElement :
                    XmlUtilities.findNodesByName(filtersElement, "filter")) {
                Filter filter = new Filter();
                filter.xpath.setValue(XmlUtilities.getNodeContentsByName(
                        filterElement, "xpath", ""));
                filters.add(filter);
            }
        }
    }

    @Override
    public void save(Document doc, Element subRuleElement, boolean writeIDs) {
        super.save(doc, subRuleElement, writeIDs);

        // A "filters" element is always written, even when it is empty, in the
        // filters/filter/xpath layout that load reads back.
        Element filtersElement = doc.createElement("filters");
        subRuleElement.appendChild(filtersElement);
        for (Filter filter : filters) {
            Element filterElement = doc.createElement("filter");
            filtersElement.appendChild(filterElement);
            XmlUtilities.appendTextElement(doc, filterElement, "xpath",
                    filter.xpath.getValue());
        }
    }

    @Override
    protected void validateInternal(ValidationContext validationContext) {
        super.validateInternal(validationContext);
        // The name is checked only when asattribute is on and a name is given. An empty name
        // passes here because attribute sources fall back to their own name, and text sources
        // report the error during parsing.
        if (createAsAttribute.getValue()
                && !attributeName.getValue().isEmpty()
                && !XMLChar.isValidName(attributeName.getValue())) {
            RuleProblem.addViolation(validationContext.getPath(),
                    validationContext.getValidateInformation(),
                    this,
                    new ValidateRuleProblem("Invalid attribute name specified",
                    RuleProblem.ViolationType.ERROR));

        }
        for (Filter filter : filters) {
            // Each filter whose XPath failed to compile is reported with the expression text and
            // the compiler's message.
            if (filter.xpath.getException() != null) {
                RuleProblem.addViolation(validationContext.getPath(),
                        validationContext.getValidateInformation(),
                        this,
                        new ValidateRuleProblem("XPath failed to compile \""
                        + filter.xpath.getValue() + "\": "
                        + filter.xpath.getException().getMessage(),
                        RuleProblem.ViolationType.ERROR));
            }
        }
    }
}
