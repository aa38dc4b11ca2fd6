/*
 * Tree table model for one HTTP inspection policy map, with six columns; HttpInspectSPTreeTable
 * groups columns 1 to 4 under "Match". The top level holds at most one HttpInspectPolicyRow, built
 * from the device and the policy map. Cell spans and styles are switched on: policy and class-map
 * rows stretch across the full width with their own backgrounds, and columns 0 and 5 of match rows
 * merge across sibling rows.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.Expandable;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.SpanModel;
import com.jidesoft.grid.StyleModel;
import com.jidesoft.grid.TreeTableModel;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class HttpInspectSPTTModel extends TreeTableModel implements SpanModel,
		StyleModel {
	protected final Color BACKGROUND1 = new Color(240, 240, 245);

	protected final Color BACKGROUND2 = new Color(255, 255, 245);

	protected final Color BACKGROUND3 = new Color(255, 255, 255);

	/**
	 * Index order must stay in step with the column numbers used in getCellSpanAt (0 and 5) and
	 * with the Match group in HttpInspectSPTreeTable (1 to 4).
	 */
	static final String[] COLUMN_NAMES = new String[] { 
		"", 
		"Header", 
		"URL",
		"RFC methods/Port misuse/Transfer Encoding", 
		"Content", 
		"Action"};

	Device _device;

	PolicyMap _policyMap;

	public HttpInspectSPTTModel(Device device, PolicyMap policyMap) {
		// constructRows is static and takes parameters because it runs inside the super call,
		// before these fields are assigned.
		super(constructRows(device, policyMap));
		_device = device;
		_policyMap = policyMap;
	}

	public int getColumnCount() {
		return COLUMN_NAMES.length;
	}

	public String getColumnName(int column) {
		return COLUMN_NAMES[column];
	}

	public static List constructRows(Device device, PolicyMap policyMap) {
		List list = new ArrayList();
		// A null map gives an empty table rather than an error.
		if (policyMap == null) {
			return list;
		}

		HttpInspectPolicyRow httpInspectPolicyRow = new HttpInspectPolicyRow(
				device, policyMap);
		list.add(httpInspectPolicyRow);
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
			// Full-width span: a policy row at index 0 yields CellSpan(0, 0, 1, 6).
			return new CellSpan(r, 0, 1, COLUMN_NAMES.length);
		} else if ((row instanceof HttpInspectMatchConditionRow)
				&& ((c == 0) || (c == 5))) {
			// merge the first and last columns across all sibling match rows
			Expandable parent = row.getParent();
			int parentRowIndex = getRowIndex((Row) parent);
			// Example: if the parent sits at row 4 and getNumberOfVisibleExpandable returns 4, the
			// span starts at row 5 and covers 3 rows in column c.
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
		} else if (row instanceof ClassMapRow) {
			cellStyle.setBackground(BACKGROUND2);
		} else {
			// Every other row gets a null background and keeps the table's default.
			cellStyle.setBackground(null);
		}
		return cellStyle;
	}

}
