/*
 * Builds and drives the wizard step that turns the wizard's selected ports into trunks and sets
 * their trunk mode, DTP negotiation, encapsulation, and allowed, pruning-eligible and native
 * VLANs, plus spanning-tree settings through an embedded panel. load() builds the UI once via
 * constructUI(), which ends by calling performLayout(). getSummary(), validateData(), save() and
 * commit() all read fields built there, so load() must run before them. save() only validates,
 * while commit() writes each selected port to the interface model and then lets the spanning-tree
 * panel commit for the same port. Choosing allowed VLANs feeds back into the pruning list through
 * vlanSelected().
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.EditableVLANSelectionPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkEncapType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkModeField;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

public class TrunkPortConfig_Page extends AbstractPortWizardPage implements VLANSelListener{
	
	Device _device;
	String [] _modes = {PortMode.access.getDescr(), PortMode.trunk.getDescr(), PortMode.routed.getDescr()};
	int _stepNumber = 1;
    String _stepTitle = "Configure Trunk Port Parameters";
    String _pageDescription = "Configure trunk parameters and assign allowed , pruning eligible and native VLANs on trunk ports.";
    String ShortCutName_Sample_String ="FastEthernet";
    
    GroupBD _trunkParamGrp;
    GroupBD _vlansGrp;
 
    ComboFieldBD _trunkEncap;

    InterfaceModel _im;
    String [] _tModeLabels ;

    TrunkModeField _trunkMode;
    PortSetup_Wizard _wiz;
    BooleanFieldBD _ifNegotiate;
    
    EditableVLANSelectionPanel _allowedVSP;  
    EditableVLANSelectionPanel _pruneVSP;
    VLANSelectionPanel _nativeVSP;
    
    /**
     * Created in performLayout(), so it stays null until the page has been built.
     */
    SpanningTreePanel _stp;

    /**
     * Keeps the device whose InterfaceModel the page reads and writes; no widgets exist until
     * load() runs.
     */
    public TrunkPortConfig_Page(Device d) {
    	super();
        _device = d;

        setHelpTag("port_wizard_3VLAN");
    }

    /**
     * Widgets are built only on the first call, detected by _trunkParamGrp still being null, so
     * later visits keep the user's entries.
     */
    public void load() {
        if (_trunkParamGrp == null) {
            constructUI();
        }
        
        populateUI();
        
        
    }
    
    //To populate the page with select Interface mode
    public void populateUI() {
		    		    	
    }
    
    /**
     * Returns a fixed 11-entry summary: a heading, then mode, DTP, encapsulation, allowed, pruning
     * and native VLANs, then the first four entries of the spanning-tree panel's summary, which
     * therefore needs at least four entries.
     */
    public PageSummary getSummary(){
		
		String[] stpSummary = _stp.getSummary() ;
		
		PageSummary pgs = new PageSummary();
		pgs._summary = new String[11];
		pgs._summary[0] = "<br><b><font color=0066CC>Trunk Port Parameters</font></b>";
		pgs._summary[1] = "Trunk Mode: " + _trunkMode.getStringVal();
		pgs._summary[2] = "DTP Negotiate enabled: " + _ifNegotiate.getStringVal();
		pgs._summary[3] = "Trunk Encapsulation: " + _trunkEncap.getStringVal();
		pgs._summary[4] = "Allowed VLANs: " + _allowedVSP.getVal();		
		// Slot 5 is null when the pruning list is null or empty.
		if(_pruneVSP.getVal() != null && _pruneVSP.getVal().length() > 0) {
			pgs._summary[5] = "Pruning Eligible VLANs: " + _pruneVSP.getVal();
		}
		else {
			pgs._summary[5] = null;
		}
		pgs._summary[6] = "Native VLAN: " + _nativeVSP.getVal();
		pgs._summary[7] = stpSummary[0];
		pgs._summary[8] = stpSummary[1];
		pgs._summary[9] = stpSummary[2];
		pgs._summary[10] = stpSummary[3];
		
		return pgs;
	}
	

    
    /**
     * Only validates: a DiceException is wrapped in a UIDException titled for trunk ports, and any
     * other exception passes through unchanged. Ports are changed only by commit().
     */
    public void save() throws Exception{
    	try {
    		validateData();
    	}
    	catch(DiceException ex) {
    		throw new UIDException("Trunk Port Error", ex);
		}
    	
    }
    
    /**
     * Rejects a null or empty allowed list with the same message. Both editable panels then check
     * their own entries, and L2Trunk checks the allowed set against the interface model. The
     * pruning set is checked only when one was entered.
     */
    public void validateData() throws Exception {

    	if (_allowedVSP.getVal() == null){
			throw new DiceException("Please select allowed VLANs");
		}

		if(_allowedVSP.getVal().length()<=0){
			throw new DiceException("Please select allowed VLANs");
		}
		_allowedVSP.validateEntry();
		_pruneVSP.validateEntry();

		//allowed vlans 

		IntSet av = new IntSet();
		av.add(_allowedVSP.getVal());
		L2Trunk.validateSetAllowedVlans(av, _im);

		//pruned vlans
		if(_pruneVSP.getVal() != null && _pruneVSP.getVal().length() > 0) {
			IntSet pv = new IntSet();
			pv.add(_pruneVSP.getVal());
			L2Trunk.validateSetprunedVlans(pv);
		}
    }

    /**
     * Order matters here: _im must be looked up before the capability queries, _ifNegotiate must
     * exist before setTrunkModeDefault() may enable it, and _trunkMode must hold its default
     * before getTrunkEncap() reads its string value.
     */
    public void constructUI() {
        if (getStepTitle()==null)
            setStepTitle(_stepTitle);
        if (getDescription()==null)
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
        
        _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);		
                       
        _trunkParamGrp = new GroupBD();
        _trunkParamGrp.setLabel("Trunk Parameters");
         
        
        //initialize DTP negotiate field
        _ifNegotiate =  new BooleanFieldBD();
        _ifNegotiate._alias = "Dynamic Trunk Protocol (DTP) Negotiate";
        // DTP starts disabled; it becomes editable only in static trunk mode, matching the change
        // handler below.
        _ifNegotiate.setVal(L2Trunk.getDefaultTrunkNego());
        _ifNegotiate.setEnabled(false);
        
        TrunkMode [] tMode = _im.getTrunkModeCapabilities();
        _tModeLabels = new String[tMode.length];
        for(int i = 0; i<_tModeLabels.length; i++){
			_tModeLabels[i] = tMode[i].getDescr();
		}
        
        // On each mode change the encapsulation choices are reloaded for the selected ports and
        // the new mode. If the model reports none, a single blank entry is shown and the field is
        // disabled. DTP negotiate is enabled only for static_trunk.
        _trunkMode = new TrunkModeField() {
        	public void g$onChange() {
        		// _trunkEncap is created after setTrunkModeDefault(), so a change arriving before
        		// then skips the encapsulation reload.
        		if(_trunkEncap != null) {
            		_trunkEncap.clear();
        			String[] tecp = getTrunkEncap();
        			if(tecp == null) {
        				_trunkEncap.add(new String[] {" "});
        				_trunkEncap.setEnabled(false);
        			}
        			else { 
        				_trunkEncap.add(tecp);	
        				_trunkEncap.setEnabled(true);
        				_trunkEncap.setVal(L2Trunk.getDefaultTrunkEncap().getLabel()); 
        				_trunkEncap._options.incl(FieldOption.UNEDITABLE);
        			}
        			_trunkEncap.update();	
        		}
        		if(getVal()==TrunkMode.static_trunk) {
        			_ifNegotiate.setEnabled(true);        			
        		}
        		else {
        			_ifNegotiate.setEnabled(false);        		
        		}
        	}
        };
        _trunkMode._alias = "Trunk Mode";
        // Width is given as sample text rather than as a number.
        _trunkMode.setWidth("Dynamic Desirable   ");
       
        setTrunkModeDefault();
        
        //initialize trunk encapsulation field
        _trunkEncap = new ComboFieldBD();
        _trunkEncap._alias = "Trunk Encapsulation";
        _trunkEncap.setWidth("negotiate   ");
        
        // The first encapsulation list follows the default trunk mode just set. Unlike the change
        // handler, this path does not explicitly enable the field when choices exist.
        String [] tecp = getTrunkEncap();         
        if(tecp == null) {
			_trunkEncap.add(new String[] {" "});
			_trunkEncap.setEnabled(false);
        }
		else {
			_trunkEncap.add(tecp);		
		}
        _trunkEncap.setVal(L2Trunk.getDefaultTrunkEncap().getLabel());
        _trunkEncap._options.incl(FieldOption.UNEDITABLE);
       
        //Add the trunk param fields to grp
        GroupBD dummy =  new GroupBD();
        dummy.add(_trunkMode);
        dummy.add(_ifNegotiate);
        dummy.add(_trunkEncap);
        
        // The empty group sits beside the field column in both horizontal groups.
        GroupBD dummy1 = new GroupBD();
        _trunkParamGrp.add(dummy);
        _trunkParamGrp.add(dummy1);
        _trunkParamGrp._layoutMode =   Orientation.HORIZONTAL;

        _vlansGrp = new GroupBD();
        _vlansGrp.setLabel("Assign VLANs");

        _allowedVSP = new EditableVLANSelectionPanel("Allowed VLANs",_device, false);
        _allowedVSP.setId("allowedVlans");
        _allowedVSP.setVlanSelListener(this);
        
        _pruneVSP = new EditableVLANSelectionPanel("Pruning Eligible VLANs",_device);
        _pruneVSP.setId("pruneVlans");
       	// The pruning list starts from the device's default prune-eligible set.
       	_pruneVSP.setVal(L2Interface.getDevDefaultPruneEligibleVlans().toString());
       	_pruneVSP.setVlanSelListener(this);
       	 
        _nativeVSP = new VLANSelectionPanel(true, "Native VLANs",_device);
       	// Native VLAN defaults to 1. commit() turns this text into an Integer, so a non-numeric
       	// value throws NumberFormatException there.
       	_nativeVSP.setVal("1");
       	
       	GroupBD dummy3 = new GroupBD();
        dummy3.add(_allowedVSP);
        dummy3.add(_pruneVSP);
        dummy3.add(_nativeVSP);
       	
        _vlansGrp.add(dummy3);
        
        _vlansGrp.add(dummy1);
        _vlansGrp._layoutMode =   Orientation.HORIZONTAL;

        // Layout the page (arrange all the bean displayers on the page)
        performLayout();
        
		
	}
	
    /**
     * Builds grid constraints two columns wide at the given cell, anchored northwest, filling
     * horizontally, with half vertical weight and no insets.
     */
    private LayoutConstraints getConstraints(int gridx, int gridy){
	
		LayoutConstraints constraints = new LayoutConstraints();
				
		constraints.setGridx(gridx);
		constraints.setGridy(gridy);
		constraints.setGridwidth(2);
		constraints.setGridheight(1);
		constraints.setWeightx(0.0D);
		constraints.setWeighty(0.5D);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0,0,0,0);
	
	    return constraints;
	}
	
    private String[] getTrunkEncap() {
    	
    	// Also refreshes _wiz from the current wizard, so the ports used are whatever the wizard
    	// holds at call time.
    	_wiz =  (PortSetup_Wizard)getWizard();
    	String [] tEncaps = _im.getTrunkEncapCapabilities(_wiz._selectedPorts, TrunkMode.lookupEnum(_trunkMode.getStringVal()));
    	return tEncaps;
    }

	/**
	 * Sets the mode to L2Trunk's default. DTP is enabled only when that default is static_trunk;
	 * otherwise it stays disabled from construction.
	 */
	private void setTrunkModeDefault() {
		TrunkMode tm = L2Trunk.getDefaultTrunkMode();

		//the negotiate field is only editable in static trunk mode
		if(tm == TrunkMode.static_trunk) {
			_ifNegotiate.setEnabled(true);
		}
		_trunkMode.setVal(tm);

	}
	
	
	/**
	 * Stacks the trunk parameters, the VLAN group and the spanning-tree panel in one column at
	 * rows 0, 2 and 3. Only the parameter row and the spanning-tree row get horizontal weight, and
	 * the spanning-tree panel alone takes extra vertical space.
	 */
	public void performLayout() {
		
        GroupBD bufferGrp = new GroupBD();     
        GroupBD dummy2 = new GroupBD();
        dummy2.add(_trunkParamGrp);
        bufferGrp.add(dummy2, 
    			new LayoutConstraints().setGridx(0)
										.setGridy(0)
										.setGridwidth(1)
										.setGridheight(1)
										.setWeightx(1.0)
										.setWeighty(0.0) 
										.setAnchor(AnchorType.NORTHWEST)
										.setFill(FillType.BOTH)
										.setInsets(0,0,0,0));
        
        GroupBD dummy4 = new GroupBD();
        dummy4.add(_vlansGrp);
        
        bufferGrp.add(dummy4, 
    			new LayoutConstraints().setGridx(0)
										.setGridy(2)
										.setGridwidth(1)
										.setGridheight(1)
										.setWeightx(0.0)
										.setWeighty(0.0) 
										.setAnchor(AnchorType.NORTHWEST)
										.setFill(FillType.BOTH)
										.setInsets(0,0,0,0));
 
        
        _stp = new SpanningTreePanel(true,(PortSetup_Wizard)this.getWizard());
 
        bufferGrp.add(_stp, 
        			new LayoutConstraints().setGridx(0)
										.setGridy(3)
										.setGridwidth(1)
										.setGridheight(1)
										.setWeightx(1.0)
										.setWeighty(1.0) 
										.setAnchor(AnchorType.NORTHWEST)
										.setFill(FillType.BOTH)
										.setInsets(0, 0, 0, 0));
        
    	// The outer group is inset 15 on the left and 5 on the other sides.
    	bufferGrp._layoutConstraints =  new LayoutConstraints().setGridx(0)
        			.setGridy(2)
					.setGridwidth(1)
					.setGridheight(1)
					.setWeightx(1.0)
					.setWeighty(1.0)
					.setFill(FillType.BOTH)
					.setInsets(5,15,5,5);

        constructPage (bufferGrp);       
        
	}

    
    /**
     * getStepNumber
 * 
 * @return the step number
     */
    public int getStepNumber() {
        return _stepNumber;
    }

    /**
     * setStepNumber
 * 
 * @param stepNumber
     */
    public void setStepNumber(int stepNumber) {
        this._stepNumber = stepNumber;
    }
    
    /**
     * For each selected port, this switches the port to trunk mode and applies all trunk settings.
     * It registers VLANs newly created in the panels, pushes the edited interface to the model and
     * clears its pending config. It then commits the spanning-tree settings under that port's
     * name. An exception on one port ends the loop, and earlier ports keep their edits.
     */
    public void  commit() throws DiceException{				
    	InterfaceModel _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
    	PortSetup_Wizard wiz = (PortSetup_Wizard) this.getWizard();
    	  	    	
    	for(int i=0 ; i<wiz._selectedPorts.length; i++) {
    		// setPortMode may return null; the port object itself is then cast to L2Trunk and
    		// edited.
    		L2Trunk l2t = (L2Trunk)wiz._selectedPorts[i].setPortMode(PortMode.trunk);
    		if(l2t == null)
    			l2t = (L2Trunk)wiz._selectedPorts[i];
    		
    		// The encapsulation label is lower-cased before TrunkEncapType.lookupEnum, and the
    		// negotiate flag is boxed as a Boolean.
    		l2t.setTrunkParams(_trunkMode.getVal(), TrunkEncapType.lookupEnum(_trunkEncap.getStringVal().toLowerCase()),  new Boolean(_ifNegotiate.getVal()));
    	
    		IntSet allowV = new IntSet();
    		allowV.add(_allowedVSP.getVal());
    		_allowedVSP.addNewCreatedVLAN(_allowedVSP.getVal(),true);
    		l2t.setAllowedVlans(allowV); 	
    		
    		if(_pruneVSP.getVal() != null && _pruneVSP.getVal().length() > 0) {
    			IntSet pruneV = new IntSet();
    			pruneV.add(_pruneVSP.getVal());
    			_pruneVSP.addNewCreatedVLAN(_pruneVSP.getVal(),true);
    			l2t.setPrunedVlans(pruneV);
    		}
    		
    		Integer nativeV =new Integer(_nativeVSP.getStringVal());
    		_nativeVSP.addNewCreatedVLAN(_nativeVSP.getVal(),true);
    		l2t.setNativeVlan(nativeV);
    		
    		if(Env.verbose) {
    			Log.println("Printing Interface before commit ");
    		}	
   		
    		if(Env.verbose) {
    			l2t.print();
    		}
    		
    		// clearCfg() on the next line runs only after the model has taken this edit.
    		_im.editIntf(l2t);
    		  
    		l2t.clearCfg();

    		// The spanning-tree panel is handed the device just before it commits for this port.
    		_stp._device = _device;
    		_stp.commit(wiz._selectedPorts[i]._name);
    	}


    }
    
    /**
     * Makes a labelled text field sized by a 15-character sample string; units are set only when
     * given.
     */
    public StringFieldBD createStringFieldBD(String label, String val, String units)
    {
        StringFieldBD sfBD = new StringFieldBD();
        sfBD.setAlias(label);
        sfBD.setVal(val);
        sfBD.setWidth("123456789012345");
        if (units != null)
            sfBD.setUnits(units);
        return sfBD;
    }
    
    /**
     * Returns the wizard's summary page as the next page.
     * 
     * @return the Summary Page
     */
    public WizardPageBD g$getNextPage() {

        // This is the last content step, so next always goes to the summary page.
        DiceWizard wiz = getWizard();

        return wiz.getSummaryPage();
    }

	/**
	 * When the allowed panel reports a selection, its VLANs are merged into the current pruning
	 * list. That union, filtered by L2Trunk.getValidPrunedVlans, replaces the pruning selection.
	 * For example, pruning 2 plus newly allowed 5 and 7 gives the candidate set {2,5,7} before
	 * filtering. Events with other ids, or with null vlans, are ignored.
	 */
	public void vlanSelected(int[] vlans, String id) {
		
		
		if(id == "allowedVlans" && vlans != null) {
			IntSet ist;
			if(_pruneVSP.getVal() == null) {
				 ist = new IntSet();
			}
			else {
				ist = new IntSet();
				ist.add(_pruneVSP.getVal());
			}
			ist.add(vlans);
			_pruneVSP.setSelectedVLAN(L2Trunk.getValidPrunedVlans(ist).toString());
		}
	}

	/**
	 * Required by VLANSelListener; this page takes no action here.
	 */
	public void preventVLAN(int[] vlans, String id) {
		
		
	}
	
}
