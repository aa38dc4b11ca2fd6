/*
 * Reads, lists, creates, updates and deletes DerivedVirtualServer objects inside one virtual
 * context of a chassis module, converting them to and from VirtualServerInfo for callers. Each
 * public method checks the session, then builds a ServiceObjectAdaptor whose target id combines
 * the chassis name, found by IP through ChassisImpl, with the module serial number from
 * ModuleImpl. The operation is then delegated to that adaptor. Lookup and delete keys are objects
 * holding only a name and sequence number 2, and adaptor errors are rethrown as WSException.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.DerivedVirtualServer;
import com.cisco.nm.dcm.wsa.vt.ModuleInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.VirtualServerInfo;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.List;

public class DerivedVirtualServerImpl {

    private static final ChassisImpl chassisImpl = new ChassisImpl();
    private static final ModuleImpl moduleImpl = new ModuleImpl();

    /**
     * The adaptor fills in the name-and-sequence key object. The result is then copied field by
     * field into a VirtualServerInfo.
     */
    public VirtualServerInfo getInfo(SessionToken ctx, String chassis_ip, String slot, String virtualContext, 
	    String virtualServer) throws WSException {
	
	SessionImpl.getSession(ctx);
	
	ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
	
	DerivedVirtualServer vs = new DerivedVirtualServer();
	vs.setName(virtualServer);
	vs.setSeqNo(2);	
	try {
	    vs = (DerivedVirtualServer) soa.get(vs);
	} catch (Exception e) {
	    throw new WSException(e);
	}
	return convert(vs);
    }
    
    /**
     * The object sent to the adaptor is built from info alone, so its name comes from
     * info.getName().
     */
    public void setInfo(SessionToken ctx, 
	    String chassis_ip, 
	    String slot, 
	    String virtualContext, 
	    String virtualServer,
	    VirtualServerInfo info) 
    throws WSException {

	SessionImpl.getSession(ctx);
	
	ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
	DerivedVirtualServer vs = convert(info);	
	try {
	    soa.set(vs);
	} catch (Exception e) {
	    throw new WSException(e);
	}
	
    }
    
    /**
     * Each listed object is cast to DerivedVirtualServer and converted. The output array keeps the
     * adaptor's order and size.
     */
    public VirtualServerInfo[] list(SessionToken ctx, String chassis_ip, String slot, String virtualContext) 
    throws WSException {
	
	SessionImpl.getSession(ctx);
	    
	ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
	List<ServiceObject> list;
	try {
	    list = soa.list(DerivedVirtualServer.class);
	} catch (DataAdapterException e) {
	    throw new WSException(e);
	}
	
	VirtualServerInfo[] infos = new VirtualServerInfo[list.size()];
	int i = 0;
	for (ServiceObject so : list) {
	    infos[i++] = convert((DerivedVirtualServer) so);
	}
	return infos;
    }


    /**
     * Same lookup as getInfo, but returns the adaptor's object without conversion.
     */
    public DerivedVirtualServer get(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {	
	SessionImpl.getSession(ctx);
	ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
	DerivedVirtualServer vs = new DerivedVirtualServer();
	vs.setName(virtualServer);
	vs.setSeqNo(2);
	try {
	    vs = (DerivedVirtualServer) soa.get(vs);
	} catch (Exception e) {
	    throw new WSException(e);
	}
	return vs;
    }
    
    
    /**
     * The caller's object goes to the adaptor unchanged.
     */
    public void create(SessionToken ctx, String chassis_ip, String slot, String virtualContext, DerivedVirtualServer virtualServer) throws WSException {
	SessionImpl.getSession(ctx);
	ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
	try {
	    soa.create(virtualServer);
	} catch (Exception e) {
	    throw new WSException(e);
	}
    }
    
    /**
     * The key comes from newVirtualServer, matching the shape that get and getInfo use.
     */
    public void delete(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {
        SessionImpl.getSession(ctx);
        ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
        DerivedVirtualServer vs = newVirtualServer(virtualServer);
        try {
            soa.delete(vs);
        } catch (Exception e) {
            throw new WSException(e);
        }	
    }
    
    /**
     * Name plus sequence number 2 is the key shape shared by lookups and deletes in this class.
     */
    private DerivedVirtualServer newVirtualServer(String virtualServer) {
	DerivedVirtualServer vs = new DerivedVirtualServer();
	vs.setName(virtualServer);
	vs.setSeqNo(2);
	return vs;
    }   
   
    /**
     * The chassis name lookup runs first and throws if no chassis has the IP. The module is then
     * found by IP and slot to get its serial. Each call repeats both lookups.
     */
    private ServiceObjectAdaptor getServiceObjectAdaptor(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
	LoginSessionBean lb = SessionImpl.getSession(ctx);	
	
	String chassisName = chassisImpl.getChassisName(ctx, chassis_ip);	
	ModuleInfo moduleInfo = moduleImpl.get(ctx, chassis_ip, slot);
	String serial = moduleInfo.getSerialNum();
	
	String vcId = toVcId(chassisName, serial, virtualContext);
	ServiceObjectAdaptor soa = new ServiceObjectAdaptor(lb, vcId);
	return soa;
    }
    
    private String toVcId(String chassisName, String serial, String virtual_context) {
	String fmt= "/device/%s/module/trinity-%s/%s";
	return String.format(fmt, chassisName, serial, virtual_context);
    }

    
    private DerivedVirtualServer convert(VirtualServerInfo info) {
	return convert(info, new DerivedVirtualServer());
    }
    
    /**
     * Copies the eight shared fields onto vs and returns that same instance. The allVlans flag
     * maps to allowAllVlans.
     */
    private DerivedVirtualServer convert(VirtualServerInfo info, DerivedVirtualServer vs)
    {
	vs.setName(info.getName());
	vs.setProtocol(info.getProtocol());
	vs.setIpAddr(info.getIpAddr());
	vs.setNetmask(info.getNetmask());
	vs.setAllowAllVlans(info.isAllVlans());
	vs.setVlans(info.getVlans());
	vs.setPort1(info.getPort1());
	vs.setPort2(info.getPort2());
	return vs;
    }
     
    /**
     * Inverse of the mapping above, always into a new VirtualServerInfo.
     */
    private VirtualServerInfo convert(DerivedVirtualServer vs) {
	VirtualServerInfo info = new VirtualServerInfo();
	info.setName(vs.getName());
	info.setProtocol(vs.getProtocol());
	info.setIpAddr(vs.getIpAddr());
	info.setNetmask(vs.getNetmask());
	info.setAllVlans(vs.isAllowAllVlans());
	info.setVlans(vs.getVlans());
	info.setPort1(vs.getPort1());
	info.setPort2(vs.getPort2());
	return info;
    }
}
