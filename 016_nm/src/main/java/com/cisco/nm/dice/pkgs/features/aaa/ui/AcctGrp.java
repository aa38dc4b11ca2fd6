/*
 * Shows the device's AAA accounting lists in a multi-select table with Add, Edit and Delete
 * buttons, plus an Enabled/Disabled legend for the broadcast column. The constructor waits for the
 * AAA model to be constructed, takes its accounting-list collection and registers as a change
 * listener. modelChange only sets a dirty flag, and the table reloads from the model the next time
 * it is displayed. Add and edit open AcctGrpDlg and copy the resulting list into a table row,
 * while delete removes rows and collection entries by name. After each of these, the table is
 * resorted by name when a sort is active and a row is reselected, and the buttons stay enabled
 * only while the model reports AAA as configurable.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AcctList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AcctListCollection;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

public class AcctGrp extends GroupBD implements ModelChangeListener
{
    // Fields
    private static final int ADD_BTN = 0;
    /**
     * Indexes into _btns: createButtons fills the slots in this order, and the table handlers
     * enable or disable buttons by these indexes.
     */
    private static final int EDIT_BTN = 1;
    private static final int DELETE_BTN = 2;

    Device                         _device;
    AAAModel                       _model;
    AcctListCollection             _dm;
    /**
     * Set by modelChange and cleared by refreshData after a reload, so the table is rebuilt from
     * the model only after a change has been reported.
     */
    boolean                        _dataModified = false;
        
    TableBD                        _tab;
    StringColumnBD                 _name;
    StringColumnBD                 _type;
    StringColumnBD                 _method1;
    StringColumnBD                 _method2;
    StringColumnBD                 _method3;
    StringColumnBD                 _method4;
    StringColumnBD                 _notice;
    ImgTxtColumnBD                 _broadcast;
    
    GroupBD                        _tabGrp;
    ButtonGroupBD                  _btnGrp;
    
    /**
     * These icons are shared by the legend labels and the broadcast column cells.
     */
    private static final URL       _enabledURL = Descr.getInstance().getResource("aaa/images/enabled16.gif");
    private static final URL       _disabledURL = Descr.getInstance().getResource("aaa/images/disabled16.gif");
    private static final ImgTxt    _enabledImg = new ImgTxt(_enabledURL, null);
    private static final ImgTxt    _disabledImg = new ImgTxt(_disabledURL, null);
    
    StdButtonBD[]                  _btns;
    
    
   public AcctGrp(Device device)
   {
       _device = device;
       _model = (AAAModel)_device.getModel(AAAModel.class);
       try
       {
           // The accounting-list collection is read only after the model reports the constructed
           // state.
           _model.waitForState(ModelState.CONSTRUCTED);
       }
       catch(Exception e)
       {
       }
       _dm = _model.getAcctListCollection();
       // Registering lets modelChange mark the table dirty; the reload itself waits until
       // g$onDisplay.
       _model.addChangeListener(this);
       init();
       setHelpTag("aaa_acct_list_config");
   }
   public void init()
   {
       LayoutConstraints lc = null;
       
       // Buttons are built first so _btns is filled before any table handler that indexes into it
       // can run.
       createButtons();
       createTable();

       _tabGrp = new GroupBD();
       _tabGrp._label = "Accounting Lists";
       _tabGrp.add(_tab);
       
       
       _btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
       _btnGrp.add(_btns);
       // The whole button row is disabled when the model says AAA cannot be configured.
       _btnGrp.setEnabled(_model.isAAAConfigurable());
       lc = new LayoutConstraints();
       lc.setInsets(3, 0, 3, 10);
       lc.setAnchor(AnchorType.EAST);
       _tabGrp.add(_btnGrp, lc);
       // The legend sits on row 1 below the buttons and table, spans the remaining columns and
       // does not stretch.
       _tabGrp.add(createLegend(),
                   new LayoutConstraints().
                   setGridx(0).setGridy(1).setGridheight(1).setGridwidthRemainder().
                   setWeighty(0.0).setWeightx(0.0).
                   setAnchor(AnchorType.SOUTHWEST).setFill(FillType.NONE).setInsets(2, 2, 5, 2));
       
       lc = new LayoutConstraints();
       lc.setGridx(0);
       lc.setGridy(0);
       lc.setWeightx(1.0);
       lc.setWeighty(0.8);
       lc.setFill(FillType.BOTH);
       // The table group fills both directions and takes most of the vertical space.
       add(_tabGrp, lc);
   }
   
   void createTable()
   {
       try
       {
           _tab = new TableBD()
           {
               public void g$onDisplay()
               {
                   // This reloads from the model only if a change was reported since the last
                   // reload.
                   AcctGrp.this.refreshData();
                   // The selection defaults to the first row so that Edit and Delete have a
                   // target.
                   if (_tab.getRowCount() > 0 && _tab.getSelectedRowCount() == 0)
                   {
                       _tab.setSelectedRow(0);
                   }

                   if(_model.isAAAConfigurable())
                   {
                       // Delete accepts any nonempty selection, but Edit needs exactly one
                       // selected row.
                       _btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
                       _btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
                   }
                   _btns[ADD_BTN].setEnabled(_model.isAAAConfigurable());
               }
            
               public void m$action() throws Exception
               {
                   // Activating a row opens the edit dialog, but only while AAA is configurable.
                   if(_model.isAAAConfigurable())
                       onEdit();
               }
               
               public void g$onSelect()
               {
                   try
                   {
                       // let superclass handle element first
                       super.g$onSelect();
                   }
                   catch (Exception e)
                   {
                   }
                   
                   // Edit and Delete availability is recomputed for the new selection, using the
                   // same rules as g$onDisplay.
                   if(_model.isAAAConfigurable())
                   {
                       _btns[DELETE_BTN].setEnabled(_tab.getSelectedRowCount() >= 1);
                       _btns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);
                   }
               }
           };
           
           // Multi-interval selection allows several lists to be deleted at once; onEdit still
           // refuses more than one.
           _tab._selectionMode = SelectionMode.MULTI_INTERVAL;

           // The name column identifies rows throughout: lookups, reselection and deletion all go
           // through _name.getVal or _name.getRowIndex.
           _name = Util.createStringColumn("Name", true); 
           _type = Util.createStringColumn("Type", false);
           _method1 = Util.createStringColumn("Method1", false);
           _method2 = Util.createStringColumn("Method2", false);
           _method3 = Util.createStringColumn("Method3", false);
           _method4 = Util.createStringColumn("Method4", false);
           _notice = Util.createStringColumn("Notice", false);
           _broadcast = new ImgTxtColumnBD();
           _broadcast.setLabel("Broadcast");
           _broadcast._options.incl(ColumnOption.IMAGE_LEADING);
           
           _tab.add(_name);
           _tab.add(_type);
           _tab.add(_method1);
           _tab.add(_method2);
           _tab.add(_method3);
           _tab.add(_method4);
           _tab.add(_notice);
           _tab.add(_broadcast);
           
           updateTable();
       }
       catch (Throwable t)
       {
           // Any failure while building is rethrown unchanged. Writing throw here lets the
           // compiler treat this path as ending, because sneakyThrow never returns normally.
           throw sneakyThrow(t);
       }
   }
   
   
    /**
     * Builds two icon labels laid out horizontally; the trailing spaces in the first label's text
     * separate it from the second.
     */
    private GroupBD createLegend()
   {
       GroupBD legend = new GroupBD();
       
       LabelBD enabledL = new LabelBD();
       enabledL.setImage(_enabledURL);
       enabledL.setText("Enabled           ");
       enabledL.setVisible(true);
       legend._layoutMode = Orientation.HORIZONTAL;
       legend.add(enabledL);
       
       LabelBD disabledL = new LabelBD();
       disabledL.setImage(_disabledURL);
       disabledL.setText("Disabled");
       disabledL.setVisible(true);
       legend._layoutMode = Orientation.HORIZONTAL;
       legend.add(disabledL);
       return legend;
   }

   void createButtons()
   {
       try
       {
           // create the Add, Edit and Delete buttons
           _btns = new StdButtonBD[3];
           // Each index gets a button whose action calls the matching handler. All buttons start
           // enabled and are later adjusted by init and the table handlers.
           for (int idx = 0; idx < _btns.length; idx++)
           {
               switch (idx)
               {
                   case ADD_BTN:  // add button
                       _btns[idx] = new StdButtonBD(ButtonType.ADD)
                       {
                           public void m$action() throws Exception
                           {
                               onAdd();
                           }
                       };
                       _btns[idx].setEnabled(true);
                       break;
                   case EDIT_BTN:   // edit button
                       _btns[idx] = new StdButtonBD(ButtonType.EDIT)
                       {
                           public void m$action() throws Exception
                           {
                               onEdit();
                           }
                       };
                       _btns[idx].setEnabled(true);
                       break;
                   case DELETE_BTN:   // delete button
                       _btns[idx] = new StdButtonBD(ButtonType.DELETE)
                       {
                           public void m$action() throws Exception
                           {
                               onDelete();
                           }
                       };
                       _btns[idx].setEnabled(true);
                       break;
               }
           }
       }
       catch (Throwable t)
       {
           throw sneakyThrow(t);
       }
   }

   void onAdd() throws Exception
   {
       
       // The dialog is opened without an existing list, unlike the edit path, which passes the
       // selected one.
       AcctGrpDlg dlg = new AcctGrpDlg(null, _dm);
       dlg.open();
       int closeStatus = dlg.getAction();
       
       // A close status of 0 is taken as confirmation; any other status leaves the table
       // untouched.
       if (closeStatus == 0)
       {            
           // Passing the current row count writes the new list one past the last row, which
           // appends it.
           addRow(_tab.getRowCount(), dlg._al);

           // need to resort after insert.
           if (_name._sortState != 0)
           {
               // A nonzero sort state is reapplied so the new row lands in order: state 1 passes
               // true, and any other nonzero state passes false.
               _name.sort(_tab, (_name._sortState == 1) ? true : false);
           }
           
           // update table
           _tab.refresh();

           // select the added row
           int row = _name.getRowIndex(dlg._al.getName());
           // The row is found again by name because the sort may have moved it.
           _tab.setSelectedRow(row);
       }
   }

   void onEdit() throws Exception
   {
       int selectedRow;
       int c = _tab.getSelectedRowCount();
       
       // Zero or several selected rows raise a titled UIDException; only a single selection
       // reaches the dialog.
       if (c == 0)
       {
           throw new UIDException(
                             "Select an accounting list and click Edit...")
                             .setTitle("Edit Accounting List Error");
       }        
       else if (c == 1)
       {
           selectedRow = _tab.getSelectedRow();
           String name = _name.getVal(selectedRow);                     
           // The list is looked up in the collection's table by the name shown in the first
           // column.
           AcctList al = (AcctList) (_dm.getAcctLists().get(name));
           openEditDlg(al, selectedRow);        
       }    
       else 
       {
           throw new UIDException(
                   "You cannot edit multiple accounting lists.")
                   .setTitle("Edit Accounting List Error");
       }
   }
   
   private void openEditDlg(AcctList al, int selectedRow)
   {
       // The existing list is passed so the dialog edits it instead of creating a new one.
       AcctGrpDlg _editDlg = new AcctGrpDlg(al, null, _dm);
       _editDlg.open();
       int closeStatus = _editDlg.getAction();
                  
       if (closeStatus == 0)
       {              
           // This overwrites the cells of the edited row instead of appending a new one.
           addRow(selectedRow, _editDlg._al);
           
           // need to resort after update.
           if (_name._sortState != 0)
           {
               // The table is resorted as in onAdd, since the edited values may change where the
               // row belongs.
               _name.sort(_tab, (_name._sortState == 1) ? true : false);
           }
           // update table
           _tab.refresh();
           
           // select the edited row
           int row = _name.getRowIndex(_editDlg._al.getName());
           _tab.setSelectedRow(row);
       }  
   }
   
   void onDelete() throws Exception
   {
       int c = _tab.getSelectedRowCount();
       if (c == 0)
       {
           throw new UIDException("Select an accounting list and click Delete.").setTitle("Delete Accounting List Error");
       }
       else if (c >= 1)
       {
           int selectedRows[] = null;
           
           //getValue of selected rows
           Object selectedRowValues[][] = _tab.getSelectedRowValues();
                          
           // Nothing is removed unless the confirmation dialog returns Yes.
           if (confirmDelete("Delete Accounting List(s)", selectedRowValues))
           {
               // get the index (of selected rows)
               selectedRows = _tab.getSelectedRows();
               
               // the last selected row
               int lastRow = selectedRows[selectedRows.length - 1];
               // Rows are removed by looking up the name each time rather than by the stored
               // index, because each removal shifts the indexes of the rows after it.
               for( int i=0; i<selectedRowValues.length; i++)
               {
                   String name = (String) selectedRowValues[i][0];   
                   AcctList al = (AcctList) _dm.getAcctLists().get(name);
                   try
                   {
                      // Listeners are notified before the list leaves the table and the
                      // collection.
                      _model.notifyAAAListeners(al);
                      _tab.removeRow(_name.getRowIndex(al.getName()));
                      _dm.removeAcctList(al);
                   } 
                   catch (DiceException de)
                   {
                       // A DiceException from any of these three steps shows an error dialog, and
                       // the loop goes on to the next selected list.
                       new UIDMessageDialog(UIDMessageDialog.ERROR,
                               getEngineIf().getMainFrame(),
                               "Delete Accounting List Error", 
                               de.getMessage());
                   }
               }
               
               // update table
               _tab.refresh();

               // select a row near the last deleted one
               if (_dm.getAcctLists().size() > 0)
               {
                  // This selects the row at the last deleted index, or the new last row if that
                  // index is gone. For example, deleting rows 3 and 4 of five leaves three lists;
                  // since 3 <= 4, row 2 is selected.
                  if (_dm.getAcctLists().size() <= lastRow)
                  {
                     _tab.setSelectedRow(_dm.getAcctLists().size() - 1);
                  }
                  else
                  {
                     _tab.setSelectedRow(lastRow);
                  }
               } 
               else if (_tab.getRowCount() == 0)
               {
                   // With no lists and no rows left, Edit and Delete are switched off.
                   _btns[DELETE_BTN].setEnabled(false);
                   _btns[EDIT_BTN].setEnabled(false);
               }
           } 
       }
   }
   
   /**
    * Builds an image-and-text column whose label and alias are both the given name, sized from the
    * sample string when one is given.
    */
   ImgTxtColumnBD createImgTxtColumn(String alias, String sampleStr,
                                     boolean isSortable)
   {
       ImgTxtColumnBD column = new ImgTxtColumnBD();
       column._label = alias;
       column._alias = alias;
      
       if (sampleStr != null)
           column.setWidth(sampleStr);
       return column;
   }
   
   void updateTable()
   {
       // Rows are written from row 0 in the Hashtable's enumeration order, so the row order is
       // unspecified until the name sort is reapplied below.
       Hashtable ht = _dm.getAcctLists();
       AcctList al = null;
       
       int idx = 0;
       
       // A null collection table leaves the rows as they are.
       if (ht == null)
       {
           return;
       }
       Enumeration e = ht.keys();
       while (e.hasMoreElements())
       {
           al = (AcctList)ht.get(e.nextElement());
           addRow(idx, al);        
           idx++;
       }
       
       // need to resort on update.
       if (_name._sortState != 0)
           _name.sort(_tab, (_name._sortState == 1) ? true : false);
   }
   
   void addRow(int row, AcctList al)
   {
       // Negative row indexes and null lists are ignored.
       if (row < 0)
           return;
       if (al == null)
           return;
       
       _name.setVal(row, al.getName());
       _type.setVal(row, al.getType());
       _method1.setVal(row, al.getMethod1());
       _method2.setVal(row, al.getMethod2());
       _method3.setVal(row, al.getMethod3());
       _method4.setVal(row, al.getMethod4());
       _notice.setVal(row, al.getNotice());
       // Broadcast appears only as the enabled or disabled icon, without text.
       _broadcast.setVal(row, al.getBroadcast() ? _enabledImg : _disabledImg);
   }
    
   public void refreshData()
   {
       // Nothing happens unless modelChange has flagged the data since the last reload.
       if (!_dataModified || _model == null)
           return;
       
      // The selected row's name is saved so the same list can be reselected after the rebuild,
      // even if its index changes.
      int selRow = _tab.getSelectedRow();
      String name = "";
      if(selRow != -1 && _tab.getRowCount() > 0)
         name = _name.getVal(selRow);
       
      // The collection is fetched again so the table reflects whatever collection the model holds
      // now.
      _dm = _model.getAcctListCollection();
       // Refresh the table.
      refresh();
      if(selRow != -1 && _tab.getRowCount() > 0)
         _tab.setSelectedRow(_name.getRowIndex(name));
      // The flag is cleared last, so a reload that throws before this line leaves the data marked
      // as changed.
      _dataModified = false;
   }
   
   /**
    * Rebuilds every column from _dm. Cells are cleared first so rows for lists that no longer
    * exist do not linger, then the columns are refilled and redrawn.
    */
   public void refresh()
   {
       // first clear the columns
       clearTableColumns();
       
       // now update the table
       updateTable();
       
       super.refresh();
   }
   
   /**
     Clear table columns
   */
   private void clearTableColumns()
   {
           _name.clear();
           _type.clear();
           _method1.clear();
           _method2.clear();
           _method3.clear();
           _method4.clear();
           _notice.clear();
           _broadcast.clear();
   }
   
   /**
    * Joins the first-column names of the selected rows, for example "a, b", into a message and
    * shows it in a question dialog. It returns true only when Yes is clicked, and returns false
    * without asking when the selection is null or empty.
    */
   private boolean confirmDelete(String title, Object[][] ids) throws DiceException
   {
       try
       {
          if (ids == null || ids.length == 0)
              return false;
          
          StringBuffer buff = new StringBuffer((String) ids[0][0]);
          for (int i = 1; i < ids.length; i++)
          {
              buff.append(", ");
              buff.append((String) ids[i][0]);
          }
          // The exception is caught just below; it only builds the message that the dialog shows.
          throw new DiceException("Are you sure you want to delete {0} ?", buff
                                  .toString());
       }
       catch (DiceException de)
       {
          UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION,
                                          getEngineIf().getMainFrame(),
                                          title,
                                          de.getMessage());
          return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED ? true : false;
       }
   }
   
   public void modelChange(ModelController mc)
   {
       // This only marks the data as stale; the table is rebuilt when it is next displayed.
       _dataModified = true;
   }

   /**
     Rethrows any throwable unchanged, without having to declare it.
   */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
       // The cast to T is unchecked and erased at run time, so a checked exception passes through
       // without being wrapped.
       throw (T) thrown;
   }
}
