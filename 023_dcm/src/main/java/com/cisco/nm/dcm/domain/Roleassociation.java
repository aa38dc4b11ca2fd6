/*
 * Pairs a Usergroups object with a Roles object. It has neither an id field nor a natural key, so
 * the two references are its whole content.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Roleassociation implements Serializable {
	
    
    private Usergroups Usergroupid;
    
    private Roles Roleid;
    
	
    public Roleassociation() {
    }


    public Usergroups getUsergroupid() {
        return this.Usergroupid;
    }

    
    public void setUsergroupid(Usergroups Usergroupid) {
        this.Usergroupid = Usergroupid;
    }

    public Roles getRoleid() {
        return this.Roleid;
    }

    
    public void setRoleid(Roles Roleid) {
        this.Roleid = Roleid;
    }


}
