/*
 * Holds, in public mutable fields, the details of one software image: processor index, build time,
 * version and name strings, minimum memory sizes as nullable Long values, and boot and ROM
 * strings; it is Serializable and has no behavior.
 */
package com.cisco.nm.xms.xdi.ags.image;

import java.io.Serializable;
import java.util.Date;

public class Image implements Serializable {
    public Integer processorIndex;
    public Date cwbuildTime;
    public String cwVersion;
    public String cwImage;
    public String cwFamily;
    public String cwFeature;
    public String cwMedia;
    public String cwSysDescr;
    public String cwModule;

    public Long cwMinDram;
    public Long cwMinNvram;
    public Long cwMinBootFlash;
    public String systemImageFile;
    public String romVersion;

    public String sysBootVariable;
    public String romSysVersion;

    public String imageDescr;
}
