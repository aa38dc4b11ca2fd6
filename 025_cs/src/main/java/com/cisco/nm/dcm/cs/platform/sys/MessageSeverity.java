package com.cisco.nm.dcm.cs.platform.sys;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Severities associated with a user message.
 *
 * Severity, or message priority, indicates response required by the server
 * process, desired client notification, and the Java call trace.
 */

public class MessageSeverity implements Comparable, Serializable
{
	public static final String _id =
		"$Header$ ";

	private final String name;
	private static int nextOrdinal = 0;
	/**
	 * Ordinals follow declaration order, FATAL 0 to INFO 3, so compareTo ranks FATAL lowest and
	 * INFO highest; readResolve depends on this same order.
	 */
	private final int ordinal = nextOrdinal++;

	protected MessageSeverity(String name)
	{
		this.name = name;
	}

	public String toString() {return name;}

	public int compareTo(Object o)
	{
		// Subtraction cannot overflow because ordinals only span the few declared constants.
		return ordinal - ((MessageSeverity) o).ordinal;
	}
	
	
	 /**
	  * Identity equality is kept final; it holds only because readResolve maps every deserialized
	  * copy back to one of the shared constants.
	  */
	 public final boolean equals(Object other)
	 {
		  return super.equals(other);
	 }
	
	 public final int hashCode()
	 {
		  return super.hashCode();
	 }
	 
	

	// *************************************************************************
	// THERE ARE NO INSTANCES OF CLASS MessageSeverity OUTSIDE THIS CLASS...
	// *************************************************************************
	// Note that these are constants, but they are initialized in the
	// static initializer.

	/** Fatal error encountered. Serious.
	 */
	public static final MessageSeverity FATAL = new MessageSeverity("FATAL");

	/** Non-fatal error encountered. Something is broken.
	 */
	public static final MessageSeverity ERROR = new MessageSeverity("ERROR");

	/** A problem, but not devastating.
	 */
	public static final MessageSeverity WARNING = new MessageSeverity("WARNING");

	/** Informational.
	 */
	public static final MessageSeverity INFO = new MessageSeverity("INFO");

	// a reference to each of the severities, for deserialization purposes  
	//
	private static final MessageSeverity[] VALUES = 
	{
		FATAL, ERROR, WARNING,INFO
	};

	// used by deserialization to resolve deserialized instances to their 
	// canonical representation
	//
	Object readResolve() throws ObjectStreamException
	{
		// Indexes by ordinal, so VALUES must list the constants in the order they are declared; a
		// new severity needs adding in both places.
		return VALUES[ordinal];
	}

};
