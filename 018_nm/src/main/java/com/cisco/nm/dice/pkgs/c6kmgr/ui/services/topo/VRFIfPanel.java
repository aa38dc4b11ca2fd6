/*
 * Edits the IP address and netmask of a VLAN interface (SVI) and attaches that interface to a VRF
 * through the device's interface model. constructUI must run before getSVI, save or any
 * validation, because they read the text fields it builds. The interface model must also be set
 * first, by the two-argument constructor or setDevice. validateConfig builds a candidate SVI from
 * the fields and asks the model to validate an add, edit or delete without changing anything. save
 * then adds or edits the SVI in the model and adds its name to the VRF. An existing SVI is
 * deep-cloned before its address is changed, so the model's own copy changes only through editSVI.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

/**
 * Module panel whose blade is a VRF; setBlade and getBlade read and write the same _vrf field as
 * setVRF and getVRF.
 */
public class VRFIfPanel extends ModuleConfigPanel {

    /**
     * Read-only field showing the interface name; it stays null when _showInterface is false.
     */
    protected StringFieldBD _interface;
    protected IPAddressFieldBD _ipAddress;
    protected NetmaskComboField _mask;
    VRF _vrf;
    Device _device;
    InterfaceModel _ifModel;
    /**
     * When false, constructUI skips the interface field, and clear skips it through its null
     * check.
     */
    boolean _showInterface = true;
    
    /**
     * The device must be non-null, because the interface model is looked up from it at once.
     */
    public VRFIfPanel(VRF vrf, Device device) {
        Log.println("In VRFIfPanel constructor");
        _vrf = vrf;
        _label = "VRF";
        _device = device;
        // _ifModel is resolved here and in setDevice. The no-argument constructor leaves both
        // _device and _ifModel unset.
        _ifModel = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
    }

    /**
     * Leaves the VRF, device and interface model unset, so setVRF and setDevice must be called
     * before saving or validating.
     */
    public VRFIfPanel() {
        _label = "VRF";
    }
    
    public void setDevice(Device d) {
        _device = d;
        // A null device clears the model as well, so calls that use _ifModel fail until a device
        // is set again.
        _ifModel = (d == null) ? null : (InterfaceModel) d.lookupModel(InterfaceModel.class);
    }
    
    public void setVRF(VRF blade) {
        _vrf = blade;
    }
    
    public VRF getVRF() {
        return _vrf;
    }

    /**
     * Builds the three fields and lays them out by the inherited _arrangement; any value other
     * than VERTICAL or HORIZONTAL builds the fields but adds none of them.
     */
    public void constructUI() {
        Log.println("In constructUI of VRFIfPanel ");
        if(_showInterface) {
            _interface = new StringFieldBD();
            _interface.setAlias("Interface"); 

            // Read-only, so the user sees the interface name but cannot edit it.
            _interface._options.incl(FieldOption.READONLY); 
        }
        
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth(IfName_Sample_String);
        
        // Offers the three classful masks, equal to prefix lengths 8, 16 and 24.
        _mask = new NetmaskComboField(new String[] {"255.0.0.0", "255.255.0.0", "255.255.255.0"});
        // 1 = vertical arrangement, 2 = horizontal arrangement
        if (_arrangement == VERTICAL) {
            performLayout();
        } else if (_arrangement == HORIZONTAL){
            performHorizontalLayout();
        }
    }

    /**
     * Adds the fields in display order and relies on the panel's default layout.
     */
    private void performLayout() {
        add(_interface); 
        add(_ipAddress);
        add(_mask); 
    }

