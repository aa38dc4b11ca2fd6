package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.util.Log;

import java.util.Vector;

/** 
* 
* MSFC DataModel
*/
public class C6KMSFC extends Blade implements ModelChangeListener {
    /**
     * Null until a lookup succeeds, and reset to null when a wait times out. Every SVI method
     * below then returns null or does nothing.
     */
    private transient InterfaceModel _ifModel;

    private transient VlanModel _vModel;

    public C6KMSFC(Services svc, Module m) {
        _svcType = ServiceType.MSFC;
        _svc = svc;
        _module = m;
        //
        // Create a unique ID for this module
        //
        _uniqueID = new BladeDevID(getModuleDetails()._serialNo, 
                ServiceType.MSFC);
    }

    /** construct a new Service model on top of the extended services.
     */
    public C6KMSFC(ExtendedServices svc, Module m) {
        _svcType = ServiceType.MSFC;
        _extSvc = svc;
        _module = m;
        
        //
        // Create a unique ID for this module
        //
        _uniqueID = new BladeDevID(getModuleDetails()._serialNo, 
                ServiceType.MSFC);
    }
    
    public String getBladeName() {
        return "MSFC: Slot " + _module._slotNumber;
    }
    /** 
     * Looks up the interface and VLAN models once they are constructed,
     * registers for interface model changes and marks the blade as
     * fully populated.
     * 
     * @exception Exception generic exception
     */
    public void postInit() throws Exception {
        // The lookup runs only once. A later call with the models already set just re-marks the
        // blade state.
        if (_ifModel == null) {
            try {
                _ifModel = (InterfaceModel) 
                    getServices()._device.lookupModel(InterfaceModel.class);
                _ifModel.waitForState(ModelState.CONSTRUCTED);
                _ifModel.addChangeListener(this);
                _vModel = (VlanModel) getServices()._device.lookupModel(VlanModel.class);
                _vModel.waitForState(ModelState.CONSTRUCTED);
            } catch (TimeoutException tex) {
                _ifModel = null;
                _vModel = null;
            }
        }
        // Reached even after a timeout, so a fully populated blade may still have no interface
        // model.
        setState(BladeState.FULLYPOPULATED);
    }
    

    /**
     * Looks up the interface and VLAN models after the blade is loaded.
     * 
     * @exception Exception generic exception
     */
    protected void postLoad() throws Exception {
        // Unlike postInit, this neither waits for CONSTRUCTED nor registers as a change listener.
        if (Descr.service)  Log.println("***********Doing postLoad for "+getBladeName());
        super.postLoad();
        //
        // Get the interface model, needed for handling interface components.
        //
        _ifModel = (InterfaceModel) getServices()._device.lookupModel(InterfaceModel.class);
        //
        // Do this lookup here to make sure the
        // model exists.
        _vModel = (VlanModel) getServices()._device.lookupModel(VlanModel.class);
    }

    /**
     * Any interface model change is passed on as a change of this blade.
     */
    public void modelChange(ModelController mc) {
        notifyChange();
    }
    
    protected void reinitializeTransients(Blade original,Services newServices) throws Exception {
        super.reinitializeTransients(original,newServices);
        //
        // Get the interface model, needed for handling interface components.
        // Make sure the model is constructed.
        try {
            // The interface model is awaited, but the VLAN model is only looked up and not
            // awaited. No listener is registered here.
            _ifModel = (InterfaceModel) _svc._device.lookupModel(InterfaceModel.class);
            _ifModel.waitForState(ModelState.CONSTRUCTED);
            //
            // Do this lookup here to make sure the
            // model exists.
            _vModel = (VlanModel) _svc._device.lookupModel(VlanModel.class);
        } catch (TimeoutException tex) {
            _ifModel = null;
            _vModel = null;
        }
    }

    /**
     * Prints out the contents of the object
     */
    public void toPrint() {
        if (Descr.service) {
            Log.println("C6KMSFC Data Model");
        }
        if (Descr.service) {
            Log.println("-------------------");
        }
        if (Descr.service) {
            Log.println("_module");
        }
        if (Descr.service) {
            Log.println("   _slotNumber" + getModuleDetails()._slotNumber);
        }
        if (Descr.service) {
            Log.println("   _descr     " + getModuleDetails()._descr);
        }
        if (Descr.service) {
            Log.println("   _model     " + getModuleDetails()._model);
        }
        if (Descr.service) {
            Log.println("   _serialNo  " + getModuleDetails()._serialNo);
        }
        if (Descr.service) {
            Log.println("   _uniqueID  " + _uniqueID);
        }
        if (Descr.service) {
            Log.println("   _hwVersion " + getModuleDetails()._hwVersion);
        }
        if (Descr.service) {
            Log.println("   _status    " + getModuleDetails()._status);
        }
        if (Descr.service) {
            Log.println("_state        " + _state);
        }
    }

    /**
     * Returns all the assigned VLANS. No filter is used here, therefore
     * there is no check to see if a vlan with this number actually exists.
     */
    public int[] getAllAssignedVlans() {
        return getAssignVlans(false);
    }

    /**
     * Returns the assigned VLANS. This is determined based on whether a
     * particular vlan exists.
     * 
     * @return  possibly null
     */
    public int[] getAssignedVlans() {
        return getAssignVlans(true);
    }

