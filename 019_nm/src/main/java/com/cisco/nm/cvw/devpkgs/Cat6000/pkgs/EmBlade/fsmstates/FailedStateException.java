/*
 * A DevApiException subtype that passes its message straight to the superclass and adds nothing
 * else.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmstates;

import com.cisco.nm.cvw.devapi.DevApiException;

import java.io.Serializable;

public class FailedStateException extends DevApiException implements Serializable
{

	public FailedStateException(String msg)
	{
		super(msg);
	}

}
