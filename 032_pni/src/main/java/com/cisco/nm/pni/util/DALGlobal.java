/*
 * Shared numeric codes for two groups: switch port endpoint modes (0 to 10) and private VLAN types
 * (2 to 7), each held as a public static Integer.
 */
package com.cisco.nm.pni.util;

/** This class contains global values used in the PNIServer */
public class DALGlobal {
	/**
	 * The endpoint codes run 0 to 10 in steps of one, from Unknown up to Reserved.
	 */
	public static Integer SwitchEndPointUnknown		= new Integer(0);
	public static Integer SwitchEndPointOther			= new Integer(1);
	public static Integer SwitchEndPointAccess		= new Integer(2);
	public static Integer SwitchEndPointDynamicAuto	= new Integer(3);
	public static Integer SwitchEndPointDynamicDesirable 		= new Integer(4);
	public static Integer SwitchEndPointTrunk		= new Integer(5);
	public static Integer SwitchEndPointDot1QTunnel	= new Integer(6);
	public static Integer SwitchEndPointPVLANHost	= new Integer(7);
	public static Integer SwitchEndPointPVLANPromiscuous 		= new Integer(8);
	public static Integer SwitchEndPointPVLANTrunk   = new Integer(9);
	public static Integer SwitchEndPointReserved	= new Integer(10);
//Private VLAN constants
	public static Integer PVlanNotApplicable		= new Integer(2);
	/**
	 * These values overlap the endpoint codes; for example, 3 is both PVlanPrimary and
	 * SwitchEndPointDynamicAuto. A bare Integer therefore cannot tell you which group it came
	 * from.
	 */
	public static Integer PVlanPrimary				= new Integer(3);
	public static Integer PVlanIsolated				= new Integer(4);
	public static Integer PVlanCommunity			= new Integer(5);
	public static Integer PVlanTwoWayCommunity		= new Integer(6);
	public static Integer PVlanReserved				= new Integer(7);
}
