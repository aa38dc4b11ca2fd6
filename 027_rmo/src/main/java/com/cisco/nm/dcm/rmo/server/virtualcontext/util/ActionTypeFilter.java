/*
 * Works out which action names may be offered for a policy map row. The choice depends on the
 * policy map's type and, for plain load-balancer maps and for unknown types, on the device
 * platform. getInfo unpacks the argument vector with FilterUtil.checkArgument, reads the named
 * table together with DevicePlatform, looks up the row's Policymaptype and returns one of the
 * public string arrays. The array field itself is returned rather than a copy, so a caller that
 * writes into the result changes the list for every later call.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class ActionTypeFilter
    extends ModelProxy
    implements VCServiceConstants
{
    
    /**
     * Layer 3/4 actions returned when the policy map type matches none of the named types and
     * PlatformUtil.isACE1 holds.
     */
    public String[] AT_L34Types_ACE1 = new String[]{
	    "vip-advertise",
		    "vip-icmp-reply",
		    "policymap",
		    "vip-in-service",
		    "nat",
		    "ssl-proxy",
		    "appl-parameter-http",
		    "connection",
		    "inspect"
    };

    /**
     * Fallback layer 3/4 list when neither isACE1 nor isACE2 holds; compared with the ACE1 list it
     * drops "vip-advertise" and adds "http-optimize".
     */
    public String[] AT_L34Types_ACE4710 = new String[]{
	    "vip-icmp-reply",
		    "policymap",
		    "vip-in-service",
		    "nat",
		    "ssl-proxy",
		    "appl-parameter-http",
		    "connection",
		    "inspect",
		    "http-optimize"
    };

    /**
     * Fallback layer 3/4 list when isACE2 holds; it extends the ACE1 entries with generic, rtsp,
     * sip and skinny application parameters and "udp-fast-age".
     */
    public String[] AT_L34Types_ACE2 = new String[]{
	    "vip-advertise",
		    "vip-icmp-reply",
		    "policymap",
		    "vip-in-service",
		    "nat",
		    "ssl-proxy",
		    "appl-parameter-generic",
		    "appl-parameter-rtsp",
		    "appl-parameter-sip",
		    "appl-parameter-skinny",
		    "appl-parameter-http",
		    "connection",
		    "inspect",
		    "udp-fast-age"
    };

  /**
   * Returned only for the "management" policy map type.
   */
  public String[] AT_MgmtTypes = new String[]{ "mgmt-permit" };

  /**
   * Returned for the "loadbalancer" type when isACE1 holds.
   */
  public String[] AT_L7_SLB_Types_ACE1 = new String[]{
	  "serverfarm",
		  "drop",
		  "forward",
		  "insert-http",
		  "sticky-serverfarm",
		  "ssl-proxy",
		  "set-ip-tos"
    };

  /**
   * Returned for "loadbalancer" when neither platform check holds; it adds "compress" to the ACE1
   * entries.
   */
  public String[] AT_L7_SLB_Types_ACE4710 = new String[]{
	  "serverfarm",
		  "drop",
		  "forward",
		  "insert-http",
		  "sticky-serverfarm",
		  "ssl-proxy",
		  "compress",
		  "set-ip-tos"
    };


  /**
   * Returned for "loadbalancer" when isACE2 holds; it adds "action" and "serverfarm-nat".
   */
  public String[] AT_L7_SLB_Types_ACE2 = new String[]{
	  "serverfarm",
		  "drop",
		  "forward",
		  "insert-http",
		  "sticky-serverfarm",
		  "ssl-proxy",
		  "action",
		  "set-ip-tos",
		  "serverfarm-nat"
    };

  /**
   * The generic, radius, rdp, rtsp and sip load-balancer arrays hold the same six entries but are
   * separate objects, so editing one leaves the others unchanged.
   */
  public String[] AT_GENERIC_SLB_Types = new String[]{
	  "serverfarm",
		  "drop",
		  "forward",
		  "sticky-serverfarm",
		  "set-ip-tos",
		  "serverfarm-nat"
    };


  public String[] AT_RADIUS_SLB_Types = new String[]{
	  "serverfarm",
		  "drop",
		  "forward",
		  "sticky-serverfarm",
		  "set-ip-tos",
		  "serverfarm-nat"
    };

  public String[] AT_RDP_SLB_Types = new String[]{
	  "serverfarm",
		  "drop",
		  "forward",
		  "sticky-serverfarm",
		  "set-ip-tos",
		  "serverfarm-nat"
    };

  public String[] AT_RTSP_SLB_Types = new String[]{
	  "serverfarm",
		  "drop",
		  "forward",
		  "sticky-serverfarm",
		  "set-ip-tos",
		  "serverfarm-nat"
    };

  public String[] AT_SIP_SLB_Types = new String[]{
	  "serverfarm",
		  "drop",
		  "forward",
		  "sticky-serverfarm",
		  "set-ip-tos",
		  "serverfarm-nat"
    };

  /**
   * The inspect lists each go with one inspect policy map type of the same protocol name.
   */
  public String[] AT_L7_HTTP_Types = new String[]{
	  "permit",
		  "reset"
    };

  public String[] AT_L7_SIP_Types = new String[]{
	  "drop",
		  "permit",
		  "reset"
    };

  public String[] AT_L7_SKINNY_Types = new String[]{
	  "reset"
    };

  public String[] AT_L7_H323_Types = new String[]{
	  "permit",
		  "reset"
    };

  public String[] AT_L7_FTP_Types = new String[]{
	  "deny",
		  "mask-reply"
    };
  
  public String[] AT_L7_HTTP_Optimize_Types = new String[]{
	  "action-list"
  };

  /**
   * Argument slots are 0 data adapter, 1 RMO id, 2 table ids and 3 row ids; only the first table
   * id and first row id are used.
   */
  public Object getInfo(Object inputData)
      throws UtilModelException.ProxyExecException
  {
      Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
      DataAdapterIf dif = (DataAdapterIf)args.get(0);
      String rmoId = (String)args.get(1);
      String tabId[] = null;
      tabId = (String[])args.get(2);
      String rowId[] = null;
      rowId = (String[])args.get(3);
      
      // The attribute request joins "DevicePlatform" and the table name with a space, so one
      // DataSet carries both the table and the platform data that PlatformUtil checks.
      DataSet ds = dif.configGetAttr(rmoId, "DevicePlatform " + tabId[0], null);
      DataTable dt = (DataTable)ds.get(tabId[0]);
      // The row's Name value is then used as the row key for the Policymaptype lookup.
      String pmName = (String)dt.getRowColumn(rowId[0],"Name");      
      String pmType = (String)dt.getRowColumn(pmName,"Policymaptype");
      // Constants are compared with pmType rather than the reverse, so a null type reaches the
      // final else branch instead of throwing.
      if("loadbalancer".equals(pmType)) {
	  // isACE1 is tested before isACE2, and any other platform gets the ACE4710 list; the same
	  // order is repeated in the fallback branch.
	  if(PlatformUtil.isACE1(ds)) {
	      return AT_L7_SLB_Types_ACE1;  
	  }else if(PlatformUtil.isACE2(ds)){
	      return AT_L7_SLB_Types_ACE2;
	  }else {
	      return AT_L7_SLB_Types_ACE4710;
	  }
      } else if("generic-loadbalancer".equals(pmType)) {
	  return AT_GENERIC_SLB_Types;
      } else if("radius-loadbalancer".equals(pmType)) {
	  return AT_RADIUS_SLB_Types;
      } else if("rdp-loadbalancer".equals(pmType)) {
	  return AT_RDP_SLB_Types;
      } else if("sip-loadbalancer".equals(pmType)) {
	  return AT_SIP_SLB_Types;
      } else if("rtsp-loadbalancer".equals(pmType)) {
	  return AT_RTSP_SLB_Types;
      } else if("http-inspect".equals(pmType)) {
	  return AT_L7_HTTP_Types;
      } else if("sip-inspect".equals(pmType)) {
	  return AT_L7_SIP_Types;
      } else if("skinny-inspect".equals(pmType)) {
	  return AT_L7_SKINNY_Types;
      } else if("h323-inspect".equals(pmType)) {
	  return AT_L7_H323_Types;
      } else if("ftp-inspect".equals(pmType)) {
	  return AT_L7_FTP_Types;
      } else if("management".equals(pmType)) {
	  return AT_MgmtTypes;
      } else if("http-optimize".equals(pmType)) {
	  return AT_L7_HTTP_Optimize_Types;
      } else {
	  if(PlatformUtil.isACE1(ds)) {
	      return AT_L34Types_ACE1;
	  }else if(PlatformUtil.isACE2(ds)){
	      return AT_L34Types_ACE2;
	  }else {
	      return AT_L34Types_ACE4710;
	  }
      }
  }

}
