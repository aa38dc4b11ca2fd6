/*
 * Fans a ConfigValues delivery out to a list of registered assocees; the association is created
 * lazily by the static add helper.
 */
package com.cisco.nm.dice;

import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class SubcmdDeliveryAssoc
    implements Serializable
{
    private Vector _assoceeVec = new Vector();

    private SubcmdDeliveryAssoc() { }

    /**
     * Calls assocees in registration order; a duplicate registration is called once per entry.
     */
    public void generateDelivery(ConfigValues cv) {
        for(Enumeration e = _assoceeVec.elements(); e.hasMoreElements(); ) {
            SubcmdDeliveryAssoceeIf assocee = (SubcmdDeliveryAssoceeIf)e.nextElement();
            assocee.generateDelivery(cv);
        }
    }

    /**
     * Creates the association on first add when passed null; callers must keep the returned
     * object.
     */
    public static SubcmdDeliveryAssoc addAssocee(SubcmdDeliveryAssoc assoc, SubcmdDeliveryAssoceeIf assocee) {
        if (assoc==null)
            assoc = new SubcmdDeliveryAssoc();
        assoc._assoceeVec.addElement(assocee);
        return assoc;
    }

    public static boolean removeAssocee(SubcmdDeliveryAssoc assoc, SubcmdDeliveryAssoceeIf assocee) {
        return (assoc!=null && assoc._assoceeVec.remove(assocee));
    }
}
