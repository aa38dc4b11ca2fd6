package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

public interface InfDispatcher {

	public enum BufferType {
		EVENT_Q(0),
		BUF_LOG(1),
		BUF_ALARM(2);
		
		final int index;

		BufferType(int _index) {
			index = _index;
		}
		
		public static BufferType getBufferType(String bufName) throws DcmEmsException {
			try {
				// Case-sensitive, unlike the other enum lookups, so the name must match the
				// constant exactly, such as "BUF_LOG".
				return BufferType.valueOf(bufName);
			} catch (Throwable th) {
				throw new DcmEmsException(th.getMessage(), th);
			}
		}
	}

	public boolean isDispatching();
	
	/**
	 * main external usage, passing in the actual message objects 
	 * to be dispatched to their destinations
	 * @param event_msg the message to deliver
	 */
	public boolean deliverEvent(MsgBase event_msg) throws DcmEmsException;
	
	/**
	 * returns an array of the specified cached entities
	 * @param _bufType the buffer to read
	 */
	public MsgBase[] getEventBuffer(BufferType _bufType) throws DcmEmsException;
}
