package com.cisco.nm.dcm.rmo.server.virtualcontext.hautil;

import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * This class is to save HA related runtime vc state info.
 * The vc information contains ha group number, ha state, ha peer vc, ha in service (true/false),
 * ha failover time.
 * The hashmap is indexed by the vc id; searches match vc ids by module id prefix.
 * 
 */
public class HaVcInfo {
    
    /**
     * The map is static and shared across threads. Every method that touches it is synchronized on
     * the class.
     */
    static HashMap<String, DataSet> runtimeStates = new HashMap<String, DataSet>();

    public synchronized static boolean exists(String rmoId) {
        if(rmoId==null)
            return false;

        return runtimeStates.get(rmoId)!=null;
    }
    
    
    /**
     * Add a vc to the vc list.
     * @param rmoId
     * @param groupNum
     */
    public synchronized static void addVc(String rmoId, String groupNum) {
        // Adding a vc that already exists discards all of its earlier state, keeping only the new
        // group number.
        if(exists(rmoId)) {
            System.out.println("HaVcInfo: The vc to add already exists: " + rmoId);
            // Remove the old one
            runtimeStates.remove(rmoId);
        }
        DataSet ds = new DataSet();
        ds.put("ha-group-number", groupNum);
        runtimeStates.put(rmoId, ds);
    }
    
    /**
     * Remove a vc from the vc list.
     * @param rmoId
     */
    public synchronized static void removeVc(String rmoId) {
        if(!exists(rmoId)) {
            System.out.println("HaVcInfo: The vc to remove does not exist: " + rmoId);
            return;
        }
        runtimeStates.remove(rmoId);
    }
    
    /**
     * Set the peer info for the vc.
     * @param rmoId
     * @param peerId
     */
    public synchronized static void setVcPeer(String rmoId, String peerId) {
        if(runtimeStates.get(rmoId)==null)
            return;
        
        runtimeStates.get(rmoId).put("ha-peer", peerId);
    }

    /**
     * Whether the vc is configured to be in-service.
     */
    public synchronized static boolean getVcInService(String rmoId) {
        if(runtimeStates.get(rmoId)!=null) {
            return "true".equals(runtimeStates.get(rmoId).get("ha-in-service"));
        }
        return false;
    }

    public synchronized static void setVcInService(String rmoId, boolean inService) {
        if(runtimeStates.get(rmoId)==null)
            return;

        runtimeStates.get(rmoId).put("ha-in-service", inService? "true" : "false");
    }
    
    /**
     * Get the vc Id matching the ft group number.
     * @param moduleId  The module where we look for the vc
     * @param groupNum
     * @return 
     */
    public synchronized static String getVcRmoId(String moduleId, String groupNum) {
        Map.Entry<String, DataSet> e;
        for (Iterator itr = runtimeStates.entrySet().iterator(); itr.hasNext();) {
            e = (Map.Entry<String, DataSet>) itr.next();
            // Matching is by plain string prefix, so module "/m1" also matches vcs under "/m10".
            // The first match in HashMap order wins when group numbers repeat.
            if(!e.getKey().startsWith(moduleId))
                continue;
            // groupNum must not be null, or this throws NullPointerException.
            if (groupNum.equals(e.getValue().get("ha-group-number"))) {
                return e.getKey();
            }
        }
        return null;
    }    
    
    /**
     * Get the vcs knowing the HA info which belong to the module.
     * @param moduleId
     * @return 
     */
    public synchronized static Vector<String> getModuleVcList(String moduleId) {
        Vector<String> vec = new Vector<String>();

        Map.Entry<String, DataSet> e;
        for (Iterator itr = runtimeStates.entrySet().iterator(); itr.hasNext();) {
            e = (Map.Entry<String, DataSet>) itr.next();
            if(!e.getKey().startsWith(moduleId))
                continue;
            vec.add(e.getKey());
        }
        
        return vec;
    }
    
    /**
     * Reset the ha peer and state info.
     * @param moduleId
     */
    public synchronized static void resetModulePeerId(String moduleId) {
        Map.Entry<String, DataSet> e;
        for (Iterator itr = runtimeStates.entrySet().iterator(); itr.hasNext();) {
            e = (Map.Entry<String, DataSet>) itr.next();
            if(!e.getKey().startsWith(moduleId)) continue;

            e.getValue().remove("ha-state");
            e.getValue().remove("ha-peer-state");
            e.getValue().remove("ha-peer");
            e.getValue().remove("ha-failover-time");
        }
    }
    
