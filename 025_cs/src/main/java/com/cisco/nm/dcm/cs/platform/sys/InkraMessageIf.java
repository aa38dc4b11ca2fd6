package com.cisco.nm.dcm.cs.platform.sys;

/**
 * Interface for all Exceptions and Notifications that pass Inkra messages.
 */
public interface InkraMessageIf
{
	/**
	 * Version-control keyword, expanded when the file is checked in.
	 */
	public static final String _id =
		"$Header$ ";

	/**
 	* The severity of the message
	*
	* @return	a MessageSeverity object representing the MessageSeverity level.
	*/
	public MessageSeverity getSeverity();

	/*
 	* Requested and reported virtual Facility or SubFacility
	*
	* This allows access to the a facility or subfacility to parse specific
	* message keys
	*
	* @return The facility whose validMsgIDs contain the getUserMsgID.
	*/
	public Facility getFacility();

	/**
	 * The user message ID from the owning Facility or Subfacility
	 */
	public Facility.FKey getUserMsgID();

	/**
	 * The runtime message parameters (optional)
	 *
	 * @return null if no params were passed in
	 */
	public String[] getUserMessageParams();

	/*
	 * @return the composed message
	 */
	public String getMessage();


}
