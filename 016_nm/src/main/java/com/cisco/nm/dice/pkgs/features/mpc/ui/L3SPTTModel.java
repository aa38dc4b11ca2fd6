/*
 * Tree table model that lists a device's service policies, one top-level PolicyRow per entry in
 * the ServicePoliciesList, in iteration order. Span logic makes policy and class-map rows full
 * width and merges columns 0 and 5 across sibling match rows. Styles give policy rows a bold font
 * and class-map rows an italic one, each with its own background. A search flag is stored, and
 * setting it refreshes the whole table.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePoliciesList;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePoliciesListIterator;
import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.Expandable;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.SpanModel;
import com.jidesoft.grid.StyleModel;
import com.jidesoft.grid.TreeTableModel;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public class L3SPTTModel extends TreeTableModel implements SpanModel,
		StyleModel {
	protected final Color BACKGROUND1 = new Color(240, 240, 245);

	protected final Color BACKGROUND2 = new Color(255, 255, 245);

	protected final Color BACKGROUND3 = new Color(255, 255, 255);

	protected final Color SEARCHING_MATCH_BACKGROUND = new Color(204, 204, 255);

	private boolean _isSearchOn = false;

	/**
	 * LabelRenderer checks these indexes: 1 is Inspection, 3 is Virtual IP, 4 is ACL. Index 5,
	 * Action, is merged in getCellSpanAt.
	 */
	static final String[] COLUMN_NAMES = new String[] { "", "Inspection",
			"Source/Destination/Service", "Virtual IP", "ACL", "Action" };

	Device _device;

	ServicePoliciesList _spList;

	public L3SPTTModel(Device device, ServicePoliciesList spList) {
		// constructRows is static because it runs inside the super call, before _device and
		// _spList are set.
		super(constructRows(device, spList));
		_device = device;
		_spList = spList;
	}

	public int getColumnCount() {
		return COLUMN_NAMES.length;
	}

	public String getColumnName(int column) {
		return COLUMN_NAMES[column];
	}

	public static List constructRows(Device device, ServicePoliciesList spList) {
		List list = new ArrayList();

		// A null list gives an empty table.
		if (spList == null) {
			return list;
		}

		PolicyRow policyRow;
		ServicePoliciesListIterator itr = spList.iterator();

		// Each policy becomes a root row; for example, three policies give three top-level rows,
		// with their children supplied by PolicyRow.
		while (itr.hasNext()) {
			policyRow = new PolicyRow(device, itr.next());
			list.add(policyRow);
		}

		return list;
	}

	@Override
	public boolean isCellSpanOn() {
		return true;
	}

	@Override
	public CellSpan getCellSpanAt(int r, int c) {
		Row row = getRowAt(r);
		if ((row instanceof PolicyRow) || (row instanceof ClassMapRow)) {
			// Example: a class-map row at index 2 yields CellSpan(2, 0, 1, 6), one row across all
			// six columns.
			return new CellSpan(r, 0, 1, COLUMN_NAMES.length);
		} else if ((row instanceof MatchConditionRow)
				&& ((c == 0) || (c == 5))) {
			// merge the first and last columns across all sibling match rows
			Expandable parent = row.getParent();
			int parentRowIndex = getRowIndex((Row) parent);
			// Example: with the parent at row 7 and getNumberOfVisibleExpandable returning 3, the
			// span starts at row 8 and covers 2 rows in column c.
			return new CellSpan(parentRowIndex + 1, c,
					parent.getNumberOfVisibleExpandable() - 1, 1);
		} else {
			return null;
		}
	}

	@Override
	public boolean isCellStyleOn() {
		return true;
	}

	@Override
	public CellStyle getCellStyleAt(int r, int c) {
		CellStyle cellStyle = new CellStyle();
		Row row = getRowAt(r);
		if (row instanceof PolicyRow) {
			cellStyle.setBackground(BACKGROUND1);
			// A new Font is created on every call, one for each cell rendered.
			cellStyle.setFont(new Font("Tahoma", Font.BOLD, 11));
		} else if (row instanceof ClassMapRow) {
			cellStyle.setBackground(BACKGROUND2);
			cellStyle.setFont(new Font("Tahoma", Font.ITALIC, 11));
		} else if (row instanceof MatchConditionRow) {
			// Match rows get plain white; anything else falls through to a null background.
			cellStyle.setBackground(BACKGROUND3);
		} else {
			cellStyle.setBackground(null);
		}

		return cellStyle;
	}
	
	public boolean isSearchOn() {
		return _isSearchOn;
	}

	public void setSearchOn(boolean searchOn) {
		_isSearchOn = searchOn;
		// fireTableDataChanged makes the table query values, spans and styles again for every row.
		this.fireTableDataChanged();
	}
}
