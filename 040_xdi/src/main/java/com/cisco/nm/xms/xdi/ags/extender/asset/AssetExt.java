/*
 * Extends Asset with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.asset;

import com.cisco.nm.xms.xdi.ags.asset.Asset;
import com.cisco.nm.xms.xdi.ags.extender.Attribute;

public class AssetExt extends Asset {
    public Attribute[] attributes;
}
