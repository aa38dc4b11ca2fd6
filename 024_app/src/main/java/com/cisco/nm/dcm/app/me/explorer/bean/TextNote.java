/*
 * Text area that meets the graph-item contract with fixed answers: no name, transparent, type 0,
 * and no property pane or properties. Only the initial value is kept, as text, with null stored as
 * an empty string.
 */
package com.cisco.nm.dcm.app.me.explorer.bean;

import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextArea;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class TextNote extends ITextArea implements IGraph {
  static final long serialVersionUID = 20050620123451L;

  /**
   * Held apart from the displayed text, which jbInit sets to "Text".
   */
  String initialText = "";

  public boolean initialize(Object initialValue) {
    return true;
  }

  public boolean isShowName() {
    return false;
  }

  public boolean isTransparent() {
    return true;
  }

  public int getGraphType() {
    return 0;
  }

  public void setGraphType(int motifType) {
  }

  public void setInitialValue(Object initialValue) {
    initialText = (initialValue == null) ? "" : initialValue.toString();
  }

  public Object getInitialValue() {
    return initialText;
  }

  public JPanel getPropertyPane() {
    return null;
  }

  public String validateProperties() {
    return null;
  }

  public boolean setPropertiesFromPropertyPane() {
    return true;
  }

  public Object getProperties() {
    return null;
  }

  public void setProperties(Object prop) {
  }

  public TextNote() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setWrapStyleWord(true);
    setLineWrap(true);

    // Not opaque, matching isTransparent, with wrapping at word boundaries and a small inner
    // margin.
    setOpaque(false);
    setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 2));
    setText("Text");
  }

}
