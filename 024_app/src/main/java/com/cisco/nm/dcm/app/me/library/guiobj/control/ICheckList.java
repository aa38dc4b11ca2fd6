/*
 * Shows a list whose rows are drawn as check boxes, each backed by a CheckableItem that keeps its
 * own checked flag apart from the list selection. setupCheckList wraps the source values and
 * appends them to a DefaultListModel. A mouse press toggles the flag of the row under the pointer.
 * getCheckListItems unwraps the values by their flag, and exclSelected inverts the meaning of
 * checked in both directions. The renderer and the mouse listener cast every model element to
 * CheckableItem.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * 
 * Description:
 *           Define a list of checkbox, derived from IList
 */
public class ICheckList extends IList
{
	static final long serialVersionUID = 20050620123451L;

	/**
	 * Pairs a value with a check flag that starts unchecked and is independent of the JList
	 * selection.
	 */
	public static class CheckableItem
	{
		private Object theItem;
		private boolean isSelected;

		public CheckableItem(Object obj)
		{
			theItem = obj;
			isSelected = false;
		}
		public Object getItem()
		{
			return theItem;
		}
		public void setSelected(boolean b)
		{
			isSelected = b;
		}
		public boolean isSelected()
		{
			return isSelected;
		}
		public String toString()
		{
			return theItem == null ? "null" : theItem.toString();
		}
	}
	/**
	 * renderer the check list 
	 */
	class CheckListRenderer extends JCheckBox implements ListCellRenderer 
	{
		static final long serialVersionUID = 20050620123451L;

		public CheckListRenderer()
		{
			setBackground(UIManager.getColor("List.textBackground"));
			setForeground(UIManager.getColor("List.textForeground"));
		}
		/**
		 * The isSelected parameter is the list selection, used only for highlighting; the check
		 * mark comes from the item's own flag.
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus)
		{
			// The enabled state and font are taken from the list.
			setEnabled(list.isEnabled());
			setSelected(((CheckableItem)value).isSelected());
			setFont(list.getFont());
			setText(value.toString());
			// Rows that are not selected use fixed white and black rather than the list's colors.
			setBackground(isSelected ? list.getSelectionBackground() : Color.white);
			setForeground(isSelected ? list.getSelectionForeground() : Color.black);
			return this;
		}
	}
	/**
	 * set up the checklist with a vector or items. If exclSelected is true, those unselected are checked, and vice versa
	 */
	public void setupCheckList(Vector vecSrc, Vector vecSel, boolean exclSelected)
	{
		// Items are appended without clearing the model, so calling this twice lists every value
		// twice.
		if (!(this.getModel() instanceof DefaultListModel))
			this.setModel(new DefaultListModel());

		DefaultListModel lModel = (DefaultListModel)this.getModel();
		Object obj;
		for (int v = 0; v < vecSrc.size(); v++)
		{
			obj = vecSrc.get(v);
			CheckableItem item = new CheckableItem(obj);
			// Because && binds tighter than ||, a null vecSel checks every item. For example, with
			// src [a,b,c] and sel [b], exclSelected true checks a and c, while false checks only
			// b.
			if (vecSel == null || exclSelected && !vecSel.contains(obj) || 
					!exclSelected && vecSel.contains(obj))
				item.setSelected(true);
			lModel.addElement(item);
		}
	}
	/**
	 * get the items in the checklist
	 */
	public Vector getCheckListItems(boolean exclSelected)
	{
		if (!(this.getModel() instanceof DefaultListModel))
			return null;

		DefaultListModel seModel = (DefaultListModel)this.getModel();
		CheckableItem item;
		Vector<Object> vec = new Vector<Object>();
		for (int v = 0; v < seModel.size(); v++)
		{
			item = (CheckableItem)seModel.get(v);
			// This reverses setupCheckList: with src [a,b,c], sel [b] and the same flag on both
			// calls, the result is [b], the sel values found in src, in src order.
			if (exclSelected && !item.isSelected() ||
			   !exclSelected && item.isSelected())
				vec.add(item.getItem());
		}
		// Returns the wrapped values, not the CheckableItem wrappers.
		return vec;
	}
	/**
	 * the default constructor
	 */
	public ICheckList()
	{
		super();
		this.setCellRenderer(new CheckListRenderer());
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Installing a DefaultListModel here means setupCheckList and getCheckListItems work on
		// this model unless it is replaced.
		this.setModel(new DefaultListModel());
		this.setBorder(new EmptyBorder(0, 4, 0, 0));

		addMouseListener(new MouseAdapter()
						 {
							public void mousePressed(MouseEvent e)
							{
								// locationToIndex gives -1 only for an empty list, and otherwise
								// the nearest row, so a press below the last row toggles the last
								// item.
								int index = locationToIndex(e.getPoint());

								if (index < 0)
									return;

								CheckableItem item = (CheckableItem)getModel().getElementAt(index);
								// The flag changes inside the wrapper without notifying the model,
								// so the cell must be repainted by hand.
								item.setSelected(!item.isSelected());
								Rectangle rect = getCellBounds(index, index);
								repaint(rect);
							}
						 });
	}
}
