package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 *  This object contains user properties and the user's login session information.
 */
public class UserBean extends ManagedObjectBean {
    private static final long serialVersionUID = 4214422928042523929L;
    
    /** Customer field */
    public static final int CUSTOMER_FIELD = 10;
    
    /** Primary domain field */
    public static final int PRIMARY_DOMAIN_FIELD = 11;
    
    /** Login instance field */
    public static final int LOGIN_INSTANCE_FIELD = 12;
    
    /** Login instance type field */
    public static final int LOGIN_INSTANCETYPE_FIELD = 13;
    
    /** Login instance IP field */
    public static final int LOGIN_INSTANCEIP_FIELD = 14;
    
    /** Login instance date field */
    public static final int LOGIN_INSTANCEDATE_FIELD = 15;
    
    /** Login name field */
    public static final int LOGIN_NAME_FIELD = 16;
    
    /** Email field */
    public static final int EMAIL_FIELD = 17;
    
    /** Phone field */
    public static final int PHONE_FIELD = 18;
    
    /** Allowed IP addresses field */
    public static final int ALLOWED_IPADDRESSES_FIELD = 19;
    
    /** Role field */
    public static final int ROLE_FIELD = 20;
    
    /** Domains field */
    public static final int DOMAINS_FIELD = 21;
    
    /** Available fields */
    private static final int[] AVAILABLE_FIELDS = {2, 3, 4, CUSTOMER_FIELD, LOGIN_INSTANCE_FIELD,LOGIN_INSTANCETYPE_FIELD, LOGIN_INSTANCEIP_FIELD, LOGIN_INSTANCEDATE_FIELD, LOGIN_NAME_FIELD, EMAIL_FIELD, PHONE_FIELD, ALLOWED_IPADDRESSES_FIELD, ROLE_FIELD, DOMAINS_FIELD, PRIMARY_DOMAIN_FIELD};
    
    /** Session key for the menu */
    public static final String MENU_KEY = "firstmenu";
    
    /** Session key for the mode */
    public static final String MODE_KEY = "usermode";
    
    /** Session key for the chart */
    public static final String CHART_KEY = "chartmode";
    
    /** Session key for the topology */
    public static final String TOPOLOGY_KEY = "showtopology";
    
    /** Session key for the subtable */
    public static final String SUBTABLE_KEY = "showsubtable";
    
    /** Login name */
    private String loginName_;

    /** Customer identifier */
    String customerId_;
    
    /** Users session issued id */
    private String loginInstance;
    
    /** Users session type */
    private String loginType;
    
    /** Users session initiation date */
    private Date loginDate; 
    
    /** Users user group object */
    private transient UserGroupBean cachedUserGroup = null;
    
    /** User session login IP address */
    private String loginIpAddress;
    
    /** User password for login */
    private String password;
    
    /** Phone number */
    private String phone;
    
    /** Email address */
    private String email;
    
    /** Allowed addressses */
    private String[] allowedIpAddresses;    
    
    /** User role */
    private String role;
    
    /** Domains */
    private String[] domains;
    
    /** Default constructor */
    public UserBean() {
        // Type 7 is used for a user created without a customer. The stored-values constructor and
        // setCustomer switch to 8 when the customer is blank.
        super(USER_OBJECT);
    }
    
    /**
     * Creates a user from its stored values.
     *
     * @param login_id the user identifier
     * @param login_name the login name
     * @param customer_id the customer identifier, may be blank
     * @param name the user name
     * @param role the role
     * @param domains the domains
     * @param login_instance the instance identifier or null
     * @param login_type the instance type or null
     * @param login_ip the instance IP address or null
     * @param login_date the last login date or null
     * @param email the email address
     * @param phone the phone number
     * @param allowedIpAddresses the allowed IP addresses
     * @param notes any notes
     */
    public UserBean(String login_id, String login_name, String customer_id, String name, String role, String domains[], String login_instance, String login_type, String login_ip, Date login_date, String email, String phone, String allowedIpAddresses[], String notes) {
        // The type depends on whether the customer is blank: 8 when customer_id is "" and 7
        // otherwise. A null customer gives 7. Objects built from stored values are marked as not
        // new.
        super("".equals(customer_id) ? 8 : 7);
        this.id = login_id;
        this.name = name;
        this.loginName_ = login_name;
        this.customerId_ = customer_id;
        this.role = role;
        this.domains = domains;
        this.loginInstance = login_instance;
        this.loginType = login_type;
        this.loginIpAddress = login_ip;
        this.loginDate = login_date;
        this.email = email;
        this.phone = phone;
        this.allowedIpAddresses = allowedIpAddresses;
        this.notes = notes;
        this.isNew = false;
    }
    
