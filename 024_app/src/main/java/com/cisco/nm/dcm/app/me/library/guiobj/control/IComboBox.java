package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.KeyStroke;

/**
 * 
 * Description:
 *           Define the default combobox, derived from JComboBox
 */

public class IComboBox extends JComboBox implements IEditControl
{
	static final long serialVersionUID = 20050620123451L;

	protected Object ctrlData = null;
	protected Object dataAttr = null;
	protected Object initSelItem = null;
	protected int initSize = 0;
	private final String SWINGBUGACTION = "S";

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
	 * get the name of the control 
	 */
	public String getName()
	{
		return super.getName();
	}
	/**
	 * set the name of the control 
	 */
	public void setName(String name) 
	{
		super.setName(name);
	}
	/**
	 * enable or disable the control
	 */
	public void enableControl(boolean enable)
	{
		this.setEnabled(enable);
	}
	/**
	 * check if the control is enabled 
	 */
	public boolean isControlEnabled()
	{
		return this.isEnabled();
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
	 * clear the content
	 */
	public void clearContent()
	{
		super.removeAllItems();
		resetDataStatus(false);
	}
	/**
	 * set the user content to the control according to the editable object types, including String, array, vector etc
	 */
	public boolean setContent(Object dispContent)
	{
		super.removeAllItems();
		
		if (dispContent == null)
			resetDataStatus(false);
		else if (dispContent instanceof Vector)
		{
			for (int v = 0; v < ((Vector)dispContent).size(); v++)
				super.addItem(((Vector)dispContent).get(v));
		}
		else if (dispContent instanceof String[])
		{
			for (int v = 0; v < ((String[])dispContent).length; v++)
				super.addItem(((String[])dispContent)[v]);
		}
		else if (dispContent instanceof Object[])
		{
			for (int v = 0; v < ((Object[])dispContent).length; v++)
				super.addItem(((Object[])dispContent)[v]);
		}
		else
			super.addItem(dispContent);
		
		resetDataStatus(false);
		return true;
	}
	/**
	 * get the selected item
	 */
	public Object getContent()
	{
		return this.getSelectedItem();
	}
	/**
	 * reset the data to a new datum
	 * if initialize is true, the data is marked as changed
	 */
	public void resetDataStatus(boolean initialize)
	{
		// This first assignment is always overwritten by one of the branches below.
		initSize = this.getItemCount();
		if (initialize)
		{
			initSelItem = null;
			// With initialize true, the expected count is one less than the current count, so
			// isDataChanged reports true until an item is added or removed.
			initSize = this.getItemCount() - 1;
		}
		else
		{
			initSelItem = this.getSelectedItem();
			initSize = this.getItemCount();
		}
	}
	/**
	 * check if the data has been changed
	 */
	public boolean isDataChanged()
	{
		// Compared both ways so a change between null and an item counts as a change. A differing
		// item count also counts as changed.
		if (this.getSelectedItem() != null && !this.getSelectedItem().equals(initSelItem) ||
			initSelItem != null && !initSelItem.equals(this.getSelectedItem()) ||
			this.getItemCount() != initSize)
			return true;
		return false;
	}
	/**
	 * default constructor, fix the Swing bug if necessary
	 */
	public IComboBox()
	{
		super();
		swingbugworkaround();
	}
	/**
	 * constructor with model, fix the Swing bug if necessary
	 */
	public IComboBox (ComboBoxModel model)
	{
		super(model);
		swingbugworkaround();
	}
	/**
	 * constructor with a series of items, fix the Swing bug if necessary
	 */
	public IComboBox(Object[] items)
	{
		// A null array or vector is replaced by an empty one, so the combo box starts empty.
		super(items == null ? new Object[0] : items);
		swingbugworkaround();
	}
	/**
	 * constructor with a vector of items, fix the Swing bug if necessary
	 */
	public IComboBox(Vector items)
	{
		super(items == null ? new Vector() : items);
		swingbugworkaround();
	}
	/**
	 * fix the Swing bug: toggle the popup when the space key is released
	 */
	protected void swingbugworkaround()
	{
		// Space key release (third argument true) is bound to toggling the popup.
		this.getInputMap(JComboBox.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(' ', 0, true), SWINGBUGACTION);
		this.getActionMap().put(SWINGBUGACTION, new AbstractAction ()
							{
								static final long serialVersionUID = 20050620123451L;
		
								public void actionPerformed(ActionEvent e)
								{
		 							try
									{
										setPopupVisible(!isPopupVisible());
									}
									catch (Exception ex)
									{
										// Exceptions from toggling are swallowed and only reported
										// when debug output is on.
										if (Util.isDebug)
											System.out.println( "Swing still has the dropdown bug!!!" );
									}
								}
							});
	}
}
