/*
 * Computes interface utilization as a read-only percentage from successive polls of octet
 * counters, uptime and interface speed for one interface instance. _$acceptCArgs builds the shadow
 * objects and reads the interface type once through an immediate shadow object, so the type stays
 * fixed for the object's life. Each m$read compares the current counters with those kept in the
 * prev_ fields from the previous read. The object therefore carries state between calls, and the
 * first read only records a baseline and reports 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.FloatPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_Utilizationprop extends FloatPropertyDD implements GeneratedIf
{

	private static final boolean isADP        = false;

	public transient ShadowObject	$so0;

	public transient ShadowObject	$so1;

	public transient ShadowObject	$so2;

	public transient ShadowObject	$so3;

	public transient ShadowObject	$so4;

	public transient ShadowObject	$so5;

	public transient ShadowObject	$so6;
	public int	inst;
	public int flag1;
	public int IfType,ifcheck;
	/**
	 * These hold the counters and uptime from the previous read, and flag1 stays 0 until the first
	 * read fills them.
	 */
	public long prev_inoctets,prev_outoctets,pre_time;

	public Property_Utilizationprop(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;

		_units = " % ";
		_isReadonly = true;
	}

	public Property_Utilizationprop _$acceptCArgs(int p$inst)throws Exception
	{
		inst = p$inst;


		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.10").inst(inst));

		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.16").inst(inst));

		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.1.3.0"));

		$so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(inst));

		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.19", Descriptor._Object).inst(inst));

		$so5 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(inst));

		$so6 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(inst));





		IfType = (($so6.scalar().intVal()));

		ifcheck = dummy(IfType);




		_label = "Utilization %";

		if (_alias == null)
			_alias = "Utilization %";

		if (_label == null)
			_label = "Utilizationprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */

	protected void m$read()throws Exception
	{
		long inoctets = ($so0.scalar().longVal());

		long outoctets = ($so1.scalar().longVal());

		long time = ($so2.scalar().longVal());

		long speed = ($so3.scalar().longVal());



		// If the duplex value can't be read, 1 is used, which never satisfies the duplex test
		// below.
		int duplex = 1;
		// duplex status
		try
		{

			duplex = ($so4.scalar().intVal());

		}
		catch(Exception ex)
		{
			duplex = 1;
		}


		long pack_trans = 0;

		long delta_inoctets = inoctets - prev_inoctets ;
		long delta_outoctets = outoctets - prev_outoctets ;
		// Counters are treated as 32-bit and wrapping, so a negative delta gets 2^32 added. For
		// example, a previous value of 4294967000 and a current value of 200 give 496.
		if (delta_inoctets < 0)
			delta_inoctets += 4294967296L;
		if (delta_outoctets < 0)
			delta_outoctets += 4294967296L;
		pack_trans = delta_inoctets + delta_outoctets;

		// For these interface types, and for type 6 only when duplex reads 3, the larger one-way
		// delta is used instead of the in-plus-out sum.
		if ( ( (IfType == 6) && (duplex == 3) ) || ((IfType >= 2 ) && (IfType <= 5)) ||
				 (IfType == 16) || (IfType == 17) || ((IfType >= 20 ) && (IfType <= 23)) ||
				 	((IfType >= 28) &&(IfType <= 32)) || (IfType == 37) )
		{
			if ( delta_inoctets > delta_outoctets)
			{
				pack_trans = delta_inoctets;
			}
			else
			{
				pack_trans = delta_outoctets;
			}
		}

		if(flag1 == 0)
		{
			prev_inoctets = inoctets;
			prev_outoctets = outoctets;
			pre_time = time;
			value = 0.0f;
			flag1 = 1;
		}
		else
		{
			try
			{
				// Octets times 8 give bits and times 100 give percent, hence the factor 800. For
				// example, 2,000,000 octets over 1000 hundredths (10 s) on a 10,000,000 bit/s link
				// give 2e6*800/(10*1e7) = 16%.
				if (speed >= 1) // if speed >= 1 bits per sec
				{
					// Uptime is in hundredths of a second, converted to fractional seconds; only an
					// unchanged uptime gives 0 and the result is reported as 0.
					float time_period = (time - pre_time)/100.0f; // time in 100th of sec ,
																/*It needs to be converted to sec*/

					if (time_period == 0)
						value = 0.0f;
					else
						value = (float) ( (pack_trans) * 800 ) / (time_period * speed);
				}
				else
				{
					value = 0.0f;
				}
			}
			catch(Exception ex)
			{
				value = 0.0f;
			}
			// Baselines are updated even when the value fell back to 0, so the next read measures
			// only the interval since this one.
			pre_time = time;
			prev_inoctets = inoctets;
			prev_outoctets = outoctets;
		}//end of else


	}

	public int dummy(int num)
	{
		return num;
	}

}//class Property_Utilizationprop