    /**
     * Puts the interface at column 0 row 0, the IP address below it at row 1, and the mask at
     * column 2 row 0; the 0.7 and 0.3 weights split any extra width between the two columns.
     */
    private void performHorizontalLayout() {
        LayoutConstraints cons = null;

        cons = new LayoutConstraints()
        .setGridx(0)
        .setGridy(0)
        .setGridwidth(1)
        .setGridheight(1)
        .setWeightx(0.7)
        .setWeighty(0.0)
        .setAnchor(AnchorType.NORTHWEST)
        .setFill(FillType.NONE)
        .setInsets(0, 0, 0, 0);
        
        add(_interface, cons);

        cons = new LayoutConstraints()
        .setGridx(0)
        .setGridy(1)
        .setGridwidth(1)
        .setGridheight(1)
        .setWeightx(0.7)
        .setWeighty(0.0)
        .setAnchor(AnchorType.NORTHWEST)
        .setFill(FillType.NONE)
        .setInsets(0, 0, 0, 0);
        
        add(_ipAddress, cons);

        cons = new LayoutConstraints()
        .setGridx(2)
        .setGridy(0)
        .setGridwidth(1)
        .setGridheight(1)
        .setWeightx(0.3)
        .setWeighty(0.0)
        .setAnchor(AnchorType.NORTHWEST)
        .setFill(FillType.NONE)
        .setInsets(0, 0, 0, 0);
        
        add(_mask, cons);
    }

