/*
 * Models a single writable numeric value on the device as a long-valued dialog property. Reads go
 * through a shadow object bound to the given OID and instance. Writes check the value against a
 * range that is first clamped to 0..4294967295, then send it with a direct SNMP set as a Gauge32.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_GaugeLongRWProp extends LongPropertyDD implements GeneratedIf {


	private static final boolean isADP = false;
		public transient ShadowObject $so0;
		public String descr;
		public String oid;
		public String alias;
		public int inst;
		public long min;
		public long max;

		public Property_GaugeLongRWProp(ElementDD c, ElmtConstrArg _cArgs) {
			super((c), _cArgs);
			_descriptor = Descriptor._Object;
		}

		/**
		 * Stores the arguments and creates the shadow object for oid at instance inst; this must
		 * run before m$read is called.
		 */
		public Property_GaugeLongRWProp _$acceptCArgs(String _descr, String _oid, String _alias, int _inst, long _min, long _max) throws Exception {
			descr = _descr;
			oid = _oid;
			alias = _alias;
			inst = _inst;
			min = _min;
			max = _max;
			$so0 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
			// The label is descr, or oid when descr is null, so the fallback name below applies
			// only when both are null.
			_label = (descr == null ? oid : descr);
			if(_alias == null) _alias = alias;
			if(_label == null) _label = "GaugeLongRWProp";
			if(_alias == null) _alias = _label;
			return this;
		}

		protected void m$read() throws Exception {
			value = $so0.scalar().longVal();
		}

		/**
		 * The clamped bounds are written back into min and max, so they stay clamped for later
		 * writes.
		 */
		protected void m$write() throws Exception {
			// Clamp the allowed range to the Gauge32 bounds
			long x = 0xFFFFFFFFL;
			max = (max > x) ? x : max;
			min = (min < 0) ? 0 : min;
			// For example, min -5 and max 5000000000 become 0 and 4294967295; a value of 10 is
			// then sent to oid + "." + inst, while -1 throws.
			if ((value >= min) && (value <= max)) {
				Snmp.snmpSet(dc(), oid + "." + inst, new SnmpGauge32(value));
			}
			else {
				throw new DevApiException(descr + " out of range", 3, (byte)2);
			}
		}

	}
