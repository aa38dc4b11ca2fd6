/*
 * Collects a loopback number, description, IP address and mask, helper addresses and admin status,
 * and turns them into a new LoopBack in the interface model. save runs validate, which checks the
 * fields, builds the interface name and the LoopBack object into _loopback, and then, when
 * _commitNow is set, calls commit to add it to the model. commit(InterfaceModel) lets a caller run
 * the same path later against another model. After a successful save, _loopback and name hold the
 * created interface; after a failed one _loopback is null.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.StringTokenizer;
import java.util.Vector;

public class LoopbackCreateDlg extends DialogBD {

    private Device _device;
    private InterfaceModel _im;
    private LongFieldBD _lbNumber;
    private StringFieldBD _descr;
    private IPAddressFieldBD _ipAddr;
    private NetmaskComboField _mask;
    private AdminStatusField _adminStatus;
    /**
     * Public so callers such as the list group and the selector can read the created interface
     * after the dialog closes; it is set by validate.
     */
    public LoopBack _loopback = null;
    private HelperAddress _helperAddr = new HelperAddress(_loopback);
    /**
     * When true, save adds the interface to _im at once; when false, the caller has to commit
     * later.
     */
    private boolean _commitNow = false;
    /**
     * Name of the created interface, e.g. "Loopback5", set at the end of a successful save.
     */
    public String name="";

    public LoopbackCreateDlg(Device device, InterfaceModel im, boolean commitNow) {
        _title = "Add Loopback Interface";
        _device = device;
        _im = im;
        _commitNow = commitNow;
        construct();
    }

    void construct() {

        _lbNumber = new LongFieldBD();
        _lbNumber.setAlias("Loopback Interface Number");
        // The width text is sized to the largest accepted number, the upper bound checked in
        // validate.
        _lbNumber.setWidth("2147483647  ");

        _descr = new StringFieldBD();
        _descr.setAlias("Description");

        _adminStatus = AdminStatusField.create("Admin Status", AdminStatus.up);
        _adminStatus.setWidth("xxxdownxxx");
        
        _ipAddr = new IPAddressFieldBD();
        _ipAddr.setAlias("IP Address");


        _mask = new NetmaskComboField(new String[]{"255.0.0.0", "255.255.0.0", "255.255.255.0",
                    "255.255.255.255"});
        _mask.setAlias("Mask");
        _mask.setVal("255.255.255.255");

        add(_lbNumber);
        add(_descr);
        add(_ipAddr);
        add(_mask);
        add(_helperAddr);
        add(_adminStatus);

        _buttons = new ButtonBD[]{
                    new StdButtonBD(ButtonType.OK),
                    new StdButtonBD(ButtonType.CANCEL),
                    new StdButtonBD(ButtonType.HELP, "ports_loopback_add")};

    }

    public void commit() {
        try {
            // Adds whatever validate last built, so save must have succeeded first. Checked
            // exceptions are wrapped in a RuntimeException so this method needs no throws clause.
            _im.addLoopBack(_loopback);
        } catch (Exception ex) {
            throw (ex instanceof RuntimeException) ? (RuntimeException) ex : new RuntimeException(ex);
        }
    }

    public void commit(InterfaceModel commitInIm) throws Exception {
        // Saves the dialog's model and commit flag, forces an immediate commit into commitInIm,
        // and restores both on success and on failure, so the dialog's own state is unchanged
        // afterwards.
        boolean tmpCommit = _commitNow;
        InterfaceModel tmpIm = _im;

        _im = commitInIm;
        _commitNow = true;
        try {
            save();
        } catch (Exception ex) {
            _im = tmpIm;
            _commitNow = tmpCommit;
            throw ex;
        }
        _im = tmpIm;
        _commitNow = tmpCommit;
    }


    public void validate() throws Exception {

        if (_lbNumber.getVal() == null) {
            UIDException uex =
                    new UIDException(" Please enter Loopback Interface Number.");
            uex.setTitle("Add Loopback Interface Error");
            throw uex;
        }
        // Accepts 0 through 2147483647, the largest Java int.
        if (_lbNumber.getVal() < 0L || _lbNumber.getVal() > 2147483647L) {
            UIDException uex =
                    new UIDException("Please enter a valid loopback inteface number in the range <0-2147483647> ");
            uex.setTitle("Add Loopback Interface Error");
            throw uex;
        }


        String s = _ipAddr.getStringVal();
        if (s == null || s.length() == 0) {
            UIDException uex =
                    new UIDException(" Please specify a valid IP Address for Loopback Interface {0}.",
                    _lbNumber.getVal().toString());
            uex.setTitle("Add Loopback Interface Error");
            throw uex;
        }

        boolean ilIP = IPAddress.isLegalIPAddress(s);
        if (!ilIP) {
            UIDException uex =
                    new UIDException("{0} is an invalid {1} Address. Enter a Valid IP Address.", s,
                    "Loopback");
            uex.setTitle("Add Loopback Interface Error");
            throw uex;
        }

        if (_mask.getStringVal() == null) {
            UIDException uex =
                    new UIDException(" Please enter Mask for Loopback Interface."

            );
            uex.setTitle("Add Loopback Interface Error");
            throw uex;
        }

        String lb = _lbNumber.getVal().toString();
        // The interface name is "Loopback" followed by the number, e.g. 5 gives "Loopback5"; this
        // name is the key used to look up existing interfaces.
        String intfName = "Loopback".concat(lb);
        
            _loopback = (LoopBack) _im.getIntf(intfName);

        // A found interface means the number is taken; _loopback still points at it here, and save
        // clears it when this exception reaches it.
        if (_loopback != null) {

            UIDException uex = new UIDException("Interface Loopback {0} already exists.",
                    _loopback._name);
            uex.setTitle("Add Loopback Interface Error");
            throw uex;
        } else {

            _loopback = new LoopBack(intfName,_im);
            String is = _ipAddr.getStringVal();
            String ms = _mask.getStringVal();
            if (is != null || ms != null) {
                   
                    // Checks address and mask together, stores them on the new object without
                    // further checks, then lets the model check the whole loopback.
                    L3Interface.validateAddrMaskSyntax(is, ms);
                    _loopback.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(new IPAddress(is),
                                                                        new Netmask(ms)));
                   _im.validateAddLoopback(_loopback);
            }

            String ds = _descr.getStringVal();
            _loopback.setDescription(ds);

            _loopback.setAdminStatus(_adminStatus.getVal());

            String hs = _helperAddr.getStringVal();
            Vector hv = new Vector();
            if (hs != null && hs.length() > 0 && !hs.equals("")) {
                StringTokenizer st = new StringTokenizer(hs, ",");
                while (st.hasMoreTokens()) {
                    hv.add(st.nextToken().trim());
                }
            }
            _loopback.setHelperAddress(hv);
            _loopback.setHelperAddress(hs);
        }
    }

    public void save() throws Exception {
        try {
            // Any failure in validate, including model or syntax exceptions, is rethrown as a
            // UIDException carrying only its message and this dialog's error title.
            validate();
        } catch (Exception ex) {
            _loopback = null;
            UIDException uex =
                    new UIDException(ex.getMessage());
            uex.setTitle("Add Loopback Interface Error");
            throw uex;
        }

        if (_commitNow) {
            commit();
        }

        name = _loopback._name;

    }
}