    /**
     * Does a copy 
     * @param new_name the login name of the copy
     * @return the identifier of the secondary object to be selected
     */
    @Override
    public String copy(String new_name) throws Exception {
        // Reloads first so the copy takes the stored values. The new object is marked new before
        // setLoginName, because that setter ignores objects that are not new. Name and id are
        // cleared so that save creates a separate record.
        reload();
        
        UserBean new_mo = (UserBean)loginSession.instantiate(type);
        new_mo.copyFrom(this);
        new_mo.isNew = true;
        new_mo.setLoginName(new_name);
        new_mo.setName("");
        new_mo.setId("");
        
        new_mo.save();
        return new_mo.getId();
    }    
    
    /**
     * Returns the user login name.
     * 
     * @return the login name.
     */
    public String getLoginName() {
        return loginName_;
    }
    
    /**
     * Sets the login name for a new user
     * 
     * @param login_name the new login name
     */
    public void setLoginName(String login_name) {
        // The login name can only change while the object is new. For stored users this call is
        // ignored.
        if(isNew)
        	this.loginName_ = login_name;
    }
    
    
    /**
     * Returns the user identifier as displayable name.
     * @return the user identifier.
     */
    public String getNameDisplayable() {
        String retval = id;
        return retval;
    }
    
    /**
     * Indicates if instances can be copied
     * @return true if the instances can be copied
     */
    public boolean getCanClone() {
        // A user with an active login instance cannot be cloned.
        boolean retval = Util.isBlank(loginInstance) ? super.getCanClone() : false;
        return retval;
    }
    
    /**
     * Returns the customer identifier.
     * 
     * @return the customer identifier, may be blank
     */
    public String getCustomer() {
        return customerId_;
    }
    
    /**
     * Returns the customer displayable.
     * 
     * @return the customer name, or the system customer name if blank.
     */
    public String getCustomerDisplayable() {
        String retval;
        // A blank customer stands for the system customer, so the name comes from the resource
        // text and not from a lookup.
        if("".equals(customerId_))
            retval = (String)loginSession.getResource("system_customer_name");
        else
            retval = loginSession.getName(CUSTOMER_OBJECT, customerId_);
        return retval;
    }
    
    /** 
     * Sets the customer for a new user.
     * 
     * @param customer_id the customer identifier, may be blank.
     */
    public void setCustomer(String customer_id) {
        if(isNew) {
            // Keeps the type in step with the customer (8 when blank, 7 otherwise), the same as
            // the stored-values constructor. For users that are not new, the call is ignored.
            type = "".equals(customer_id) ? 8 : 7;
            this.customerId_ = customer_id;
        }
    }
    
    /**
     * Returns the login session instance.
     * 
     * @return the instance identifier.
     */
    public String getLoginInstance() {
        return loginInstance;
    }
    
    /**
     * Sets the login session instance.
     * 
     * @param loginInstance the instance identifier.
     */
    public void setLoginInstance(String loginInstance) {
        // The login session fields here are write-once. A value is stored only while the field is
        // still null, so later calls do not overwrite it.
        if(this.loginInstance == null)
        	this.loginInstance = loginInstance;
    }
    
    /**
     * Returns the login session type.
     * 
     * @return the login session type.
     */
    public String getLoginType() {
        return loginType;
    }
    
    /**
     * Sets the login session type.
     * @param loginType the login session type.
     */
    public void setLoginType(String loginType) {
        if(this.loginType == null)
        	this.loginType = loginType;
    }
    
    /**
     * Returns the session login IP address.
     * 
     * @return the login IP address.
     */
    public String getLoginIpAddress() {
        return loginIpAddress;
    }
    
    /**
     * Sets the login instance ip address.
     * 
     * @param loginIpAddress the login IP address
     */
    public void setLoginIpAddress(String loginIpAddress) {
        if(this.loginIpAddress == null)
        	this.loginIpAddress = loginIpAddress;
    }
    
    /** 
     * Returns the mode.
     * 
     * @return the mode
     */
    public String getMode() {
        return getConfigItem(MODE_KEY);
    }
    
