/*
 * Extends BaseObject with a maxSessions count for JAXB marshalling and Java serialization. The
 * count starts at 0 until it is set.
 */
package com.cisco.nm.acs.mgmt.rest.identity;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "IdentityGroup")
public class IdentityGroup extends BaseObject implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable while the class layout remains
     * compatible.
     */
    private static final long serialVersionUID = -4892126562895698947L;

    private int maxSessions = 0;
    
    public int getMaxSessions() {
        return maxSessions;
    }

    public void setMaxSessions(int maxSessions) {
        this.maxSessions = maxSessions;
    }
}
