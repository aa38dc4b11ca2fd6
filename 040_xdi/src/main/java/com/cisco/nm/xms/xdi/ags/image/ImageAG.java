/*
 * Holds an array of Image records and, when asked, installs itself as the image field of the given
 * DevRepr.
 */
package com.cisco.nm.xms.xdi.ags.image;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class ImageAG extends AG {
    public Image[] images;

    public void g$assignToDevRepr(DevRepr ag) {
        ag.image=this;
    }

}
