package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a log entry.
 * 
 * 
 */
public class LogBean extends EventBean {

    // set RCS version information
    public static String _id = "$Header$";

    /**
     * Caches the module slot per objectId for this bean only. A failed lookup leaves "?" cached,
     * so it is not retried.
     */
    private HashMap<String, String> slotMap = new HashMap<String, String>();

    /**
     * construct a new event and return it.
     */
    public LogBean(String id, String origNode, Date timestamp, String notes,
            int sequence, String objectId, int objectType, String objectComponent,
            String itemId, int severity, String docId, String category) {
        super(
            18,
            id,
            origNode,
            timestamp,
            notes,
            sequence,
            objectId,
            objectType,
            objectComponent,
            itemId,
            severity,
            0,
            "",
            12,
            docId,
            true,
            category
        );
    }

    
    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.app.appbase.beans.EventBean#getSeverityDisplayable()
     */
    @Override
    public String getSeverityDisplayable() {
        String alarm_type = (String) loginSession.getResource("log.namelist",
            severity);
        return alarm_type;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.app.appbase.beans.EventBean#getSeverityKey()
     */
    @Override
    public String getSeverityKey() {
        return "log";
    }


    /**
     * @return true if can debug
     */
    @Override
    public boolean getCanDebug() {
        return false;
    }

    
    /**
     * @return true if can delete
     */
    @Override
    public boolean getCanDelete() {
        return false;
    }
    
    /**
     * @return true if can configure
     */
    @Override
    public boolean getCanConfigure() {
        return false;
    }
    
    /**
     * @return true if can manage
     */
    @Override
    public boolean getCanManage() {
        // Log view only
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.app.appbase.beans.EventBean#getState()
     */
    @Override
    public synchronized int getState() {
        // Every log entry reports -1 as its state.
        return -1;
    }


    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.app.appbase.beans.EventBean#getExtraNotes()
     */
    public String getExtraNotes() {
        StringBuffer retval = new StringBuffer(super.getExtraNotes());
        return retval.toString();
    }


    /**
     * Replace the slot string with the actual slot for module components
     * 
     * @return the object displayable
     */
    @Override
    public String getObjectDisplayable() {
        // Object ids are split on "/". Fewer than five parts fall back to the component
        // displayable.
        String[] decode = Converter.stringToStringArray(objectId, "/");
        if (decode.length < 5) {
            return super.getObjectComponentDisplayable();
        }
        if ("device".equals(decode[0]) && "module".equals(decode[2])) {
            // get the vr and get the module
            String slot = slotMap.get(objectId);
            if (slot == null) {
                try {
                    // "?" is stored before the lookup so that an exception still leaves an entry
                    // for this id.
                    slotMap.put(objectId, "?");
                    VrBean vc = (VrBean) this.getSession().getManagedObject(9, objectId);
                    VssCardBean card = (VssCardBean) this.getSession().getManagedObject(41, vc.getModule());
                    slot = card.getSlot();
                    slotMap.put(objectId, slot);
                }
                catch (Throwable th) {
                    slot = "?";
                }
            }
            // For "device/d1/module/m1/p2" with slot 3 this gives "<d1/3>:p2". The char '<' is
            // followed by a String, so this is string concatenation. Two chars at the front would
            // be added as numbers.
            return '<' + decode[1] + '/' + slot + ">:" + decode[4];
        }
        return super.getObjectDisplayable();
    }

    

    /** extract special log query info from the given map and return a map that can 
     * be used in LoginSessionBean.getFilteredList().  If nothing if found of  
     *  interest, then return the original query unchanged.
     */
    public static Map decodeCustomQuery(Map query, LoginSessionBean ls) {
        // AttackLogBean gets first pass. Log-specific parsing runs only when that pass returned
        // the same map and a session is given. If ls is null and the map comes back unchanged, the
        // enum overrides below work on the caller's own map.
        Map retval = AttackLogBean.decodeCustomQuery(query, ls);
        if (retval == query && ls != null) {
            retval = new HashMap(query);
            
            Integer fnf = new Integer(16);
            String fn = (String) query.get(fnf);
            if (fn != null && fn.length() > 0) {
                retval = new HashMap(query);
                
                // check if the user is looking for a docid and/or sequence
                fn = addSubQuery(retval, fn, ls.getResource("log.docid_label") + "=", 20);
                fn = addSubQuery(retval, fn, ls.getResource("log.sequence_label") + "=", 23);
                retval.put(new Integer(4), fn.trim());
                
            }
        }
        
        // do enumeration overrides on fields
        int[] fields = new int[] { 15 };
        String[] resources = new String[] { "log.namelist" };
        // fields and resources are parallel arrays, so they must stay the same length and order.
        // These overrides run whether or not the free-text branch did.
        for (int i = 0; i < fields.length; i++) {
            Integer key = new Integer(fields[i]);
            Object val = retval.get(key);
            if (val instanceof String) {
                String str = (String) val;
                doEnumOveride(retval, str, fields[i], resources[i], ls);
            }
        }
        return retval;
    }

}
