/*
 * Holds an array of ImageFile records and, when asked, installs itself as the imagelist field of
 * the given DevRepr.
 */
package com.cisco.nm.xms.xdi.ags.imagelist;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class ImageListAG extends AG {
    public ImageFile[] imageFiles;

    public void g$assignToDevRepr (DevRepr dr) {
        dr.imagelist = this;
    };
}
