/*
 * Renders every cell of the HTTP inspection table through one shared static JLabel, choosing icon
 * and text by the row type of the cell value. Policy and class map rows get an icon and their
 * display text. Match condition rows get text only in the column that fits the condition's type:
 * header and max length in column 1, URL in column 2, port misuse, request method and transfer
 * encoding in column 3, and content in column 4. Colors are applied last from the table's
 * selection state. Because the label is shared, each call must reset every property it sets, and
 * the returned label holds its state only until the next render call.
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

public class HttpInspectLabelRenderer implements TableCellRenderer {

	public final static String POLICY = "images/policy.png";
	/**
	 * Class map rows reuse the policy image.
	 */
	public final static String CLASSMAP = "images/policy.png";
	public final static String VIP = "images/vip.png";
	
	public final static JLabel LABEL = new JLabel();
	static HttpInspectLabelRenderer RENDERER = new HttpInspectLabelRenderer();

	static {
		// Null colors and font make the label take its parent's values until installColor sets the
		// colors.
		LABEL.setForeground(null);
		LABEL.setBackground(null);
		LABEL.setFont(null);
	}               
	
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (value instanceof HttpInspectPolicyRow) {
			LABEL.setIcon(createIcon(POLICY));
			LABEL.setText(((HttpInspectPolicyRow)value).getDisplayText());
		}
		else if (value instanceof HttpInspectClassMapRow) {
			LABEL.setIcon(createIcon(CLASSMAP));
			LABEL.setText(((HttpInspectClassMapRow)value).getDisplayText());
		}
		
		else if (value instanceof HttpInspectMatchConditionRow) {
			MatchCondition cond = ((HttpInspectMatchConditionRow)value)._matchCondition;
			// Cleared first so that column 0, columns past 4, and types with no match in a column
			// show nothing.
			LABEL.setIcon(null);
			LABEL.setText("");
			if (column == 1) {
				if (cond._type == MatchConditionType.L7_HTTP_Appl_Inspection_header) {
					LABEL.setText(((HttpInspectMatchConditionRow)value).getHeaderNameValueText());
				}
				else if (cond._type == MatchConditionType.L7_HTTP_Appl_Inspection_header_maxlength) {
					LABEL.setText(((HttpInspectMatchConditionRow)value).getHeaderMaxLengthText());
				}
				else {
					LABEL.setIcon(null);
					LABEL.setText("");
				}
			}
			else if (column == 2) {
				if (cond._type == MatchConditionType.L7_HTTP_Appl_Inspection_url) {
					LABEL.setText(((HttpInspectMatchConditionRow)value).getURLText());
				}
				else {
					LABEL.setIcon(null);
					LABEL.setText("");
				}
			}
		
			else if (column == 3) {
				if (cond._type == MatchConditionType.L7_HTTP_Appl_Inspection_port_misuse) {
					LABEL.setText(((HttpInspectMatchConditionRow)value).getPortMisUseText());
				}
				else if (cond._type == MatchConditionType.L7_HTTP_Appl_Inspection_request_method) {
					LABEL.setText(((HttpInspectMatchConditionRow)value).getRFCMethodText());
				}
				else if (cond._type == MatchConditionType.L7_HTTP_Appl_Inspection_transfer_encoding) {
					LABEL.setText(((HttpInspectMatchConditionRow)value).getTransferEncodingText());
				}
				else {
					LABEL.setIcon(null);
					LABEL.setText("");
				}
			}
			else if (column == 4) {
				if (cond._type == MatchConditionType.L7_HTTP_Appl_Inspection_content) {
					LABEL.setText(((HttpInspectMatchConditionRow)value).getContentText());
				}
				else {
					LABEL.setIcon(null);
					LABEL.setText("");
				}
			}
		}
		else {
			LABEL.setIcon(null);
			LABEL.setText("");
		}
		// Opaque is required for the background set in installColor to be painted.
		LABEL.setOpaque(true);
		// With a null table the shared label keeps the colors from the previous call.
		installColor(table, isSelected, hasFocus, row, column);
		
		return LABEL;
	}

	public static TableCellRenderer getInstance() {
		return RENDERER;
	}
	
	private void installColor(JTable table, boolean isSelected, boolean hasFocus, int row, int column) {
		 if (table != null) {
			if (isSelected) {
				LABEL.setForeground(table.getSelectionForeground());
				LABEL.setBackground(table.getSelectionBackground());
			}
			else {
				LABEL.setForeground(table.getForeground());
				LABEL.setBackground(table.getBackground());
			}
		}
	}

	/**
	 * Builds a new ImageIcon from the path on every call, so each render of a policy or class map
	 * cell creates a fresh icon.
	 */
	public static Icon createIcon(String gif) {
		return new ImageIcon(Descr.getInstance().loadImage(gif));
	}
}
