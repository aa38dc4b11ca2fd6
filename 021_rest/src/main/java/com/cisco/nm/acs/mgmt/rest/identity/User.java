package com.cisco.nm.acs.mgmt.rest.identity;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An internal user, with its password and the identity group it belongs to.
 */
@XmlRootElement
@XmlType(name = "User")
public class User extends BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String password;
    private String identityGroupName;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdentityGroupName() {
        return identityGroupName;
    }

    public void setIdentityGroupName(String identityGroupName) {
        this.identityGroupName = identityGroupName;
    }
}
