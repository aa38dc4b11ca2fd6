/*
 * Remote CallBack reference type: its operations plus the CORBA object contract.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.portable.IDLEntity;

public interface CallBack extends CallBackOperations, org.omg.CORBA.Object, IDLEntity 
{
} // interface CallBack
