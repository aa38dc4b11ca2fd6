package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwIntStatus;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SecurityLevel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallEntryPage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.Firewall_MSFCPage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.MSFC_FirewallPage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.MSFC_Firewall_InsidePage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.Wizard_FwIfPanel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * Panel to configure Firewall interface.
 */
public class FwIfPanel extends ModuleConfigPanel implements ContextSelListener {

  protected StringFieldBD _ifName;
  protected IPAddressFieldBD _ipAddress;
  protected NetmaskComboField _mask;
  protected IntegerFieldBD _secLevel;
  protected MenuButtonBD _selGroupBtn;
  protected SelectorFieldBD _fwGroup;

  protected BooleanFieldBD _allowIPOT;
  protected BooleanFieldBD _allowICMP;
  protected BooleanFieldBD _confNAT;
  protected ContextSelectionPanel _contextName;//firewall context
  protected boolean _showModuleGateway = false; // shows panel for gateway
  protected boolean _showNAT = false;
  protected boolean _showICMPPanel = false;
  protected String _gatewayKind; 
  protected boolean _showFwContext = false;
  protected boolean _isFwContextReadOnly = false;
  protected GatewayPanel _gwPanel;
  FwContext _fwContext;//firewall context
  C6KFWSM _fwModule;
  Blade _otherModule;
  /**
   * 0 means no VLAN is loaded; the group button and contextSelected test for it.
   */
  int _vlan;
  private String _nextHopForOutside;

  VLANGroupSelector _groupSelector;

  /**
   * The interface name field is sized with the address sample, so it is as wide as the IP field.
   */
  public static final String IfName_Sample_String = "255.255.255.255";
  public static final String IpAddress_Sample_String = "255.255.255.255";
  public static final String SecLevel_Sample_String = "100 ";
  public static final String FwGroup_Sample_String = "12345678 ";

  // Warn when multiple contexts share the VLAN being deleted.
  public boolean _multContextWarning = true;
  
  private boolean _allowMultipleVlans;
  private String _selectedContext;//firewall context

  /**
   * 0 means no group chosen; a non-zero id is marked as assigned in the selector dialog.
   */
  int _selVlanGroup;
  /**
   * This is a marker value, not an address. getNextHopForOutside returns it when the gateway panel
   * is hidden because the context already has a default route. Callers compare against it and
   * never pass it to addDefaultRoute.
   */
  private final String GW_EXISTS = "GW_EXISTS";

  GroupBD spaceG;

  boolean _unAllocateFlag = false;
  public boolean _contextSelectableFlag = false;
  boolean _contextSelFlgChanged = false;
  
  // Set when the user has picked a context in the selector.
  public boolean _contextSelByUser = false;

  /**
   * Constructor.
   * 
   */
  public FwIfPanel(C6KFWSM fwModule) {
    super();
    _fwModule = fwModule;
	_label = "Firewall";

    // The context field is shown only for modules that support virtualization.
    if (_fwModule.isVirtualizationSupported()) 
      _showFwContext = true;
  }

  /**
   * Constructs <code>FwIfPanel</code> object.
   * 
   */
  public FwIfPanel() {
	_label = "Firewall";
  }
  

  /**
   * This method has to be called by module config panels which needs to be kept
   * reusable.
   * 
   * @param blade <code>C6KFWSM</code> object.
   */
  public void setBlade(Blade blade) {
    // The blade must be a C6KFWSM. _showFwContext is only ever raised here, never cleared.
    _fwModule = (C6KFWSM) blade;
    if (_fwModule.isVirtualizationSupported()) 
      _showFwContext = true;
  }

  /**
   * Sets whether multiple VLANs between MSFC and Firewall are allowed.
   * 
   * @param flag <code>boolean</code>
   */
  public void allowMultipleMSFCFwVlans(boolean flag) {
    _allowMultipleVlans = flag;
  }

  /**
   * Gets the value set in class variable.
   * 
   * @return <code>boolean</code>
   */
  public boolean getMultipleMSFCFwVLANFlag() {
    return _allowMultipleVlans;
  }

  /**
   * Pass the other service which is in link with the firewall.
   * 
   * @param blade <code>Blade</code> object.
   */
  public void setOtherModuleInLink(Blade blade) {
    _otherModule = blade;
  }

  /**
   * Sets the firewall context.
   * 
   * @param fwContext <code>FwContext</code> object.
   */
  public void setFwContext(FwContext fwContext) {
    _fwContext = fwContext;
    // fwContext must not be null. Its name makes constructUI show the selector read-only with this
    // context.
    _selectedContext = _fwContext.getName();
  }

  /**
   * Checks whether identity NAT and ACL should be configured.
   * 
   * @return true if NAT is shown, checked and enabled.
   */
  public boolean shouldPerformIdentityNATAndACL() {

    if (Descr.debugTopo)
      Log.println("Show NAT " + _showNAT + " " + (_confNAT != null) + " "
          + _confNAT.getVal() + " " + _confNAT.isEnabled());
    // NAT and ACL are configured only when the field is shown, checked and enabled.
    if (_showNAT && _confNAT != null && _confNAT.getVal() == true
        && _confNAT.isEnabled())
      return true;
    return false;
  }

  /**
   * Gets the <code>Blade</code> object associated with this panel.
   * 
   * @return <code>Blade</code> object.
   */
  public Blade getBlade() {
    return _fwModule;
  }

  /**
   * Gets the VLAN group for which user has entered the data.
   * 
   * @return <code>String</code> object.
   */
  public String getGroup() {
    if (_fwGroup.getVal() == null) 
      return null;
    return _fwGroup.getVal().toString();
  }

  /**
   * Get the interface name given by the user.
   * 
   * @return interface name.
   */
  public String getInterface() {// interface name
    return _ifName.getVal();
  }

  /**
   * Get IP Address given by user.
   * 
   * @return <code>String</code> object.
   */
  public String getIPAddress() {
    return _ipAddress.getStringVal();
  }

  /**
   * Get netmask of the IP address entered.
   * 
   * @return <code>String</code> object.
   */
  public String getMask() {
    return _mask.getStringVal();
  }

  /**
   * Get the Interface count
   * 
   * @return returns the Number of interfaces
   */
  public int getInterfaceCount() {
    // Counts the module's interfaces, not those of a context.
    FwInterface[] fwIfs = _fwModule.getFwInterfaces();

    if (fwIfs == null || fwIfs.length == 0)
      return 0;
    else
      return fwIfs.length;
  }

 
  /**
   * Set the VLAN group for a given VLAN.
   * 
   * @param vlan VLAN id.
   */
  public void setVlan(int vlan) {
    // A group of -1 means the VLAN belongs to no group, and the field is left unchanged.
    int vGrp = _fwModule.getServices().getVGId(vlan);
    if (vGrp != -1) 
      _fwGroup.setVal(String.valueOf(vGrp));
    
  }

  /**
   * Sets the interface name and also makes it read only.
   * 
   * @param name interface name.
   * @param readOnly <code>boolean</code>
   */
  public void setInterface(String name, boolean readOnly) {
    // Passing false does not make a locked name editable again.
    if (readOnly) {
      if (Descr.debugTopo) 
        Log.println("Calling setEnabled " + readOnly);
      _ifName.setEditable(false);
    }
    _ifName.setVal(name);
  }

  /**
   * Set the security level. This method also disables the secuity level.
   * 
   * @param secLevel <code>int</code>
   * @param readOnly <code>boolean</code>
   */
  public void setSecLevel(int secLevel, boolean readOnly) {
    if (readOnly) {
      _secLevel.setEditable(false);
    }
    _secLevel.setVal(secLevel);
  }

  /**
   * Gets Security level for this interface.
   * 
   * @return security level.
   */
  public int getSecLevel() {
    // Returns -1 when the field is empty.
    if (_secLevel.getVal() != null) 
      return _secLevel.getVal();
    return -1;
  }

  /**
   * Stores the next hop for outside interface.
   * 
   * @param nextHop next hop address.
   */
  public void setNextHopForOutside(String nextHop) {
    _nextHopForOutside = nextHop;
  }

