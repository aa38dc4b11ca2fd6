package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * 
 * Description:
 *           define a list of items, derived from JList
 */

public class IList extends JList implements IEditControl
{
	static final long serialVersionUID = 20050620123451L;

	protected Object ctrlData = null;
	protected Object dataAttr = null;
	protected Vector initList = new Vector();
	protected Object initSelItem = null;

	/**
	 * get the initial selection
	 */
	public Object getInitSelItem()
	{
		return initSelItem;
	}
	/**
	 * set the initial selection
	 */
	public void setInitSelItem(Object obj)
	{
		initSelItem = obj;
	}
	/**
	 * delete one item in the list
	 */
	public void deleteItem(int index)
	{
		// Negative indexes are ignored; the model must be a DefaultListModel, or the cast fails.
		if (index < 0)
			return;
					
		DefaultListModel lm = (DefaultListModel)this.getModel();
		lm.removeElementAt(index);
						
		if (lm.getSize() > 0)
		{
			// After removal the selection moves to the item now at the same index, or to the new
			// last item when the last one was deleted. Example: deleting index 2 of 3 items
			// selects index 1.
			if (index < lm.getSize())
				this.setSelectedIndex(index);
			else if (index > 0 && lm.getSize() > 0)
				this.setSelectedIndex(index - 1);
		}
	}
	/**
	 * delete one item in the list
	 */
	public void deleteItem(Object obj)
	{
		if (obj == null)
			return;
					
		DefaultListModel lm = (DefaultListModel)this.getModel();
		// The index is taken before removal so the same selection rule as deleteItem(int) applies;
		// an object not in the list changes nothing.
		int index = lm.indexOf(obj);
		lm.removeElement(obj);
					
		if (index >= 0 && lm.getSize() > 0)
		{
			if (index < lm.getSize())
				this.setSelectedIndex(index);
			else if (index > 0 && lm.getSize() > 0)
				this.setSelectedIndex(index - 1);
		}
	}
	/**
	 * clear all the items in the list
	 */
	public void deleteAllItems()
	{
		if (this.getModel() instanceof DefaultListModel)
			((DefaultListModel)this.getModel()).clear();
	}
	/**
	 * get the items in the list as a vector
	 */
	public Vector getItems()
	{
		// Returns null, not an empty vector, when the model is not a DefaultListModel.
		if (!(this.getModel() instanceof DefaultListModel))
			return null;
		
		DefaultListModel model = (DefaultListModel)this.getModel();
		Vector<Object> vec = new Vector<Object>();
		for (int v = 0; v < model.size(); v++)
			vec.add(model.get(v));
		
		return vec;
	}
	/**
	 * get the control data, derived from IEditControl
	 */
	public Object getControlData()
	{
		return ctrlData;
	}
	/**
	 * set the control data, derived from IEditControl
	 */
	public void setControlData(Object ctrlData)
	{
		this.ctrlData = ctrlData;
	}
	/**
	 * set the control attribute
	 */
	public void setControlAttribute(Object dataAttr)
	{
		this.dataAttr  = dataAttr;
	}
	/**
	 * get the control attribute
	 */
	public Object getControlAttribute()
	{
		return dataAttr;
	}
	/**
	 * clear the user editable content
	 */
	public void clearContent()
	{
		this.deleteAllItems();
		resetDataStatus(false);
	}
	/**
	 * set the user content according to the editable object type
	 */
	public boolean setContent(Object dispContent)
	{
		if (!(this.getModel() instanceof DefaultListModel))
			this.setModel(new DefaultListModel());
		
		DefaultListModel model = (DefaultListModel)this.getModel();
		// Any previous items are dropped before the new ones are loaded.
		model.clear();
		
		if (dispContent == null)
			 resetDataStatus(false);
		else if (dispContent instanceof Vector)
		{
			for (int v = 0; v < ((Vector)dispContent).size(); v++)
				model.addElement(((Vector)dispContent).get(v));
		}
		else if (dispContent instanceof String[])
		{
			for (int v = 0; v < ((String[])dispContent).length; v++)
				model.addElement(((String[])dispContent)[v]);
		}
		else if (dispContent instanceof Object[])
		{
			for (int v = 0; v < ((Object[])dispContent).length; v++)
				 model.addElement(((Object[])dispContent)[v]);
		}
		else
			model.addElement(dispContent);
		
		resetDataStatus(false);
		return true;
	}
	/**
	 * get the user edited content
	 */
	public Object getContent()
	{
		return this.getSelectedValue();
	}
	/**
	 * enable or disable the control
	 */
	public void enableControl(boolean enable)
	{
		this.setEnabled(enable);
		// The background is set with the enabled state so a disabled list looks greyed out.
		this.setBackground(enable ? Color.white : SystemColor.control);
	}
	/**
	 * check if the control is enabled 
	 */
	public boolean isControlEnabled()
	{
		return this.isEnabled();
	}
	/**
	 * reset the control to a new datum
	 */
	public void resetDataStatus(boolean clear)
	{
		// true forgets the baseline entirely; false snapshots the current items and selection as
		// the baseline for isDataChanged.
		if (clear)
		{
			initSelItem = null;
			initList.clear();
		}
		else
		{
			initList.clear();
			if (getModel() instanceof DefaultListModel)
			{
				DefaultListModel model = (DefaultListModel)getModel();
				for (int v = 0; v < model.size(); v++)
					initList.add(model.get(v));
			}
			initSelItem = this.getSelectedValue();
		}
	}
	/**
	 * check if the userdata is changed
	 */
	public boolean isDataChanged()
	{
		// Lists with other model types never report changes.
		if (!(this.getModel() instanceof DefaultListModel))
			return false;
		
		if (initSelItem != null && !initSelItem.equals(this.getSelectedValue()) ||
		    this.getSelectedValue() != null && !this.getSelectedValue().equals(initSelItem))
			return true;

		DefaultListModel model = (DefaultListModel)this.getModel();
		if (model.size() != initList.size())
			return true;
		
		// Items are compared in order with equals, so reordering the same items counts as a
		// change.
		for (int v = 0; v < model.size(); v++)
		{
			if (!initList.get(v).equals(model.get(v)))
				return true;
		}
		
		return false;
	}
	/**
	 * the default constructor
	 */
	public IList()
	{
		super();
		this.setCellRenderer(new MyCellRenderer());
	}
	/**
	 * define a customized cell renderer
	 */
	class MyCellRenderer extends DefaultListCellRenderer
	{
		static final long serialVersionUID = 20050620123451L;

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			// A null element in the model fails here.
			String str = value.toString();

			setFont(list.getFont());
			setText(str);

			Color clrFgnd = isSelected ? list.getSelectionForeground() : list.getForeground();
			Color clrBgnd = isSelected ? list.getSelectionBackground() : list.getBackground();

			setForeground(clrFgnd);
			setBackground(clrBgnd);
			return this;
		}
	}
}
