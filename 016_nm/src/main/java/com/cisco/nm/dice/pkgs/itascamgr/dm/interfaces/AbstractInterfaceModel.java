/*
 * Holds a device's interface data in three maps, a general interface map plus separate VLAN and
 * BVI maps, along with a permission set, and reads them back as arrays. Zone lookups scan only the
 * general map and keep only its VLAN entries, while the typed getters read the VLAN or BVI map
 * directly. The backup copy is transient, so default Java serialization leaves it out.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.dice.pkgs.features.rbac.dm.PermissionSet;

import java.io.Serializable;
import java.util.ArrayList;

public class AbstractInterfaceModel extends AbstractModelController implements Serializable {

	public transient AbstractInterfaceModel _backup;

	public InterfacesMap _ifMap = new InterfacesMap();

	public VlanInterfaceMap _vlanInterfaceMap = new VlanInterfaceMap();
	
	public BVIInterfaceMap _bviInterfaceMap = new BVIInterfaceMap();

	public PermissionSet _permissionSet;

	public PermissionSet getPermissionSet() {
		return _permissionSet;
	}
	
	public VlanInterface[] getVlanInterfaces(){
		return _vlanInterfaceMap.toArray();
	}

    /**
     * The interfaces read of one type, from its own map: VLAN interfaces, or BVI interfaces.
     */
    public Interface[] getTypedInterfaces(InterfaceType ifType){
        // Any type other than VLAN, null included, falls through to the BVI map.
        if (ifType == InterfaceType.VLAN)
            return _vlanInterfaceMap.toArray();
        return _bviInterfaceMap.toArray();
    }
    
    public Interface[] getAllInterfacesInZone(String zoneName){
        // A null zone gives null, whereas a zone with no members gives an empty array.
        if(zoneName==null)
            return null;
        ArrayList ifs = new ArrayList();
        InterfacesMapValuesIterator e = _ifMap.valuesIterator();
        while(e.hasNext()) {
            Interface intface = e.next();
            // Entries that are not VlanInterface are skipped, and the zone test is an exact,
            // case-sensitive string match.
            if(intface instanceof VlanInterface){
                String zone = ((VlanInterface)intface)._zoneName;
                if(zone!=null&& zone.equals(zoneName)){
                    ifs.add(intface);
                }
            }
        }
        Interface[] ifArray = new Interface[ifs.size()];
        for(int i =0; i<ifs.size(); i++)
            ifArray[i] = (Interface)ifs.get(i);
        return ifArray;
    }
    
	public Interface[] getAllInterfaces(){
        return null;
	}
	

	public void printAllInterfaces() {
		InterfacesMapValuesIterator e = _ifMap.valuesIterator();
		while(e.hasNext()) {
			Interface intface = e.next();				
			intface.print();
		}
	}

}
