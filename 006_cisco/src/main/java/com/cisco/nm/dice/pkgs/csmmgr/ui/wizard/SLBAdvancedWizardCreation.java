/*
 * A four-step wizard that sets up a virtual server. It holds working copies of the client and
 * server VLANs, a server farm and a virtual server, which its pages fill in through public fields.
 * The content pages and the summary page are built on first request and then cached. save() writes
 * the working copies into the device models in a fixed order: VLANs first, then the virtual server
 * carrying the farm's name, then the farm. It closes the wizard only if every write succeeds.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.uid.base.WizardPageBD;

public class SLBAdvancedWizardCreation extends DiceWizard {
    Device _device;
    DiceWizardSummaryPage _wsp;
    WizardPageBD[] _wizardContentPages;
    /**
     * These public objects are the shared state the pages edit; for example, PolicyBasPage.save()
     * sets policy names on _VServerCloned.
     */
    public VServer _VServerCloned;
    VserverModel _vsModel;
    
    public VlanModel _vlanModelCloned;
    public ServerFarmModel _sfModel;
    
    public ServerFarm _sfarmCloned;
    public int _vlanNo;
    public int _svlanNo;
    
    public CSMVlan _cVlanCloned;
    public CSMVlan _sVlanCloned;
    
    /**
     * PolicyBasPage compares this name between displays to decide whether to reload its policies;
     * "" counts as no name.
     */
    public String _vserverName ="";

    public SLBAdvancedWizardCreation(Device device) throws Exception{
        super();
        _device = device;

        // Each model must reach CONSTRUCTED before the wizard or its pages query it.
        _vlanModelCloned = (VlanModel)_device.lookupModel(VlanModel.class);
        _vlanModelCloned.waitForState(ModelState.CONSTRUCTED);
        
        _vsModel = (VserverModel)_device.lookupModel(VserverModel.class);
        _vsModel.waitForState(ModelState.CONSTRUCTED);
       
        _sfModel = (ServerFarmModel)_device.lookupModel(ServerFarmModel.class);
        _sfModel.waitForState(ModelState.CONSTRUCTED);
        
        _VServerCloned = new VServer();
        _sfarmCloned =  new ServerFarm();
        
        _cVlanCloned = new CSMVlan();
        _sVlanCloned = new CSMVlan();
        
        _vlanNo =0;
        _svlanNo = 0;
        _vserverName = "";

        super.construct();
        setDevice(_device);
        _title = "Advanced Virtual Server Setup Wizard";
    }

    public WizardPageBD getWelcomePage() {

        String[] steps = new String[] {
            "Configure Client and Server Side VLANs",
            "Configure Virtual Server",
            "Configure Layer 7 Policies",
            "Configure Default Policy"

        };

        String DESCR = "This wizard guides you in setting up Virtual Server with a Default Policy and with "+
                       "Layer 7 Policies. It also guides you in setting up Client/Server Side VLANs and "+
                       "associates VLAN to the Virtual Server.";

        DiceWizardWelcomePage welPg =  new DiceWizardWelcomePage
                   ("<html><b>Welcome to Advanced Virtual Server Setup Wizard</b></html>", DESCR, steps);
        welPg.setHelpTag("adv_stp_wzd_wlcme");
        return welPg;
    }

    /**
     * The summary page is created once, linked back to this wizard, and reused on later calls.
     */
    public WizardPageBD getSummaryPage() {
        if(_wsp != null)
            return _wsp;

        _wsp = new WizardSummaryPage();
        _wsp.setWizard(this);
        return _wsp;
    }

    /**
     * The pages are cached in step order: client VLAN, virtual server, policies, server farm. If a
     * page constructor throws, the exception is discarded. That slot and every later one stay
     * null, and the partly filled array is still cached.
     */
    public WizardPageBD[] getContentPages() {
        if(_wizardContentPages != null) {
            return _wizardContentPages;
        }

        _wizardContentPages = new WizardPageBD[4];

        try{
            AdvWizClientVlanBasPage pg1 = new AdvWizClientVlanBasPage(_device);
            pg1.setWizard(this);
            _wizardContentPages[0] = pg1;
        
            AdvWizVserverBasPage pg2 = new AdvWizVserverBasPage(_device);
            pg2.setWizard(this);
            _wizardContentPages[1] = pg2;
        
            PolicyBasPage pg3 = new PolicyBasPage(_device);
            pg3.setWizard(this);
            _wizardContentPages[2] = pg3;

            AdvWizSFBasPage pg4 = new AdvWizSFBasPage(_device);
            pg4.setWizard(this);
            _wizardContentPages[3] = pg4;

        }catch(Exception ex ) {
        }

        return _wizardContentPages;
    }

    public void save() throws Exception {
        try{
            // Only a VLAN whose id is above 1 is written. An id the model already has is edited;
            // any other id is added.
            if((_cVlanCloned != null)&&(_cVlanCloned.getVlanId() > 1)) {
                if( _vlanModelCloned.isVlanExist(_cVlanCloned.getVlanId()))
                    _vlanModelCloned.editCSMVlan(_cVlanCloned);
                else
                    _vlanModelCloned.addCSMVlan(_cVlanCloned);
            }

            if((_sVlanCloned != null)&&(_sVlanCloned.getVlanId() > 1)) {
                if( _vlanModelCloned.isVlanExist(_sVlanCloned.getVlanId()))
                    _vlanModelCloned.editCSMVlan(_sVlanCloned);
                else
                _vlanModelCloned.addCSMVlan(_sVlanCloned);
            }

            // The farm name is copied into the virtual server before the server is written, so the
            // saved server refers to the farm. The farm itself is written after the server.
            if ((_sfarmCloned != null) && !(_sfarmCloned.getName().trim().length()<=0))
    		{
                  _VServerCloned.setServerFarm(_sfarmCloned.getName());
    		}

            // A blank server name skips the write. The existence check uses the trimmed name.
            if((_VServerCloned != null)&&!(_VServerCloned.getName().trim().length()<=0))
            {
               
                if  (_vsModel.isExistingVserver(_VServerCloned.getName().trim()))
                    _vsModel.editVserver(_VServerCloned);
                else
                    _vsModel.addVserver(_VServerCloned);
            }

           if ((_sfarmCloned != null) && !(_sfarmCloned.getName().trim().length()<=0))
           {
                // An existing farm is edited and a new one is added, the same pattern as for VLANs
                // and servers.
                if (_sfModel.isFarmExist(_sfarmCloned.getName().trim()))
                    _sfModel.editServerFarm(_sfarmCloned);
                else
                    _sfModel.addServerFarm(_sfarmCloned);
            } 
        }
        catch(Exception ex ){
            // Any failure propagates to the caller, and close() below is not reached.
            throw ex;
        }

       // Closing happens only after every write above has succeeded.
       this.close();    
    }
}
