/*
 * Builds a dialog for editing a C6KWebVPN blade's host name, domain name and allowed VLAN set, and
 * writes the edits back to that blade when OK is pressed. construct() always lays out a VLAN
 * selector. It adds a System group with host and domain fields above it only when host display is
 * requested and the blade is FULLYPOPULATED. doOK first validates the selected VLANs, which may
 * lead to a prompt about creating missing VLANs. It then applies host and domain, but only if
 * those fields exist, then the VLAN set, and closes only if no DiceException escaped.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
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

/** Allows a user to add/modify the system detail for the SSL device.
 *  For new SSL devices an admin user can provide the Host/Domain
 *  names or for existing modify the Host/Domain names.
 */
public class ServiceEditDlg extends DialogBD
{

    /**
     * Keeps the default title and the true default of _displayHost, so here only the blade state
     * decides whether the System group appears. The fields are assigned before construct() because
     * construct() reads _webvpn and _vModel.
     */
    public ServiceEditDlg(C6KWebVPN webvpn, VlanModel vModel)
    {
        super();
        _title = "Edit Service Details";
        _vModel = vModel;
        _webvpn = webvpn;
        construct();
        setHelpTag("ssl_modify");
    }

    /**
     * Passing displayHost false means _hostName stays null, so doOK leaves the blade's host and
     * domain names untouched.
     */
    public ServiceEditDlg(C6KWebVPN webvpn, VlanModel vModel, 
	String title, boolean displayHost)
    {
        super();
        _title = title;
        _vModel = vModel;
        _webvpn = webvpn;
        _displayHost =  displayHost;
        construct();
        setHelpTag("ssl_modify");
    }

    public void construct()
    {
	// When either condition fails, _hostName and _domainName stay null, and doOK relies on that
	// null to skip them.
	if( _displayHost && 
	     _webvpn.getState() == BladeState.FULLYPOPULATED )	
	{
            GroupBD properties = new GroupBD();
	    properties.setLabel("System");
		
	    _hostName = new StringFieldBD();
	    _hostName.setAlias("Host Name:");
	    _hostName.setWidth("12345678901234567");
	    properties.
	       add(_hostName, new LayoutConstraints().setGridx(0).setGridy(0).
		                                     setGridwidth(1).
						     setGridheight(1).setWeightx(1.0).
						     setWeighty(0.0).
						     setAnchor(AnchorType.NORTHWEST).
						     setFill(FillType.HORIZONTAL).
						     setInsets(5,5,0,5));	

	    _domainName = new StringFieldBD();
	    _domainName.setAlias("Domain Name:");
	    _domainName.setWidth("12345678901234567");
	    properties.
	       add(_domainName, new LayoutConstraints().setGridx(0).setGridy(1).
		                                       setGridwidth(1).
						       setGridheight(1).setWeightx(1.0).
						       setWeighty(0.0).
						       setAnchor(AnchorType.NORTHWEST).
						       setFill(FillType.HORIZONTAL).setInsets(5,5,0,5));
	    // Prefilled from the blade, so pressing OK without editing writes the same names back.
	    _hostName.setVal(_webvpn.getHostName());
	    _domainName.setVal(_webvpn.getDomainName());

	    add(properties, new LayoutConstraints().setGridx(0).
		            setGridy(0).setGridwidthRemainder().
		            setGridheight(1).setWeightx(1.0).setWeighty(0.0).
		            setAnchor(AnchorType.NORTHWEST).
		            setFill(FillType.HORIZONTAL));
	}
	
        // Create the Vlan Selector Group.
        String[] colLabels = new String[] { "VLANs", "Allowed" };
	// Candidates are the device VLANs minus VLAN 1 and 1002-4095, plus the blade's current allowed
	// VLANs. Example: device VLANs {1,10,20,1005} become {10,20}, and allowed {30} makes
	// {10,20,30}.
	IntSet all = new IntSet();
        all.add(_vModel.getSortedVlanNoArray());
	IntSet invalidRange = new IntSet();
	invalidRange.add("1,1002-4095");
	all.removeAll(invalidRange);
	if(_webvpn.getAllowedVlans() != null)
	    all.add(_webvpn.getAllowedVlans());
        if(_webvpn.getAllowedVlans() != null)
            all.add(_webvpn.getAllowedVlans());
	// The initial selection is the blade's current allowed set; a null set gives an empty
	// selection.
	IntSet selVlans = new IntSet();
	if(_webvpn.getAllowedVlans() != null)
	    selVlans.add(_webvpn.getAllowedVlans());
	
	GroupBD vlans = new GroupBD();
	vlans.setLabel("Allowed VLANs");
        // Range checks are delegated to the blade, which rejects a range by throwing
        // DiceException.
        _vlanSelector =
		new VlanAssignedGroup("Selected VLANs", colLabels, all, 
                               selVlans,
                               "vlan_vlan_range")
		{
		    public void isVlanRangeValid(IntSet vlans) throws DiceException {
			ServiceEditDlg.this._webvpn.isVlanRangeValid(vlans);
		    }
		};
	vlans.add(_vlanSelector);
	add(vlans);
        constructDialogButtons();
	setSize(400,400);
    }


    GroupBD createVlanSelector()
    {
	GroupBD vGroup = new GroupBD();
	vGroup.setLabel("Vlan Selector");
	return vGroup;
    }

    /**
     * HELP opens the "ssl_modify" topic set in both constructors.
     */
    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                                    new StdButtonBD(ButtonType.CANCEL),
                                    new StdButtonBD(ButtonType.HELP) };
    }

    public void doOK()
    {
	try {
            try {
                // An SSLException is handled here rather than aborting. If the prompt returns 0,
                // the blade is asked to add the selected VLANs it lacks. Any other answer still
                // continues to the saves below.
                _webvpn.validateModifyAllowedVlans(_vlanSelector.getSelectedIntSet());
            } catch(SSLException sslEx) {
                /* Display Yes/No dialog and if user selects yes then VLANs should be
                   configured on the Superviser */
                int returnVal = UIDMessageDialog.showErrorDialog
                            (1,
                             _engine.getMainFrame(), "SSL Warning",
                             (sslEx.getMessage() + " Do you want to configure these VLANs on Superviser?"));
                if(returnVal == 0)
                    _webvpn.addNonExistantVlans(_vlanSelector.getSelectedIntSet());
	    }
            // Both fields are created together, so checking _hostName covers _domainName.
            if(_hostName != null) {
                _webvpn.setHostName(_hostName.getVal());
                _webvpn.setDomainName(_domainName.getVal());
            }
            _webvpn.modifyAllowedVlans(_vlanSelector.getSelectedIntSet());
	} catch (DiceException e) {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "SSL Error", 
					     e.getMessage());
            return;
	}

        super.doOK();
    }

    VlanModel _vModel;
    C6KWebVPN _webvpn;
    StringFieldBD _hostName;
    StringFieldBD _domainName;
    VlanAssignedGroup _vlanSelector;
    boolean _displayHost = true;
}
