/*
 * Wizard page that picks the control VLAN shared by the supervisor and the WLSM blade, and edits
 * the IP settings of both ends. load gets the WLSM module from the wizard and the interface and
 * services models from the device, and takes the first MSFC blade. It then builds the widgets once
 * and fills them from the current control VLAN. Choosing a VLAN in the panel calls vlanSelected,
 * which refills the fields and records the id. save validates the MSFC address and mask and the
 * SVI add or edit without changing anything, and commit then writes the WLSM control VLAN and adds
 * or edits the SVI for the recorded id.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

/**
 * Implements VLANSelListener so the VLAN panel can veto a choice through preventVLAN and report
 * one through vlanSelected.
 */
public class Config720WLSMCommPage extends AbstractWLSMWizardPage
implements VLANSelListener
{

    /**
     * Only stores texts and the device; the models and widgets are resolved later in load, which
     * reads them from the wizard and the device.
     */
    public Config720WLSMCommPage(Device device)
    {

        _stepNumber = 1;
        _stepTitle = "Configure Control VLAN";
        _pageDescription = "Configure the Control VLAN, a common VLAN defined on both the Supervisor module and WLSM, over which the two devices will exchange messages.\n\n";
        _interfaces = null;
        _device = device;
        setHelpTag("wlsm_wizard_1control");
    }

    public void  load()
    {
        _wlsm = ((WLSMSetupWizard)getWizard()).getWLSMModule();
        // The model classes are resolved by name on first use and cached in static fields, so
        // later loads reuse the same Class objects.
        _interfaces = (InterfaceModel)_device.lookupModel(interfaceModelClass == null ? (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) :interfaceModelClass);
        
        
        _services = (Services)_device.lookupModel(servicesClass == null ? (servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")) : servicesClass);
        

        Blade blades[] = _services.getSvcBlades(ServiceType.MSFC);
        // Without an MSFC blade the page returns before building or filling the UI, so grp stays
        // null and the widgets are not created.
        if(blades == null || blades.length == 0)
        {
            if(Descr.debug)
                Log.println("Returning false");
            return;
        }
        _msfc = (C6KMSFC)blades[0];
        
        // grp serves as the built flag: revisiting the page only refills the existing widgets from
        // the model.
        if(grp == null)
            constructUI();
        populateUI();

    }

    public void constructUI()
    {
        // Title and description are set only when not already present, so a value set beforehand
        // is kept.
        if(getStepTitle() == null)
            setStepTitle(_stepTitle);
        if(getDescription() == null)
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
        
        GroupBD vlanGrp = new GroupBD();
        _vlan = new VLANSelectionPanel(true, "Admin VLAN", _device);
        
        _vlan.setVlanSelListener(this);
        _vlan.setWidth(" Admin VLAN  ");
        // VLANs already assigned to the WLSM are blocked in the picker with the given reason, so
        // the control VLAN cannot reuse one of them.
        _vlan.preventSelection(_wlsm.getAllAssignedVlans(), "VLAN already configured as WLSM VLAN");
        vlanGrp.add(_vlan);

        
        
              
        _wlsmIpAddr = new IPAddressFieldBD();
        _wlsmIpAddr.setAlias("IP Address");
        // The widest dotted address is passed as the width text so any IPv4 address fits the
        // field.
        _wlsmIpAddr.setWidth("255.255.255.255");
        
        
        _wlsmGateway = new IPAddressFieldBD();
        _wlsmGateway.setAlias("Gateway:");
        _wlsmGateway.setWidth("255.255.255.255");

        // Only the /8, /16 and /24 masks are offered as choices.
        _wlsmIpAddrMask = new NetmaskComboField(
        new String[] {
           "255.0.0.0", "255.255.0.0", "255.255.255.0"
        }); 
          
       

        _interface = new StringFieldBD();
       
        _interface.setAlias("Interface");
        _interface.setWidth("for msfc slot 34");
        // The interface field is read-only; it only shows the SVI name filled in by populateUI or
        // populate.
        _interface._options.incl(FieldOption.READONLY);
        _msfcIpAddr = new IPAddressFieldBD();
       
        _msfcIpAddr.setAlias("IP Address");
        _msfcIpAddr.setWidth("255.255.255.255");
        _msfcIpAddrMask = new NetmaskComboField(
        new String[] {
            "255.0.0.0", "255.255.0.0", "255.255.255.0"
        });
          
        GroupBD leftGrp=new GroupBD();
       
        leftGrp.setLabel(_wlsm.getBladeName());
         
        leftGrp._layoutMode=Orientation.VERTICAL;
        leftGrp.add(_wlsmIpAddr);
        leftGrp.add(_wlsmIpAddrMask);
        leftGrp.add(_wlsmGateway);

        GroupBD rightGrp=new GroupBD();
        rightGrp.setLabel(_msfc.getBladeName());
        rightGrp._layoutMode=Orientation.VERTICAL;
        rightGrp.add(_interface);
        rightGrp.add(_msfcIpAddr);
        rightGrp.add(_msfcIpAddrMask);
        
        GroupBD lowerGrp=new GroupBD();
        lowerGrp._layoutMode=Orientation.HORIZONTAL;
        
       
        // Both columns sit in one row with equal 0.5 weights, so the WLSM group and the MSFC group
        // share the width evenly.
        lowerGrp.add(leftGrp,new LayoutConstraints().
                setGridx(0).setGridy(0).
                setWeightx(0.5).setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.BOTH));
       
        lowerGrp.add(rightGrp,new LayoutConstraints().
                setGridx(1).setGridy(0).
                setWeightx(0.5).setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.BOTH));
        
       
       
        
        
        grp = new GroupBD();
        grp._layoutMode=Orientation.VERTICAL;
        
        // The VLAN row gets no vertical weight and a top inset of 30, while the lower row takes
        // weight 1.0, so extra height goes to the address groups.
        grp.add(vlanGrp,new LayoutConstraints().
                setGridx(0).setGridy(0).
                setWeightx(1.0).setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.HORIZONTAL).setInsets(30,5,5,5));
        
        grp.add(lowerGrp,new LayoutConstraints().
                setGridx(0).setGridy(1).
                setWeightx(1.0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.HORIZONTAL).setInsets(5,5,5,5));

        // performLayout hands grp to constructPage, so it must run after grp is fully assembled.
        performLayout();

        
    }

    
    
