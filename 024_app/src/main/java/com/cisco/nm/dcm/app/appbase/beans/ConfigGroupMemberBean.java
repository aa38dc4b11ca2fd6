/*
 * Holds one member of a configuration group: its id, parent group id, display name, a type code
 * from the constants below and an optional lifescope bit set. Once setParentObject attaches a
 * ManagedObjectBean, getDisplayName looks up a localized label through that parent's login
 * session. getIsLifescope delegates to ConfigItemBean.getIsLifescope and passes session and parent
 * context only when the parent is a SoftwarePackageBean. equals and hashCode both depend on id and
 * type alone, so members can serve as hash keys.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.BitSet;

//========================================================================
//
// Class: Config Group Member
//
//========================================================================
public class ConfigGroupMemberBean {
    
    // ================== begin variables section ==================
    public static final String _id =
    "$Header$";
    
    
    // resource type group
    public static final int GROUP_TYPE = 0;
    
    /**
     * Type codes kept in type, continuing the sequence after GROUP_TYPE (0).
     */
    public static final int CUSTOM_FORM_TYPE = 1;
    public static final int CUSTOM_MENU_TYPE = 2;
    public static final int CUSTOM_REPORT_TYPE = 3;
    public static final int TABLE_TYPE = 4;
    public static final int REPLACED_TABLE_TYPE = 5;
    
    protected String id;
    
    
    // parent group for this config item
    protected String parentGroup;
    
    protected String dispName;
    
    protected ManagedObjectBean parentObject = null;
    protected int type;
    
    /**
     * Passed unchanged to ConfigItemBean.getIsLifescope, which decides what a null or set bit
     * means.
     */
    private BitSet lifescope = null;
    
    // ================== end variables section ==================
    
    // ================== begin constructor ==================
    public ConfigGroupMemberBean (String parent, String id, String name, int type, BitSet lifescope) {
        parentGroup = parent;
        this.id = id;
        this.dispName = name;
        this.type = type;
        this.lifescope = lifescope;
    }
    
    
    // ================== end constructor ==================
    
    // ***********************************************
    // =================== getters ======================
    // ***********************************************
    public int getType() {
        return type;
    }
    
    public String getId () {
        return id;
    }
    
    public String getParentGroupId () {
        return parentGroup;
    }
    
    public String getDisplayName() {
        // The raw display name is the result whenever no parent object or login session is
        // attached.
        String retval = dispName;
        if (parentObject != null && parentObject.loginSession != null) {
            retval = dispName;
            
            // An id of "ports" gives the key "config.group_ports.label".
            String key = "config.group_" + id + ".label";
            
            // The key is probed first so a missing resource keeps dispName, except that the empty
            // id falls back to the primary attributes label.
            if (parentObject.loginSession.getResourceNoWarning(key) != null) {
                retval = parentObject.loginSession.formatMessage(key);
            } else if ("".equals(id)) { // primary attributes
                retval = parentObject.loginSession.formatMessage("primary_attributes_label");
            }
        }
        
        return retval;
    }
    
    // =================== getters/helpers ======================
    public ManagedObjectBean getParentObject () {
        return parentObject;
    }
    
    // =================== setters ======================
    public void setParentObject (ManagedObjectBean parent) {
        parentObject = parent;
    }
    
    // =================== helpers  ======================
    public boolean getIsLifescope () throws Exception {
        // With no parent object the member counts as in lifescope and the bit set is not
        // consulted.
        boolean retval = true;
        if (parentObject != null) {
            
            if (parentObject instanceof SoftwarePackageBean) {
                
                SoftwarePackageBean sp = (SoftwarePackageBean) parentObject;
                // Software packages pass their own session, parent type and parent id so the check
                // can use that context.
                retval = ConfigItemBean.getIsLifescope(lifescope, sp.loginSession, sp.getParentType(), sp
                        .getParentId());
            } else {
                // Any other parent passes no session, type 0 and an empty id.
                retval = ConfigItemBean.getIsLifescope(lifescope, null, 0, "");
            }
            
        }
        
        return retval;
    }
    
    public BitSet getLifescope () {
        return lifescope;
    }
    
    public int hashCode() {
        // The product of the id's hash and the type; with type 0 every id hashes to 0, which stays
        // consistent with equals because equal members share both id and type.
        return id.hashCode() * type;
    }
    
    public boolean equals(Object obj) {
        boolean retval;
        
        if (obj instanceof ConfigGroupMemberBean) {
            ConfigGroupMemberBean mb = (ConfigGroupMemberBean) obj;
            // Parent group, display name, lifescope and parent object play no part in equality.
            retval = mb.type == type && mb.id.equals(id);
        } else {
            // The class extends Object, so this is an identity check, and it yields false for any
            // object not of this type.
            retval = super.equals(obj);
        }
        
        return retval;
    }
    
    
}
