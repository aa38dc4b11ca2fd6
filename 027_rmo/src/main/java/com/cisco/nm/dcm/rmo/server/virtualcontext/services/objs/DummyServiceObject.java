/*
 * Holds three public strings with no table mapping and prints them through toString.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

public class DummyServiceObject implements ServiceObject{
	public static String type = "DummyServiceObject";
	public DummyServiceObject() {

	}
	public DummyServiceObject(String f1, String f2, String f3) {
		field1 = f1;
		field2 = f2;
		field3 = f3;
	}
	public String field1 = null;
	public String field2 = null;
	public String field3 = null;
	
	/**
	 * For new DummyServiceObject("a", null, "c") this returns "DummyServiceObject, field1=a,
	 * field2=null, field3=c"; type is static, so every instance prints the same prefix.
	 */
	@Override public String toString() {
	   return type + ", field1=" + field1 + ", field2=" + field2 + ", field3=" + field3;
	}
}
