/*
 * Dialog that edits an SSL blade's host name, domain name and allowed-VLAN list. construct adds
 * the System group only when host display is on and the blade is fully populated, and adds the
 * VLAN selector only when the blade permits allowed VLANs. doOK checks the same conditions again,
 * by testing _hostName for null and calling areAllowedVlansAllowed. All checks and updates go
 * through the C6KSSL model, and a DiceException shows an error and keeps the dialog open.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSL.SSLException;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.VlanAssignedGroup;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import lombok.SneakyThrows;

public class ServiceEditDlg extends DialogBD {
    VlanModel _vModel;
    C6KSSL _ssl;
    StringFieldBD _hostName;
    StringFieldBD _domainName;
    VlanAssignedGroup _vlanSelector;
    /**
     * Defaults to true, so the two-argument constructor offers the host fields whenever the blade
     * is fully populated.
     */
    boolean _displayHost = true;
    
    public ServiceEditDlg (C6KSSL ssl, VlanModel vModel) {
        super();
        _title = "Edit Service Details";
        _vModel = vModel;
        _ssl = ssl;
        construct();
        setHelpTag("ssl_modify");
     }
    
      public ServiceEditDlg (C6KSSL ssl, VlanModel vModel, String title, boolean displayHost) {
         super();        
         _title = title;
        _vModel = vModel;
        _ssl = ssl;
        _displayHost = displayHost;
        construct();
        setHelpTag("ssl_modify");
     }
    
    /**
     * SneakyThrows lets checked exceptions from the model calls leave construct without a throws
     * clause, so they reach whoever called the constructor.
     */
    @SneakyThrows
    public void construct()  {
        
        if (_displayHost && _ssl.getState() == BladeState.FULLYPOPULATED) {         
            GroupBD properties = new GroupBD();
            properties.setLabel("System");
            _hostName = new StringFieldBD();
            _hostName.setAlias("Host Name:");
            _hostName.setWidth("12345678901234567");
            properties.add(_hostName, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(5, 5, 0, 5)); 	
           
            _domainName = new StringFieldBD();
            _domainName.setAlias("Domain Name:");
            _domainName.setWidth("12345678901234567");
            properties.add(_domainName, new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(5, 5, 0, 5)); 	
            
            
            _hostName.setVal(_ssl.getHostName());
            _domainName.setVal(_ssl.getDomainName());
            add(properties, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidthRemainder().setGridheight(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL)); 
        }
        
        if (_ssl.areAllowedVlansAllowed()) {
            final String[] colLabels = {"VLANs","Allowed"};
            // The candidate list starts from every VLAN number the device's VLAN model reports.
            IntSet all = new IntSet();
            all.add(_vModel.getSortedVlanNoArray());                
            //remove VLAN 1 and VLANs 1002-4095, which are invalid for SSL
            IntSet invalidRange = new IntSet();
            invalidRange.add("1,1002-4095");
            all.removeAll(invalidRange);
            
            //Ensure that all allowed vlans and all SSL Vlans are present in the all vlans set
            if (_ssl.getAllowedVlans()!= null)
                all.add(_ssl.getAllowedVlans()); 
            if (_ssl.getSSLVlanIds()!= null)
                all.add(_ssl.getSSLVlanIds());
            // ... and the allowed vlans selected by default
            IntSet selVlans = new IntSet();
            if (_ssl.getAllowedVlans()!= null)
                selVlans.add(_ssl.getAllowedVlans());
            GroupBD vlans = new GroupBD();
            vlans.setLabel("Allowed VLANs");
           
           // The anonymous subclass passes range validation to the blade model, so a range the
           // blade refuses raises DiceException from isVlanRangeValid.
           _vlanSelector = new VlanAssignedGroup ("Selected VLANs",colLabels,all,selVlans,"vlan_vlan_range") {
               public void isVlanRangeValid(IntSet vlans) throws DiceException{
                     _ssl.isVlanRangeValid(vlans);                
               }
           };
           
           vlans.add(_vlanSelector);
           add(vlans);
        }
           
           // When the VLAN group is not shown, the dialog keeps its default size.
           constructDialogButtons();
           if (_ssl.areAllowedVlansAllowed())
               setSize(400, 400);
           
    }

    /**
     * Returns a labelled group with no children.
     */
    GroupBD createVlanSelector() {
        GroupBD vGroup = new GroupBD();
        vGroup.setLabel("Vlan Selector");
        
        return vGroup;
    }
    
    private void constructDialogButtons() {
        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
    }
    
    public void doOK() {        
        try {            
            if (_ssl.areAllowedVlansAllowed()) {
                try {
                    // A failed validation is only a warning: the user can have the missing VLANs
                    // created on the supervisor. Either way, saving continues below.
                    _ssl.validateModifyAllowedVlans(_vlanSelector.getSelectedIntSet());
                } catch (SSLException sslEx) {
                    int returnVal = UIDMessageDialog.showErrorDialog( UIDMessageDialog.QUESTION,_engine.getMainFrame(), "SSL Warning", sslEx.getMessage()+" Do you want to configure these VLANs on Superviser?");
                    if (returnVal == UIDMessageDialog.YES_CLICKED) {
                         _ssl.addNonExistantVlans(_vlanSelector.getSelectedIntSet());                        
                    }   
                }
            }
            
            // A non-null _hostName means the System group was built, so _domainName exists as
            // well.
            if (_hostName != null) {
                _ssl.setHostName(_hostName.getVal());
                _ssl.setDomainName(_domainName.getVal());
            }
            // Allowed VLANs are written after the names. A DiceException at any step skips the
            // later steps, but changes already made to the model stay in place.
            if (_ssl.areAllowedVlansAllowed())
                _ssl.modifyAllowedVlans(_vlanSelector.getSelectedIntSet());
        } catch (DiceException e) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,_engine.getMainFrame(), "SSL Error", e.getMessage());
        return;
       }
        super.doOK();
     }
    
    }
