/*
 * Applies RBAC configuration entries to the in-memory user, role and domain models held by a
 * DiceContainer. The create, update and delete entry points each convert a ConfigTableEntry to a
 * DALConfigEntryTable and reject it when its table name or object id is null. They then dispatch
 * on the table name to a private helper for users, roles, role rules, domains or domain objects.
 * Update reuses the create helpers, so updating a user or domain builds a fresh object, while
 * updating a role edits the stored Role. Each helper fetches its model from the container and does
 * nothing when that model is absent; a ConfigErrorItem carries an error message, and null means no
 * error item was produced.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.AbstractDomainModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.Domain;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainObjects;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.AbstractRoleModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.Role;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.Rule;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.AbstractUserModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.User;

import java.util.Map;
import java.util.StringTokenizer;

/**
 * Apart from the shared instance and the logger, the handler holds no state; everything it changes
 * lives in the models fetched from the container passed to each call.
 */
public class RBACModelConfigHandler extends BaseConfigHandler {

	/**
	 * Shared handler, set on the first instance() call and never cleared afterwards.
	 */
	private static RBACModelConfigHandler instance;
	static Logger logger = Logger.getLogger(RBACModelConfigHandler.class);

	/**
	 * Lazily builds the single handler; synchronized so that two first calls cannot each build an
	 * instance, and every later call returns the same object.
	 */
	public synchronized static RBACModelConfigHandler instance()
    {
        if ( instance == null )
        {
            instance = new RBACModelConfigHandler();
        }
        return instance;
    }


	/**
	 * Order matters only for roles: the exact match on RBACRole is tried before the substring
	 * test, so the plain role table goes to createRBACRole while any longer name containing
	 * RBACRole% goes to the rule helper. A table name matching no branch returns null, the same
	 * value a successful helper returns.
	 */
	protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {

		if( cmd == null )
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("Cmd is null");
	        return item;
		}

		// The converted entry supplies the table name that picks the branch, the object id that
		// the rule and domain-object helpers parse, and the named attributes each helper reads.
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		// Both fields are required even for tables whose helpers never read the object id, so a
		// user or domain entry without one is rejected here.
		if(dal.getTableName() == null || dal.getObjectId() == null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("table name or table value is null");
			return item;
		}

