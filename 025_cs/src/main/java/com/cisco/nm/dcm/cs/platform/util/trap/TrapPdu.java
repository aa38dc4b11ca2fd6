package com.cisco.nm.dcm.cs.platform.util.trap;

import java.util.Vector;

public class TrapPdu extends Pdu {

	public TrapPdu(String host, int port, Vector newVarbind) {
		super(host, port);
		// 0xA4 is the SNMPv1 Trap-PDU tag; it overrides the default set by the Pdu constructor.
		msg_type = (byte)0xA4;
		setvarbinds(newVarbind);
	}

	public void add_oid(String oid, AsnObject val) {
		varbind vb = new varbind(oid, val);
		varbinds.addElement(vb);
	}
	
	/**
	 * Stores the caller's Vector itself, so later add_oid calls also change the caller's list. A
	 * null Vector would make add_oid and sending fail.
	 */
	void setvarbinds(Vector newVarbind) {
		varbinds = newVarbind;
	}
  
	varbind var;

	// keeps only the first variable binding
	void new_value(int n, varbind a_var) {				// receiving routine
		// Only index 0 is kept; every other binding is ignored.
		if (n == 0) {
			var = a_var;
		}
	}

  void tell_them() {
    // Observable sends only after setChanged(), so mark this object changed before notifying.
    setChanged();
    notifyObservers(var);   //notify them we're all done
  }

}
