/*
 * Chooses which inline match-condition keywords to offer for a map row by reading the row's map
 * type from the device configuration. getInfo unpacks the checked argument vector and fetches one
 * config table through the data adapter. It then resolves the row's name and reads that row's
 * Policymaptype, and returns one of the keyword arrays held in the fields. Only the load-balancer
 * type also depends on the device platform. A missing, empty or unrecognised type yields an empty
 * array rather than null.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class L7InlineMatchConditionFilter extends ModelProxy implements VCServiceConstants {

	/**
	 * Used only for the loadbalancer type on a platform that PlatformUtil.isACE2 accepts; it
	 * matches the plain SLB list plus "http-content".
	 */
	public String[] L7_SLB_Inline_Match_Condition_Types_ACE2 = {
			"http-cookie",
			"http-header",
			"http-url",
			"source-address", 
			"http-content" };
	
	public String[] L7_SLB_Inline_Match_Condition_Types = {
			"http-cookie",
			"http-header",
			"http-url",
			"source-address"};

	public String[] Generic_Inline_Match_Condition_Types = {
			"source-address",
			"layer4-payload"
		};

	public String[] Radius_Inline_Match_Condition_Types = {
			"calling-station-id",
			"username"
		};

	public String[] Rtsp_Inline_Match_Condition_Types = {
			"source-address",
			"rtsp-header",
			"rtsp-url"
		};

	public String[] Sip_Inline_Match_Condition_Types = {
			"source-address",
			"sip-header"
		};
	
    
    public String[] L7_HTTP_Inline_Match_Condition_Types = {	
    														"content",
    														"content-length",
    														"content-type-verification",
    														"header",	
    														"header-length",	
    														"header-mime-type",
    														"port-misuse",
    														"request-method",
    														"strict-http",
    														"transfer-encoding",
    														"url",	
    														"url-length"
     };
 
    public String[] L7_SIP_Inline_Match_Condition_Types = {	
    														"message-path",
															"sip-request-method",
															"im-subscriber",
															"third-party",
															"uri-length",
															"called-party",
															"calling-party",
															"sip-content-length",
															"sip-content-type"
    														};
    
    public String[] L7_SKINNY_Inline_Match_Condition_Types = {"message-id" };

    public String[] L7_H323_Inline_Match_Condition_Types = {
        													"called-party",
        													"calling-party",
        													"media-type" 
        													};
      
    public String[] L7_FTP_Inline_Match_Condition_Types = {"request-method-name"};

    public String[] L7_HTTP_Optimize_Inline_Match_condition_types = {"cookie",
																		"header",
																		"http-url"
																	};
    
	@Override
	public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
		// FilterUtil.checkArgument returns the vector that holds the data adapter, the RMO id, the
		// table ids and the row ids, in that order. Only the first table id and the first row id
		// are used.
		Vector args = FilterUtil.checkArgument(inputData,this.getClass().getSimpleName());
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		String rmoId = (String)args.get(1);
		String[] tabId = (String[]) args.get(2);
		String[] rowId = (String[]) args.get(3);
		// Unlike the request-method filters, the query prefixes "DevicePlatform " to the table id;
		// the returned DataSet is later handed to PlatformUtil.isACE2.
		DataSet ds = dif.configGetAttr(rmoId, "DevicePlatform " + tabId[0], null );
		DataTable dt = (DataTable)ds.get(tabId[0]);		
		// The Name column value becomes the row key for the type lookup. For example, if row "r1"
		// has Name "cm1", the type is read from row "cm1". When Name is null, the row id itself is
		// used as that key.
		String cmName = (String) dt.getRowColumn(rowId[0], "Name");
		if(cmName==null)
			cmName = rowId[0];
		String cmType = (String) dt.getRowColumn(cmName, "Policymaptype");
		
		// A row with no map type gets an empty array, so the caller never receives null from this
		// method.
		if (cmType == null || cmType.equals(""))
			return new String[] {};
		
		// The types are compared by exact, case-sensitive equals, so "HTTP-Inspect" falls through
		// to the empty result.
		if(cmType.equals("http-inspect")){
			return L7_HTTP_Inline_Match_Condition_Types;
		}
		
		if (cmType.equals("ftp-inspect"))
			return L7_FTP_Inline_Match_Condition_Types;
			
		// Only this type branches on the platform: an ACE2 device gets the five-entry list, and
		// any other device gets the four-entry list.
		if (cmType.equals("loadbalancer")) {
			if (PlatformUtil.isACE2(ds)) {
				return L7_SLB_Inline_Match_Condition_Types_ACE2;
			} else {
				return L7_SLB_Inline_Match_Condition_Types;		
			}
		}
		
		if (cmType.equals("generic-loadbalancer"))
			return Generic_Inline_Match_Condition_Types;

		if (cmType.equals("radius-loadbalancer"))
			return Radius_Inline_Match_Condition_Types;

		if (cmType.equals("sip-loadbalancer"))
			return Sip_Inline_Match_Condition_Types;

		if (cmType.equals("rtsp-loadbalancer"))
			return Rtsp_Inline_Match_Condition_Types;
		
		if (cmType.equals("http-optimize"))
			return L7_HTTP_Optimize_Inline_Match_condition_types;
			
        if (cmType.equals("sip-inspect"))
			return L7_SIP_Inline_Match_Condition_Types;
		
        if (cmType.equals("skinny-inspect"))
			return L7_SKINNY_Inline_Match_Condition_Types;
		
        if (cmType.equals("h323-inspect"))
			return L7_H323_Inline_Match_Condition_Types;
               
		// Any other type, such as one not listed above, produces an empty array.
		return new String[] {};
	}

}