		logger.debug("dal.getTableName():"+dal.getTableName());
		if (dal.getTableName().equals("RBACUser"))
    	{
    		return createRBACUser(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACRole"))
    	{
    		return createRBACRole(diceContainer, dal);
    	}

		else if (dal.getTableName().contains("RBACRole%"))
    	{
    		return createRBACRoleRule(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACDomain"))
    	{
    		return createRBACDomain(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACDomain%Domainobject"))
    	{
    		return createRBACDomainObject(diceContainer, dal);
    	}
		else
			return null;
	}

	/**
	 * Follows exactly the create path for every table, so an update replaces a user or domain with
	 * one built from the entry's attributes, and adds or overwrites the numbered rule on an
	 * existing role.
	 */
	protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
		ConfigErrorItem item = new ConfigErrorItem();
		logger.debug("Inside update in RBACConfigHandler.");
		if( cmd == null )
		{
			item.setErrorMessage("Cmd is null");
	        return item;
		}

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		if(dal.getTableName() == null || dal.getObjectId() == null)
		{
			item.setErrorMessage("table name or table value is null");
			return item;
		}

		logger.debug("dal.getTableName():"+dal.getTableName());
		if (dal.getTableName().equals("RBACUser"))
    	{
    		return createRBACUser(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACRole"))
    	{
    		return createRBACRole(diceContainer, dal);
    	}

		else if (dal.getTableName().contains("RBACRole%"))
    	{
    		return createRBACRoleRule(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACDomain"))
    	{
    		return createRBACDomain(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACDomain%Domainobject"))
    	{
    		return createRBACDomainObject(diceContainer, dal);
    	}
		else
			return null;
	}
	/**
	 * Mirrors create's dispatch but sends each table to the matching delete helper; an unmatched
	 * table name likewise returns null.
	 */
	protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
            throws Exception {
		ConfigErrorItem item = new ConfigErrorItem();
		logger.debug("Inside delete in RBACModelConfigHandler.");

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		if(dal.getTableName() == null || dal.getObjectId() == null)
		{
			item.setErrorMessage("table name or table value is null");
			return item;
		}

		logger.debug("dal.getTableName():"+dal.getTableName());
		if (dal.getTableName().equals("RBACUser"))
    	{
    		return deleteRBACUser(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACRole"))
    	{
    		return deleteRBACRole(diceContainer, dal);
    	}

		else if (dal.getTableName().contains("RBACRole%"))
    	{
    		return deleteRBACRoleRule(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACDomain"))
    	{
    		return deleteRBACDomain(diceContainer, dal);
    	}
		else if (dal.getTableName().equals("RBACDomain%Domainobject"))
    	{
    		return deleteRBACDomainObject(diceContainer, dal);
    	}
		else
			return null;
	}


	/**
	 * Builds a new User from the entry's attributes and stores it under its Username; each
	 * optional attribute is copied only when present, so a missing one leaves the User's own
	 * default.
	 */
	private ConfigErrorItem createRBACUser(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		logger.debug("Inside createRBACUser.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractUserModel usrModel = diceContainer.getDataModel(AbstractUserModel.class);
		if(usrModel != null){
			try {
				String userName = dal.getAttributeValue("Username");
				logger.debug("Going to create the user with name:"+userName);
				User usr = new User(userName);
				if( dal.getAttributeValue("Expirydate") != null )
					usr._expiredate = dal.getAttributeValue("Expirydate");
				if( dal.getAttributeValue("Roleid") != null )
					usr._roleName = dal.getAttributeValue("Roleid");
				// An empty encryption value is skipped because Integer.parseInt would throw on it;
				// a non-numeric value still throws, and the catch then returns the error item.
				if( dal.getAttributeValue("Passwordencryption") != null && dal.getAttributeValue("Passwordencryption").length() > 0)
					usr._passwordEncryption = Integer.parseInt(dal.getAttributeValue("Passwordencryption"));
				if( dal.getAttributeValue("Password") != null )
					usr._password = dal.getAttributeValue("Password");

				// The domain list is assigned as the attribute's whole vector rather than as a
				// single value.
				if( dal.getAttributeVector("Scimuserdomainmaps") != null ){
					logger.debug("scimuserdomainmaps vecotr is:"+dal.getAttributeVector("Scimuserdomainmaps"));
					usr._domainNames = dal.getAttributeVector("Scimuserdomainmaps");
					logger.debug("user._domainnames is:"+usr._domainNames);
				}

				// The user is stored only after every field is set, so an exception in any earlier
				// step leaves the collection untouched for this user.
				usrModel._userCollection.put(userName, usr);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object"+e);
				item.setErrorMessage("Could not create dice UserModel object");
				return item;
			}
		}
		return null;
	}

	/**
	 * Removes the user keyed by the entry's Username; no other attribute of a delete entry is
	 * read.
	 */
	private ConfigErrorItem deleteRBACUser(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		logger.debug("Inside deleteRBACUser.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractUserModel usrModel = diceContainer.getDataModel(AbstractUserModel.class);
		if(usrModel != null){
			try {
				String userName = dal.getAttributeValue("Username");
				logger.debug("Going to delete the user with name:"+userName);
				usrModel._userCollection.remove(userName);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object"+e);
				item.setErrorMessage("Could not delete dice UserModel object");
			}
		}
		return null;
	}


	/**
	 * Reuses the Role already stored under Rolename when there is one, so rules added earlier
	 * through createRBACRoleRule stay on it; a fresh Role is made only when none is found.
	 */
	private ConfigErrorItem createRBACRole(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		logger.debug("Inside createRBACRole.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractRoleModel roleModel = diceContainer.getDataModel(AbstractRoleModel.class);
		if(roleModel != null){
			try {
				String roleName = dal.getAttributeValue("Rolename");
				logger.debug("Going to add the role with name:"+roleName);
				Role rol = roleModel.getRole(roleName);
				if( rol == null )
					rol = new Role(roleName);
				if( dal.getAttributeValue("Description") != null )
					rol._description = dal.getAttributeValue("Description");
				// Set on every call, including for a role that was found in the model.
				rol._roleInfo = "User-defined";

				roleModel._roleCollection.put(roleName, rol);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object"+e);
				item.setErrorMessage("Could not create dice RoleModel object");
			}
		}
		return null;
	}

	/**
	 * Removes the whole Role entry keyed by Rolename from the role collection.
	 */
	private ConfigErrorItem deleteRBACRole(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		logger.debug("Inside deleteRBACRole.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractRoleModel roleModel = diceContainer.getDataModel(AbstractRoleModel.class);
		if(roleModel != null){
			try {
				String roleName = dal.getAttributeValue("Rolename");
				logger.debug("Going to delete the role with name:"+roleName);
				roleModel._roleCollection.remove(roleName);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object"+e);
				item.setErrorMessage("Could not delete dice RoleModel object");
			}
		}
		return null;
	}



	/**
	 * Adds a rule to an existing role, taking the role name and rule number from the object id
	 * rather than from attributes.
	 */
	private ConfigErrorItem createRBACRoleRule(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		logger.debug("Inside createRBACRoleRule.");
		ConfigErrorItem item = new ConfigErrorItem();
		logger.debug("The object id is:"+dal.getObjectId());
		// StringTokenizer drops empty tokens and ignores any past the second. admin%3 gives
		// rolename admin and rulenum 3, and admin%3%x gives the same, while %3 or admin% yields
		// one token and fails the check below.
		StringTokenizer st = new StringTokenizer( dal.getObjectId(), "%" );
		if( st.countTokens() < 2 ){
			logger.error("Does not have the right format of rolename%rulenum");
			item.setErrorMessage("Does not have the right format of rolename%rulenum");
			return item;
		}

		String rolename = st.nextToken();
		String rulenum = st.nextToken();
		logger.debug("Role name is:"+rolename+" Rule num is:"+rulenum);

		AbstractRoleModel roleModel = diceContainer.getDataModel(AbstractRoleModel.class);
		if(roleModel != null){
			try {
				// A rule for a role missing from the model is skipped without an error item; a
				// non-numeric rulenum makes parseInt throw into the catch, which returns the error
				// item.
				Role rol = roleModel.getRole(rolename);
				if( rol != null ){
					Rule rul = new Rule(Integer.parseInt(rulenum));
					if( dal.getAttributeValue("Permitoperation") != null )
						rul._permitOperation = dal.getAttributeValue("Permitoperation");
					if( dal.getAttributeValue("Operation") != null )
						rul._ruleOperation = dal.getAttributeValue("Operation");
					if( dal.getAttributeValue("Feature") != null )
						rul._featureName = dal.getAttributeValue("Feature");

					// The rule is keyed by its parsed number, the same key deleteRBACRoleRule
					// removes. The role is then put back under its own name so the collection
					// entry points at this Role.
					rol._rules.put(Integer.parseInt(rulenum), rul);
					roleModel._roleCollection.put(rolename, rol);
				}
			} catch (Exception e) {
				logger.error("Error assigning value to dice object"+e);
				item.setErrorMessage("Could not add dice rule to RoleModel object");
				return item;
			}
		}
		return null;
	}

	/**
	 * Parses the object id exactly as createRBACRoleRule does and removes the rule keyed by the
	 * parsed number from the named role; a missing role or a null rule map changes nothing.
	 */
	private ConfigErrorItem deleteRBACRoleRule(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		ConfigErrorItem item = new ConfigErrorItem();
		logger.debug("Inside deleteRBACRoleRule.");
		logger.debug("The object id is:"+dal.getObjectId());
		StringTokenizer st = new StringTokenizer( dal.getObjectId(), "%" );
		if( st.countTokens() < 2 ){
			logger.error("Does not have the right format of rolename%rulenum");
			item.setErrorMessage("Does not have the right format of rolename%rulenum");
			return item;
		}

		String rolename = st.nextToken();
		String rulenum = st.nextToken();
		logger.debug("Role name is:"+rolename+" Rule num is:"+rulenum);

		AbstractRoleModel roleModel = diceContainer.getDataModel(AbstractRoleModel.class);
		if(roleModel != null){
			try {
				Role rol = roleModel.getRole(rolename);
				if( rol != null && rol._rules != null){
					rol._rules.remove(Integer.parseInt(rulenum));
					roleModel._roleCollection.put(rolename, rol);
				}
			} catch (Exception e) {
				logger.error("Error assigning value to dice object"+e);
				item.setErrorMessage("Could not delete dice RoleModel object");
				return item;
			}
		}
		return null;
	}

	/**
	 * Builds a new Domain named by Domainname; when allObjects equals true, ignoring case, a
	 * single DomainObject named all is added to it, and otherwise no object is added here.
	 */
	private ConfigErrorItem createRBACDomain(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		logger.debug("Inside createRBACDomain.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractDomainModel domainModel = diceContainer.getDataModel(AbstractDomainModel.class);
		if(domainModel != null){
			try {
				String domainName = dal.getAttributeValue("Domainname");
				logger.debug("Going to create the domain with name:"+domainName);
				Domain dom = new Domain(domainName);
				String alldomainobjects = dal.getAttributeValue("allObjects");
				logger.debug("All objects value on this domain is:"+alldomainobjects);
				// If allObjects is absent, this call throws, the catch records a message and the
				// domain is not stored, because the put comes after it.
				if( alldomainobjects.equalsIgnoreCase("true") ) {
					DomainObject dobj = new DomainObject("all");
					dobj.setDomainObjectName("all");
					dom.setDomainObject(dobj);
				}

				domainModel._domainCollection.put(domainName, dom);

			} catch (Exception e) {
				logger.error("Error assigning value to dice object"+e);
				item.setErrorMessage("Could not add/create dice DomainModel object");
			}
		}
		return null;
	}

	/**
	 * Removes the Domain keyed by Domainname from the model's domain collection.
	 */
	private ConfigErrorItem deleteRBACDomain(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		logger.debug("Inside deleteRBACDomain.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractDomainModel domainModel = diceContainer.getDataModel(AbstractDomainModel.class);
		if(domainModel != null){
			try {
				String domainName = dal.getAttributeValue("Domainname");
				logger.debug("Going to delete the domain with name:"+domainName);
				domainModel._domainCollection.remove(domainName);
			} catch (Exception e) {
				logger.error("Error assigning value to dice object"+e);
				item.setErrorMessage("Could not delete dice DomainModel object");
			}
		}

		return null;
	}




	/**
	 * Adds one DomainObject to an existing domain. The object id has the form
	 * domainname%type#name: D1%typeA#obj1 gives domain D1, type typeA and name obj1, and D1%typeA#
	 * gives type typeA with an empty name.
	 */
	private ConfigErrorItem createRBACDomainObject(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		ConfigErrorItem item = new ConfigErrorItem();
		logger.debug("Inside createRBACDomainObject.");
		logger.debug("The object id is:"+dal.getObjectId());
		StringTokenizer st = new StringTokenizer( dal.getObjectId(), "%" );
		if( st.countTokens() < 2 ){
			logger.error("Does not have the right format of domainname%domainobject#domainobject");
			item.setErrorMessage("Does not have the right format of domainname%domainobject#domainobject");
			return item;
		}

		String domainname = st.nextToken();
		String domainobject = st.nextToken();
		String objecttype = "";
		String objectname = "";
		// An object part with no # is not treated as a domain object, so nothing changes and null
		// is returned.
		if( domainobject.indexOf("#") != -1 ){
			//We have domain object specified
			StringTokenizer st1 = new StringTokenizer( domainobject, "#" );
			// The tokenizer drops empty pieces, so #obj1 counts as one token and becomes the type;
			// three or more pieces match neither branch and leave both the type and the name
			// empty.
			if( st1.countTokens() == 1 ){
				//No object name specified. Just the object type
				objecttype = st1.nextToken();
			} else if( st1.countTokens() == 2 ){
				//Object type as well as object name is specified
				objecttype = st1.nextToken();
				objectname = st1.nextToken();
			}

			logger.debug("Domain name is:"+domainname+" Object Type is:"+objecttype+"Object name is:"+objectname);

			AbstractDomainModel domainModel = diceContainer.getDataModel(AbstractDomainModel.class);
			if(domainModel != null){
				try {
					Domain dom = domainModel.getDomain(domainname);
					if( dom != null ){

						// The type is split again on whitespace. One word is a plain type, while
						// two words such as typeA sub1 give type typeA and subtype sub1. Any other
						// word count, including an empty type, adds nothing, yet the domain is
						// still put back below.
						StringTokenizer st2 = new StringTokenizer( objecttype );
						logger.debug("Stringtokenizer of objecttype has count:"+st2.countTokens() );
						if( st2.countTokens() == 1 ){
							DomainObject dobj = new DomainObject(objecttype);
							dobj.setDomainObjectName(objectname);
							dom.setDomainObject(dobj);
						} else if ( st2.countTokens() == 2 ){
							//domainobject type, subtype and name
							DomainObject dobj = new DomainObject(st2.nextToken());
							dobj.setDomainSubObjectType(st2.nextToken());
							dobj.setDomainObjectName(objectname);
							logger.debug("Before adding this new domainobject..the size of domainobjects in domain is:"+dom._domainObjects.toArray().length );
							logger.debug("The domain object created is:"+dobj);
							dom.setDomainObject(dobj);
							logger.debug("After adding this new domainobject..the size of domainobjects in domain is:"+dom._domainObjects.toArray().length );
						}

						logger.debug("The domainobject created is:"+dom);

						// Putting the same Domain back under its own name keeps the collection
						// entry pointing at the object just changed.
						domainModel._domainCollection.put(domainname, dom);
					}
				} catch (Exception e) {
					logger.error("Error assigning value to dice object"+e);
					item.setErrorMessage("Could not create dice Domain Object in Domain ");
				}
			}

		}

		return null;
	}

	/**
	 * Reverses createRBACDomainObject: the object id is parsed the same way, and a probe
	 * DomainObject built from type, subtype and name is matched against the domain's objects with
	 * equals.
	 */
	private ConfigErrorItem deleteRBACDomainObject(DiceContainer diceContainer, DALConfigEntryTable dal)
	{
		ConfigErrorItem item = new ConfigErrorItem();
		logger.debug("Inside deleteRBACDomainObject.");
		logger.debug("The object id is:"+dal.getObjectId());
		StringTokenizer st = new StringTokenizer( dal.getObjectId(), "%" );
		if( st.countTokens() < 2 ){
			logger.error("Does not have the right format of domainname%domainobject");
			item.setErrorMessage("Does not have the right format of domainname%domainobject");
			return item;
		}

		String domainname = st.nextToken();
		String domainobject = st.nextToken();
		logger.debug("Domain name is:"+domainname+" domainobject is:"+domainobject);
		String objecttype = "";
		String objectname = "";
		if( domainobject.indexOf("#") != -1 ){
			//We have domain object specified
			StringTokenizer st1 = new StringTokenizer( domainobject, "#" );
			logger.debug("Stringtokenizer st1 has count:"+st1.countTokens());
			if( st1.countTokens() == 1 ){
				//No object name specified. Just the object type there
				objecttype = st1.nextToken();
			} else if( st1.countTokens() == 2 ){
				//Object type as well as object name is specified
				objecttype = st1.nextToken();
				objectname = st1.nextToken();
			}

			logger.debug("Domain name is:"+domainname+" Object Type is:"+objecttype+"Object name is:"+objectname);

			AbstractDomainModel domainModel = diceContainer.getDataModel(AbstractDomainModel.class);
			if(domainModel != null){
				try {
					Domain dom = domainModel.getDomain(domainname);
					if( dom != null ){

						StringTokenizer st2 = new StringTokenizer( objecttype );
						if( st2.countTokens() == 1 ){
							DomainObject dobj = new DomainObject(objecttype);
							dobj.setDomainObjectName(objectname);
							logger.debug("The domain object we are deleting is:"+dobj);
							logger.debug("The domain objects in this domain are:");
							DomainObjects s = dom._domainObjects;
							// Each element equal to the probe is removed by its position i. After
							// that, remove(dobj) is tried as well, and its boolean result is only
							// logged.
							DomainObject [] arr = s.toArray();
							for( int i = 0; i < arr.length; i++ ){
								logger.debug("The domain object is:"+arr[i]);
								if( arr[i].equals(dobj)){
									logger.debug("The are EQUAL");
									//We found the domainobject we are talking about. Now deleting it from the domainobjects
									dom._domainObjects.remove(i);
								}
								else
									logger.debug("The are NOT equal");
							}
							logger.debug("domain.contains this domain object is:"+dom._domainObjects.contains(dobj));
							logger.debug("the index of domain.contains this domain object is:"+dom._domainObjects.indexOf(dobj));
							if( dom._domainObjects.remove(dobj) ){
								logger.debug("Deleted the domainobject we are talking about");
							}else
								logger.debug("Could not delete the domainobject we are talking about");
						} else if ( st2.countTokens() == 2 ){
							//domainobject type, subtype and name
							DomainObject dobj = new DomainObject(st2.nextToken());
							dobj.setDomainSubObjectType(st2.nextToken());
							dobj.setDomainObjectName(objectname);
							logger.debug("The domain object we are deleting is:"+dobj);
							logger.debug("The domain objects in this domain are:");
							DomainObjects s = dom._domainObjects;
							DomainObject [] arr = s.toArray();
							for( int i = 0; i < arr.length; i++ ){
								logger.debug("The domain object is:"+arr[i]);
								if( arr[i].equals(dobj)){
									logger.debug("The are EQUAL");
									//We found the domainobject we are talking about. Now deleting it from the domainobjects
									dom._domainObjects.remove(i);
								}
								else
									logger.debug("The are NOT equal");
							}
							// For the type-and-subtype form, removal by position is followed by
							// the Domain's own deleteDomainObject call with the same probe.
							dom.deleteDomainObject(dobj);
						}

						// As in create, the Domain is put back under its name even when nothing
						// matched the probe.
						domainModel._domainCollection.put(domainname, dom);
					}
				} catch (Exception e) {
					logger.error("Error assigning value to dice object"+e);
					item.setErrorMessage("Could not delete dice Domain Object in Domain ");
				}
			}

		}

		return null;
	}

}
