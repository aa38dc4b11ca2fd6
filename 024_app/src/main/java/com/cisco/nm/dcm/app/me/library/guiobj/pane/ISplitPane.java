/*
 * A plain JSplitPane subclass adding only a serialVersionUID.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import javax.swing.JSplitPane;

public class ISplitPane extends JSplitPane
{
  static final long serialVersionUID = 20050620123451L;
  public ISplitPane()
  {
  }
}
