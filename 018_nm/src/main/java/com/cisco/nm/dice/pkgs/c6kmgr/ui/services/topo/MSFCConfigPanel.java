/*
 * Edits the IP address and mask of a switched virtual interface (SVI) for one VLAN on an MSFC and
 * writes the result into the C6KMSFC data model. Callers first supply the model, device and
 * display flags, then call constructUI to build the fields, and only then populate, validate, save
 * or delete. getSVI and configureSVI build candidate interfaces from the entered values, working
 * on a deep copy when the VLAN already has one. A candidate built by getSVI is also recorded in
 * _vlan, which getSummary reads. The multiple-VLAN dialog in the validators shares
 * _allowMultipleVlans with save: once the user agrees, later checks are skipped.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class MSFCConfigPanel extends ModuleConfigPanel {

    /**
     * Built only when _showInterface is true at constructUI time and left null otherwise, which is
     * why clear() checks it before use.
     */
    protected StringFieldBD _interface;
    protected  IPAddressFieldBD _ipAddress;
    protected NetmaskComboField _mask;
    protected BooleanFieldBD _staticRoute;
    /**
     * Read by constructUI and the layout methods, so it must be set before constructUI runs.
     */
    boolean _showInterface = true;
    /**
     * When true, save marks the Services model as allowing multiple MSFC/firewall VLANs and
     * validateSVI skips its warning. It also becomes true once the user answers Yes in either
     * warning dialog.
     */
    private boolean _allowMultipleVlans;
    /**
     * When false, validateSVI skips the multiple-VLAN check even if the caller asked for it.
     */
    private boolean _checkMultipleVlans = true;
    /**
     * Decides whether the static-route checkbox is added by either layout; the checkbox is created
     * either way.
     */
    protected boolean _showStaticRoute = false;
    /**
     * Every model read or write goes through this reference, set by the first constructor or
     * setBlade.
     */
    C6KMSFC _msfc;
    Device _device;
    private String _firewallAddress;
    /**
     * Used only as a width sample, so the address field is sized to hold the widest dotted-quad
     * address.
     */
    public static final String IfName_Sample_String = "255.255.255.255";
    /**
     * validateConfig reads its service type without a null check, so it must be set before
     * validateConfig is called on a non-delete action.
     */
    Blade _otherModule;
    
    public MSFCConfigPanel(C6KMSFC msfcModel, Device device) {
        super();
        _msfc = msfcModel;
        _label = "MSFC";
        _device = device;
    }
    
    /**
     * Leaves _msfc and _device unset; setBlade and setDevice must be called before any method that
     * touches the model.
     */
    public MSFCConfigPanel() {
        super();
        _label = "MSFC";
    }
    
    public void setDevice(Device device) {
        _device = device;
    }
    
    /**
     * Casts without checking, so a Blade that is not a C6KMSFC throws ClassCastException here.
     */
    public void setBlade(Blade blade) {
        _msfc = (C6KMSFC)blade;
    }
    
    public void setOtherModuleInLink(Blade blade) {
        _otherModule = blade;
    }
    
    public void allowMultipleMSFCFwVlans(boolean f) {
    	_allowMultipleVlans = f;
    }
    
    public void checkMultipleVlans(boolean f) {
        _checkMultipleVlans = f;
    }
    
    public boolean getMultipleMSFCFwVLANFlag() {
    	return _allowMultipleVlans;
    }
    
    public Blade getBlade() {
        return _msfc;
    }
    
    /**
     * For v = 10 this writes "VLAN 10". It needs the interface field to exist, so constructUI must
     * have run with _showInterface set.
     */
    public void setVlan(int v) {
        _interface.setVal(new StringBuffer().append("VLAN ").append(Integer.toString(v)).toString());
    }
    
    public void setNextHopForStaticRoute(String address) {
            _firewallAddress = address;
    }
    
    public void setShowInterface(boolean f) {
        this._showInterface = f;
    }
    
    public void setShowStaticRoute(boolean f) {
            this._showStaticRoute = f;
    }
    
    public String getIPAddress() {
        return _ipAddress.getStringVal();
    }
    
    
    public String getMask() {
        return _mask.getStringVal();
    }
    
    public boolean hasUserEnteredData() {
        if (getIPAddress() == null && getMask()==null)
        	return false;
        if (getIPAddress()!=null)
            if (getIPAddress().length() <= 0)
                return false;
        if (getMask()!=null)
            if (getMask().length() <= 0)
                return false;
        return true;
    }
    
    /**
     * All three fields must already exist, so call this after constructUI, with the interface
     * field shown.
     */
    public void makeFieldsRO() {
        _interface._options.incl(FieldOption.READONLY);
        _ipAddress._options.incl(FieldOption.READONLY);
        _mask._options.incl(FieldOption.READONLY);
    }
    
    public void constructUI() {
        if (_showInterface) {
            _interface = new StringFieldBD();
            _interface.setAlias("Interface");
            _interface._options.incl(FieldOption.READONLY);
        }
        
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth(IfName_Sample_String);
 
        // Offers the three classful masks as choices.
        _mask = new NetmaskComboField(new String[] {"255.0.0.0", "255.255.0.0", "255.255.255.0"});
        
        _staticRoute = new BooleanFieldBD();
        _staticRoute._alias = "Add static route for firewall interface";
        // The checkbox starts checked, and clear() restores that same state.
        _staticRoute.setVal(true);
        
        // 1 = vertical layout, 2 = horizontal layout
        if (_arrangement == VERTICAL) {
	        // Any other _arrangement value creates the fields but adds none of them to the panel.
	        performLayout();
        }
        else if (_arrangement == HORIZONTAL) {
        	performHorizontalLayout();
        }
        
    }
    
    /**
     * Adds the fields in order without constraints, so placement is left to the panel's default
     * layout.
     */
    private void performLayout() {
        if (_showInterface)
            add(_interface);
        add(_ipAddress);
        add(_mask);
        if (_showStaticRoute)
            add(_staticRoute);
        
    }
    
    /**
     * With the interface shown, the interface sits on row 0, address and mask on row 1 at columns
     * 0 and 2, a spacer at column 4, and the checkbox on row 2 spanning four columns. Without it,
     * address and mask move up to row 0 at columns 0 and 3, while the spacer and checkbox both use
     * row 1.
     */
    private void performHorizontalLayout() {
        if (_showInterface) {
            add(_interface,
    	            new LayoutConstraints()
    	                .setGridx(0)
    	                .setGridy(0)
    	                .setGridwidth(1)
    	                .setGridheight(1)
    	                .setWeightx(0.7)
    	                .setWeighty(0)
    	                .setAnchor(AnchorType.NORTHWEST)
    	                .setFill(FillType.NONE)
    	                .setInsets(0, 0, 0, 0)
    	    	);
    	
        	add(_ipAddress,
        			new LayoutConstraints()
        			.setGridx(0)
        			.setGridy(1)
        			.setGridwidth(1)
        			.setGridheight(1)
        			.setWeightx(0.7)
        			.setWeighty(0)
        			.setAnchor(AnchorType.NORTHWEST)
        			.setFill(FillType.NONE)
        			.setInsets(0, 0, 0, 0)
        	);
        	add(_mask,
        			new LayoutConstraints()
        			.setGridx(2)
        			.setGridy(1)
        			.setGridwidth(1)
        			.setGridheight(1)
        			.setWeightx(0.3)
        			.setWeighty(0)
        			.setAnchor(AnchorType.NORTHWEST)
        			.setFill(FillType.NONE)
        			.setInsets(0, 0, 0, 0)
        	);
        	// A blank label used as horizontal padding at column 4.
        	add(LabelBD.create("      ", null),
        			new LayoutConstraints()
        			.setGridx(4)
        			.setGridy(1)
        			.setGridwidth(1)
        			.setGridheight(1)
        			.setWeightx(0.3)
        			.setWeighty(0)
        			.setAnchor(AnchorType.NORTHWEST)
        			.setFill(FillType.NONE)
        			.setInsets(0, 0, 0, 0)
        	);
	
        	if (_showStaticRoute)
        		add(_staticRoute,
        			new LayoutConstraints()
        				.setGridx(0)
        				.setGridy(2)
        				.setGridwidth(4)
        				.setGridheight(1)
        				.setWeightx(0)
        				.setWeighty(0)
        				.setAnchor(AnchorType.NORTHWEST)
        				.setFill(FillType.NONE)
        				.setInsets(0, 0, 0, 0)
        	        );
        }
        else {
        	add(_ipAddress,
        			new LayoutConstraints()
        				.setGridx(0)
        				.setGridy(0)
        				.setGridwidth(1)
        				.setGridheight(1)
        				.setWeightx(0.7)
        				.setWeighty(0)
        				.setAnchor(AnchorType.NORTHWEST)
        				.setFill(FillType.NONE)
        				.setInsets(0, 0, 0, 0)
        	);
        	add(_mask,
        		new LayoutConstraints()
        				.setGridx(3)
        				.setGridy(0)
        				.setGridwidth(1)
        				.setGridheight(1)
        				.setWeightx(0.7)
        				.setWeighty(0)
        				.setAnchor(AnchorType.NORTHWEST)
        				.setFill(FillType.NONE)
        				.setInsets(0, 0, 0, 0)
        	);
        	add(LabelBD.create("      ", null),
        			new LayoutConstraints()
        				.setGridx(4)
        				.setGridy(1)
        				.setGridwidth(1)
        				.setGridheight(1)
        				.setWeightx(0.3)
        				.setWeighty(0)
        				.setAnchor(AnchorType.NORTHWEST)
        				.setFill(FillType.NONE)
        				.setInsets(0, 0, 0, 0)
        	);
        	if (_showStaticRoute)
        		add(_staticRoute,
        			new LayoutConstraints()
        				.setGridx(0)
        				.setGridy(1)
        				.setGridwidth(4)
        				.setGridheight(1)
        				.setWeightx(0)
        				.setWeighty(0)
        				.setAnchor(AnchorType.NORTHWEST)
        				.setFill(FillType.NONE)
        				.setInsets(0, 0, 0, 0)
	        );
        	
        }
    }
    
    /**
     * Builds a one-cell constraint at (x, y) that fills both directions, with no weight and no
     * insets.
     */
    private LayoutConstraints getConstraints(int x, int y) {
    	LayoutConstraints lc = new LayoutConstraints();
    	lc.setGridx(x);
    	lc.setGridy(y);
    	lc.setGridwidth(1);
    	lc.setGridheight(1);
    	lc.setWeightx(0);
    	lc.setWeighty(0);
    	lc.setAnchor(AnchorType.NORTHWEST);
    	lc.setFill(FillType.BOTH);
    	lc.setInsets(0, 0, 0, 0);
    	return lc;
    }
    
    /**
     * Each field is checked for null because constructUI may not have run, or may have skipped the
     * interface field. The address is reset to null, not to an empty string.
     */
    public void clear() {
        if (_interface != null)
            _interface.setVal("");
        if (_ipAddress != null)
        	_ipAddress.setVal(null);
        if (_mask != null)
            _mask.setVal("");
        if (_staticRoute != null)
            _staticRoute.setVal(true);
    }
    
    /**
     * For vlan 10 the interface field reads "VLAN10". With no SVI for the VLAN, the address and
     * mask keep whatever they held before. The same holds for each part the SVI returns as null.
     */
    public void populateUI(int vlan) {
        if (Descr.debugTopo)
            Log.println(new StringBuffer().append("populateUI for ").append(this.getClass().getName()).append(" called").toString());
        _interface.setVal(new StringBuffer().append("VLAN").append(Integer.toString(vlan)).toString());
        // The interface label is written before this lookup, so it changes even when no SVI
        // exists.
        SVI svi = _msfc.getSVI(vlan);
        if (svi == null) {
                refresh();
                return;
        }
        if (svi.getPrimIpAddrAsStr() != null)
            _ipAddress.setVal(new IPAddress(svi.getPrimIpAddrAsStr()));
        if (svi.getPrimIpMaskAsStr() != null)
            _mask.setVal(svi.getPrimIpMaskAsStr());
        refresh();
    }
    
    /**
     * The Services flag is set before configureSVI runs, so it stays set even if configuring the
     * SVI then throws.
     */
    public void save(int vlan) throws Exception {
        if (Descr.debugTopo)
            Log.println("Save action of C6KMSFCACTION " + _action);
        if (_allowMultipleVlans) {
            Services servicesDM = _msfc.getServices();
            servicesDM.setMultipleC6KMSFCFWSMAllowed(true);
        }
        configureSVI(vlan);
            
    }
    
    public boolean isConfigured(int vlan) {
        SVI svi = _msfc.getSVI(vlan);
        if(svi==null)
            return false;
        else
            return true;
    }
    
    /**
     * A missing SVI is not an error; it is only logged, and only when topology debugging is on.
     */
    public void delete(int vlan) throws Exception {
        if (Descr.debugTopo)
            Log.println("Deleting SVI interface");
        SVI svi = _msfc.getSVI(vlan);
        if (svi != null)
            _msfc.deleteSVI(svi);
        else {
            if (Descr.debugTopo)
                Log.println("Data model returned null interface for vlan " + vlan);
        }
    }
    
   /**
    * For a VLAN without an SVI, this builds a new one from the entered address and mask. Otherwise
    * it returns a deep copy carrying the new values, and the model's own SVI is left untouched.
    * _vlan is updated only after the checks and setPrimIpAddrAndMask return.
    */
   public SVI getSVI(int vlan, InterfaceModel ifModel) throws DiceException {
    	SVI svi = _msfc.getSVI(vlan);
        if (svi == null) {
            svi = new SVI(vlan,ifModel);
            AddressMask res = SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal());
            
            SVI.isValidHostAddress(res, svi._name);
            svi.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
            if (Descr.debugTopo)
            	Log.println("IP address is --->" + _ipAddress.getStringVal());
            _vlan = vlan;
            return svi;
        }
        
        SVI clonedSVI = null;
        
        try{
            // The copy lets the candidate be validated and edited without changing the live model
            // object.
            clonedSVI = (SVI) Cloner.deepClone(svi);
        }catch(Exception ex){
             Log.println("Cloning of SVI Failed") ;
             Log.println(ex.getMessage());
             throw new DiceException("Cloning of SVI Failed");
        }
        
        clonedSVI.setInterfaceModel(ifModel);
        AddressMask res = SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal());
        SVI.isValidHostAddress(res, svi._name);
        clonedSVI.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
        
        _vlan = vlan;
        return clonedSVI;
    }
    
    /**
     * A null SVI is ignored. An existing VLAN entry is marked active before the SVI is added, or
     * edited when the model already holds one for that VLAN.
     */
    public void configure(SVI svi) throws DiceException {
    	if (svi == null)
    		return;
        int vlan = svi.getVlanId();
        
        VlanModel vm = (VlanModel) _device.lookupModel(VlanModel.class);
        Vlan v = vm.getVlan(vlan);
        if (v != null)
            v.setStatus(VlanState.active);
        SVI dataModelSVI = _msfc.getSVI(vlan);
        if (dataModelSVI == null) 
            _msfc.addSVI(svi);
        else 
            _msfc.editSVI(svi);
    }
    /**
     * The array must be non-empty, because its last element decides the VLAN and whether add or
     * edit validation applies. The warning stage runs only if the caller asks for it, multiple
     * VLANs are not yet allowed, and checking is enabled.
     */
    public void validateSVI(SVI[] svis,InterfaceModel ifModel, boolean multMSFCFWVlan) throws DiceException {
        
        if (Descr.debugTopo)
                Log.println(new StringBuffer().append("Calling validateAddSVI---->").append(svis.length).toString());
        SVI lastSVI = svis[svis.length-1];
        if (lastSVI == null) {
            Log.println("Returning without validation as SVI is null");
            return;
        }
           
        if(Descr.debugTopo){
                 Log.println("SVIS passed are \n");
                 for(int count =0; count<svis.length; count++)
                     svis[count].print();
        }
        
        int vlan = lastSVI.getVlanId();
        SVI dataModelSVI = _msfc.getSVI(vlan);
        if (dataModelSVI == null) { 
            if (Descr.debugTopo)
            	Log.println("Calling validateAddSVI---->");
            _msfc.validateAddSVI(svis,ifModel);
        }else { 
        	if (Descr.debugTopo)
        		Log.println("Calling validateSVI---->");
            _msfc.validateEditSVI(svis,ifModel);
        }
        if (!multMSFCFWVlan) return;
        if (_allowMultipleVlans)
            return;
        if (!_checkMultipleVlans) return;
        
        // The exception is thrown and caught locally, only as a way to reach the dialog code
        // below.
        try {
            VLANConnInfo vc = new VLANConnInfo(_msfc.getServices());
            if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_msfc,vlan,false))
                throw new MultipleVlanException();
            
        }catch(MultipleVlanException mex) {
            Object[] errArgs = new Object[1];
            errArgs[0]=Integer.toString(vlan);
            StringBuffer message = new StringBuffer(MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and Firewall?", errArgs));
            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                    "Multiple VLANs Warning", message.toString());
            // Any answer other than Yes stops validation with an exception. Yes records the
            // permission, so later calls return before reaching this dialog.
            if (returnVal != UIDMessageDialog.YES_CLICKED ) {
                throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
            }else
                _allowMultipleVlans = true;
           
        }
        
    }
    /**
     * This throws only when the model warns and the switch does not allow the multiple-VLAN
     * command. The message wording depends on how many common VLANs exist: one gives the singular
     * text, more give the plural. A null or empty list throws nothing.
     */
    public void validateMultipleMSFCAndFwVlans(int vlan,boolean multMSFCFWVlan) throws DiceException {
        VLANConnInfo vc = new VLANConnInfo(_msfc.getServices());
        if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_msfc,vlan,multMSFCFWVlan) &&
        		!_msfc.getServices().isMultipleVlanCommandAllowed()){
                Object[] errArgs = new Object[2];
                errArgs[0] = vc.getMSFCAndFWSMVlans(_msfc);
                errArgs[1]=Integer.toString(vlan);
                int []commVlans = vc.getCommVlansBetnMSFCAndFwsm(_msfc);
                StringBuffer message = new StringBuffer();
                if ((commVlans!=null) && (commVlans.length != 0)){
                    if (commVlans.length == 1)
                        message.append(MessageFormat.format("VLAN {0} is already configured between MSFC and Firewall. Selecting VLAN {1} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLANs is not supported in the Cisco IOS version running on the switch.\nYou may select already configured VLANs for further configuration.", errArgs));
                    else
                        message.append(MessageFormat.format("VLANs {0} are already configured between MSFC and Firewall. Selecting VLAN {1} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLANs is not supported in the Cisco IOS version running on the Switch.\nYou may select already configured VLANs for further configuration.", errArgs));
                    throw new DiceException(message.toString());
                }
                else 
                    if(Descr.debugTopo)
                        Log.println("This points to bug in logic as common vlans should not be null or 0");
         }
    }
    
    /**
     * A delete action validates only the removal of the current SVI. Any other action builds the
     * candidate through getSVI, which also updates _vlan, and validates it as an add or an edit.
     */
    public void validateConfig(int vlan) throws Exception {
        SVI dataModelSVI = _msfc.getSVI(vlan);
        // 3 = delete action
        if (_action == DELETE) {
            _msfc.validateDeleteSVI(dataModelSVI);
            return;
        }

        	InterfaceModel interfaces = null;
        
        	interfaces = (InterfaceModel) _msfc.getServices()._device.lookupModel(InterfaceModel.class);
        
        	SVI svi = getSVI(vlan,interfaces);
        	if (dataModelSVI != null)
        		_msfc.validateEditSVI(svi);
        	else
        		_msfc.validateAddSVI(svi);
    
        // When the other end of the link is a firewall module, the multiple-VLAN dialog below is
        // skipped.
        if(_otherModule.getSvcType() == ServiceType.FWSM)
            return;
        try {
            VLANConnInfo vc = new VLANConnInfo(_msfc.getServices());
            if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_msfc,vlan,false))
                throw new MultipleVlanException();
            
        }catch(MultipleVlanException mex) {
            Object[] errArgs = new Object[1];
            errArgs[0]=Integer.toString(vlan);
            StringBuffer message = new StringBuffer(MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and Firewall?", errArgs));
            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                    "Multiple VLANs Warning", message.toString());
            if (returnVal != UIDMessageDialog.YES_CLICKED ) {
                throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
            }else
                _allowMultipleVlans = true;
           
        }
        
    }
    
    /**
     * Builds the SVI through getSVI, so the address checks run and _vlan is recorded before the
     * add.
     */
    private void addSVI(int vlan) throws DiceException {
        if (Descr.debugTopo)
        	Log.println("Add SVI is called");
        InterfaceModel interfaces = null;

            interfaces = (InterfaceModel) _msfc.getServices()._device.lookupModel(InterfaceModel.class);
        
        _msfc.addSVI(getSVI(vlan, interfaces));
    }
    
    /**
     * Edits a deep clone and passes it to editSVI, not the live SVI. If cloning fails, it is
     * logged and thrown, and the model is left unchanged.
     */
    private void configureSVI(int vlan) throws DiceException {
        SVI svi = _msfc.getSVI(vlan);
        if (svi == null) {
            // Only this new-SVI path goes through getSVI. The edit path below leaves _vlan
            // unchanged, which affects what getSummary reports.
            addSVI(vlan);
            return;
        }
        SVI clonedSVI;
        try{
            clonedSVI = (SVI) Cloner.deepClone(svi);
        }catch(Exception ex){
             Log.println("Cloning of SVI Failed") ;
             Log.println(ex.getMessage());
             throw new DiceException("Cloning of SVI Failed");
        }
        InterfaceModel interfaces = null;

            interfaces = (InterfaceModel) _msfc.getServices()._device.lookupModel(InterfaceModel.class);
        
            clonedSVI.setInterfaceModel(interfaces);    
        // The entered values are checked before they are copied onto the clone, so a bad value
        // throws before editSVI is reached.
        AddressMask res = SVI.validateAddrMaskSyntax(_ipAddress.getStringVal(), _mask.getStringVal());
        SVI.isValidHostAddress(res, svi._name);
        clonedSVI.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
        _msfc.editSVI(clonedSVI);
    }
  
    
    
    /**
     * With no user data, this returns a single empty string instead of three lines. "&nbsp;"
     * indents the detail lines when shown as HTML. For VLAN 10 the first line is "SVI - VLAN 10".
     */
    public String[] getSummary() {
        if (!hasUserEnteredData()) {
                String [] summary = { "" };
                return summary;
        }

        // _vlan holds the VLAN of the most recent getSVI call, not of populateUI or setVlan.
        String vlanIf = new StringBuffer().append("SVI - VLAN ").append(Integer.toString(_vlan)).toString();
        String ipAddr = new StringBuffer().append("&nbsp;&nbsp;IP Address - ").append(getIPAddress()).toString();
        String mask =    new StringBuffer().append("&nbsp;&nbsp;Mask - ").append(getMask()).toString();


        String[] summary = { vlanIf, ipAddr, mask };
        return summary;
  
    }

    /**
     * Delegates to the MSFC model, so a model must already be set.
     */
    public int getSlotNumber() {
        return _msfc.getSlotNumber();
    }



}
