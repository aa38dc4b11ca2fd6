package com.cisco.nm.dcm.cs.platform.sys;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Implementation of InkraMessageIf.  Class used when passing a UserMessage.
 */
public class InkraMessage implements InkraMessageIf, Serializable
{
	/**
 	* @serial
	*/
	static final long serialVersionUID = 1L;

	// the full message
	//
	private String message;

	// the Facility whose userMsgID was used. transient
	//
	private transient Facility facility;

	// serialized form
	//
	private String facilityClassName;
	private String facilityName;


	// the message severity of the userMessageID.
	// Note that there may be more severity levels than those provided here.for
	// those it is the responsibility of the recipient to map to one of these
	//
	private MessageSeverity severity;

	private Facility.FKey userMsgID;

	// parameters required to compose the full message
	//
	String[] userMsgParams;

	/**
	 * required, no-arg constructor.	
	 */
	public InkraMessage()
	{
	}

	/**
	 * Construct from Facility, severity, message key, and  message params.
	 * @param facility facility owning umid.
	 * @param severity severity of the message.
	 * @param  umid message key
	 * @param  umparams array of params to be inserted in the message.
	 */
	public InkraMessage(Facility facility, MessageSeverity severity,
		Facility.FKey umid, String[] umparams)
	{
		// All three public constructors funnel through setUserMsg, so a null facility throws
		// NullPointerException here rather than producing a message without a facility.
		setUserMsg(facility, severity, umid, umparams);
	}

	/**
	 * Construct from Facility, severity, message key and a single message param.
	 * @param facility facility owning umid.
	 * @param severity severity of the message.
	 * @param  umid message key
	 * @param  umparam param to be inserted in the message.
	 */
	public InkraMessage(Facility facility, MessageSeverity severity,
		Facility.FKey umid, String umparam)
	{
		// A single parameter is wrapped in a one-element array; a null umparam gives an array
		// holding null, not a null array.
		String[] params = { umparam };
		setUserMsg(facility, severity, umid, params);
	}

	/**
	 * Construct from Facility, severity, and message key. No message params.
	 * @param facility facility owning umid.
	 * @param severity severity of the message.
	 * @param  umid message key
	 */
	public InkraMessage(Facility facility, MessageSeverity severity,
		Facility.FKey umid)
	{
		// The cast picks the array overload; with no parameters getUserMessageParams returns null,
		// not an empty array.
		setUserMsg(facility, severity, umid, (String[]) null);
	}

	/**
	 * Set a user message with associated arguments
	 * @param facility facility owning umid.
	 * @param severity severity of the message.
	 * @param  umid UserMessageID
	 * @param  umparams array of params to be inserted in the message.
  	 */
	public final void setUserMsg(Facility facility, MessageSeverity severity,
		Facility.FKey umid, String[] umparams)
	{
		this.facility = facility;
		this.severity = severity;

		// The class name and facility name are captured here because the facility itself is
		// transient; readObject needs them to rebuild or stand in for it.
		facilityClassName = facility.getClass().getName();

		facilityName = facility.getFacilityName();

		this.userMsgID = umid;
		// The caller's array is stored as given, so later changes to it show up in this message.
		this.userMsgParams = umparams;
	}

	/**
 	* The severity of the message
	*
	* @return	a MessageSeverity object representing the severity level of the
	* message.  This severity level may differ from the severity level
	* registered with the user message ID in the user message DB (so a developer
	* may on occasion override the standard severity level)  (i.e., a given
	* user can show up, when expected, as a WARNING or an ERROR). No other
	* severity levels are possible. 
	*/
	public MessageSeverity getSeverity()
 	{
		return severity;
	}

	/*
	* Returns the requested or reported facility.
	*
	* Provides access to the facility that the reported message is generated
	* by or associated with. Allows class-specific handling.
	*/
	public Facility getFacility()
	{
		return facility;
	}


	/**
 	* The user message ID from the user message facility class.
	*
	* @return The user message ID. This must be a message in the user message
	* facility. getFacility() can be called to reproduce the facility.
	*/
	public Facility.FKey getUserMsgID()
 	{
		 return userMsgID;
	}

