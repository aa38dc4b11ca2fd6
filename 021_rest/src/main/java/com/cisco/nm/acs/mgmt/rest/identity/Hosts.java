/*
 * Wraps Host objects in a JAXB root element named hosts, in the same namespace as its package, so
 * they marshal as repeated Host children.
 */
package com.cisco.nm.acs.mgmt.rest.identity;

import com.cisco.nm.acs.mgmt.rest.common.BaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Hosts")
@XmlRootElement(name = "hosts", namespace = "identity.rest.mgmt.acs.nm.cisco.com")

public class Hosts {

    @XmlElement(name = "Host")
    protected List<Host> host = new ArrayList<Host>();

    private Hosts() {
    }
    
    /**
     * Only Host entries are accepted. Any other entry, or a null one, throws ClassCastException
     * partway through the loop. A null collection gives an empty list.
     */
    public Hosts(Collection<BaseObject> nds) {
        if (nds != null) {
            for (BaseObject co : nds) {
                if (co instanceof Host) {
                    host.add((Host) co);
                } else {
                    throw new ClassCastException("This Collection only supports Host type");
                }
            }
        }
    }

    public List<Host> getHostList() {
        return this.host;
    }
}