    /**
     * With exclude set, only SVIs are kept whose VLAN exists, whose crypto VLAN id is 0 and which
     * belong to no VRF. If the VLAN model is null, the filter is skipped and every SVI is
     * returned. A missing VRF model skips only the VRF test.
     */
    int[] getAssignVlans(boolean exclude) {
        if (_ifModel == null) return null;
        VrfModel vrfModel = (VrfModel) 
            getServices()._device.lookupModel(VrfModel.class);
        
    	Vector v = new Vector();
        SVI[] sviArray = _ifModel.getSVIs();
        // No SVIs and no surviving SVIs both give null, never an empty array.
        if (sviArray.length == 0) {
            return null;
        }
        //
        //  Returns all Vlans except:
        // the shadow SVI for the Crypto vlan
        //  the SVIs that are in any VRF.
        // 
        for (int i = 0; i < sviArray.length; i++) {
            if (exclude && _vModel != null) {
                if (_vModel.isVlanExists(sviArray[i].getVlanId()) &&
                    sviArray[i].getCryptoVlanId() == 0) {
                    if (vrfModel != null) {
                        if (!vrfModel.isInterfaceInAnyVRF(sviArray[i]._name))
                            v.add(new Integer(sviArray[i].getVlanId()));
                    } else {
                        v.add(new Integer(sviArray[i].getVlanId()));
                    }
                }
            } else {
                v.add(new Integer(sviArray[i].getVlanId()));
            }
        }
        if (v.size() == 0) {
            return null;
        }
        Object[] obj = v.toArray();
        if (obj == null)
            return null;
      
        // The order follows getSVIs. For example, SVIs for VLANs 1, 10 and 20, with 20 in a VRF,
        // give [1, 10] when excluding and [1, 10, 20] otherwise.
        int[] vlan = new int[obj.length];
        for (int i=0; i<obj.length; i++) {
            vlan[i] =  ((Integer)obj[i]).intValue();
        }
        return vlan;
    }

    /**
     * Get all SVI Models
     * 
     * @return possibly null
     */
    public SVI[] getSVIs() {
        if (_ifModel == null) {
            return null;
        }
        SVI[] sviArray = _ifModel.getSVIs();
        return sviArray;
    }

    /**
     * Get an SVI model given a particular Vlan ID.
     * 
     * @param vlan
     * @return possibly null
     */
    public SVI getSVI(int vlan) {
        if (_ifModel == null) {
            return null;
        }
        SVI svi = _ifModel.getSVI(vlan);
        return svi;
    }

    /**
     * Add an SVI model.
     * 
     * @param svi
     */
    public void addSVI(SVI svi) throws DiceException {
        // Both models are required here, because a missing VLAN may have to be created first.
        if (_ifModel == null || _vModel == null) {
            return;
        }
        //
        // See if the vlan exists, remember this.
        //
        boolean created = _vModel.isVlanExists(svi.getVlanId());
        //
        // If it does not exist, create it.
        //
        if (!_vModel.isVlanExists(svi.getVlanId())) {
            _vModel.createVlan(svi.getVlanId());
        }
        //
        // Now try creating the SVI; on failure remove the vlan created above.
        //
        try {
            _ifModel.addSVI(svi);
        } catch (DiceException de) {
            // Only a VLAN this call created is removed again, so a pre-existing VLAN survives a
            // failed add. The original exception is rethrown.
            if (!created) {
                _vModel.removeVlan(svi.getVlanId());
            }
            throw de;
        }
        //
        // Looks good, notify.
        //
        getServices().notifyChange();
    }

    /**
     * Delete an SVI model
     * 
     * @param svi
     */
    public void deleteSVI(SVI svi) throws DiceException {
        if (_ifModel == null) {
            return;
        }
        _ifModel.deleteSVI(svi);
        getServices().notifyChange();
    }

    /**
     * Edit an SVI model.
     * 
     * @param svi
     */
    public void editSVI(SVI svi) throws DiceException {
        if (_ifModel == null) {
            return;
        }
        _ifModel.editIntf(svi);
        getServices().notifyChange();
    }
    
    /**
     * Validation for addition of an array of SVIs
     * into an external interfaceModel  .
     * @param svis
     * @param ifModel
     */
    public void validateAddSVI(SVI[] svis,InterfaceModel ifModel)
    throws DiceException {
        // The guard checks this blade's model, but validation runs against the given model.
        if (_ifModel == null) {
            return;
        }
        ifModel.validateAddSVI(svis);
    }
    
    /**
     * Validation for Addition of an SVI
     * @param svi
     */
    public void validateAddSVI(SVI svi) throws DiceException {
        if (_ifModel == null) {
            return;
        }
        _ifModel.validateAddSVI(svi);
    }
    
    /**
     * Validation for Editing an array of  SVI's
     * @param svis
     * @param ifModel
     */
    public void validateEditSVI(SVI[] svis,InterfaceModel ifModel )
    throws DiceException {
        // Here the guard is on the given model, not on this blade's model.
        if (ifModel == null) {
            return;
        }
        ifModel.validateEditSVI(svis);
    }
    
    /**
     * Validation for Editing an SVI
     * @param svi
     * @throws DiceException
     */
    public void validateEditSVI(SVI svi) throws DiceException {
        if (_ifModel == null) {
            return;
        }
        _ifModel.validateEditSVI(svi);
    }
    
    /**
     * Validation for Deleting an SVI
     * @param svi
     */
    public void validateDeleteSVI(SVI svi) throws DiceException {
        if (_ifModel == null) {
            return;
        }
        // VLAN 1 can never be deleted. This is the only delete check, and it is skipped when no
        // interface model is present.
        if (svi.getVlanId() == 1) {
            throw new DiceException(
                    "Cannot delete default interface Vlan1.");
        }
    }
}
