/*
 * Shows an upper tabbed table pane and, on request, a lower pane for editing an inner table opened
 * from a cell of the upper table. An "EditInnerTable" command passes a ScrollableTable and a
 * "row,col" string to onCreate2ndTab. That method cuts the upper table down to the parent row,
 * moves the upper pane to NORTH and puts the inner table in CENTER. Closing the lower pane (on
 * GOBACK, on TABCLICK, or before initialize, setSelectedIndex and setTables) saves pending edits,
 * writes changed inner data back into the parent cell and moves the upper pane back to CENTER.
 * dataChangedInHistory keeps a record that a save happened at either level.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.editor.TableEditor;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableModel;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ScrollableTable;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ScrollableTableBean;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DblTabTable extends JPanel implements IOnCommand
{
  static final long serialVersionUID = 20050620123451L;
  /**
   * Command string that onCommand matches to close the inner table and jump back to its parent
   * cell.
   */
  public static String GOBACK = "Go Back";
  /**
   * Command string that onCommand matches to close the inner table without refreshing the upper
   * table.
   */
  public static String TABCLICK = "Tab Clicked";
  /**
   * Set whenever changes were saved at either level; only resetDataChangeStatus clears it, so it
   * outlives the per-table change flags.
   */
  boolean dataChangedInHistory = false;
  BorderLayout borderLayout1 = new BorderLayout();
  TabTableBean tabPane1st = new TabTableBean();
  /**
   * Null whenever no inner table is shown; every method that uses it checks for null first, except
   * the GOBACK branch of onCommand.
   */
  TabOneTable tabPane2nd = null;
  /**
   * Holds tabPane2nd and takes the CENTER region only while an inner table is shown.
   */
  JPanel paneDown = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();

  public TabTableBean getUpTabPane()
  {
    return tabPane1st;
  }

  public TabOneTable getDownTabPane()
  {
    return tabPane2nd;
  }


  /**
   * Clears the change history of this panel, the upper pane and, if present, the inner table.
   */
  public void resetDataChangeStatus()
  {
    this.dataChangedInHistory = false;
    this.tabPane1st.resetDataChangeStatus();
    if (this.tabPane2nd != null) this.tabPane2nd.getTable().resetDataChangeStatus(-1, false);
  }

  public boolean initialize(int noScrollBtns, boolean hasAppBtns)
  {
    // The hasAppBtns value stored here is read back by initialize() and passed on to tabPane1st.
    this.tabPane1st.noScrollBtns = noScrollBtns;
    this.tabPane1st.hasAppBtns = hasAppBtns;
    return this.initialize();
  }

  public boolean initialize()
  {
    // Any open inner table is closed first, with its edits saved; if that save fails,
    // initialization stops and returns false.
    if (!this.onRemove2ndTab(false)) return false; 
    this.setName("InnerTableOwner");
    return this.tabPane1st.initialize(2, this.tabPane1st.hasAppBtns, this);
  }

  public void setWaitCursor( boolean enable)
  {
    tabPane1st.setWaitCursor(enable);
  }

  public void setSelectedIndex(int index)
  {
    // Switching tabs closes the inner table first; if its save fails, the selection stays
    // unchanged.
    if (!this.onRemove2ndTab(false)) return; 
    tabPane1st.setSelectedIndex(index);
  }

  public boolean setTables( DataAdapter da
                          , String headerHint
                          , NodeData nodeData
                          , DataSet dtTables
                          , DataSet ancestor
                          , boolean resetContentAfterRefresh)
  {
    if (!this.onRemove2ndTab(false)) return false; 
    return tabPane1st.setTables(da, headerHint, nodeData, dtTables, ancestor, resetContentAfterRefresh);
  }

  public void resetSelectedTab()
  {
    tabPane1st.resetSelectedTab();
  }

  public boolean saveData()
  {
    // Upper-level changes go into the history flag before saving clears them.
    if (this.tabPane1st.isDataChangedInHistory() || this.tabPane1st.hasDataChange())
      dataChangedInHistory = true;

    // The inner table is saved first; if that fails, the upper pane is not saved and false is
    // returned.
    if (this.save2ndTabPane())
      return tabPane1st.saveData();
    else
      return false;
  }

  public void resetTableStatus()
  {
    tabPane1st.resetTableStatus();
  }

  public boolean isDataChangedInHistory()
  {
    return dataChangedInHistory || tabPane1st.isDataChangedInHistory();
  }

  public boolean isDataChanged()
  {
    if (this.tabPane2nd == null)
      return tabPane1st.hasDataChange();
    else
    {
      return tabPane1st.hasDataChange() ||
             tabPane2nd.getTable().isDataChanged();
    }
  }

  /**
   * Returns true when there is no inner table or it has no changes, so callers go on; otherwise
   * the result of its saveRowData.
   */
  boolean save2ndTabPane()
  {
    if (this.tabPane2nd != null && this.tabPane2nd.getTable().isDataChanged())
    {
      dataChangedInHistory = true;
      return tabPane2nd.getTable().saveRowData();
    }
    return true;
  }

  public void onSelectFirstTable()
  {
    tabPane1st.onTabClicked();
  }

  public boolean onRefresh(NodeData _nodeData)
  {
    // The inner table is refreshed before the upper pane.
    if (this.tabPane2nd != null)
      this.tabPane2nd.getTable().onRefresh(null, null, null);
    tabPane1st.onRefresh(_nodeData);
    return true;
  }

  protected void onCreate2ndTab(ScrollableTable sTable, String rowCol)
  {
    // rowCol has the form "row,col", for example "3,5" gives row 3 and column 5; 0 and 1 are the
    // fallback values passed to Converter.
    int row = Converter.stringToInt(StringUtil.getFirstStrPart(rowCol, ","), 0);
    int col = Converter.stringToInt(StringUtil.getLastStrPart(rowCol, ","), 1);
    // A negative row while an inner table is shown replaces that inner table in place; the upper
    // table already holds only the parent row.
    if (row < 0 && this.tabPane2nd != null)
    {
      if (tabPane2nd.getTable().isDataChanged())
      {
        dataChangedInHistory = true;
        // If the save fails, the current inner table stays shown and nothing is replaced.
        if (!tabPane2nd.getTable().saveRowData()) return; 
      }

      if (tabPane1st.prevTab instanceof ScrollableTableBean)
      {
        ((ScrollableTableBean) tabPane1st.prevTab).getTableEditor().
            updateEditingInnerTableCell(0, tabPane2nd.parentCol, tabPane2nd.getTable().getMyDataObj());
      }
      // Only parentCol is updated; parentRow keeps the row from when the pane was first opened.
      tabPane2nd.replaceTable(sTable);
      tabPane2nd.parentCol = col;
      return;
    }
    // Otherwise any inner table already shown is closed, and its edits saved, before a new one is
    // built.
    if (!this.onRemove2ndTab(false)) return;

    tabPane2nd = new TabOneTable();
    tabPane2nd.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SystemColor.textHighlight, 3), BorderFactory.createEmptyBorder( -2, 0, 0, 0)));
    // If initialization fails or the upper tab is not a ScrollableTableBean, tabPane2nd is set
    // back to null and the layout stays as it was.
    if (tabPane2nd.initialize(sTable, this) && (tabPane1st.prevTab instanceof ScrollableTableBean))
    {
      ScrollableTableBean prevTab = (ScrollableTableBean) tabPane1st.prevTab;
      tabPane2nd.parentRow = row;
      tabPane2nd.parentCol = col;
      TableEditor te = prevTab.getTableEditor();
      ITableModel tModel = (ITableModel) te.getModel();
      // keep only the parent row in the upper table
      int r;
      // Example with 10 rows and row 3: this loop removes rows 9 down to 4, and the next removes
      // index 0 three times, so only the original row 3 is left.
      for (r = te.getRowCount(); r > row + 1; r--)
        tModel.removeRow(r - 1);
      for (r = 0; r < row; r++)
        tModel.removeRow(0);
      // Any row-state change is noted in the history flag before the row states left by the
      // trimming are cleared.
      if (tModel.hasRowStateChange()) dataChangedInHistory = true;
      tModel.clearRowStates();

      prevTab.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // Height = the upper pane's extra height around the table plus the header plus one row plus
      // 5 px. For example 400 − 350 + 20 + 16 + 5 = 91.
      int tabH = tabPane1st.getHeight() - prevTab.getHeight() + te.getTableHeader().getHeight() + te.getRowHeight( 0) + 5;
      // App buttons stay disabled while the inner table is shown; remove2ndTab enables them again.
      tabPane1st.enableAppButtons(false, null);
      // The pane is removed and added again so that BorderLayout places it in NORTH, where only
      // the preferred height counts; the width 10 is stretched.
      this.remove(tabPane1st);
      tabPane1st.setPreferredSize(new Dimension(10, tabH));
      this.add(tabPane1st, BorderLayout.NORTH);
      paneDown.add(tabPane2nd, BorderLayout.CENTER);
      this.add(paneDown, BorderLayout.CENTER);
      // validate is needed so that the new regions are laid out.
      this.validate();
      this.repaint();
    }
    else
      tabPane2nd = null;
  }

  protected boolean onRemove2ndTab(boolean refreshPane1stTable)
  {
    setWaitCursor(true);
    boolean ret = remove2ndTab( refreshPane1stTable);
    setWaitCursor(false);
    return ret;
  }

  /**
   * Returns true without doing anything when no inner table is shown. Returns false, keeping both
   * panes, if a save fails.
   */
  protected boolean remove2ndTab(boolean refreshPane1stTable)
  {
    if (tabPane2nd != null && (tabPane1st.prevTab instanceof ScrollableTableBean))
    {
      ScrollableTableBean prevTab = (ScrollableTableBean) tabPane1st.prevTab;
      TableEditor te1st = prevTab.getTableEditor();
      TableEditor te2nd = tabPane2nd.getTable();
      // Upper edits are saved before the inner ones.
      if (te1st.isDataChanged() && !te1st.saveRowData()) return false;
      if (te2nd.isDataChanged())
      {
        if (!save2ndTabPane()) return false;
        try
        {
          // The row key is the last entry of the inner table's ancestor DataSet and the column key
          // is the inner table's name. Any exception is printed, and closing the pane still goes
          // on.
          String rowIndex = te2nd.getAncestor().get(te2nd.getAncestor().getLastKey()).toString();
          String colIndex = te2nd.getMyName();
          te1st.getMyDataObj().setRowColumn(rowIndex, colIndex, te2nd.getMyDataObj());

          // The display cell (0, parentCol) is updated too, because the upper table still holds
          // only the parent row.
          te1st.setValueAt(te2nd.getMyDataObj(), 0, tabPane2nd.parentCol);
          te1st.resetDataChangeStatus(-1, true);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }

      tabPane1st.enableAppButtons(true, null);
      this.remove(paneDown);
      this.add(tabPane1st, BorderLayout.CENTER);
      paneDown.remove(tabPane2nd);
      tabPane2nd = null;
      // Only the GOBACK path asks for a refresh, which brings back the full upper table.
      if (refreshPane1stTable) te1st.onRefresh(null, null, null);
      this.validate();
      this.repaint();
    }
    return true;
  }

  public void onCommand(String cmd, String strData, Object objData)
  {
    // For EditInnerTable, strData carries the "row,col" of the parent cell.
    if (cmd.equals("EditInnerTable") && objData instanceof ScrollableTable)
    {
      this.setWaitCursor(true);
      this.onCreate2ndTab((ScrollableTable) objData, strData);
      this.setWaitCursor(false);
    }
    else if (cmd.equals(GOBACK) && tabPane1st.prevTab instanceof ScrollableTableBean)
    {
      ScrollableTableBean prevTab = (ScrollableTableBean) tabPane1st.prevTab;
      // Parent row and column are read before removal, because removal sets tabPane2nd to null.
      int row = tabPane2nd.parentRow;
      int col = tabPane2nd.parentCol;
      if (onRemove2ndTab(true))
      {
        // Moves back to the parent cell in the restored upper table, only if closing succeeded.
        prevTab.getTableEditor().jumpToRowCol(row, col);
        prevTab.getTableEditor().setPreviousCol( -1);
      }
    }
    else if (cmd.equals(TABCLICK) && tabPane1st != null && tabPane1st.prevTab instanceof ScrollableTableBean)
    {
      // The result is ignored; if the save fails, the inner table stays open.
      onRemove2ndTab(false);
      ((ScrollableTableBean) tabPane1st.prevTab).getTableEditor().setPreviousCol( -1);
    }
  }

  public DblTabTable()
  {
    try
    {
      // A failure is only printed, which leaves a partly built panel.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    paneDown.setLayout(borderLayout2);
    paneDown.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
    // At first only the upper pane is shown, filling CENTER.
    add(tabPane1st, BorderLayout.CENTER);
  }
}
