/*
 * Block node whose items list starts empty unless one is passed; Coder and Evaluator both walk
 * items from head().
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaBlock extends cui {

    public cuiListOfJavaBlockItem items = new cuiListOfJavaBlockItem();

    public cuiJavaBlock() {
	ID = JavaBlock;
    }

    public cuiJavaBlock(cuiListOfJavaBlockItem p_items) {
	ID = JavaBlock;
	items = p_items;
    }
}