    /**
     * Returns the login date.
     * 
     * @return the login date.
     */
    public Date getLoginDate() {
        return loginDate;
    }
    
    /** 
     * Returns login date displayable.
     * 
     * @return localized login date string
     */
    public String getLoginDateDisplayable() {
        return loginSession.formatDate(loginDate, "date.short_full");
    }
    
    /**
     * Sets the login instance date
     * 
     * @param loginDate the login date.
     */
    public void setLoginDate(Date loginDate) {
        if(this.loginDate == null)
        	this.loginDate = loginDate;
    }
    
    /**
     * Returns allowed IP addresses
     * 
     * @return allowed IP addresses
     */
    public String[] getAllowedIpAddresses() {
        return allowedIpAddresses;
    }
    
    /**
     * Sets allowed IP addresses
     * @param allowedIpAddresses the allowed IP addresses
     */
    public void setAllowedIpAddresses(String[] allowedIpAddresses) {
        this.allowedIpAddresses = allowedIpAddresses;
    }
    
    /**
     * Returns the role
     * 
     * @return role
     */
    public String getRole() {
        return role;
    }
    
    /**
     * Sets user role
     * @param role the new role
     */
    public void setRole(String role) {
        this.role = role;
    }
    
    /**
     * Returns the domains
     * 
     * @return the domains
     */
    public String[] getDomains() {
        return domains;
    }
    
    /**
     * Sets user domains
     */
    public void setDomains(String[] domains) {
        this.domains = domains;
    }
    
    /**
     * Returns the password.
     * 
     * @return the password.
     */
    public String getPassword() {
        return password;
    }
    
    /**
     * Sets the user's password.
     * @param password the new password.
     */
    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * Handles a command
     * @param command the command
     * @param request the http servlet request
     * @return the new selection or this
     */
    public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception {
        ManagedObjectBean retval = this;
        if("terminate".equals(command)) {
            // The selection becomes null after terminating, so the caller has no current object.
            loginSession.getUserControl().terminateUserSession(loginInstance);
            retval = null;
            
        } else if("set".equals(command)) {
            // Unlike setLoginName and setCustomer, "set" writes the login name and customer
            // directly, even on stored users, and does not update the type from the customer.
            this.customerId_ = getString(request, "customer", this.customerId_);
            this.loginName_ = getString(request, "loginName", this.loginName_);
            this.password = getString(request, "password", this.password);
            this.phone = getString(request, "phone", this.phone);
            this.email = getString(request, "email", this.email);
            this.allowedIpAddresses = getStrings(request, "allowedIpAddress", true, this.allowedIpAddresses);
            this.role = getString(request, "role", this.role);
            this.domains = getStrings(request, "domains", true, this.domains);
            super.doCommand(command, request);
            
        } else if("set_history".equals(command)) {
        	// Each parameter "select_<objtype>" with a non-empty value is stored under <objtype>
        	// in the saved history preference. Keys that are not sent keep their earlier values.
        	Map history = (Map) loginSession.getPreference("saved_history");
        	if(history==null)
        		history=new HashMap();
        	Enumeration e =request.getParameterNames();
        	while(e.hasMoreElements()){
        		String parm=(String)e.nextElement();
        		
        		if(parm.startsWith("select_")){
        			String objtype = parm.substring("select_".length());
        			String val = request.getParameter(parm);
        			if(val==null || val.length()<=0)
        				continue;
        			history.put(objtype, val);
        		}
        	}
        	loginSession.setPreference("saved_history", history);
            
            
        } else
            retval = super.doCommand(command, request);
        
        return retval;
    }

    /**
     * Returns the fields
     * @return the fields
     */
    public int[] getAvailableFields() {
        return AVAILABLE_FIELDS;
    }

    /**
     * Returns the default grouping field
     * @return the default grouping field
     */
    public int getDefaultGroupField() {
        return CUSTOMER_FIELD;
    }

