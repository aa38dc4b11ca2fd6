/*
 * Wizard page that picks which ports become access ports of the wizard's VLAN and writes that
 * choice into the device's interface model. load builds the UI once, showing an informational
 * message and a PortSelectorGrp seeded from the wizard's cloned interface model. It then lays the
 * page out through constructPage. commit reads the selector's chosen ports and edits the model
 * looked up from the device, not the cloned one. getSummary turns the same selection into two
 * lines for the wizard's summary.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorGrp;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class PortAssignment_Page extends AbstractPortWizardPage {

    /**
     * Device whose InterfaceModel commit edits.
     */
    Device _device;
    
    /**
     * Defaults to 1; the wizard can change it through setStepNumber.
     */
    int _stepNumber = 1;
    
    String _stepTitle = "Assign Access Ports to the VLAN (Optional)";

    public static final String IfName_Sample_String = "255.255.255.255";    
        
    // models needed for this page 
    
    GroupBD _accessPorts;
    
    PortSelectorGrp _ps;

    /**
     * Cloned model from the wizard, used only to seed and back the selector, so browsing here does
     * not touch the device model.
     */
    InterfaceModel _im;
    
    public PortAssignment_Page(Device device) {
        _device = device;
        
        setHelpTag("vlan_wizard_2access");
    }

    public void load() {
        // _accessPorts is null only before the first build. Because it is set before the selector
        // is created, a later load never rebuilds the page, even if selector creation threw.
        if (_accessPorts == null) {
            constructUI();
        }
        populateUI();
    }

    public void populateUI() {
    }

    public void constructUI() {

        // A title already set on the page is kept; the default is used only when none is set.
        if (getStepTitle() == null)
            setStepTitle(_stepTitle);

        _accessPorts = new GroupBD();
       
        LabelBD msgString = new LabelBD();
        msgString.setImage(Descr.getInstance().getResource("images/informational16.gif"));
        // The VLAN number is passed as a String so MessageFormat does not apply number grouping;
        // VLAN 1005 shows as "1005", not "1,005".
        msgString.setText( MessageFormat.format("All selected ports will be assigned to VLAN {0}. " + 
                                                "All selected nonaccess ports will be converted to access ports. ",
                                                new String[] {String.valueOf(((VlanSetup_Wizard)getWizard())._vlanNo)}));    
        // Width is given as a sample string, with a longer sample for the two Windows client types
        // than for the default and Solaris.
        msgString.setWidth("0123456789012345678901234567890123456789012345678901234567890123456789");
        msgString.setWidth(com.cisco.nm.uid.base.ClientType.SOL, "0123456789012345678901234567890123456789012345678901234567890123456789");
        msgString.setWidth(com.cisco.nm.uid.base.ClientType.WIN_2K, "012345678901234567890123456789012345678901234567890123456789012345678901234567890123");
        msgString.setWidth(com.cisco.nm.uid.base.ClientType.WIN_XP, "012345678901234567890123456789012345678901234567890123456789012345678901234567890123");
        _accessPorts.add(msgString);      
        
       _im = ((VlanSetup_Wizard)getWizard())._imCloned;
       
        //get selected ports
        Interface[] selectedIntfs = _im.getAccessPorts(((VlanSetup_Wizard)getWizard())._vlanNo);
    
        try{
            _ps = new PortSelectorGrp(_im,PortMode.access,selectedIntfs);
            _ps.setAccessVlan(((VlanSetup_Wizard)getWizard())._vlanNo);
            _accessPorts.add(_ps);
            // Layout runs only if the selector was built; on failure the error is logged and shown
            // in a dialog, and the page is left without layout.
            performLayout();
        }catch (Exception e){
            Log.println("Error while creating Port Selector "+e.toString());
            Log.printStackTrace(e);
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Wizard Error","Error while creating Port Selector");
        }
    }


    private LayoutConstraints getConstraints(int gridx, int gridy) {

        LayoutConstraints constraints = new LayoutConstraints();

        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(1.0);
        constraints.setWeighty(1.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
        constraints.setInsets(0, 0, 0, 0);

        return (constraints);
    }

    public void performLayout() {

        GroupBD bufferGrp = new GroupBD();
        bufferGrp.add(_accessPorts);

        constructPage(bufferGrp);
    }

    public int getStepNumber() {
        return _stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        _stepNumber = stepNumber;
    }

    public void commit() throws com.cisco.nm.dice.DiceException {

        // Two passes, order matters: first every port currently in the VLAN goes back to VLAN 1,
        // then every selected port is set to the VLAN. For example, if VLAN 10 holds Gi1/1 and
        // Gi1/2 and the user keeps Gi1/2 and adds Gi1/3, the result is Gi1/1 in VLAN 1 and Gi1/2
        // and Gi1/3 in VLAN 10.
        Interface[] selectedPorts = _ps.getSelectedPorts();
        InterfaceModel im = (InterfaceModel)_device.lookupModel(InterfaceModel.class);
        int vlanNo = ((VlanSetup_Wizard)getWizard())._vlanNo;
        if ( selectedPorts != null) {
            // existing access ports for VLAN
            Interface[] preSelectedPorts = im.getAccessPorts(vlanNo);
            // go through the list and remove them from vlan
            int m = preSelectedPorts.length;
            for (int j=0;j<m;j++) {
                Interface intf = im.getIntf(preSelectedPorts[j]._name);
                if ( intf instanceof L2Access ) {
                    L2Access ap = (L2Access) intf;
                    ap.validateSetAccessVlan(1); // 1 - default vlan
                    ap.setAccessVlan(1);
                    im.editIntf(ap);
                }
            }

            int n = selectedPorts.length;
            for (int i=0; i<n;i++) {
                Interface intf = im.getIntf(selectedPorts[i]._name);
                // setPortMode returns the interface object to edit, which is then treated as
                // L2Access, so a nonaccess port is converted before its VLAN is set.
                Interface newIntf = intf.setPortMode(PortMode.access);
                L2Access ap = (L2Access) newIntf;
                ap.validateSetAccessVlan(vlanNo);
                ap.setAccessVlan(vlanNo);
                im.editIntf(ap);
            }
        }
    }

    public void save() throws Exception {
        try {
            validateData();
            // Save commits the selector, not this page's commit, and rewraps a DiceException as a
            // UIDException titled "VLAN Select Error".
            _ps.commit();
        }catch (com.cisco.nm.dice.DiceException ex){
            throw new UIDException("VLAN Select Error",ex);
        }
    }

 

    public void validateData() throws Exception {
    }

    public PageSummary getSummary() {
        PageSummary pgs = new PageSummary();
        pgs._summary = new String[2];
        java.lang.String summ = "<b><font color=0066CC>Access Port(s) Configured </font></b>";
        Interface[] intfsArr = _ps.getSelectedPorts();
        String intfs = "";
        // Builds a comma-terminated list such as "Gi1/1,Gi1/2," and hands it to
        // IfName.createShortenIntfRange; PageSummary later joins the heading and this line with
        // <br>.
        for ( int i=0; i < intfsArr.length; i++)
            intfs = intfs + intfsArr[i]._name +",";
        intfs = IfName.createShortenIntfRange(intfs);
        pgs._summary[0] = summ;
        pgs._summary[1] = intfs;
        return pgs;
    }         

    public StringFieldBD createStringFieldBD(String label, String val, String units) {

        // Text field labelled by alias with a fixed sample width; units are set only when given.
        StringFieldBD sfBD = new StringFieldBD();

        sfBD.setAlias(label);
        sfBD.setVal(val);
        sfBD.setWidth("123456789012345");

        if (units != null) {
            sfBD.setUnits(units);
        }

        return (sfBD);
    }
}
