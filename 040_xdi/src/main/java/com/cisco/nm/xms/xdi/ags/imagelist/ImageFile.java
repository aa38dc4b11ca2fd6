/*
 * Plain record of one file: its name, size, running-image flag and checksum.
 */
package com.cisco.nm.xms.xdi.ags.imagelist;

public class ImageFile {
    public String name;
    public Long size;
    public boolean isRunningImage;
    public String checksum;
}
