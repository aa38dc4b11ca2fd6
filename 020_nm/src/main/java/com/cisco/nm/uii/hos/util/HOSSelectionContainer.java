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
            String[] fields = rows.nextToken().split(FIELD_DELIMITER, -1);
            int count = fields.length;
            if (count < 2)
                continue;
            SelectedItem item = new SelectedItem();
            item.setGroupName(fields[0]);
            if (count == 3)
                item.setObjectId(fields[1]);
            item.setLabel(fields[count == 3 ? 2 : 1]);
            container.addSelectedItem(item);
        }
        return container;
    }
}
