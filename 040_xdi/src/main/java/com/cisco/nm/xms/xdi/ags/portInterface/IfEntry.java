package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;
import com.cisco.nm.xms.xdi.types.PhysAddress;

import java.io.Serializable;

/**
 * A plain serializable holder. All fields are object types and stay null when unset, and each
 * field's class must be serializable for an entry to be written. index is the value
 * IpAddrEntry.ifIndex refers to.
 */
public class IfEntry implements Serializable
{
	/** Unique value for each interface. */
	public Integer        index;      // java.lang.Integer

	/** Components of physical address. */
	public PhysAddress    physAddress;

	/** An textual string containing information about the interface. */
	public String         descr;      // java.lang.String

	/** Type of interface, distinguished according to the physical/link protocol(s) */
	public IfType         type;

	/** An estimate of the interface's current bandwidth in bits per second */
	public Long           speed;

	/** Desired state of the interface. */
	public EnabledState      adminStatus;

	/** Current operational state of the interface */
	public ManagementState     operStatus;

        /**
         * The value of sysUpTime when the interface entered its current
         *   operational state. If the current state was entered prior to
         *   the last re-initialization of the local network management
         *   subsystem, then this object contains a zero value.
         */
	public SnmpTimeTicks    lastChange = null;

        /**
         * A textual string containing name assigned to interface by user.
         */
	public String           name;

	/** An alternate name for the interface as specified by a network manager */
    public String          alias;
	/** The size of the largest packet which can be sent/received on the
	 * interface, specified in octets. For interfaces that are
	 * used for transmitting network datagrams, this is the size of
	 * the largest network datagram that can be sent on the interface. */
    public Integer         mtu;

}
