/*
 * Typed single field holding one MenuOption over EnumFieldBD. The base keeps an index that getVal
 * maps through MenuOption.lookupIndex, giving null if nothing valid is chosen.
 */
package com.cisco.nm.uid.base;

public class MenuOptionField extends EnumFieldBD {

    public final MenuOption setVal(MenuOption val) {
	MenuOption old = getVal();
	g$setBaseVal_FromImpl(val);
	return  old;
    }

    public final MenuOption getVal() {
	return MenuOption.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
	MenuOption v = getVal();
	return (v == null)?  null : v.toString();
    }

    public final int g$getNumberOfLabels() {
	return MenuOption.getAll().length;
    }

    public final String g$getLabel(int i) {
	// The choices shown are the descriptions, not the labels.
	return MenuOption.getAll()[i].getDescr();
    }

    /**
     * Creates an instance of MenuOptionField
     */
    public static MenuOptionField create(String label, MenuOption newVal) {
	MenuOptionField f = new MenuOptionField();
	f.setAlias(label);
	f.setVal(newVal);
	return f;
    }

}
