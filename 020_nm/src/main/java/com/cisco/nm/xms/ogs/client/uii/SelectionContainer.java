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
		if((input.length()) == 0) {
			// Empty string: consider it one item object
			SelectedItem oneSelectedItem = new SelectedItem();
			selectionContainer.addSelectedItem(oneSelectedItem);
			return selectionContainer;
		} else {
			// Populate the return container, field-by-field
			StringTokenizer rows = new StringTokenizer(input, ROW_DELIMITER);
			while (rows.hasMoreTokens()) {
				String currentRow = (String)rows.nextToken();
				SelectedItem currentSelectedItem = new SelectedItem();
				StringTokenizer fields = new StringTokenizer(currentRow,
					FIELD_DELIMITER);
				int tokenCounts = fields.countTokens();

				// Node Key
				String groupName = (String)fields.nextToken();
				currentSelectedItem.setGroupName(groupName);
				// Object ID, only present when the row has three fields
				if (tokenCounts == 3) {
					String ObjectID = (String)fields.nextToken();
					currentSelectedItem.setObjectId(ObjectID);
				}
				// label
				String label = (String)fields.nextToken();
				currentSelectedItem.setLabel(label);
				selectionContainer.addSelectedItem(currentSelectedItem);
			}
			return selectionContainer;
		}
	}
}
