package com.cisco.nm.dcm.app.me.library.guiobj.treetable;

import javax.swing.tree.TreeModel;

/**
 *
 * Extends the <code>TreeModel</code> to handle custom columns better.
 * Concrete implementation needs to be supplied by hosting code
 */
public interface TreeTableModel
    extends TreeModel {

  /**
   * Column indexes are expected to run from 0 to getColumnCount() - 1.
   */
  public int getColumnCount();
  public String getColumnName(int column);
  public Class getColumnClass(int column);
  /**
   * The node argument is one of this model's tree nodes, not a row index.
   */
  public Object getValueAt(Object node, int column);
  public boolean isCellEditable(Object node, int column);
  public void setValueAt(Object aValue, Object node, int column);
}
