/*
 * CORBA reference type joining the XDOE operations with object and IDL entity behaviour.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.portable.IDLEntity;

public interface XDOE extends XDOEOperations, org.omg.CORBA.Object, IDLEntity {
}
