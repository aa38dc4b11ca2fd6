/*
 * Holds the real servers of one model in a name-keyed RealServers map, with an optional backup
 * model that can be searched by name. addRealServer files each server under its name at the time
 * of the call. The lookup, array, print and name methods all read that same map.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.dice.AbstractModelController;

/**
 * This is the class file containing ground data of a RealServer.
 */
public class AbstractRealServerModel extends AbstractModelController 
{
    public RealServers _realServers = new RealServers();
    /**
     * Transient, so Java serialization skips it. While it is null, getRealServerBackup returns
     * null instead of failing.
     */
    public transient AbstractRealServerModel _backup;

    public RealServers getRealServerCollection()
    {
        return _realServers;
    }

    public RealServer getRealServerBackup(String rsname)
    {
        if(_backup != null)
            return _backup._realServers.get(rsname);
        return null;
    }

    public RealServer addRealServer(RealServer rs)
    {
       // Returns the server that was stored under the same name before, or null if there was none.
       // An existing entry with that name is replaced.
       return _realServers.put(rs.get_rsname(),rs);
    }

    public RealServer getRealServer(String rsname)
    {
       return _realServers.get(rsname);
    }

    public RealServer[] getRealServers()
    {
       return _realServers.toArray();
    }
   /**
    * prints real servers data 
    */
    public void printRealServers()
    {
        RealServer rserver = new RealServer();
        RealServersKeysIterator it = _realServers.keysIterator();
        while(it.hasNext())
        {
           // Each key from the iterator is looked up again, and print is called on every stored
           // server.
           rserver =_realServers.get(it.next());
           rserver.print();
        }
    }
    /**
     * @return names of all realservers created in this context.
     */
    public String[] getRealServerNames()
    {
	// Names are read from the servers themselves, in the order of the map's values. They match the
	// keys only as long as no server was renamed after it was added.
	RealServer rss[] = getRealServerCollection().toArray();
	String rsnames[] = new String[rss.length];
	for(int row=0;row<rss.length;row++)
	    rsnames[row] = rss[row].get_rsname();
	return rsnames;
    }
}
