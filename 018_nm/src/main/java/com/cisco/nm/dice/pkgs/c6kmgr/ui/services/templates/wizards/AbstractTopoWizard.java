/*
 * Provides the shared base for topology wizards that set up links between service blades on one
 * device. A subclass names its service types. setModules then reads the device's Services model
 * and stores the one blade found for each type through setBlade. Setting a firewall module also
 * makes a deep-cloned work copy, which is held with the cloned interface and VLAN models until the
 * wizard saves or is cleaned up. On save, the VLANs newly chosen on all pages are created first,
 * then each page commits in order, then the graph display is restored and the wizard closes.
 * Helpers also build the welcome steps and the title text from a list of module names.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.TemplateScreen;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

import java.util.ArrayList;

public abstract class AbstractTopoWizard extends
        DiceWizard
{

    /**
     * save calls showToolBar and setSilent(false) on this graph, so it must be set before save
     * runs.
     */
    GraphBD                 _graph;

    /**
     * save redraws this container after the commit, so it too must be set before save.
     */
    TemplateScreen          _graphContainer;

    C6KMSFC                 _msfc;

    C6KCSM                  _csmModule;

    C6KFWSM                 _fwModule;

    C6KMSFC                 _msfcModule;

    C6KVPN                  _vpnModule;

    C6KWLSM                 _wlsmModule;

    C6KWebVPN               _webvpnModule;

    VRF                     _vrf;

    FwContext               _context;

    // Clone Module is used as a workcopy for the firewall module
    public C6KFWSM          _cloneFwModule;

    /**
     * releaseClonedModels sets this to null along with the other clones.
     */
    public InterfaceModel   _cloneIm;

    public InterfaceModel   _im;

    /**
     * Pages read this in removeCurrentVlan to undo VLANs that were created only in the copy, so it
     * must be non-null when they call it.
     */
    public VlanModel        _cloneVm;

    Interface[]             _updatedInterfaces;

    /**
     * These Class objects are cached. classForName fills each one the first time a lookup needs
     * it.
     */
    private static Class    servicesClass;

    private static Class    vlanModelClass;

    public AbstractTopoWizard()
    {
        // _image is inherited and holds the picture the wizard shows, loaded through the package's
        // resource lookup.
        _image = Descr.getInstance().getResource(
                "/com/cisco/nm/dice/pkgs/c6kmgr/images/Service_Wizard.gif");
    }

    /**
     * @param context
     *            The _context to set.
     */
    public void setContext(FwContext context)
    {
        this._context = context;
    }

    public FwContext getContext()
    {
        return _context;
    }

    /**
     * Returns null, not an empty array, for null or empty input. Otherwise it copies the ports
     * into a RoutedPort array. toArray throws ArrayStoreException if any element is not a
     * RoutedPort, and it reuses the one-slot array only when there is exactly one port. With three
     * ports the result has length 3.
     */
    public static RoutedPort[] getRoutedPorts(
            Interface[] rPorts)
    {
        ArrayList routedIfs = new ArrayList();
        if ((rPorts == null) || (rPorts.length == 0)) {
            return null;
        } else {
            for (int count = 0; count < rPorts.length; count++) {
                routedIfs.add(rPorts[count]);
            }
            RoutedPort[] forCasting = new RoutedPort[1];
            RoutedPort[] retVal = (RoutedPort[]) routedIfs
                    .toArray(forCasting);
            return retVal;

        }
    }

    /**
     * Returns a new array one longer than the input, with svi at the end, and leaves the input
     * unchanged. The input must be non-null. For example, two SVIs become three, with svi at index
     * 2.
     */
    public static SVI[] addSVI(SVI[] sviList,
            SVI svi)
    {
        SVI[] retVal = new SVI[sviList.length + 1];
        for (int count = 0; count < sviList.length; count++) {
            retVal[count] = sviList[count];
        }
        retVal[sviList.length] = svi;
        return retVal;
    }

    /**
     * Appends in the same way as addSVI: the result is one longer than the input and fwif sits at
     * the last index.
     */
    public static FwInterface[] addFirewallIf(
            FwInterface[] ifList,
            FwInterface fwif)
    {
        FwInterface[] retVal = new FwInterface[ifList.length + 1];
        for (int count = 0; count < ifList.length; count++) {
            retVal[count] = ifList[count];
        }
        retVal[ifList.length] = fwif;
        return retVal;
    }

    /**
     * Appends in the same way as addSVI. vgList must be non-null.
     */
    public static VlanGroup[] addVlanGroup(
            VlanGroup[] vgList, VlanGroup vlanGroup)
    {
        VlanGroup[] retVal = new VlanGroup[vgList.length + 1];
        for (int count = 0; count < vgList.length; count++) {
            retVal[count] = vgList[count];
        }
        retVal[vgList.length] = vlanGroup;
        return retVal;
    }

    public void setMSFCModule(C6KMSFC msfcModule)
    {
        this._msfcModule = msfcModule;
    }

    public C6KMSFC getMSFCModule()
    {
        return this._msfcModule;
    }

    public void setCSMModule(C6KCSM csmModule)
    {
        this._csmModule = csmModule;
    }

    public C6KCSM getCSMModule()
    {
        return this._csmModule;

    }

    public void setVPNModule(C6KVPN vpnModule)
    {
        this._vpnModule = vpnModule;
    }

    public C6KVPN getVPNModule()
    {
        return this._vpnModule;

    }

    /**
     * Cloning happens only when no clone exists yet. A later call with a different module keeps
     * the earlier clone until releaseClonedModels clears it.
     */
    public void setFwModule(C6KFWSM fwModule)
    {
        this._fwModule = fwModule;
        createClonedFw();
    }

    public C6KFWSM getFwModule()
    {
        return this._fwModule;

    }

    public void setWLSMModule(C6KWLSM wlsmModule)
    {
        this._wlsmModule = wlsmModule;
    }

    public C6KWLSM getWLSMModule()
    {
        return this._wlsmModule;

    }

    public void setWebVPNModule(C6KWebVPN webvpnModule)
    {
        this._webvpnModule = webvpnModule;
    }

    public C6KWebVPN getWebVPNModule()
    {
        return this._webvpnModule;

    }

    public VRF getVRF()
    {
        return _vrf;
    }

    /**
     * This default of null makes areMultipleBladesPresent return false and makes setModules do
     * nothing. Subclasses return the types they set up.
     */
    public ServiceType[] getServiceTypes()
    {
        return null;
    }

    /**
     * Returns true as soon as any listed type has more than one blade, and skips null entries. If
     * waiting for the model fails, the error is only logged and the check still goes on.
     */
    public boolean areMultipleBladesPresent()
    {
        ServiceType[] serviceTypes = getServiceTypes();
        if ((serviceTypes == null) || (serviceTypes.length == 0)) {
            if (Descr.debugSvcWiz) {
                Log
                        .println("This points to a error in the UI.");
            }
            return false;
        }

        // The ternary loads the Class once, stores it in the static field and reuses it after
        // that.
        Services services = (Services) _device
                .lookupModel(servicesClass == null ? (servicesClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services"))
                        : servicesClass);
        try {
            services.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception ex) {
            Log.println("Error" + ex.getMessage());
        }

        for (int count = 0; count < serviceTypes.length; count++) {
            ServiceType serviceType = serviceTypes[count];
            if (serviceType == null) {
                if (Descr.debugSvcWiz) {
                    Log
                            .println("This points to a error in the UI.");
                }
                continue;
            }
            Blade[] blades = services
                    .getSvcBlades(serviceType);
            if (blades.length > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first blade for each type that has exactly one blade. Types with more than one
     * blade are skipped here. getSvcBlades is expected to return at least one blade for each
     * listed type, since blades[0] is read.
     */
    public void setModules()
    {
        ServiceType[] serviceTypes = getServiceTypes();
        if ((serviceTypes == null) || (serviceTypes.length == 0)) {
            if (Descr.debugSvcWiz) {
                Log
                        .println("This points to a error in the UI.");
            }
            return;
        }

        Services services = (Services) _device
                .lookupModel(servicesClass == null ? (servicesClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services"))
                        : servicesClass);
        try {
            services.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception ex) {
            Log.println("Error" + ex.getMessage());
        }

        for (int count = 0; count < serviceTypes.length; count++) {
            ServiceType serviceType = serviceTypes[count];
            if (serviceType == null) {
                if (Descr.debugSvcWiz) {
                    Log
                            .println("This points to a error in the UI.");
                }
                continue;
            }
            Blade[] blades = services
                    .getSvcBlades(serviceType);
            if (blades.length > 1) {
                if (Descr.debugSvcWiz) {
                    Log
                            .println("This points to a error in the UI.");
                }
                continue;
            }
            setBlade(blades[0]);
        }
    }

    /**
     * Clones at most once until the clones are released. If deepClone fails, the error is logged
     * and _cloneFwModule stays null.
     */
    private void createClonedFw()
    {
        try {
            if (_cloneFwModule == null) {
                _cloneFwModule = (C6KFWSM) Cloner
                        .deepClone(_fwModule);
            }
        } catch (Exception ex) {
            Log
                    .println("Failed while cloning firewall in wizard");
            Log.printStackTrace(ex);
        }
    }

    /**
     * Stores the blade in the field that matches its service type, and a blade of any other type
     * is ignored. FWSM also creates the cloned work copy, in the same way as setFwModule.
     */
    public void setBlade(Blade module)
    {
        if (module.getSvcType() == ServiceType.FWSM) {
            this._fwModule = (C6KFWSM) module;
            createClonedFw();
        }

        if (module.getSvcType() == ServiceType.MSFC) {
            this._msfcModule = (C6KMSFC) module;
        }

        if (module.getSvcType() == ServiceType.CSM) {
            this._csmModule = (C6KCSM) module;
        }

        if (module.getSvcType() == ServiceType.VPN) {
            this._vpnModule = (C6KVPN) module;
        }

        if (module.getSvcType() == ServiceType.WLSM) {
            this._wlsmModule = (C6KWLSM) module;
        }
        
        if (module.getSvcType() == ServiceType.WEBVPN) {
            this._webvpnModule = (C6KWebVPN) module;
        }        

    }

    public void setGraph(GraphBD graph)
    {
        this._graph = graph;
    }

    public void setParent(TemplateScreen parent)
    {
        this._graphContainer = parent;
    }

    /**
     * For n module names, builds n+1 steps: a core/WAN step, one step for each pair of
     * neighbouring modules, and a server VLAN step on the last module. For example, names A, B, C
     * give four steps: core, A to B, B to C, and server VLAN on C. At least one name is needed.
     */
    public String[] getWelcomeSteps(String[] moduleStrings)
    {
        int len = moduleStrings.length - 1 + 2;
        String[] welcomeSteps = new String[len];

        welcomeSteps[0] = "  Set up connection to the Core or WAN cloud. "
                + "Select ports and assign them to appropriate VLANs";

        // to get the intermediate labels
        for (int i = 1; i <= len - 2; i++) {
            welcomeSteps[i] = "  Create VLAN between " + moduleStrings[i - 1]
                    + " and " + moduleStrings[i] + ". Set up "
                    + moduleStrings[i - 1] + " as default gateway for "
                    + moduleStrings[i];
        }

        // moduleStrings.length - 1 is the index of the last module, which gets the server VLAN.
        welcomeSteps[len - 1] = "  Create Server VLAN on "
                + moduleStrings[moduleStrings.length - 1]
                + " and assign ports to it";

        return welcomeSteps;
    }

    /**
     * Joins the names with " , " and puts " and " before the last one. For example, A, B, C gives
     * "A , B and C", and a single name gets no separator.
     */
    public String getTitle(String[] moduleStrings)
    {
        String title = new String();

        title = "This wizard will walk you through the necessary configuration "
                + "tasks to setup interconnectivity between the ";

        for (int i = 0; i <= moduleStrings.length - 1; i++) {
            title += moduleStrings[i];

            if (i == moduleStrings.length - 2) {
                title += " and ";
            } else if (i != moduleStrings.length - 1) {
                title += " , ";
            }
        }

        title += ".These tasks primarily include VLAN set up between the various service"
                + " modules, assigning required IP addresses to the VLAN interfaces, and "
                + "basic access-rule/default gateway configuration. This scenario is summarized below: ";

        return title;
    }

    public void save() throws Exception
    {
        try {
            if (Descr.debugSvcWiz) {
                Log
                        .println("Finish button is clicked. Save is called");
            }
            WizardPageBD[] contentPages = getContentPages();

            VlanModel vm = (VlanModel) _device
                    .lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel"))
                            : vlanModelClass);

            // Create the new VLANs of all pages first rather than
            // doing it per page.
            int n = contentPages.length;
            // This loop casts every content page to AbstractTopoWizardPage. A VLAN is created only
            // when it is in that page's _newCreatedVLANs map and the device's VLAN model does not
            // already have it, so two pages that pick the same new VLAN create it once.
            for (int i = 0; i < n; i++) {
                if (((AbstractTopoWizardPage) contentPages[i])._vsp != null) {
                    String vlan = ((AbstractTopoWizardPage) contentPages[i])._vsp
                            .getSelectedVLAN();
                    if (vlan != null
                            && vlan.length() > 0
                            && ((AbstractTopoWizardPage) contentPages[i])._vsp._newCreatedVLANs
                                    .containsKey(vlan)) {
                        // A non-numeric selection throws NumberFormatException here. The outer
                        // catch logs it and throws it again before any page has committed.
                        int vlanID = Integer.parseInt(vlan);
                        String vname = (String) ((AbstractTopoWizardPage) contentPages[i])._vsp._newCreatedVLANs
                                .get(vlan);
                        if (!vm.checkVlan(vlanID)) {
                            vm.createVlan(vlanID, vname);
                        }
                    }
                }
            }

            // Pages commit in content-page order, after all new VLANs exist.
            for (int count = 0; count < contentPages.length; count++) {
                WizardPageBD page = contentPages[count];
                if (page instanceof AbstractTopoWizardPage) {
                    if (Descr.debugSvcWiz) {
                        Log
                                .println("Calling commit");
                    }
                    ((AbstractTopoWizardPage) page).commit();
                }
            }
            
            _graph.showToolBar();
            _graph.setSilent(false);
            // Clears the static read-only flag on TemplateScreen before the redraw.
            TemplateScreen._setReadOnly = false;
            _graphContainer.redrawAfterCommit();
            releaseClonedModels();
            close();
        } catch (Exception e) {
            Log.printStackTrace(e);
            throw e;
        }
    }

    /**
     * Drops the clones after the parent cleanup, so they are released even when the wizard closes
     * without saving.
     */
    public void cleanUp() throws Exception
    {
        super.cleanUp();
        releaseClonedModels();
    }

    // Release clone Models
    private void releaseClonedModels()
    {
        this._cloneFwModule = null;
        this._cloneIm = null;
        this._cloneVm = null;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, keeping the original exception as
     * the cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError) new NoClassDefFoundError()
                    .initCause(cnfe);
        }
    }
}
