/*
 * Keeps the users, roles and domains of an access-control model in three collections and answers
 * lookups and listings over them. Roles are fetched by map key, but users and domains are found by
 * scanning every value and comparing its name field. Adding a role takes two calls: createRole
 * checks that the name is not yet a key and builds an unstored Role, then addRole stores it. Users
 * link to roles and domains only through their _roleName and _vDomainName fields.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.dice.DiceException;

import java.io.Serializable;
import java.util.Vector;

public class AbstractURDModel extends AbstractModelController implements Serializable
{
	
	public AbstractURDModel()
	{
		_users = new Users();
		_roles = new Roles();
		_domains = new Domains();
	}	

	/**
	 * Both arguments are ignored; each call builds a new set holding all five permissions, so
	 * callers may change it freely.
	 */
	public PermissionSet getPermissions(String objectName, ObjectType objectType)
	{
		PermissionSet pSet=new PermissionSet();
		pSet.incl(Permission.CREATE);
		pSet.incl(Permission.DELETE);
		pSet.incl(Permission.MODIFY);
		pSet.incl(Permission.MONITOR);
		pSet.incl(Permission.DEBUG);
		return pSet;
	}
	
	public PermissionSet getPermissions(RoleFeatureType roleFeatureType)
	{
		PermissionSet pSet=new PermissionSet();
		pSet.incl(Permission.CREATE);
		pSet.incl(Permission.DELETE);
		pSet.incl(Permission.MODIFY);
		pSet.incl(Permission.MONITOR);
		pSet.incl(Permission.DEBUG);
		return pSet;
	}

	/**
	 * Returns an empty array when there are no users; names come in the order the users' value
	 * iterator yields them.
	 */
	public String [] getAllUsersName()		//Return Array
	{	
		Vector usersName= new Vector();
		int i= 0;		
		for (UsersValuesIterator e=_users.valuesIterator();e.hasNext();)
		{
			User usr = e.next();
			usersName.add(usr.getUserName());
			i++;
		}		
		return (String [])usersName.toArray(new String[0]);		
	}
	
	public User[] getAllUsers()		//Return Array
	{
		return _users.toArray();
	}
	
	/**
	 * Null or empty names return null at once; otherwise the first user whose _userName equals
	 * uName exactly (case-sensitive) wins, and no match gives null.
	 */
	public User getUser(String uName)		//Return user <uName>
	{
		if((uName==null)||(uName.length()==0))
		{
			return null;
		}
		
		for (UsersValuesIterator e=_users.valuesIterator();e.hasNext();)
		{
			User usr = e.next();
			if (usr._userName.equals(uName))
			{
				return usr;	
			}
		}
		return null;
	}
	
	public Role[] getAllRoles()		//Return Array
	{
		return _roles.toArray();
	}

	/**
	 * Returns the live collection, so changes made through it change this model.
	 */
	public Roles getRoles()
	{
		return _roles;
	}

	/**
	 * One pass counts the roles to size the array and a second fills it; e.g. three roles give a
	 * length-3 array in iteration order.
	 */
	public String [] getAllRoleNames()		//Return Array
	{
		String [] roleName =new String[getNumOfRoles()];
		int i= 0;
		for (RolesValuesIterator e=_roles.valuesIterator();e.hasNext();)
		{
			Role role = e.next();
			roleName[i] = role.getRoleName();			
			i++;		
		}
		if(roleName != null)
			return roleName;			
		else
			return null;		
	}
	
	public int getNumOfRoles()					//Return Number Of Roles 
	{
		int numOfRoles = 0;
		for (RolesValuesIterator e=_roles.valuesIterator();e.hasNext();)
		{
			e.next();
			numOfRoles +=1;
		}			
		return numOfRoles;	//Number of Roles	
	}

	/**
	 * Looks up the map key, which is the key given to addRole or editRole and need not equal the
	 * role's own name.
	 */
	public Role getRole(String rName)		//Return role <rName>
	{
		if((rName==null)||(rName.length()==0))
		{
			return null;
		}
		return _roles.get(rName);
	}

	public Domain[] getAllDomains()		//Return Array
	{
		return _domains.toArray();
	}

	public String [] getAllDomainNames()		//Return Array
	{
		String [] domainNames =new String[getNumOfDomains()];
		int i= 0;
		for (DomainsValuesIterator e=_domains.valuesIterator();e.hasNext();)
		{
			Domain dom = e.next();
			domainNames[i] = dom.getDomainName();			
			i++;		
		}
		if(domainNames != null)
			return domainNames;				
		else
			return null;
	}

	public int getNumOfDomains()					//Return Number Of Domains 
	{
		int numOfDomains = 0;
		for (DomainsValuesIterator e=_domains.valuesIterator();e.hasNext();)
		{
			e.next();
			numOfDomains +=1;
		}			
		return numOfDomains;	//Number of Domains	
	}

	/**
	 * Compares against _domainName, which Domain stores trimmed, so a name with surrounding spaces
	 * never matches.
	 */
	public Domain getDomain(String dName)		//Return domain <dName>
	{
		if((dName==null)||(dName.length()==0))
		{
			return null;
		}

		for (DomainsValuesIterator e=_domains.valuesIterator();e.hasNext();)
		{
			Domain dom = e.next();
			if (dom._domainName.equals(dName))
				return dom;	
		}
		return null;
	}

	/**
	 * i marks whether a name is already written, so commas go only between names: matches u1 then
	 * u3 give "u1,u3", and no match gives an empty string.
	 */
	public String getUsersWithThisRole(String roleName)		//Return comma-separated user names
	{
		if((roleName==null)||(roleName.length()==0))
		{
			return null;
		}

		String userNames ="";
		int i= 0;		
		for (UsersValuesIterator e=_users.valuesIterator();e.hasNext();)
		{
			User usr = e.next();
			if(usr._roleName.equals(roleName))
			{
				if (i == 0)
				{
					userNames +=usr._userName;
					i++;
				}				
				else
					userNames +=","+usr._userName;
			}
		}		
		return userNames;
	}

	/**
	 * The break stops at the first matching entry, so a user is added once even if its list names
	 * the domain twice; no match gives an empty array.
	 */
	public User[] getUsersInThisDomain(String domName)		//Return Array
	{
		if((domName==null)||(domName.length()==0))
		{
			return null;
		}
	
		Vector vecUser=new Vector();

		for (UsersValuesIterator e=_users.valuesIterator();e.hasNext();)
		{
			User usr = e.next();
			String [] domainName =  (String [])usr._vDomainName.toArray(new String[0]);
			for(int j=0; j < domainName.length; j++)
			{
				if(domainName[j].equals(domName))
				{
					vecUser.add(usr);
					break;
				}
			}
		}
		return (User[])vecUser.toArray(new User[0]);				
	}


	public String [] getAllFeaturesName()		//Return Array
	{
		RoleFeatureType [] roleFetType= RoleFeatureType.getAll();
		String [] featureNameList =new String[roleFetType.length];
		for(int i=0; i < roleFetType.length ; i++)
		{
			featureNameList[i] = roleFetType[i].getLabel();
		}
		return featureNameList;		
	}

	/**
	 * The returned Role is not stored; call addRole to keep it.
	 */
	public Role createRole(String roleName) throws DiceException  
	{			
		if(_roles.containsKey(roleName))
		{
			throw new DiceException("Role Name already exits!!");
		}
		else
		{
			Role newRole = new Role(roleName);
			return newRole;	
		}
	}

	/**
	 * put replaces any role already under this key without complaint, so addRole and editRole
	 * behave the same.
	 */
	public void addRole(String roleName, Role role)
	{	
		_roles.put(roleName,role);
	}

	public void editRole(String roleName, Role role)
	{	
		_roles.put(roleName,role);	
	}

	public void deleteRole(String roleName) throws DiceException
	{	
		if(_roles.containsKey(roleName))
		{
			_roles.remove(roleName);	
		}
		else
		{
			throw new DiceException("Role Name does not exits!!");
		}		
	}

	/**
	 * Users are looked up by map key, and the role name is stored as given without being checked
	 * against _roles.
	 */
	public void assignUsersToRole(String [] usersName, String roleName)
	{
		for (int i=0; i< usersName.length; i++)
		{
			User usr=_users.get(usersName[i]);
			usr._roleName=roleName;
		}	
	}


	public Users      	  	_users;
	public Roles      	  	_roles;
	public Domains       	_domains;
	/**
	 * Transient, so it is not written on serialization and reads back as null.
	 */
	public transient AbstractURDModel _backup;
}
