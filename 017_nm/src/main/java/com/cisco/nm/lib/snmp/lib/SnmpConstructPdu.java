/*
 * Builds outgoing SNMP PDUs into an SnmpOutputStream: Create picks a concrete builder for a
 * version code, subclasses supply the skeleton and finishing steps, and this class encodes
 * varbinds according to the command in _cmd. Each encoding method records the stream position
 * first, so an ArrayIndexOutOfBoundsException from a full buffer rewinds the stream and becomes an
 * SnmpException with _errorStatus 164, while an SnmpException from a value sets _errorStatus 163
 * and is rethrown.
 */
package com.cisco.nm.lib.snmp.lib;

public abstract class SnmpConstructPdu extends SnmpPduPacket {
    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.SnmpConstructPdu");
    /**
     * Accepts exactly the version codes that Create can build (0, 1 and 3).
     */
    static public boolean isVersionSupported(int version) {
	switch (version) {
	  case 0:
	  case 1:
	  case 3:
		return true;
	}
	return false;
    }

    static public SnmpConstructPdu Create(int version, SnmpOutputStream ostream)
						throws SnmpException {
	// Codes 0, 1 and 3 map to the v1, v2c and v3 builders, each given the passed stream; code 5
	// has its own message, and any other code, such as 2, gets the generic error.
	switch (version) {
	  case 0: return (new SnmpV1ConstructPdu(ostream));
	  case 1: return (new SnmpV2cConstructPdu(ostream));
	  case 3: return new SnmpV3ConstructPdu(ostream);
	  case 5: throw new SnmpException("Snmp version 2 not supported as yet.");
	  default: throw new SnmpException("Invalid Snmp version. ");
	}
    }

    public     SnmpIOStream getIOStream()               { return _ostream; }

    public void reset()                                 { _ready = false; _ostream.reset(); }

    /**
     * The null check makes a second call do nothing.
     */
    public void recycle()	{ 
	if (_ostream != null) {
	    _ostream.recycle();
	    _ostream = null;
	} 
    }
    
    protected SnmpConstructPdu(SnmpOutputStream ostrm) { _ostream = ostrm; }
    
    // abstract methods
    public abstract void constructSkeleton(int varsbinds, int maxsize, 
					   int version, int flags,
					   SnmpParameters params)
					   throws SnmpException;
    public abstract void constructSkeleton(int varsbinds, int maxsize, 
					   int version, int flags,
					   SnmpParameters params,SnmpRequest sreq)
					   throws SnmpException;
    
    public void encodeVarbinds(SnmpVarbindList vbl) throws SnmpException {
	encodeVarbindList(vbl); 
    }
    
    public abstract void makePduReady() throws SnmpException;
    public abstract void makePduReady(SnmpRequest sreq) throws SnmpException;


    public void encodeOidWithNull(SnmpOid oid) throws SnmpException {
	// save current position, in the event of errors.
	int origPos = _ostream.getCurrPosition();
    
	// now encode; on possible errors, clean up.
	try { oid.encodeWithNull(_ostream); }
	catch (ArrayIndexOutOfBoundsException e) { // OK: rewind
	    _ostream.setCurrPosition(origPos);
	    _errorStatus = 164;
	    throw new SnmpException(e.getMessage());
	}
	catch (SnmpException e) {
	    _errorStatus = 163;
	    throw e;
	}    
    }
    
    public void encodeVarbind(SnmpVar var) throws SnmpException {
    
	// save current position, in the event of errors.
	int origPos = _ostream.getCurrPosition();
    
	// now encode; on possible errors, clean up.
	try {
	    // Commands snmpCmdGet, snmpCmdGetNext and snmpCmdGetBulk are written with null values, only snmpCmdSet carries values, and any
	    // other command is rejected.
	    switch (_cmd) {
	      // Get-type requests are written with a null value, only a set writes the real value, and
	      // any other command throws before anything is written.
	      case snmpCmdGet:
	      case snmpCmdGetNext:
	      case snmpCmdGetBulk: 
		  var.encodeWithNull(_ostream);
		  break;
	      case snmpCmdSet:
		  var.encodeWithValue(_ostream);
		  break;
	      default:
		  throw new SnmpException("Unsupported snmp command "+_cmd);
	    }
	}
	catch (ArrayIndexOutOfBoundsException e) {
	    _ostream.setCurrPosition(origPos);
	    _errorStatus = 164;
	    throw new SnmpException(e.getMessage());
	}
	catch (SnmpException e) {
	    _errorStatus = 163;
	    throw e;
	}
    }
    
    
    /**
     * Rewinding to origPos on overflow drops every varbind this call wrote, not only the failing
     * one, and _errorIndex gets the zero-based loop position: if the third var overflows,
     * _errorIndex becomes 2.
     */
    public void encodeVarbindList(SnmpVarbindList vbl) throws SnmpException {
	int i = 0;
    
	// save current position, in the event of errors.
	int origPos = _ostream.getCurrPosition();
    
	// now encode; on possible errors, clean up.
	try {
	    switch (_cmd) {
	      case snmpCmdGet:
	      case snmpCmdGetNext:
	      case snmpCmdGetBulk: {
		  SnmpVar var;
		  int elemNum = vbl.size();
		  for (i=0; i<elemNum; i++) {
		      var = vbl.getSnmpVarAt(i);
		      // For get-type commands a var is written only when its value is unspecified.
		      if (var.unspecifiedValue()) var.encodeWithNull(_ostream);
		  }
		  break;
	      }
	      case snmpCmdSet: {
		  int elemNum = vbl.size();
		  for (i=0; i<elemNum; i++) {
		      vbl.getSnmpVarAt(i).encodeWithValue(_ostream);
		  }
		  break;
	      }
	      default:
		  throw new SnmpException("Unsupported snmp command "+_cmd);
	    }
	}
	catch (ArrayIndexOutOfBoundsException e) {
	    _ostream.setCurrPosition(origPos);
	    _errorStatus = 164;
	    _errorIndex = i;
	    throw new SnmpException(e.getMessage());
	}
	catch (SnmpException e) {
	    _errorStatus = 163;
	    _errorIndex = i;
	    throw e;
	}
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so the call can sit in a
     * static field initializer such as _Class.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    // *********
    // protected

    protected SnmpOutputStream _ostream;

    protected boolean _ready = false;
}
