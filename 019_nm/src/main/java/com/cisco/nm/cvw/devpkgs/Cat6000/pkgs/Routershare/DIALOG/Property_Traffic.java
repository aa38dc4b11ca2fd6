/*
 * Reports traffic on one table entry as a read-only frame count, the sum of two integer counters
 * addressed by a pair of instance indexes. _$acceptCArgs stores the indexes and builds both scalar
 * shadow objects, so it must run before m$read. The constructor turns on delta monitoring and sets
 * the units to Frames.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_Traffic extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP        = false;

	public transient ShadowObject	$so0;

	public transient ShadowObject	$so1;

	public int index1;
	public int index2;

	public Property_Traffic(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;


		_isDeltaMonitoring = true;
		_units = "Frames";
		_isReadonly = true;
	}

	public Property_Traffic _$acceptCArgs(int p$index1, int p$index2)throws Exception
	{
		index1 = p$index1;
		index2 = p$index2;


		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.32.2.1.8").inst(index1).inst(index2));

		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.32.2.1.6").inst(index1).inst(index2));



		if (_label == null)
			_label = "Traffic";
		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */

	protected void m$read()throws Exception
	{
		int ReceivedFrames = $so0.scalar().intVal();

		int SentFrames = $so1.scalar().intVal();


		// The two counters are added as ints, so 1200 received and 800 sent give 2000.
		value = (ReceivedFrames + SentFrames);

	}

}//class Property_Traffic
