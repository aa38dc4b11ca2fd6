/*
 * Base for block members, chained through next into a block's item list.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaBlockItem extends cui {

    // list pointer
    public cuiJavaBlockItem next;

    public cuiJavaBlockItem() {
	ID = JavaBlockItem;
    }

}