    /**
     * Returns a field value
     * @param field the field identifier
     * @return the value
     */
    public Object getFieldValue(int field) {
        Object retval;
        // Negative field ids stand for reverse order, so the field is looked up by its absolute
        // value.
        switch(Math.abs(field)) {
          case CUSTOMER_FIELD:
              retval = getCustomer();
              break;
              
              case PRIMARY_DOMAIN_FIELD:
                  // A null domains array throws here. clear() sets it to an empty array, which
                  // gives null.
                  retval = domains.length == 0 ? null : domains[0];
                  break;
                  
              case LOGIN_INSTANCE_FIELD:
                  retval = getLoginInstance();
                  break;
                  
              case LOGIN_INSTANCETYPE_FIELD:
                  retval = getLoginType();
                  break;
                  
              case LOGIN_INSTANCEIP_FIELD:
                  retval = getLoginIpAddress();
                  break;
                  
              case LOGIN_INSTANCEDATE_FIELD:
                  retval = getLoginDate();
                  break;
                  
              case LOGIN_NAME_FIELD:
                  retval = getLoginName();
                  break;
                  
              case EMAIL_FIELD:
                  retval = email;
                  
                  break;
                  
              case PHONE_FIELD:
                  retval = phone;
                  break;
                  
              case ALLOWED_IPADDRESSES_FIELD:
                  retval = getAllowedIpAddresses();
                  break;
                  
              case ROLE_FIELD:
                  retval = getRole();
                  break;
                  
              case DOMAINS_FIELD:
                  retval = getDomains();
                  break;
                  
                  default:
                      retval = super.getFieldValue(field);
        }
        return retval;
    }

    /**
     * Returns a displayable field value
     * @param field the field
     * @return the displayable field value
     */
    public String getFieldDisplayable(int field) {
        String retval;
        switch(Math.abs(field)) {
          case CUSTOMER_FIELD:
              retval = getCustomerDisplayable();    
              
              break;
              
              case PRIMARY_DOMAIN_FIELD:
                  retval = getSession().getName(DOMAIN_OBJECT, (String)getFieldValue(field));
                  break;
                  
              case LOGIN_INSTANCEDATE_FIELD:
                  retval = getLoginDateDisplayable();
                  break;
                  
              case ALLOWED_IPADDRESSES_FIELD:
                  retval = LoginSessionBean.formatList(getFieldValue(field));
                  break;
                  
              case ROLE_FIELD:
                  retval = getSession().getName(ROLE_OBJECT, getRole());
                  break;
                  
              case DOMAINS_FIELD:
                 String[] domains = getDomains();
                 String retval2 = null;
                 
                  if(domains != null) {
                      List<String> l = new ArrayList<String>(domains.length);
                      for(String domainid : domains) {
                          l.add(getSession().getName(DOMAIN_OBJECT, domainid));
                      }
                      retval2 = LoginSessionBean.formatList(l);
                  }
                  retval = retval2;
                  break;
                  
                  default:
                      retval = super.getFieldDisplayable(field);
        }
        return retval;
    }
    
    /**
     * Compares to another managed object
     * @param mo the other managed object
     * @param field_id the identifier of the field to use for comparing.
     * @return -1, 0 or 1 if this object is respectively less than, equal to, or greater than the specified object
     * @exception ClassCastException if the specified object's type prevents it from being compared to this Object  
     */
    public int compareTo(ManagedObjectBean mo, int field_id) throws Exception {
        int retval = 0;
       
        if(mo instanceof UserBean) {
            UserBean b = (UserBean)mo;

            boolean reverse = false;
            if(field_id < 0) {
                reverse = true;
                field_id = Math.abs(field_id);
            }
            switch(field_id) {
              case LOGIN_INSTANCEDATE_FIELD:
                  // A null date sorts first, and two null dates compare equal. A negative field id
                  // flips the result afterwards.
                  retval = compareNullsFirst(loginDate, b.loginDate);
                  break;
                  
                  default:
                      retval = super.compareTo(mo, field_id);
            }
            if(reverse)
                retval = 0 - retval;
            
        } else
            retval = super.compareTo(mo, field_id);
        
        return retval;
    }
    
    /**
     * Clear
     */
    public void clear() {
        super.clear();
        customerId_ = "";
        loginName_ = "";
        loginInstance = null;
        loginType = null;
        // A cleared user gets the current time as its login date. Because setLoginDate only writes
        // a null date, that value is then not replaced by setLoginDate.
        loginDate = new Date();
        loginIpAddress = null;
        password = null;
        phone = "";
        email = "";
        allowedIpAddresses = new String[0];
        role = null;
        domains = new String[0];
        setConfigItems(new ConfigItemBean[0]);
        fieldPrefix = "user_list";
        cachedUserGroup = null;
    }
    
