package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;

/**
 * Utility for Inkra.
 */
class MyUtil extends Util {

    /**
     * Use the data adapter.
     *
     * @param da The data adapter
     */
    static void setMyDA(DataAdapter da) {
        // Gives code in this package access to Util's data-adapter setter.
        setDA(da);
    }

	
    /**
     * Gives code in this package access to Util's GUI-adapter setter.
     */
    static void setMyGA(IGuiAdapter ga) {
        setGA(ga);
    }
}
