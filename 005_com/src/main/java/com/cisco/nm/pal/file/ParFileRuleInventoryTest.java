/*
 * An inventory test attached to a rule. It finds its own position in the rule's test list and
 * offers the owning file's optional inputs, then its mandatory inputs, as argument names.
 */
package com.cisco.nm.pal.file;

import com.cisco.nm.inventorytest.InventoryTest;

import java.util.List;

public class ParFileRuleInventoryTest extends InventoryTest {
    @Override
    public ParFileRule getParent() {
        return (ParFileRule) super.getParent();
    }
    
    @Override
    protected int getParentIndex() {
        // indexOf matches with equals and returns -1 when this test is not in the list.
        return getParent().getRuleTests().indexOf(this);
    }
    
    @Override
    protected void getAvailableArgumentNames(List<String> names) {
        // With no rule or file set, no names are added.
        if ( getParent() != null && getParent().getParent() != null ) {
            names.addAll(getParent().getParent().getOptionalInputs()); 
            names.addAll(getParent().getParent().getMandatoryInputs());
        }
    }
}
