/*
 * Common contract for edit controls: content is set, read and cleared, a separate control data
 * value and attribute can be attached, and a dirty flag is reset or queried along with enabling
 * and visibility. Bitally implements it and uses the attribute to build its boxes.
 */
package com.cisco.nm.dcm.app.me.library.api;

public interface IEditControl
{
    public String getName();
    public void setName(String name);
    public void clearContent();
    public boolean setContent(Object objContent);
	public Object getContent();
	public void enableControl(boolean doEnable);
	public void setVisible(boolean isVisible);
	public boolean isControlEnabled();
    public void resetDataStatus(boolean isDataChanged);
    public boolean isDataChanged();
    public void setControlData(Object obj);
    public Object getControlData();
    public void setControlAttribute(Object obj);
    public Object getControlAttribute();
}