    /**
     * Builds constraints for one grid cell at (gridx, gridy) with zero weight that fill the cell
     * in both directions.
     */
    private LayoutConstraints getConstraints(int gridx, int gridy) {
        LayoutConstraints constraints = null;
        constraints = new LayoutConstraints();
        constraints.setGridx(gridx).setGridy(gridy).setGridwidth(1)
        .setGridheight(1).setWeightx(0.0).setWeighty(0.0)
        .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH)
        .setInsets(0, 0, 0, 0);
        return constraints;
    }

    /**
     * Null checks cover fields that were never built, either before constructUI or when the
     * interface is hidden; the IP field is cleared with null and the others with an empty string.
     */
    public void clear() {
        if (_interface != null) _interface.setVal("");
        if (_ipAddress != null) _ipAddress.setVal(null); 
        if (_mask != null) _mask.setVal("");
    }

    public void populateUI(int vlan){
    }

    /**
     * The SVI is written to the model first, then read back so the VRF receives the name the model
     * holds; if the VRF rejects that name, the SVI change has already been made.
     */
    public void save(int vlan) throws Exception {
        configureSVI(vlan);
        SVI svi = _ifModel.getSVI(vlan);
        String vlanIf = svi._name;
        _vrf.validateAddInterface(vlanIf);
        _vrf.addInterface(vlanIf);
    }
    

    /*
     * Builds an SVI for the vlan from the UI fields: a new one if none exists,
     * otherwise a clone of the existing one.
     */
    public SVI getSVI(int vlan) throws DiceException {
        SVI svi = null;
        // The model's own SVI is never changed here: a new SVI or a clone is returned for the
        // caller to validate or configure.
        svi = _ifModel.getSVI(vlan);
        if(svi == null) {
            svi = new SVI(vlan, _ifModel);
            // The address and mask syntax check runs before the address is set, and its result is
            // passed to the host-address check together with the SVI name.
            SVI.isValidHostAddress(
                    SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal()), svi._name);
    
            svi.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
            Log.println("IP address is --->"+_ipAddress.getStringVal());
            // _vlan is recorded only when the SVI is built without an exception.
            _vlan = vlan;
            return svi;
    
        } else {
            SVI clonedSVI = null;
            try {
                // A deep clone keeps the field values away from the model's SVI until the caller
                // applies the clone.
                clonedSVI = (SVI)Cloner.deepClone(svi);
            } catch (Exception ex) {
                Log.println("Cloning of SVI Failed");
                Log.println(ex.getMessage());
                throw new DiceException("Cloning of SVI Failed");
            }

            // The clone is pointed back at the live interface model.
            clonedSVI.setInterfaceModel(_ifModel);
            SVI.isValidHostAddress(
                    SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal()), svi._name);
    
            clonedSVI.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
            _vlan = vlan;
            return clonedSVI;
        }
    }
    
    /**
     * Applies an SVI that was already built, for example by getSVI. If the device has that VLAN it
     * is marked active, then the SVI is added or edited depending on whether the model already
     * holds one for the VLAN; a null SVI does nothing.
     */
    public void configure(SVI svi) throws DiceException {
        if (svi == null) return;
        int vlan = svi.getVlanId(); 

        VlanModel vm = (VlanModel)_device.lookupModel(VlanModel.class);
        Vlan v = vm.getVlan(vlan);
        if (v != null) {        
        	v.setStatus(VlanState.active);
        }

        SVI dataModelSVI = _ifModel.getSVI(vlan);
        if (dataModelSVI == null) _ifModel.addSVI(svi);
        else  _ifModel.editSVI(svi);
    }
    
    /**
     * Adds a new vlan interface built from the UI fields to the interface model.
     * @param vlan
     * @throws DiceException
     */
    private void addSVI(int vlan) throws DiceException {
        if(Descr.debugTopo){ 
            Log.println("Add SVI is called");
        }
        // getSVI creates a new SVI here, since configureSVI calls this only when the model has
        // none.
        _ifModel.addSVI(getSVI(vlan));
    }

    /**
     * Creates the SVI when the VLAN has none. Otherwise it edits a clone and hands it to editSVI.
     * If cloning fails, this logs and throws without touching the model.
     */
    private void configureSVI(int vlan) throws DiceException {
        SVI svi = _ifModel.getSVI(vlan);
        if(svi == null) { 
            addSVI(vlan);

        } else {
            SVI clonedSVI = null;
            try {
                clonedSVI = (SVI)Cloner.deepClone(svi);
            } catch (Exception ex) {
                Log.println("Cloning of SVI Failed");
                Log.println(ex.getMessage());
                throw new DiceException("Cloning of SVI Failed");
            }

            clonedSVI.setInterfaceModel(_ifModel);
            SVI.isValidHostAddress(
                    SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal()), svi._name);
    
            clonedSVI.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());

            // Only here does the edited clone replace the model's SVI.
            _ifModel.editSVI(clonedSVI);
        }
    }


    /**
     * Validates without changing the model. A delete checks the model's current SVI, which is null
     * if the VLAN has none. Otherwise a candidate from getSVI, which also checks address syntax,
     * is validated as an edit or an add.
     */
    public void validateConfig(int vlan) throws Exception {    
        SVI dataModelSVI = _ifModel.getSVI(vlan);
        // 3 = delete action
        if(this._action == DELETE) {
            _ifModel.validateDeleteSVI(dataModelSVI);
        } else {
            SVI svi = getSVI(vlan);
            if (dataModelSVI != null) _ifModel.validateEditSVI(svi);
            else _ifModel.validateAddSVI(svi);
        }
    }
    
    /**
     * The last element decides the VLAN and whether the whole array is validated as an add or an
     * edit. The array needs at least one element, and every element is printed, so only a null
     * last element returns early.
     */
    public void validateSVI(SVI[] svis) throws DiceException {
        Log.println("Calling validateAddSVI---->"+svis.length);
        SVI lastSVI = svis[svis.length - 1];
        if(lastSVI == null) {
            Log.println("Returning without validation as SVI is null");
            return;
        }
        Log.println("SVIS passed are \n");
        for (int count = 0; count < svis.length; count++) {
            svis[count].print();
        }
        int vlan = lastSVI.getVlanId(); 
        SVI dataModelSVI = _ifModel.getSVI(vlan);
        if (dataModelSVI == null){  
            if (Descr.debugTopo) { Log.println("Calling validateAddSVI---->");}
            _ifModel.validateAddSVI(svis);
        } else {
            if (Descr.debugTopo) { Log.println("Calling validateSVI---->");}
            _ifModel.validateEditSVI(svis);
        }
    }

    
    /**
     * True exactly when the interface model holds an SVI for the VLAN.
     */
    public boolean isConfigured(int vlan) {
        SVI svi = _ifModel.getSVI(vlan);
        if(svi == null) return false;
        else return true;    
    }
    
    public void setBlade(Blade blade) {
        // A Blade that is not a VRF causes a ClassCastException.
        _vrf = (VRF) blade;
    }
    
    public Blade getBlade() {
        if(_vrf == null) {
            Log.println(" getBlade returns NULL in VrfIfPanel ");
        }
        // A null VRF is logged and still returned as null.
        return _vrf;
    }
    
    /**
     * Returns 10 whatever the panel's state.
     */
    public int getSlotNumber() {
        int no = 10;
        return no;   
    }
    
    /**
     * Used only to size the IP address field.
     */
    public static final String IfName_Sample_String = "255.255.255.255";

}
