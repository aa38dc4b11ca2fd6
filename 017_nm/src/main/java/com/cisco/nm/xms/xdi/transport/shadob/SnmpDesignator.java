package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.lib.SnmpIndex;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.util.EngineOpts;

import java.util.Vector;

/**
 * SnmpDesignator is used to construct a class/object to designate an SNMP value
 * by its name and/or instances
 */
public class SnmpDesignator extends ObjectDesignator {

    public SnmpDesignator () {
    }

    /**
     * A name that fails to parse as an OID is only printed; the designator is still built with a
     * null original OID.
     */
    public SnmpDesignator (MibInfo mInfo, int cmdType, String name) {
        _mibInfo = mInfo;
        // Narrowed to byte, so values outside -128..127 wrap; for example, 300 becomes 44.
        _cmdType = (byte) cmdType;
        _name = name;

        try {
            _origOid = new SnmpOid (_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructs a SnmpDesignator with cmd type & object name only
     * 
     * @param   cmdType     command type
     * @param   name        name of an object to be processed
     */
    
    public SnmpDesignator (int cmdType, String name) {
        _cmdType = (byte) cmdType;
        _name = name;

        try {
            _origOid = new SnmpOid (_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Add an object instance to SnmpDesignator (Chainable method)
     * 
     * @param   inst        an object instance
     * @return              The SnmpDesignator with instance
     */
    
    public SnmpDesignator inst (SnmpIndex inst) {
        // Instances keep their call order, and that order decides how they are appended in id().
        _instances.addElement (inst);
        return this;
    }

    /**
     * Add an object instance to SnmpDesignator (Chainable method)
     * 
     * @param   inst        an object instance
     * @return              The SnmpDesignator with instance
     */
    
    public SnmpDesignator inst (String inst) {
        _instances.addElement (inst);
        return this;
    }

    /**
     * Add an object instance to SnmpDesignator (Chainable method)
     * 
     * @param   inst        an object instance
     * @return              The SnmpDesignator with instance
     */

    public SnmpDesignator inst (int inst) {
        // ignore if the # is less than 0
		if (inst >= 0)
        	_instances.addElement (new Integer (inst));
        return this;
    }

    /**
     * Sets the starting point to walk
     * 
     * @param   start       the starting point to walk
     * @return              The SnmpDesignator with a starting point
     */
    
    public SnmpDesignator start (int start) {
        // The start point may be an Integer or a String, so getStart() callers must handle both.
        _start = new Integer (start);
        return this;
    }

    /**
     * Sets the starting point to walk
     *
     * @param   start       the starting point to walk
     * @return              The SnmpDesignator with a starting point
     */
    
    public SnmpDesignator start (String start) {
        _start = start;
        return this;
    }

    /**
     * Sets the stopping point to walk
     *
     * @param   walkStopper the stopping point to walk
     * @return              The SnmpDesignator with a stopping point
     */
    
    public SnmpDesignator stop (SnmpWalkStopper walkStopper) {
        _walkStopper = walkStopper;
        return this;
    }

    public byte cmdType () {
        return _cmdType;
    }

    public String name () {
        return _name;
    }

    /**
     * This returns the live Vector, so changes made through it alter later id() results.
     */
    public Vector instances () {
        return _instances;
    }
    
    /**
     * Returns an id built from cmd type, name & instances
     * 
     * @return              An id to recognize this SnmpDesignator identity
     */
    
    public String id () {
        try {
            // Builds a fresh OID from the name on each call, so the stored original OID is never
            // extended.
            SnmpOid oid         = new SnmpOid (_name);
            int     numOfInst   = _instances.size();
            String  nameWithInstances;

            for (int i = 0; i < numOfInst; i++)
                addInstance (oid, _instances.elementAt (i));
            // The command type is prefixed as decimal text. Two designators with the same name and
            // instances but different command types get different ids.
            nameWithInstances = "" + _cmdType + oid.toString();
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug  (
                    "nameWithInstances=" + nameWithInstances
                );
            return nameWithInstances;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Add an instance to oid object
     * 
     * @param   oid         SnmpOid object to get an instance appended to
     * @param   index       a loose object containing the instance
     */
    
    public static void addInstance (
        SnmpOid oid, Object index
    ) throws ShadobException {
        try {
            // Integer adds one sub-identifier. A String with no dot is added as an ASCII string. A
            // String with a leading dot is added as dotted text. A dot elsewhere gets a leading
            // dot first, so "3.4" and ".3.4" add the same. Other types are ignored.
            if (index instanceof Integer) {
                Integer             ind = (Integer) index;
                oid.addToOid (ind.intValue());
            } else if (index instanceof String) {
                String              ind = (String) index;
                int                 pos = ind.indexOf ('.');

                if (pos == -1)
                    oid.addAsciiString (ind, true);
                else if (pos == 0)
                    oid.addToOid (ind);
                else
                    oid.addToOid ("." + ind);
            } else if (index instanceof SnmpIndex) {
                SnmpIndex       ind = (SnmpIndex) index;
                oid.addToOid (ind.buildIndex(), true);
            }
        } catch (Exception ex) {
            // The cause is logged, and only the index and OID go into the thrown ShadobException.
            SdiEngine._Log.debug  (
                "Fails to append index " + index + 
                " to " + oid + "!\n" + ex.getMessage()
            );
            ex.printStackTrace();
            throw new ShadobException ("SNMP_INDEX_ERR " + index + " " + oid);
        }
    }

    SnmpOid origOid () {
        return _origOid;
    }

    SnmpWalkStopper walkStopper () {
        return _walkStopper;
    }

    Object getStart () {
        return _start;
    }

    Vector              _instances = new Vector();
    Object              _start;
    byte                _cmdType;
    String              _name;
    SnmpOid             _origOid;
    SnmpWalkStopper     _walkStopper;
    MibInfo             _mibInfo;
    public static final Class _Class = SnmpDesignator.class;
}
