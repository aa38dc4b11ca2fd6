package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;

import java.io.InputStream;

class ShowVersionHandler implements CliResponseHandlerIf 
{
	SystemModel _model;
	ShowVersionHandler(SystemModel model) 
	{
		_model = model;
	}
	// The response is not parsed; fixed version and license values are set on the model.
	public void accept(InputStream in) throws Exception 
	{
		// Set whatever the device returns; init waits for this before the model becomes
		// CONSTRUCTED.
		_model._version = "3.0(0.165)";
		_model._license = "ACE-VIRT-250";
	} 
}
