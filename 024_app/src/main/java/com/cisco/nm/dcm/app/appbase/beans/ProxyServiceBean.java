/*
 * Holds the identifiers an SSL proxy service refers to (key, certificate, chain group, parameter
 * map and authentication group) on top of the base managed-object state, and exposes them as
 * numbered fields. getFieldValue maps the field constants to those identifiers and passes any
 * other id to the base class, while getAvailableFields returns one shared array. The service
 * object itself is built lazily by getServiceObject, either by reloading the bean or by asking
 * VirtualServerBean to construct one for the owner type.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SslProxyService;

/**
 * Represents an SSL proxy service.
 */

public class ProxyServiceBean extends ManagedObjectBean
{
    public static final int KEY_LIST_FIELD = 10;
    public static final int CERTIFICATE_FIELD  = 11;
    public static final int CHAIN_GROUP_FIELD  = 12;
    public static final int PARAMETER_MAP_FIELD   = 13;
    public static final int AUTH_GROUP_FIELD = 14;
    
    private static final int[] AVAILABLE_FIELDS = {
    	2, KEY_LIST_FIELD,
    	CERTIFICATE_FIELD, CHAIN_GROUP_FIELD,
    	PARAMETER_MAP_FIELD, AUTH_GROUP_FIELD
    };
    
    private String keyId;
    private String certificateId;
    private String chainGroupId;
    private String parameterMapId;
    private String authGroupId;
    
    private String ownerId;
    private int ownerType;
    private SslProxyService serviceObject;

	/**
	 * Create a ProxyServiceBean with the default type
	 */
	public ProxyServiceBean()
	{
		// clear() runs right after the base constructor, so a new bean starts in the same state as
		// one that has been cleared for reuse.
		super(PROXY_SERVICE_OBJECT);
		clear();
	}
	
	/** @see com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean#getAvailableFields() */
	@Override
    public int[] getAvailableFields()
    {
	    // The same array instance is returned to every caller, so a caller that writes into it
	    // changes the field list for all beans of this type.
	    return AVAILABLE_FIELDS;
    }
	
	public String getCertificateId()
	{
		return certificateId;
	}

	public void setCertificateId(String certificateId)
	{
		this.certificateId = certificateId;
	}

	public String getChainGroupId()
	{
		return chainGroupId;
	}

	public void setChainGroupId(String chainGroupId)
	{
		this.chainGroupId = chainGroupId;
	}

	public String getKeyId()
	{
		return keyId;
	}

	public void setKeyId(String keyId)
	{
		this.keyId = keyId;
	}

	public String getParameterMapId()
	{
		return parameterMapId;
	}

	public void setParameterMapId(String parameterMapId)
	{
		this.parameterMapId = parameterMapId;
	}

	public String getAuthGroupId()
	{
		return authGroupId;
	}

	public void setAuthGroupId(String authGroupId)
	{
		this.authGroupId = authGroupId;
	}

	public String getOwnerId()
	{
		return ownerId;
	}
	
	public void setOwnerId(String id)
	{
		this.ownerId = id;
	}
	
	public int getOwnerType()
	{
		return ownerType;
	}
	
	public void setOwnerType(int type)
	{
		this.ownerType = type;
	}

	/**
	 * For a bean that already exists, a reload is tried first; a failure there is only logged, and
	 * if the service object is still null afterwards one is constructed from ownerType. The method
	 * is synchronized, as clear() is, so only one thread at a time runs the null check and the
	 * assignment.
	 */
	public synchronized SslProxyService getServiceObject()
    {
		if (serviceObject == null && !getIsNew()) {
    		try {
    			reload();
    		} catch (Exception logit) {
				loginSession.getControl().log(2, logit);
    		}
		}
		
		if (serviceObject == null) {
			serviceObject = (SslProxyService)VirtualServerBean.constructServiceObject(ownerType, SslProxyService.class);
		}
		new SslProxyService();
	    return serviceObject;
    }

	public void setServiceObject(ServiceObject serviceObject)
    {
	    // The cast throws ClassCastException for any service object that is not an
	    // SslProxyService, so only that subtype can be stored.
	    this.serviceObject = (SslProxyService)serviceObject;
    }

	/** @see com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean#getFieldValue(int) */
	@Override
    public Object getFieldValue(int field_id)
    {
		Object retval;
		// Math.abs lets a negative field id, as used for reverse ordering, return the same value
		// as its positive id; ids other than 10 to 14 go to the base class with their sign
		// unchanged.
		switch (Math.abs(field_id)) {
		case KEY_LIST_FIELD:
			retval = getKeyId();
			break;
		case CERTIFICATE_FIELD:
			retval = getCertificateId();
			break;
		case CHAIN_GROUP_FIELD:
			retval = getChainGroupId();
			break;
		case PARAMETER_MAP_FIELD:
			retval = getParameterMapId();
			break;
		case AUTH_GROUP_FIELD:
			retval = getAuthGroupId();
			break;
		default:
			retval = super.getFieldValue(field_id);
		}
	    return retval;
    }
	
	/** @see com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean#clear() */
	@Override
	public synchronized void clear()
	{
		super.clear();
		// reusing a bean, so reset the values here...
		keyId = null;
		certificateId = null;
		chainGroupId = null;
		parameterMapId = null;
		authGroupId = null;
	}

	@Override
    protected void copyFrom(ManagedObjectBean mo)
	{
		super.copyFrom(mo);

		// Only a ProxyServiceBean source supplies the five identifiers; for any other bean just
		// the base-class state is copied. The owner id, owner type and service object are not
		// copied.
		if (mo instanceof ProxyServiceBean) {
			ProxyServiceBean dup = (ProxyServiceBean)mo;
			clearCache();
			keyId = dup.keyId;
			certificateId = dup.certificateId;
			chainGroupId = dup.chainGroupId;
			parameterMapId = dup.parameterMapId;
			authGroupId = dup.authGroupId;
		}
	}
}
