/*
 * Holds the device's global service policies in a name-keyed map created at construction, with a
 * lookup by name and a logging dump.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.dice.AbstractModelController;

import java.io.Serializable;

/*
 * Database model to define the Global Service Policies. 
 */
public class AbstractGlobalSPModel extends AbstractModelController

implements Serializable
{
	/**
	 * Transient snapshot whose map GlobalServicePolicyModel.generateDelivery treats as the
	 * previous state when computing changes.
	 */
	public transient AbstractGlobalSPModel _backup;
	public GlobalServicePolicies _globalServicePolicies;
	
	public AbstractGlobalSPModel()
	{
		super();
		_globalServicePolicies = new GlobalServicePolicies();
	}

	/**
 	* Gets the GlobalServicePolicy with the given name
 	*/
	public GlobalServicePolicy getGlobalServicePolicy(String name)
	{
		// A null or empty name gives null; otherwise every value is scanned for an equal _name
		// instead of looking up the map key.
		if (name == null || name.length() == 0) return null;
		GlobalServicePoliciesValuesIterator e=_globalServicePolicies.valuesIterator();
		while (e.hasNext())
		{
			GlobalServicePolicy gsp=e.next();
			if (gsp._name.equals(name))		
				return gsp;
		}

		return null;	
	}

	public void printAllGlobalServicePolicies()
	{
		GlobalServicePoliciesValuesIterator e=_globalServicePolicies.valuesIterator();
		while( e.hasNext() )
		{
			GlobalServicePolicy gsp = e.next();
			gsp.print();
		}
	}

}
