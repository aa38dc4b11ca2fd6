/*
 * Dialog that edits one loopback interface. It builds its fields, fills them from the LoopBack,
 * and on OK runs save(). save() checks the IP address, mask and description before changing
 * anything. It then writes the values into the LoopBack object and submits it through
 * _im.editIntf. Any DiceException raised during the checks or the setters is rethrown as a
 * UIDException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.StringTokenizer;
import java.util.Vector;

public class LoopBackEditDlg  extends DialogBD
{
        Device _device;
        InterfaceModel _im ;

    public StringFieldBD _descr;
    public StringFieldBD _loopbackNumber;
    public AdminStatusField _adminStatus;
    public IPAddressFieldBD _ipAddr;
        public NetmaskComboField _mask;
    /**
     * The interface being edited; save() changes this object directly before handing it to the
     * model.
     */
    public LoopBack _loopback = null;
    /**
     * Built from the loopback in the constructor, before construct() adds it to the dialog.
     */
    public HelperAddress _helperAddress;
        public HelperAddress ha;

    /**
     * The order matters: _helperAddress must exist before construct() adds it, and populate() must
     * run after construct() because it fills the fields construct() creates.
     */
    public LoopBackEditDlg(Device device, InterfaceModel im, LoopBack lp)
        {
        _title = "Edit Loopback Interface ";
        _device = device;
        _im = im ; 
        _loopback = lp;
        _helperAddress = new HelperAddress(_loopback);
        construct();
        populate();
        }
    void construct()
        {
        //Set Loopback Number and make it readonly
        _loopbackNumber = new StringFieldBD();
        _loopbackNumber.setAlias("Loopback Interface");
        _loopbackNumber._options.incl(FieldOption.READONLY);

        _descr = new StringFieldBD();
        _descr.setAlias("Description");

        // Admin status takes its starting value here, which is why populate() does not set it.
        _adminStatus = AdminStatusField.create("Admin Status", _loopback._adminStatus);
        _adminStatus.setWidth("xxxdownxxx");
            _ipAddr = new IPAddressFieldBD();
            _ipAddr.setAlias("IP Address");
            // Offers four fixed masks to choose from.
            _mask = new NetmaskComboField( new String[] {"255.0.0.0", "255.255.0.0", "255.255.255.0", "255.255.255.255"} );
            _mask.setAlias("Mask");

            add(_loopbackNumber);
        add(_descr);
            add(_ipAddr);
            add(_mask);
            add(_helperAddress);
            add(_adminStatus);
        // ok, cancel and help buttons
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                                new StdButtonBD(ButtonType.CANCEL),
                                new StdButtonBD(ButtonType.HELP, "ports_loopback_edit") };
        }

    void populate()
        {
        // Copies the current name, description, primary address and mask, and helper addresses
        // into the fields.
        _loopbackNumber.setVal(_loopback._name);
        _descr.setVal(_loopback._description);
            _ipAddr.setVal(_loopback.getPrimIpAddr());
            _mask.setVal(_loopback.getPrimIpMaskAsStr());
            _helperAddress.setVal(_loopback.getHelperAddress());
    }

    /**
     * Any exception from _im.editIntf is thrown as it is, because that call sits outside the try
     * block.
     */
    public void save() throws Exception
        {
            try
            {
                String s = _ipAddr.getStringVal();
                // Requires an IP address; an empty field stops the save with an error naming the
                // loopback.
                if ( s == null ||  s.length() == 0 )
                {
                        UIDException uex = new UIDException(" Please specify a valid IP Address for Loopback Interface {0}.",_loopbackNumber.getStringVal());
                        uex.setTitle("Add Loopback Interface Error");
                        throw uex;
                }

                // Checks the format of the address before the mask is looked at.
                boolean ilIP = IPAddress.isLegalIPAddress(s);
                if(ilIP == false )
                {
                        UIDException uex = new UIDException("{0} is an invalid {1} Address. Enter a Valid IP Address.", s, "Loopback");
                        uex.setTitle("Add Loopback Interface Error");
                        throw uex;
                }
                        else if ( _mask. getStringVal () == null )
                                        {
                                        UIDException uex = new UIDException(" Please enter Mask for Loopback Interface.");
                                        uex.setTitle("Add Loopback Interface Error");
                                        throw uex;
                                        }
                // call _loopback.setXXXXX for each edited/changed field
                        String ds = _descr.getVal();
                        // The description is checked before any setter runs, so a rejected
                        // description leaves the loopback unchanged.
                        com.cisco.nm.dice.pkgs.features.interfaces.dm . Interface . validateDescription ( ds );
                        // IP address and mask are validated before being set
                        boolean ipSet = false;
                        String is = _ipAddr . getStringVal ( );
                        String ms = _mask   . getStringVal ( );
                        if ( is != null && is . length ( ) > 0 ) // IP is present
                                        {
                                                // The address and mask are checked together before
                                                // either is stored; ipSet records that they passed.
                                                _loopback . validateSetPrimIpAddrAndMask ( is, ms );
                                                ipSet = true;
                                        }
                                        else // No ip address
                                        if ( ms != null && ms . length ( ) > 0 )
                                        throw new UIDException ( "You have not entered an IP address." );

                        // The setters run only after every check has passed.
                        _loopback.setDescription(ds);
                        _loopback.setAdminStatus(_adminStatus.getVal());
                        // When an address was given it is stored with its mask; otherwise the
                        // primary address is cleared with null.
                        if ( ipSet )
                        _loopback . setPrimIpAddrAndMask( new  AddressMask(new IPAddress ( is ) , new Netmask( ms )) );
                        else
                        _loopback . setPrimIpAddrAndMaskWithoutValidate( ( AddressMask )null );
                        // helper addresses are entered comma separated
						String    hs    =    _helperAddress . getStringVal  (        ) ;
						Vector       hv     =    new    Vector  (        ) ;
						if ( hs != null && hs . length ( ) > 0 && !hs . equals ( "" ) ) // is present
						{
							StringTokenizer    st    =    new    StringTokenizer    ( hs    ,    "," ) ;
							while    (    st . hasMoreTokens    (        )    )
							hv . add ( st . nextToken ( ) . trim ( ) ) ;
						}
						// Both the parsed vector and the raw text are passed to the loopback,
						// through two overloads.
						_loopback . setHelperAddress   (    hv    ) ;
						_loopback . setHelperAddress   (  hs  ) ;
                }
                catch(DiceException ex)
                {
                        // rethrow the exception
                        throw new UIDException("Edit Loopback Interface Error", ex);
                }

                // call _im.editIntf 
                _im.editIntf ( _loopback);
        }
}
