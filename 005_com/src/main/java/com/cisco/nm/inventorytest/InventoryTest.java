/*
 * Keeps an ordered list of InventoryTestItem children and treats the test as matching only when
 * every child matches, checked in list order. Each child is built from an XML child element by
 * InventoryTestItemFactory, keyed on its "type" attribute, and is written back with "type" and
 * "xsi:type" attributes before the item writes its own content. getProperties and setProperties
 * exchange copies of the child list. Location paths chain from the parent: this test adds
 * "TestSet" plus its parent index, and each child adds "Test" plus its position.
 */
package com.cisco.nm.inventorytest;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProviderBase;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public abstract class InventoryTest extends PropertyProviderBase {

	public static final String TEST_ITEMS = "TEST_ITEMS";
	public static final String TEST_ID = "TEST_ID";

	private List<InventoryTestItem> testItems = new ArrayList<InventoryTestItem>();
	
	/**
	 * Adds an item to this test
	 *
	 */
	public void addTestItem(InventoryTestItem testItem) {
		// -1 is the sentinel for appending at the end of the list.
		addTestItem(testItem, -1);
	}
	
	/**
	 * Adds an item to this test at the specified location
	 *
	 */
	public void addTestItem(InventoryTestItem testItem, int index) {
		// Any other index goes straight to List.add, so it must lie between 0 and the current size
		// or an IndexOutOfBoundsException is thrown.
		if (index == -1) {
			testItems.add(testItem);
		} else {
			testItems.add(index, testItem);
		}
		// The parent is set after insertion, so the child's location path, which uses its position
		// in this list, can be resolved from here on.
		testItem.setParent(this);
		notifyListeners();
	}
	
	/**
	 * Removes the specified test item
	 * 
	 * @param testItem
	 */
	public void removeTestItem(InventoryTestItem testItem) {
		testItems.remove(testItem);
		notifyListeners();
		// The parent is cleared only after notifyListeners, so the item still points at this test
		// while that call runs.
		testItem.setParent(null);
	}
	
	/**
	 * Moves a test item from one position to another
	 * 
	 * @param item
	 * @param newIndex
	 */
	public void moveTestItem(InventoryTestItem item, int newIndex) {
		// newIndex counts positions after the removal: moving a in [a, b, c] to index 2 gives [b,
		// c, a].
		testItems.remove(item);
		testItems.add(newIndex, item);
		notifyListeners();
	}
	
	public List<InventoryTestItem> getTestItems() {
		// Read-only view; changes must go through the add, remove and move methods so that parents
		// are set and listeners are called.
		return Collections.unmodifiableList(testItems);
	}
	
	@Override
	public ObjectProperties getProperties() {
		ObjectProperties properties = new ObjectProperties();
		
	    // A copy of the list is stored, so later changes to this test do not alter it.
	    properties.setProperty(TEST_ITEMS, new ArrayList<InventoryTestItem>(testItems));
	    properties.setProperty(TEST_ID, getItemLocationPath());
		
		return properties;
	}
	
    @Override
    public void setProperties(ObjectProperties properties) {
    	// The stored list is copied, and the current list is the default when the property is
    	// absent; the parents of the restored items are not changed here.
    	testItems = new ArrayList<InventoryTestItem>((List<InventoryTestItem>) properties.getProperty(TEST_ITEMS, testItems));
		notifyListeners();
    }

	public void load(com.cisco.nm.packages.Package pack, Element testElement) {
		
		List<Element> elements = XmlUtilities.getChildElements(testElement);

		for (Element element : elements) {
			String type = element.getAttribute("type");
			// Types the factory does not know give null, and that element is skipped.
			InventoryTestItem newItem = InventoryTestItemFactory.create(type);
			if (newItem != null) {
				// The item is added before it loads, so it already has this test as its parent
				// during its own load.
				addTestItem(newItem);
				newItem.load(pack, element);
			}
		}
	}

	public void save(Document doc, Element testElement) {
		Iterator it = testItems.iterator();
		while (it.hasNext()) {
			InventoryTestItem item = (InventoryTestItem) it.next();
			Element element = doc.createElement("testItem");
			testElement.appendChild(element);
			Attr xdeTypeAttr = doc.createAttribute("type");
			xdeTypeAttr.setNodeValue(item.getType());
			Attr xsiTypeAttr = doc.createAttribute("xsi:type");
			xsiTypeAttr.setNodeValue(item.getSchemaType());

			NamedNodeMap attributes = element.getAttributes();

			attributes.setNamedItemNS(xdeTypeAttr);
			attributes.setNamedItemNS(xsiTypeAttr);

			// The item fills its own element only after both type attributes are set.
			item.save(doc, element);
		}
	}
	
    public void validate(WorkflowValidationContext validationContext) {
		Iterator it = testItems.iterator();
		while (it.hasNext()) {
			InventoryTestItem testItem = (InventoryTestItem) it.next();
			testItem.validate(validationContext);
		}
    }
    
   @Override
   public String toString() {
	   return "test set " + testToString();
   }
   
   /**
    * Two items printing "(a)" and "(b,c)" give "[(a), (b,c)]"; an empty test gives "[]".
    */
   public String testToString() {
	   boolean first = true;
	   StringBuffer result = new StringBuffer("[");
	   for (InventoryTestItem item : testItems) {
		   if (first) {
			   first = false;
		   } else {
			   result.append(", ");
		   }
		   result.append(item.toString());
	   }
	   result.append("]");
	   return result.toString();
   }
   
   /**
    * Depth-first search: this test on an exact path match, otherwise the first child that resolves
    * the path, otherwise null.
    */
   public ItemLocation getItemByItemLocationPath(String path) {
		
		// is it this one?
		if (path.equals(getItemLocationPath()))
			return this;
		
		// is it a child item?
		for (InventoryTestItem item : testItems) {
			ItemLocation location = item.getItemByItemLocationPath(path);
			if (location != null)
				return location;
		}
		
		// not found
		return null;
	}
	
	public String getItemLocationPath() {
		
		// A test with no parent has the path "", so only an empty path finds it.
		if (parent == null) {
			return "";
		}
		
		// With parent path "P", separator "/" and parent index 2, the result is "P/TestSet2".
		return parent.getItemLocationPath() + parent.getItemLocationSeperator() + "TestSet" + getParentIndex();
	}
	
	public String getItemLocationSeperator() {
		return "/";
	}
	
	protected abstract int getParentIndex();
	
	protected abstract void getAvailableArgumentNames(List<String> names);
	
	/**
	 * An empty test matches, and evaluation stops at the first item that fails.
	 */
	public boolean matches(CredentialValues parameters, CredentialValues requiredRulesInventory, FunctionContext context) {
        for (InventoryTestItem testItem : getTestItems()) {
            if (!testItem.matches(parameters, requiredRulesInventory, context)) {
            	return false;
            }
        }
        return true;
    }
}
