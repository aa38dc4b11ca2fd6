package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractZoneModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * Builds ActionGrpCollections from the service policies attached to an interface or zone.
 */
public class MpcTopoModel 
{
	Device _device;
	ActionGrpCollection _acColl;
	ActionGrpCollection _missingColl;
	ActionGrp _acGrp;
	AbstractMPCModel _mpcMod;
	PolicyMap _policyMap;
	AbstractInterfaceModel _im ;
	AbstractZoneModel _zm;
	
	/**
	 * Construct a model from the device object for if it has service policies attached to it.
	 * @param device The device that will provide mpc information about the service policies.
	 */
	public MpcTopoModel(Device device)
	{
		
		_device = device;
		_im = (AbstractInterfaceModel)_device.getModel(AbstractInterfaceModel.class);
		_zm = (AbstractZoneModel)_device.getModel(AbstractZoneModel.class);
		_mpcMod = (AbstractMPCModel)_device.getModel(AbstractMPCModel.class);

		
		// Any exception from waiting is ignored and construction continues.
		try
		{
            	_im.waitForState(ModelState.CONSTRUCTED);
            	_zm.waitForState(ModelState.CONSTRUCTED);
            	_mpcMod.waitForState(ModelState.CONSTRUCTED);
		}
		catch(Exception e){}
	}
	
	/**
	 * builds a collection object for an interface.
	 */
	public ActionGrpCollection getActionGrpCollection(VlanInterface intf)
	{
	
		// Each call replaces both _acColl and _missingColl, so the missing-collection getters
		// reflect only the latest build.
		ServicePolicy servicePolicyArray[] = intf._servicePoliciesList.toArray();
		//go through the list of policy maps associated with this interface
		//and build the action graph collection.
		_acColl  = new ActionGrpCollection(); 
		_missingColl  = new ActionGrpCollection(); 
		processServicePolicies(servicePolicyArray);
		return _acColl;
	}

	/**
	 * Only "AAA" and "LB" are mapped, each to a group built with a null policy map. Any other
	 * string, including "LOADBALANCE", returns null.
	 */
	public ActionGrp getActionGrp(String feature) {
		if("AAA".equals(feature)) {
 		 AAAActionGrp aaa = new AAAActionGrp(null, null);
		 return (ActionGrp) aaa;
		}
		else if("LB".equals(feature)) {
		 LBActionGrp lb = new LBActionGrp(null, null);
		 return (ActionGrp) lb;
		}
		else 
		 return null;

	} // end getActionGrp()
					
	public ActionGrpCollection getActionGrpCollectionForZone(Zone zn) {
	
	    ServicePolicy servicePolicyArray[] = zn._servicePoliciesList.toArray();
        //go through the list of policy maps associated with this zone
        //and build the action graph collection.
        _acColl  = new ActionGrpCollection();
			_missingColl  = new ActionGrpCollection(); 
        processServicePolicies(servicePolicyArray);
        return _acColl;
    
	} //  end getActionGrpCollectionForZone(Zone zone)	

	/**
	 * The argument is not used; returns the missing collection from the most recent build.
	 */
	public ActionGrpCollection getMissingGrpCollection(VlanInterface intf)
	{
		return _missingColl;
	}
	
	public ActionGrpCollection getMissingGrpCollectionForZone(Zone zn) 
	{
		return _missingColl;
	}

	private void getMissingActionGrps() 
	{
		if(_acColl == null) return;
			
		
	} // end getMissingActionGrps()

	
	
	/**
	 * process the service policy array.
	 */
	private void processServicePolicies(ServicePolicy servicePolicyArray[])
	{
		ServicePolicy servicePolicy;
		Vector featureList = new Vector();
		Vector missFeatureList = new Vector();
		for(int k =0;k<servicePolicyArray.length;k++) {
			servicePolicy = servicePolicyArray[k];
			// Policy names unknown to the MPC model are skipped, but _policyMap still keeps that
			// null lookup.
			_policyMap = _mpcMod.getPolicyMap(servicePolicy._name);
			Log.println("PolicyMap Name is:"+servicePolicy._name);
			if(_policyMap != null) {
				ActionGroupType agType[] =   _policyMap.getActionGroupTypes();
				if(agType != null) {
					Log.println("PolicyMap has the following features: ");
					// An exception skips only the feature type that raised it; the loop
					// goes on with the next type of this policy map.
					int l = agType.length;
					for(int i=0;i<l;i++) {
						try {
							Log.println(agType[i].toString());
                    		_acGrp = FeatureMapper.getSpecificActionGrp(agType[i].toString(),_policyMap,_mpcMod);
							// Each feature is added once, taken from the first map that yields a
							// group. A null group does not record the feature, so a later map can
							// still supply it.
							if(_acGrp != null && !(featureList.contains(agType[i].toString()))) {
								_acColl.add(_acGrp);
								featureList.add(agType[i].toString());
							} // end if(_acGrp != null)
						} // end try
						catch(Exception e){
							Log.println("Could not build action group for feature " + agType[i] + ": " + e);
						}
					} // end for(int i=0;i<l;i++)
				} // end if(agType != null) 
			} // end if(_policyMap != null) 
		} // end for(int k=0;)

		// get the missing action groups
		if(!featureList.contains("AAA")) {
			// Uses the policy map from the last iteration, which is null if that lookup failed.
			// With an empty array, it keeps the value left by the previous build.
			_acGrp = FeatureMapper.getSpecificActionGrp("AAA",_policyMap,_mpcMod);
			if(_acGrp != null) { 
				 _missingColl.add(_acGrp);
				 missFeatureList.add("AAA");
			} // end if(_acGrp != null)
		} // end if(!featurelist.contains("AAA"))

		if(!featureList.contains("LOADBALANCE"))
        {
            _acGrp = FeatureMapper.getSpecificActionGrp("LOADBALANCE",_policyMap,_mpcMod);
            if(_acGrp != null)
            {
                _missingColl.add(_acGrp);
				missFeatureList.add("LOADBALANCE");
            }
        }
							
	} //end processServicePolicies()

} // end class
