/*
 * Keeps a static cache from persisted entry keys to slash-separated node ids and rebuilds the
 * in-memory naming tree from persisted entries. restore and refreshCache both treat the first list
 * element as the root, mapping its key to the empty string and each later entry to its parent's id
 * plus "/" plus its name. Parents must therefore come before their children in the list. The cache
 * methods synchronize on the class. The file also sends a synchronous management command to a
 * named object and unwraps the response or the exception it carries.
 */
package com.cisco.nm.dcm.cs.framework.ns;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

/**
 * Utility class to hold the class naming services.
 */
public class NsUtil {
    /**
     * The root maps to "", so its children get ids such as "/a".
     */
    private static Hashtable<Long, String> dbKeyToNodeIdMap = new Hashtable<Long, String>();
    public static synchronized String getNodeId(Long dbKey) {
        String nodeId = dbKeyToNodeIdMap.get(dbKey);
        // An unknown key is an unchecked error, not a null result.
        if (nodeId == null) {
            throw new RuntimeException("Cannot find nodeId for db key: "
                    + dbKey);
        }
        return nodeId;
    }
    public static synchronized Long getDbKeyFromNodeId(String nodeId) {
        // A linear scan over the values that returns the first key whose id matches, so its cost
        // grows with the cache size.
        Iterator<Map.Entry<Long, String>> itr = dbKeyToNodeIdMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<Long, String> e = itr.next();
            if (nodeId.equals(e.getValue())) {
                return e.getKey();
            }
        }
        throw new RuntimeException("Cannot find db key for " + nodeId);
    }
    protected static synchronized void putNodeId(Long dbKey, String nodeId) {
        // Null keys are skipped because Hashtable rejects them.
        if (dbKey != null) dbKeyToNodeIdMap.put(dbKey, nodeId);
    }
    protected static synchronized void removeNodeId(Long dbKey) {
        if (dbKey != null) dbKeyToNodeIdMap.remove(dbKey);
    }
    public static synchronized void refreshCache(List entries) {
        // Cleared first, so an exception partway through leaves only the entries mapped so far.
        dbKeyToNodeIdMap.clear();
        try {
            if (entries.size() > 0) {
                Iterator itr = entries.iterator();

                // first entry is root
                RmoEntryPO root = (RmoEntryPO)itr.next();
                dbKeyToNodeIdMap.put(root.getId(), "");

                while (itr.hasNext()) {
                    RmoEntryPO e  = (RmoEntryPO) itr.next();
                    // An entry whose parent is unmapped is skipped, and so are all its
                    // descendants, because the skipped entry never gets an id of its own.
                    if (dbKeyToNodeIdMap.get(e.getPid()) == null) {
                        System.out.println("Found an orphened entry " + e);
                        continue;
                    }
                    // For example, root key 1 maps to "", then (id 5, pid 1, name "a") maps to
                    // "/a", and (id 9, pid 5, name "b") maps to "/a/b".
                    String nodeId = "" + dbKeyToNodeIdMap.get(e.getPid()) + "/" + e.getName();
                    dbKeyToNodeIdMap.put(e.getId(), nodeId);
                }
            }
        }
        catch (Exception ex) {
            // Wraps any failure, such as a ClassCastException for an element that is not an
            // RmoEntryPO.
            throw new RuntimeException("NsUtil:refreshCache error: " + ex.getMessage(), ex);
        }

    }
    protected static synchronized void restore(ModelContext ctx, List<RmoEntryPO>  entries)
        throws ModelException {
        // Restoring needs at least the root entry.
        if (entries == null || entries.size() == 0) {
            throw new ModelException("Empty rmo entries to rebuild naming services.");
        }
        try {
            Iterator itr = entries.iterator();

            // first entry is root
            RmoEntryPO root = (RmoEntryPO)itr.next();
            // Unlike refreshCache, the map is not cleared here, so earlier keys remain unless they
            // are overwritten.
            ctx.update("/", root);
            dbKeyToNodeIdMap.put(root.getId(), "");

            while (itr.hasNext()) {
                RmoEntryPO e  = (RmoEntryPO) itr.next();
                String parentNodeId = dbKeyToNodeIdMap.get(e.getPid());
                if (parentNodeId == null) {
                    System.out.println("NsUtil:restore: can't find entry with key " + e.getPid());
                    continue;
                }
                String nodeId = "" + parentNodeId + "/" + e.getName();
                // Reserving creates the entry without an object, and update then fills in its key,
                // parent key, name and class name from the persisted row.
                NameEntry ne = ctx.reserve(nodeId);
                ne.update(e);
                dbKeyToNodeIdMap.put(e.getId(), nodeId);
            }
        }
        catch (NamingException ex) {
            throw new ModelException("Error in restoring naming tree.", ex);
        }
    }

    public static MgmtCommandEvent.Response sendMgmtCommand(String targetId, 
	    String cmd, String arg, DataSet ds, SecInfo userInfo) 
	throws Exception {
	// The request is built with a null third argument and passed to the overload below.
	MgmtCommandEvent.Request req = new MgmtCommandEvent.Request(cmd, arg, null, ds);	
	return sendMgmtCommand(targetId, req, userInfo);
    }
    public static MgmtCommandEvent.Response sendMgmtCommand(String targetId, 
	    MgmtCommandEvent.Request req, SecInfo userInfo) 
	throws Exception {
	// synchronous mode
	req.setMode(2);	

	// A "Command" event addressed to the target, carrying the caller's security info as user data.
	DOE.Event ev = new DOE.Event(targetId, "Command",  req);
	ev.userData(userInfo);
	DOE.Event respEv = null;
	try {
	    ModelObject destObj = NamingServices.getInstance().lookup(targetId);
	    // The target handles the event on the calling thread, and the returned event's payload is
	    // the Response.
	    respEv = destObj.callback(ev);
	} catch (NamingException ex) {
	    System.out.println("Cannot find object to send request to "
		    + targetId + ": " + ex.getMessage());    
	    throw ex;
	} catch (ModelException ex) {
	    System.out.println("Error in handling event " + ev.type()
		    + " in object " + targetId + ": " + ex.getMessage());    
	    throw ex;
	}
	MgmtCommandEvent.Response resp 
	    = (MgmtCommandEvent.Response) respEv.payload();
	// An exception carried in the response is rethrown, so callers see command failures as
	// exceptions.
	if (resp.getException() != null) {
	    throw resp.getException();
	}
	return resp;
    }

}
