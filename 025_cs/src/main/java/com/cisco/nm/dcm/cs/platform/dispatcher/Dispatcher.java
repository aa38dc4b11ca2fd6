package com.cisco.nm.dcm.cs.platform.dispatcher;

import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.io.NotSerializableException;

/**
 * The dispatcher of all event messages from clients to server
 */
public interface Dispatcher {
	/**
	 * Implementations report events that cannot be serialised through NotSerializableException.
	 */
	void dispatch(MsgBase event) throws NotSerializableException;
}
