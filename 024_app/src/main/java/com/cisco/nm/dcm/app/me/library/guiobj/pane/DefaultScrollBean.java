/*
 * Base JScrollPane implementation of IBeanView with the same stubbed lifecycle as
 * DefaultPanelBean: every lifecycle method returns true, except getPrintable, which returns null.
 * setAdapters stores the ids and adapters. initialize copies a given NodeData into the bean's own
 * instance and returns the initialized flag, which this class never sets.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;

import javax.swing.JScrollPane;

public class DefaultScrollBean extends JScrollPane implements IBeanView
{
  static final long serialVersionUID = 20050620123451L;
  protected String myBeanId;
  protected String myNodeId;

  protected DataAdapter datAdapter;
  protected IGuiAdapter guiAdapter;

  protected boolean initialized = false;
  protected boolean isDataChanged = false;

  /**
   * Final, so setMyNodeData copies content into it rather than swapping the reference.
   */
  protected final NodeData myNodeData = new NodeData();

  public DefaultScrollBean()
  {
  }

  public DataAdapter getDA()
  {
    return datAdapter;
  }

  /**
   * No fallback: returns null until setAdapters has been called with a GUI adapter.
   */
  public IGuiAdapter getGA()
  {
    return guiAdapter;
  }

  public String getMyNodeId()
  {
    return myNodeId;
  }

  public String getMyBeanId()
  {
    return myBeanId;
  }

  public NodeData getMyNodeData()
  {
    return myNodeData;
  }

  public void setMyNodeData(NodeData nd)
  {
    myNodeData.replaceContent(nd);
  }

///////////////////////////////////////////////////////////////////////////////
  public void setWaitCursor( boolean enable)
  {
    Util.setComponentWaitCursor(this, enable);
  }

///////////////////////////////////////////////////////////////////////////////
  // for com.cisco.nm.dcm.app.me.library.api.IBeanView
  public void setAdapters(String nodeId, String beanId, DataAdapter datAdapter, IGuiAdapter guiAdapter)
  {
    this.myNodeId = nodeId;
    this.myBeanId = beanId;
    this.datAdapter = datAdapter;
    this.guiAdapter = guiAdapter;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  /**
   * Returns false unless a subclass has set initialized.
   */
  public boolean initialize(String strData, Object objData)
  {
    if (objData instanceof NodeData)
      this.setMyNodeData((NodeData)objData);

    return this.initialized;
  }

  public boolean onRefresh(Object newData)
  {
    return true;
  }

  /**
   * Reflects only what was last passed to setDataChange.
   */
  public boolean hasDataChange()
  {
    return this.isDataChanged;
  }

  public void setDataChange( boolean changed)
  {
    this.isDataChanged = changed;
  }

  /**
   * Stub that reports success without saving anything.
   */
  public boolean saveData()
  {
    return true;
  }

  public boolean cancel() { return true;}

  public boolean commit(boolean restartAgain)
  {
    return true;
  }

  public boolean finalCleanup()
  {
    return true;
  }

  public boolean changeGui(String guiJob,Object[] obj)
  {
    return true;
  }

  public IPrintable getPrintable()
  {
    return null;
  }
}
