/*
 * Registers itself on a DevRepr through g$assignToDevRepr and carries the CfgEditDiffGenerator
 * that computes configlet edits.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditDiff;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class CfgEditDiffAG extends AG {
    public CfgEditDiffGenerator cfgletDiff;

    public void g$assignToDevRepr(DevRepr devRepr) {
        devRepr.cfgEditDiff = this;
    }

}
