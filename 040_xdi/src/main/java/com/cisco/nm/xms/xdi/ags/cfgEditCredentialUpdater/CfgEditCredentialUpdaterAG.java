/*
 * Lets a DevRepr reach a CredentialAnalyzerIf implementation: g$assignToDevRepr stores this object
 * in the device representation's cfgEditCredentialUpdater field.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditCredentialUpdater;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class CfgEditCredentialUpdaterAG extends AG
{

    	public CredentialAnalyzerIf credentialAnalyzerIf;

	    public CfgEditCredentialUpdaterAG()
	    {
	    }


	     public void g$assignToDevRepr(DevRepr devRepr)
	     {
	        devRepr.cfgEditCredentialUpdater = this;
	     }

}
