package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.VariantBD;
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

/**
 * Tree table over L3SPTTModel, as HttpInspectSPTreeTable is over its model: one row selected at a
 * time, the label, source/destination/service and ACL columns drawn by their renderers, and
 * columns 1 to 4 under a "Match" header group.
 */
public class L3SPTreeTable extends TreeTable {

	L3SPTTModel _l3SPTTModel;

	VariantBD _mainTab;

	Device _device;

	public L3SPTreeTable(L3SPTTModel model, VariantBD mainTab, Device device) {
		super(model);
		_l3SPTTModel = model;
		_mainTab = mainTab;
		_device = device;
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

		getColumnModel().getColumn(0).setCellRenderer(LabelRenderer.getInstance());
		getColumnModel().getColumn(2).setCellRenderer(TwoLabelRenderer.getInstance());
		getColumnModel().getColumn(4).setCellRenderer(new ButtonCellRenderer());
		TableColumnGroup match = new TableColumnGroup("Match");
		for (int i = 1; i <= 4; i++)
			match.add(getColumnModel().getColumn(i));
		getColumnModel().getColumn(2).setPreferredWidth(200);
		if (getTableHeader() instanceof NestedTableHeader)
			((NestedTableHeader) getTableHeader()).addColumnGroup(match);
	}

	public JPanel getTTJPanel() {
		JPanel panel = new JPanel(new BorderLayout(6, 6));
		panel.add(new JScrollPane(this), BorderLayout.CENTER);
		panel.setPreferredSize(new Dimension(600, 500));
		return panel;
	}

	/** Black under the last row of a policy, so that policies stand apart. */
	public Color getGridColor(int rowIndex) {
		Row row = _l3SPTTModel.getRowAt(rowIndex + 1);
		if (row instanceof PolicyRow)
			return Color.BLACK;
		return super.getGridColor(rowIndex);
	}
}
