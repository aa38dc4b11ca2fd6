/*
 * Keeps discovered routes as RouteEntry wrappers in a Vector that only grows. Removal just clears
 * an entry's status, so an index from find or getAll keeps naming the same route for the life of
 * the list. Duplicate checks compare RoutingTableEntry objects and ignore status, so a route
 * marked removed still counts as known and cannot be added again.
 */
package com.cisco.nm.discovery.modules.rt;

import com.cisco.nm.discovery.datacollector.info.RoutingTableEntry;

import java.util.Vector;

class RouteList
{
 
 public RouteList()
 {
     _routes = new Vector();
 }
 
 public synchronized int find(RoutingTableEntry entry)
 {
     if (entry == null){
         return -1;
     }
     for (int i =0; i< _routes.size(); i++){
         RouteEntry re = (RouteEntry)_routes.get(i);
         // Searches active and inactive entries alike; this is what stops add from re-adding a
         // route that was already marked removed.
         if (re.get().equals(entry)){
             return i;
         }
     }
     return -1;
 }
 
 public synchronized boolean add(RoutingTableEntry entry)
 {
     if (entry != null) // check if entry is already in the list
     {
    	 // A duplicate makes add return false, which callers use to act only on routes seen for
    	 // the first time.
    	 if(find(entry)==-1)
    	 {
    		 _routes.add(new RouteEntry(entry));
    		 return true;
    	 }
     }
  
     return false;
 }
 
 public synchronized void add(RoutingTableEntry entries[])
 {
     if (entries == null){
         return;
     }
     
     for (int i =0; i< entries.length; i++){
         add(entries[i]);
     }
 }
 
 public synchronized void remove(int i)
 {
     // Out-of-range indices are ignored, so remove(entry) with an unknown entry (find returns -1)
     // does nothing.
     if (i >= 0 && i < _routes.size()){
         RouteEntry re = (RouteEntry)_routes.get(i);
         re.setStatus(false);
     }
 }
 
 public synchronized void remove(RoutingTableEntry entry)
 {
     remove(find(entry));
 }

 
 public synchronized void removeAll(String addr)
 {
     if (addr != null){
         int idx[] = getAll(addr);
         for (int i = 0; i < idx.length; i++){
             remove(idx[i]);
         }
     }
 }
 
 /**
  * Not synchronized and does not check status; an index outside the Vector throws.
  */
 public RoutingTableEntry get(int i)
 {
     RouteEntry re = (RouteEntry)_routes.get(i);
     return re.get();
 }



 public synchronized int[]getAll(String addr)
 {
     Vector tmp = new Vector();
     
     if (addr != null){
         for (int i =0; i < _routes.size(); i++){
             if (((RouteEntry)_routes.get(i)).getStatus()){
                 RoutingTableEntry entry = ((RouteEntry)_routes.get(i)).get();
                 if (entry.ipRouteNextHop.getHostAddress().equals(addr)){
                     tmp.add(new Integer(i));
                 }
             }
         }
     }
     
     int[] idx = new int[tmp.size()];
     for (int j = 0; j < tmp.size(); j++){
         idx[j] = ((Integer)tmp.get(j)).intValue();
     }

     return idx;
 }
 
 private Vector _routes;
}
