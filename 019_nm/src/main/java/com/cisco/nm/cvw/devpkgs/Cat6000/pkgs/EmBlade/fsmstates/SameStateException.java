/*
 * A DevApiException subtype that only hands its message to the superclass constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmstates;

import com.cisco.nm.cvw.devapi.DevApiException;

import java.io.Serializable;

public class SameStateException extends DevApiException
	implements Serializable
{

	public SameStateException(String msg)
	{
		super(msg);
	}
	
	
}
