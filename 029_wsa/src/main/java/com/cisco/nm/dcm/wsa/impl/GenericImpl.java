/*
 * Performs list, get, create, set and delete for any ServiceObject type inside a virtual context
 * addressed by chassis IP, slot and context name. It also maps a requested service class to the
 * class that applies to that chassis and slot. Each operation checks the session, obtains an
 * adaptor from ServiceObjectAdaptor.getServiceObjectAdaptor and wraps its errors in WSException.
 * One lazily created instance is shared through getInstance, and only list applies class mapping
 * before querying.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceClassMapper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.VCServiceObjectException;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.lang.reflect.Array;
import java.util.List;

public class GenericImpl {

    
    private static final ChassisImpl chassisImpl = new ChassisImpl();
    private static final ModuleImpl moduleImpl = new ModuleImpl();
    private static final VirtualContextImpl vcImpl = new VirtualContextImpl();
    
    private static GenericImpl instance;
    
    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public synchronized static GenericImpl getInstance() {
	if (instance == null) {
	    instance = new GenericImpl();
	}
	return instance;
    }
    
    private GenericImpl() {
    }
    
    public ServiceObject[] list(SessionToken ctx, 
	    String chassis_ip, 
	    String slot, 
	    String virtualContext, 
	    Class clazz)
    throws WSException {
	
	SessionImpl.getSession(ctx);
	
	// The mapped class is both what the adaptor lists and the array's component type. Every listed
	// element must be an instance of it, or storing the element raises ArrayStoreException.
	clazz = toClass(ctx, clazz, chassis_ip, slot);
	
	ServiceObjectAdaptor soa = ServiceObjectAdaptor.getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
	
	List<ServiceObject> list;
	try {
	    list = soa.list(clazz);
	} catch (DataAdapterException e) {
	    throw new WSException(e);
	}
	
	// create an array whose component type is the mapped class
	ServiceObject[] sos = (ServiceObject[]) Array.newInstance(clazz, list.size());
	

	int i = 0;
	for (ServiceObject so : list) {
	    sos[i++] = so;
	}
	return sos;
    }

    /**
     * so acts as the lookup key. The adaptor's returned object replaces it.
     */
    public ServiceObject get(SessionToken ctx, 
	    String chassis_ip, 
	    String slot, 
	    String virtualContext,
	    ServiceObject so)
    throws WSException {
	SessionImpl.getSession(ctx);	
	ServiceObjectAdaptor soa = ServiceObjectAdaptor.getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);	
	try {
	    so = soa.get(so);
	} catch (Exception e) {
	    throw new WSException(e);
	}
	return so;
    }
    
    /**
     * The object is handed to the adaptor as given, with no class mapping.
     */
    public void create(SessionToken ctx, 
	    String chassis_ip, 
	    String slot, 
	    String virtualContext, 
	    ServiceObject so) 
    throws WSException {
	SessionImpl.getSession(ctx);
	ServiceObjectAdaptor soa = ServiceObjectAdaptor.getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
	try {
	    soa.create(so);
	} catch (Exception e) {
	    throw new WSException(e);
	}
    }

    /**
     * Same flow as create, but calls the adaptor's set.
     */
    public void set(SessionToken ctx, 
	    String chassis_ip,
	    String slot, 
	    String virtualContext, 
	    ServiceObject so) 
    throws WSException {

	SessionImpl.getSession(ctx);
	ServiceObjectAdaptor soa = ServiceObjectAdaptor.getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
	try {
	    soa.set(so);
	} catch (Exception e) {
	    throw new WSException(e);
	}	
    }

    /**
     * so only needs enough fields for the adaptor to identify the object.
     */
    public void delete(SessionToken ctx, 
	    String chassis_ip, 
	    String slot, 
	    String virtualContext, 
	    ServiceObject so) 
    throws WSException {
	
	SessionImpl.getSession(ctx);
	ServiceObjectAdaptor soa = ServiceObjectAdaptor.getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
        try {
            soa.delete(so);
        } catch (Exception e) {
            throw new WSException(e);
        } 
	
    }
    
    // Maps a service object class to the class matching a given chassis and slot.
    public static class ClassMapper {
	
	/**
	 * Fixed at construction and reused for every toClass call.
	 */
	private LoginSessionBean session;
	private String chassis_ip;
	private String slot;
	
	/**
	 * The session is resolved here, so an invalid token fails at construction rather than on first
	 * mapping.
	 */
	public ClassMapper(SessionToken ctx, String chassis_ip, String slot) throws WSException {
	    this(SessionImpl.getSession(ctx), chassis_ip, slot);
	}
	
	public ClassMapper(LoginSessionBean session, String chassis_ip, String slot) {
	    this.session = session;
	    this.chassis_ip = chassis_ip;
	    this.slot = slot;
	}
	/**
	 * Rethrows mapping failures as unchecked IllegalArgumentException, so callers need no throws
	 * clause.
	 */
	public Class toClass(Class clazz) {
	    try {
		return GenericImpl.getInstance().toClass(session, clazz, chassis_ip, slot);
	    } catch (WSException e) {
		throw new IllegalArgumentException(e);
	    }
	}
    }
    
    public Class toClass(SessionToken ctx, Class c, String chassis_ip, String slot) 
    throws WSException {
	LoginSessionBean lb = SessionImpl.getSession(ctx);
	return toClass(lb, c, chassis_ip, slot);
    }
    
    /**
     * The current user's security info, taken from the session controller's database handler, is
     * passed to ServiceClassMapper. Mapper failures keep their message in the WSException.
     */
    public Class toClass(LoginSessionBean lb, Class c, String chassis_ip, String slot) 
    throws WSException {
	
	SecInfo secInfo = ((Controller)lb.getControl()).getDbHandler().getUserSecInfo();
	try {
	    return ServiceClassMapper.getInstance().toClass(c, chassis_ip, slot, secInfo); 
	} catch (VCServiceObjectException e) {
	    throw new WSException(e.getMessage(), e); 
	}	
    }
}
