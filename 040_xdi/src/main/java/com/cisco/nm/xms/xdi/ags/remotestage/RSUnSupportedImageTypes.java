/*
 * Collects image types in one process-wide static list; getAll returns them as a new array in
 * insertion order, including any duplicates.
 */
package com.cisco.nm.xms.xdi.ags.remotestage;

import com.cisco.nm.xms.xdi.ags.imageparser.ImageType;

import java.util.ArrayList;

public final class RSUnSupportedImageTypes {

    private static ArrayList unSuppImgTypes = new ArrayList();

    public static void add(ImageType imgType) { unSuppImgTypes.add(imgType); }

    public static ImageType[] getAll() {
         ImageType[] imgTypes = (ImageType[]) unSuppImgTypes.toArray(new ImageType[0]);
         return imgTypes;
    }

}
