/*
 * Keeps zones in a single map and reads them back as an array, looks one up by name, or logs each
 * one.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.AbstractModelController;

import java.io.Serializable;
import java.util.ArrayList;

public class AbstractZoneModel extends AbstractModelController implements Serializable {

	public transient AbstractZoneModel _backup;
	
	public ZonesMap _zonesMap = new ZonesMap();
	
	public Zone[] getAllZones(){
		// The array keeps the order of the map's values iterator.
		ArrayList zones = new ArrayList();
		ZonesMapValuesIterator e = _zonesMap.valuesIterator();
		while(e.hasNext()) {
			Zone zone = e.next();				
			zones.add(zone);
		}
		Zone[] zonesArray = new Zone[zones.size()];
		for(int i = 0; i< zones.size(); i++){
			zonesArray[i] = (Zone)zones.get(i);			
		}		
		return zonesArray;
	}
	
	public Zone getZone(String name){
		// A null or empty name gives null without scanning; otherwise the scan is linear and the
		// first zone whose name equals the argument is returned.
		if(name==null|| name.length()==0)
			return null;
		ZonesMapValuesIterator e = _zonesMap.valuesIterator();
		while(e.hasNext()) {
			Zone zone = e.next();
            if(zone._name.equals(name)){
                return zone;
            }
        }
        return null;	
	}

    
	
	public void printAllZones() {
		ZonesMapValuesIterator e = _zonesMap.valuesIterator();
		while(e.hasNext()) {
			Zone zone = e.next();				
			zone.print();
		}
	}
}
