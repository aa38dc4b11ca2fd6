/*
 * Shared cell renderer that draws tree-table rows as an icon plus text. Policy and class-map rows
 * show their display text with a fixed icon. Match-condition rows get an icon and text only for
 * certain column and condition-type pairs, and all other cells are blank. One static JLabel serves
 * every cell, so each call must set its icon, text and colours again. The renderer is handed out
 * as a single instance through getInstance.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionType;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class LabelRenderer implements TableCellRenderer {
	public static final String POLICY = "images/policy.png";

	public static final String CLASSMAP = "images/class-map.gif";

	public static final String INSPECT = "images/default-inspect.gif";

	public static final String VIP = "images/vip.png";

	public static final String ANY = "images/any.png";

    /**
     * A single label acts as a rubber stamp: Swing paints cells one at a time, so the same
     * component is reconfigured for each cell.
     */
    public static final JLabel LABEL = new JLabel();
	static LabelRenderer RENDERER = new LabelRenderer();
	
	static {
		// A null foreground, background or font makes a Swing component inherit that value from
		// its parent.
		LABEL.setForeground(null);
		LABEL.setBackground(null);
		LABEL.setFont(null);
	}

	public LabelRenderer() {
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (value instanceof PolicyRow) {
			LABEL.setIcon(createIcon(POLICY));
			LABEL.setText(((PolicyRow) value).getDisplayText());
		} else if (value instanceof ClassMapRow) {
			LABEL.setIcon(createIcon(CLASSMAP));
			LABEL.setText(((ClassMapRow) value).getDisplayText());
		} else if (value instanceof MatchConditionRow) {
			MatchCondition cond = ((MatchConditionRow) value)._cond;
			// Examples: column 3 with a virtual address shows the VIP icon and getVIPText; column
			// 1 with default inspection shows "Default Inspection"; "any" in column 1, 3 or 4
			// shows "Any".
			if (column == 3
					&& cond._type == MatchConditionType.L3_L4_classification_virtual_addr) {
				LABEL.setIcon(createIcon(VIP));
				LABEL.setText(((MatchConditionRow) value).getVIPText());
			} else if (column == 1
					&& cond._type == MatchConditionType.L3_L4_classification_default_inspection_traffic) {
				LABEL.setIcon(createIcon(INSPECT));
				LABEL.setText("Default Inspection");
			} else if ((column == 1 || column == 3 || column == 4)
					&& cond._type == MatchConditionType.any) {
				LABEL.setIcon(createIcon(ANY));
				LABEL.setText("Any");
			} else {
				// Clears the icon and text so that a previous cell's contents do not carry over to
				// this one.
				LABEL.setIcon(null);
				LABEL.setText("");
			}
		} else {
			LABEL.setIcon(null);
			LABEL.setText("");
		}

		// Opaque so that the background set in installColor is actually painted.
		LABEL.setOpaque(true);
		
		installColor(table, isSelected, hasFocus, row, column);
		
		return LABEL;
	}

	public static TableCellRenderer getInstance() {
		return RENDERER;
	}

	private void installColor(JTable table, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// With a null table the label keeps the colours from the previous call.
		if (table != null) {
            if (isSelected) {
            	LABEL.setForeground(table.getSelectionForeground());
            	LABEL.setBackground(table.getSelectionBackground());
            } else {
            	LABEL.setForeground(table.getForeground());
            	LABEL.setBackground(table.getBackground());
            }
		}
	}

	/**
	 * Loads a new ImageIcon from the resource path through Descr on every call; nothing is cached.
	 */
	public static Icon createIcon(final String gif) {
		return new ImageIcon(
				Descr.getInstance().loadImage(gif));
	}

}
