package com.cisco.nm.dcm.app.appbase.beans;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

//************************************************************
//CustomerBean -- bean for Customer objects
//************************************************************
public class CustomerBean
	extends ManagedObjectBean
{
	private static final long serialVersionUID = 3617011944716906804L;

	//* constants /
	public static final int AUTHENTICATE_DEFAULT = 0;
	public static final int AUTHENTICATE_LDAP = AUTHENTICATE_DEFAULT + 1;
	public static final int AUTHENTICATE_RADIUS = AUTHENTICATE_LDAP + 1;
	/**
	 * Upper bound of the authentication codes, one past the last real value (3), for range checks
	 * and array sizing.
	 */
	public static final int LAST_AUTHENTICATE = AUTHENTICATE_RADIUS + 1;

	/** state */
	public static final int CUSTOMER_NEW_STATE = 0;
	public static final int CUSTOMER_ACTIVATED_STATE = CUSTOMER_NEW_STATE + 1;
	public static final int CUSTOMER_DEACTIVATED_STATE = CUSTOMER_ACTIVATED_STATE + 1;
	/**
	 * One past the last customer state (3), usable as an exclusive upper bound.
	 */
	public static final int LAST_STATE = CUSTOMER_DEACTIVATED_STATE + 1;

	/** config fields */
	public static final int CONTACT_FIELD = 11;
	public static final int PHONE_FIELD = CONTACT_FIELD+1;
	public static final int FAX_FIELD = PHONE_FIELD+1;
	public static final int EMAIL_FIELD = FAX_FIELD+1;
	public static final int ACCOUNT_FIELD = EMAIL_FIELD+1;
	public static final int STREET_ADDRESS_FIELD = ACCOUNT_FIELD+1;
	public static final int CITY_ADDRESS_FIELD = STREET_ADDRESS_FIELD+1;
	public static final int ZIPCODE_ADDRESS_FIELD = CITY_ADDRESS_FIELD+1;
	public static final int STATE_ADDRESS_FIELD = ZIPCODE_ADDRESS_FIELD+1;
	public static final int COUNTRY_ADDRESS_FIELD = STATE_ADDRESS_FIELD+1;
	public static final int AUTH_KEY_FIELD = COUNTRY_ADDRESS_FIELD+1;

	/**
	 * Maps each customer config field number to the config item id that stores it;
	 * doCommand("set") and getFieldValue both resolve fields through it, so a field missing here
	 * is neither saved nor shown.
	 */
	public static final Map<Integer, String> CONFIG_NAMES = new HashMap<Integer, String>();
	static {
		CONFIG_NAMES.put(CONTACT_FIELD, "contact-name");
		CONFIG_NAMES.put(PHONE_FIELD, "phone1");
		CONFIG_NAMES.put(FAX_FIELD, "phone2");
		CONFIG_NAMES.put(EMAIL_FIELD, "email");
		CONFIG_NAMES.put(ACCOUNT_FIELD, "account-number");
		CONFIG_NAMES.put(STREET_ADDRESS_FIELD, "address");
		CONFIG_NAMES.put(CITY_ADDRESS_FIELD, "city");
		CONFIG_NAMES.put(ZIPCODE_ADDRESS_FIELD, "zipcode");
		CONFIG_NAMES.put(STATE_ADDRESS_FIELD, "state");
		CONFIG_NAMES.put(COUNTRY_ADDRESS_FIELD, "country");
		CONFIG_NAMES.put(AUTH_KEY_FIELD, "authentication");
	}

	/**
	 * Constructor
	 */
	public CustomerBean() {
		// Passes the object type code for customers to the base bean.
		super( CUSTOMER_OBJECT );
		configItems = new ConfigItemBean[0];
		clear();
	}

	/**
	 * Constructor
	 */
	public CustomerBean( String id, String name, String notes,
		ConfigItemBean[] configItems, Map configData )
	{
		// This constructor skips clear(), so every field not assigned below keeps its Java
		// default.
		super( CUSTOMER_OBJECT );
	    this.id = id;
	    this.name = name;
	    this.notes = notes;
	    this.configItems = configItems;
	    this.configData = configData;
	    // Built from stored data, so the bean is treated as existing rather than new.
	    isNew = false;
	}

	public String getName() {
		// Lazily fetches the name only when a session is attached; with no session a null name
		// stays null.
		if ( (name == null) && (loginSession != null) ) {
		    try {
			    name = loginSession.getCustomerControl()
			    	.getName(type, id, "");
			}
			catch (Throwable t) {
				// A lookup failure is logged and the method returns null instead of throwing.
				loginSession.log(2, t);
			}
		}
		return name;
	}

	/** virtual subclass method to retrieve customer config items */
	public ConfigItemBean[] getConfigItems() {
		// A null array means the items were never loaded; reload failures are swallowed and the
		// base getter gets whatever state results.
		if ( configItems==null ) {
			try {
			    reload();
			} catch (Exception ignore) {}
		}
		return super.getConfigItems();
	}

	/** virtual subclass method to access displayable customer name */
	public String getNameDisplayable() {
		return getName();
	}

	/** API: activate a customer */
	public synchronized void activate()
		throws Exception
	{
		// The server-side state change comes first, then reload() refreshes this bean so it
		// reflects the stored result.
		loginSession.getCustomerControl().activateCustomer(id);
		reload();
	}

	/** API: deactivate a customer */
	public synchronized void deactivate()
		throws Exception
	{
		loginSession.getCustomerControl().deactivateCustomer(id);
		reload();
	}

	/** virtual subclass method to implement actions not handled by generic controllers */
	public ManagedObjectBean doCommand( String command, ServletRequest request )
		throws Exception
	{
		ManagedObjectBean retval = this;
		String new_id = null;
		int new_type = 0;

		/** edit customer */
		if ("set".equals(command)) {
			// HashMap iteration order is unspecified, so the config items are set in no fixed
			// order.
			for (int cfg : CONFIG_NAMES.keySet()) {
				String config_id = CONFIG_NAMES.get(cfg);
				// Only config items the customer already has are updated; request values for other
				// names are ignored.
				ConfigItemBean ci = getConfigItemBean(config_id);
				if (ci != null) {
					// An absent request parameter keeps the current value, so a partial form
					// leaves the other fields untouched.
					String val = getString(request, ci.getDataName(), getConfigItem(config_id));
					setConfigItem(config_id, val);
				}
			}

			// The base handles the common attributes; its return value is dropped so this bean is
			// returned.
			super.doCommand(command, request);
		}

		/** call parent class implementation to handle everything else */
		else {
			retval = super.doCommand(command, request);
		}

		// new_type is never changed from 0 in this method, so this lookup is not reached here.
		if (new_type != 0) {
			retval = loginSession.getManagedObject(new_type, new_id);
		}

		return retval;
	}

	/** virtual subclass method to return list of available fields */
	public int[] getAvailableFields() {
		return new int[] {
 			// <new dojo name='Customer ID' value='2'/>
 				2,
			// <new dojo name='Contact Name' value='11'/>
 				CONTACT_FIELD,
			// <new dojo name='Phone' value='12'/>
 				PHONE_FIELD,
			// <new dojo name='Fax' value='13'/>
 				FAX_FIELD,
			// <new dojo name='EMail' value='14'/>
 				EMAIL_FIELD,
			// <new dojo name='Account Number' value='15'/>
 				ACCOUNT_FIELD,
			// <new dojo name='Street Address' value='16'/>
 				STREET_ADDRESS_FIELD,
			// <new dojo name='City' value='17'/>
 				CITY_ADDRESS_FIELD,
			// <new dojo name='Zipcode' value='18'/>
 				ZIPCODE_ADDRESS_FIELD,
			// <new dojo name='State' value='19'/>
 				STATE_ADDRESS_FIELD,
			// <new dojo name='Country' value='20'/>
 				COUNTRY_ADDRESS_FIELD,
 			// <new dojo name='Notes' value='4'/>
 				4
		};
	}

	/** virtual subclass method to retrieve field value */
	public Object getFieldValue( int field ) {
		Object retval;

		try {
			// The sign is dropped so negated field numbers resolve to the same field as positive
			// ones.
			switch (Math.abs(field)) {
				case CONTACT_FIELD:
				case PHONE_FIELD:
				case FAX_FIELD:
				case EMAIL_FIELD:
				case ACCOUNT_FIELD:
				case STREET_ADDRESS_FIELD:
				case CITY_ADDRESS_FIELD:
				case ZIPCODE_ADDRESS_FIELD:
				case STATE_ADDRESS_FIELD:
				case COUNTRY_ADDRESS_FIELD:
				case AUTH_KEY_FIELD:
					retval = getConfigItem( CONFIG_NAMES.get(Math.abs(field)) );
					break;

				default:
					retval = super.getFieldValue(field);
					break;
			}
		}
		catch (Exception logit) {
			loginSession.log(2, logit);
			retval = null;
		}

		return retval;
	}
}