	/**
 	* The parameter array required to compose the full message
	*
	* @return array of parameters. Will return null if there are none.
	*/
	public String[] getUserMessageParams()
 	{
		return userMsgParams;
	}

	/**
	* The facility is transient; it is recreated from its class name.
	* If that fails, a FacilityUnknown stands in for it.
	*/
	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException, ClassNotFoundException
	{
		in.defaultReadObject();

		// A message built with the no-arg constructor and never given a facility has no class
		// name; it deserializes with a null facility.
		if (facilityClassName == null)
			return;

		facility = null;

		try
		{
			// Recreating by class name needs a public no-arg constructor; a facility holding state
			// beyond its class comes back as a fresh instance.
			facility = (Facility) 
			Class.forName(facilityClassName).newInstance();
			// Each listed failure falls through to the FacilityUnknown below, so after a nonnull
			// class name the facility is never null.
			return;
		}
		catch (InstantiationException e) { }
		catch (IllegalAccessException e) { }
		catch (ClassNotFoundException e) { }
		catch (ClassCastException e) { }

		// couldn't create the facility, so create unknown.
		//
		facility = new FacilityUnknown(facilityName, facilityClassName);
	}

	/**
	 * @return full dump of all the contents.
	 */
	public String toString()
	{
		StringBuffer theMsg = new StringBuffer();

		theMsg.append("InkraMessage ---> ");

		theMsg.append("\n message: ");
		// The composed message is only set through setMessage, so it prints as null until then.
		theMsg.append(message);

		theMsg.append("\n facility: ");
		theMsg.append(facility);

		theMsg.append("\n facilityClassName: ");
		theMsg.append(facilityClassName);

		theMsg.append("\n facilityName: ");
		theMsg.append(facilityName);

		theMsg.append("\n severity: ");
		theMsg.append(severity);

		theMsg.append("\n userMsgID: ");
		theMsg.append(userMsgID);

		theMsg.append("\n userMsgParams: ");
		if (userMsgParams != null)
			theMsg.append(Arrays.asList(userMsgParams));
		else
			theMsg.append("<not set>");

		return theMsg.toString();
	}

	/**
	 * @return the full message String.
	 */
	public String getMessage()
	{
		return message;
	}

	/**
	 * Nothing here composes the message from the key and parameters; whoever builds the text must
	 * set it.
	 */
	public void setMessage(String message)
	{
		this.message = message;
	}

	/**
	 * Obviously for testing only.
	 */
	static class FacilityTest extends Facility
	{
		public String getFacilityName() {return "Test"; }

		public static Facility getInstance() { return facilityTest; }

		static final FacilityTest facilityTest = new FacilityTest();

		static final FKey FORTY_TWO = new FKey("forty-two");
	}

	/*
 	* Serialization round-trip test.
	*/
	public static void main(String[] args) throws Exception
	{
		// Builds a message, serializes it to a byte array and reads it back, so the output before
		// and after the asterisks can be compared.
		InkraMessage ie3 = new
				InkraMessage(FacilityTest.getInstance(), MessageSeverity.WARNING,
				  FacilityTest.DUMMY,
				  new String[] { "bye bye" })
				;

		System.out.println("" + ie3);

		System.out.println("");

		System.out.println(ie3.getFacility());

		System.out.println(ie3.getSeverity());

		System.out.println(ie3.getUserMsgID());

		// Printing the array directly shows its identity rather than its contents; toString uses
		// Arrays.asList for that.
		System.out.println(ie3.getUserMessageParams());


		System.out.println("****************");
		System.out.println("****************");

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(os);
		out.writeObject(ie3);

		byte[] ba = os.toByteArray();

		ByteArrayInputStream is = new ByteArrayInputStream(ba);
		ObjectInputStream in = new ObjectInputStream(is);
		Object o = in.readObject();

		InkraMessage ie = (InkraMessage) o;

		System.out.println("ie: " + ie);

		System.out.println("ie: " + ie.getFacility());

		System.out.println("ie: " + ie.getFacility());

		System.out.println("ie: " + ie.getSeverity());

		System.out.println("ie: " + ie.getUserMsgID());

		System.out.println("ie: " + ie.getUserMessageParams());

		System.out.println("****************");
		System.out.println("****************");

	}
}