  /**
   * Gets the gateway address set by the user or the other panel.
   * 
   * @return next hop address.
   */
  public String getNextHopForOutside() {
	
    // Three outcomes. A hidden gateway panel gives GW_EXISTS. A non-default choice gives the
    // address typed in the panel. Otherwise the value set by setNextHopForOutside is returned,
    // which may be null.
    if (_gwPanel == null) {
      if (Descr.debugTopo) 
    	  Log.println("Error . This points to problem in Gateway panel construction.");
    }else {
      if (_gwPanel.isVisible() == false) 
        return this.GW_EXISTS;
      if (_gwPanel.isDefaultSelected() == false) {
        if (Descr.debugTopo) 
          Log.println("Gateway is " + _gwPanel.getGateway());
        return _gwPanel.getGateway();
      }
      if (_nextHopForOutside == null) {
        if (Descr.debugTopo) 
          Log.println("Error : gateway is not set by other panel.");
      } else if (Descr.debugTopo) 
        Log.println("Gateway is " + _nextHopForOutside);
      
    }
    return _nextHopForOutside;
  }

  /**
   * Gets previously saved VLAN group which is needed for showing up selected
   * groups in VLANGroupSelector.
   * 
   * @return <code>VlanGroup</code> array.
   */
  public VlanGroup[] getVlanGroupFromPrev() {
    // A null result adds no groups to the selector dialog.
    return null;
  }

  /**
   * Gateway to be configured for outside interface or shows the gateways
   * available.
   * 
   * @param showGateway whether the gateway panel is shown.
   * @param gatewayKind kind of gateway.
   */
  public void showModuleGateway(boolean showGateway, String gatewayKind) {

    _showModuleGateway = showGateway;
    _gatewayKind = gatewayKind;
  }

  /**
   * Gets the flag which indicates whether the gateway should be configured or
   * not.
   * 
   * @return value of flag indicating attach gateway or not.
   */
  public boolean getShowModuleGateway() {
    return _showModuleGateway;
  }

  /**
   * Shows ICMP, IPOT panels.
   * 
   * @param showICMPPanel if true shuld show IPOT and ICMP.
   */
  public void setShowICMPPanel(boolean showICMPPanel) {
    _showICMPPanel = showICMPPanel;
  }

  /**
   * Shows Fw context panel.
   * 
   * @param showFwContext if true shuld show context.
   */
  public void setShowFwContext(boolean showFwContext) {
    _showFwContext = showFwContext;
  }

  /**
   * Setting flag for returning value.
   * 
   * @return
   */
  public boolean getShowFwContext() {
    return _showFwContext;
  }

  /**
   * Provides the option to show the NAT field.
   * 
   * @param showNAT
   */
  public void setShowNAT(boolean showNAT) {
    _showNAT = showNAT;
  }

  /**
   * Enables the NAT field.
   * 
   * @param flag
   */
  public void setNatEnabled(boolean flag) {
    if (_confNAT != null) 
      _confNAT.setEnabled(flag);
    
  }

  /**
   * Disables context name field.
   * 
   * @param isReadOnly
   */
  public void fwContextReadOnly(boolean isReadOnly) {
    _isFwContextReadOnly = isReadOnly;
    // An already built selector loses its menu button on any call; the flag is read in
    // constructUI.
    if (_contextName != null) {
      _contextName.setMenuBtnVisible(false);
    }
  }

  /**
   * Returns selected context value.
   * 
   * @return string
   */
  public String getSelectedContext() {
    if (_contextName != null) 
      return _contextName.getSelectedContext();
   else
      return null;
  }

  public FwContext getContext() {
    return _fwContext;
  }

  /**
   * Sets selected context value.
   * 
   * @param fw context name
   */
  public void setSelectedContext(String fw) {
    // Requires constructUI to have built the context selector.
    _contextName.setSelectedContext(fw);
  }

  /**
   * This method builds UI for this panel.It shows up differently in
   * configuration wizard and in configuration engine.
   */
  public void constructUI() {
    if (Descr.debugTopo) 
      Log.println("Value of _showFwContext " + _showFwContext);
    /**
     * FwContext Panel
     */
    if (_showFwContext) {

    	// If setFwContext supplied no context, the wizard is asked for one. Any known context
    	// makes the selector read-only.
    	if (_selectedContext == null) {
       _fwContext = getContextFromWizard();
       if (Descr.debugTopo) {
    	   Log.println("Context from wizard is ---->" + _fwContext);
       	if (_fwContext != null)
       		Log.println("Context from wizard is ---->"+_fwContext.getName());
       }
       if (_fwContext != null)
         _selectedContext = _fwContext.getName();
     }

     if(_selectedContext != null) 
        _isFwContextReadOnly = true;

      _contextName = new ContextSelectionPanel(true, "Context", _fwModule);
      _contextName.setContextSelListener(this);
      if (_isFwContextReadOnly && _contextName != null) {
        _contextName.setMenuBtnVisible(false);
      }
      if (_selectedContext != null) 
        setSelectedContext(_selectedContext);
    }

    /**
     * End Firewall Context Panel.
     */

    _ifName = new StringFieldBD();
    _ifName._alias = "Interface";
    _ifName.setWidth(IfName_Sample_String);
    _ipAddress = new IPAddressFieldBD();
    _ipAddress.setAlias("IP Address");
    _ipAddress.setWidth(IpAddress_Sample_String);

    _mask = new NetmaskComboField(new String[] {"255.0.0.0", "255.255.0.0", "255.255.255.0"});

    _secLevel = new IntegerFieldBD();
    SecurityLevel secLevelObj = new SecurityLevel();    
    StringBuffer secRange = new StringBuffer();
    secRange.append("(");
    secRange.append(Integer.toString(secLevelObj.getMin()));
    secRange.append("-");
    secRange.append(Integer.toString(secLevelObj.getMax()));
    secRange.append(")");
    _secLevel.setAlias("Security Level " + secRange.toString());
    _secLevel.setWidth(SecLevel_Sample_String);
    
    _confNAT = new BooleanFieldBD();
    _confNAT._alias = "Permit ping traffic from Core to inside network.";
    _confNAT.setVal(true);

    _fwGroup = new SelectorFieldBD();
    _fwGroup.setAlias("VLAN Group");
    _fwGroup.setWidth(FwGroup_Sample_String);

    // A new selector is built on every click. The current VLAN's group is added when a VLAN is
    // loaded and a group is entered. Errors from getVlanGroup, such as non-numeric text, are
    // ignored so the dialog still opens.
    _selGroupBtn = new MenuButtonBD() {
      /** Action invoked on clicking of this button. */
      protected void m$action() throws Exception {
        _groupSelector = new VLANGroupSelector(_fwModule);
        VlanGroup[] groups = getVlanGroupFromPrev();

        if (_vlan != 0 && _fwGroup.getVal() != null) {
          try {

            VlanGroup vlanGr = getVlanGroup(_vlan);
            _groupSelector.addVlanGroup(vlanGr);
          } catch (Exception ex) {
          }
        }
        if (_selVlanGroup != 0) 
          _groupSelector.setAssigned(_selVlanGroup);

        if (groups != null && groups.length > 0) {

          VlanGroup group = null;
          for (int count = 0; count < groups.length; count++) {
            group = groups[count];
            if (group != null) {
              _groupSelector.setAssigned(group.getId());
              _groupSelector.addVlanGroup(group);
            }
          }
        }

        _groupSelector.constructUI();
        _groupSelector.open();
        // Action 0 means the dialog was accepted. A group of -1 means none was chosen and leaves
        // the field unchanged.
        if (_groupSelector.getAction() == 0) {
          _selVlanGroup = _groupSelector.getVLANGroup();
          if (Descr.debugTopo) 
            Log.println("Selected VLAN group is "
                + _groupSelector.getVLANGroup());

          if (_groupSelector.getVLANGroup() != -1) 
            _fwGroup.setVal(String.valueOf(_groupSelector.getVLANGroup()));
          
        }
      }
    };

    _selGroupBtn.setLabel("...");
    _fwGroup._menuBtn = _selGroupBtn;
    
    // 1 is the vertical arrangement, 2 the horizontal one
    if (_arrangement == VERTICAL)
      performLayout();
     else if (_arrangement == HORIZONTAL)
      performHorizontalLayout();
   

    // Gateway visibility depends on the selected context's default route. This must run after
    // layout, because performLayout creates _gwPanel.
    if (_contextName != null) 
      enableGatewayOnFwContext(getSelectedContext());
    
  }

