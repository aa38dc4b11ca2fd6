/*
 * A CREDENTIAL_POOL_OBJECT managed object whose list columns come from its own config items: field
 * 2 is the id and field 10+i is item i of getConfigItems. getFieldValue and getFieldLabel map such
 * ids back to the item, returning the value found by its data name and the label from its display
 * name, and fall back to the superclass for other ids. getCanClone always returns false.
 */
package com.cisco.nm.dcm.app.appbase.beans;

public class CredentialPoolBean extends ManagedObjectBean {

    public CredentialPoolBean() {
        super(CREDENTIAL_POOL_OBJECT);
        clear();
    }

    public boolean getCanClone() {
        return false;
    }

    // field 2 is the id; config items map to fields starting at 10
    public int[] getAvailableFields() {
        ConfigItemBean[] citems = this.getConfigItems();
        // One slot for the id plus one per item, so three items give {2, 10, 11, 12}.
        int[] fields = new int[citems.length + 1];

        fields[0] = 2;
        for (int i = 0; i < citems.length; i++) {
            fields[i + 1] = 10 + i;
        }

        return fields;
    }

    public Object getFieldValue(int field) {
        Object retval;

        // Negated (descending) ids reach the config item branch by their absolute value, like
        // positive ids.
        if (Math.abs(field) >= 10) {
            ConfigItemBean[] citems = this.getConfigItems();
            int base_idx = Math.abs(field) - 10;
            // An index past the last item gives null here instead of falling through to the
            // superclass.
            retval = (base_idx >= 0 && base_idx < citems.length) ? this.getConfigItem(citems[base_idx].getDataName())
                    : null;
        } else {
            retval = super.getFieldValue(field);
        }

        return retval;
    }

    public String getFieldLabel(int field) {
        String retval = null;

        if (Math.abs(field) >= 10) {
            ConfigItemBean[] citems = this.getConfigItems();
            int base_idx = Math.abs(field) - 10;
            retval = (base_idx >= 0 && base_idx < citems.length) ? citems[base_idx].getDispNameDisplayable() : null;
        }

        // A field below 10, an index past the last item, or an item with no display name all fall
        // back to the superclass label.
        if (retval == null) {
            retval = super.getFieldLabel(field);
        }

        return retval;
    }
}
