/*
 * Picks and initializes the one child port component for a card slot, chosen by a numeric media
 * type and an orientation string. _$acceptCArgs stores the slot arguments and opens a new device
 * session, whose address and community strings come from getDracoParams and getCommStr. It also
 * creates two shadow objects that walk the same table. m$evalCAttrs turns those walks into a
 * PortDetail mapping, and m$discover builds the first child whose media type and orientation tests
 * match, handing it the slot, software info and mapping. m$passPArgs later reaches that same child
 * through the index recorded in $discoveredIdx.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class Component IOS PORT
 **/
public class Component_IOS_PORT extends SlotDD implements GeneratedIf
{
	private static final boolean isADP = false;
	/**
	 * Forty-two child fields, one for each pairing of 21 media type values with the two
	 * orientation tests. A call to m$discover fills at most one of them and records that field's
	 * number, offset by $scBaseIdx.
	 */
	public Component_Port_osm16oc3Pos $sc0;
	public Component_Port_osm16oc3Pos $sc1;
	public Component_Port_osm16oc3Pos $sc2;
	public Component_Port_osm8oc3Pos $sc3;
	public Component_Port_osm8oc3Pos $sc4;
	public Component_Port_osm8oc3Pos $sc5;
	public Component_V_Port_osm16oc3Pos $sc6;
	public Component_V_Port_osm16oc3Pos $sc7;
	public Component_V_Port_osm16oc3Pos $sc8;
	public Component_V_Port_osm8oc3Pos $sc9;
	public Component_V_Port_osm8oc3Pos $sc10;
	public Component_V_Port_osm8oc3Pos $sc11;
	public Component_V_Port_osm2oc12Atm $sc12;
	public Component_V_Port_osm2oc12Atm $sc13;
	public Component_Port_osm2oc12Atm $sc14;
	public Component_Port_osm2oc12Atm $sc15;
	public Component_Port_osm4oc12Pos $sc16;
	public Component_Port_osm4oc12Pos $sc17;
	public Component_Port_osm4oc12Pos $sc18;
	public Component_Port_osm2oc12Pos $sc19;
	public Component_Port_osm2oc12Pos $sc20;
	public Component_Port_osm2oc12Pos $sc21;
	public Component_V_Port_osm4oc12Pos $sc22;
	public Component_V_Port_osm4oc12Pos $sc23;
	public Component_V_Port_osm4oc12Pos $sc24;
	public Component_V_Port_osm2oc12Pos $sc25;
	public Component_V_Port_osm2oc12Pos $sc26;
	public Component_V_Port_osm2oc12Pos $sc27;
	public Component_Port_osm1oc48Pos $sc28;
	public Component_V_Port_osm1oc48Pos $sc29;
	public Component_Port_osm1oc48Pos $sc30;
	public Component_V_Port_osm1oc48Pos $sc31;
	public Component_Port_osm1oc48Pos $sc32;
	public Component_V_Port_osm1oc48Pos $sc33;
	public Component_Port_osm4oc3Pos $sc34;
	public Component_V_Port_osm4oc3Pos $sc35;
	public Component_Port_osm4oc3Pos $sc36;
	public Component_V_Port_osm4oc3Pos $sc37;
	public Component_Port_osm4oc3Pos $sc38;
	public Component_V_Port_osm4oc3Pos $sc39;
	public Component_Port_Gbic $sc40;
	public Component_V_Port_Gbic $sc41;
	/**
	 * Offset added to a child's field number to form $discoveredIdx; m$passPArgs subtracts it
	 * again, so it has to hold the same value between those two calls.
	 */
	public int $scBaseIdx;
	/**
	 * Chooses the child family: a value that passes ifhori picks a Component_Port_* class, "V"
	 * picks a Component_V_Port_* class, and any other value matches no branch in m$discover.
	 */
	public String orientation;
	public SwInfo sw_info;
	public int slotNo;
	/**
	 * Compared in m$discover against 21 distinct values; each value has one branch per orientation
	 * test.
	 */
	public int mtype;
	/**
	 * Built by m$evalCAttrs and passed as it stands to whichever child m$discover creates; it is
	 * null until m$evalCAttrs has run.
	 */
	public PortDetail ifmapping;
	/**
	 * Both are created by _$acceptCArgs over the same walk. Because they are transient, Java
	 * serialization skips them, and they are null after deserialization until _$acceptCArgs runs
	 * again.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	/**
	 * Address and community strings for the session; getDracoParams and getCommStr overwrite the
	 * defaults set in _$acceptCArgs.
	 */
	public String dracoIp;
	public String dracoRc;
	public String dracoWc;
	/**
	 * Only sets the descriptor field inherited from the base class; the session and shadow objects
	 * do not exist until _$acceptCArgs runs.
	 */
	public Component_IOS_PORT ()
	{
		_descriptor = Descriptor._Object;
	}
	/**
	 * Has to run before m$evalCAttrs, which dereferences the shadow objects created here. If
	 * getNewSession throws IllegalStateException, neither shadow object is created.
	 */
	public void _$acceptCArgs (String orient, SwInfo sw, int slot, int mediaType) throws Exception
	{
		this.orientation = orient;
		this.sw_info = sw;
		this.slotNo = slot;
		this.mtype = mediaType;
		// The defaults are assigned before the session is opened, so newSession receives the
		// address found by getDracoParams and the community strings getCommStr stored, or these
		// defaults where the lookup does not set them.
		this.dracoIp = "0.0.0.0";
		this.dracoRc = "public";
		this.dracoWc = "private";
		// Both shadow objects below are created on the session opened here, with whatever address
		// and community strings the lookup left in the fields.
		this._dc = getNewSession();
		// $so0 supplies the string values of the walk and $so1 its integer row indexes;
		// m$evalCAttrs reads each from its own object.
		this.$so0 = this._dc.createImmediateSO( Dsg.walk(".1.3.6.1.2.1.2.2.1.2") );
		this.$so1 = this._dc.createImmediateSO( Dsg.walk(".1.3.6.1.2.1.2.2.1.2") );
	}
	protected void m$evalCAttrs () throws Exception
	{
		// The two reads come from separate walks of the same column, so PortDetail gets the row
		// values as strings and the row indexes as int arrays.
		String[] ifDescr = $so0.rows().stringVal();
		int[][] ifIndex = $so1.rows().intIndex();
		this.ifmapping = new PortDetail(ifDescr, ifIndex);
	}
	/**
	 * Takes no arguments and does nothing; forwarding to the discovered child happens in
	 * m$passPArgs.
	 */
	public void _$acceptPArgs () throws Exception
	{
	}
	/**
	 * Tests the branches in order and returns the first match. It returns null when mtype is none
	 * of the listed values or when orientation passes neither test. Example: mtype 247 with
	 * orientation "V" fails the six ifhori branches, passes the eighth test and returns $sc7, with
	 * $discoveredIdx = $scBaseIdx + 7. A null orientation throws NullPointerException as soon as
	 * mtype equals a tested value, because the orientation test then runs.
	 */
	protected ComponentDD m$discover () throws Exception
	{
		if (mtype == 246 && ifhori(this.orientation))
		{
			// Each branch registers the new child with h$initSub before passing it slotNo, sw_info
			// and ifmapping.
			h$initSub ($sc0 = new Component_Port_osm16oc3Pos());
			$sc0._$acceptCArgs (slotNo, sw_info, ifmapping);
			// The offset here has to equal the case label in m$passPArgs that calls this field, so
			// any new branch needs a matching case there.
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}

		if (mtype == 247 && ifhori(this.orientation))
		{
			h$initSub ($sc1 = new Component_Port_osm16oc3Pos());
			$sc1._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 1;
			return $sc1;
		}

		if (mtype == 248 && ifhori(this.orientation))
		{
			h$initSub ($sc2 = new Component_Port_osm16oc3Pos());
			$sc2._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 2;
			return $sc2;
		}

		if (mtype == 253 && ifhori(this.orientation))
		{
			h$initSub ($sc3 = new Component_Port_osm8oc3Pos());
			$sc3._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 3;
			return $sc3;
		}

		if (mtype == 254 && ifhori(this.orientation))
		{
			h$initSub ($sc4 = new Component_Port_osm8oc3Pos());
			$sc4._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 4;
			return $sc4;
		}

		if (mtype == 255 && ifhori(this.orientation))
		{
			h$initSub ($sc5 = new Component_Port_osm8oc3Pos());
			$sc5._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 5;
			return $sc5;
		}

		if (mtype == 246 && ifveri(this.orientation))
		{
			h$initSub ($sc6 = new Component_V_Port_osm16oc3Pos());
			$sc6._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 6;
			return $sc6;
		}

		if (mtype == 247 && ifveri(this.orientation))
		{
			h$initSub ($sc7 = new Component_V_Port_osm16oc3Pos());
			$sc7._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 7;
			return $sc7;
		}

		if (mtype == 248 && ifveri(this.orientation))
		{
			h$initSub ($sc8 = new Component_V_Port_osm16oc3Pos());
			$sc8._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 8;
			return $sc8;
		}

		if (mtype == 253 && ifveri(this.orientation))
		{
			h$initSub ($sc9 = new Component_V_Port_osm8oc3Pos());
			$sc9._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 9;
			return $sc9;
		}

		if (mtype == 254 && ifveri(this.orientation))
		{
			h$initSub ($sc10 = new Component_V_Port_osm8oc3Pos());
			$sc10._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 10;
			return $sc10;
		}

		if (mtype == 255 && ifveri(this.orientation))
		{
			h$initSub ($sc11 = new Component_V_Port_osm8oc3Pos());
			$sc11._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 11;
			return $sc11;
		}

		// For 213 and 214 the ifveri branches come before the ifhori ones. The order does not
		// change the result, since no orientation passes both tests.
		if (mtype == 213 && ifveri(this.orientation))
		{
			h$initSub ($sc12 = new Component_V_Port_osm2oc12Atm());
			$sc12._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 12;
			return $sc12;
		}

		if (mtype == 214 && ifveri(this.orientation))
		{
			h$initSub ($sc13 = new Component_V_Port_osm2oc12Atm());
			$sc13._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 13;
			return $sc13;
		}

		if (mtype == 213 && ifhori(this.orientation))
		{
			h$initSub ($sc14 = new Component_Port_osm2oc12Atm());
			$sc14._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 14;
			return $sc14;
		}

		if (mtype == 214 && ifhori(this.orientation))
		{
			h$initSub ($sc15 = new Component_Port_osm2oc12Atm());
			$sc15._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 15;
			return $sc15;
		}

		if (mtype == 216 && ifhori(this.orientation))
		{
			h$initSub ($sc16 = new Component_Port_osm4oc12Pos());
			$sc16._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 16;
			return $sc16;
		}

		if (mtype == 217 && ifhori(this.orientation))
		{
			h$initSub ($sc17 = new Component_Port_osm4oc12Pos());
			$sc17._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 17;
			return $sc17;
		}

		if (mtype == 218 && ifhori(this.orientation))
		{
			h$initSub ($sc18 = new Component_Port_osm4oc12Pos());
			$sc18._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 18;
			return $sc18;
		}

		if (mtype == 249 && ifhori(this.orientation))
		{
			h$initSub ($sc19 = new Component_Port_osm2oc12Pos());
			$sc19._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 19;
			return $sc19;
		}

		if (mtype == 250 && ifhori(this.orientation))
		{
			h$initSub ($sc20 = new Component_Port_osm2oc12Pos());
			$sc20._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 20;
			return $sc20;
		}

		if (mtype == 251 && ifhori(this.orientation))
		{
			h$initSub ($sc21 = new Component_Port_osm2oc12Pos());
			$sc21._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 21;
			return $sc21;
		}

		if (mtype == 216 && ifveri(this.orientation))
		{
			h$initSub ($sc22 = new Component_V_Port_osm4oc12Pos());
			$sc22._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 22;
			return $sc22;
		}

		if (mtype == 217 && ifveri(this.orientation))
		{
			h$initSub ($sc23 = new Component_V_Port_osm4oc12Pos());
			$sc23._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 23;
			return $sc23;
		}

		if (mtype == 218 && ifveri(this.orientation))
		{
			h$initSub ($sc24 = new Component_V_Port_osm4oc12Pos());
			$sc24._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 24;
			return $sc24;
		}

		if (mtype == 249 && ifveri(this.orientation))
		{
			h$initSub ($sc25 = new Component_V_Port_osm2oc12Pos());
			$sc25._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 25;
			return $sc25;
		}

		if (mtype == 250 && ifveri(this.orientation))
		{
			h$initSub ($sc26 = new Component_V_Port_osm2oc12Pos());
			$sc26._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 26;
			return $sc26;
		}

		if (mtype == 251 && ifveri(this.orientation))
		{
			h$initSub ($sc27 = new Component_V_Port_osm2oc12Pos());
			$sc27._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 27;
			return $sc27;
		}

		// From 241 on, each media type has its ifhori and ifveri branches next to each other, with
		// even offsets for ifhori and odd ones for ifveri.
		if (mtype == 241 && ifhori(this.orientation))
		{
			h$initSub ($sc28 = new Component_Port_osm1oc48Pos());
			$sc28._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 28;
			return $sc28;
		}

		if (mtype == 241 && ifveri(this.orientation))
		{
			h$initSub ($sc29 = new Component_V_Port_osm1oc48Pos());
			$sc29._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 29;
			return $sc29;
		}

		if (mtype == 242 && ifhori(this.orientation))
		{
			h$initSub ($sc30 = new Component_Port_osm1oc48Pos());
			$sc30._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 30;
			return $sc30;
		}

		if (mtype == 242 && ifveri(this.orientation))
		{
			h$initSub ($sc31 = new Component_V_Port_osm1oc48Pos());
			$sc31._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 31;
			return $sc31;
		}

		if (mtype == 243 && ifhori(this.orientation))
		{
			h$initSub ($sc32 = new Component_Port_osm1oc48Pos());
			$sc32._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 32;
			return $sc32;
		}

		if (mtype == 243 && ifveri(this.orientation))
		{
			h$initSub ($sc33 = new Component_V_Port_osm1oc48Pos());
			$sc33._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 33;
			return $sc33;
		}

		if (mtype == 286 && ifhori(this.orientation))
		{
			h$initSub ($sc34 = new Component_Port_osm4oc3Pos());
			$sc34._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 34;
			return $sc34;
		}

		if (mtype == 286 && ifveri(this.orientation))
		{
			h$initSub ($sc35 = new Component_V_Port_osm4oc3Pos());
			$sc35._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 35;
			return $sc35;
		}

		if (mtype == 288 && ifhori(this.orientation))
		{
			h$initSub ($sc36 = new Component_Port_osm4oc3Pos());
			$sc36._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 36;
			return $sc36;
		}

		if (mtype == 288 && ifveri(this.orientation))
		{
			h$initSub ($sc37 = new Component_V_Port_osm4oc3Pos());
			$sc37._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 37;
			return $sc37;
		}

		if (mtype == 289 && ifhori(this.orientation))
		{
			h$initSub ($sc38 = new Component_Port_osm4oc3Pos());
			$sc38._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 38;
			return $sc38;
		}

		if (mtype == 289 && ifveri(this.orientation))
		{
			h$initSub ($sc39 = new Component_V_Port_osm4oc3Pos());
			$sc39._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 39;
			return $sc39;
		}

		if (mtype == 240 && ifhori(this.orientation))
		{
			h$initSub ($sc40 = new Component_Port_Gbic());
			$sc40._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 40;
			return $sc40;
		}

		if (mtype == 240 && ifveri(this.orientation))
		{
			h$initSub ($sc41 = new Component_V_Port_Gbic());
			$sc41._$acceptCArgs (slotNo, sw_info, ifmapping);
			$discoveredIdx = $scBaseIdx + 41;
			return $sc41;
		}

		// No child is created here, and $discoveredIdx keeps the value it had before the call.
		return null;
	}
	/**
	 * Maps $discoveredIdx back to the child m$discover chose and calls that child's _$acceptPArgs.
	 * A difference outside 0 to 41 matches no case, and nothing is called.
	 */
	protected void m$passPArgs (int nAdded) throws Exception
	{
		// Example: with $scBaseIdx 10 and $discoveredIdx 17 the switch value is 7, so $sc7
		// receives the call.
		switch ($discoveredIdx - $scBaseIdx)
		{
			case 0:
				$sc0._$acceptPArgs ();
				break;
			case 1:
				$sc1._$acceptPArgs ();
				break;
			case 2:
				$sc2._$acceptPArgs ();
				break;
			case 3:
				$sc3._$acceptPArgs ();
				break;
			case 4:
				$sc4._$acceptPArgs ();
				break;
			case 5:
				$sc5._$acceptPArgs ();
				break;
			case 6:
				$sc6._$acceptPArgs ();
				break;
			case 7:
				$sc7._$acceptPArgs ();
				break;
			case 8:
				$sc8._$acceptPArgs ();
				break;
			case 9:
				$sc9._$acceptPArgs ();
				break;
			case 10:
				$sc10._$acceptPArgs ();
				break;
			case 11:
				$sc11._$acceptPArgs ();
				break;
			case 12:
				$sc12._$acceptPArgs ();
				break;
			case 13:
				$sc13._$acceptPArgs ();
				break;
			case 14:
				$sc14._$acceptPArgs ();
				break;
			case 15:
				$sc15._$acceptPArgs ();
				break;
			case 16:
				$sc16._$acceptPArgs ();
				break;
			case 17:
				$sc17._$acceptPArgs ();
				break;
			case 18:
				$sc18._$acceptPArgs ();
				break;
			case 19:
				$sc19._$acceptPArgs ();
				break;
			case 20:
				$sc20._$acceptPArgs ();
				break;
			case 21:
				$sc21._$acceptPArgs ();
				break;
			case 22:
				$sc22._$acceptPArgs ();
				break;
			case 23:
				$sc23._$acceptPArgs ();
				break;
			case 24:
				$sc24._$acceptPArgs ();
				break;
			case 25:
				$sc25._$acceptPArgs ();
				break;
			case 26:
				$sc26._$acceptPArgs ();
				break;
			case 27:
				$sc27._$acceptPArgs ();
				break;
			case 28:
				$sc28._$acceptPArgs ();
				break;
			case 29:
				$sc29._$acceptPArgs ();
				break;
			case 30:
				$sc30._$acceptPArgs ();
				break;
			case 31:
				$sc31._$acceptPArgs ();
				break;
			case 32:
				$sc32._$acceptPArgs ();
				break;
			case 33:
				$sc33._$acceptPArgs ();
				break;
			case 34:
				$sc34._$acceptPArgs ();
				break;
			case 35:
				$sc35._$acceptPArgs ();
				break;
			case 36:
				$sc36._$acceptPArgs ();
				break;
			case 37:
				$sc37._$acceptPArgs ();
				break;
			case 38:
				$sc38._$acceptPArgs ();
				break;
			case 39:
				$sc39._$acceptPArgs ();
				break;
			case 40:
				$sc40._$acceptPArgs ();
				break;
			case 41:
				$sc41._$acceptPArgs ();
				break;
		}
	}
	/**
	 * Any exception from newSession is rethrown as an unchecked exception that carries it as
	 * the cause.
	 */
	public DeviceContext getNewSession()
	{
		// Runs first so that newSession gets the looked-up address and community strings. Its
		// boolean result is ignored: after a failed lookup the fields keep their earlier values,
		// and the session is opened with those.
		this.getDracoParams();
		try {
			return this.dc().newSession(dracoIp, dracoRc, dracoWc );
		} catch(Exception e) {
			throw new IllegalStateException("Could not open device session to " + dracoIp, e);
		}
	}
	// Finds the active supervisor slot, reads its module IP address and looks up its community strings
	private boolean getDracoParams()
	{
		int activeSlot = -1;
		// A read that throws leaves its value at -1, so that slot cannot be chosen below.
		int val1 = -1;
		int val2 = -1;
		SnmpResult mod1;
		SnmpResult mod2;
		SnmpResult ipAd;
		try
		{
			// Each slot is read in its own try block, so an exception on the first read does not
			// stop the second.
			mod1 = this.snmpGet("moduleStandbyStatus.1");
			val1 = mod1.intVal();
			if(mod1.errStatus() != 0) activeSlot = -1;
		}
		catch(com.cisco.nm.lib.snmp.lib.SnmpException e)
		{
			activeSlot = -1;
		}
		try
		{
			mod2 = this.snmpGet("moduleStandbyStatus.2");
			val2 = mod2.intVal();
			if(mod2.errStatus() != 0) activeSlot = -1;
		}
		catch(com.cisco.nm.lib.snmp.lib.SnmpException e)
		{
			activeSlot = -1;
		}
		// Only val1 and val2 decide activeSlot here, and slot 0 wins when both equal 2. Example:
		// val1 = 1 and val2 = 2 gives activeSlot 1, so moduleIPAddress.16 is read next.
		if(val1 == 2)
			activeSlot = 0;
		else if(val2 == 2)
			activeSlot = 1;
		else
			activeSlot = -1;

		try
		{
			// The row index is activeSlot plus 15. Slot 0 reads row 15, slot 1 reads row 16, and
			// when no module was found (-1) no row is read and the default address is used.
			if(activeSlot == -1)
				this.dracoIp = "0.0.0.0";
			else
			{
				ipAd = this.snmpGet("moduleIPAddress." + (activeSlot+15) );
				// An SNMP error status and a thrown SnmpException both leave the default address
				// in dracoIp.
				if(ipAd.errStatus() != 0) this.dracoIp = "0.0.0.0";
				else this.dracoIp = ipAd.stringVal();
			}
		}
		catch(com.cisco.nm.lib.snmp.lib.SnmpException e)
		{
			this.dracoIp = "0.0.0.0";
		}

		try
		{
			// Returns getCommStr's result. Any exception it throws is caught and false is
			// returned, with dracoRc and dracoWc left as they were.
			return this.getCommStr(this.dracoIp);
		}
		catch(Exception e)
		{
		}
		return false;
	}

