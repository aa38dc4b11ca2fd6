/*
 * Lets the user pick the outside VLAN and fill in the outside interface through an interface
 * panel, then turns that input into one FwInterface and one VlanGroup. load refreshes the blade
 * and makes a VLAN model clone, which is shared on the wizard only if the wizard has none yet, and
 * constructUI runs once to build the VLAN selector and a panel variant chosen by wizard type. save
 * runs validateData, which stores _vlan, _fwInterface and _fwVlanGroup, and creates a missing VLAN
 * in the wizard's clone. commit, the summaries, getFirewallIfs and getVlanGroups all read those
 * stored fields, so save must run before them. commit writes to the device's live VLAN model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwHttpAcl;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SecurityLevel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallIf;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Vector;

public class OutsideInterface_Page extends AbstractFwWizardPage implements VLANSelListener,VlanIf,FirewallIf
{
    Device              _device;
    
    C6KFWSM             _firewall;

    /**
     * Defaults to 1 until setStepNumber replaces it.
     */
    int                 _stepNumber = 1;
    
    String              _stepTitle  = "Configure Outside Interface (Optional)";
    
    String              _pageDescription = "Define the outside interface on the blade. Add it to a VLAN Group and define its IP Address.";
    
    GroupBD             _intfParamGrp;
    
    FwIfPanel           _fwp;
    public VLANSelectionPanel      _outsideVSP;
    
    FwInterface         _fwInterface;
    VlanGroup           _fwVlanGroup;
    FwHttpAcl           _fwHttpAcl;
    private static final String MASK = "255.255.255.255";
    
    /**
     * Set by validateData; -1 means no VLAN was chosen and the page is skipped. commit and
     * getVlanSummary read it.
     */
    int                 _vlan;
    /**
     * The device's live VLAN model; only commit writes to it.
     */
    VlanModel           _vm;
    /**
     * A copy of _vm, taken again on every load.
     */
    VlanModel           _cloneVm;
    
    String              _clientAddress;

    public OutsideInterface_Page(Device device)
    {
        _device = device;
        setHelpTag("fwsm_wizard_outside_interface");
        
        _vm     = (VlanModel) _device.lookupModel(VlanModel.class);
    }

    public void load()
    {
        // Re-read on every load, so a blade change made earlier in the wizard is picked up.
        _firewall = ((FirewallSetup_Wizard)getWizard()).getFwModule();
        // The widgets are built only on the first load; later loads keep what the user entered.
        if (null == _intfParamGrp)
            constructUI();

        try 
        {
            // If cloning fails, the stack trace is logged and _cloneVm keeps its earlier value,
            // which is null on the first load.
            _cloneVm = _vm.cloneModel();
        } catch (Exception e) 
        {
            Log.printStackTrace(e);
        }
        // Only the first clone is stored on the wizard, so all pages share one clone and later
        // clones from this page are not published.
        if (null == ((FirewallSetup_Wizard)getWizard())._cloneVm)
        {
            ((FirewallSetup_Wizard)getWizard())._cloneVm = _cloneVm;
        }
        populateUI();
    }

    public void populateUI()
    {

    }

    public void constructUI()
    {
        if (null == getStepTitle())
            setStepTitle(_stepTitle);
        if ( null == getDescription() )
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);

        _intfParamGrp   = new GroupBD();

        
        _outsideVSP     = new VLANSelectionPanel(true, "Outside VLAN",_device);
        // This receives the wizard's _cloneVm as it stands at this point; constructUI is called
        // from load before this page stores its own clone.
        _outsideVSP.setVlanModel(((FirewallSetup_Wizard)getWizard())._cloneVm);
        _outsideVSP.setLabel("Select VLAN");

        if( null!= _outsideVSP)
            _outsideVSP.setVlanSelListener(this);

        // The wizard type picks the panel: multi-mode gets a Wizard_FwIfPanel wired to the wizard,
        // context setup gets one built on the context clone, and any other wizard gets a plain
        // FwIfPanel.
        if (getWizard() instanceof MultiMode_FirewallSetup_Wizard)
        {
            _fwp = new Wizard_FwIfPanel();
            ((Wizard_FwIfPanel)_fwp)._wizard = (FirewallSetup_Wizard)getWizard();
        }
        else if (getWizard() instanceof FirewallContextSetup_Wizard)
        {
            _fwp = new Wizard_FwIfPanel(((FirewallContextSetup_Wizard)getWizard()).getContextClone());
        }
        else
            _fwp    = new FwIfPanel();
        _fwp.setBlade(_firewall);

        _fwp.constructUI();
        // The interface name is fixed to "outside", and the security level starts at
        // SecurityLevel's minimum.
        _fwp.setInterface("outside",true);
        SecurityLevel secLevel = new SecurityLevel();
        _fwp.setSecLevel(secLevel.getMin(),true);

        // The existing outside interface is looked up in the same place the panel works on: the
        // admin context clone, the context clone, or the blade itself.
        FwInterface fwIf = null;
        if (getWizard() instanceof MultiMode_FirewallSetup_Wizard)
        {
            fwIf = ((MultiMode_FirewallSetup_Wizard)getWizard()).getAdminContextClone().getFwInterface("outside");
        }
        else if (getWizard() instanceof FirewallContextSetup_Wizard)
        {
            fwIf = ((FirewallContextSetup_Wizard)getWizard()).getContextClone().getFwInterface("outside");
        }
        else
            fwIf = _firewall.getFwInterface("outside");
        // If an outside interface already exists, its VLAN is preselected and the selector is made
        // read-only, so the user cannot move the interface to another VLAN.
        if (null != fwIf)
        {
            _outsideVSP.setSelectedVLAN(Integer.toString(fwIf.getVlanId()));
            _outsideVSP._options.incl(FieldOption.READONLY);
            _fwp.populateUI(fwIf.getVlanId());
        }

        GroupBD tempVSPGrp  = new GroupBD();
        // The VLAN selector takes row 0 and the interface panel takes row 1 of _intfParamGrp.
        tempVSPGrp.add(_outsideVSP, new LayoutConstraints()
                                        .setGridx(0)
                                        .setGridy(0)
                                        .setGridwidth(1)
                                        .setGridheight(1)
                                        .setWeightx(0.0)
                                        .setWeighty(1.0)
                                        .setAnchor(AnchorType.NORTHWEST)
                                        .setFill(FillType.NONE)
                                        .setInsets(0,0,0,0));
        _intfParamGrp.add(tempVSPGrp, new LayoutConstraints()
                                        .setGridx(0)
                                        .setGridy(0)
                                        .setGridwidth(1)
                                        .setGridheight(1)
                                        .setWeightx(0.0)
                                        .setWeighty(0.0)
                                        .setAnchor(AnchorType.NORTHWEST)
                                        .setFill(FillType.NONE)
                                        .setInsets(0,5,0,0));
        
        _intfParamGrp.add(_fwp, getConstraints(0, 1));

        _intfParamGrp._layoutConstraints= new LayoutConstraints()
                .setGridx(0)
                .setGridy(3)
                .setGridwidth(1)
                .setGridheight(1)
                .setWeightx(0.0)
                .setWeighty(1.0)
                .setFill(FillType.NONE)
                .setInsets(10,5,0,0);
        performLayout();
    }
    /**
     * Builds single-cell constraints at the given grid position, with horizontal fill, NORTHWEST
     * anchor and a 5-pixel left inset.
     */
    private LayoutConstraints getConstraints(int gridx, int gridy)
    {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(0.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
        constraints.setInsets(0,5,0,0);
        return constraints;
    }

    public void performLayout()
    {
        GroupBD bufferGrp   = new GroupBD();      
        constructPage(_intfParamGrp);
    }

    public int getStepNumber()
    {
        return _stepNumber;
    }

    public void setStepNumber(int stepNumber)
    {
        _stepNumber = stepNumber;
    }

    /**
     * A DiceException from validation or from VLAN creation is rewrapped as a UIDException titled
     * "Wizard Error"; any other exception passes through unchanged.
     */
    public void save() throws Exception
    {
        try
        {
            validateData();
            // Need to create the VLAN if it does not exist.
            VlanModel vm = ((FirewallSetup_Wizard)getWizard())._cloneVm;
            int vlanID = getVLAN();
            String vlan = _outsideVSP.getSelectedVLAN();
            // A VLAN is created only when one is selected and it is missing from the wizard clone.
            // When getVLAN returns -1 the selection is empty, so nothing is created. Its name
            // comes from the selector's _newCreatedVLANs map, keyed by the VLAN string, for
            // example "100".
            if ((vm.checkVlan(vlanID) == false) && (vlan != null) && (vlan.length() > 0))
            {
                // Since the VLAN does not exist we know that we need to create it.
                String vname = (String)_outsideVSP._newCreatedVLANs.get(vlan);
                vm.createVlan(vlanID, vname);
            }
        }
        catch (DiceException ex)
        {
            throw new UIDException("Wizard Error", ex);
        }
    }

    /**
     * Stores the VLAN, plus the interface and VLAN group built by the panel. On -1 nothing is
     * validated, and _fwInterface and _fwVlanGroup are cleared.
     */
    public void validateData() throws Exception
    {  
        int vlan = getVLAN();
        _vlan = vlan;
        if (vlan == -1)
        {
            _fwInterface    = null;
            _fwVlanGroup    = null;
            return;
        }
        _fwInterface    = _fwp.getFwInterface(_vlan);
        _fwVlanGroup    = _fwp.getVlanGroup(_vlan);
        
        // The security check runs only when the panel built an interface.
        if(null!=_fwInterface)
            checkForSecurityLevel();
        
        // The single interface and VLAN group are wrapped in one-element arrays for the panel's
        // array-based validation.
        FwInterface[] fwIfs ={_fwInterface};
        VlanGroup[] vlanGroups={_fwVlanGroup};
        _fwp.validateConfig(fwIfs, vlanGroups, false);
    }
    
    /**
     * If the interface's level differs from SecurityLevel's minimum, a yes/no dialog is shown. For
     * example, level 50 gives "Security level 50 conflicts...". Yes resets both the panel and
     * _fwInterface to the minimum. No throws NullException, which ends save.
     */
    private void checkForSecurityLevel() throws Exception
    {
        SecurityLevel secLevel = new SecurityLevel();
        if( _fwInterface.getSecLevel()!=secLevel.getMin())
        {
            Object[] errArgs = new Object[1];
            errArgs[0] = Integer.toString(_fwInterface.getSecLevel());
            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(), "Wizard Error", MessageFormat.format("Security level {0} conflicts with configuration done by this wizard."+
                    "\nSecurity level will be changed to 0 to complete this wizard.\nDo you want to continue?",errArgs));
            
            if (returnVal == UIDMessageDialog.YES_CLICKED)
            {
                _fwp.setSecLevel(secLevel.getMin(),true);
                _fwInterface.setSecLevel(secLevel.getMin());
            }
            else
                throw new NullException();
        }
    }
    
    /**
     * A selected string such as "100" parses to 100. An empty selection throws "Please specify a
     * VLAN." if the panel holds other user data; otherwise it returns -1, meaning the page is
     * skipped.
     */
    public int getVLAN() throws DiceException
    {
        String vlan = _outsideVSP.getSelectedVLAN();
        if ( ( vlan != null )&&(vlan.length() > 0) )
        {
            int vlanID 		= Integer.parseInt(vlan);
            return vlanID;
        }
        else if(_fwp.hasUserEnteredDataExCtxNameSecLevelAndIfName())
        {
            throw new DiceException("Please specify a VLAN.");
        }
        else
        {
            return -1;
        }
    }

    /**
     * Does nothing when validateData found no VLAN. Otherwise it creates the VLAN in the live _vm
     * if it is missing, using the name from the selector map, and then applies the interface and
     * group through the panel.
     */
    public void commit() throws DiceException
    {
        if (null == _fwInterface)
            return;
        if (_vm.checkVlan(_vlan) == false)
        {
            String vlanName = (String)_outsideVSP._newCreatedVLANs.get(Integer.toString(_vlan));
            _vm.createVlan(_vlan,vlanName);
        }
        _fwp.configure(_fwInterface,_fwVlanGroup);
    }

    /**
     * Starts with a blank line, then a bold blue "Firewall: Slot n" line for every wizard except
     * multi-mode. After that come the panel's lines for the interface VLAN, if an interface was
     * built.
     */
    public PageSummary getSummary()
    {
        PageSummary pageSummary = new PageSummary();
        Vector summaryContainer = new Vector();
        summaryContainer.addElement(" ");
        if (!(getWizard() instanceof MultiMode_FirewallSetup_Wizard))
        {
            String firewallInfo = "Firewall: Slot " + Integer.toString(_firewall.getSlotNumber());
            summaryContainer.addElement("<b><font color=0066CC>"+firewallInfo+"</font></b>");
        }
        if(null == _fwInterface)
        {
            String summary[] = new String[summaryContainer.size()];
            summaryContainer.copyInto(summary);
            pageSummary._summary = summary;
            return pageSummary;
        }

        String firewllIfSummary[] = _fwp.getSummary(_fwInterface.getVlanId());
        
        for(int count=0;count<firewllIfSummary.length;count++)
        {
            summaryContainer.addElement(firewllIfSummary[count]);
        }

        
        String summary[] = new String[summaryContainer.size()];
        summaryContainer.copyInto(summary);
        pageSummary._summary = summary;
        return pageSummary;
    }

    /**
     * A null array means the selection was cleared, so the panel is reset to the "outside" name
     * and the minimum security level.
     */
    public void vlanSelected(int[] vlans, String panelId)
    {
        if(null==vlans)
        {
            _fwp.clear();
            _fwp.setInterface("outside",true);
            SecurityLevel secLevel = new SecurityLevel();
            _fwp.setSecLevel(secLevel.getMin(),true);
            return;
        }

        // Only the first selected VLAN is used.
        _fwp.showVlanGroup(vlans[0]);//vlans will not be null here
        C6KFWSM firewall = _fwp.getFirewall();
        if(null == firewall)
            return;

        FwInterface fwInterface = firewall.getFwInterface(vlans[0]);//vlans will not be null here
        // If the panel's firewall has no interface on this VLAN and no outside interface exists
        // either, the panel is not populated.
        if(null == fwInterface)
        {

            FwInterface fwIf = null;
            if (getWizard() instanceof MultiMode_FirewallSetup_Wizard)
            {
                fwIf = ((MultiMode_FirewallSetup_Wizard)getWizard()).getAdminContextClone().getFwInterface("outside");
            }
            else if (getWizard() instanceof FirewallContextSetup_Wizard)
            {
                fwIf = ((FirewallContextSetup_Wizard)getWizard()).getContextClone().getFwInterface("outside");
            }
            else
                fwIf = _firewall.getFwInterface("outside");
            if (null == fwIf)
                return;
        }

        _fwp.populateUI(vlans[0]);//vlans will not be null here
        
    }

    /**
     * Only the first VLAN is checked. Either check may throw DiceException, which rejects the
     * selection.
     */
    public void preventVLAN(int[] vlans, String panelId) throws DiceException
    {
        // exit if we have to prevent no VLAN
        if (vlans == null)
            return;
        
        int vlanID 		= vlans[0];

        ValidationUtils.checkForNonRecConfig(_device, _firewall,vlans[0]);


        _fwp.validateMultipleMSFCAndFwVlans(vlans[0],false);
    }

    /**
     * Returns a null summary for -1. If the VLAN is absent from the live _vm, it returns the
     * single line "Created new VLAN n.". Otherwise the summary array stays null, because the
     * container is empty. save creates the VLAN only in the clone, so the live model still lacks
     * it until commit.
     */
    public PageSummary getVlanSummary()
    {
        PageSummary pageSummary = new PageSummary();
        String summary[] = null;
        Vector summaryContainer = new Vector();
        
        if (_vlan == -1)
        {
            pageSummary._summary = null;
            return pageSummary;
        }
        else
        {
            if (_vm.checkVlan(_vlan) == false)
            {
                summaryContainer.addElement("Created new VLAN " +_vlan+".");
            }
        }
        if(summaryContainer.size()!=0)
        {
            summary = new String[summaryContainer.size()];
            summaryContainer.copyInto(summary);
        }
        pageSummary._summary = summary;
        return pageSummary;
    }

    public boolean getMultipleMSFCFwVLANFlag()
    {
        return _fwp.getMultipleMSFCFwVLANFlag();
    }

    /**
     * Returns null rather than an empty array when no interface was built; otherwise a one-element
     * array.
     */
    public FwInterface[] getFirewallIfs()
    {
        if (null == _fwInterface)
            return null;
        FwInterface[] firewallList = new FwInterface[1];
        firewallList[0]            = _fwInterface;
        return firewallList;
    }

    /**
     * Returns null when no VLAN group was built; otherwise a one-element array.
     */
    public VlanGroup[] getVlanGroups()
    {
        if (null == _fwVlanGroup)
            return null;
        VlanGroup[] vlanGroupList = new VlanGroup[1];
        vlanGroupList[0]            = _fwVlanGroup;
        return vlanGroupList;
    }
}
