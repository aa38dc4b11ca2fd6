package com.cisco.nm.dcm.cs.ems.ese.plant;

import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

public interface IOnReadEvent {

	public static byte EXIT_NORMAL = 0;
	public static byte EXIT_ERROR = 1;

	public static byte EVENT_FILE_TEXT = 0;
	public static byte EVENT_FILE_BINARY = 1;
	public static byte EVENT_FILE_NONE = -1;

	/**
	 * Generically, when reading event from the file and some other condition, the
	 * caller can be passed a chunk of string or a object.
	 *
	 * @param cat MsgBase category
	 * @param eventMsg text
	 * @return true to continue, false to stop.
	 */
	public boolean onReadEvent(InfMsgBase.Category cat, String eventMsg);

	/**
	 * Generically, when reading event from the file and some other condition, the
	 * caller can be passed a chunk of string or a object.
	 *
	 * @param cat MsgBase category
	 * @param eventMsg event message
	 * @return true to continue, false to stop.
	 */
	public boolean onReadEvent(InfMsgBase.Category cat, MsgBase eventMsg);

	/**
	 * Callback to indicate the reader has finished reading events.
	 *
	 * @param cat MsgBase category
	 * @param numOfEvents Current Events
	 * @param error error message
	 */
	public void gameOver(InfMsgBase.Category cat, long numOfEvents, String error);
}
