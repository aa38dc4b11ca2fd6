/*
 * Device-type test owned by an InventoryDefaultsFile: its parent index is its position in that
 * file's test list, and it adds no argument names.
 */
package com.cisco.nm.pal.inventory.defaults;

import com.cisco.nm.inventorytest.InventoryTest;

import java.util.List;

public class InventoryDefaultsInventoryTest extends InventoryTest {

    private InventoryDefaultsFile file;

    public InventoryDefaultsInventoryTest() {
    }

    public void setFile(InventoryDefaultsFile file) {
        this.file = file;
    }

    @Override
    protected int getParentIndex() {
        // indexOf gives -1 while the test is not in the list.
        return file.getDeviceTypeTests().indexOf(this);
    }

    // No additional argument names are offered to the test
    @Override
    protected void getAvailableArgumentNames(List<String> names) {
    }
}
