package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.portable.IDLEntity;

/**
 * NamingContext object reference interface
 */
public interface NamingContext
  extends NamingContextOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface NamingContext
