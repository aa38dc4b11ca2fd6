/*
 * Handles the reply to SystemModel.init's user-account query by storing a fixed admin account on
 * the model's HTTP personality. Once that account is set, init no longer sends the query.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.dice.pkgs.itascamgr.dm.UserAccount;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;

import java.io.InputStream;

class ShowUserAccHandler implements CliResponseHandlerIf 
{
	SystemModel _model;

	ShowUserAccHandler(SystemModel model) 
	{
		_model = model;
	}

	// The response is not parsed; a fixed admin account is set on the model.
	public void accept(InputStream in) throws Exception 
	{
		UserAccount ua = new UserAccount();
		ua._username = "admin";
		ua._roles = new String[1];
		ua._roles[0] = "Admin";
		ua._currentContext = "Admin";
		ua._domains = new String[1];
		ua._domains[0] = "default-domain";
		// The launched context falls back to the current one when it is unset.
		if (ua._launchedContext == null)
			ua._launchedContext = ua._currentContext;
		
		_model._httpPersonality._userAccount = ua;
	} 
}
