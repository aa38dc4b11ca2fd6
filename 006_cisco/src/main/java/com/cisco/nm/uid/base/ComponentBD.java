package com.cisco.nm.uid.base;

import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.Str;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class provides the basic access functions for UID Components. 
 * Components are (displayed) data structures that associate their data with the Engine.
 * A Component is always part of a GUI structure according to the Composite design pattern.
 * Generally, the implementation of component requires three different classes: The delegat class (suffix BD, "Base Delegate") for 
 * the data transfer, a derived class (suffix BT, "Base Target") for the engine for the UI component displayed. 
 * Likely to the JavaBeans, the class (suffix UT, "User Target") provide a GUI specific interface to the user.
 */
public class ComponentBD implements Serializable 
{
	// static
	private static int _Id = 0;

	// instance
	public int _id = _Id++;
	public String _helpTag = null; /*the help tag for the component*/
	public Color _bgColor;
	public Vector _listeners;
	public boolean _isPersistent;
	public boolean _isReadOnly;
	public Point _relPos;
	public Hashtable _clientSize;
	/**
	 * Not serialised; after deserialisation it is null and getEngineIf obtains a new one on first
	 * use.
	 */
	public transient EngineIf _engine;
	public FrameBD _frame;
	public String _label;
	public LayoutConstraints _layoutConstraints;
	public List _configuratorList;

	// methods 
	public ComponentBD() {
		_engine = Engine.getInstance(this);
	}

	/**
	 * Leaves the engine unset; SEPARATOR uses this so no engine is created while the class is
	 * initialised. A later getEngineIf call still creates one.
	 */
	ComponentBD(Boolean no) { /* prevent automatic creation OF Engine*/ 
		_engine = null;
		_frame = null;
	}

	void toAscii( StringBuffer sb, String ind){ 
		// Example output: <Component id=3 label=.../> followed by a newline, indented by ind.
		sb.append(ind).append("<Component id=").append(_id).append(" label=").append(Str.quoted(_label)).append("/>\n"); 
	}
	/**
	 *  convert component with its label to an ASCII string
	 *  @return ASCII String with component id and label
	 */
	public String toAscii() { 
		StringBuffer sb = new StringBuffer(); 
		toAscii(sb,""); 
		return sb.toString(); 
	}

	public void setLabel(String l) {
		_label = l;
	}
	
	public String getLabel() {
		return _label;
	}
	
	/**
	 * set help tag
	 * @param helpTag 
	 */
	public void setHelpTag(String helpTag) {
		_helpTag = helpTag;
	}

	/**
	 * load component
	 * @throws Exception
	 */
	public void load() throws Exception
	{
		g$read();
		
	}
	
	/**
	 * validate component
	 * @throws Exception
	 */
	public void validate() throws Exception
	{
		g$validate();
	}

	/**
	 * adjust constraints of components
	 */
	public  void adjustConstraints() { 
	}

	public void g$read() throws Exception { }
	/**
	 * save component 
	 * @throws Exception
	 */
	public void save() throws Exception
	{

		g$write();
	}

	public void g$write() throws Exception {}
	public void g$validate() throws Exception {}
	public void g$onChange() throws Exception {}

	public void g$onDisplay() throws Exception {}
	public void g$onHide() throws Exception {}
	/**
	 * set the editable property
	 * @param editable true / false 
	 */
	public void setEditable(boolean editable)  { 
		// The field is stored first, so the getter reflects the request even if the engine call
		// throws.
		_editable = editable;
		getEngineIf().setEditable(this,editable);  
	}
	/**
	 * set the enabled property
	 * @param enable true / false 
	 */
	public void setEnabled(boolean enable) { 
		_enable = enable;
		getEngineIf().setEnabled(this,enable);  
	}
	/**
	 * set the visible property
	 * @param visible true / false 
	 */
	public void setVisible(boolean visible) {
		_visibility = visible;
		getEngineIf().setVisible(this,visible); 
	}

	/**
	 * check the enabled property
	 * @return true / false 
	 */
	public boolean isEnabled() { return _enable; }
	/**
	 * check the visible property
	 * @return true / false 
	 */
	public boolean isVisible() { 
		// Asks the engine rather than reading _visibility, so the result can differ from the last
		// setVisible.
		boolean retVal = getEngineIf().isVisible(this); 
		return retVal; 
	}
	/**
	 * check the showing property, may differ from visible
	 * @return true / false 
	 */
	public boolean isShowing() { 
		boolean retVal = getEngineIf().isShowing(this); 
		return retVal; 
	}
	/**
	 * notify the engine of a change
	 * @param event event to notified
	 */
	public void notifyChange(UIDEvent event) { 
		getEngineIf().notifyChange(event); 
	}
	/**
	 * destruct instance
	 */
	public void destruct(){ 
		// getEngineIf creates an engine when none is set, so this check calls Engine.getInstance
		// for a component that never had one.
		if (getEngineIf() != null) {
			getEngineIf().destruct(this); 
		}
	}

	/**
	 * clear instance
	 */
	public void clearInstance(){ 
		if (getEngineIf() != null) {
			getEngineIf().clearInstance(this); 
		}
	}

	/**
	 * set read only property
	 * @param readOnly
	 */
	public void setReadOnly(boolean readOnly)
	{
		_isReadOnly = readOnly;
		getEngineIf().setReadOnly(this,readOnly);
	}
	
	/**
	 * get engineIF object
	 * @return engineIf
	 */


	public EngineIf getEngineIf() {
		if (_engine  == null) {
			// Lazily recreates the engine, e.g. after deserialisation or the no-engine
			// constructor.
			_engine = Engine.getInstance(this);
		}	
		return _engine; 
	}

	public void setEngineIf(EngineIf engine) {
		_engine = engine; 
	}

	// internal
	public void prepareForAssign(ComponentBD oldComponent, ComponentBD newComponent) {
		// Only a different old component is cleared; reassigning the same one keeps its engine
		// state.
		if (oldComponent != null && oldComponent != newComponent) {
			getEngineIf().clearInstance(oldComponent);
		}
	}

	public void preserve(boolean preserve) { _isPersistent = preserve; }

	/**
	 * Runs the per-component copies added by ConfiguratorRegistry.associateConfigurators, in
	 * registration order.
	 */
	public void callConfigurators() { 
		if (_configuratorList != null) {
			for(Iterator it=_configuratorList.iterator();it.hasNext();) {
				UIDConfigurator cfgr = (UIDConfigurator) it.next();
				cfgr.config(this);
			}
		}
	}
	
	public Rectangle getCellBounds(int index) {
		return getEngineIf().getCellBounds(this,index);
	}

	public ComponentBD getComponent(String label)
	{
		// A component with no label never matches; label must be non-null once _label is set.
		return (_label != null && label.equals(_label))? this : null;
	}
	
	/**
	 * get the currently visible component
	 * @return component which will be displayed
	 */
	public Component getViewComponent(){
		return getEngineIf().getViewComponent(this);
	}
	
	/**
	 * Field initialisers run before any constructor body, so these are true even though declared
	 * last.
	 */
	public boolean _enable = true;
	public boolean _editable = true;
	public boolean _visibility = true;
	/**
	 * Passing null selects the Boolean constructor, so this shared instance starts without an
	 * engine.
	 */
	public static final ComponentBD SEPARATOR = new ComponentBD(null) { };
}
