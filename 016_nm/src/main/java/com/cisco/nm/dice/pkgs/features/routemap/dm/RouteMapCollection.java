/*
 * Keeps route maps by name and spreads parsed commands, create calls and modify diffs across them.
 * Each parsed command finds or creates the map named by its "map-tag" and adds an entry to it. A
 * modify run matches maps by name against a backup collection, and each map then diffs its own
 * entries.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RouteMapCollection implements Serializable{

	// route maps keyed by name
	Hashtable _routeMapHash	= new Hashtable();
	
	public RouteMapCollection(){
		
	}
	
  /**
   * The first command for a name creates the map and registers it, and every command, including
   * that first one, then adds an entry through RouteMap.populate.
   */
  public void populate(CmdValues cmd) {

  	String   		tmp  	 	 		= null;
  	RouteMap 		routeMap	 	= null;

	tmp = cmd.getValue("map-tag");
	routeMap = getRouteMap(tmp);  

  	if(routeMap == null ){  		
			routeMap = new RouteMap(cmd);
  		_routeMapHash.put(tmp,routeMap);
  	}
            	
  	routeMap.populate(cmd);

  }
  
  public void generateNewCmds(ConfigValues cMode){
  	
  	RouteMap[] newRouteMaps = getRouteMaps();
  	
  	for(int index = 0; index < newRouteMaps.length; index++){
    	newRouteMaps[index].generateNewCmds(cMode);
    }
  }
  
  /**
   * First pass: a backup map missing here gets its delete command, and a map in both is diffed
   * entry by entry. Second pass: maps missing from the backup are created in full.
   */
  public void generateModifyCmds(ConfigValues cMode, RouteMapCollection backup){
  	
  	RouteMap[] routeMaps = backup.getRouteMaps();
  	RouteMap   routeMap   = null;

  	for(int index = 0; index < routeMaps.length; index++){
    	
  		routeMap	= getRouteMap(routeMaps[index].getName());
    	
      if(routeMap == null){
      	routeMaps[index].generateDeleteCmds(cMode);
      }
      else{
      	routeMap.generateModifyCmds(cMode, routeMaps[index]);
      }            
		
    }

  	routeMaps	= getRouteMaps();

    for(int index = 0; index < routeMaps.length; index++){
    	routeMap = backup.getRouteMap(routeMaps[index].getName());
    	
      if(routeMap == null){
      	routeMaps[index].generateNewCmds(cMode);
      }
    }    
   
  }
  
  public void generateDeleteCmds(ConfigValues cMode){
  	
  	RouteMap[] deleteRouteMaps = getRouteMaps();
  	
  	for(int index = 0; index < deleteRouteMaps.length; index++){
    	deleteRouteMaps[index].generateDeleteCmds(cMode);
    }
  	
  }
  
  public boolean isPresent(String name) {
    return _routeMapHash.containsKey(name);
  }
  
  /**
   * Adding a map whose name is already present replaces the stored map.
   */
  public void addRouteMap(RouteMap routeMap){
  	_routeMapHash.put(routeMap.getName(),routeMap);
  }

  public void deleteRouteMap(RouteMap routeMap){
  	_routeMapHash.remove(routeMap.getName());
  }
  
  public RouteMap getRouteMap(String name){
  	return (RouteMap)_routeMapHash.get(name);
  }
  
  /**
   * The array order follows Hashtable enumeration, not insertion.
   */
  public RouteMap[] getRouteMaps(){
  	
  	Enumeration enumeration = _routeMapHash.elements();
  	RouteMap[] routeMaps = new RouteMap[_routeMapHash.size()];

  	int idx = 0;
  	
    while(enumeration.hasMoreElements()){
    	routeMaps[idx++] = (RouteMap)enumeration.nextElement();
    }

    return routeMaps;
  	
  }
      
  public int size(){
  	return _routeMapHash.size();
  }
  
  /**
   * Joins each map's toString with no separator between maps.
   */
  public String toString(){

    StringBuffer buf = new StringBuffer();
   
    RouteMap[] routeMaps = getRouteMaps(); 
    for(int i = 0; i < routeMaps.length; i++){
    	buf.append(routeMaps[i]);
    }
    return buf.toString();
    
  }

  

}
