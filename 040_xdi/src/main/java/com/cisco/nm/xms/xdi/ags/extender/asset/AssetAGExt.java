/*
 * Extends AssetAG with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.asset;

import com.cisco.nm.xms.xdi.ags.asset.AssetAG;
import com.cisco.nm.xms.xdi.ags.extender.Attribute;

public class AssetAGExt extends AssetAG {
    public Attribute[] attributes;
}
