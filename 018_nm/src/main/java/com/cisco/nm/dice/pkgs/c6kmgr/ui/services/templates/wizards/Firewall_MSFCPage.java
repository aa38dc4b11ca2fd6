package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.MSFCConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

/**
 * Class for Firewall and MSFC Connection Page Wizard.<br>
 */
public class Firewall_MSFCPage extends GenericWizardPage
    implements MSFCIf, FirewallIf {

  /** MSFC Configuration Panel **/
  protected MSFCConfigPanel _msfcPanel;

  /** Firewall Configuration Panel **/
  protected FwIfPanel _fwPanel;

  /** DM Object for Firewall Interface **/
  FwInterface _fwInterface;

  /** DM Object for Firewall VLAN group **/
  VlanGroup _fwVlanGroup;

  /** DM Object for Firewall Interface on Data Model **/
  FwInterface _dmInterface;

  /** DM Object for SVI Interface **/
  SVI _svi;

  /** DM Object for Firewall Blade **/
  C6KFWSM _firewall;

  /** DM Object for MSFC Blade **/
  C6KMSFC _msfc;

  /**
   * flag set when the VLAN selection is cleared, so that the
   * virtual firewall configuration is reverted
   **/
  boolean _clear = false;

  /** Array of  known SVIs **/
  SVI _sviList[] = null;

  /** Array of  known Firewall Interfaces **/
  FwInterface _firewallList[] = null;

  /** Vlan group list to pass to next page **/
  VlanGroup _vlanGroupList[] = null;

  /**
   * Constructor
   * title - title of the page
   * _left, _right - service types of the two module panels
   * device - the device being configured
   */
  public Firewall_MSFCPage(String title, ServiceType _left, ServiceType _right, Device device) {
    super(title, _left, _right, device);
    setHelpTag("Wizard_Firewall_MSFC");
  }

  /**
   * overriding load method from GenericWizardPage
   * constructs UI and list of module panels
   */
  public void load() {
    constructModulePanels();
    constructUI();
    setSecurityLabelForFW();
    // These casts assume the first selection panel is a firewall panel and the second an MSFC
    // panel. Any other type throws ClassCastException here.
    _fwPanel = (FwIfPanel) _selPanel1 ;
    _msfcPanel = (MSFCConfigPanel) _selPanel2  ;
    if(Descr.debugSvcWiz)
      Log.println("Firewall Panel is " + _fwPanel + " SelPanel 2 " + _selPanel2 );
  }

  /**
   * Iterate through the Firewall Panels from the model and set the
   * Security label for the inside Firewall Interface
   */
  private void setSecurityLabelForFW() {
    ModuleConfigPanel firewallPanels[] = _panels1;
    FwIfPanel fwPanel = null;
    // Panels that are not firewall panels are skipped. They are reported only when debugging is
    // on.
    for(int count = 0; count < firewallPanels.length; count++){
      if(firewallPanels[count] instanceof FwIfPanel){
        fwPanel = ( FwIfPanel ) firewallPanels[count];
        fwPanel.setSecurityLabelForInside();
      }else {
        if(Descr.debugSvcWiz)  Log.println("Error: Problem in constructing panels.");
      }
    }
  }

  /**
   * Overriding save()
   * calls super save method, validates the data and adds the SVI
   * to the cloned interface manager
   * a DiceException is rethrown as UIDException
   */
  public void save() throws Exception {
    try{
      super.save();
      validateData();
      AbstractTopoWizard tpwiz = (AbstractTopoWizard) getWizard();
      // The SVI is added only after validateData, which may already have deleted the previous one
      // from the cloned manager.
      tpwiz._cloneIm.addSVI(_svi);
      return;
    }catch(DiceException ex){
      Log.printStackTrace(ex);
      // Only a DiceException is wrapped. Any other exception passes through unchanged.
      throw new UIDException("Add VLAN Connection Error", ex);
    }
  }

  /**
   * Method to call validate on panels
   */
  public void validateData() throws Exception{
    if(Descr.debugSvcWiz)
      Log.println("Calling Validate---->");
    AbstractTopoWizard tpwiz = (AbstractTopoWizard) getWizard();

    _vlan = getVLAN();
    // This must run before _fwInterface is replaced, because handleIfDeletion works on the
    // interface from the previous selection.
    removeVirtualFwConfig();
    _fwInterface = _fwPanel.getFwInterface(_vlan);

    _fwVlanGroup = _fwPanel.getVlanGroup(_vlan);

    _msfcPanel.setDevice(_device);

    // The SVI from an earlier validation is dropped from the cloned interface manager when the
    // MSFC blade has no SVI on its VLAN. Without this, each revalidation would leave a stale SVI
    // behind.
    if(_svi != null) {
      _msfc = (C6KMSFC)_msfcPanel.getBlade();
      if(_msfc.getSVI(_svi.getVlanId()) == null) {
         tpwiz._cloneIm.deleteSVI(_svi);
       }
    }

    _svi = _msfcPanel.getSVI(_vlan, tpwiz._cloneIm);

    checkForSecurityLevel();

    FwInterface [] prevFwInterfaces = null;
    VlanGroup [] prevVlanGroups = null;

    WizardPageBD prevPage = getPrevPage();

    if(prevPage != null) {
      if(prevPage instanceof FirewallIf) {
        if(Descr.debugSvcWiz)
          Log.println("Got previous page correctly");
        FirewallIf firewallPage = (FirewallIf)prevPage;
        _fwPanel.allowMultipleMSFCFwVlans(firewallPage.getMultipleMSFCFwVLANFlag());
        prevFwInterfaces = firewallPage.getFirewallIfs();
        prevVlanGroups = firewallPage.getVlanGroups();
      }
      else
      {
        if(Descr.debugSvcWiz)
          Log.println("Previous page does  not implement FirewallIf ---->");
      }
    }
    else
    {
      if(Descr.debugSvcWiz)
        Log.println("Previous page is null---->");
    }

    // Lists from earlier pages are extended with this page's entry. Without them, each list holds
    // only this page's entry. Later pages read these lists through the getters.
    if(prevFwInterfaces != null) {
      _firewallList = AbstractTopoWizard.addFirewallIf(prevFwInterfaces, _fwInterface);
    }
    else {
      _firewallList = new FwInterface[1];
      _firewallList[0] = _fwInterface;
    }
    if (prevVlanGroups != null) {
      _vlanGroupList = AbstractTopoWizard.addVlanGroup(prevVlanGroups, _fwVlanGroup);
    }
    else {
      _vlanGroupList = new VlanGroup[1];
      _vlanGroupList[0] = _fwVlanGroup;
    }

    MSFCIf msfcPage = GenericWizardPage.getPreviousPageImplMSFCIf(this);
    SVI previousSVIs[] = null;
    if(msfcPage != null) {
      if(Descr.debugSvcWiz)
        Log.println("Got msfcPage correctly --------------------->" + msfcPage.getClass().getName());
      previousSVIs = msfcPage.getSVIs();
    }

    if(previousSVIs != null) {
      _sviList = AbstractTopoWizard.addSVI(previousSVIs, _svi);
    }
    else {
      _sviList = new SVI[1];
      _sviList[0] = _svi;
    }

    // Validation covers every SVI and firewall entry gathered so far, not just this page's.
    _msfcPanel.validateSVI(_sviList, tpwiz._cloneIm, false);
    _fwPanel.validateConfig(_firewallList,  _vlanGroupList, true);

    if(_fwPanel.getShowFwContext())
      tpwiz.setContext(_fwPanel.getContext());
  }

  /**
   * Reverts the firewall interface configuration made for a previously
   * selected VLAN when the firewall supports virtualization
   */
  void removeVirtualFwConfig() throws DiceException {
    if(_fwPanel == null)
      return;
    C6KFWSM firewall = (C6KFWSM)_fwPanel.getBlade();
    // Firewalls without virtualization skip the revert entirely.
    if(!firewall.isVirtualizationSupported())
      return;

    if(_dmInterface != null){
      // The earlier configuration is reverted only when the VLAN changed or the selection was
      // cleared.
      if(_dmInterface.getVlanId() != _vlan || _clear) {
        if(_fwPanel.getFirewall() != null) {
          handleIfDeletion();

          // The interface remembered from the data model is put back if it is missing on the
          // firewall for its VLAN, so the earlier configuration is restored.
          if(_fwPanel.getFirewall().getFwInterface(_dmInterface.getVlanId()) == null) {
            _fwPanel.getFirewall().addFwInterface(_dmInterface);
          }
          // _dmInterface now tracks the interface for the new VLAN. This may be null when the
          // firewall has none.
          _dmInterface = _fwPanel.getFirewall().getFwInterface(_vlan);
          _clear = false;
          // The return skips the trailing handleIfDeletion, which has already run in this branch.
          return;
        }
      }
    }
    else if(_fwPanel.getFirewall() != null) {
      // On first use, the existing interface is remembered only if the cloned firewall module also
      // has it. That makes it available for a later revert.
      FwContext fwContext = (FwContext)_fwPanel.getFirewall();
      AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
      C6KFWSM fwMod = wiz._cloneFwModule;
      try{
        FwInterface fwIf = fwContext.getFwInterface(getVLAN());
        if(fwMod != null && fwMod.doesFwInterfaceExist(fwContext.getName(), fwIf)) {
          _dmInterface = fwIf;
        }
      } catch(DiceException ex) { }
    }
    handleIfDeletion();
  }

  /**
   * Deletes the current firewall interface from the firewall if it is
   * not present on the cloned firewall module
   */
  private void handleIfDeletion() throws DiceException {
    if(_fwInterface != null) {
      C6KFWSM fw = _fwPanel.getFirewall();
      if(fw != null) {
        AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
        C6KFWSM fwMod = wiz._cloneFwModule;
        FwContext fwCon = (FwContext)fw;

        // An interface is deleted only when the working firewall has it and the cloned module does
        // not.
        if(fw.doesFwInterfaceExist(_fwInterface)) {
          if(!fwMod.doesFwInterfaceExist(fwCon.getName(), _fwInterface))
            fw.deleteFwInterfaceOnly(_fwInterface);
        }
      }
    }
  }
  /**
   * Method to check for the security level when two dropdowns on the  page
   * have the same module
   */
  public void checkForSecurityLevel() throws DiceException {
    _fwPanel.checkForSecLevel();
  }

  /**
   * Implementing getMultipleMSFCFwVLANFlag method from
   * FirewallIf interface
   */
  public boolean getMultipleMSFCFwVLANFlag() {
    return _fwPanel.getMultipleMSFCFwVLANFlag();
  }

  /**
   * Implementing getFirewallIfs method from
   * FirewallIf interface
   */
  public FwInterface[] getFirewallIfs() {
    return _firewallList;
  }

  /**
   * Implementing getVlanGroups  method from
   * FirewallIf interface
   */
  public VlanGroup[] getVlanGroups() {
    return _vlanGroupList;
  }

  /**
   * Implementing getSVIs( from
   * MSFCIf interface
   */
  public SVI[] getSVIs() {
    return _sviList;
  }

  /**
   * Overriding commit method
   * Firewall Configuration Panel tells the FWInterface and VLAN Group objects
   * to configure the DM with selected values from the Panel
   * MSFC Configuration Panel tells the SVI object to configure the DM
   * with selected values from the panel
   */
  public void commit() throws DiceException {
    if(Descr.debugSvcWiz)
      Log.println("Commiting data to the data model");
    _fwPanel.configure(_fwInterface, _fwVlanGroup);
    _msfcPanel.configure(_svi);
  }

  /**
   * Returns the Summary for the page.
   */
  public PageSummary getSummary(){
    PageSummary summary = new PageSummary();
    ModuleSummary fwModuleSummary = new ModuleSummary();

    fwModuleSummary._slotNumber = _fwPanel.getSlotNumber();
    fwModuleSummary._bladeType = "Firewall: Slot " +
        Integer.toString(fwModuleSummary._slotNumber);
    // _fwInterface must be non-null. After a cleared selection it is null, so a summary needs a
    // validated VLAN first.
    fwModuleSummary._summary = _fwPanel.getSummary(
         _fwInterface.getVlanId() );

    ModuleSummary sviModuleSummary = new ModuleSummary();
    sviModuleSummary._slotNumber = _msfcPanel.getSlotNumber();
    sviModuleSummary._bladeType = "MSFC: Slot " +
        Integer.toString(sviModuleSummary._slotNumber);
    sviModuleSummary._summary = _msfcPanel.getSummary();

    summary.addModuleSummary(fwModuleSummary);
    summary.addModuleSummary(sviModuleSummary);

    return summary;
  }

  /**
   * Overriding preventVLAN to be able to do validation of
   * multiple fw vlans on MSFC
   */
  public void preventVLAN(int[] vlans, String panelId) throws DiceException {
    // Only the first VLAN is checked, and this happens before the base class handling. An empty
    // array throws here.
    _fwPanel.validateMultipleMSFCAndFwVlans(vlans[0], true);
    super.preventVLAN(vlans, panelId);
  }

  /**
   * overriding the hook that is called when we select a
   * particular VLAN in the table area, in the page.
   * @param _vlan VLAN selected by the user
   */
  public void vlanSelected(int _vlan[], String panelId) {
    if(Descr.debugSvcWiz)
      Log.println("vlanSelected Hook is called --->" + _vlan);
    // A null array means the selection was cleared. The virtual firewall configuration is reverted
    // and both panels are emptied. Errors are only logged, since this hook declares no exceptions.
    if(_vlan == null) {
      _clear = true;
      try {
        removeVirtualFwConfig();
      } catch(DiceException ex) { Log.printStackTrace(ex); }

      _selPanel1.clear();
      _selPanel2.clear();
      _fwInterface = null;
      return;
    }
    // -1 means no VLAN is currently selected.
    if(_currVlan != -1)
      removeCurrentVlan(_currVlan, _device);

    if(_vsp != null && _vsp.getSelectedVLAN() != null)
      _currVlan = new Integer(_vsp.getSelectedVLAN());

    _selPanel1.populateUI(_vlan[0]);
    _selPanel2.populateUI(_vlan[0]);

  }

  public void cleanUp() throws DiceException{
    if(_fwPanel != null)
      _fwPanel.cleanUp();
  }
} // end of class
