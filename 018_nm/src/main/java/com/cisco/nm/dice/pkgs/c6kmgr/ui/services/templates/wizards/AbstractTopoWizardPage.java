/*
 * Serves as the base for pages of a topology wizard. A page may hold a VLAN selection panel and a
 * port selector. Helpers walk back through earlier pages to find those controls, collect the VLANs
 * and ports already chosen on earlier steps, and remove a VLAN that exists only in the wizard's
 * cloned VLAN model. commit and getSummary do nothing by default, and the wizard's save calls
 * commit on each page in order.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorGrp;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class AbstractTopoWizardPage extends
        DiceWizardPage
{
    // This variable will hold currently selected vlan val.
    int                    _currVlan               = -1;

    private static Class   vlanModelClass;

    /**
     * The wizard's save reads this panel's selected VLAN and _newCreatedVLANs map, and
     * getPreventedVlans reads the selections on earlier pages.
     */
    VLANSelectionPanel     _vsp;

    PortSelectorGrp        _portSelector;

    Interface[]            _selectedPorts;

    public AbstractTopoWizardPage()
    {
        super();
    }

    public void commit() throws Exception
    {

    }

    public PageSummary getSummary()
    {
        return null;
    }

    public static String getServiceLabel(ServiceType type)
    {
        return type.getDescr();
    }

    /**
     * Returns this page if it has a VLAN panel, or else walks back through getPrevPage. A previous
     * page that is null or not of this type fails the instanceof test, so the walk ends with null.
     */
    public AbstractTopoWizardPage getPreviousVSPPage(
            AbstractTopoWizardPage page)
    {
        VLANSelectionPanel rvsPanel = page._vsp;
        if (rvsPanel != null) {
            return page;
        } else {
            AbstractTopoWizardPage prevPage = null;
            if ((page.getPrevPage()) instanceof AbstractTopoWizardPage) {
                prevPage = (AbstractTopoWizardPage) page
                        .getPrevPage();
                if (prevPage == null) {
                    return null;
                }

                return getPreviousVSPPage(prevPage);
            } else {
                return null;
            }
        }
    }

    /**
     * Walks back in the same way as getPreviousVSPPage, looking for a page with a port selector.
     */
    public AbstractTopoWizardPage getPreviousPSGPage(
            AbstractTopoWizardPage page)
    {
        PortSelectorGrp rpsGrp = page._portSelector;
        if (rpsGrp != null) {
            return page;
        } else {
            AbstractTopoWizardPage prevPage = null;
            if ((page.getPrevPage()) instanceof AbstractTopoWizardPage) {
                prevPage = (AbstractTopoWizardPage) page
                        .getPrevPage();
                if (prevPage == null) {
                    return null;
                }

                return getPreviousPSGPage(prevPage);
            } else {
                return null;
            }
        }
    }

    // Collects the VLANs selected on earlier pages so that they
    // cannot be selected again.
    protected IntSet getPreventedVlans()
    {
        IntSet preventSelList = new IntSet();
        int n = 0;

        // Only the pages before the current step are considered.
        n = getStepNumber() - 1;

        // With several blades, one more leading page is left out. For example, at step 4 the pages
        // at index 0 to 2 are checked, or only 0 to 1 when several blades are present.
        if (((AbstractTopoWizard) getWizard())
                .areMultipleBladesPresent()) {
            n = getStepNumber() - 2;
        }

        WizardPageBD[] wpgs = getWizard()
                .getContentPages();
        Log
                .println("Step NUMBER " + n + " NUM CONTENT PAGES "
                        + wpgs.length);
        for (int i = 0; i < n; i++) {
            Log.println("In getPreventedVlans ., page : " + wpgs[i]);
            if (((AbstractTopoWizardPage) wpgs[i])._vsp != null) {
                String pStr = ((AbstractTopoWizardPage) wpgs[i])._vsp
                        .getSelectedVLAN();
                if (pStr != null) {
                    preventSelList.add(pStr);
                }
            }
        }
        return preventSelList;
    }

    // Collects the ports selected on earlier pages.
    protected Object[] getPrevIntfs()
    {
        Vector v = new Vector();
        WizardPageBD[] wpgs = getWizard()
                .getContentPages();
        // Uses the same page count as getPreventedVlans, so both look at the same earlier pages.
        int n = getStepNumber() - 1;

        if (((AbstractTopoWizard) getWizard())
                .areMultipleBladesPresent()) {
            n = getStepNumber() - 2;
        }

        for (int i = 0; i < n; i++) {
            if (((AbstractTopoWizardPage) wpgs[i])._portSelector != null) {
                Interface[] intfs = ((AbstractTopoWizardPage) wpgs[i])._portSelector
                        .getSelectedPorts();
                if (intfs != null) {
                    for (int j = 0; j < intfs.length; j++) {
                        v.add(intfs[j]);
                    }
                }
            }
        }
        // Ports come back as plain Objects, in page order and then in selection order, and a port
        // chosen on two pages appears twice.
        return v.toArray();
    }

    /***************************************************************************
     * Check if old selected vlan still exists and needs to be removed. This
     * currVlan corresponds to old selected vlan
     * 
     **************************************************************************/
    protected void removeCurrentVlan(int vlan, Device device)
    {
        VlanModel cVm = ((AbstractTopoWizard) getWizard())._cloneVm;
        VlanModel vm = (VlanModel) device
                .lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel"))
                        : vlanModelClass);
        // Remove the vlan only if it exists in the cloned vlan db but not
        // yet on the device.
        if ((cVm.checkVlan(vlan)) && (!vm.checkVlan(vlan))) {
            // Taking the VLAN out of _newCreatedVLANs means the wizard's save will no longer
            // create it.
            String vname = (String) _vsp._newCreatedVLANs.remove(String
                    .valueOf(vlan));
            try {
                // A failed removal is only logged, and the map entry stays removed.
                cVm.removeVlan(vlan);
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
        }
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError) new NoClassDefFoundError()
                    .initCause(cnfe);
        }
    }
}
