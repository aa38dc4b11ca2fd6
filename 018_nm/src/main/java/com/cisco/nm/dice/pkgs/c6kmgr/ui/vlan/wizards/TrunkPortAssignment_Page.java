/*
 * Wizard page that chooses which ports should carry the wizard's VLAN as a trunk and writes that
 * choice into the device's interface model. load builds the UI once, showing an informational
 * message and a PortSelectorGrp in trunk mode. The selector is seeded with the trunks that already
 * allow the VLAN in the wizard's cloned model. commit edits the model looked up from the device.
 * It first takes the VLAN off existing trunks' allowed lists, then adds it to the selected ports,
 * converting nontrunk ports. getSummary reports the selected ports for the wizard's summary.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorGrp;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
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

public class TrunkPortAssignment_Page extends AbstractPortWizardPage {

    /**
     * Device whose InterfaceModel commit edits.
     */
    Device _device;

    /**
     * Defaults to 1; the wizard can change it through setStepNumber.
     */
    int _stepNumber = 1;

    String _stepTitle = "Assign Trunk Ports to the VLAN (Optional)";

    public static final String IfName_Sample_String = "255.255.255.255";

    // models needed for this page

    GroupBD _trunkPorts;

    PortSelectorGrp _ps;

    public TrunkPortAssignment_Page(Device device) {
        _device = device;

        setHelpTag("vlan_wizard_3trunk");
    }

    public void load() {
        // _trunkPorts is set before the selector is created, so the page is built at most once,
        // even if selector creation threw.
        if (_trunkPorts == null) {
            constructUI();
        }
        populateUI();
    }

    public void populateUI() {
    }

    public void constructUI() {

        // A title already set on the page is kept; the default is used only when none is set.
        if (getStepTitle() == null) {
            setStepTitle(_stepTitle);
        }

        _trunkPorts = new GroupBD();

        LabelBD msgString = new LabelBD();

        msgString.setImage(Descr.getInstance().getResource("images/informational16.gif"));
        int vlanN = ((VlanSetup_Wizard)getWizard())._vlanNo;
        // The number is wrapped as a String so MessageFormat prints it without grouping. Both {0}
        // slots get it; VLAN 1005 gives "VLAN 1005" twice.
        Object[] vStrs = {String.valueOf(vlanN)};
        msgString.setText(MessageFormat.format("All selected trunk ports will add VLAN {0} to their allowed VLANs list. " + 
                                        "All selected nontrunk ports will be converted to trunk ports and will allow VLAN {0}. ",
                                        vStrs));
        // Width is given as a sample string, longer for the two Windows client types than for the
        // default and Solaris.
        msgString.setWidth("012345678901234567890123456789012345678901234567890123456789012345");
        msgString.setWidth(com.cisco.nm.uid.base.ClientType.SOL, "012345678901234567890123456789012345678901234567890123456789012345");
        msgString.setWidth(com.cisco.nm.uid.base.ClientType.WIN_2K, "0123456789012345678901234567890123456789012345678901234567890123456789012345678");
        msgString.setWidth(com.cisco.nm.uid.base.ClientType.WIN_XP, "0123456789012345678901234567890123456789012345678901234567890123456789012345678");
        _trunkPorts.add(msgString);

        InterfaceModel _im = ((VlanSetup_Wizard)getWizard())._imCloned;
        // One-element VLAN set, reused both to find the trunks that already allow the VLAN and as
        // the selector's trunk VLANs.
        com.cisco.nm.util.IntSet vlans = new com.cisco.nm.util.IntSet();
        vlans.add(vlanN);
        Interface[] selectedIntfs = _im.getTrunkPorts(vlans);

        try {
            _ps = new PortSelectorGrp(_im,PortMode.trunk,selectedIntfs);
            _ps.setTrunkVlans(vlans);
            _trunkPorts.add(_ps);
            // Layout runs only when the selector was built; otherwise the error is logged and
            // shown in a dialog, and the page has no layout.
            performLayout();
        } catch (Exception e) {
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
        bufferGrp.add(_trunkPorts);

        constructPage(bufferGrp);
    }

    public int getStepNumber() {
        return _stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        _stepNumber = stepNumber;
    }

    public void commit() throws com.cisco.nm.dice.DiceException {

        // As on the access page, removal comes before assignment, so trunks the user deselected
        // lose the VLAN while reselected ones get it back in the second pass.
        Interface[] selectedPorts = _ps.getSelectedPorts();
        InterfaceModel im = (InterfaceModel)_device.lookupModel(InterfaceModel.class);
        int vlanNo = ((VlanSetup_Wizard)getWizard())._vlanNo;
        if ( selectedPorts != null) {
            // existing trunk ports for vlan
            com.cisco.nm.util.IntSet vlans = new com.cisco.nm.util.IntSet();
            vlans.add(((VlanSetup_Wizard)getWizard())._vlanNo);
            Interface[] preSelectedPorts = im.getTrunkPorts(vlans);
            // go through the list and remove them from allowed vlans
            int m = preSelectedPorts.length;
            for (int j=0;j<m;j++) {
                Interface intf = im.getIntf(preSelectedPorts[j]._name);
                if ( intf instanceof L2Trunk ) {
                    L2Trunk tp = (L2Trunk) intf;
                    // Only the wizard's VLAN is removed. For example, a trunk allowing {1,30}
                    // drops to {1} when VLAN 30 is deselected.
                    tp.removeAllowedVlan(vlans);
                    im.editIntf(tp);
                }
            }

            int n = selectedPorts.length;
            for (int i=0; i<n;i++) {
                Interface intf = im.getIntf(selectedPorts[i]._name);
                L2Trunk tp = null;
                if ( intf instanceof L2Trunk ) {
                    tp = (L2Trunk) intf;
                    // An existing trunk keeps its other allowed VLANs and gains this one.
                    tp.addAllowedVlan(vlans);
                } else {
                    // A nontrunk port is converted and its allowed list becomes exactly the
                    // wizard's VLAN. For example, for VLAN 30 the port ends up allowing only {30}.
                    Interface newIntf = intf.setPortMode(PortMode.trunk);
                    tp = (L2Trunk) newIntf;
                    tp.setAllowedVlans(vlans);
                }
                im.editIntf(tp);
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
        java.lang.String summ = "<b><font color=0066CC>Trunk Port(s) Configured </font></b>";
        Interface[] intfsArr = _ps.getSelectedPorts();
        String intfs = "";
        // Builds a comma-terminated name list such as "Gi2/1,Gi2/2," for
        // IfName.createShortenIntfRange; the heading and this line become the summary's two
        // entries.
        for ( int i=0; i < intfsArr.length; i++)
            intfs = intfs + intfsArr[i]._name +",";
        intfs = IfName.createShortenIntfRange(intfs);
        pgs._summary[0] = summ;
        pgs._summary[1] = intfs;
        return pgs;
    }

    public StringFieldBD createStringFieldBD(String label, String val, String units) {

        // Text field labelled by alias with a fixed sample width; units are added only when
        // non-null.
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
