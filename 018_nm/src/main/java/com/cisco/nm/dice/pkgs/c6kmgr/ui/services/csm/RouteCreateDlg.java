/*
 * Dialog that collects a destination address, a destination mask from a combo field and a next-hop
 * address. On OK it builds a CSMRoute from the three strings and adds it to the VLAN itself. The
 * new route is kept in _route, which RouteDlg reads after this dialog returns with the OK action,
 * to append a table row. If building or adding the route throws a DiceException, an error is shown
 * and the dialog stays open.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMRoute;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/*
    A three get field dialog.
    This is used by RouteDlg to add a single route. 
*/
public class RouteCreateDlg extends DialogBD
{
    C6KCSM          _csm;
    CSMVlan         _csmVlan;

    // Construct attributes
    IPAddressFieldBD _ipAddress;
    /**
     * Mask comes from a combo of netmask choices rather than a free IP field, but doOK still reads
     * it as a string.
     */
    NetmaskComboField        _mask;
    IPAddressFieldBD _nextHop;

    // Standard buttons
    StdButtonBD         
         _okBtn, 
         _cancelBtn, 
         _helpBtn
         ;

    // Return values
    CSMRoute               _route;

    public
    RouteCreateDlg(C6KCSM csm, CSMVlan csmVlan)
    {
        _csm        =   csm;
        _csmVlan    =   csmVlan;
        _title      =   "Add Routes";
        // The fields and buttons are built before the help tag is set; doOK depends on the three
        // fields existing.
        constructUI();
        setHelpTag("csm_add_routes");
    }
    // constructUI
    public void
    constructUI()
    {
        // Construct a group layout
        GroupBD group     = new GroupBD();

        // Add IP Addr, Mask, Next Hop
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("Destination Address");
        _ipAddress.setWidth("Destination Address");

        _mask = new NetmaskComboField();
        _mask.setAlias("Destination Mask");
        // All three inputs pass the same string to setWidth, so they get the same width setting.
        _mask.setWidth("Destination Address");

        _nextHop = new IPAddressFieldBD();
        _nextHop.setAlias("Next Hop");
        _nextHop.setWidth("Destination Address");

        group.add(_ipAddress);
        group.add(_mask);
        group.add(_nextHop);

        add(group);
        // Construct buttons
        constructButtons();
    }

    void
    constructButtons()
    {
        _buttons = new
            ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }
    public void
    doOK()
    {
       // The raw strings go straight to CSMRoute; a DiceException from its constructor or from
       // addRoute lands in the catch below.
       String dIP = _ipAddress.getStringVal();
       String dMask = _mask.getStringVal();
       String nHIP = _nextHop.getStringVal();
        try{
                // _route is assigned before addRoute runs, so after a rejected add it still refers
                // to that route while the dialog stays open.
                _route = new CSMRoute(dIP,dMask,nHIP);
                _csmVlan.addRoute(_route);
        }catch(DiceException ex){
        // The error dialog is given a null parent frame here.
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,
                        "Add CSM Route",ex.getMessage());
             // Returning without super.doOK leaves the dialog open, so RouteDlg never sees an OK
             // action for a failed add.
             return;
        } 
        super.doOK();
    }
}