/**
 * Fills the widgets from the model's current control VLAN. The MSFC side is shown only when the
 * SVI has a primary address; with control VLAN 10 and such an SVI, the interface field reads
 * Vlan10. If the SVI exists but has no primary address, the MSFC fields keep what they held.
 */
public void populateUI() {
       
        
        int vlanId = _wlsm.getControlVLAN();
                
        _vlan.setSelectedVLAN(String.valueOf(vlanId));
        if(_interfaces != null)
        {  
            
            SVI vlan = _interfaces.getSVI(vlanId);
            if(vlan != null) {
                if(vlan.getPrimIpAddr()!=null) {
                     _interface.setVal("Vlan"+String.valueOf(vlanId));
                     _msfcIpAddr.setVal(vlan.getPrimIpAddr());
                     _msfcIpAddrMask.setVal(vlan.getPrimIpMaskAsStr());
                }
                
            } else {
                // No SVI exists for this VLAN yet, so the MSFC fields are cleared.
                _interface.setVal(null);
                _msfcIpAddr.setVal(null);
                _msfcIpAddrMask.setVal(null);
            }
        } 


        // The WLSM side comes from the blade's own record for this VLAN; a missing mask shows as
        // an empty string, while a missing record clears all three fields.
        WLSMVlan _wlsmvlan = _wlsm.getWLSMVlan(vlanId);

        if(_wlsmvlan != null) {
            _wlsmIpAddr.setVal(_wlsmvlan.getIPAddress());
           if(_wlsmvlan.getIPMask()!=null)  _wlsmIpAddrMask.setVal(_wlsmvlan.getIPMask().toString());
           else _wlsmIpAddrMask.setVal("");
            _wlsmGateway.setVal(_wlsmvlan.getGateway());
        } else {
            _wlsmIpAddr.setVal(null);
            _wlsmIpAddrMask.setVal(null);
            _wlsmGateway.setVal(null);
        } 
        
    }

    
    
    public int getStepNumber()
    {
        return _stepNumber;
    }

    public void setStepNumber(int stepNumber)
    {
        _stepNumber = stepNumber;
    }

    public void performLayout()
    {
       
        constructPage(grp);
       

    }

    
    /**
     * Validates without changing the models. It fails if no VLAN is selected and parses the
     * selection into _vlanId for commit. It then checks the MSFC address and mask on a throwaway
     * SVI before asking the interface model to validate an edit of the existing SVI or an add of
     * the new one.
     */
    public void save()
        throws Exception
    {
        //validate the user input and/or throw an exception
        
        if(_vlan.getSelectedVLAN() == null)
            throw new DiceException("Please specify a Control VLAN");
        
        // A selection that is not a decimal integer makes this throw NumberFormatException rather
        // than DiceException.
        _vlanId = new Integer(_vlan.getSelectedVLAN()).intValue();
      
         
            SVI _svi = new SVI(_vlanId, _interfaces);
            _svi.validateSetPrimIpAddrAndMask(_msfcIpAddr.getStringVal(), _msfcIpAddrMask.getStringVal());
                
            SVI vlan = _interfaces.getSVI(_vlanId);
            if(vlan != null)
                _interfaces.validateEditSVI(vlan);
            else 
                _interfaces.validateAddSVI(_svi);
    }

    /**
     * Uses _vlanId as last set by save or vlanSelected, so save should succeed first. The WLSM
     * control VLAN is set from a new WLSMVlan built from the three WLSM fields. The MSFC side then
     * edits the existing SVI in place, or creates and adds one.
     */
    public void commit()
        throws DiceException
    {
        WLSMVlan _wlsmVlan = new WLSMVlan(_vlanId);

        _wlsmVlan.setIPAddress(_wlsmIpAddr.getVal());
        _wlsmVlan.setIPMask(new Netmask(_wlsmIpAddrMask.getStringVal()));
        _wlsmVlan.setGateway(_wlsmGateway.getVal());
        _wlsm.setControlVLAN(_wlsmVlan);
            
        SVI vlan = _interfaces.getSVI(_vlanId);
        if(vlan != null) {
            vlan.setPrimIpAddrAndMask(_msfcIpAddr.getStringVal(), _msfcIpAddrMask.getStringVal());
            _interfaces.editSVI(vlan);
        } else{
            vlan = new SVI(_vlanId, _interfaces);
            vlan.setPrimIpAddrAndMask(_msfcIpAddr.getStringVal(), _msfcIpAddrMask.getStringVal());
            _interfaces.addSVI(vlan);
        } 
            
       

        
        
    }
   
 

    /**
     * Builds a seven-entry summary: a slot header, a blank entry, a title, then one entry each for
     * VLAN, WLSM address, mask and gateway. Each value entry falls back to a not-configured text
     * when its widget returns null; for VLAN 10, entry 3 reads Admin VLAN :10.
     */
    public PageSummary getSummary()
    {
        PageSummary pageSummary = new PageSummary();
        // The first entry is HTML markup, so the slot number shows bold and colored.
        String wlsmInfo = "<b><font color=0066CC>WLSM: Slot " + _wlsm.getSlotNumber()+"</font></b>";
        int count=7;
        String summ[] = new String[count];
        // On each pass the switch fills index i, so every entry from 0 to 6 is set exactly once.
        for(int i = 0;i < count;i++){
            switch(i){
                case 0: 
                    summ[0] = wlsmInfo;
                    break;
                case 1: 
                    summ[1] = " ";
                    break;
                case 2: 
                    summ[2] = "Control VLAN Configuration :";
                    break;
                case 3:{
                    if(_vlan.getStringVal() != null)
                        summ[3] = "Admin VLAN :"+_vlan.getStringVal();
                    else
                        summ[3] = "No Changes in Admin VLAN";
                    
                }
                break;
                case 4:{
                    if(_wlsmIpAddr.getStringVal() != null)
                        summ[4] = "Wireless IP Address :"+ _wlsmIpAddr.getStringVal();
                    else
                        summ[4] = "Wireless IP not configured";
                    
                }
                break;
                case 5:{
                    if(_wlsmIpAddrMask.getStringVal() != null)
                        summ[5] = "Wireless IP Mask :"+ _wlsmIpAddrMask.getStringVal();
                    else
                        summ[5] = "Wireless IP Mask not configured";
                    
                }
                break;
                case 6:{
                    if(_wlsmGateway.getStringVal() != null)
                        summ[6] = "Wireless Gateway :"+_wlsmGateway.getStringVal();
                    else
                        summ[6] = "Wireless Gateway not configured";
                    
                }
                break;
            }
            
            
        }
        pageSummary._summary = summ;

        return pageSummary;
    }

    /**
     * Called by the VLAN panel to veto a choice by throwing; only the first element of vlan is
     * checked. VLAN 1 is always refused, and any other id goes through
     * ValidationUtils.checkForNonRecConfig against the device and the WLSM.
     */
    public void preventVLAN(int vlan[], String id)
        throws DiceException
    {
       
        if(vlan[0] == 1)
            throw new DiceException("VLAN 1 cannot be a CSM VLAN. Please select some other VLAN.");
        else
            ValidationUtils.checkForNonRecConfig(_device, _wlsm,vlan[0]);
    }

    /**
     * Ignores a null array; otherwise refills the page for vlan[0] and records it, so commit uses
     * the picked VLAN.
     */
    public void vlanSelected(int vlan[], String id)
    { 
        if(vlan != null){
            populate(vlan[0]);
            _vlanId = vlan[0]; 
        }
    }

    
    /**
     * Fills the widgets the same way as populateUI but for the given VLAN, and shows the SVI's own
     * _name in the interface field instead of building Vlan plus the id.
     */
    public void populate(int vlanId){
        
        _vlan.setSelectedVLAN(String.valueOf(vlanId));
        if(_interfaces != null)
        {  
            
            SVI vlan = _interfaces.getSVI(vlanId);
            if(vlan != null) {
                if(vlan.getPrimIpAddr()!=null) {
                     _interface.setVal( vlan._name);
                     _msfcIpAddr.setVal(vlan.getPrimIpAddr());
                     _msfcIpAddrMask.setVal(vlan.getPrimIpMaskAsStr());
                }
                
            } else {
                _interface.setVal(null);
                _msfcIpAddr.setVal(null);
                _msfcIpAddrMask.setVal(null);
            }
        } 


        WLSMVlan _wlsmvlan = _wlsm.getWLSMVlan(vlanId);

        if(_wlsmvlan != null) {
            _wlsmIpAddr.setVal(_wlsmvlan.getIPAddress());
           if(_wlsmvlan.getIPMask()!=null)  _wlsmIpAddrMask.setVal(_wlsmvlan.getIPMask().toString());
           else _wlsmIpAddrMask.setVal("");
            _wlsmGateway.setVal(_wlsmvlan.getGateway());
        } else {
            _wlsmIpAddr.setVal(null);
            _wlsmIpAddrMask.setVal(null);
            _wlsmGateway.setVal(null);
        } 
      
    }
    
    
    // resolves a model class by name for the cached class fields
      static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError carrying the
            // original as its cause, so load need not declare a checked exception.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
 
 
    int       _stepNumber;
    String              _stepTitle;
    String              _pageDescription;
    VLANSelectionPanel  _vlan;
    /**
     * Selected VLAN id; written by vlanSelected and save, read by commit.
     */
    int                 _vlanId;
    /**
     * Root group of the page; null until constructUI runs, which load uses to build the UI only
     * once.
     */
    GroupBD grp;
    IPAddressFieldBD    _wlsmIpAddr;
    NetmaskComboField    _wlsmIpAddrMask;
    IPAddressFieldBD    _wlsmGateway;
    StringFieldBD      _interface;
    IPAddressFieldBD    _msfcIpAddr;
    NetmaskComboField    _msfcIpAddrMask;
     public static final String IpAddress_Sample_String = "255.255.255.255";

    
    Device _device;
    Services            _services;
    C6KWLSM              _wlsm;
    C6KMSFC              _msfc;
    /**
     * Interface model looked up in load; it holds the SVI whose address and mask the MSFC fields
     * show and edit.
     */
    InterfaceModel      _interfaces;
    /**
     * Static, so once set on the first load it is shared by all instances.
     */
    static Class interfaceModelClass;
   
    static Class servicesClass;
    
   
}
