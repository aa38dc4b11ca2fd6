/*
 * A dialog that lists, as name and address rows, the interface model's loopback interfaces that
 * have a primary IP address, and records the name of the one the user selects. The constructor
 * refuses to build when there are no loopbacks, then builds the table and the OK, Cancel and Help
 * buttons before it fills the rows. save maps the selected row back to its interface. On any
 * failure it shows the message in an error dialog and throws NullException.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class LoopbackSelectorDlg extends DialogBD {
    InterfaceModel ifModel;

    LoopBack[] loopbackIfs;
    
    TableBD table;

    StringColumnBD ifCol;

    IPAddressColumnBD ipCol;

    public String loopbackIfName;

    public LoopbackSelectorDlg(InterfaceModel ifModel) throws Exception {
	_title = "Select Loopback";
	this.ifModel = ifModel;
	loopbackIfs = ifModel.getLoopBack();
	// A null array and an empty one both stop construction with a DiceException, so no empty
	// dialog is ever built.
	if(loopbackIfs == null || loopbackIfs.length == 0)
	    throw new DiceException("No loopback interface available");
	construct();
	setSize(300, 400);
	populate();
    }

    void construct() throws Exception {
	table = new TableBD();
	ifCol = new StringColumnBD();
	ifCol.setLabel("Interface");
	ipCol = new IPAddressColumnBD();
	ipCol.setLabel("IP Address");
	table.add(ifCol);
	table.add(ipCol);
	add(table);
	_buttons = new ButtonBD[] {
	    new StdButtonBD(ButtonType.OK),
	    new StdButtonBD(ButtonType.CANCEL),
	    new StdButtonBD(ButtonType.HELP, "")
		};
    }

    public void populate() {
	// Re-reads the list from the model. save maps rows against this same array, so the rows and
	// the array must stay in step.
	loopbackIfs = ifModel.getLoopBack();
	for(int i = 0; i < loopbackIfs.length; i++) {
	    // Loopbacks without a primary address are skipped, so a table row index can be smaller
	    // than its array index.
	    if(loopbackIfs[i].getPrimIpAddr() == null)
		continue;
	    ifCol.appVal(loopbackIfs[i]._name);
	    ipCol.appVal(loopbackIfs[i].getPrimIpAddr());
	}
    }

    public void save() throws Exception {
	try {
	    int row = table.getSelectedRow();
	    if(row == -1)
		throw new DiceException(
		    "Please select a loopback interface and click Ok");
	    // Only loopbacks with a primary address are listed, so map the row back to its interface
	    int shown = -1;
	    for(int i = 0; i < loopbackIfs.length; i++) {
		// shown counts only listed entries, because && skips the increment when the address is
		// null. For example, if entries 0 and 2 have addresses and entry 1 has none, row 1 matches
		// i = 2.
		if(loopbackIfs[i].getPrimIpAddr() != null && ++shown == row) {
		    loopbackIfName = loopbackIfs[i]._name;
		    break;
		}
	    }
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	    UIDMessageDialog.showErrorDialog(
		UIDMessageDialog.ERROR, null, _title, ex.getMessage());
	    // The user has already seen the message, and the original exception is replaced by a
	    // NullException.
	    throw new NullException();
	}
    }

    public String getLoopbackIfName() {
	return loopbackIfName;
    }
}
