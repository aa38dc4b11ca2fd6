/*
 * Supplies the SSL key sizes to offer for a device. It fetches the DevicePlatform config named
 * with tabId[0] and lets PlatformUtil choose between two arrays. On any exception it prints the
 * error and falls back to Generic_KeySizes.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class SslKeySizeFilter extends ModelProxy implements VCServiceConstants
{
    /**
     * Both arrays hold the same five sizes in the same order, so every path returns 1024, 1536,
     * 2048, 512 and 768.
     */
    public String [] ACE2_KeySizes = { "1024", "1536", "2048", "512", "768" };
    public String [] Generic_KeySizes = { "1024", "1536", "2048", "512", "768" };

    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
	try {
	    Vector args = (Vector) inputData;
	    DataAdapterIf dif = (DataAdapterIf) args.get(0);
	    String rmoId = (String) args.get(1);
	    String [] tabId = (String[]) args.get(2);


	    /* Get the device platform config */
	    DataSet ds = dif.configGetAttr(rmoId, 
		                           "DevicePlatform " + tabId[0],
					   null);

	    if (PlatformUtil.isACE2(ds)) {
		return ACE2_KeySizes;
	    } else {
		return Generic_KeySizes;
	    }

	} catch (Exception ex) {
	    System.out.println("CAught exception in SslKeyListFilter:" + ex);
	    ex.printStackTrace();
	}
	return Generic_KeySizes;
    }
}
