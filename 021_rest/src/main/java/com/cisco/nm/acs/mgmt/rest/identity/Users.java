/*
 * Wraps User objects in a JAXB root element named users, in the same namespace as its package, so
 * they marshal as repeated User children.
 */
package com.cisco.nm.acs.mgmt.rest.identity;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Users")
@XmlRootElement(name = "users", namespace = "identity.rest.mgmt.acs.nm.cisco.com")
public class Users {

    @XmlElement(name = "User")
    protected List<User> user = new ArrayList<User>();

    private Users() {

    }

    /**
     * Only User entries are accepted. Any other entry, or a null one, throws ClassCastException
     * and construction stops. A null collection gives an empty list.
     */
    public Users(Collection<BaseObject> nds) {
        if (nds != null) {
            for (BaseObject co : nds) {
                if (co instanceof User) {
                    user.add((User) co);
                } else {
                    throw new ClassCastException("This Collection only supports User type");
                }
            }
        }
    }

    public List<User> getUserList() {
        return this.user;
    }
}
