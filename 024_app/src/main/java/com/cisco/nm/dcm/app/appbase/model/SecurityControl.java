/*
 * Serves a single managed object type, 56, by passing queries and lookups to the controller's
 * mpcControl_ with the table definition registered in the static block, and by creating
 * ProxyServiceBean instances. Ids are path-like strings: getInternalId joins an object id and a
 * component id with one slash, and getShortInternalId keeps the last segment. Other type codes
 * throw IllegalArgumentException, except in getName, which logs the type and returns the id
 * unchanged.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ProxyServiceBean;
import com.cisco.nm.dcm.app.appbase.interfaces.SecurityIfc;

import java.util.HashMap;
import java.util.Map;

/**
 * SecurityControl subclass that defines access to security
 * related configuration.
 * 
 * @see ManagedObjectBean
 * @see SecurityIfc
 */
public class SecurityControl extends SecurityIfc {


	protected Controller controller_ = null; 

    protected static final String SERVER_MANAGEMENT_LOCATION = "/service";


	/**
	 * Keyed by object type and filled once in the static block, which pairs names such as Name
	 * with Servicename under location /service; query uses it to pick the table definition.
	 */
	protected static final Map<Integer,MPCControl.TableObjectDef> OBJECT_DETAILS_MAP =
													new HashMap<Integer,MPCControl.TableObjectDef>();

	/**
	 * Constructor
	 * 
	 * @param controller the controller
	 */
	public SecurityControl(Controller controller) {
		controller_ = controller;
    }

	public int[] getManagedObjectTypes() {
		return new int[] { 56 };
	}


	/**
	 * The class keeps no cache of its own, so this does nothing.
	 */
	public void emptyCache(int objectType, String objectId, String componentId) {
	}

	public String getName(int objectType, String objectId, String componentId) {
		String retval;
		switch (objectType) {
			case 56 :
				// A type 56 name is the last path segment of its id.
				retval = getShortInternalId(objectType, objectId);
				break;
			default :
				retval = objectId;
				controller_.log(2,
					"Unsupported object type="+objectType+","+objectId);
				break;
		}
		return retval;
	}

	public String getInternalId(int objectType, String objectId, String componentId) throws Exception {

		switch (objectType) {
			case 56 :
			{
				String rmoId = objectId;
				// A null, empty or "/" component id leaves the object id unchanged.
				if (rmoId != null && componentId != null &&
									componentId.length() > 0 && !componentId.equals("/")) {
					// Puts one slash at the join when neither or both sides supply it: a with b
					// gives a/b, a/ with /b gives a/b, while a/ with b or a with /b are joined as
					// they are.
					if (!componentId.startsWith("/") && !rmoId.endsWith("/")) {
						rmoId = rmoId+"/";
					} else if (componentId.startsWith("/") && rmoId.endsWith("/")) {
						rmoId = rmoId.substring(0, rmoId.length()-1);
					}
					rmoId += componentId;
				}
				return rmoId;
			}
			default :
				throw new IllegalArgumentException(
					"Unsupported object type="+objectType+","+objectId);
		}

	}

	public Map query(int objectType, int parentType, String parentId, Map query)
		throws Exception {
		switch (objectType) {
			case 56 :
				Map retval = controller_.mpcControl_.queryVCObjects(OBJECT_DETAILS_MAP.get(objectType),
								parentType, parentId, query);
				return retval;
			default :
				throw new IllegalArgumentException("unsupported type="+objectType);
		}
	}
	public ManagedObjectBean instantiate(int objectType) throws Exception {
		switch (objectType) {
			case 56 :
				ManagedObjectBean retval = new ProxyServiceBean();
				return retval;
			default :
				throw new IllegalArgumentException("unsupported type="+objectType);
		}

	}

	public ManagedObjectBean get(int objectType, String objectId) throws Exception {
		switch (objectType) {
			case 56 :
				ManagedObjectBean retval =
							controller_.mpcControl_.getVCOjbect(objectType, objectId);
				return retval;
			default :
				throw new IllegalArgumentException("unsupported type="+objectType);
		}
	}

	public String getShortInternalId(int objectType,String objectId) {
		// Returns the text after the last slash, or the whole id when there is none; e.g.
		// /service/p1 gives p1, a trailing slash gives an empty string, and a null id throws
		// NullPointerException.
		int pos = objectId.lastIndexOf("/");
		String contextId = pos < 0 ? objectId : objectId.substring(pos+"/".length());
		return contextId;
	}

	/**
	 * Internal ids are used as bean ids unchanged.
	 */
	public String getBeanId(int objectType,String internalId) {
		return internalId;
	}

	static {
        // load details of server objects type
 		OBJECT_DETAILS_MAP.put(56,
			  new MPCControl.TableObjectDef(56,
					ProxyServiceBean.class,SERVER_MANAGEMENT_LOCATION,
					"Sslproxyservice",									// class id
					new String[][] {
							{ "Name", "Servicename" },
							{ "KeyId", "Keyid" },
							{ "CertificateId", "Certid" },
							{ "ChainGroupId", "Chaingroupid" },
							{ "ParameterMapId", "Parametermapid" },
							{ "AuthGroupId", "Authgroupid" }
					}));
    }

	public static final String ADMIN_CONTEXT_NAME = "Admin";
      
}
