/*
 * Reads the device's user accounts into the user model and turns differences against a backup copy
 * into username CLI commands. init waits for the version model, sets the CLI parser from its IOS
 * version, runs "show user-account" through ShowUserAccountHandler and only then marks this model
 * and the user model CONSTRUCTED. generateDelivery compares the user model with its backup through
 * getDeletedUsers, getNewUsers and getModifiedUsers, and generateUserCLI turns each user into one
 * command added to the delivery config.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.AbstractUserModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.ShowUserAccountHandler;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.User;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.UserCollection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.UserCollectionValuesIterator;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class UserModel extends ModelController implements
ShowRunResponseHandlerIf{
	public static transient UserModel _backup=null;
	transient AbstractVersionModel _abstractVersionModel;
	transient AbstractUserModel _abstractUserModel;
	
	public void init () throws Exception
	{
		// The parser info set below comes from the IOS version, so the version model must be
		// constructed first.
		_abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
		// A parse error in the handler is rethrown by waitForCompletion, so init fails and the
		// models are not marked CONSTRUCTED.
		Request rq = _device._dc.enqRequest(
			new HttpRequest(this,"show user-account",400)
			.setHandler(new ShowUserAccountHandler(_abstractUserModel)));
		// Blocks until the handler has filled the user collection, so the state changes below
		// never mark a half-loaded model as constructed.
		rq.waitForCompletion();
		changeState(ModelState.CONSTRUCTED);
		_abstractUserModel.changeState
		(ModelState.CONSTRUCTED);
	}
	
	/**
	* Show-run responses are not processed by this model.
	*/
	public void accept(CmdValuesStream cvs) throws Exception{
	}
	/**
	 * Logs each user through User.toString, which masks a non-empty password as four asterisks.
	 */
	public void print()
	{
		Log.println("Discovered users are:");
		UserCollectionValuesIterator e=
		_abstractUserModel._userCollection.valuesIterator();
		
		while(e.hasNext())
		{
			User user = e.next();
			Log.println(user.toString());
		}
		Log.println("User Model -- End");
	}
	public void generateDelivery()
	{
		ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
		// All three diff methods read the backup's collection, so without a backup nothing is
		// delivered.
		if(_abstractUserModel._backup == null) return;
		// Deletions are queued ahead of new and modified users, so their commands reach the config
		// first.
		UserCollection uc = _abstractUserModel.getDeletedUsers();
		User [] userarr = uc.toArray();
		if(userarr.length>0)
		for(int i=0;i<userarr.length;i++)
		{
			User user = userarr[i];
			CmdValues cmd = generateUserCLI(user,"delete");		
			cfg.addCmdValues(cmd);	
		}
		uc = _abstractUserModel.getNewUsers();
		userarr = uc.toArray();
		if(userarr.length>0)
		for(int i=0;i<userarr.length;i++)
		{
			User user = userarr[i];
			CmdValues cmd = generateUserCLI(user,"add");		
			cfg.addCmdValues(cmd);	
		}
		// Changed users get the same full add command as new ones; no delete is issued for them
		// first.
		uc = _abstractUserModel.getModifiedUsers();
		userarr = uc.toArray();
		if(userarr.length>0)
		for(int i=0;i<userarr.length;i++)
		{
			User user = userarr[i];
			CmdValues cmd = generateUserCLI(user,"add");		
			cfg.addCmdValues(cmd);	
		}
	}
	
	/**
	 * Builds one "username" command for the user. "delete" gives the no form carrying only the
	 * name, "add" also sets password, expiry, role and domain values where present, and any other
	 * operation gives just the name; case of the operation is ignored.
	 */
	public CmdValues generateUserCLI(User user,String operation)
	{
		CmdValues cmd = new CmdValues("username");
		cmd.setValue("userName",user._userName);	
		if(operation.equalsIgnoreCase("delete"))
		{
			cmd.setNoCmd(true);
		}
		else
		if(operation.equalsIgnoreCase("add"))
		{
			//setting password info
			if(user._password != null && user._password.trim().length()>0 )
			{
				// Set only for a non-blank password; the encryption number is sent as its decimal
				// text.
				cmd.setValue("password","password");		
				cmd.setValue("passwordEncrNum",
					String.valueOf(user._passwordEncryption));
				cmd.setValue("passwd",user._password);		
			}
			
			//setting expire date only if its set
			
			if(user._expiredate!= null && 
				user._expiredate.length()>0 &&
				!user._expiredate.equalsIgnoreCase("no expiry date"))
			{
				String user_exp = user._expiredate;
				// A value without a hyphen is taken as the long form and rewritten as
				// year-month-day; one that already has a hyphen is passed on unchanged.
				if(user._expiredate.indexOf("-") == -1)
				{
					user_exp = getFormatedExpireInfo(user._expiredate);
				}	
				
				cmd.setValue("expire","expire");
				cmd.setValue("expireDate",user_exp);		
			}
			
			//setting role name info
			if(user._roleName!= null&& user._roleName.length()>0)
			{
				cmd.setValue("role","role");		
				cmd.setValue("roleName",user._roleName);		
			}
			//setting domain names
			if( user._domainNames!= null && user._domainNames.size()>0)
			{
				cmd.setValue("domain","domain");		
				// Each name gets a leading space, so domains default-domain and d2 give "
				// default-domain d2".
				String domnamestring="";
				for(int i=0;i<user._domainNames.size();i++)
				{
					domnamestring = domnamestring+" "+(String)user._domainNames.get(i);
				}
				cmd.setValue("domainName",domnamestring);		
			}
		}
		return cmd;
	}
	/**
	 * Rewrites a long date text as year-month-day through the month table, e.g. "w Mar 7 t yyyy"
	 * gives "yyyy-03-7"; the day keeps its digits unpadded, and fewer than five tokens makes
	 * nextToken throw NoSuchElementException.
	 */
	private String getFormatedExpireInfo(String data)
	{
		String token="";
		String ret ="";
		// expects five tokens: month is the 2nd, day the 3rd, year the 5th
		StringTokenizer st = new StringTokenizer(data," ");
		token = st.nextToken();
		String mmonth = st.nextToken();
		String day = st.nextToken();
		token = st.nextToken();
		String year = st.nextToken();
		
		Hashtable hash = new Hashtable();
		hash.put("Jan","01");
		hash.put("Feb","02");
		hash.put("Mar","03");
		hash.put("Apr","04");		
		hash.put("May","05");	
		hash.put("Jun","06");	
		hash.put("Jul","07");	
		hash.put("Aug","08");	
		hash.put("Sep","09");	
		hash.put("Oct","10");
		hash.put("Nov","11");
		hash.put("Dec","12");
	
		ret =year+"-"+hash.get(mmonth)+"-"+day;
		return ret;
	}	
}
