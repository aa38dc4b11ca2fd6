/*
 * Holds the selected items as a Vector of SelectedItem and keeps the raw string they were parsed
 * from in preservedSelections. parseSelection splits rows on & and fields on %, and builds one
 * item per row.
 */
package com.cisco.nm.xms.ogs.client.uii;

import java.util.StringTokenizer;
import java.util.Vector;

public class SelectionContainer extends Vector {
	// Constants
	protected final static String FIELD_DELIMITER = "%";
	protected final static String ROW_DELIMITER = "&";

	// Fields
	protected String preservedSelections = "";

	// Constructor(s)
	public SelectionContainer(){}

	public SelectionContainer(String s){
		preservedSelections = s;
	}

	// API
	public String getPreservedSelections() {
		return preservedSelections;
	}

	public void addSelectedItem(SelectedItem item) {
		addElement(item);
	}

	public SelectedItem selectedItemAt(int index) {
		return (SelectedItem)elementAt(index);
	}

	// Static Helpers
	public static SelectionContainer parseSelection(String input) {
		SelectionContainer selectionContainer = new SelectionContainer(input);
		// Empty input still yields one item with all fields empty. The input must not be null,
		// since its length is read.
		if((input.length()) == 0) {
			// Empty string: consider it one item object
			SelectedItem oneSelectedItem = new SelectedItem();
			selectionContainer.addSelectedItem(oneSelectedItem);
			return selectionContainer;
		} else {
			// Populate the return container, field-by-field
			StringTokenizer rows = new StringTokenizer(input, ROW_DELIMITER);
			while (rows.hasMoreTokens()) {
				String currentRow = rows.nextToken();
				SelectedItem currentSelectedItem = new SelectedItem();
				// The limit of -1 keeps trailing empty fields, so g%% gives three fields with an
				// empty object id and an empty label.
				String[] fields = currentRow.split(FIELD_DELIMITER, -1);
				int tokenCounts = fields.length;

				// Node Key
				String groupName = fields[0];
				currentSelectedItem.setGroupName(groupName);
				// Object ID, only present when the row has three fields
				if (tokenCounts == 3) {
					String ObjectID = fields[1];
					currentSelectedItem.setObjectId(ObjectID);
				}
				// label
				if (tokenCounts > 1) {
					String label = fields[tokenCounts == 3 ? 2 : 1];
					currentSelectedItem.setLabel(label);
				}
				selectionContainer.addSelectedItem(currentSelectedItem);
			}
			return selectionContainer;
		}
	}
}
