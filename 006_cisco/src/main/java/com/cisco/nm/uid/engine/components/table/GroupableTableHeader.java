package com.cisco.nm.uid.engine.components.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

//
// Table header that can show column groups: a grouped column's heading takes the lower half of
// the header and its group's heading spans the upper half over all the group's columns; a column
// outside every group takes the full height
//
public class GroupableTableHeader extends JTableHeader {
    Vector _groups = new Vector();

    public GroupableTableHeader(TableColumnModel model) {
	super(model);
	setUI(new GroupableTableHeaderUI());
	setReorderingAllowed(false);
    }

    public void updateUI() {
	setUI(new GroupableTableHeaderUI());
    }

    public void addColumnGroup(ColumnGroup group) {
	_groups.add(group);
	resizeAndRepaint();
    }

    ColumnGroup getColumnGroup(TableColumn column) {
	for (int i = 0; i < _groups.size(); i++) {
	    ColumnGroup group = (ColumnGroup) _groups.get(i);
	    if (group.contains(column))
		return group;
	}
	return null;
    }

    class GroupableTableHeaderUI extends BasicTableHeaderUI {
	private int rowHeight() {
	    int height = 0;
	    TableColumnModel cm = getColumnModel();
	    for (int i = 0; i < cm.getColumnCount(); i++) {
		Component c = cell(cm.getColumn(i).getHeaderRenderer(), cm.getColumn(i).getHeaderValue(), i);
		height = Math.max(height, c.getPreferredSize().height);
	    }
	    return height;
	}

	private Component cell(TableCellRenderer renderer, Object value, int col) {
	    if (renderer == null)
		renderer = getDefaultRenderer();
	    return renderer.getTableCellRendererComponent(getTable(), value, false, false, -1, col);
	}

	public Dimension getPreferredSize(JComponent c) {
	    int width = 0;
	    TableColumnModel cm = getColumnModel();
	    for (int i = 0; i < cm.getColumnCount(); i++)
		width += cm.getColumn(i).getPreferredWidth();
	    int height = rowHeight();
	    return new Dimension(width, _groups.isEmpty() ? height : 2 * height);
	}

	public void paint(Graphics g, JComponent c) {
	    TableColumnModel cm = getColumnModel();
	    int height = getHeight();
	    int top = _groups.isEmpty() ? 0 : height / 2;
	    Vector painted = new Vector();
	    int x = 0;
	    for (int i = 0; i < cm.getColumnCount(); i++) {
		TableColumn column = cm.getColumn(i);
		int width = column.getWidth();
		ColumnGroup group = getColumnGroup(column);
		Rectangle r = group == null ? new Rectangle(x, 0, width, height)
			: new Rectangle(x, top, width, height - top);
		rendererPane.paintComponent(g, cell(column.getHeaderRenderer(), column.getHeaderValue(), i),
			header, r.x, r.y, r.width, r.height, true);
		if (group != null && !painted.contains(group)) {
		    painted.add(group);
		    int groupWidth = 0;
		    for (int j = i; j < cm.getColumnCount() && group.contains(cm.getColumn(j)); j++)
			groupWidth += cm.getColumn(j).getWidth();
		    rendererPane.paintComponent(g, cell(null, group.getText(), i), header, x, 0,
			    groupWidth, top, true);
		}
		x += width;
	    }
	}
    }
}
