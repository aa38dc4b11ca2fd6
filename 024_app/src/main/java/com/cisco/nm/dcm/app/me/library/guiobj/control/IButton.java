package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * 
 * Description:
 *           define the button with held-rollover icon
 */

public class IButton extends JButton implements IEditControl
{
	boolean hasDataChanged = false;

	protected Object ctrlData = null;
	protected Object dataAttr = null;
	protected Icon iconHover = null;
	protected Icon iconNormal = null;
	private boolean iconsSaved = false;

	/**
	 * check if a pressed icon is set
	 */
	public boolean isIconPressed()
	{
		// Returns true when no rollover icon is set, which is the state setPressed(true) leaves
		// the button in.
		return getRolloverIcon() == null;
	}
	/**
	 * set the button pressed status
	 */
	public void setPressed(boolean toPress)
	{
		// The normal and rollover icons are saved only when entering the pressed state, so calling
		// this twice with true cannot overwrite them with the pressed icon.
		if (toPress && !this.isIconPressed())
		{
			iconNormal = this.getIcon();
			iconHover = this.getRolloverIcon();
			this.setIcon(this.getPressedIcon());
			this.setRolloverIcon(null);
			iconsSaved = true;
		}
		else if (!toPress && isIconPressed() && iconsSaved)
		{
			// Restores the icons saved by the last press; nothing is restored if the button was
			// never pressed.
			this.setIcon(iconNormal);
			this.setRolloverIcon(iconHover);
			iconsSaved = false;
		}
	}
	/**
	 * get button name 
	 */
	public String getName()
	{
		return super.getName();
	}
	/**
	 * set button name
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
	 * clear the content, including the user editable content
	 */
	public void clearContent()
	{
		// Only clears the changed flag; ctrlData is left as it is.
		resetDataStatus(false);
	}
	/**
	 * set the content of the control
	 */
	public boolean setContent(Object content)
	{
		// setControlData marks the data as changed, so the flag must be reset after it, not
		// before.
		setControlData(content);
		resetDataStatus(false);
		return true;
	}
	/**
	 * get the content of the control
	 */
	public Object getContent()
	{
		return getControlData();
	}
	/**
	 * reset the content status of the control
	 * if initialize is true, the data is marked as changed
	 */
	public void resetDataStatus(boolean initialize)
	{
		hasDataChanged = initialize;
	}
	/**
	 * check if the content of the control is changed
	 */
	public boolean isDataChanged()
	{
		// A disabled button never reports a change, whatever the flag holds.
		return this.isEnabled() && hasDataChanged;
	}
	/**
	 * set data of the control
	 */
	public void setControlData(Object ctrlData)
	{
		this.ctrlData = ctrlData;
		// Unlike the other controls, setting control data here marks the button as changed.
		hasDataChanged = true;
	}
	/**
	 * Use the default constructor, derived from JButton
	 */
	public IButton()
	{
    	 super();
	}
	/**
	 * Construct a button with the specified text
	 */
	public IButton(String text)
	{
		super(text);
	}
	/**
	 * Construct a button based on the action
	 */	
	public IButton(Action act)
	{
		super(act);
	}
	/**
	 * Construct a button with the specified icon
	 */
	public IButton(Icon icon)
	{
		super(icon);
	}
	/**
	 * Construct a button with the specified text and icon
	 */
	public IButton(String text, Icon icon)
	{
		super(text, icon);
	}
}