  /**
   * provides a common method to get firewall context from wizard or
   * configuration engine.
   * 
   * @return
   */
  public FwContext getContextFromWizard() {
    // A null result means no context came from the wizard; constructUI and g$onDisplay then leave
    // the context selectable.
    return null;
  }

  /**
   * It shows up the panel vertically for configuration wizard.
   */
  public void performLayout() {
	  
    if (_showFwContext) 
      add(_contextName);

    add(_ifName);
    // Transparent mode has no IP address or mask; getInterfaceFromUI and getSummary skip them the
    // same way.
    if (_fwModule.getMode() != FWSMMode.TRANSPARENT) {
      add(_ipAddress);
      add(_mask);
    }
    add(_secLevel);
    constructVlanGroup();
    add(_fwGroup);
    if (_showICMPPanel) {
      add(_allowIPOT);
      add(_allowICMP);
    }

    if (_showNAT) {
      add(_confNAT);
    }

    // 2 stands for view

    boolean actionAdd = true;

    if (this._action == EDIT)
      actionAdd = false;

    if (_showModuleGateway) {

      _gwPanel = new GatewayPanel(_gatewayKind, actionAdd);
      // The gateway panel and spaceG share grid row 6. enableGatewayOnFwContext always shows one
      // and hides the other, so the row never holds both.
      add(_gwPanel,getConstraints(0,6));
     }

    spaceG = new GroupBD();
    spaceG.setVisible(false);
    add(spaceG, new LayoutConstraints().setGridx(0).setGridy(6).setGridwidth(
        4).setGridheight(2).setWeightx(0.0).setWeighty(1.0).setAnchor(
        AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 0, 0, 0));
  }

