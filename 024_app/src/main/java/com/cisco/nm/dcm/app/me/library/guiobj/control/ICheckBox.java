package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * 
 * Description:
 *           Define the default check box, derived from JCheckBox
 */

public class ICheckBox extends JCheckBox implements IEditControl
{
	static final long serialVersionUID = 20050620123451L;

	boolean hasDataChanged = false;

	protected Object ctrlData = null;
	protected Object dataAttr = null;

	/**
	 * Remembers the form of the last value given to setContent, so getContent can answer in the
	 * same words.
	 */
	protected Object content = "false";

	/**
	 * selected or deselect checkbox
	 */
	public void setSelected(boolean select)
	{
		super.setSelected(select);
		// Every call marks a change, even when the selection stays the same; use super.setSelected
		// for silent updates.
		hasDataChanged = true;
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
	 * clear the user editable content
	 */
	public void clearContent()
	{
		super.setSelected(false);
		resetDataStatus(false);
	}
	/**
	 * set the user content according to the editable object type
	 */
	public boolean setContent(Object dispContent)
	{
		if (dispContent == null)
		{
			content = "false";
			super.setSelected(false);
		}
		else
		{
			content = dispContent;
			// Case-insensitive: "True", "ENABLE", "On" and "yes" select the box; anything else,
			// including "off" or "1", clears it.
			super.setSelected((content.toString().compareToIgnoreCase("true") == 0 ||
							   content.toString().compareToIgnoreCase("enable") == 0 ||
							   content.toString().compareToIgnoreCase("on") == 0 ||
							   content.toString().compareToIgnoreCase("yes") == 0));
		}
		resetDataStatus(false);
		return true;
	}
	/**
	 * get the user edited content
	 */
	public Object getContent()
	{
		// Echoes the vocabulary of the loaded value: content "Yes" with the box unchecked returns
		// "no". Values outside these pairs give "true"/"false".
		if (content.toString().compareToIgnoreCase("yes") == 0 ||
			content.toString().compareToIgnoreCase("no") == 0)
		{
			return isSelected() ? "yes" : "no";
		}
		else if (content.toString().compareToIgnoreCase("enable") == 0 ||
			content.toString().compareToIgnoreCase("disable") == 0)
		{
			return isSelected() ? "enable" : "disable";
		}
		else if (content.toString().compareToIgnoreCase("on") == 0 ||
			content.toString().compareToIgnoreCase("off") == 0)
		{
			return isSelected() ? "on" : "off";
		}
		return isSelected() ? "true" : "false";
	}
	/**
	 * reset the control to a new datum
	 */
	public void resetDataStatus(boolean initialize)
	{
		hasDataChanged = initialize;
	}
	/**
	 * check if the userdata is changed
	 */
	public boolean isDataChanged()
	{
		// A disabled check box never reports a change.
		return this.isEnabled() && hasDataChanged;
	}

	public ICheckBox()
	{
		super();
		// A user click marks the data as changed.
		addActionListener(new ActionListener() {
						  public void actionPerformed(ActionEvent e)
						  { 
							  hasDataChanged = true; 
						  }
		});
	}
}
