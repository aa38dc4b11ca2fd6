/*
 * Holds object groups in a HashMap keyed by group id; addOG writes the id into the group before
 * storing it, so key and groupid match, and a repeated id replaces the earlier group.
 */
package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.dice.AbstractModelController;

import java.util.HashMap;

public class AbstractOGModel extends AbstractModelController {
	
	private static final long serialVersionUID = 2007020000L;  

	public transient AbstractOGModel _backup;
	public HashMap objectgroups = new HashMap();

  public void addOG(String id, Objectgroup og) { 
		og.groupid = id;
		objectgroups.put(og.groupid,og);
	}
	public void removeOG(String id)  {
		objectgroups.remove(id);
	}
	public Objectgroup getOG(String id) {
		return (Objectgroup) objectgroups.get(id);
	}
}
