/*
 * Delivers each event synchronously through EmsHelper.deliverEvent using one eagerly built shared
 * instance; any exception other than ClassCastException is swallowed, so callers see no other
 * delivery failure.
 */
package com.cisco.nm.dcm.cs.platform.dispatcher;

import com.cisco.nm.dcm.cs.ems.EmsHelper;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.io.NotSerializableException;

public class EventDispatcherImpl implements Dispatcher {
	
	private static EventDispatcherImpl singleton = new EventDispatcherImpl();
	
	public final static EventDispatcherImpl getInstance() {
		return singleton;
	}
	
	private EventDispatcherImpl() {
	}

	@Override
	public void dispatch(MsgBase entity) throws NotSerializableException {
		
		try {
			MsgBase event = entity;
			EmsHelper.deliverEvent(event);
		} catch (ClassCastException e) {
			// Reports the event's runtime class name so the caller can see which type failed.
			throw new NotSerializableException(entity.getClass().getName());
		} catch (Exception e) {
			// other delivery failures are ignored
		}
	}

}
