/*
 * A tabbed pane whose tabs hold child IBeanViews, either directly or as the first view of a
 * JScrollPane. initialize marks the pane as ready, selects tab 0 and calls onTabClicked.
 * onTabClicked saves the outgoing bean's changes, then initializes the newly selected bean on
 * first display or refreshes it later, and rolls back the selection if that fails. saveData,
 * onRefresh and hasDataChange delegate to the current bean; commit visits every tab.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class DefaultTabBean extends SingleRowTabbedPane implements IBeanView
{
  static final long serialVersionUID = 20050620123451L;
  protected String myBeanId;
  protected String myNodeId;

  protected DataAdapter datAdapter;
  protected IGuiAdapter guiAdapter;

  protected boolean initialized = false;
  /**
   * Tab and bean handled by the last successful onTabClicked; both are null before the first one.
   */
  protected Component curTab = null;
  protected IBeanView curBean = null;
  /**
   * Remembers that some tab had changes when it was left, because the current bean's own flag
   * covers only the shown tab.
   */
  protected boolean isDataChangedInAnyTab = false;

  protected final NodeData myNodeData = new NodeData();

  public DefaultTabBean()
  {
  }

  public DataAdapter getDA()
  {
    return datAdapter;
  }

  public IGuiAdapter getGA()
  {
    // Falls back to Util.getGA() when no GUI adapter was set.
    return guiAdapter == null? Util.getGA():guiAdapter;
  }

  public String getMyBeanId()
  {
    return myBeanId;
  }

  public String getMyNodeId()
  {
    return myNodeId;
  }

  public NodeData getMyNodeData()
  {
    return myNodeData;
  }

  public void setMyNodeData(NodeData nd)
  {
    myNodeData.replaceContent(nd);
  }

  public Component getCurTab()
  {
    return curTab;
  }

  public void setCurTab(Component tab)
  {
    this.curTab = tab;
  }

  public IBeanView getCurBean()
  {
    return curBean;
  }

  public void setCurBean(IBeanView curBean)
  {
    this.curBean = curBean;
  }

  public void setWaitCursor( boolean enable)
  {
    Util.setComponentWaitCursor(this, enable);
  }

  public boolean onTabClicked()
  {
    // Tab clicks before initialize are ignored and count as success.
    if(!this.isInitialized())
      return true;

    this.setWaitCursor(true);

    try
    {
      Component prevTab = this.curTab;

      if (this.curBean != null && this.curBean.hasDataChange())
      {
        isDataChangedInAnyTab = true;
        // A failed save selects the previous tab again and returns false, so the user stays on the
        // unsaved tab.
        if (!this.curBean.saveData())
        {
          if (prevTab != null)
            this.setSelectedComponent(prevTab);
          this.setWaitCursor(false);
          return false;
        }
      }

      this.curTab = this.getSelectedComponent();

      this.curBean = getTabBean(this.curTab);


      if (  this.curBean != null )
      {
        boolean isOK = true;
        if (!this.curBean.isInitialized())
        {
          // A bean shown for the first time gets this pane's adapters, with the node id as strData
          // and the node data as objData.
          this.curBean.setAdapters(this.getMyNodeId(), this.getMyBeanId(), this.getDA(), this.getGA());
          isOK = this.curBean.initialize(this.getMyNodeId(), this.getMyNodeData());
        }
        else
        {
          isOK = this.curBean.onRefresh(this.getMyNodeData());
        }
        // A failed initialize or refresh rolls back curTab, curBean and the selection, but the
        // method still returns true.
        if (!isOK)
        {
          this.curTab = prevTab;
          this.curBean = this.getTabBean(this.curTab);
          if (prevTab != null)
            this.setSelectedComponent(prevTab);
        }
      }
      this.setWaitCursor(false);
      return true;
    }
    catch (Exception ex)
    {
      this.setWaitCursor(false);
      ex.printStackTrace();
      this.getGA().showMsg(0 ,
                        0,
                        "Initializing tab, " + this.getName() + ", fail."
                        , null);
    }
    return false;
  }

  public boolean requeryData()
  {
    return true;
  }

  // for com.cisco.nm.dcm.app.me.library.api.IBeanView
  public void setAdapters(String nodeId, String beanId, DataAdapter datAdapter, IGuiAdapter guiAdapter)
  {
    this.myNodeId = nodeId;
    this.myBeanId = beanId;
    this.datAdapter = datAdapter;
    this.guiAdapter = guiAdapter;
  }
  public boolean initialize(String strData, Object objData)
  {
    if (objData instanceof NodeData)
      this.setMyNodeData((NodeData)objData);

    // Set before onTabClicked, because onTabClicked returns early while not initialized.
    this.initialized = true;

    if (this.getTabCount() > 0)
    {
      this.setSelectedIndex(0);
      this.onTabClicked();
    }

    // Always true here, whatever onTabClicked returned.
    return this.initialized;
  }

  public boolean onRefresh(Object newData)
  {
    if (this.getCurBean() != null)
      return this.getCurBean().onRefresh(newData);
    else
      return true;
  }

  public void setDataChange(boolean changed)
  {
    this.isDataChangedInAnyTab = changed;
  }

  public boolean hasDataChange()
  {
    // The remembered flag is checked first, so changes saved from earlier tabs still count until
    // commit or setDataChange(false).
    if (this.isDataChangedInAnyTab)
      return true;

    if (this.getCurBean() != null)
      return this.getCurBean().hasDataChange();
    else
      return false;
  }

  public boolean saveData()
  {
    if (this.getCurBean() != null)
      return this.getCurBean().saveData();
    else
      return true;
  }

  public boolean commit(boolean restartAgain)
  {
    // The loop stops at the first bean whose commit fails, leaving isDataChangedInAnyTab set;
    // components that are not beans are skipped.
    Component tabs[] = this.getComponents();
    for (int t=0; tabs != null && t < tabs.length; t++)
    {
      IBeanView bean = this.getTabBean(tabs[t]);
      if (bean != null && !bean.commit(restartAgain))
        return false;
    }
    isDataChangedInAnyTab = false;
    return true;
  }

  public boolean finalCleanup()
  {
    return true;
  }

  public boolean changeGui(String guiJob, Object[] obj)
  {
    return true;
  }

  public boolean cancel()
  {
    return true;
  }

  public boolean isInitialized()
  {
    return this.initialized;
  }

  public IPrintable getPrintable()
  {
    return null;
  }

  /**
   * Returns the tab itself if it is an IBeanView, else the first view of a JScrollPane tab if that
   * is one, else null.
   */
  protected IBeanView getTabBean(Component tab)
  {
    if (tab == null)
      return null;

    if (tab instanceof IBeanView)
      return (IBeanView)tab;
    else if (tab instanceof JScrollPane)
    {
      JViewport vp = ((JScrollPane)tab).getViewport();
      if (vp.getComponentCount() > 0 && vp.getComponent(0) instanceof IBeanView )
        return (IBeanView)vp.getComponent(0);
    }
    return null;

  }


}
