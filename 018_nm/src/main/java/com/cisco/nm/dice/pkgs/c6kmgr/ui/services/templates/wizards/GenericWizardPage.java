/*
 * Builds and drives one wizard page that joins two service modules with a VLAN: a VLAN selection
 * panel on top, and one module configuration panel per service type side by side below it. load
 * builds the panels and the UI once, using a null _contentGrp as the guard. constructUI clones the
 * device's VLAN model onto the wizard the first time any page asks for it and hands that clone to
 * the selection panel, so edits go to the copy rather than the device model. When a VLAN is
 * picked, vlanSelected releases the VLAN held before and fills both module panels for the new one.
 * save then checks that the two IP subnets agree and creates the VLAN on the cloned model if it is
 * missing; preventVLAN rejects VLANs in use on other modules or on earlier pages.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * Pairs two ServiceType values, one per side; a VRF side is treated apart throughout, skipping the
 * slot lookup and the cross-module VLAN check.
 */
public class GenericWizardPage extends AbstractTopoWizardPage implements
        VLANSelListener {

    Device _device;
    String _title;
    // array for each module panel.
    protected ModuleConfigPanel[] _panels1;
    /**
     * Each array holds exactly one panel, built by constructPanels, and only index 0 is ever read.
     */
    protected ModuleConfigPanel[] _panels2;

    /**
     * Set to _panels1[0] and _panels2[0] during the first constructUI; validation and the VLAN
     * callbacks go through these, so they must not run before the UI is built.
     */
    ModuleConfigPanel _selPanel1;
    ModuleConfigPanel _selPanel2;
	
    /**
     * Chooses which panel subclass getPanel builds and which wizard blade setPanelBlades returns
     * for each side.
     */
    ServiceType _type1;
    ServiceType _type2;

    /**
     * Stays null until constructUI builds the page, so it serves as the once-only guard in load,
     * constructModulePanels and constructUI.
     */
    GroupBD _contentGrp;

    /**
     * Raw step number; getStepNumber adds one to it when the wizard has multiple blades.
     */
    int _stepNumber;

    protected int _vlan;

   String sampleString = "123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890";

    /**
     * constructor
     * 
     * @param title
     *            Title of this wizard page.
     * @param type1
     *            First type.
     * @param type2
     *            Second type.
     * @param device
     *            The device being configured.
     */
    public GenericWizardPage(String title, ServiceType type1, ServiceType type2,
            Device device) {
        // Only stores the arguments; panels are built later in load, because getPanel reads blades
        // through getWizard().
        _title = title;
        _type1 = type1;
        _type2 = type2;
        _device = device;
        Log.println("type 1 , type2 : " + type1 + type2);
    }

    /**
     * load() method.
     */
    public void load() {
        if (Descr.debugSvcWiz) {
            Log.println("Calling load method------>");
        }
        // Builds both panels before the UI, since constructUI reads _panels1[0] and _panels2[0].
        if ((_contentGrp == null)) {
            constructModulePanels();
            constructUI();
        }
    }

    protected void constructModulePanels() {
        if ((_contentGrp == null)) {
            // The Services model is passed on, but constructPanels builds each panel from the
            // wizard through getPanel and does not read it.
            Services services = (Services) _device.lookupModel(Services.class);
            ModuleConfigPanel[] panelList1 = constructPanels(_type1, services);
            // constructPanels always returns a one-element array, so a type getPanel does not
            // handle shows up as a null element rather than a null array.
            if (panelList1 == null) {
                Log.println("In constructModulePanels , panelList1 is null");
                return;
            }
            _panels1 = panelList1;
            ModuleConfigPanel[] panelList2 = constructPanels(_type2, services);
            if (panelList2 == null) {
                Log.println("In constructModulePanels , panelList2 is null");
                return;
            }
            _panels2 = panelList2;

        }
    }

    private ModuleConfigPanel[] constructPanels(ServiceType type, Services services) {
        // Wraps the single panel from getPanel in a one-element array; the element is null for a
        // type getPanel does not handle.
        ModuleConfigPanel[] panel = new ModuleConfigPanel[1];
        if (getPanel(type) == null) {
            Log.println("In constructPanels , getPanel returns null for type :"
                    + type);
        }
        panel[0] = getPanel(type);
        return panel;
    }

    protected void constructUI() {
        if ((_contentGrp == null)) {
            _contentGrp = new GroupBD();
            // set step title
            Object[] msgArgs = { _panels1[0]._label, _panels2[0]._label };
            // Title uses each panel's _label as read before setPanelLabels appends the slot, for
            // example "Configure VLAN between A and B".
            String titleStr = MessageFormat.format(
                    "Configure VLAN between {0} and {1}", msgArgs);
            setStepTitle(titleStr);
            // Keeps a description set elsewhere; only when none exists is the page title used.
            if (getDescription() == null) {
                setDescription(_title, Constants.Wizard_Descr_sampleString);
            }

            // vlan selection panel
            String vlanLabel = MessageFormat.format(
                    "VLAN Connecting {0} and {1}", msgArgs);
            VlanModel vm = (VlanModel) _device.lookupModel(VlanModel.class);
            // The VLAN model is cloned once per wizard and shared through _cloneVm; if cloneModel
            // throws, the trace is logged and _cloneVm stays null, and that null is what the
            // selection panel receives.
            if (((AbstractTopoWizard) getWizard())._cloneVm == null) {
                try {
                    ((AbstractTopoWizard) getWizard())._cloneVm = vm
                            .cloneModel();
                } catch (Exception e) {
                    Log.printStackTrace(e);
                }
            }
            // create VlanSelPanel only once
            _vsp = new VLANSelectionPanel(true, vlanLabel,_device);
            // set cloned vlan model on the Vlan selection panel.
            _vsp.setVlanModel(((AbstractTopoWizard) getWizard())._cloneVm);
           
            //setup
            if (_vsp != null) {
                // Registers this page so the selection panel calls vlanSelected and preventVLAN.
                _vsp.setVlanSelListener(this);
            }
            
            
            
            // module configuration panels
            _panels1[0].constructUI();
            _panels2[0].constructUI();
            
            // Runs after both panels have built their UI, replacing their blades and setting
            // labels that carry the slot numbers.
            setPanelLabels();



            // Horizontal group places the two module panels side by side; it is added after the
            // selection panel so the VLAN chooser sits above them.
            GroupBD g1 = new GroupBD();
            g1._layoutMode = Orientation.HORIZONTAL;
            g1.add(_panels1[0]);
            g1.add(_panels2[0]);
            // From here on all validation and VLAN callbacks act on these two panels.
            _selPanel1 = _panels1[0];
            _selPanel2 = _panels2[0];


            _contentGrp.add(_vsp);
            _contentGrp.add(g1);
            constructPage(_contentGrp);
        }
        // Runs on each call, also when the UI already exists, re-pointing the selector at the
        // wizard's cloned model and refreshing the labels.
        if (_vsp != null)
            _vsp.getSelector().setVlanModel(
                    ((AbstractTopoWizard) getWizard())._cloneVm);
        setPanelLabels();
    }
    
    
    /*
     * set the panel labels
     */
    private void setPanelLabels() {
        
        // setPanelBlades takes the blade from the wizard's getter for the type, replacing whatever
        // blade getPanel set; for VRF that is getVRF().
        _panels1[0].setBlade(setPanelBlades(_type1));
        Log.println("In setPanelLabels set blade on panel type : " + _type1);
        
        _panels2[0].setBlade(setPanelBlades(_type2));
        Log.println("In setPanelLabels set blade on panel type : " + _type2);
     
        
        //debug
        if (_panels1[0].getBlade() == null) {
            // These checks only log; the slot lookup below still dereferences the blade for any
            // non-VRF type.
            Log.println("In setPanelLabels , panels1 get blade is null");
        }
        
        if (_panels2[0].getBlade() == null) {
            Log.println("In setPanelLabels , panels2 get blade is null");
        }
        
        // VRF panels have no blade, so their slot stays 0
        int slot1= 0;
        int slot2= 0;
        
        // For a non-VRF side the blade must be non-null here, or getSlotNumber throws a
        // NullPointerException.
        if (_type1 != ServiceType.VRF) {
        	slot1 = _panels1[0].getBlade().getSlotNumber();
        }

        if (_type2 != ServiceType.VRF) {
        	slot2 = _panels2[0].getBlade().getSlotNumber();
        }

        if (_type1 != ServiceType.VRF) {
            // Appends the slot to the panel's label, so label A with slot 3 becomes "A: Slot 3"; a
            // VRF side is labelled just "VRF".
            _panels1[0].setLabel(_panels1[0]._label + ": " + "Slot "+ Integer.toString(slot1));
        } else {
            _panels1[0].setLabel("VRF");
        }
     
        if (_type2 != ServiceType.VRF) {
            _panels2[0].setLabel(_panels2[0]._label + ": " + "Slot "+
            Integer.toString(slot2));
        } else {
            _panels2[0].setLabel("VRF");
        }        
        // Refresh so both panels show the new blades and labels.
        _panels1[0].refresh();
        _panels2[0].refresh();

    }
    
    /**
     * creates a specific panel (ie: MSFC, FWSM ... for the types passed in.
     * 
     * @param type
     *            ServiceType
     * @return ModuleConfigPanel
     */
    private ModuleConfigPanel getPanel(ServiceType type) {
        ModuleConfigPanel panel = null;
        // Each branch creates the panel for its type, links it to the wizard and this page, and
        // sets its blade from the matching wizard getter; any type not listed yields null.
        if (type == ServiceType.MSFC) {
            Wizard_MSFCConfigPanel msfc_panel = new Wizard_MSFCConfigPanel();
            if(getWizard() == null ) {
                Log.println("In ModuleConfigPanel , getWizard returns null");
            }
            // The panel keeps its own reference to the wizard and page; the cast below throws if
            // getWizard() is null, as the check above only logs.
            msfc_panel._wizard = getWizard();
            Log.println("In ModuleConfigPanel , getWizard returns : "
                    + (AbstractTopoWizard) msfc_panel._wizard);

            msfc_panel._wizardPage = this;
            msfc_panel.setBlade(((AbstractTopoWizard) msfc_panel._wizard)
                    .getMSFCModule());
            panel = msfc_panel;
	} else if (type == ServiceType.FWSM) {
            Wizard_FwIfPanel fw_panel = new Wizard_FwIfPanel();
            fw_panel._wizard = getWizard();
            fw_panel._wizardPage = this;
            fw_panel.setBlade(((AbstractTopoWizard) fw_panel._wizard)
                    .getFwModule());
            panel = fw_panel;            
        } else if (type == ServiceType.CSM) {
            Wizard_CSMIfPanel csm_panel = new Wizard_CSMIfPanel();
            csm_panel._wizard = getWizard();
            csm_panel._wizardPage = this;
            csm_panel.setBlade(((AbstractTopoWizard) csm_panel._wizard)
                    .getCSMModule());
            panel = csm_panel;
        } else if (type == ServiceType.VPN) {
            Wizard_VPNIfPanel vpn_panel = new Wizard_VPNIfPanel();
            vpn_panel._wizard = getWizard();
            Log.println("In ModuleConfigPanel , getWizard returns : "
                    + (AbstractTopoWizard) vpn_panel._wizard);
            if(getWizard() == null ) {
                Log.println("In ModuleConfigPanel , getWizard returns null for VPN");
            }

            vpn_panel._wizardPage = this;
            // For VPN, setBlade is skipped when the wizard has no VPN module, so the panel keeps
            // whatever blade it started with.
            if (((AbstractTopoWizard) vpn_panel._wizard).getVPNModule() == null) {
                Log.println("In ModuleConfigPanel , null value from getVPNModule passed to setBlade");
            } else {
                vpn_panel.setBlade(((AbstractTopoWizard) vpn_panel._wizard)
                        .getVPNModule());
            }

            panel = vpn_panel;
        } else if (type == ServiceType.WLSM) {
            Wizard_WLSMIfPanel wlsm_panel = new Wizard_WLSMIfPanel();
            wlsm_panel._wizard = getWizard();
            if(getWizard() == null ) {
                Log.println("In ModuleConfigPanel , getWizard returns null for wlsm");
            }
            Log.println("In ModuleConfigPanel , getWizard returns : "
                    + (AbstractTopoWizard) wlsm_panel._wizard);
            wlsm_panel._wizardPage = this;
            // Unlike VPN, WLSM passes the blade to setBlade even when it is null.
            if (((AbstractTopoWizard) wlsm_panel._wizard).getWLSMModule() == null) {
                Log.println("In ModuleConfigPanel , null value from getWLSMModule passed to setBlade");
            }
            wlsm_panel.setBlade(((AbstractTopoWizard) wlsm_panel._wizard)
                    .getWLSMModule());
            panel = wlsm_panel;
        } else if (type == ServiceType.VRF) {
            // No blade is set on the VRF panel here; it gets one later from setPanelBlades through
            // getVRF().
            Wizard_VRFIfPanel vrf_panel = new Wizard_VRFIfPanel();
            vrf_panel._wizard = getWizard();
            if(getWizard() == null ) {
                Log.println("In ModuleConfigPanel , getWizard returns null for vrf");
            }

            vrf_panel._wizardPage = this;
            Log.println("In ModuleConfigPanel , null value from getVRF passed to setVRF");

            panel = vrf_panel;
        } else if (type == ServiceType.WEBVPN) {
            Wizard_WebVPNIfPanel webvpn_panel = new Wizard_WebVPNIfPanel();
            webvpn_panel._wizard = getWizard();

            webvpn_panel._wizardPage = this;
            webvpn_panel.setBlade(((AbstractTopoWizard) webvpn_panel._wizard)
                    .getWebVPNModule());
            panel = webvpn_panel;
        } else {
            panel = null;
        }
        return panel;
    }
    
    /**
     * Maps the type to the wizard's matching blade getter, the same mapping getPanel uses except
     * that VRF reads getVRF(); any other type yields null.
     */
    private Blade setPanelBlades(ServiceType type) {
        if (type == ServiceType.MSFC) {
            Log.println("In setPanelBlades , MFSC type");
            return ((AbstractTopoWizard) getWizard()).getMSFCModule();
        }
        else if (type == ServiceType.FWSM) {
            return ((AbstractTopoWizard) getWizard()).getFwModule();
        }
        else if (type == ServiceType.CSM) {
            return ((AbstractTopoWizard) getWizard()).getCSMModule();
        }
        
        else if (type == ServiceType.VPN) {
            Log.println("In setPanelBlades , VPN type");
            Log.println("In setPanelBlades , getVPNModule :" + ((AbstractTopoWizard) getWizard())
			             .getVPNModule());
	    return ((AbstractTopoWizard) getWizard()).getVPNModule();
	}
        else if (type == ServiceType.WLSM) {
            Log.println("In setPanelBlades , WLSM type");
            Log.println("In setPanelBlades , getWLSMModule : " + ((AbstractTopoWizard) getWizard())
	             .getWLSMModule());
	    
	    return ((AbstractTopoWizard) getWizard()).getWLSMModule();
	}  
        else if (type == ServiceType.VRF) {
            Log.println("In setPanelBlades , VRF type");
            Log.println("In setPanelBlades , getVRF : "+ ((AbstractTopoWizard) getWizard()).getVRF());
            return ((AbstractTopoWizard) getWizard()).getVRF();
        }  
        else if (type == ServiceType.WEBVPN) {
            return ((AbstractTopoWizard) getWizard()).getWebVPNModule();
        }  
        return null;
    }

    /**
     * Builds constraints for a single grid cell at gridx, gridy with zero weights, southwest
     * anchor, the given fill and no insets.
     */
    private LayoutConstraints getConstraints(int gridx, int gridy,
            FillType fillType) {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(0.0d);
        constraints.setWeighty(0.0d);
        constraints.setAnchor(AnchorType.SOUTHWEST);
        constraints.setFill(fillType);
        constraints.setInsets(0, 0, 0, 0);
        return constraints;
    }

    /**
     * Subnets are checked first; a DiceException from either step stops save before the VLAN is
     * created on the cloned model.
     */
    public void save() throws Exception {

        checkSubnetValidity();
        checkVlan();
    }
    
    
    /**
     * Does nothing when no VLAN is selected; Integer.parseInt throws NumberFormatException if the
     * selection is not numeric.
     */
    private void checkVlan() throws Exception {
          // create the selected vlan on the model if it doesn't exist yet
          VlanModel vm = ((AbstractTopoWizard) getWizard())._cloneVm;
          String vlan = _vsp.getSelectedVLAN();
          if (vlan == null)
              return;   
          int vlanID = Integer.parseInt(vlan);
          // preventVLAN runs before any change to the model, so a rejected VLAN is never created.
          preventVLAN(new int[] { vlanID }, null);
          boolean thisVlanExists = vm.checkVlan(vlanID);
          if (!thisVlanExists) {
              // The name is looked up in _newCreatedVLANs by the VLAN string; a VLAN not entered
              // there gets a null name.
              String vname = (String) _vsp._newCreatedVLANs.get(vlan); 
              vm.createVlan(vlanID, vname);
          }
              
    }

    /**
     * Throws a DiceException when nothing is selected; the cross-module check runs only when
     * neither side is VRF, so a VRF pairing returns the parsed ID unchecked.
     */
    public int getVLAN() throws DiceException {
        String vlan = _vsp.getSelectedVLAN();
        int vlanID = -1;
        
        if (vlan == null) {
            throw new DiceException("Please specify a VLAN.");
        }
        vlanID = Integer.parseInt(vlan);
        if (_type1 != ServiceType.VRF && _type2 != ServiceType.VRF)            {
              ValidationUtils.checkExistenceOnOtherModules(_device,
                             _selPanel1.getBlade(), _selPanel2.getBlade(), vlanID);
        }
        return vlanID;
    }

    /**
     * Compares the two panels' address and mask only when both have IP config; if either lacks it,
     * no subnet check is made.
     */
    void checkSubnetValidity() throws DiceException {
        if (_selPanel1.hasIPConfig() && _selPanel2.hasIPConfig()) {
          String ipAddr1 = _selPanel1.getIPAddress();
          String mask1 = _selPanel1.getMask();
          String ipAddr2 = _selPanel2.getIPAddress();
          String mask2 = _selPanel2.getMask();
          if(Descr.debugSvcWiz) { 
              Log.println("Module 1  address is" + ipAddr1);
              Log.println("Module 1  mask is" + mask1);
              Log.println("Module 2 addres is" + ipAddr2);
              Log.println("Module 2  mask is" + mask2);
          }
          ValidationUtils.checkSubnetValidity(ipAddr1, mask1, ipAddr2, mask2);
        }
    }
        

    /**
     * Called back when a vlan is selected. PanelId parameter ignored.
     * 
     * @param vlan
     *            Array of vlans selected. For single selection, only one will
     *            be passed in.
     * @param panelId
     *            PanleId of the panel. Not used in this case.
     */
    public void vlanSelected(int[] vlan, String panelId) {
        if (Descr.debugSvcWiz) {
          Log.println("vlanSelected Hook is called --->" + vlan);
        }
        // A null array means the selection was cleared: both panels are emptied and _currVlan is
        // left as it was.
        if (vlan == null) {
            _selPanel1.clear();
            _selPanel2.clear();
        } else {
            //cleanup the current vlan.
            if (_currVlan != -1) {
                // _currVlan of -1 means no VLAN is held; otherwise the old VLAN is released before
                // the new one is recorded, so switching from 10 to 20 removes 10 first.
                removeCurrentVlan(_currVlan, _device);
            }
            if ((_vsp != null) && (_vsp.getSelectedVLAN() != null)) {
                // The new current VLAN is read from the selection panel, not from the vlan
                // argument.
                _currVlan = (new Integer(_vsp.getSelectedVLAN())).intValue();
            }
        
            
            // Only vlan[0] is used, as the panel allows a single selection.
            _selPanel1.populateUI(vlan[0]);
            _selPanel2.populateUI(vlan[0]);
            
        }
    }
    
 
    /**
     * Checks that the given VLAN may be used on this page; throws if it is
     * in use elsewhere or was used in an earlier page of the wizard.
     */
    public void preventVLAN(int[] vlans, String panelId)
            throws DiceException {
        // Only vlans[0] is read, so a null or empty array throws before any check.
        if (Descr.debugSvcWiz) {
            Log.println("VLAN in preventVLAN is " + vlans[0]);
        }
        int vlanID = vlans[0];
        // Order is cross-module check, then the VLAN check on each blade, then the earlier-pages
        // check; a non-VRF blade must be non-null here.
        ValidationUtils.checkExistenceOnOtherModules(_device, _selPanel1.getBlade(),
                _selPanel2.getBlade(), vlanID);
        _selPanel1.getBlade().isVLANValidVLAN(vlanID);
        _selPanel2.getBlade().isVLANValidVLAN(vlanID);
        if ((_vsp != null) && (_vsp.getSelectedVLAN() != null)) {
            int curr = (new Integer(_vsp.getSelectedVLAN())).intValue();
            // A VLAN equal to the current selection returns early, so re-checking the page's own
            // VLAN in save does not trip the earlier-pages check.
            if (curr == vlanID) {
                return;
            }
        }
        IntSet pV = getPreventedVlans();
        if (Descr.debugSvcWiz) {
            Log.println("In Prevent VLAN  , prevent VLANS " + pV.toString());
        }
        int[] v = pV.toArray();
        // Linear scan of the VLANs claimed by earlier pages; with prevented {10, 20}, asking for
        // 20 when it is not the current selection throws.
        for (int i = 0; i < v.length; i++) {
            if (vlanID == v[i]) {
                throw new DiceException("Cannot select VLAN used in earlier page of the wizard");
            }
        }
    }
    
    
    public int getStepNumber() {
        AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
        // With multiple blades the page reports one step later, so _stepNumber 2 is shown as 3.
        if (wiz.areMultipleBladesPresent()) {
            return _stepNumber + 1;
        } else {
            return _stepNumber;
        }
    }

    public void setStepNumber(int stepNumber) {
        _stepNumber = stepNumber;
    }

    
    /**
     * Gets the implementation object that implements MSFCIf from
     * the 1st page before this page in the wizard.
     * @param page
     * @return the previous page implementing MSFCIf, or null if none
     */
    public static MSFCIf getPreviousPageImplMSFCIf(DiceWizardPage page) {
        // Returns the nearest page before the given one that implements MSFCIf, or null for a null
        // page, for no match, or when the walk reaches a page that is not a DiceWizardPage.
        if (page == null) {
        return null;
        }
        
        // walk back through the pages before this page in the wizard
        // as long as the previous page is a DiceWizardPage and 
        // is not null.
        WizardPageBD prevPage = null;
        DiceWizardPage prevDicePage = null;
        while (page != null) {
            prevPage = page.getPrevPage();
            // if we have a DiceWizardPage then 
            // check if this page is an instance of MSFCIf
            if (prevPage != null && prevPage instanceof DiceWizardPage) {
                prevDicePage = (DiceWizardPage) prevPage;
                if (prevPage != null && prevDicePage instanceof MSFCIf) {
                    MSFCIf msfcPage = (MSFCIf) prevDicePage;
                    return msfcPage;
                }
                
            } else {
                // we don't have a DiceWizardPage,so can break
                break;
            }
            
            if (Descr.debugSvcWiz) {
            Log.println("Previous page does  not implement MSFCIf ---->");
            }
            
            // we have not yet found an instance of MSFCIf 
            // so we continue by trying the previous page
            page = (DiceWizardPage) page.getPrevPage();
        }
        
        return null;
    }

}
