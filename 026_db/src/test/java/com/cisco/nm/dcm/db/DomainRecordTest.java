package com.cisco.nm.dcm.db;

import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class DomainRecordTest {

	/** A record's id goes through the shared Basene fields and is the one field its text shows. */
	@Test
	public void recordsReportTheIdTheyWereBuiltWith() {
		Cat6kiosdevice dev = new Cat6kiosdevice(7L, "sw1", "core", new Date(), new Date(), 1,
				"admin", "admin", "up", 1, "sw1", "WS-C6509", "switch", "12.2", "s72033", "cat6k");
		Servicemodule sm = new Servicemodule(8L, "ace", 3, dev, null, null);
		Virtualcontext vc = new Virtualcontext(9L, "vc", "Admin", null, sm, null);
		assertTrue(dev.toString().endsWith("[id=7]"));
		assertTrue(sm.toString().endsWith("[id=8]"));
		assertTrue(vc.toString().endsWith("[id=9]"));
	}
}
