/*
 * Handles virtual servers whose objects are VirtualServerBaikal, adding layer-3 action rows and an
 * inferred application protocol to the shared virtual server handling. Create and update both run
 * BaikalCreateUpdate, which loads the inherited l3util, writes the VIP advertise, generic and RTSP
 * parameter map rows, then saves. get reads those same rows back into the object and only then
 * derives the application protocol, because the last fallback of that derivation looks at the
 * parameter maps just read. Delete looks up the single policy map rule using the class map and
 * removes the telephony inspect policy its inspect action refers to.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Inspect;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer.AppProtocol;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer.PortMode;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer.Protocol;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerBaikal;

public class VirtualServerBaikalHandler extends VirtualServerHandler {
    
    protected void subclassVirtualServerCreate(VirtualServer vserver)
    throws Exception
    {
        // Create and update share one path, so every save writes both parameter map rows again,
        // deleting any whose field is null.
        BaikalCreateUpdate(vserver);
    }
    
    protected void subclassVirtualServerUpdate(VirtualServer vserver)
    throws Exception
    {
        BaikalCreateUpdate(vserver);
    }
    
    private void BaikalCreateUpdate(VirtualServer vserver)
    throws Exception
    {
        assert (l3util != null);
        // load must come before setBaikalL3Actions and save after it, since the set and delete
        // calls act on the loaded state.
        l3util.load();
        setBaikalL3Actions(l3util,(VirtualServerBaikal)vserver);
    	l3util.save();
    }
    
    @Override
    public ServiceObject get(String [] args,String objectType)
    throws VCServiceObjectException
   {
        VirtualServerBaikal vs = (VirtualServerBaikal) super.get(args,objectType);
      
        // Unlike create and update, which assert l3util, get tolerates it being null; the
        // parameter maps then stay as super.get returned them and getAppProtocol still runs.
        if (null != l3util) {
            l3util.load();
            getBaikalL3Actions(l3util,vs);
        }
        getAppProtocol(vs);
        return vs;
    }


    private void getBaikalL3Actions(L3ActionUtil l3util, VirtualServerBaikal so)
    throws VCServiceObjectException 
    {
        getVipAdvertise(l3util,so);
        // Reads the same row and column names that setBaikalL3Actions writes, so a saved map name
        // comes back unchanged.
        so.setGenericParameterMapBaikal(
                l3util.getColumnValueAsString("appl-parameter-generic","Parametermapname"));
        so.setRtspParameterMapBaikal(
                l3util.getColumnValueAsString("appl-parameter-rtsp","Parametermapname"));
    }
    
    
    /**
     * Sets the application protocol by interpreting
     *   the policy map type,
     *   IP protocol,
     *   port number or port range,
     *   configured parameter maps.
     * If appProtocol is already set to something other than "other" the port
     * and parameter map checks are skipped.
     */
    private void getAppProtocol(VirtualServerBaikal vs)
    {
        Protocol            protocol   = vs.getProtocol();
        AppProtocol              appProto   = vs.getAppProtocol();
            // A "generic-loadbalancer" policy map forces generic; since generic is not other, the
            // port and parameter map checks below then leave it alone.
            if ("generic-loadbalancer".equals(vs.getL7PolicyMapType())) {
                appProto = AppProtocol.generic;
            }

        // With protocol any none of the checks run, so the result is the stored value, generic, or
        // other.
        if (vs.getProtocol() != Protocol.any) {
            /*
             * Check the following 
             *   1. protocol -- IP protocol
             *   2. port and port range number
             *   3. parameter maps: RTSP, generic or SIP
             */
            if ((null == appProto || appProto == AppProtocol.other) &&
                    vs.getPortMode() == PortMode.portEq && vs.getPort1() != null ) {
                    // For example tcp port 3389 gives rdp and udp port 1812 gives radius, while
                    // 5060 and 554 give sip and rtsp for both tcp and udp; any other port leaves
                    // appProto as it was.
                    if ( Protocol.tcp == protocol) {
                        // The switch unboxes getPort1(), which is why the null check above is
                        // needed.
                        switch (vs.getPort1()) {
                            case 3389:
                                // RDP
                                appProto = AppProtocol.rdp;
                                break;
                            case 5060:
                                //SIP
                                appProto = AppProtocol.sip;
                                break;
                            case 554:
                                appProto = AppProtocol.rtsp;
                                break;
                        }
                    } else if (Protocol.udp == protocol) {
                        switch (vs.getPort1()) {
                            case 1812:
                                // radius
                                appProto = AppProtocol.radius;
                                break;
                            case 5060:
                                //SIP
                                appProto = AppProtocol.sip;
                                break;
                            case 554:
                                appProto = AppProtocol.rtsp;
                                break;
                        }
                    }
            }

            if ((null == appProto || appProto == AppProtocol.other) &&
                    vs.getPortMode() == PortMode.portRange && 
                    vs.getPort1() != null && vs.getPort2() != null ) {
                // Only the udp range 1812 to 1813 maps to radius; a range such as 1812 to 1814 or
                // a tcp range is left for the parameter map fallback.
                if (Protocol.udp == protocol) {
                    switch (vs.getPort1()) {
                        case 1812:
                            if ( vs.getPort2() == 1813) {
                                appProto = AppProtocol.radius;
                            }
                            break;
                    }
                }
            }

            // Fall back to the configured parameter maps, RTSP first
            if (null == appProto || appProto == AppProtocol.other) {
                // When several maps are configured the order decides: a server with both an RTSP
                // and a generic map gets rtsp.
                if (vs.getRtspParameterMapBaikal() != null) {
                    appProto = AppProtocol.rtsp;
                } else if (vs.getGenericParameterMapBaikal() != null) {
                    appProto = AppProtocol.generic;
                } else if (vs.getSipParameterMap() != null){
                    appProto = AppProtocol.sip;
                }
            }           
        }
        
        // Ensures the stored app protocol is never null after get, defaulting to other when
        // nothing matched.
        if (null == appProto) {
            appProto = AppProtocol.other;
        }
        vs.setAppProtocol(appProto);
        
    }
    
    
    private void setBaikalL3Actions(L3ActionUtil l3util, VirtualServerBaikal vs)
    throws VCServiceObjectException 
    {
        setVipAdvertise(l3util,vs);
        // A null map name removes its row, so clearing the field on update clears the device
        // configuration.
        if (vs.getGenericParameterMapBaikal() != null) {
            l3util.setColumnValue("appl-parameter-generic", "Parametermapname", 
                    vs.getGenericParameterMapBaikal());
        } else {
            l3util.delete("appl-parameter-generic");
        }
        
        if (vs.getRtspParameterMapBaikal() != null) {
            l3util.setColumnValue("appl-parameter-rtsp", "Parametermapname", 
                    vs.getRtspParameterMapBaikal());
        } else {
            l3util.delete("appl-parameter-rtsp");
        }
    }

    
    protected void subclassVirtualServerDelete(String [] args)
    throws Exception
    {
        /* 
         * When the virtual server is deleted, the inspect action referenced
         * by the policy map of its class map (named after the virtual server)
         * is deleted as well.
         */
        String cmName = args[0];
        // The first key is the class map name, which is also the virtual server name.
        deleteInspectAction(cmName);
    }

        /*
     * Deletes the telephony inspect policy, if any, referenced by the inspect
     * action of the policy map that includes this classmap
     */
    protected void deleteInspectAction(String cmName)
    throws VCServiceObjectException
    {
        // Searches every rule row of every policy map for one whose Classmapid is this class map.
        ConfigTableEntry[] allRuleEntries =
            adapter.filterTable(fullRuleTableName,
                adapter.ALL_ROWS + "%" + adapter.ALL_ROWS,
                new String[] { "Classmapid=" + cmName });
        // More than one matching rule is an error, and none means there is nothing to delete.
        if(allRuleEntries != null && allRuleEntries.length > 1) {
            throw new VCServiceObjectException("The classmap " + cmName + " is included in " +
                                        "multiple policymap.");
        }
        if (null == allRuleEntries || allRuleEntries.length == 0)
            return;

        // Looks only at inspect actions stored under the single matching rule's row id.
        ConfigTableEntry[] inspectActionEntries =
             adapter.filterTable(fullActionTableName, 
                            allRuleEntries[0].getRowId() + "%" + adapter.ALL_ROWS,
                            new String[] {"Actiontype=inspect"});
	    String l7TelephonyInspectPMId = null;
		    
        if (inspectActionEntries != null && inspectActionEntries.length > 0) {
            // Takes the first inspect action that names a telephony inspect policy map and ignores
            // the rest.
            for (int i=0; i<inspectActionEntries.length; i++) {
                l7TelephonyInspectPMId = (String) ConfigEntryUtil.getColumnValue(inspectActionEntries[i], "Inspecttelephonypolicymapid");

                if (l7TelephonyInspectPMId != null) {
                    break;
                }
            }
        }

		System.out.println("FFFF inspect deletion:" + l7TelephonyInspectPMId + ":" + l7TelephonyInspectPMId);
                
		// delete the inspect policy
		if (l7TelephonyInspectPMId != null) {
		    // The inspect handler's key array carries the policy map id in its third slot, with
		    // the first two left null.
		    String[] keys = {null, null, l7TelephonyInspectPMId};
            adapter.getServiceTypeHandler(Inspect.class.getName()).delete(keys, Inspect.class.getName());
        }
    }
    
}
