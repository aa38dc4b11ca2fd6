/*
 * Declares one callback through which an implementer is handed a GroupBD.
 */
package com.cisco.nm.uid.extif;

import com.cisco.nm.uid.base.GroupBD;

public interface LaunchIf
{
    public void launchGrp(GroupBD groupBD);
}