  /**
   * It shows up the panel horizontally for configuration engine.
   */
  public void performHorizontalLayout() {
    _layoutMode = Orientation.HORIZONTAL;

    GroupBD grp1 = new GroupBD();
    GroupBD grp2 = new GroupBD();

    // In the horizontal layout the context takes the first slot of group one and the interface
    // name moves to group two. IP address and mask are dropped in transparent mode.
    if (_showFwContext) 
      grp1.add(_contextName);
    else
      grp1.add(_ifName);
    if (_fwModule.getMode() != FWSMMode.TRANSPARENT) 
      grp1.add(_ipAddress);
    grp1.add(_secLevel);
    if (_showFwContext) {
      grp2.add(_ifName);
      if (_fwModule.getMode() != FWSMMode.TRANSPARENT) 
        grp2.add(_mask);
      grp2.add(_fwGroup);
      
    } else {
      grp2.add(_fwGroup);
      if (_fwModule.getMode() != FWSMMode.TRANSPARENT) 
        grp2.add(_mask);
    }
    add(grp1);
    add(grp2);

    if (_showNAT)
      add(_confNAT, new LayoutConstraints().setGridx(0).setGridy(3)
          .setGridwidth(4).setGridheight(1).setWeightx(0.0).setWeighty(0.0)
          .setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0,
              0, 0, 0));

  }

  /**
   * Shows VLAN group for the given VLAN. Sets this group in the selector field.
   * 
   * @param vlan VLAN id.
   */

  public void showVlanGroup(int vlan) {
    // Order of choice: the group the VLAN already belongs to, then a non-empty value already in
    // the field, then the first assigned group, then a free group id from services.
    int vGrp = _fwModule.getServices().getVGId(vlan);
    if (vGrp != -1) 
      _fwGroup.setVal(String.valueOf(vGrp));
    else if (_fwGroup.getVal() == null || _fwGroup.getVal().toString() == null
        || _fwGroup.getVal().toString().length() == 0) {
      // Show first VLAN group from data model.
      VlanGroup[] vGroups = _fwModule.getAssignedVlanGroups();

      if (vGroups != null && vGroups.length != 0) 
        _fwGroup.setVal(String.valueOf(vGroups[0].getId()));

       else  // otherwise use an available group id
        _fwGroup.setVal(String.valueOf(_fwModule.getServices().getAvailableGrpId()));

    }
  }

  /**
   * Construct VLAN group. Disables the group selector button when no VLAN
   * group is assigned.
   * 
   */

  private void constructVlanGroup() {
    // The button is only disabled here, never re-enabled, while the module has no assigned VLAN
    // groups.
    VlanGroup[] vGroups = _fwModule.getAssignedVlanGroups();
    if (vGroups == null || vGroups.length == 0) {
      if (Descr.debugTopo) 
        Log.println("Disabling the Select Group button");
      _selGroupBtn.setEnabled(false);
    }
  }

  /**
   * This method postions the layout constraints for component/field
   * 
   * @param gridx grid position for horizontal
   * @param gridy grid position for vertical
   */

  private LayoutConstraints getConstraints(int gridx, int gridy) {
    LayoutConstraints constraints;

    constraints = new LayoutConstraints();
    constraints.setGridx(gridx);
    constraints.setGridy(gridy);
    constraints.setGridwidth(4);
    constraints.setGridheight(1);
    constraints.setWeightx(1.0);
    constraints.setWeighty(0.5);
    constraints.setAnchor(AnchorType.NORTH);
    constraints.setFill(FillType.HORIZONTAL);
    constraints.setInsets(0, 0, 0, 0);
    return constraints;

  }

  /**
   * Hook to clear the context held by the wizard.
   */
  public void clearContextInWizard() {}

  /**
   * Clears contents from the panel.
   */
  public void clear() {
	
    // The context is reset only when the wizard supplies none or the context is user-selectable. A
    // context handed in by the wizard survives clear().
    _contextSelByUser = false;

    if (_ifName != null) {
      _ifName.setVal("");
      _ifName.setEnabled(true);
      _ifName.setEditable(true);
    }

    if (_contextName != null) {
      Log.println("Making the context as null");
      FwContext context = getContextFromWizard();

      if (context == null || _contextSelectableFlag) {
        _fwContext = null;
        _selectedContext = null;
        _contextName.setSelectedContext(null);
        clearContextInWizard();
      }

    }

    if (_ipAddress != null)
      _ipAddress.setVal(null);
    if (_mask != null)
      _mask.setVal("");
    if (_secLevel != null)
      _secLevel.setVal(null);
    if (_fwGroup != null) {
      constructVlanGroup();
      _fwGroup.setVal(null);
    }
    if (_confNAT != null)
      _confNAT.setVal(true);

    // Reset the VLAN and always re-apply the field levels.
    _vlan = 0;
    // enforceLevel runs last so its field states override the enabled and editable states set
    // above.
    enforceLevel();
  }

  /**
   * It makes all the fields as read only at the VIEW time.
   */
  public void makeFieldsRO() {
    _ifName._options.incl(FieldOption.READONLY);
    _ipAddress._options.incl(FieldOption.READONLY);
    _mask._options.incl(FieldOption.READONLY);
    _secLevel._options.incl(FieldOption.READONLY);
    _fwGroup._options.incl(FieldOption.READONLY);
  }

  /**
   * Populates UI for the given VLAN with the value stored in data model.
   * 
   * @param vlan VLAN id.
   */
  public void populateUI(int vlan) {

    _vlan = vlan;
    // A VLAN of 0 means none is loaded. The field values stay as they are, but _vlan is set to 0.
    if (_vlan == 0)
      return;

    if (Descr.debugTopo) {
      Log.println("VLAN is " + _vlan);
      Log.println("populateUI for " + this.getClass().getName() + " called");
    }

    showVlanGroup(vlan);
    C6KFWSM firewall = getFirewall();

    if (firewall == null) {
      this.refresh();
      return;
    } else {
      FwInterface fwInterface = firewall.getFwInterface(vlan);

      // With no stored interface this is an add, so the name stays editable.
      if (fwInterface == null) { // add action
        _ifName.setEditable(true);
        this.refresh();
        return;
      }

      String ifName = fwInterface.getName();
      String ip = fwInterface.getIPAddress();

      if (ifName != null) 
        setInterface(fwInterface.getName(), true);
      // A dotted address has at least seven characters, so shorter strings are not loaded into the
      // address field.
      if (ip != null && ip.length() > 4) 
        _ipAddress.setVal(new IPAddress(fwInterface.getIPAddress()));
      if (fwInterface.getIPMask() != null) 
        _mask.setVal(fwInterface.getIPMask());
      _secLevel.setEnabled(true);
      _secLevel.setVal(fwInterface.getSecLevel());
      this.refresh();
    }
  }

  /**
   * Creates the <code>FirewallInterface</code> and <code>VlanGroup</code>
   * object and save it to the data model.
   * 
   * @param vlan <code>int</code> - VLAN id.
   * @throws Exception 
   */
  public void save(int vlan) throws Exception {

    if (Descr.debugTopo) 
      Log.println("Save action of FirewallACTION " + _action);


    if (_allowMultipleVlans) {
      Services servicesDM = _fwModule.getServices();
      servicesDM.setMultipleC6KMSFCFWSMAllowed(true);
    }

    if (_fwModule.isVirtualizationSupported() == false)
      configureFirewallIf(vlan, getFirewall());

    handleContextCreation();
  }

  /**
   * Handle Firewall Contexts if configured.
   */

  private void handleContextCreation() throws DiceException {

    FwContext context;
    // Handle firewall contexts.
    if (_contextName != null) {
      // An already set _fwContext wins over the selector's choice. With neither, nothing is added
      // or edited.
      if (_fwContext == null) {
        if (_contextName.getContext() != null) // context changed.
          context = _contextName.getContext();
        else
          context = null;
      } else
        context = _fwContext;

      if (context == null) {

        if (Descr.debugTopo)
          Log
              .println("Error: This points to error in logic.");
        return;
      }
      FwContext dmContext = _fwModule.getFwContext(context.getName());

      // Whether to add or edit depends on whether the module already has a context with this name.
      if (dmContext == null) { // Add Action.
        _fwModule.addFwContext(context);
      } else { 
        if (Descr.debugTopo) {
          Log
              .println("Calling edit context -------------->"
                  + context);
          if (context != null)
            context.toPrint();

          _fwModule.toPrint();
        }
        _fwModule.editFwContext(context);
      }

    }
  }

  /**
   * Checks whether the firewall interface is configured or not.
   * 
   * @param vlan vlan whose configuration status needs to be known.
   * @return <code>boolean</code> is configured.
   */
  public boolean isConfigured(int vlan) {
    FwInterface fwIf = _fwModule.getFwInterface(vlan);

    if (fwIf == null)
      return false;
    else
      return true;

  }

  /**
   * Deletes the interface and VLAN group from data model.
   * 
   * @param vlan VLAN id.
   * @throws Exception 
   */
  public void delete(int vlan) throws Exception {
    if (Descr.debugTopo)
      Log.println("Deleting Firewall interface");

    C6KFWSM firewall = getFirewall();

    if (firewall == null) {
      if (Descr.debugTopo)
        Log.println("Firewall is null. This points to a bug in UI module.");
      return;
    }
    FwInterface fwIf = firewall.getFwInterface(vlan);

    // With _unAllocateFlag set on a context, only the VLAN's allocation to that context is
    // removed; the interface and VLAN stay.
    if (_unAllocateFlag && firewall instanceof FwContext) {
      ((FwContext) firewall).unAllocateVlan(vlan);

    } else {

      if (fwIf != null) {
        if (Descr.debugTopo)
          Log
              .println("Deleting firewall interface and VLAN");

        firewall.deleteFwInterfaceAndVlan(fwIf);
      } else {
        // A VLAN without an interface is still removed from the firewall.
        firewall.deleteVlan(vlan);// unconfigured vlan being deleted.

        if (Descr.debugTopo)
          Log
              .println("Data model returned null interface for vlan " + vlan);

      }
    }
  }

  /**
   * This method is called from other pages to get the constructed firewall
   * interface from the UI. This way the specific details of the panel are
   * enclosed in the panel.
   * 
   * @return <code>FwInterface</code> object.
   */
  public FwInterface getFwInterface(int vlan) throws DiceException {

    if (Descr.debugTopo) 
      Log.println("Firewall context selected is ----------> "+getSelectedContext());
    
    C6KFWSM fwModule = getFirewall();

    return getInterfaceFromUI(fwModule, vlan);
  }
 
  /**
   * Returns the firewall If created from UI.
   * 
   * @param fwModule <code>C6KFWSM</code>
   * @return <code>FwInterface</code>
   */

  private FwInterface getInterfaceFromUI(C6KFWSM fwModule, int vlan) throws DiceException {

    // Fails with "Select Firewall Context." when the context field is shown and no context is
    // chosen.
    checkForContext();
    FwInterface fwIf = fwModule.getFwInterface(vlan);

    // Add case: a new interface is built from the fields and marked ACTIVE. IP address and mask
    // are skipped in transparent mode.
    if (fwIf == null) {

      if (Descr.debugTopo) {
    	  Log.println("Mask value is "+_mask.getStringVal());
      }

      FwInterface fwInterface = new FwInterface(_ifName.getVal());
      fwInterface.setVlanId(vlan);

      if (_fwModule.getMode() != FWSMMode.TRANSPARENT)
        fwInterface.setIPAddAndMask(_ipAddress.getStringVal(),
            _mask.getStringVal());

      // A security level is required on both paths; an empty field raises DiceException.
      if (_secLevel.getVal() != null)   
        fwInterface.setSecLevel(_secLevel.getVal());
      else
          throw new DiceException("Specify security level.");
      fwInterface.setStatus(FwIntStatus.ACTIVE);
      return fwInterface;
    }

    //store interface at the time of edit in temporary object.
    FwInterface clonedFwIf = null;
    try {
      clonedFwIf = (FwInterface) Cloner.deepClone(fwIf);
    } catch (Exception ex) {
      Log.println("Error: Cloning of Firewall interface Failed");
      Log.println(ex.getMessage());
    }
    clonedFwIf.setVlanId(vlan);

    if (_fwModule.getMode() != FWSMMode.TRANSPARENT)
      clonedFwIf.setIPAddAndMask(_ipAddress.getStringVal(), _mask
          .getStringVal());

    if (_secLevel.getVal() != null)      
      clonedFwIf.setSecLevel(_secLevel.getVal());
    else
        throw new DiceException("Specify security level.");

    return clonedFwIf;
  }

  /**
   * Prrovides the VlanGroup after validating user entered group id.
   * 
   * @param vlan VLAN id of the module to be used to create <code>VlanGroup</code>.
   * @return <code>VlanGroup</code>.
   */

  public VlanGroup getVlanGroup(int vlan) throws DiceException {

    // Empty VLAN group throws DiceException.
    if (_fwGroup.getVal() == null) {
      throw new DiceException("Specify a VLAN group.");
    } else if (_fwGroup.getVal().toString() == null
        || _fwGroup.getVal().toString().length() == 0)
      throw new DiceException("Specify a VLAN group.");

    // Validate group id.

    int vgroup = 0;

    try {
      vgroup = Integer.parseInt(_fwGroup.getVal());
    } catch (Exception ex) {
      // Only non-numeric input is caught here. The range in the message comes from VlanGroup and
      // is not checked by this method.
      throw new DiceException(
          "{0} is not a valid VLAN group ID. A group ID should be between {1} and {2}.",
          _fwGroup.getVal(), new Integer(VlanGroup.getMinID()), new Integer(VlanGroup
              .getMaxID()));

    }
    _selVlanGroup = vgroup;

    if (Descr.debugTopo) 
      Log.println("vlan group entered by user is "+ vgroup);

    VlanGroup vlanGrpObj =  new VlanGroup(vgroup);
    vlanGrpObj.addVlan(vlan);// add the VLAN to the VLAN Group
    return vlanGrpObj;
  }
  
  /**
   * This method is called from other pages to configure the VlanGroup and Firewall
   * interface in the data model provided in the execute page of the wizard.
   * 
   * @param fwInterface <code>FwInterface</code> object
   * @param vlanGroup <code>VlanGroup</code> object
   * @throws DiceException 
   */
  public void configure(FwInterface fwInterface, VlanGroup vlanGroup) throws DiceException {

    // A null interface or group makes configure a no-op, apart from a debug message.
    if (fwInterface == null || vlanGroup == null) {
      if (Descr.debugTopo) 
        Log.println("Error while commiting to data model as fwinterface or VLAN group is null");
      return;
    }

    if (_allowMultipleVlans) {
      Services servicesDM = _fwModule.getServices();
      servicesDM.setMultipleC6KMSFCFWSMAllowed(true);
    }

    C6KFWSM firewall = getFirewall();

    firewall.getFwInterface(fwInterface.getVlanId());
    // The VLAN group is edited on the module in both modes. The interface itself is saved here
    // only for non-virtualized modules.
    _fwModule.editVG(vlanGroup);


    if (_fwModule.isVirtualizationSupported() == false)
      saveToDataModel(_fwModule, fwInterface, vlanGroup);


    // A default route is added only while the gateway panel is in use. enableGatewayOnFwContext
    // clears this flag when the context already has a route.
    if (_showModuleGateway)
      addGatewayForOutsideIf(firewall, fwInterface);


    handleContextCreation();
  }

  /**
   * This method sets the firewall interface and the vlan group to firewall data model.
   * @param fwModule - firewall data model 
   * @param fwInterface - firewall interface to be set in context of fwModule
   * @param vlanGroup - vlan group of the vlan passed in the firewall interface.
   * @throws DiceException
   */
  public void saveToDataModel(C6KFWSM fwModule, FwInterface fwInterface, VlanGroup vlanGroup) throws DiceException {

    FwInterface f = fwModule.getFwInterface(fwInterface.getVlanId());


    // While saving the interface we need to check if it is add or edit action.
    // If f is null then it will be the add action o.w. edit action
    if (f == null) {
      fwModule.addFwInterface(fwInterface);
    } else {
      fwModule.editFwInterface(fwInterface);
      fwModule.editFwInterface(fwInterface);
    }


  }

  /**
   * This method adds the default route for outside interface.
   * @param firewall - firewall data model.
   * @param fwInterface - interface on which the default route is to be added.
   * @throws DiceException
   */
  public void addGatewayForOutsideIf(C6KFWSM firewall, FwInterface fwInterface) throws DiceException {

    // Get the next hop for outside interface.
    String nextHop = this.getNextHopForOutside();
    // A null next hop adds no route. GW_EXISTS is filtered out below.
    if (nextHop == null) { // for edit
      if (Descr.debugTopo) {
        Log.println(" Error : Gateway for outside interface is not set");
      }
      return;
    } else {
      if (Descr.debugTopo) {
        Log.println("Gateway for outside interface is "+nextHop);
      }
    }

    // Add the default route on the outside interface of the firewall.
    if (nextHop != null && (!nextHop.equals(this.GW_EXISTS)))
      firewall.addDefaultRoute(this.getInterface(), nextHop, fwInterface);
  }

  /**
   * This method validates the default route for outside interface.
   * @param firewall - firewall data model.
   * @param nextHopAddress - next hop address for the default route.
   * @param fwInterface - interface on which the default route is to be added.
   * @throws DiceException
   */

  public void validateGateway(C6KFWSM firewall, String nextHopAddress, FwInterface fwInterface) throws DiceException {

    if (Descr.debugTopo) {
      Log.println("Firewall instance is "+firewall.getClass().getName());
      Log.println("Interface is "+fwInterface);
      Log.println("Next Hop is "+nextHopAddress);
    }
    firewall.validateaddDefaultRoute(this.getInterface(), nextHopAddress, fwInterface);
  }

  /**
   * This method returns the firewall data model.
   * If module is in multiple context mode, the data model returned will be the context.
   * @return - firewall data model.
   */
  public C6KFWSM getFirewall() {
    // In virtualized mode the result is the context, not the module, and is null while no context
    // is chosen. The context is cached in _fwContext; contextSelected clears the cache so the next
    // call reads the selector again.
    if (_fwModule.isVirtualizationSupported()) {

      if (Descr.debugTopo) 
        Log.println("Firewall context is "+_fwContext);

      if (_contextName != null) {
        if (_fwContext == null) {
          if (_contextName.getContext() != null) {
            if (Descr.debugTopo) 
              Log.println("Getting from selector");

            _fwContext = _contextName.getContext();
          }
        }
        if (_fwContext != null)
          this.setSelectedContext(_fwContext.getName());
      }

      if (Descr.debugTopo) 
        Log.println("Returning firewall context "+_fwContext);

      // A context that is not fully populated is filled in before it is returned, so callers can
      // look up its interfaces.
      if (_fwContext != null) {
        if (_fwContext.isFullyPopulated() == false) {
          // Get the firewall contexts
          long t1 = System.currentTimeMillis();
          _fwContext.forcePopulation();
          long t2 = System.currentTimeMillis() ;
          if (Descr.debugTopo) 
            Log.println("Time required to populate context ---->"+ (t2 -t1));
        }
      }
      return _fwContext;

    } else {
      if (Descr.debugTopo) 
        Log.println("Returning firewall module");
      
      return _fwModule;
    }
  }

  /**
   * This method validates the firewall interface. It creates a copy of the
   * Firewall interface object and performs the Add/Edit action based on the
   * earlier copy available from the data model.
   * 
   * @param fwInterfaces <code>FwInterfaces</code> array.
   * @param vlanGroups <code>VlanGroup</code> object.
   * @throws DiceException 
   */
  public void validateConfig(FwInterface[] fwInterfaces, VlanGroup[] vlanGroups, boolean csFlag) 
      throws DiceException {

    if (Descr.debugTopo) 
      Log.println("Calling validateConfig length is "+ fwInterfaces.length);
    

    // The last element of each array is the interface and VLAN group this panel acts on. Both
    // arrays must be non-empty; the whole interface array goes to the add or edit validation.
    FwInterface lastFwIf = fwInterfaces[fwInterfaces.length - 1];

    if (lastFwIf == null) {
      Log.println("Returning as lastFirewallIf is null");
      return;
    }

    if (Descr.debugTopo) {
      Log.println("Calling validateConfig length is "+fwInterfaces.length);
      Log.println("Interfaces passed are ");

      for (int count = 0; count < fwInterfaces.length; count++) {
        fwInterfaces[count].toPrint();
        Log.println("\n");
      }
    }
    VlanGroup lastVlanGroup = vlanGroups[vlanGroups.length - 1];

    if (lastVlanGroup == null) {
      if (Descr.debugTopo)
        Log
            .println("This points to bug in wizard UI . Vlan Group should not be null");
      return;
    }
    C6KFWSM firewall = getFirewall();
    FwInterface f = firewall.getFwInterface(lastFwIf.getVlanId());

    // Perform ADD/EDIT action based on whether the interface
    // exists in the module/context or not.
    int vlan = lastFwIf.getVlanId();
    try {
      
      if (f == null)  
        firewall.validateaddFwInterface(fwInterfaces);
      else 
        firewall.validateeditFwInterface(fwInterfaces);


      _fwModule.validateeditVG(vlanGroups);

      // The check only runs while multiple VLANs are not yet allowed. Throwing inside the try lets
      // this case share the confirmation dialog below with a MultipleVlanException raised by
      // validateeditVG.
      if (_allowMultipleVlans == false) {
        VLANConnInfo vc = new VLANConnInfo(_fwModule.getServices());
        if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwModule,
            lastVlanGroup, csFlag)) {
          throw new MultipleVlanException();
        }
      }

    } catch (MultipleVlanException mex) { 
      
      Object[] errArgs = new Object[1];
      errArgs[0] = Integer.toString(vlan);

      String message = MessageFormat.format(
          "Configuring VLAN {0} will result in multiple VLANs "
              + "between MSFC and Firewall."
              + " Enabling multiple VLAN interfaces may result in "
              + "traffic bypassing the Firewall module. Use with caution.\n"
              + "Do you want to allow multiple VLANs betwen MSFC and Firewall?",
          errArgs);

      // 1 asks yes/no, 0 is the yes answer
      int returnVal = UIDMessageDialog.showErrorDialog(
          1, getEngineIf().getMainFrame(),
          "Multiple VLANs Warning", message.toString());
   
      if (returnVal != 0) 
        throw new DiceException(
            "Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
      
      // The user agreed. With this flag set, save() and configure() mark multiple MSFC/FWSM VLANs
      // as allowed in the services data model, and later validations skip the check.
      _allowMultipleVlans = true;
    }
    
   
    

    // In virtualized mode the interface is written to the selected context here, during
    // validation, because configure() only calls saveToDataModel when virtualization is not
    // supported.
    if (_fwContext != null) {
      if (_fwModule.isVirtualizationSupported()) {
      if (Descr.debugTopo) Log.println("Selected context is "+_fwContext.getName());
      // Commit the interface to the context data model.
      saveToDataModel(_fwContext, lastFwIf, lastVlanGroup);
      }
    }

    // Check for context creation.
     this.validateContext();

    // If outside interface, check the gateway.
    String gateway = this.getNextHopForOutside();
    // The gateway is validated only for a real address with the gateway panel in use.
    if (gateway != null && this.getNextHopForOutside().equals(this.GW_EXISTS) == false
        && _showModuleGateway)
      validateGateway(firewall, gateway, lastFwIf);

  }
  /**
   * Validtes the VLAN entered for multiple VLAN between FWSM & MSFC
   * Modules.
   * @param vlan <code>int</code> VLAN id
   * @param csFlag <code>boolean</code> csFlag
   * @throws DiceException 
   */

  public void validateMultipleMSFCAndFwVlans(int vlan, boolean csFlag) throws DiceException {
    VLANConnInfo vc = new VLANConnInfo(_fwModule.getServices());
    int vgId = -1;
    VlanGroup vGroup = _fwModule.getServices().getVGFromVlan(vlan);

    if (vGroup != null)
        vgId = vGroup.getId();
    else
        vgId = _fwModule.getServices().getAvailableGrpId();
    

    VlanGroup vlanGrpObj =  new VlanGroup(vgId);
    vlanGrpObj.addVlan(vlan);

    if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwModule, vlanGrpObj, csFlag)) {

      // Raise an error only if the IOS version does not allow multiple VLANs.
      if (_fwModule.getServices().isMultipleVlanCommandAllowed() == false) {
        // Report whether one or more VLANs are already configured.
        String message;

        Object[] errArgs = new Object[2];          
        errArgs[0] = vc.getMSFCAndFWSMVlans(_fwModule);
        errArgs[1] = Integer.toString(vlan);
          
        if (vc.getMSFCAndFWSMVlanCount(_fwModule) == 1) {            
          message = MessageFormat.format("VLAN {0} is already "
             + "configured between MSFC and Firewall. Selecting VLAN {1} will "
             + "result in multiple VLANs between MSFC and "
             +  "Firewall. Enabling multiple VLANs is not supported in "
             +  "the Cisco IOS version running on the switch.\n"
             +  "You may select already configured VLANs for further configuration.",
             errArgs);
        } else {            
          message = MessageFormat.format("VLANs {0} are already "
             + "configured between MSFC and Firewall. Selecting VLAN {1} will result "
             + "in multiple VLANs between MSFC and "
             +  "Firewall. Enabling multiple VLANs is not supported in "
             +  "the Cisco IOS version running on the Switch.\n"
             +  "You may select already configured VLANs for further configuration.", 
             errArgs);          
        }
          
        throw new DiceException(message);          
      }
    }
  }
 

  /**
   * Validates whether context can be created.
   * @throws DiceException 
   */
  private void validateContext() throws DiceException {

    // Check for context creation.
    if (_contextName != null) {

      FwContext context;

        if (_contextName.getContext() != null && _fwContext == null) // context changed.
          context = _contextName.getContext();
        else
          context = _fwContext;
      
      if (context == null) return;
        
      FwContext dmContext = _fwModule.getFwContext(context.getName());

      if (dmContext == null)     
          _fwModule.validateaddFwContextWOVlan(context);
      else
        _fwModule.validateeditFwContext(context);
  
    }
  }


  /**
   * Validates the configuration. This method calls the edit or add method of
   * firewall based on whether the interface corresponding to vlan exists in
   * data model or not.
   * 
   * @param vlan <code>int</code> VLAN id.
   * @throws Exception 
   */

  public void validateConfig(int vlan) throws Exception {
	    
	// 3 stands for delete
	if (_action == DELETE){
	    // This is the delete action. When more than one context shares the VLAN, the user chooses
	    // what to delete. Cancel raises NullException, option 1 raises DelSelectedException, and
	    // any other choice unallocates the VLAN from all contexts. No interface validation
	    // follows.
	    FwContext[] contextList = _fwModule.getAllocatedContexts(vlan);
	    if (contextList != null && contextList.length > 1) {
	      
	      // Clearing _multContextWarning skips both the dialog and the unallocation.
	      if (_multContextWarning == false)
	        return;

	      Object[] errArgs = new Object[1];
	      errArgs[0] = Integer.toString(vlan);

	      MessageFormat.format(
                "Multiple firewall contexts are sharing VLAN {0}.",
	          errArgs);


	      ContextDelWarning warnDlg = new ContextDelWarning(vlan);
	      warnDlg.open();
	      if (warnDlg.getAction() != 0)
	        throw new NullException();

	      // 1 deletes only the selected context
	      if (warnDlg._selOption == 1) {

	        throw new DelSelectedException();
	      }
	      _fwModule.unAllocateContexts(vlan);

	    }
	    return; 
	}

    // getFwInterface runs checkForContext first, so a missing context is reported before the
    // firewall is used.
    FwInterface fwIf = getFwInterface(vlan);
    C6KFWSM firewall = getFirewall();

    
    // In virtualized mode the interface is written to the context during validation, not in
    // save(). save() only configures the interface directly for non-virtualized modules.
    if (_fwModule.isVirtualizationSupported())
      configureFirewallIf(vlan, getFirewall());
    

    // Check for context creation.
    this.validateContext();

    FwInterface f = firewall.getFwInterface(fwIf.getVlanId());

    // Perform ADD/EDIT action based on whether the interface
    // exists in the module/context or not.
    // Validate Vlan group,
    try {
      VlanGroup vlanGroup = getVlanGroup(vlan);
      
      if (f != null) 
        firewall.validateeditFwInterface(fwIf);
      else {      
        if (Descr.debugTopo) {
          Log.println("Firewall interface passed ----->");
          fwIf.toPrint();
        }        
        firewall.validateaddFwInterface(fwIf);
      }   
 
      _fwModule.validateeditVG(vlanGroup);
      VLANConnInfo vc = new VLANConnInfo(_fwModule.getServices());
      // The csFlag passed to the multiple-VLAN check is true only when the linked module is an
      // MSFC.
      if (_otherModule != null && _otherModule.getSvcType() == ServiceType.MSFC) { 
        if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwModule, vlanGroup, true)) {
          throw new MultipleVlanException();
        }
      } else 
          if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwModule, vlanGroup, false)) {
          throw new MultipleVlanException();
        }  

    } catch (MultipleVlanException mex) {
      Object[] errArgs = new Object[1];
      errArgs[0] = Integer.toString(vlan);

      String message = MessageFormat.format(
          "Configuring VLAN {0} will result in multiple VLANs "
              + "between MSFC and Firewall."
              + " Enabling multiple VLAN interfaces may result in "
              + "traffic bypassing the Firewall module. Use with caution.\n"
              + "Do you want to allow multiple VLANs betwen MSFC and Firewall?",
          errArgs);

      // 1 asks yes/no, 0 is the yes answer
      int returnVal = UIDMessageDialog.showErrorDialog(
          1, getEngineIf().getMainFrame(),
          "Multiple VLANs Warning", message.toString());

      // If the warning is declined, throw and leave the flag unset.
      if (returnVal != 0) {
        throw new DiceException(
            "Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
      }
      // The user agreed. save() and configure() now mark multiple MSFC/FWSM VLANs as allowed in
      // the services data model.
      _allowMultipleVlans = true;
    }      
  }

  /**
   * Add the firewall interface to the firewall data model.
   * 
   * @param vlan <code>int</code> VLAN id.
   * @param firewall <code>C6KFWSM</code> firewall data model instance.
   * @throws DiceException 
   */
  private void addFirewallIf(int vlan, C6KFWSM firewall) throws DiceException {
   if (Descr.debugTopo) 
    Log.println("ADD action called for Firewall interface");

    FwInterface fwIf = getFwInterface(vlan);
    
    if (Descr.debugTopo) {
      Log.println("Firewall is "+firewall.getClass().getName());
      Log.println("Firewall Interface sent to data model  is ----> ");
      fwIf.toPrint();
    }
    firewall.addFwInterface(fwIf);
    _fwModule.editVG(this.getVlanGroup(vlan));
  }

   /**
   * Configure the firewall interface object in the firewall data model instance.
   * @param vlan
   * @throws DiceException 
   */
  private void configureFirewallIf(int vlan, C6KFWSM firewall) throws DiceException {

    // With no stored interface, this falls through to the add path. A failed clone is logged and
    // nothing is edited.
    FwInterface fwIf = firewall.getFwInterface(vlan);
    if (fwIf == null) {
      if (Descr.debugTopo) {
        Log.println("Got null Firewall interface from datamodel but vlan is assigned."+
            firewall.getClass().getName());
      }
        this.addFirewallIf(vlan, firewall);
        return;
    }

    FwInterface clonedFwIf;
    try {
      clonedFwIf = (FwInterface) Cloner.deepClone(fwIf);
    } catch (Exception ex) {
      Log.println("Cloning of Firewall interface Failed");
      Log.println(ex.getMessage());
      return;
    }
    clonedFwIf.setName(_ifName.getVal());

    if (_fwModule.getMode() != FWSMMode.TRANSPARENT)
      clonedFwIf.setIPAddAndMask(_ipAddress.getStringVal(), _mask
          .getStringVal());

    // An empty security level keeps the stored value here, unlike getInterfaceFromUI, which
    // rejects it.
    if (_secLevel.getVal() != null)
      clonedFwIf.setSecLevel(_secLevel.getVal());

    firewall.editFwInterface(clonedFwIf);
    _fwModule.editVG(this.getVlanGroup(vlan));   
  }

  /**
   * Checks if user has entered any data.
   * 
   * @return <code>boolean</code> true if user has entered data.
   */

  public boolean hasUserEnteredDataExSecLevel() {
    if ( (_ifName.getStringVal()!=null && _ifName.getStringVal().length()!=0) || 
    	 (_ipAddress.getStringVal()!=null && _ipAddress.getStringVal().length() != 0)
        || (_mask.getStringVal()!=null && _mask.getStringVal().length() != 0) ||
        (_fwGroup.getVal()!=null &&	_fwGroup.getVal().length()!=0) ) return true; 

     // In virtualized mode a selected context alone counts as entered data.
     if(_fwModule.isVirtualizationSupported()) {
     	if (getSelectedContext()==null) return false;
        else return true;
     }
    return false;
  }
    
  /**
   * Checks if user has started entering context name or interface name.
   * 
   * @return <code>boolean</code> true if user has entered data.
   */

  public boolean hasUserEnteredDataExSecLevelAndIfName() {
    if ( (_ipAddress.getStringVal()!=null && _ipAddress.getStringVal().length()!=0) || 
         (_mask.getStringVal()!=null && _mask.getStringVal().length() != 0) ||
         (_fwGroup.getVal()!=null && _fwGroup.getVal().length() != 0)) return true; 

     if(_fwModule.isVirtualizationSupported()) {
        if (getSelectedContext()==null) return false;
        else return true;
     }
    return false;
  }
  
  /**
    * Checks if user has started entering context name, interface name or security level.
    * 
    * @return <code>boolean</code> true if user has entered data.
    */

  public boolean hasUserEnteredDataExCtxNameSecLevelAndIfName() {
    // Unlike the two methods above, the selected context is not considered.
    if ( (_ipAddress.getStringVal()!=null && _ipAddress.getStringVal().length()!=0) || 
         (_mask.getStringVal()!=null && _mask.getStringVal().length() != 0) ||
         (_fwGroup.getVal()!=null && _fwGroup.getVal().length() != 0)) return true; 
     
      return false;
  }
   
  
  public boolean hasUserEnteredData() {
    // All fields null means no data. An empty IP address or mask string also counts as no data,
    // even if other fields are filled.
    if (_ifName.getVal() == null && _ipAddress.getStringVal() == null
        && _mask.getStringVal() == null && _secLevel.getVal() == null &&
		_fwGroup.getVal() == null )
      return false;
    else if (getIPAddress() != null && getIPAddress().length() <= 0)
      return false;
    else if (getMask() != null && getMask().length() <= 0)
     return false;
    else
      return true;
  }

  /**
   * Checks the security level entered by user and reports if it is invalid.
   * 
   * @throws DiceException 
   */
  
  public void checkForSecLevel() throws DiceException {
	  SecurityLevel secLevelObj = new SecurityLevel();   
	  
	  if (_secLevel.getVal() != null) {	      
	     // Only the minimum from SecurityLevel is rejected; the upper bound is not checked here.
	     if (_secLevel.getVal() == secLevelObj.getMin())   
	       throw new DiceException(
	           "Security level 0 is not permitted on inside/dmz interface of Firewall module. "    
	                + "Please specify a value between 1 and 100");      
	  }
  }
  
  public void setSecurityLabelForInside() {
    
    if (_secLevel == null)
      return;
    
    SecurityLevel secLevelObj = new SecurityLevel();
    StringBuffer secRange = new StringBuffer();
    secRange.append("(");
    // The label starts one above the minimum, matching checkForSecLevel.
    secRange.append(Integer.toString(secLevelObj.getMin() + 1));
    secRange.append("-");
    secRange.append(Integer.toString(secLevelObj.getMax()));
    secRange.append(")");
    
    _secLevel.setAlias("Security Level " + secRange.toString()); // (1-100)
    
  }
  
  public void setSecurityLabelForOutside() {
    
    if (_secLevel == null)
      return;
    
    _secLevel.setAlias("Security Level");
  }
  
  /**
   * Returns summary for the modules corresponding to the VLAN in action.
   *  
   * @param vlan corresponding VLAN id.
   * @return <code>String</code> Summary.
   */

  public String[] getSummary(int vlan) {
    
    // With no data the summary is a single empty string, not an empty array.
    if (!hasUserEnteredData())
      return new String[] {""};

    //  Set the summary
    // Interface & ip address
    Object[] msgArgs1 = new Object[2];
    msgArgs1[0] = Integer.toString(vlan);
    msgArgs1[1] = getInterface();
    String vlanSummary = MessageFormat.format(
        "Assign VLAN {0} to interface {1}.", msgArgs1);

    // Group
    Object[] msgArgs2 = new Object[2];
    msgArgs2[0] = Integer.toString(vlan);
    msgArgs2[1] = getGroup();
    String groupSummary = MessageFormat.format(
        "Assign VLAN {0} to vlan-group {1}.", msgArgs2);
    String ifSummary = "Interface " + getInterface() + ": ";
    // The &nbsp; entities indent the detail lines when the summary is rendered as HTML.
    String ipAddr = "&nbsp;&nbsp;IP Address - " + getIPAddress();
    String mask = "&nbsp;&nbsp;Mask - " + getMask();
    String secLevel = "&nbsp;&nbsp;Security Level - "   + (_secLevel.getVal() != null ? _secLevel.getVal().toString() : "");
    String gateway = "&nbsp;&nbsp;Gateway  - " + getNextHopForOutside();

    Vector summaryContainer = new Vector();   
    String context  = this.getSelectedContext();
    if (context != null) 
      summaryContainer.addElement("Firewall Context : "+context);
     
    summaryContainer.addElement(vlanSummary);
    summaryContainer.addElement(groupSummary);  
    summaryContainer.addElement(ifSummary);  
 
    if (_fwModule.getMode() != FWSMMode.TRANSPARENT) {      
      summaryContainer.addElement(ipAddr);   
      summaryContainer.addElement(mask);      
    }
    summaryContainer.addElement(secLevel);    
    // The gateway line appears only for a real address, not the GW_EXISTS marker.
    if (this.getNextHopForOutside() != null && this.getNextHopForOutside().equals(
        this.GW_EXISTS) == false)
     summaryContainer.addElement(gateway);
 
    
     // Identity NAT configuration if permit ping traffic is checked.
    if (shouldPerformIdentityNATAndACL() == true) {      
      
      Object[] msgArgs = new Object[1];
      msgArgs[0] = this.getInterface();      
      // In transparent mode only the access list line is listed; NAT and static route lines need
      // an IP address.
      if (_fwModule.getMode() != FWSMMode.TRANSPARENT) {
        String natMess = MessageFormat.format(
            "Create Identity NAT configuration for interface {0}.", msgArgs);       
        summaryContainer.addElement(" ");
        summaryContainer.addElement(natMess);       
      }
     
      summaryContainer.addElement("Add access list to permit ping traffic from MSFC subnet to Firewall inside network");
      if (_fwModule.getMode() != FWSMMode.TRANSPARENT) {
        String statRouteMsg = MessageFormat.format(
            "Add static route on MSFC module for network defined for interface {0}.", msgArgs);
        summaryContainer.addElement(statRouteMsg);
      }
    } 
    String summary[] = new String[summaryContainer.size()];
    summaryContainer.copyInto(summary);

    return summary;
  }

  /**
   * Gets the slot number of the module added by user.
   * 
   */
  public int getSlotNumber() {
    return _fwModule.getSlotNumber();
  }
  
  public void contextSelected(String context) {
      
    _contextSelByUser = true;

    if (Descr.debugTopo) 
      Log.println("Selected Context is "+context);

    // Dropping the cached context makes getFirewall pick up the newly selected one from the
    // selector.
    _fwContext = null;
    if (context != null && context.length() != 0) {
      enableGatewayOnFwContext(context);
    }

    // For firewall interface.
    if (_vlan != 0) {
      _ifName.setEditable(true);
      // Reloads the fields from the interface of the new context on the same VLAN. The name is
      // made editable first because populateUI only locks it when an interface exists.
      this.populateUI(_vlan);
    }
    enforceLevel();
  }
  
  /**
   * Empty hook, called at the end of clear() and contextSelected().
   */
  public void enforceLevel() {}
   
   /**
    * If default route for outside interface does not exist for this context then
    * gateway will be attached to outside interface.
    * @param contextName
    */
  private void enableGatewayOnFwContext(String contextName) {
   
    if (Descr.debugTopo) 
      Log.println("Within enableGatewayOnFw ------------------------------------->"+contextName);

    // A context not yet in the module is new and has no route, so the gateway is shown. An
    // existing context hides the gateway only if it already has a default route.
    if (_fwModule.isVirtualizationSupported() == false) return;
    
    if (contextName == null) return; 
	    
    // Get the context from module.
    FwContext fwContext = _fwModule.getFwContext(contextName);
	      
    if (Descr.debugTopo) 
      Log.println("Context is "+fwContext);

    if (fwContext == null) {
     if (_gwPanel != null) {
        if (Descr.debugTopo) 
          Log.println("Show GatewayPanel ");
        _gwPanel.setVisible(true);
        // _showModuleGateway follows visibility so configure adds a route only when the panel is
        // shown.
        _showModuleGateway = true;
        spaceG.setVisible(false);
      }
      return;   
    }
   

    // Determine whether the default route exists for outside interface or
    // not.
    if (Descr.debugTopo) 
      Log.println("Does Default Route exist ? "+fwContext.doesDefaultRouteExist());
    
    if (fwContext.doesDefaultRouteExist() == true) {
      if (Descr.debugTopo) 
        Log.println("Default route already exists");      
      if (_gwPanel != null) {
        if (Descr.debugTopo) 
          Log.println("Hide GatewayPanel ");
        _gwPanel.setVisible(false);
        _showModuleGateway = false;
        spaceG.setVisible(true);
      }

    } else {
      if (_gwPanel != null) {
        if (Descr.debugTopo) 
          Log.println("Show GatewayPanel ");
        _gwPanel.setVisible(true);
        _showModuleGateway = true; 
        spaceG.setVisible(false);
      }
    }
  }

  /**
   * This  method will be used for checking whether the firewall context is
   * specified for firewall interface configuration or not.
   * @throws DiceException
   */
  public void checkForContext() throws DiceException {
    if (_showFwContext) {
      
      if (this.getFirewall() == null) 
          throw new DiceException("Select Firewall Context.");
    }
  }

  /**
   * This method is called to get Firewall context from previous pages.
   * This is a hook method 
   */ 
  
  public void g$onDisplay() {
    // Action values 1 and 2 leave the context state as it is.
    if (this._action==EDIT || this._action==ADD) 
     return;
     
    FwContext context = getContextFromWizard();
    // With no wizard context the selector becomes selectable. A value the user already picked is
    // kept.
    if(context == null) {
         _contextSelFlgChanged = true;
         _contextSelectableFlag = true;
         
         if (Descr.debugTopo) 
           Log.println("In selectContextOnDisplay _contextSelFlgChanged -------->"+_contextSelFlgChanged);
         
         if (_contextName != null) {
           // If value selected by user, do not clear the selected value.
          if (_contextSelByUser == false)  
           _contextName.setSelectedContext(null);
         }         
            
         if (_contextName != null)
          _contextName.setMenuBtnVisible(true);
         
      } else {
        _fwContext = getContextFromWizard();
        if (Descr.debugTopo) 
          Log.println("In selectContextOnDisplay -------->");
        
        if (Descr.debugTopo) 
          Log.println("Context from wizard is ---->"+_fwContext);
        if (Descr.debugTopo && _fwContext != null)
            Log.println("Context from wizard is ---->"+_fwContext.getName());
        
        
        if (_fwContext != null) {          
          _selectedContext = _fwContext.getName();
          if (Descr.debugTopo) 
            Log.println("_contextSelectableFlag is "+_contextSelectableFlag);
          // A wizard-supplied context is shown fixed, without a menu button, unless this is a
          // starting page.
          if (_contextSelectableFlag == false && isStartingPage() == false ) {
            if (Descr.debugTopo) 
              Log.println("Calling setMenuBtnVisible false");
           
            _contextName.setMenuBtnVisible(false);
            setSelectedContext(_selectedContext);
          } else if (_contextSelFlgChanged && isStartingPage() == false ) {
            if (Descr.debugTopo) 
              Log.println("Calling setMenuBtnVisible in _contextSelFlgChanged false");
            
            _contextName.setMenuBtnVisible(false);
            setSelectedContext(_selectedContext);
          } 
       
          // On a starting page the selector stays changeable, and the stored context is reapplied
          // only if the user picked it.
          if (isStartingPage()) {
            _contextName.setMenuBtnVisible(true);
            if (Descr.debugTopo) 
              Log.println("_contextSelByUser flag is "+ _contextSelByUser);
       
            if (_contextSelByUser == true)
              setSelectedContext(_selectedContext);
          }        
      }
      
    }
  }
 
  /**
   * Detaches this panel from the context selector so selection events stop reaching it.
   */
  public void cleanUp() {
    if (_contextName != null)
      _contextName.setContextSelListener(null);
  }
 
  
  
  // Used in g$onDisplay. Checks whether the wizard page holding this panel
  // is one of the starting pages of its wizard.
  
   public boolean isStartingPage() {
     
     DiceWizardPage wizardPage;
     WizardPageBD prevPage;
     Wizard_FwIfPanel fwPanel;
     FirewallEntryPage fwEntryPage;     
     Firewall_MSFCPage fw_msfc_page;
     
     // True for the three entry page types. For Firewall_MSFCPage it is true only when the
     // previous page is a FirewallEntryPage whose panel has no user-picked context.
     if ( !( this instanceof Wizard_FwIfPanel ) ) 
       return false;   
     
     fwPanel = (Wizard_FwIfPanel)this;
     wizardPage = fwPanel._wizardPage;
     
     if ( wizardPage == null ) 
       return false;
     
     if ( ( wizardPage instanceof MSFC_FirewallPage )
             || ( wizardPage instanceof MSFC_Firewall_InsidePage )
              || ( wizardPage instanceof FirewallEntryPage )) {
       if (Descr.debugTopo) 
        Log.println("wizardPage name is ----> "+wizardPage.getClass().getName());
       
       return true;
     } else if ( wizardPage instanceof Firewall_MSFCPage ) {
        fw_msfc_page = (Firewall_MSFCPage)wizardPage;
        prevPage = fw_msfc_page.getPrevPage();
        if ((prevPage != null) && (prevPage instanceof FirewallEntryPage)) {
          fwEntryPage = (FirewallEntryPage) prevPage;
          
          if (fwEntryPage._fw_configGrp != null) {
            if (fwEntryPage._fw_configGrp._contextSelByUser ==  true )
              return false;
            else
              return true;
          } else
            return false;
        }
        
        else
         return false;
     } else 
       return false;        
   }
    
}
