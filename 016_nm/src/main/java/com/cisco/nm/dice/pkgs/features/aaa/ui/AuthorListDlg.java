/*
 * Shows the authorization lists of a device's AAA model in a six-column table and records the name
 * of the row the user picks. The constructor waits for the model, then createTable builds the
 * columns and calls updateTable to fill them from the collection's hashtable. doOK copies the
 * selected Name into selList, and only when a row is selected.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthorList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthorListCollection;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.util.Enumeration;
import java.util.Hashtable;

/**
*  Dialog box for selecting an authorization list.
*/
public class AuthorListDlg extends DialogBD
{

/**
 * Null until doOK succeeds; then it holds the Name cell of the selected row for the caller to
 * read.
 */
public String selList;
AuthorListCollection _dm;

TableBD _tab;
StringColumnBD _name;
StringColumnBD _type;
StringColumnBD _method1;
StringColumnBD _method2;
StringColumnBD _method3;
StringColumnBD _method4;



/**
 * parent is not used by this constructor. _dm must be set before createTable runs, because
 * createTable ends in updateTable, which reads _dm.
 */
public AuthorListDlg(String parent, Device dev, String title)
{
  AAAModel model = (AAAModel) dev.getModel(AAAModel.class);
    try {
      // Blocks until the AAA model reports CONSTRUCTED so the collection fetched next comes from a
      // built model; an exception from the wait is caught and construction goes on.
      model.waitForState(ModelState.CONSTRUCTED); }
      catch (Exception e) {}

  _dm = model.getAuthorListCollection();

  LayoutConstraints lc = null;
  
  _title = title;
  setHelpTag(HelpTags.AUTHOR_LIST_SEL);
  setSize(470, 300);
  // The SOL client type gets 25 more units of height than the default 470 by 300.
  setSize(ClientType.SOL, 470, 325);
  
  createTable();
  add(_tab);
  // Buttons are created after the table; index 0 is OK, 1 is Cancel and 2 is Help.
  constructDialogButtons();
}

public AuthorListDlg(Device dev) {
    this(null, dev, "Select an Authorization List");
}

private void constructDialogButtons()
  {
  _buttons = new ButtonBD[3];
  ButtonBD button = null;
  button = new StdButtonBD(ButtonType.OK);
  _buttons[0] = button;
  button = new StdButtonBD(ButtonType.CANCEL);
  _buttons[1] = button;
  button = new StdButtonBD(ButtonType.HELP);
  _buttons[2] = button;  
  }

void createTable()
{
  _tab = new TableBD()
  {
     // When the table has rows, row 0 is preselected so OK can succeed without a click; an empty
     // table leaves nothing selected, and OK then reports an error.
     public void g$onDisplay()
     {
        if(_tab.getRowCount() > 0)
           _tab.setSelectedRow(0);
     }
  };     

  _name = Util.createStringColumn("Name", true);
  _type = Util.createStringColumn("Type", false);
  _method1 = Util.createStringColumn("Method1", false);
  _method2 = Util.createStringColumn("Method2", false);
  _method3 = Util.createStringColumn("Method3", false);
  _method4 = Util.createStringColumn("Method4", false);

    // The add order fixes the left-to-right column order; updateTable writes each column through
    // its field, not by position.
    _tab.add(_name);
    _tab.add(_type);
    _tab.add(_method1);
    _tab.add(_method2);
    _tab.add(_method3);
    _tab.add(_method4);

    updateTable();
}
void updateTable()
{
   Hashtable ht = _dm.getAuthorLists();
   AuthorList al = null;
   Enumeration e;
   int idx = 0;
   
   // With no hashtable the table stays empty.
   if(ht == null)
      return;

   // Rows follow the hashtable's key enumeration order, which is unspecified rather than
   // alphabetical; idx advances once per entry, so three lists fill rows 0, 1 and 2.
   for(e = ht.keys() ; e.hasMoreElements() ; idx++)
   {
      al = (AuthorList)ht.get(e.nextElement());
      _name.setVal(idx, al.getName());
      _type.setVal(idx, al.getType());
      _method1.setVal(idx, al.getMethod1());
      _method2.setVal(idx, al.getMethod2());
      _method3.setVal(idx, al.getMethod3());
      _method4.setVal(idx, al.getMethod4());
   }
}

public void doOK()
{
  // With no selection it shows an error and returns without calling super.doOK, so selList is
  // unchanged.
  if(_tab.getSelectedRowCount() == 0)
  {
     UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), 
                       _title + " " + "Error", 
                       "Select an entry from the list.");
    return;
  }
     
   selList = _name.getVal(_tab.getSelectedRow()); 
   super.doOK();
}

}
