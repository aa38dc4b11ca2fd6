/*
 * Gives the wizard step for the server-side connection to the core. The page builds its own radio
 * combo of three port-selector groups, indexed 0 access, 1 trunk, 2 routed, and the page starts on
 * routed. save validates, then writes VLAN creation and port-mode changes into the wizard's cloned
 * VLAN and interface models and adds the SVI to the clone. commit later applies the port changes
 * to the wizard's real interface model, activates the VLAN and has the panel configure the SVI.
 * Validation merges in the SVIs of a previous page implementing MSFCIf, so both pages' SVIs are
 * checked together.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class MSFCExitPage extends WizardExitPage {

    Device _device;
    Wizard_MSFCConfigPanel _msfcPanels[];
    Wizard_MSFCConfigPanel _msfcPanel;

    SVI _svi;

    /**
     * Port-selector group for routed mode; it is built without the VLAN option that access and
     * trunk get.
     */
    GroupBD _portSelectGrpRouted;

    /**
     * Indexed by the combo's current index, so this order must match the group order set in
     * constructUI.
     */
    private String[] _modes = {
                               PortMode.access.getDescr(),
                               PortMode.trunk.getDescr(),
                               PortMode.routed.getDescr()
                              };

    public MSFCExitPage(Device d) {
       super(d);
       _device = d;
       setHelpTag("Wizard_MSFC_Exit");
   }

    public void constructUI() {
       // Same panel setup as the entry page: three panels, each bound to the wizard's MSFC module.
       _msfcPanels = new Wizard_MSFCConfigPanel[3];
       for(int i=0;i<_msfcPanels.length;i++) {
           _msfcPanels[i] = new Wizard_MSFCConfigPanel();
           _msfcPanels[i]._layoutMode = Orientation.HORIZONTAL;
           _msfcPanels[i].setArrangement(2);
           _msfcPanels[i].setLabel("SVI on MSFC");
           _msfcPanels[i].setShowInterface(false);

           AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
           //First get the MSFC Module.
           _msfcPanels[i].setBlade(wiz.getMSFCModule());
           _msfcPanels[i]._wizard = wiz;
           _msfcPanels[i]._wizardPage = this;
           //Now do the layout accordingly.
           _msfcPanels[i].constructUI();
       }
       this.setConfigPanel(_msfcPanels);

       if(getStepTitle()==null){
        setStepTitle("Configure Connection to Core (Optional) ");
       }

       if (getDescription()==null){
           setDescription("Select Access, Trunk or Routed for the mode of your connection to " +
               "the core network. Then choose server ports from the Port Selector below. " +
               "You will need to create the server VLAN and assign server ports to it.",
               Constants.Wizard_Descr_sampleString);
       }

       // The first argument is true for the two VLAN-carrying modes and false for routed.
       _portSelectGrpAccess = constructConfigPage(true,
                                          PortMode.access.getDescr());
       _portSelectGrpTrunk = constructConfigPage(true,
                                          PortMode.trunk.getDescr());
       _portSelectGrpRouted = constructConfigPage(false,
                                          PortMode.routed.getDescr());
       _connModeComboVal = new ComboValue();
       _connModeComboVal.add(_modes);
       _portSelectCombo = new VariantBD() {
           // Switching to access or trunk first removes _currVlan, then clears the other L2 mode's
           // VLAN selection, so only one of access and trunk holds a selected VLAN; switching to
           // routed does neither.
           public void g$onChange() {

               int idx = _portSelectCombo.i$getCurrIdx();

               //Remove the existing vlan when access or trunk mode is selected
               if(idx == ConnModeGroup.ACCESS_CONNECTION_MODE ||
                  idx == ConnModeGroup.TRUNK_CONNECTION_MODE)
                  removeCurrentVlan(_currVlan,_device);

               if (idx == ConnModeGroup.ACCESS_CONNECTION_MODE ) {
                   if (Descr.debugSvcWiz)
                      Log.println("Selected Access panel. So clearing trunk conn mode's vlan");
                   ConnModeGroup cmg = (ConnModeGroup)_portSelectCombo._groups[ConnModeGroup.TRUNK_CONNECTION_MODE];
                   // This overwrites _vsp with the other group's selector; save and commit
                   // reassign it from the current group before use.
                   _vsp = cmg.getVSP();
                   if(_vsp!=null)
                      _vsp.clearSelectedVLAN();
               }
               else if (idx == ConnModeGroup.TRUNK_CONNECTION_MODE) {
                   if (Descr.debugSvcWiz)
                      Log.println("Selected Trunk panel. So clearing access conn mode's vlan");
                   ConnModeGroup cmg = (ConnModeGroup)_portSelectCombo._groups[ConnModeGroup.ACCESS_CONNECTION_MODE];
                   _vsp = cmg.getVSP();
                   if(_vsp!=null)
                      _vsp.clearSelectedVLAN();
               }
           }
       };
       _portSelectCombo._type = VariantType.RADIO;
       _portSelectCombo._value = _connModeComboVal;
       _portSelectCombo.setLabel("Connection Mode");
       _portSelectCombo._alias = "Connection Mode";
       // Group order 0 access, 1 trunk, 2 routed matches _modes.
       _portSelectCombo._groups = new GroupBD[3];
       _portSelectCombo._groups[0] = _portSelectGrpAccess;
       _portSelectCombo._groups[1] = _portSelectGrpTrunk;
       _portSelectCombo._groups[2] = _portSelectGrpRouted;
       // Index 2 is routed, so the page opens with no VLAN selected.
       _portSelectCombo.i$setCurrIdx(2);

       performLayout();
    }

    public void save() throws Exception {

       //Dont save into the actual iModel
       int idx = _portSelectCombo.i$getCurrIdx();
       // The panel must be picked before validateData, which dereferences _msfcPanel; only the
       // cloned models change here, and the real model changes only in commit.
       _msfcPanel = (Wizard_MSFCConfigPanel) this._configGrps[idx];

       try {
           //Validate
           validateData();
           //save the vlan & port changes to the cloned models
           saveVLANPort();
           if (_svi!=null) {
               AbstractTopoWizard tpwiz =
                     (AbstractTopoWizard) this.getWizard();
               tpwiz._cloneIm.addSVI(_svi);
           }
       }
       catch(DiceException ex) {
           // A NumberFormatException from parsing a VLAN string is not a DiceException and
           // propagates unwrapped.
           throw new UIDException("Wizard Error", ex);
       }
   }


    public void saveVLANPort() throws Exception {

       //Get the device object.
       AbstractTopoWizard tpwiz = (AbstractTopoWizard) this.getWizard();
       InterfaceModel im = tpwiz._cloneIm;
       VlanModel vm = tpwiz._cloneVm;
       int idx = _portSelectCombo.i$getCurrIdx();
       ConnModeGroup cmg = (ConnModeGroup)this._portSelectCombo._groups[idx];
       _vsp = cmg.getVSP();
       _portSelector = cmg.getPSG();
       String currMode = _modes[idx];
       // Stays -1 when the group has no VLAN selector or nothing is selected.
       int vlanID = -1;
       Interface ports[] = _portSelector.getSelectedPorts();

       //Get the selected VLAN
       if(cmg.getVSP()!=null) {
          String vlan = cmg.getVSP().getSelectedVLAN();
          if(vlan != null){
              // A VLAN missing from the cloned VLAN database is created there under the name the
              // selector recorded for newly created VLANs.
              vlanID = Integer.parseInt(vlan);
              //Check if this VLAN exists or not in VLAN database
              if(!vm.checkVlan(vlanID)) {
                 //if new, create it
                  String vname = (String)cmg.getVSP()._newCreatedVLANs.get(vlan);
                  vm.createVlan(vlanID, vname);
              }
          }
       }
       // An empty selection returns early; otherwise each selected port becomes an access port on
       // the VLAN, is set admin up and is written to the clone.
       if(currMode == PortMode.access.getDescr()) {
          if(ports ==null || ports.length==0)
             return;
          for(int count=0;count<ports.length;count++) {
             L2Access l2a = (L2Access) ports[count].setPortMode(PortMode.access);
             l2a.setAccessVlan(vlanID);
             l2a.setAdminStatus(AdminStatus.up);
             im.editIntf(l2a);
          }
        }
        else if (currMode == PortMode.trunk.getDescr()) {
             if(ports ==null || ports.length==0)
                return;
             for(int count=0;count<ports.length;count++) {
                L2Trunk l2t = (L2Trunk) ports[count].setPortMode(PortMode.trunk);
                // The original mode comes from the real model _im. A port that was not trunk gets
                // its allowed list replaced by just this VLAN, and an existing trunk has the VLAN
                // appended: an access port gives {10}, while a trunk allowing 1-5 keeps 1-5 and
                // adds 10.
                PortMode origPortMode =
               tpwiz._im.getIntf(l2t._name).getPortMode();
                if(origPortMode!=null &&
                   origPortMode != PortMode.trunk)
                   l2t.setAllowedVlans(vlanID);
                else
                   l2t.addAllowedVlan(vlanID);
                l2t.setAdminStatus(AdminStatus.up);
                im.editIntf(l2t);
             }
        }
        else {
            //Nullify the SVI
            _svi = null;
            if(ports ==null || ports.length==0)
                return;
            for(int count=0;count<ports.length;count++) {
                RoutedPort rp = (RoutedPort) ports[count].setPortMode(PortMode.routed);
                if (ports[count] instanceof RoutedPort) {
                   // The IP address and mask carry over only when the selected port is already a
                   // routed port.
                   rp.setPrimIpAddrAndMask(((RoutedPort)ports[count]).getPrimIpAddrMask());
                }
                rp.setAdminStatus(AdminStatus.up);
                im.editIntf(rp);
             }
        }
    }


    /**
     * Returns -1 for routed mode or when no VLAN is selected; otherwise the parsed VLAN id after
     * ValidationUtils checks it against the other modules.
     */
    public int getVLAN() throws DiceException {
       int idx = _portSelectCombo.i$getCurrIdx();
       String currMode = _modes[idx];

       if(currMode == PortMode.routed.getDescr())
           return -1;

       ConnModeGroup cmg = (ConnModeGroup)this._portSelectCombo._groups[idx];

       String vlan = cmg.getVSP().getSelectedVLAN();
       // _configGrp is set only while null, so it keeps the panel of the first mode for which this
       // ran.
       if(_configGrp==null)
           _configGrp = this._configGrps[idx];
       if(vlan == null)
           return -1;
       int vlanID = Integer.parseInt(vlan);
       ValidationUtils.checkExistenceOnOtherModules(_device, _configGrp.getBlade(), vlanID);

       return vlanID;
    }

   protected void validateForVLANAndPorts() throws DiceException {

        // Order: ports are required and checked as selectable, then a VLAN is required unless the
        // mode is routed, then the multiple-VLAN rules are checked; in routed mode preventVLAN
        // receives -1.
        if ( !hasUserSelectedPorts())
            throw new DiceException ("Please select a port.");
        arePortsSelectable();

        int vlan = getVLAN();
        if(vlan==-1) {
           int idx = _portSelectCombo.i$getCurrIdx();
           String currMode = _modes[idx];

           if(currMode != PortMode.routed.getDescr())
              throw new DiceException("Please specify a VLAN.");
        }
        //Check for multiple server farm VLANs now
        preventVLAN(new int[]{vlan}, null);
    }

   public void validateData() throws DiceException {

        if(Descr.debugSvcWiz)
            Log.println("Calling Validate---->");
        //Get the device
        AbstractTopoWizard tpwiz = (AbstractTopoWizard) getWizard();

        // Nothing entered, no VLAN and no ports means the step was skipped, so the page drops
        // any SVI from an earlier save.
        if(!_msfcPanel.hasUserEnteredData() && (getVLAN() == -1) && !hasUserSelectedPorts()) {
            //User not intended to configure MSFC
            if(_svi!=null) {
                // The SVI is deleted from the clone only if the blade has no SVI for that VLAN id,
                // so an SVI the device already has stays in place.
                C6KMSFC msfc = (C6KMSFC) _msfcPanel.getBlade();
                if(msfc.getSVI(_svi.getVlanId())==null)
                    tpwiz._cloneIm.deleteSVI(_svi);
                _svi = null;
            }
            return;
        }

        validateForVLANAndPorts();

        //Do the actual validation
        int vlan = getVLAN();
        // Same delete-and-rebuild step as the entry page, so the cloned model holds only the SVI
        // for the current VLAN.
        if(vlan!=-1) {
            _msfcPanel.setDevice(_device);
            //If an SVI is already created, delete it from the intf model
            if(_svi!=null) {
                //delete this SVI unless it is there in the actual data
                C6KMSFC msfc = (C6KMSFC) _msfcPanel.getBlade();
                if(msfc.getSVI(_svi.getVlanId())==null)
                    tpwiz._cloneIm.deleteSVI(_svi);
            }
            _svi = _msfcPanel.getSVI(vlan,tpwiz._cloneIm);

            // Example: the entry page built SVI 10 and this page picks VLAN 20; both are validated
            // together in one list built by AbstractTopoWizard.addSVI.
            MSFCIf msfcPage = GenericWizardPage.getPreviousPageImplMSFCIf(this);
            SVI previousSVIs[] = null;
            if(msfcPage!=null) {
                previousSVIs = msfcPage.getSVIs();
                // The entry page's flag is copied into this panel before validateSVI runs, so the
                // check follows the entry page's choice.
                _msfcPanel.allowMultipleMSFCFwVlans(msfcPage.getMultipleMSFCFwVLANFlag());
            }

            SVI sviList[] = null;

            if (previousSVIs!=null) {
                sviList = AbstractTopoWizard.addSVI(previousSVIs,_svi);
            }
            else{
                sviList = new SVI[1];
                sviList[0] = _svi;
            }

            _msfcPanel.validateSVI(sviList,tpwiz._cloneIm,true);
        }
        else if (Descr.debugSvcWiz)
            Log.println("Error: This points to a bug in UI or routed page.");
    }

    public void commit() throws DiceException {
        if (Descr.debugSvcWiz)
            Log.println("Committing to the data model.");
        // Port and VLAN changes reach the real model before the panel configures the SVI.
        commitVLANPort();
        _msfcPanel.configure(_svi);
    }

    /**
     * Applies the same port changes as saveVLANPort, but to the real interface model _im; it
     * creates no VLANs and instead activates the chosen VLAN in _vm.
     */
    public void commitVLANPort() throws DiceException {
       //Put the vlan & port changes into the config.
       InterfaceModel im = ((AbstractTopoWizard)this.getWizard())._im;

       int idx = _portSelectCombo.i$getCurrIdx();

       ConnModeGroup cmg = (ConnModeGroup)this._portSelectCombo._groups[idx];
       _vsp = cmg.getVSP();
       _portSelector = cmg.getPSG();

       String currMode = _modes[idx];
       int vlanID = -1;

       //Get the selected VLAN
       if(cmg.getVSP()!=null) {
          String vlan = cmg.getVSP().getSelectedVLAN();
          if(vlan != null)
              vlanID = Integer.parseInt(vlan);
       }
       else if (Descr.debugSvcWiz)
          Log.println("VSP IS NULL");

       Interface ports[] = _portSelector.getSelectedPorts();
       if(currMode == PortMode.access.getDescr()) {
          if(ports ==null || ports.length==0)
             return;
          for(int count=0;count<ports.length;count++) {
             L2Access l2a = (L2Access) ports[count].setPortMode(PortMode.access);
             l2a.setAccessVlan(vlanID);
             l2a.setAdminStatus(AdminStatus.up);
             im.editIntf(l2a);
          }
          //activate the vlan if its in suspend state
          Vlan v = this._vm.getVlan(vlanID);
          if(v!=null)
             v.setStatus(VlanState.active);
        }
        else if (currMode == PortMode.trunk.getDescr()) {
             if(ports ==null || ports.length==0)
                return;
             for(int count=0;count<ports.length;count++) {
                // Read from _im before editIntf writes the trunk version back into the same model,
                // so it shows the port's mode before this page's change.
                PortMode origPortMode =
               im.getIntf(ports[count]._name).getPortMode();
                L2Trunk l2t = (L2Trunk) ports[count].setPortMode(PortMode.trunk);
                if(origPortMode!=null &&
                   origPortMode != PortMode.trunk)
                   l2t.setAllowedVlans(vlanID);
                else
                   l2t.addAllowedVlan(vlanID);
                l2t.setAdminStatus(AdminStatus.up);
                im.editIntf(l2t);
             }
             //activate the vlan if its in suspend state
             Vlan v = this._vm.getVlan(vlanID);
             if(v!=null)
                v.setStatus(VlanState.active);
        }
        else {
            // Routed ports keep their IP address and mask only if they were routed already.
            if(ports ==null || ports.length==0)
                return;
            for(int count=0;count<ports.length;count++) {
               RoutedPort rp = (RoutedPort) ports[count].setPortMode(PortMode.routed);
               if (ports[count] instanceof RoutedPort) {
                  rp.setPrimIpAddrAndMask(((RoutedPort)ports[count]).getPrimIpAddrMask());
               }
               else if (Descr.debugSvcWiz) {
                   Log.println("IS A NOT ROUTED PORT "+ports[count]._name);
               }
               rp.setAdminStatus(AdminStatus.up);
               im.editIntf(rp);
            }
        }
   }

    /**
     * Same single-panel summary as the entry page; slot 3 gives "MSFC: Slot 3".
     */
    public PageSummary getSummary () {
        //Use just one panel.
        PageSummary summary = new PageSummary();

        ModuleSummary sviModuleSummary = new ModuleSummary();
        sviModuleSummary._slotNumber = _msfcPanel.getSlotNumber();
        sviModuleSummary._bladeType = new StringBuffer().append("MSFC: Slot ").
                append(Integer.toString(sviModuleSummary._slotNumber)).toString();
        sviModuleSummary._summary = _msfcPanel.getSummary();
        summary.addModuleSummary(sviModuleSummary);

        return summary;
    }

    public void preventVLAN(int[] vlans, String PanelId) throws DiceException {
       // Called from validateForVLANAndPorts with vlans[0] set to -1 in routed mode; the panel of
       // the current mode is re-selected before the check.
       int idx = _portSelectCombo.i$getCurrIdx();
       _msfcPanel = (Wizard_MSFCConfigPanel) this._configGrps[idx];
       _msfcPanel.validateMultipleMSFCAndFwVlans(vlans[0],false);
       super.preventVLAN(vlans, PanelId);
    }
}
