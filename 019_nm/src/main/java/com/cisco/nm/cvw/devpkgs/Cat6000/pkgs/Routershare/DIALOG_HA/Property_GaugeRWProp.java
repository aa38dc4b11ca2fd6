/*
 * Models a single writable numeric value on the device as an int-valued dialog property. Reads go
 * through a shadow object bound to the given OID and instance. Writes check the value against min
 * and max, with min raised to 0 when it is negative, and then send it with a direct SNMP set as a
 * Gauge32.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_GaugeRWProp extends IntegerPropertyDD implements GeneratedIf {


	private static final boolean isADP = false;
		public transient ShadowObject $so0;
		public String descr;
		public String oid;
		public String alias;
		public int inst;
		public int min;
		public int max;

		public Property_GaugeRWProp(ElementDD c, ElmtConstrArg _cArgs) {
			super((c), _cArgs);
			_descriptor = Descriptor._Object;
		}

		/**
		 * Stores the arguments and creates the shadow object for oid at instance inst, which
		 * m$read relies on; the label is descr, or oid when descr is null.
		 */
		public Property_GaugeRWProp _$acceptCArgs(String _descr, String _oid, String _alias, int _inst, int _min, int _max) throws Exception {
			descr = _descr;
			oid = _oid;
			alias = _alias;
			inst = _inst;
			min = _min;
			max = _max;
			$so0 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
			_label = (descr == null ? oid : descr);
			if(_alias == null) _alias = alias;
			if(_label == null) _label = "GaugeRWProp";
			if(_alias == null) _alias = _label;
			return this;
		}

		protected void m$read() throws Exception {
			value = $so0.scalar().intVal();
		}

		/**
		 * Any clamped bound is written back into the field and kept for later writes.
		 */
		protected void m$write() throws Exception {
			// Clamp the allowed range to 0..Integer.MAX_VALUE
			int x = Integer.MAX_VALUE;
			max = (max > x) ? x : max;
			min = (min < 0) ? 0 : min;
			// For example, with min -3 and max 100 the bounds become 0 and 100: a value of 50 is
			// set on oid + "." + inst, while 101 throws "out of range" with descr as the prefix.
			if ((value >= min) && (value <= max)) {
				Snmp.snmpSet(dc(), oid + "." + inst, new SnmpGauge32(value));
			}
			else {
				throw new DevApiException(descr + " out of range", 3, (byte)2);
			}
		}

	}