	/**
	 * Looks up community strings for host_ip, first through subDevCommStr and then, if that
	 * returns null, through Device.getCommunityStrings. On success it stores both strings in
	 * dracoRc and dracoWc and returns true. Otherwise it returns false and leaves the fields
	 * unchanged. Exceptions from either lookup propagate to the caller.
	 */
	public boolean getCommStr(String host_ip)throws Exception
	{
		String rc = "public";
		String wc = "private";
		String[] c_string = {rc, wc};

		// A non-null array from subDevCommStr is used as it stands; only the fallback result has
		// its two entries checked for null.
		c_string = dc().subDevCommStr(host_ip);

		if ( c_string == null )
		{
			c_string =  Device.getCommunityStrings(host_ip);

			if( (c_string == null) || (c_string[0] == null) || (c_string[1] == null) )
			{
				// When the fallback array exists but holds a null entry, both of its entries are
				// set to the defaults before false is returned; the fields themselves are not
				// touched.
				if (c_string != null)
				{
					c_string[0] = rc;
					c_string[1] = wc;
				}
				return false;
			}
		}
		// Entry 0 is taken as the read string and entry 1 as the write string.
		rc = c_string[0];
		wc = c_string[1];
		this.dracoRc = rc;
		this.dracoWc = wc;
		return true;
	}
	/**
	 * compareTo makes this an exact, case-sensitive test: true only when orient equals the empty
	 * string, and a null argument throws NullPointerException.
	 */
	public boolean ifhori(String orient)
	{
		if ((orient.compareTo(""))==0)
			return true;
		else
			return false;
	}
	/**
	 * True only for the exact string "V". Values such as "v" or " V" return false, and null throws
	 * NullPointerException.
	 */
	public boolean ifveri(String orient)
	{
		if ((orient.compareTo("V"))==0)
			return true;
		else
			return false;
	}
}
