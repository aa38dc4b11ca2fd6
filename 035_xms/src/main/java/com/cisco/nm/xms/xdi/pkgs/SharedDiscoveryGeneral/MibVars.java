/*
 * Holds an ordered list of MIB variable names and a map from each name to its position, so callers
 * can send the whole list in one query and find each answer by name.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import java.util.HashMap;

public class MibVars
{
  private String[] _mibs = null;
  private HashMap _map  = null;
   public MibVars(String[] mibs) {
   	_mibs = mibs;
   	_map = new HashMap();
   	// A null array leaves the map empty. If a name appears twice, the map keeps its later
   	// position.
   	for (int i=0; _mibs != null && i < _mibs.length; i++){
   		_map.put(_mibs[i], new Integer(i));
   	}
   }
  
  public String[] toArray()
  {
  	return _mibs;
  }
  
  public String get(int index)
    throws Exception
  {
  	if (_mibs == null || (index < 0) || (index >= _mibs.length))
  	  throw new Exception("Out of bound index - " + index);
  	
  	return _mibs[index];
  }
  public int index(String mib)
  	throws Exception
  {
   // For a name the constructor never saw, get returns null and intValue throws
   // NullPointerException.
   return ((Integer)_map.get(mib)).intValue();
   
  }

}
