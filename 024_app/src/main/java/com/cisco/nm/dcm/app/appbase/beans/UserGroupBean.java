/*
 * Holds a user group's member user ids, domain ids, role ids and customer id on top of the common
 * managed-object fields, and exposes them by numeric field code. setUsers, setDomains and setRoles
 * mark the bean changed. doCommand "set" reads these fields from request parameters before passing
 * the command to the parent. getFieldDisplayable turns stored ids into names through loginSession.
 * addUser and removeUser build a new array and install it through setUsers.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletRequest;

/**
 * User Group bean
 */
public class UserGroupBean extends ManagedObjectBean {
	private static final long serialVersionUID = -5603919950170257559L;
	public static final int USERS_FIELD	 	= 10;
	public static final int DOMAINS_FIELD 	= 11;
	public static final int ROLES_FIELD  	= 12;
	public static final int CUSTOMER_FIELD  = 13;
	
	/**
	 * Field codes returned by getAvailableFields; 10 to 13 are handled in this class, the rest
	 * fall through to the parent.
	 */
	public static final int[]	AVAILABLE_FIELDS = new int[] {
		2, 4, USERS_FIELD, DOMAINS_FIELD, ROLES_FIELD, CUSTOMER_FIELD 
	};	

	private String[]	users;
	private String[]	domains;
	private String[]	roles;
	private String		customerId;
	
	public UserGroupBean() {
		super(USERGROUP_OBJECT);
	}
	
	/**
	 * The orgid argument becomes customerId, and isNew is cleared so the bean is treated as an
	 * existing object.
	 */
	public UserGroupBean(String id, String orgid, String name, String notes, String[] users, String[] domains, String[] roles) {
		super(USERGROUP_OBJECT);

		this.id = id;
		this.customerId = orgid;
		this.name = name;
		this.notes = notes;
		this.users = users;
		this.domains = domains;
		this.roles = roles;
		isNew = false;

		// Only a warning; all roles are kept, while getRole reports just the first.
		if (roles != null && roles.length > 1)
			System.out.println("WARNING: more than one role defined for UG: " + id + " =" + Arrays.asList(roles));
	}

	
	/**
	 * For example, a name of "ops" with a customer id set yields "ops@" followed by the customer's
	 * display name; a blank customer id leaves the name alone.
	 */
	public String getNameDisplayable() {
		String retval = name;
		String cust = getCustomerId();
		if (!LoginSessionBean.isBlank(cust)) {
			retval += "@" + getFieldDisplayable(CUSTOMER_FIELD);
		}
		return retval;
	}

	public String[] getDomains() {
		return domains;
	}
	public void setDomains(String[] domains) {
		this.domains = domains;
		changed = true;
	}

	public String[] getRoles() {
		return roles;
	}
	public void setRoles(String[] roles) {
		this.roles = roles;
		changed = true;
	}
	public String getRole() {
		// Returns null for both a null and an empty roles array.
		return roles == null || roles.length == 0 ? null : roles[0];
	}
	public void setRole(String role) {
		roles = new String[] { role }; 
	}

	public String[] getUsers() {
		return users;
	}
	public void setUsers(String[] users) {
		this.users = users;
		changed = true;
	}

	/**
	 * Does nothing if the id is already present; otherwise [a, b] plus c becomes [a, b, c] and
	 * setUsers flags the change.
	 */
	public void addUser(String userid) {
		String[] old = users == null ? EMPTY_STRING_ARR : users;
		if (LoginSessionBean.arrayIndexOf(old, userid) < 0) {
			String[] newusers = new String[(old == null ? 0 : old.length) + 1];
			System.arraycopy(old, 0, newusers, 0, old.length);
			newusers[newusers.length - 1] = userid;
			setUsers(newusers);
		}
	}

	/**
	 * Removing b at position 1 from [a, b, c] copies every other slot in order, giving [a, c]; an
	 * absent id leaves users untouched.
	 */
	public void removeUser(String userid) {
		String[] old = users == null ? EMPTY_STRING_ARR : users;
		int pos = LoginSessionBean.arrayIndexOf(old, userid);
		if (pos >= 0) {
			String[] newusers = new String[(old == null ? 0 : old.length) - 1];
			int cnt = 0;
			for (int i = 0; i < old.length; i++) {
				if (i != pos) {
					newusers[cnt++] = old[i];
				}
			}
			setUsers(newusers);
		}
	}

	
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	
	/**
	 * Resets the parent's fields first, then this class's four fields.
	 */
	public void clear() {
		super.clear();
		domains = null;
		users = null;
		roles = null;
		customerId = null;
	}



	/**
	 * On "set", each field keeps its current value as the default when the request lacks it. Other
	 * commands go straight to the parent, whose returned bean is passed back.
	 */
	public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception {
		ManagedObjectBean retval = this;
		if ("set".equals(command)) {
			domains = getStrings(request, "domains", true, domains);
			roles = getStrings(request, "roles", true, roles);
			users = getStrings(request, "users", true, users);
			setCustomerId(getString(request, "customerId", getCustomerId()));
			super.doCommand(command, request);
		} else {
			retval = super.doCommand(command, request);
		}
		return retval;
	}

	public int getDefaultGroupField() {
		return CUSTOMER_FIELD;
	}

	public int[] getAvailableFields() {
		return AVAILABLE_FIELDS;
	}

	public Object getFieldValue(int field) {
		Object retval;
		// Math.abs makes a negative code select the same field as its positive form.
		switch (Math.abs(field)) {
			case USERS_FIELD:		retval = users; break;
			case DOMAINS_FIELD:		retval = domains; 	break;
			case ROLES_FIELD:		retval = roles; 	break;
			case CUSTOMER_FIELD:	retval = getCustomerId(); 	break;
			default:				retval = super.getFieldValue(field); break;
		}
		return retval;
	}

	public String getFieldDisplayable(int field) {
		String retval = null;
		int associated_obj = 0;
		String[] arr = null;
		switch (Math.abs(field)) {
			// Each id in the chosen array is turned into a name by getName with the type code
			// paired here, and the names are joined by formatList.
			case USERS_FIELD:		associated_obj = 7; arr = users; break;
			case DOMAINS_FIELD:		associated_obj = 37; arr = domains; break;
			case ROLES_FIELD:		associated_obj = 3; arr = roles; break;
			case CUSTOMER_FIELD:	retval = loginSession.getName(CUSTOMER_OBJECT, getCustomerId()); break;
			default:				retval = super.getFieldDisplayable(field); break;
		}
		if (arr != null) {
			List<String> list = new ArrayList<String>(arr.length);
			for (String id : arr) {
				list.add(loginSession.getName(associated_obj, id));
			}
			retval = LoginSessionBean.formatList(list);
		}

		return retval;
	}

	/**
	 * Copies array references, so both beans share the same arrays until one is replaced.
	 */
	protected void copyFrom(ManagedObjectBean mo) {
		super.copyFrom(mo);
		if (mo instanceof UserGroupBean) {
			UserGroupBean ug = (UserGroupBean)mo;
			roles = ug.roles;
			domains = ug.domains;
			users = ug.users;
			customerId = ug.customerId;
		}
	}
}
