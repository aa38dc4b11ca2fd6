/*
 * Builds a group of eight long-valued, read-write release counters for DialogDevMonClosure168. The
 * first is the total PPP release count, and the rest split releases by cause: PDSN, mobile,
 * ingress address filtering, admin commands, LCP terminate requests, PCF registration requests and
 * session lifetime expiry. m$construct creates all eight at once, and only the first is kept in a
 * field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$169 extends GroupDD {

	/**
	 * Refers to the total-releases element and is null until m$construct assigns it.
	 */
	public Property_LongRWProp LongRWProp ; 
	private final DialogDevMonClosure168 parent;
	
	// constructors
	Dialog_DevMon$169( DialogDevMonClosure168 _parent, ElementDD _el ) throws Exception {
		super(_el);
		parent = _parent;
	}
	
	protected void m$construct() throws Exception {
		// The array order is the order handed to h$setElements, with the total first and then the
		// per-cause counts. Only the first entry is labelled LongRWProp, and each entry passes its
		// key twice, its description and 0.
		h$setElements(new ElementDD[] {
				LongRWProp = new Property_LongRWProp(	_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppTotalReleases", "cCdmaPppTotalReleases", "Total PPP Connections Released (PDSN or MS)", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppPdsnReleases", "cCdmaPppPdsnReleases", "PPP Connections Released by PDSN", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppMobileReleases", "cCdmaPppMobileReleases", "PPP Connections Released by Mobile", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAddrFilterReleases", "cCdmaPppAddrFilterReleases", "PPP Released Due to Ingress Addr Filtering", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAdminReleases", "cCdmaPppAdminReleases", "PPP Released Due to Admin Commands", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppLcpTermReleases", "cCdmaPppLcpTermReleases", "PPP Released Due to LCP Term Reqs", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppDeregisterByPcfReleases", "cCdmaPppDeregisterByPcfReleases", "PPP Released Due to Pcf Registration Request", 0),
				new Property_LongRWProp(	_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppLifetimeExpiryReleases", "cCdmaPppLifetimeExpiryReleases", "PPP Released Due to Session Lifetime expries", 0),

			});
	}
	
}
