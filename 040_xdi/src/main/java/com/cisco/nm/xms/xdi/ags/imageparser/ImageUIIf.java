/*
 * Lets a software parser supply an image UI as a GroupBD with its ImageConstant keys.
 */
package com.cisco.nm.xms.xdi.ags.imageparser;

import com.cisco.nm.uid.base.GroupBD;

public interface ImageUIIf
{
    public abstract ImageConstant[] getUIKeys();
    public abstract GroupBD getUI();
    
}
