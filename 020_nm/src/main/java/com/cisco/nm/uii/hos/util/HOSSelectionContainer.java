package com.cisco.nm.uii.hos.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The items selected in a HOS tree (SelectedItem). parseSelection reads them from the text form
 * "group%id%label&group%id%label&..." (a row of two fields has no id).
 */
public class HOSSelectionContainer extends Vector {

    protected static final String FIELD_DELIMITER = "%";
    protected static final String ROW_DELIMITER = "&";

    public void addSelectedItem(SelectedItem item) {
        addElement(item);
    }

    public SelectedItem selectedItemAt(int index) {
        return (SelectedItem) elementAt(index);
    }

    public static HOSSelectionContainer parseSelection(String input) {
        HOSSelectionContainer container = new HOSSelectionContainer();
        StringTokenizer rows = new StringTokenizer(input, ROW_DELIMITER);
        while (rows.hasMoreTokens()) {
            StringTokenizer fields = new StringTokenizer(rows.nextToken(), FIELD_DELIMITER);
            int count = fields.countTokens();
            if (count < 2)
                continue;
            SelectedItem item = new SelectedItem();
            item.setGroupName(fields.nextToken());
            if (count == 3)
                item.setObjectId(fields.nextToken());
            item.setLabel(fields.nextToken());
            container.addSelectedItem(item);
        }
        return container;
    }
}
