package com.cisco.nm.uii.hos.util;

/**
 * An item selected in a HOS tree: its group (folder key), object id and label, as the object
 * selector's SelectedItem holds them.
 */
public class SelectedItem extends com.cisco.nm.xms.ogs.client.uii.SelectedItem {

    public SelectedItem() {
    }

    public SelectedItem(String groupName, String objectId, String label) {
        super(groupName, objectId, label);
    }

    public SelectedItem(String nodeKey, String label) {
        super(nodeKey, label);
    }
}
