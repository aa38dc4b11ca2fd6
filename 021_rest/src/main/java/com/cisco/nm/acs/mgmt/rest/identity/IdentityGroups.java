/*
 * Wraps IdentityGroup objects in one JAXB root element, written as repeated IdentityGroup children
 * and built from a generic BaseObject collection.
 */
package com.cisco.nm.acs.mgmt.rest.identity;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "IdentityGroups")
public class IdentityGroups {
    @XmlElement(name = "IdentityGroup")
    protected List<IdentityGroup> identityGroups = new ArrayList<IdentityGroup>();

    private IdentityGroups() {

    }

    /**
     * Checks each entry's type. An entry that is not an IdentityGroup, null included, throws
     * ClassCastException and no instance is created. A null collection leaves the list empty.
     */
    public IdentityGroups(Collection<BaseObject> nds) {
        if (nds != null) {
            for (BaseObject co : nds) {
                if (co instanceof IdentityGroup) {
                    identityGroups.add((IdentityGroup) co);
                } else {
                    throw new ClassCastException("This Collection only supports IdentityGroup type");
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it are marshalled too.
     */
    public List<IdentityGroup> getIdentityGroupsList() {
        return this.identityGroups;
    }

}
