/*
 * Collects, while rules are walked, a tree of SchemaElements that describes parser output, and
 * turns it into an XML schema with group definitions for macros. A stack of elements, newest at
 * index 0 with the "parserOutput" root at the bottom, marks where output currently goes.
 * start/endComplexElement and push/pop must be called in matched pairs. Group contents are built
 * in separate contexts and merged in with addGroup. When a schema document to check is set,
 * runStaticAnalysis compares the current stack path against it.
 */
package com.cisco.nm.bp.parser.engine.rules.schema;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateInformation;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SchemaContext
{
    /**
     * Newest name is at index 0; getGroupName reads the list from the end so the outermost macro
     * comes first.
     */
    private List<String> externalMacroNamesStack = new LinkedList<String>();
    private Document schemaDocumentToCheck;
    private SchemaElement rootSchemaElement;
    private List<SchemaElement> schemaElementStack = new ArrayList<>();
    private Map<String,SchemaElement> groupSchemaElements = new LinkedHashMap<String,SchemaElement>(); // keep elements in order for readability
    /**
     * Rule whose problem was last reported; while it is set, runStaticAnalysis reports nothing
     * more.
     */
    private Rule problemRule;
    
    public SchemaContext()
    {
        rootSchemaElement = new SchemaElement("parserOutput", false);
        schemaElementStack.add(rootSchemaElement);  // place root at the bottom
    }
    
    public void pushExternalMacroName(String externalMacroName)
    {
        externalMacroNamesStack.add(0, externalMacroName);
    }
    
    public void popExternalMacroName()
    {
        externalMacroNamesStack.remove(0);
    }
    
    public Document buildSchema()
    {
        Document doc = rootSchemaElement.buildSchema();
        Element schemaElem = doc.getDocumentElement();
        
        // add groups, each of which may (recursively) include non-nested definitions of other produced elements
        for (Map.Entry<String,SchemaElement> entry : groupSchemaElements.entrySet()) {
            // Each group becomes an xs:group holding an xs:choice of the group root's child
            // elements.
            Element groupElement = (Element)schemaElem.appendChild(doc.createElement("xs:group"));
            groupElement.setAttributeNS(null, "name", entry.getKey());
            Element choiceElement = (Element)groupElement.appendChild(doc.createElement("xs:choice"));
            for (SchemaElement element : entry.getValue().getElements()) {
                element.addToSchema(doc,choiceElement,false);
            }
        }

        return doc;
    }
    
    
    public void addGroup(Rule rule, String groupName, SchemaContext groupContext)
    {
        SchemaElement groupRootElement = groupSchemaElements.get(groupName);
        // Only the first registration of a name takes the sub-context's root and its nested
        // groups, which may overwrite same-named entries already here; later calls just add the
        // rule location.
        if (groupRootElement == null) {
            groupRootElement = groupContext.rootSchemaElement;
            groupSchemaElements.put(groupName, groupRootElement);

            // bring over all of the groups defined in the sub-context for use in this context
            groupSchemaElements.putAll(groupContext.groupSchemaElements);
        }
        groupRootElement.getRuleLocations().add(rule);
    }

    /**
     * Builds an XML-usable name. It drops each dot followed by one to three letters, then turns
     * "/", the remaining dots and spaces into "_", then prefixes macro names outermost first and
     * appends "Group". Example: with "a" then "b" pushed, "x/y.xml" becomes "x_y" and the result
     * is "a_b_x_yGroup"; "my.v2" becomes "my2".
     */
    public String getGroupName(String name)
    {
        // fixup the name to be able used as XML identifiers
        name = name.replaceAll("/","_").replaceAll("\\.[a-zA-Z]{1,3}","").replaceAll("\\.","_").replaceAll(" ", "_");
        
        // prefix the group name with any external macro path that brought the group into context.
        StringBuffer buf = new StringBuffer();
        for (int i=externalMacroNamesStack.size()-1; i>=0; i--) {
            buf.append(externalMacroNamesStack.get(i)).append("_");
        }
        buf.append(name).append("Group");
        return buf.toString();
    }

    /**
     * Makes the named child of the current element current and records the rule on it;
     * endComplexElement pops it.
     */
    public void startComplexElement(Rule rule, String elementName)
    {
        SchemaElement currentSchemaElement = getCurrentSchemaElement();
        SchemaElement nextSchemaElement = currentSchemaElement.getElement(elementName);
        nextSchemaElement.getRuleLocations().add(rule);
        pushSchemaElement(nextSchemaElement);
    }

    public void endComplexElement()
    {
        popSchemaElement();
    }

    private void pushSchemaElement(SchemaElement nextElement)
    {
        schemaElementStack.add(0,nextElement);
    }
    
    private SchemaElement getCurrentSchemaElement()
    {
        return schemaElementStack.get(0);
    }
    
    private void popSchemaElement()
    {
        schemaElementStack.remove(0);
    }

    /**
     * Records a group reference named by the group under the current element, without changing the
     * stack; push() later follows it to the group definition.
     */
    public void groupReference(Rule rule, String groupName)
    {
        SchemaElement currentElement = getCurrentSchemaElement();
        SchemaElement groupElement = currentElement.getElement(groupName, true);
        groupElement.getRuleLocations().add(rule);
    }

    public void simpleTypedElement(Rule rule, String elementName, String schemaType)
    {
        SchemaElement currentElement = getCurrentSchemaElement();
        SchemaElement simpleTypedElement = currentElement.getElement(elementName, false);
        simpleTypedElement.setType(schemaType);
        simpleTypedElement.getRuleLocations().add(rule);
    }

    /**
     * Each call adds a new attribute entry, so repeats of a name are kept as separate entries
     * here.
     */
    public void addSchemaAttribute(Rule rule, String name, String type)
    {
        SchemaElement currentElement = getCurrentSchemaElement();
        SchemaAttribute schemaAttribute = new SchemaAttribute(name,type);
        schemaAttribute.getRuleLocations().add(rule);
        currentElement.getAttributes().add(schemaAttribute);
    }

    /**
     * Replays the tree during parsing. The first child of the current element that lists the rule
     * becomes current, and a group reference is replaced by its group root. With no match the
     * stack is unchanged.
     */
    public void push(Rule rule)
    {
        SchemaElement currentElement = getCurrentSchemaElement();
        for (SchemaElement element : currentElement.getElements()) {
            if (element.getRuleLocations().contains(rule)) {
                if (element.isGroupReference()) {
                    // this is a group reference, so push the ordered elements of the group definition onto the stack
                    pushSchemaElement(groupSchemaElements.get(element.getName()));
                } else {
                    pushSchemaElement(element);
                }
                return;
            }
        }
    }

    public void pop(Rule rule)
    {
        // Pops every top element that lists the rule, which can be more than one level, and clears
        // problemRule once its rule is left.
        while (getCurrentSchemaElement().getRuleLocations().contains(rule)) {
            popSchemaElement();
        }
        
        if (problemRule == rule) {
            problemRule = null;
        }
    }

    public void setSchemaDocumentToCheck(Document schemaDocumentToCheck)
    {
        this.schemaDocumentToCheck = schemaDocumentToCheck;
    }

    /**
     * Walks the stack from just above the root to the top, skipping group roots, and at each step
     * follows the first matching child in the checked document, starting from its document
     * element. A missing step reports an error and sets problemRule only for the top element; a
     * missing outer step returns silently. Example: a stack of c, b, root, top first, checks b and
     * then c, giving path /result/b/c. At the top element, each attribute recorded for this rule
     * must be present.
     */
    public void runStaticAnalysis(String parsePath, Rule rule, ValidateInformation validateInformation)
    {
        if (problemRule != null) {
            // don't pile on consecutive problems
            return;
        }
        if (schemaDocumentToCheck != null) {
            String xPath = "/result";
            Element element = schemaDocumentToCheck.getDocumentElement();
            
            // don't include the root schemaElement in the check
            for (int i=schemaElementStack.size()-2; i>=0; i--) {
                SchemaElement schemaElement = schemaElementStack.get(i);
                if (groupSchemaElements.values().contains(schemaElement)) {
                    continue;
                }
                List<Element> childElements = XmlUtilities.getChildElements(element, schemaElement.getName());
                if (childElements.size() == 0) {
                    if (i == 0) {   // only the innermost element is reported
                        validateInformation.getValidationProblems().add(new ValidateInformation.ValidateRuleProblemWithContext(parsePath, rule, Arrays.asList(new ValidateRuleProblem("Schema does not allow element '"+schemaElement.getName()+"' at "+xPath, RuleProblem.ViolationType.ERROR))));
                        problemRule = rule; // stop checking further until rule is popped
                    }
                    return;
                }
                xPath = xPath + "/" + schemaElement.getName();
                element = childElements.get(0);
                
                if (i == 0) {
                    // find the corresponding attributes
                    for (SchemaAttribute attribute : schemaElement.getAttributes()) {
                        if (attribute.getRuleLocations().contains(rule)) {
                            String attributeValue = XmlUtilities.getAttributeValue(element, attribute.getName());
                            // A missing attribute is reported but does not set problemRule, so
                            // later checks continue.
                            if (attributeValue == null) {
                                validateInformation.getValidationProblems().add(new ValidateInformation.ValidateRuleProblemWithContext(parsePath, rule, Arrays.asList(new ValidateRuleProblem("Schema does not allow attribute '"+attribute.getName()+"' at "+xPath, RuleProblem.ViolationType.ERROR))));
                            }
                        }
                    }
                }
            }
        }
    }   
}
