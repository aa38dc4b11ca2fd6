/*
 * A rule inside a PAR action, made of an ordered list of inventory tests and one handler chain
 * workflow. ParFile adds each rule and calls setParent, which also makes the rule the parent of
 * its chain. Loading and saving work on one rule element: tests come first as "test" children,
 * then the chain reads or writes the same element. Item paths are built from the parent ParFile
 * path plus this rule's index, so they depend on the parent's rule order.
 */
package com.cisco.nm.pal.file;

import com.cisco.nm.inventorytest.InventoryTest;
import com.cisco.nm.inventorytest.InventoryTestContainer;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProviderBase;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ParFileRule extends PropertyProviderBase implements InventoryTestContainer {

    public static final String RULE_ID = "RULE_ID";

    /**
     * The order here is the order used by save, toString and path lookup.
     */
    private List<InventoryTest> ruleTests = new ArrayList<InventoryTest>();
    
    private ParFileRuleChainItemWorkflow ruleHandlerChain;
    
    /**
     * The chain is created once, bound to the package, and kept for the life of the rule; load
     * fills it in later.
     */
    public ParFileRule (com.cisco.nm.packages.Package pack) {
        ruleHandlerChain = new ParFileRuleChainItemWorkflow(pack);
    }

    public List<InventoryTest> getRuleTests() {
        return Collections.unmodifiableList(ruleTests);
    }

    public ParFileRuleChainItemWorkflow getRuleHandlerChain() {
        return ruleHandlerChain;
    }
    
    @Override
    public void setParent(PropertyProviderBase parent) {
    	// The chain is reparented to this rule each time, so its paths resolve under the rule.
    	super.setParent(parent);
    	ruleHandlerChain.setParent(this);
    }
    @Override
    public ParFile getParent() {
        // The cast assumes the parent is a ParFile, which getItemLocationPath relies on to find
        // this rule's index.
        return (ParFile) parent;
    }


    public void addTest(InventoryTest test) {
        addTest(test, -1);
    }

    /**
     * -1 appends; any other index inserts and shifts later tests up, and an index beyond the list
     * size throws IndexOutOfBoundsException.
     */
    public void addTest(InventoryTest test, int index) {
        if (index == -1) {
            ruleTests.add(test);
        } else {
            ruleTests.add(index, test);
        }
        test.setParent(this);
        notifyListeners();
    }

    public void removeTest(InventoryTest test) {
        ruleTests.remove(test);
        notifyListeners();
        test.setParent(null);
    }

    public void moveTest(InventoryTest test, int newIndex) {
        // newIndex counts positions after the removal, so for tests [a, b, c], moving a to 2 gives
        // [b, c, a].
        ruleTests.remove(test);
        ruleTests.add(newIndex, test);
        notifyListeners();
    }

    @Override
    public ObjectProperties getProperties() {
        ObjectProperties properties = new ObjectProperties();
        properties.setProperty(RULE_ID, getItemLocationPath());
        return properties;
    }

    @Override
    public void setProperties(ObjectProperties properties) {
        // RULE_ID is derived from the path, so no given property is stored; listeners are still
        // told.
        notifyListeners();
    }
    
    @Override
    public void load(com.cisco.nm.packages.Package pack, Element ruleElement) {
        List<Element> ruleTestElements = XmlUtilities.findNodesByName(ruleElement, "test");
        for(Element ruleTestElement : ruleTestElements) {
            InventoryTest ruleTest = new ParFileRuleInventoryTest();
            // The test is added before it loads, so it already has this rule as parent while
            // loading.
            addTest(ruleTest);
            ruleTest.load(pack, ruleTestElement);
        }
        ruleHandlerChain.load(pack, ruleElement);
    }

    @Override
    public void save(Document doc, Element ruleElement) {
        for (InventoryTest ruleTest : ruleTests) {
            Element ruleTestElement = (Element)ruleElement.appendChild(doc.createElementNS(null, "test"));
            ruleTest.save(doc, ruleTestElement);
        }
        // Tests are written before the chain, matching the order that load reads them in.
        ruleHandlerChain.save(doc, ruleElement);
    }

    @Override
    public void validate(WorkflowValidationContext validationContext) {
        if (this.getRuleTests().size() < 1) {
            // An empty rule is reported, but its chain is still validated.
            validationContext.problems.add(new ValidateProblem(this, "Every PAL rule must have at least one test set (empty test sets are valid)."));
        }
        for (InventoryTest ruleTest : ruleTests) {
            ruleTest.validate(validationContext);
        }
        ruleHandlerChain.validate(validationContext);
    }

    @Override
    public String toString() {
        boolean first = true;
        // With two tests whose texts are A and B this gives "rule A, B"; with none it gives "rule
        // ".
        StringBuffer result = new StringBuffer("rule ");
        for (InventoryTest test : ruleTests) {
            if (first) {
                first = false;
            } else {
                result.append(", ");
            }
            result.append(test.testToString());
        }
        return result.toString();
    }

    @Override
    public ItemLocation getItemByItemLocationPath(String path) {
        // The search checks this rule, then each test, then the chain, and returns the first
        // match.
        String thisPath = getItemLocationPath();
        if (path.equals(thisPath)) {
            return this;
        }
        for (InventoryTest test : ruleTests) {
            ItemLocation location = test.getItemByItemLocationPath(path);
            if (location != null) {
                return location;
            }
        }
        ItemLocation location = ruleHandlerChain.getItemByItemLocationPath(path);
        if (location != null) {
            return location;
        }
        return null;
    }

    /**
     * Character that should be used seperate objects in an item
     * location path.
     */
    @Override
    public String getItemLocationSeperator() {
        return "/";
    }

    /**
     * Get the full path to this rule. This is the path of the parent, followed
     * by the parent's separator and "Rule" with the index of this rule in the parent.
     *
     * @return String containing the path, or an empty string if there is no parent
     */
    @Override
    public String getItemLocationPath() {
        if (parent == null) {
            return "";
        } else {
            // With a parent path "[pkg]x.par" and separator "@", the first rule gives
            // "[pkg]x.par@Rule0".
            return parent.getItemLocationPath() + parent.getItemLocationSeperator() + "Rule" +
                getParent().getRules().indexOf(this);
        }
    }

    /**
     * Returns a list of all the inventory tests of this rule.
     *
     * @return list of all the inventory tests
     */
    @Override
    public List<InventoryTest> getInventoryTests() {
        // Unlike getRuleTests, this returns the live list, so changes made through it skip
        // listeners and parent setting.
        return ruleTests;
    }
    
}
