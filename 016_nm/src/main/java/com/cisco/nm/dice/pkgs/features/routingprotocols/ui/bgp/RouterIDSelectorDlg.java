/*
 * Dialog that lets the user choose a BGP router ID from the primary IP addresses of the device's
 * layer-3 interfaces. The constructor builds a two-column table of interface name and IP address,
 * sizes the dialog and fills the rows from UtilDM.getL3Ifs. When the user confirms, save parses
 * the selected row's address into the public routerID field, which the caller reads after the
 * dialog closes.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.UtilDM;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class RouterIDSelectorDlg extends DialogBD {

    InterfaceModel         ifModel;
    RoutedPort[]           routedPorts;
    TableBD                table;
    StringColumnBD         ifCol;
    IPAddressColumnBD      ipCol;
    L3Interface[]           l3Ifs;

    /**
     * Set only by a successful save; it stays null if the dialog is cancelled or no row was
     * chosen.
     */
    public IPAddress routerID;

    public RouterIDSelectorDlg(InterfaceModel  ifModel) throws Exception {
        _title ="Select RouterID";
        this.ifModel=ifModel;
        construct();
        setSize(300,400);
        populate();
    }

    void construct() throws Exception{
        table=new TableBD();
        ifCol=new StringColumnBD();
        ifCol.setLabel("Interface Name");
        ipCol=new IPAddressColumnBD();
        ipCol.setLabel("IP Address");
        table.add(ifCol);
        table.add(ipCol);
        add(table);
        _buttons = new ButtonBD[] {
                                   new StdButtonBD(ButtonType.OK),
                                   new StdButtonBD(ButtonType.CANCEL),
                                   new StdButtonBD(ButtonType.HELP, "") };
    }

    public void populate() {
        l3Ifs=UtilDM.getL3Ifs(ifModel);
        for(int i=0;i<l3Ifs.length;i++){
            // Interfaces without a primary address are skipped, so they can never be offered as a
            // router ID.
            if(l3Ifs[i].getPrimIpAddr()!=null) {
                ifCol.appVal(l3Ifs[i]._name);
                ipCol.appVal(l3Ifs[i].getPrimIpAddr());
            }
        }
    }
    public void save() throws Exception{
        try{
            Object rowValue[]=table.getSelectedRowValue();
            // A missing selection is turned into a DiceException so that it reaches the same
            // error-dialog path as a parse failure.
            if(rowValue==null||rowValue.length==0){
                throw new DiceException("Please select an interface and then click Ok.");
            }
            // Index 1 is the IP address column, because ifCol was added to the table before ipCol.
            routerID=new IPAddress(rowValue[1].toString());
        }catch(Exception ex){
            // After the message is shown, a NullException replaces the original exception, so the
            // caller does not see the original cause.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
            throw new NullException();
        }
    }

}