    /**
     * Remove vc info of the module.
     * @param moduleId
     */
    public synchronized static void removeModuleVcInfo(String moduleId) {

        for (Iterator itr = runtimeStates.keySet().iterator(); itr.hasNext();) {
            String key = (String) itr.next();
            if(!key.startsWith(moduleId)) continue;
            itr.remove();
        }
    }
    
    public synchronized static String getRuntimeState(String rmoId, String name) {
        if (runtimeStates.containsKey(rmoId)) {
            return (String) runtimeStates.get(rmoId).get(name);
        }
        return null;
    }
    
    /**
     * Set the state info.
     * @param rmoId
     * @param name
     * @param state 
     */
    public synchronized static void setRuntimeState(String rmoId, String name, String state) {
        // Unlike the other setters, this one creates an entry for an unknown vc. A null state
        // removes the named key.
        if(!exists(rmoId)) {
            DataSet ds = new DataSet();
            runtimeStates.put(rmoId, ds);
        }

        if (state==null) {
            runtimeStates.get(rmoId).remove(name);
        } else {
            runtimeStates.get(rmoId).put(name, state);
        }
    }
    
    /**
     * Returns the live DataSet, not a copy, so changes made by the caller skip the class lock.
     */
    public synchronized static DataSet getRuntimeStats(String rmoId) {
        return runtimeStates.get(rmoId);
    }
    
    /**
     * Reset HA cluster state info.
     * @param rmoId
     */
    static public synchronized void resetHaRuntimeState(String rmoId) {
        if(!exists(rmoId))
            return;

        runtimeStates.get(rmoId).remove("ha-state");
        runtimeStates.get(rmoId).remove("ha-peer-state");
        runtimeStates.get(rmoId).remove("ha-peer");
        runtimeStates.get(rmoId).remove("ha-failover-time");
    }
    
    /**
     * Dump the ha info in a trinity.
     * @param moduleId
     * @return 
     */
    public synchronized static DataSet dumpRuntimeStates(String moduleId) {
        
        DataSet ds = new DataSet();

        try {
            Map.Entry<String, DataSet> e;
            for (Iterator itr = runtimeStates.entrySet().iterator(); itr.hasNext();) {
                e = (Map.Entry<String, DataSet>) itr.next();
                if(!e.getKey().startsWith(moduleId)) continue;

                String vcName = MgmtTreeUtil.getLeafId(e.getKey());
                String vcInfo = "";
                // Vcs with the same leaf name under the prefix are merged into one line. Each pair
                // ends with ", ".
                if(ds.containsKey(vcName)) {
                    vcInfo = (String) ds.get(vcName);
                }
                DataSet status = e.getValue();
                if (status != null) {
                    for (Iterator statusItr = status.entrySet().iterator(); statusItr.hasNext();) {
                        Map.Entry se = (Map.Entry) statusItr.next();
                        vcInfo += (String) se.getKey() + ": " + se.getValue() + ", ";
                    }
                    
                    ds.put(vcName, vcInfo);
                }
            }
            
            return ds;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }
    
    /**
     * Is the vc in the HA auto sync mode.
     * Both the vc and its peer must have auto sync on, be in service, point to each other
     * and be in the Active-StandbyHot state.
     * 
     * @param vcId
     * @return true if auto sync is on, otherwise false
     */
    static public boolean inHaAutoSyncMode(String vcId) {
        if (!HaUtil.isHaSupportEnabled())
            return  false;
        
        // All of these must hold on both sides: autosync "true", in service, each naming the other
        // as peer, and both clusters in Active/StandbyHot in either order.
        if ("true".equals(getRuntimeState(vcId, "ha-autosync")) && getVcInService(vcId)) {
            String peerId = getRuntimeState(vcId, "ha-peer");
            if(StringUtil.isEmptyString(peerId))
                return false;
            if(vcId.equals(getRuntimeState(peerId, "ha-peer")) &&
                    "true".equals(getRuntimeState(peerId, "ha-autosync")) && getVcInService(peerId)) {
                return isActiveStandbyHot(vcId) && isActiveStandbyHot(peerId);
            }
        }
        
        
        return false;
    }
    
    /**
     * Is the HA cluster in the Active-StandbyHot state?
     * @param vcId
     * @return 
     */
    private static boolean isActiveStandbyHot(String vcId) {
        String state = getRuntimeState(vcId, "ha-state");
        String peerState = getRuntimeState(vcId, "ha-peer-state");
        // && binds tighter than ||, so this is true for either Active with peer StandbyHot, or
        // StandbyHot with peer Active.
        return "Active".equals(state) && "StandbyHot".equals(peerState) ||
                "Active".equals(peerState) && "StandbyHot".equals(state);
    }
    
}
