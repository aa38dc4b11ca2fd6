/*
 * Holds the root of a containment tree and installs itself as a DevRepr's containment.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class ContainmentAG extends AG
{
	public Component root;

        public void g$assignToDevRepr(DevRepr dr)
        {
            dr.containment = this;
        }
}
