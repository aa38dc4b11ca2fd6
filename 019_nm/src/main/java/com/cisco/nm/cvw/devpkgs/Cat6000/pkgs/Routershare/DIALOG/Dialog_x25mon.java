/*
 * Builds a monitor dialog for one X.25 circuit, selected by the inst and index values passed to
 * create. The title joins the device context's IP address with the circuit index, and the dialog
 * holds one "X25 Circuits" category. That category's inline group holds seven circuit counters:
 * interrupts, octets and timeouts. Each counter receives the same inst and index through
 * _$acceptCArgs and is built with chart(0). Both create methods hand the new dialog to
 * Device.getEffDialogDD and return what it gives back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_x25mon extends DialogDD implements GeneratedIf
{
	@SuppressWarnings("unused")
	private static final boolean isADP			= false;
	
	/**
	 * inst and index are passed unchanged to every property built in m$construct, and index also
	 * appears in the title.
	 */
	public int inst;
	public int index;
	
	public static DialogDD create(DeviceContext dc, int inst, int index) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_x25mon(dc, inst, index));
	}
	/**
	 * Passes a null DeviceContext to the constructor and is otherwise the same as the
	 * three-argument create.
	 */
	public static DialogDD create(int inst, int index) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_x25mon(null, inst, index));
	}
	public Dialog_x25mon(DeviceContext dc, int inst, int index) throws Exception
	{
		super(dc);
		this.inst = inst;
		this.index = index;
		// The monitor flag is set here and set again in m$construct, so it holds whichever of the
		// two steps runs last.
		_isMonitor = true;
	}
	
	protected DialogDD m$construct()throws Exception
	{
		_descriptor				= Descriptor._Object;
		_dialog					= this;
		_isMonitor				= true;
		// For index 3 the title is the device address followed by ":Monitor X25 Circuit 3"; the
		// index alone tells circuits apart in the title, and inst is not shown.
		_title					= dc().ipAddress() + ":Monitor X25 Circuit " + index;
		
		h$setCategories(
			new CategoryDD[]{
				new CategoryDD		(_dialog,					""				, "X25 Circuits", "monitor:X_25_Port_Statistics")
				{
					protected void m$construct()throws Exception
					{
						h$setInlineGroup(new GroupDD(_category)
						{
							public Property_x25CircuitInInterruptsprop x25CircuitInInterruptsprop;
							public Property_x25CircuitOutInterruptsprop x25CircuitOutInterruptsprop;
							public Property_x25CircuitInOctetsprop x25CircuitInOctetsprop;
							public Property_x25CircuitOutOctetsprop x25CircuitOutOctetsprop;
							public Property_x25CircuitDataRetransmissionTimeoutsprop x25CircuitDataRetransmissionTimeoutsprop;
							public Property_x25CircuitResetTimeoutsprop x25CircuitResetTimeoutsprop;
							public Property_x25CircuitInterruptTimeoutsprop x25CircuitInterruptTimeoutsprop;
							
							protected void m$construct()throws Exception
							{
								// Each field is assigned inside the array initializer, so after
								// this call the group's fields refer to the same objects that were
								// registered as its elements.
								h$setElements(
									new ElementDD[]{
										x25CircuitInInterruptsprop 			= new Property_x25CircuitInInterruptsprop	(_thisElement,	new ElmtConstrArg().label("x25CircuitInInterruptsprop").chart(0))._$acceptCArgs(inst, index),
										x25CircuitOutInterruptsprop			= new Property_x25CircuitOutInterruptsprop(_thisElement,	new ElmtConstrArg().label("x25CircuitOutInterruptsprop").chart(0))._$acceptCArgs(inst, index),
										x25CircuitInOctetsprop 				= new Property_x25CircuitInOctetsprop			(_thisElement,	new ElmtConstrArg().label("x25CircuitInOctetsprop").chart(0))._$acceptCArgs(inst, index),
										x25CircuitOutOctetsprop 			= new Property_x25CircuitOutOctetsprop		(_thisElement,	new ElmtConstrArg().label("x25CircuitOutOctetsprop").chart(0))._$acceptCArgs(inst, index),
										x25CircuitDataRetransmissionTimeoutsprop 	=
										new Property_x25CircuitDataRetransmissionTimeoutsprop(_thisElement,	new ElmtConstrArg().label("x25CircuitDataRetransmissionTimeoutsprop").chart(0))._$acceptCArgs(inst, index),
										x25CircuitResetTimeoutsprop 		= new Property_x25CircuitResetTimeoutsprop(_thisElement,	new ElmtConstrArg().label("x25CircuitResetTimeoutsprop").chart(0))._$acceptCArgs(inst, index),
										x25CircuitInterruptTimeoutsprop 	=
										new Property_x25CircuitInterruptTimeoutsprop	(_thisElement,	new ElmtConstrArg().label("x25CircuitInterruptTimeoutsprop").chart(0))._$acceptCArgs(inst, index)
									}
								);
							}
						});
					}
				}
			}
		);
		return this;
	}
}
