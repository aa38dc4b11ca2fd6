/*
 * Contract for graphic items that carry a type, an initial value and editable properties; a
 * property panel is obtained, checked with validateProperties, then applied with
 * setPropertiesFromPropertyPane.
 */
package com.cisco.nm.dcm.app.me.explorer.bean;

import javax.swing.JPanel;

public interface IGraph {

  public boolean initialize(Object initialValue);

  public boolean isShowName();
  public boolean isTransparent();

  public int getGraphType();
  public void setGraphType(int motifType);

  //Initial value
  public void setInitialValue(Object initialValue);
  public Object getInitialValue();

  //Properties
  public JPanel getPropertyPane();
  public String validateProperties();
  public boolean setPropertiesFromPropertyPane();

  public Object getProperties();
  public void setProperties(Object prop);
}
