/*
 * Chooses which match-condition types a class-map row may offer, based on that row's Classmaptype
 * and, for HTTP load balancing, on the device platform. getInfo unpacks the argument vector and
 * fetches the device platform together with the referring table in one configGetAttr call. It then
 * reads the row's class-map type and returns one of the fixed string arrays held in the public
 * fields. Each call returns the field's own array instance, so a caller that changes an element
 * changes what later calls return.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class MatchConditionFilter extends ModelProxy  implements VCServiceConstants
{
	public String[] MT_L34Types = {"access-list", "virtual-address", "destination-address", "source-address", "any", "port" };
	public String[] MT_MgmtTypes = {"management"};
	public String[] MT_L7Types = {"http-cookie", "http-header", "http-url", "source-address", "class-map" };
	public String[] MT_L7Types_ACE2 = {"http-cookie", "http-header", "http-url", "source-address", "class-map", "http-content" };
	public String[] MT_GenericSLBTypes = {"source-address", "class-map", "layer4-payload" };
	public String[] MT_RadiusSLBTypes = {"calling-station-id", "username" };
	public String[] MT_RtspSLBTypes = {"source-address", "class-map", "rtsp-header", "rtsp-url" };
	public String[] MT_SipSLBTypes = {"source-address", "class-map", "sip-header" };
	public String[] MT_L7_HTTP_Inspect_Types = {"content", "content-length", "header", "header-length", "header-mime-type", "port-misuse", "request-method", "transfer-encoding", "url", "url-length" };
        public String[] MT_L7_FTP_Inspect_Types = {"request-method-name"};
	public String[] MT_L7_SIP_Inspect_Types = {"message-path", "sip-request-method", "im-subscriber", "third-party", "uri-length", "called-party", "calling-party", "sip-content-length", "sip-content-type" };
	public String[] MT_L7_SKINNY_Inspect_Types = {"message-id" };
	public String[] MT_L7_H323_Inspect_Types = { "called-party", "calling-party", "media-type" };

	/*
	 * Filter the Matchcondition Types based on the class map type of the row.
	 * Each load-balancer, management and inspect class map type gets its own list of match conditions;
	 * any other type gets the layer 3/4 conditions.
	 *
	 * The argument passed in includes:
	 *  	0	dif		- DataAdapter instance
	 *  	1	rmoId	- RMO-ID
	 *  	2	tabId	- table-Id of the referring column
	 *  	3	rowId	- [Row-Id]
	 */
	public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException
	{
		Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		String rmoId = (String) args.get(1);
		// Only the first element of tabId and of rowId is used.
		String[] tabId = (String[]) args.get(2);
		String[] rowId = (String[]) args.get(3);
		
		//Get devicePlatform info
		DataSet ds = dif.configGetAttr(rmoId, "DevicePlatform " + tabId[0], null);
		// The same data set keeps the device platform info, which PlatformUtil.isACE2 reads below,
		// so both must come from this one request.
		DataTable dt = (DataTable) ds.get(tabId[0]);
		
		//Check for type of match condition
		String cmName = (String) dt.getRowColumn(rowId[0], "Name");
		// When the row has no Name value, the row id itself becomes the lookup key. For example,
		// row "cm1" with no Name is looked up as "cm1".
		if (cmName == null) cmName = rowId[0];
		// The type is read from the row indexed by the class-map name, not by rowId, so the name
		// must also work as a row index in this table.
		String cmType = (String) dt.getRowColumn(cmName, "Classmaptype");
		// Calling equals on the literal keeps a null cmType from throwing; a null type falls
		// through every branch.
		if("http-loadbalancer".equals(cmType)) {				 		
			// MT_L7Types_ACE2 differs from MT_L7Types only by the extra "http-content" entry.
			if (PlatformUtil.isACE2(ds))
				return MT_L7Types_ACE2;
			else
				return MT_L7Types;
		} else if("generic-loadbalancer".equals(cmType)) {				 		
			return MT_GenericSLBTypes;
		} else if("radius-loadbalancer".equals(cmType)) {				 		
			return MT_RadiusSLBTypes;
		} else if("sip-loadbalancer".equals(cmType)) {				 		
			return MT_SipSLBTypes;
		} else if("rtsp-loadbalancer".equals(cmType)) {				 		
			return MT_RtspSLBTypes;
		} else if("management".equals(cmType)) {				 		
			return MT_MgmtTypes;
		} else if("sip-inspect".equals(cmType)) {				 		
			return MT_L7_SIP_Inspect_Types;
		} else if("skinny-inspect".equals(cmType)) {				 		
			return MT_L7_SKINNY_Inspect_Types;
		} else if("h323-inspect".equals(cmType)) {				 		
			return MT_L7_H323_Inspect_Types;
		} else if("http-inspect".equals(cmType)) {				 		
			return MT_L7_HTTP_Inspect_Types;
		} else if("ftp-inspect".equals(cmType)) {				 		
			return MT_L7_FTP_Inspect_Types;
		}
		// Any type not matched above, including null or an unknown value, gets the layer 3/4 list.
		return MT_L34Types;
	}
}
