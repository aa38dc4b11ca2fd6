/*
 * Handles virtual servers whose objects are VirtualServerScimitar, adding web optimization and an
 * HTTP parameter map to the shared virtual server handling. Public create and update first apply
 * the LB-compress adjustment and then pass the object to the base handler. The subclass create and
 * update hooks handle web optimization, which may create an HTTP parameter map and record its name
 * on the server, and then write that name to the "appl-parameter-http" row. get reads the rows
 * back, loads the web optimization named by the stored policy name, and finally hides the
 * LB-compress rule; delete changes nothing.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.WebOptimization;

public class VirtualServerScimitarHandler extends VirtualServerHandler {

  public void create(ServiceObject obj) throws VCServiceObjectException {
    VirtualServerScimitar vserver = (VirtualServerScimitar) obj;
    // The adjustment is made on the object before the base handler sees it, mirroring
    // hideRuleForLbCompress in get.
    VServerLbCompressUtil.adjustForLbCompress(vserver);

    super.create(vserver);
  }

  public void update(ServiceObject obj) throws VCServiceObjectException {
    VirtualServerScimitar vserver = (VirtualServerScimitar) obj;
    VServerLbCompressUtil.adjustForLbCompress(vserver);

    super.update(vserver);
  }


  protected void subclassVirtualServerCreate(VirtualServer vserver)
    throws Exception
  {
    ScimitarCreateUpdate(vserver);
  }

  protected void subclassVirtualServerUpdate(VirtualServer vserver)
    throws Exception
  {
    ScimitarCreateUpdate(vserver);
  }
    
  private void ScimitarCreateUpdate(VirtualServer vserver)
    throws Exception
  {
    // The web optimization step runs before the L3 write because it may set the server's HTTP
    // parameter map name, which setScimitarL3Actions then stores.
    updateWebOptPolicymap((VirtualServerScimitar) vserver, false);

    assert (l3util != null);
    l3util.load();
    setScimitarL3Actions(l3util, (VirtualServerScimitar) vserver);
    l3util.save();
  }

  /*
   * Makes sure an HTTP parameter map with persistence rebalance exists when
   * web optimization is used, then creates the web optimization for this virtual server.
   */
  private void updateWebOptPolicymap(VirtualServerScimitar vserver, boolean isCreation) throws VCServiceObjectException 
  {
    WebOptimization webOpt = vserver.getWebOptimization();
    String cmName = vserver.getName();


    // Since && binds tighter than ||, this holds when isEZ is TRUE, or when it is FALSE and there
    // is at least one rule action; a null isEZ never qualifies.
    if (webOpt != null && webOpt.getIsEZ() != null &&
       (webOpt.getIsEZ().equals(Boolean.FALSE) && webOpt.getWebOptRuleActionList() != null
        && webOpt.getWebOptRuleActionList().length > 0 || webOpt.getIsEZ().equals(Boolean.TRUE))
       ) {
      String pmName = vserver.getHttpParameterMap();
      if (pmName != null) { // general HTTP Parameter map exists
        String[] okeys = {pmName};
        HttpParameterMap hpmapso = (HttpParameterMap) adapter.getServiceTypeHandler(HttpParameterMap.class.getName()).get(okeys, HttpParameterMap.class.getName());
        // The fetched object is changed and then saved through its handler.
        hpmapso.setIspersistencerebalance(Boolean.TRUE);
        adapter.getServiceTypeHandler(HttpParameterMap.class.getName()).update(hpmapso);
      } else { // create one
        // With no map named on the server, a new one is created under the
        // WebOptimization.httpPmapName name.
        HttpParameterMap hpm = new HttpParameterMap();
        hpm.setHttpName(WebOptimization.httpPmapName);
        hpm.setIspersistencerebalance(Boolean.TRUE);

        adapter.getServiceTypeHandler(HttpParameterMap.class.getName()).create(hpm);
        vserver.setHttpParameterMap(hpm.getHttpName());
      }
    }

    // The web optimization is created whenever it is present, even when the parameter map
    // condition above did not hold.
    if (webOpt != null) {
      webOpt.setVsname(cmName);

      adapter.getServiceTypeHandler(WebOptimization.class.getName()).create(webOpt);
    }
  }

  private void setScimitarL3Actions(L3ActionUtil l3util, VirtualServerScimitar vs)
    throws VCServiceObjectException
  {
    // The set, the delete and the read in getScimitarL3Actions all use row "appl-parameter-http".
    if (vs.getHttpParameterMap() != null) {
      l3util.setColumnValue("appl-parameter-http", "HttpParamMap", vs.getHttpParameterMap());
    } else {
      l3util.delete("appl-parameter-http");
    }
  }

  protected void subclassVirtualServerDelete(String [] args)
    throws Exception
  {
  	// HTTP Optimization is left in place when a virtual server is deleted
  }

  private void getScimitarL3Actions(L3ActionUtil l3util, VirtualServerScimitar so)
    throws VCServiceObjectException
  {
    so.setWebOptimizationPolicyName(
      l3util.getColumnValueAsString("http-optimize","Optimizationpolicymapid"));
    so.setHttpParameterMap(
      l3util.getColumnValueAsString("appl-parameter-http","HttpParamMap"));
  }


  public ServiceObject get(String [] keys,String objectType)
    throws VCServiceObjectException
  {
  VirtualServerScimitar so = (VirtualServerScimitar)super.get(keys, objectType);

        // Without l3util the policy name stays as super.get returned it, which decides whether the
        // lookup below runs.
        if (null != l3util) {
            l3util.load();
            getScimitarL3Actions(l3util,so);
        }

  	// get web optimization if applied to this policymap
		if (so.getWebOptimizationPolicyName() != null && (so.getWebOptimizationPolicyName().length() > 0)) {
			String [] okeys = new String[1];
			okeys[0] = so.getWebOptimizationPolicyName();
   
      	WebOptimization webopt = (WebOptimization) adapter.getServiceTypeHandler(WebOptimization.class.getName()).get(okeys, WebOptimization.class.getName());
			so.setWebOptimization(webopt);
    }

		// The LB-compress rule is hidden only after everything else is loaded, undoing the create
		// and update adjustment for callers.
		VServerLbCompressUtil.hideRuleForLbCompress(so);
       return so;
	}

}
