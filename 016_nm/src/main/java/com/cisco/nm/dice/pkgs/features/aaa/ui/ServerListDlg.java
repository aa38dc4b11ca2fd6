/*
 * Displays the AAA servers of a device's model in a six-column table for viewing, with only OK and
 * Help buttons. The constructor waits for the model to reach CONSTRUCTED, createTable builds the
 * columns, and updateTable fills one row per server from the collection's hashtable. doOK passes
 * straight through to the base dialog and records no selection.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServer;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerCollection;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Enumeration;
import java.util.Hashtable;

/**
*  Shows the list of defined AAA servers.
*/
public class ServerListDlg extends DialogBD
{



AAAServerCollection _dm;

TableBD _tab;
StringColumnBD _name;
StringColumnBD _type;
StringColumnBD _timeout;
/**
 * The key goes in a PasswordColumnBD built by Util.createPasswordColumn, not in a plain string
 * column.
 */
PasswordColumnBD _key;
StringColumnBD _authPort;
StringColumnBD _acctPort;



public ServerListDlg(Device dev)
{
  AAAModel model = (AAAModel) dev.getModel(AAAModel.class);

    try {
      // Waits for CONSTRUCTED so that getAAAServerCollection reads a built model; an exception
      // from the wait is caught and construction continues.
      model.waitForState(ModelState.CONSTRUCTED); }
      catch (Exception e) {}

  _dm = model.getAAAServerCollection();

  LayoutConstraints lc = null;

  _title = "List of Servers";
  setHelpTag(HelpTags.AAA_SERVER_SEL);
  setSize(450, 300);
  setSize(ClientType.SOL, 450, 325);

  createTable();      
  add(_tab);
  constructDialogButtons();
}

private void constructDialogButtons()
  {
  // Two buttons only: index 0 is OK, which the display hook disables when there are no server
  // rows, and index 1 is Help. There is no Cancel.
  _buttons = new ButtonBD[2];
  ButtonBD button = null;
  button = new StdButtonBD(ButtonType.OK);
  _buttons[0] = button;
  button = new StdButtonBD(ButtonType.HELP);
  _buttons[1] = button;  
  }

void createTable()
{
  _tab = new TableBD()
  {
     public void g$onDisplay()
     {           
        // Preselects row 0 when servers exist; otherwise it disables OK through _buttons[0], which
        // constructDialogButtons has filled by then.
        if (_tab.getRowCount() > 0)
           _tab.setSelectedRow(0);
        else
           _buttons[0].setEnabled(false);
     }
  };     

  // The add calls below set the column order to IP Address, the two ports, Key, Timeout and Type,
  // which differs from the field declaration order.
  _name = Util.createStringColumn("IP Address", true);
  _authPort = Util.createStringColumn("Authentication Port", false);
  _acctPort = Util.createStringColumn("Accounting Port", false);
  _key = Util.createPasswordColumn("Key");
  _timeout = Util.createStringColumn("Timeout (sec)", false);
  _type = Util.createStringColumn("Type", false);

  _tab.add(_name);
  _tab.add(_authPort);      
  _tab.add(_acctPort);
  _tab.add(_key);
  _tab.add(_timeout);
  _tab.add(_type);

  updateTable();
}
void updateTable()
{
   Hashtable ht = _dm.getAAAServers();
   AAAServer server = null;
   Enumeration e;
   int idx = 0;
   
   // With no hashtable the table stays empty.
   if(ht == null)
      return;

   // One row per hashtable entry, numbered from 0 in the hashtable's unspecified key order.
   for(e = ht.keys() ; e.hasMoreElements() ; idx++)
   {
      server = (AAAServer)ht.get(e.nextElement());
      // The IP Address column is filled from getServerName.
      _name.setVal(idx, server.getServerName());
      // Ports and timeout are ints turned into decimal strings for the string columns; for
      // example, an authentication port of 1645 becomes "1645".
      _authPort.setVal(idx, new Integer(server.getAuthPort()).toString());
      _acctPort.setVal(idx, new Integer(server.getAcctPort()).toString());
      _key.setVal(idx, server.getKey());
      _timeout.setVal(idx, new Integer(server.getTimeout()).toString());
      _type.setVal(idx, server.getType());
  }
}

public void doOK()
{
  // Nothing is validated or stored; OK simply defers to the base dialog.
  super.doOK();    
}

}
