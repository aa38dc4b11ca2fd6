/*
 * Tree table view over HttpInspectSPTTModel, with single selection, tree lines, fixed row height
 * and a nested header that groups columns 1 to 4 under "Match". getTTJPanel wraps the table in a
 * scroll pane inside a panel sized at 600 by 500, and HttpInspectSPPane embeds that panel.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.jidesoft.grid.NestedTableHeader;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.TableColumnGroup;
import com.jidesoft.grid.TreeTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class HttpInspectSPTreeTable extends TreeTable {

	/**
	 * Kept with its concrete type so that getGridColor can read rows without casting.
	 */
	HttpInspectSPTTModel _httpInspectTTModel;

	public HttpInspectSPTreeTable(HttpInspectSPTTModel model) {
		super(model);
		_httpInspectTTModel = model;
		init();
	}

	private void init() {
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		setKeepRowAtPoint(true);
		setGridColor(new Color(220, 220, 220));
		setRowHeight(19);
		setNestedTableHeader(true);

		setShowTreeLines(true);
		setTreeLineColor(new Color(108, 170, 214));

		getColumnModel().getColumn(0).setCellRenderer(
				HttpInspectLabelRenderer.getInstance());
		// Groups Header, URL, RFC methods and Content; columns 0 and 5 stay outside the group.
		TableColumnGroup match = new TableColumnGroup("Match");
		match.add(getColumnModel().getColumn(1));
		match.add(getColumnModel().getColumn(2));
		match.add(getColumnModel().getColumn(3));
		match.add(getColumnModel().getColumn(4));

		getColumnModel().getColumn(3).setPreferredWidth(200);

		// The group is attached only when the header is nested, which setNestedTableHeader(true)
		// above requests, so that call must come first.
		if (getTableHeader() instanceof NestedTableHeader) {
			((NestedTableHeader) getTableHeader()).addColumnGroup(match);
		}
	}

	public JPanel getTTJPanel() {
		JPanel panel = new JPanel(new BorderLayout(6, 6));

		// The scroll pane supplies scrolling and shows the table header.
		panel.add(new JScrollPane(this), BorderLayout.CENTER);
		panel.setPreferredSize(new Dimension(600, 500));
		return panel;
	}

	public Color getGridColor(int rowIndex) {
		// Looks at the row after rowIndex: the grid line for a row is drawn black when the next
		// row is an HttpInspectPolicyRow.
		Row row = _httpInspectTTModel.getRowAt(rowIndex + 1);
		if (row instanceof HttpInspectPolicyRow) {
			return Color.BLACK;
		}
		return super.getGridColor(rowIndex);
	}
}
