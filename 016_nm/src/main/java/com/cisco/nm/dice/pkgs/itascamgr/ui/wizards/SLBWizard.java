/*
 * A four-step wizard that sets up a load-balancing service policy. It provides a welcome page,
 * four content pages built once and cached, and a cached summary page. Before the base wizard is
 * built, it picks a layer-7 policy name not already used by the device's policy maps. save commits
 * each content page in order and then closes the wizard.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.uid.base.WizardPageBD;

import java.util.Vector;

public class SLBWizard extends DiceWizard {

    Device                  _device;
    DiceWizardSummaryPage   _summaryPage;
    WizardPageBD            _contentPages[];

    /*
     * DeviceDM Objects
     */
    ClassMap                _vserverCMap;
    ServerFarm              _defaultSf;

    Vector                  _advClassMaps = new Vector();

    PolicyMap               _l7policy;
    PolicyMap              _l3l4policy;

    String                  _l7polName = "";

    /**
     * The policy name is generated before super.construct, so _l7polName is filled in before
     * anything the base constructor may build.
     */
    public  SLBWizard(Device dev) {
        _device = dev;
        _title  = "Loadbalancing Service Policy Setup Wizard";

        generateSLBPolicyName();
        super.construct();
        setDevice(_device);
    }

    // entry point of the Wizard
    public WizardPageBD getWelcomePage() {
        String[] steps = {
                "Configure Traffic Classification Map",
                "Configure Default ServerFarm",
                "Configure Advanced Loadbalancing Class Maps",
                "Configure a L3-L4 Policy and apply to Interfaces",
            };
        final String DESCR = "This wizard guides you in setting up Loadbalancing Service policy with " +
        		"a default class map, advanced loadbalancing class maps and actions. " +
        		"It also guides you in applying the corresponding L3-L4 Service policy to interfaces " +
        		"or make it as Global Policy.";

        DiceWizardWelcomePage welPg = new
            DiceWizardWelcomePage("<html><b>Welcome to Loadbalancing Service Policy Setup Wizard</b></html>", DESCR, steps);

        return welPg;
    }

    /**
     * Built once and reused, so the summary page keeps its state across visits.
     */
    public  WizardPageBD getSummaryPage() {
        if (_summaryPage != null) {
            return _summaryPage;
        }

        _summaryPage = new SLBWizardSummaryPage();

        _summaryPage.setWizard(this);

        return _summaryPage;
    }

    /**
     * The page array is made once and its order is the step order shown on the welcome page. If
     * any page constructor throws, the cache is reset to null and the error is rethrown unchecked,
     * so a later call builds all four pages again.
     */
    public WizardPageBD[] getContentPages() {

        if (_contentPages != null) {
            return _contentPages;
        }

        _contentPages = new WizardPageBD[4];

        try {
            VserverPage pg1 = new VserverPage(_device);
            pg1.setWizard(this);
            _contentPages[0] = pg1;

            ClassDefaultPage pg2 = new ClassDefaultPage(_device);
            pg2.setWizard(this);
            _contentPages[1] = pg2;

            AdvClassMapsPage pg3 = new AdvClassMapsPage(_device);
            pg3.setWizard(this);
            _contentPages[2] = pg3;

            InterfaceAssociationPage pg4 = new InterfaceAssociationPage(_device);
            pg4.setWizard(this);
            _contentPages[3] = pg4;

        }catch (Exception e) {
            _contentPages = null;
            throw new RuntimeException(e);
        }

        return _contentPages;
    }

    /**
     * Counts up from 1 until a name is free. With policies "CVDM-SLB-POL-1" and "-2" present, the
     * result is "CVDM-SLB-POL-3".
     */
    void generateSLBPolicyName(){

        String temp = "CVDM-SLB-POL-";
        int count = 1;
        do{
            if(isExist(temp + count))
                count++;
            else break;
        }while(true);

        _l7polName = temp + count;
    }

    /**
     * Reads the device's policy maps again on each call and compares names exactly, including
     * case.
     */
    boolean isExist(String name) {
        AbstractMPCModel ampcDM = (AbstractMPCModel)_device.getModel(AbstractMPCModel.class);
        PolicyMap[] pms = ampcDM._policyMaps.toArray();

        for(int i = 0;i<pms.length;i++){
            if(pms[i]._name.equals(name))
                return true;
        }

        return false;
    }

    /**
     * Commits pages in step order, skipping any that are not AbstractSLBWizardPage. If a commit
     * throws, later pages are not committed and close is not reached.
     */
    public void save() throws Exception {
        WizardPageBD[] contentPages = getContentPages();

        for (int count = 0; count<contentPages.length; count++) {
            WizardPageBD page = contentPages[count];

            if (page instanceof AbstractSLBWizardPage) {
                ((AbstractSLBWizardPage) page).commit();
            }
        }

        close(); //close after all done
    }
}
