/*
 * Dialog that asks for an IP address and mask for a port chosen as a destination in a
 * DstPortSelector. doOK runs validate and keeps the entered strings in _addr and _mask only if
 * every check passes; otherwise the error is shown and nothing is stored. validate checks syntax
 * and host validity first. Next it checks overlap with the destinations already listed in the
 * selector and with the selector's additional source interfaces. Last it runs the interface
 * model's subnet overlap check.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

public class RoutedPortDlg extends DialogBD {
    
StringFieldBD _portName = new StringFieldBD();
IPAddressFieldBD _ipAddr = new IPAddressFieldBD();
/**
 * The mask combo offers three masks: 8, 16 and 24 bits.
 */
NetmaskComboField _netmask = new NetmaskComboField(new String[] {
                                                                    "255.0.0.0",
                                                                    "255.255.0.0",
                                                                    "255.255.255.0"
                                                                });
/**
 * Set only in doOK after validation succeeds; they hold the text entered by the user.
 */
String _addr;
String _mask;

String _intfName;
InterfaceModel _im;
DstPortSelector _dstSelector;

RoutedPortDlg(InterfaceModel im, String intfName, DstPortSelector dstSelector) {
    super();
    _im = im;
    
    _intfName = intfName;
    _dstSelector = dstSelector;
    
    _title = "Routed Port Details";
    _portName.setAlias("Port Name");
    _portName.setVal(intfName);
    _portName._options.incl(FieldOption.READONLY);
    add(_portName);
    _ipAddr.setAlias("IP Address");    
    add(_ipAddr);
    _netmask.setAlias("Net Mask");
    add(_netmask);
    StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
    helpBtn.setHelpTag("routed_port_details");
    _buttons = new ButtonBD[]{
        new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL),
        helpBtn
    };
}

public void doOK(){
    try {
        // A failing check throws before the assignments, so _addr and _mask keep their old values
        // and super.doOK is not reached.
        validate();
        
        _addr = _ipAddr.getStringVal();
        _mask = _netmask.getStringVal();
        
        if (Env.verbose && Descr.tracePortSelector) {
            Log.println("Address = "+_addr+" Mask = "+_mask);
        }
        super.doOK();
    }
    catch(Exception ex){

        // Any exception, not only DiceException, is shown by its message in an error dialog.
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                       getEngineIf().getMainFrame(),
                                       "Routed Port Error",
                                       ex.getMessage());
    }
}

public void validate() throws DiceException {
    AddressMask addrMask = verifySyntax(_ipAddr.getStringVal(),
                                        _netmask.getStringVal());
   //Verify with previous dst selection entries
    verifyWithPreviousEntries(addrMask);
    //verify with add'l src interfaces list:
    verifyWithAdditionalSrcIntfsList(addrMask);

    // The model check also receives the additional source interface names, which can be null when
    // that list is absent.
    _im.verifySubnetOverlap(addrMask, getAdditionalIntfNames());
}

private AddressMask verifySyntax(String ipAddr, String mask) throws DiceException {

    AddressMask addrMask = null;
    try {
        addrMask = L3Interface.validateAddrMaskSyntax(ipAddr,mask);
        // Checks that the parsed address is a valid host address for this interface name.
        L3Interface.isValidHostAddress(addrMask, _intfName);
    }
    catch(DiceException e) {
        // Messages are matched by their base text so that {0} and {1} get the entered value and
        // the interface name; any other error is rethrown unchanged.
        if(e.getBaseMessage().equals("IP address \"{0}\" on interface {1} is invalid.")){
            e.setArgs(_ipAddr.getStringVal(),_intfName);
        }
        else if(e.getBaseMessage().equals("Network mask \"{0}\" on interface {1} is invalid.")){
            e.setArgs(_netmask.getStringVal(),_intfName);
        }

        throw e;
    }

    return addrMask;
}

private void verifyWithPreviousEntries(AddressMask addrMask) throws DiceException {
    TableBD tbl = _dstSelector._invisibleTbl;
    // The row count comes from the destination column; each row's address and mask columns are
    // parsed again as IPAddress and Netmask.
    int l = _dstSelector._destCol.length();

    for(int i=0; i< l; i++){

        IPAddress addr = new IPAddress(_dstSelector._ipAddrCol.getVal(i));
        Netmask mask = new Netmask(_dstSelector._netmaskCol.getVal(i));

        if (Env.verbose && Descr.tracePortSelector) {
            Log.println("verifying addr and mask with previous entry : "+addr +"/"+mask);
         }

        // The first earlier row whose network overlaps the new address stops validation, and the
        // message names that row's destination.
        if(addrMask.verifyNetwork(new AddressMask(addr,mask)))
        {
            throw new DiceException("Cannot assign {0}. This address overlaps with interface {1}.",
                                    addrMask.toString(),
                                    _dstSelector._destCol.getVal(i));
        }
    }
}

private void verifyWithAdditionalSrcIntfsList(AddressMask addrMask) throws DiceException {

    // The selector's input source list is cast to SrcPortSelector to reach its additional
    // interfaces; a null list means there is nothing to check.
    InterfaceEntry[] additionalIntfs = ((SrcPortSelector)_dstSelector._inputSourceList)._additonalSrcIntfList;

    if(additionalIntfs == null)
        return;
   
    InterfaceEntry intf;
    int c = additionalIntfs.length;
    
    for(int i=0; i< c; i++)
    {
        intf = additionalIntfs[i];
        // Only RoutedEntry items are checked, and the boolean result is ignored: an overlap
        // arrives as a DiceException.
        try {
            // An overlap is reported through the exception
            boolean b = intf instanceof RoutedEntry && ((RoutedEntry)intf).checkSubnetOverlap(addrMask);
        }
        
        catch(DiceException ex) {
            DiceException ex1 = new DiceException("Cannot assign {0}, which overlaps with interface {1} {2} network.");
            
            // The primary or secondary subnet match decides the last argument of the message; any
            // other message leaves the new exception without arguments.
            if(ex.getMessage().equals("Matched with primary address subnet.")){
                ex1.setArgs(addrMask.toString(),intf._portName,"primary ");
            }
            else
            if(ex.getMessage().equals("Matched with secondary address subnet.")){
                ex1.setArgs(addrMask.toString(),intf._portName,"secondary  ");
            }
            
            throw ex1;
        }
    }
}

/**
 * Returns the port names of the additional source interfaces in list order, or null when that list
 * is absent.
 */
String[] getAdditionalIntfNames()
{
    Vector v= new Vector();

    InterfaceEntry[] additionalIntfs = ((SrcPortSelector)_dstSelector._inputSourceList)._additonalSrcIntfList;

    if(additionalIntfs == null)
        return null;
   
    InterfaceEntry intf;
    int c = additionalIntfs.length;
    
    for(int i=0; i< c; i++)
    {
        intf = additionalIntfs[i];
        v.addElement(intf._portName);
    }
    
    String[] sa = new String[v.size()];
    
    v.copyInto(sa);
    
    return sa;
}

}