    /**
     * Sets a login session
     * @param session the session to use
     */
    public void setSession(LoginSessionBean session) {
        // Need to set values based on menu item list
        try {
            ConfigItemBean citem = getConfigItemBean(MENU_KEY);
            // The menu choices are filled only once, when no data syntaxes exist yet. Only
            // allowed, non-popup, labelled menu entries are used, and only at the second level: an
            // expanded label with exactly one "/", such as "Config/Devices".
            if(citem != null && citem.getDataSyntaxes() == null) {
                MenuItem mis[] = session.getMenuItems();
                
                List<String> menuIds = new ArrayList<String>();
                List<String> menuNames = new ArrayList<String>();
                String name;
                for(int i = 0; i < mis.length; ++i) {
                    MenuItem mi = mis[i];
                    String lbl = mi.getLabel();
                    boolean ispopup = ! LoginSessionBean.isBlank((String)mi.get("popup"));
                    boolean notonmenu = LoginSessionBean.parseBoolean(mi.get("notonmenu"));
                    if(mi.getIsAllowed(session) && ! ispopup && ! notonmenu && lbl != null && lbl.length() > 0) {
                        name = LoginSessionBean.unHtml(mi.getExpandedLabel(session));
                        // only second level menu entries
                        if(name.contains("/")) {
                            String sub_name = name.substring(name.indexOf('/') + 1);
                            if(! sub_name.contains("/")) {
                                menuIds.add(mi.getId());
                                menuNames.add(name);
                            }
                        }
                    }
                }
                citem.setDataSyntaxes(menuIds.toArray(new String[menuIds.size()]));
                citem.setDataSyntaxesDisplayable(menuNames);
            }
        } catch(Exception log) {
            session.log(2, "error loading menus: " + log);
        }
        super.setSession(session);
    }
    
    /**
     * Copy from another object
     * @param mo the other object
     */
    protected void copyFrom(ManagedObjectBean mo) {
        super.copyFrom(mo);
        if(mo instanceof UserBean) {
            UserBean user = (UserBean)mo;
            loginName_ = user.loginName_;
            this.customerId_ = user.customerId_;
            this.loginInstance = user.loginInstance;
            this.loginType = user.loginType;
            this.loginIpAddress = user.loginIpAddress;
            this.loginDate = user.loginDate;
            this.password = user.password;
            this.phone = user.phone;
            this.email = user.email;
            this.allowedIpAddresses = user.allowedIpAddresses;
            this.role = user.role;
            this.domains = user.domains;
        }
    }
    
    /**
     * Returns whether an object equals this object. 
     * 
     * @param obj Object to compare.
     * 
     * @return true if the superclass considers the objects equal or if the object is a String equal to the login instance.
     */
    public boolean equals(Object obj) {
        boolean retval = super.equals(obj);
        if(! retval && obj instanceof String) {
            // A String equal to the login instance also counts as equal. This lets a user be
            // matched by its session id, though the match only works in this direction.
            retval = obj.equals(loginInstance);
        }
        return retval;
    }
    
    /**
     * Sets the configuration items.
     */
    public void setConfigItems(ConfigItemBean[] configItems) {
        // The five user preference items are always appended after the given items. The given
        // array must not already hold them, or they will be duplicated. An empty input gives just
        // the five.
        ConfigItemBean[] carr = new ConfigItemBean[configItems.length + 5];
        System.arraycopy(configItems, 0, carr, 0, configItems.length);
        carr[carr.length - 5] = new ConfigItemBean("", MENU_KEY, "java.lang.String", "", "/config/devices", null, false, false, true, true,null, false, false, 2, null, null, null, null, null);
        carr[carr.length - 4] = new ConfigItemBean("", MODE_KEY, "java.lang.String", "", "true", null, false, false, false, false,null, false, false, 17, null, null, null, null, null);
        carr[carr.length - 3] = new ConfigItemBean("", CHART_KEY, "java.lang.String", "", "false", null, false, false, false, true,null, false, false, 17, null, null, null, null, null);
        carr[carr.length - 2] = new ConfigItemBean("", TOPOLOGY_KEY, "java.lang.String", "", "true", null, false, false, false, true,null, false, false, 17, null, null, null, null, null);
        carr[carr.length - 1] = new ConfigItemBean("", SUBTABLE_KEY, "java.lang.String", "", "false", null, false, false, false, true,null, false, false, 17, null, null, null, null, null);
        super.setConfigItems(carr);
    }  
}
