/*
 * CORBA object reference for a scope, carrying its operations.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.portable.IDLEntity;

public interface Scope
	extends ScopeOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface Scope
