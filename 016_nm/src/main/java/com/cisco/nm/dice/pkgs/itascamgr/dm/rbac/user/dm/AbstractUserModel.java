/*
 * Holds the discovered users by name and, against a backup model, splits them into new, modified
 * and deleted sets. Each diff method builds a fresh UserCollection and needs _backup set, since it
 * reads _backup._userCollection directly.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.dice.AbstractModelController;

public class AbstractUserModel extends AbstractModelController{
	public transient AbstractUserModel _backup;
	public UserCollection _userCollection=new UserCollection();
	public User getUser(String userName)
	{
		return _userCollection.get(userName);
	}
	public void clear() 
	{
		_userCollection.clear();
	}
	public UserCollection getNewUsers()
	{
		UserCollection ucoll = new UserCollection();
		User[] users = _userCollection.toArray();
		for(int i=0;i<users.length; i++)
		{
			User user = users[i];
			// New means the name is absent from the backup; getDeletedUsers below runs the reverse
			// check.
			if(!_backup._userCollection.containsKey(user._userName))
			{
				ucoll.put(user._userName,user);
			}
		}
		return ucoll;
	}
	public UserCollection getModifiedUsers()
	{
		UserCollection ucoll = new UserCollection();
		User[] users = _userCollection.toArray();
		for(int i=0;i<users.length; i++)
		{
			User user = users[i];
			if(_backup._userCollection.containsKey(user._userName))
			{
				User bakuser = _backup._userCollection.get(user._userName);
				// Calls User.equals(User), so a change in any field, password included, counts as
				// a modification.
				if(!bakuser.equals(user))
				ucoll.put(user._userName,user);
			}
		}
		return ucoll;
	}
	public UserCollection getDeletedUsers()
	{
		UserCollection ucoll = new UserCollection();
		User[] users = _backup._userCollection.toArray();
		for(int i=0;i<users.length; i++)
		{
			User user = users[i];
			if(!_userCollection.containsKey(user._userName))
			{
				ucoll.put(user._userName,user);
			}
		}
		return ucoll;
	}
}
