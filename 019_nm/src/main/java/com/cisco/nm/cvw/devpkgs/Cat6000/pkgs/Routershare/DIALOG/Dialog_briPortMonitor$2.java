/*
 * Holds the ten monitoring values shown in the BRI port monitor's Interface category. Each one is
 * a dedicated Property_ class that receives the owning dialog's inst through _$acceptCArgs. The
 * owning category is passed in so each value can reach that instance through category.owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_briPortMonitor$2 extends GroupDD {
	/**
	 * Each public field stays null until m$construct runs, because it is assigned inside the array
	 * initializer that registers it with h$setElements.
	 */
	public Property_Utilizationprop Utilizationprop;
	public Property_InErrorprop InErrorprop;
	public Property_OutErrorprop OutErrorprop;
	public Property_locIfInBitsSecprop locIfInBitsSecprop;
	public Property_locIfOutBitsSecprop locIfOutBitsSecprop;
	public Property_locIfInputQueueDropsprop locIfInputQueueDropsprop;
	public Property_locIfOutputQueueDropsprop locIfOutputQueueDropsprop;
	public Property_locIfCollisionsprop locIfCollisionsprop;
	public Property_locIfInIgnoredprop locIfInIgnoredprop;
	public Property_locIfResetsprop locIfResetsprop;
	/**
	 * Used only to reach the dialog's inst. This group is created from that category's own
	 * m$construct.
	 */
	private final Dialog_briPortMonitor$1 category;

	Dialog_briPortMonitor$2(Dialog_briPortMonitor$1 category, ElementDD element)
			throws Exception {
		super(element);

		this.category = category;
	}

	protected void m$construct() throws Exception {
		// All ten elements are given chart(0). Only the first three also get display aliases:
		// Utilization %, In Error % and Out Error %. A new value added here should follow the same
		// pattern and be assigned to its public field inside this array.
		h$setElements(new ElementDD[] {
				Utilizationprop = new Property_Utilizationprop(
						_thisElement, new ElmtConstrArg().label(
								"Utilizationprop").alias("Utilization %")
								.chart(0))._$acceptCArgs(category.owner.inst),
				InErrorprop = new Property_InErrorprop(
						_thisElement, new ElmtConstrArg().label("InErrorprop")
								.alias("In Error %").chart(0))._$acceptCArgs(
						category.owner.inst),
				OutErrorprop = new Property_OutErrorprop(
						_thisElement, new ElmtConstrArg().label("OutErrorprop")
								.alias("Out Error %").chart(0))._$acceptCArgs(
						category.owner.inst),

				locIfInBitsSecprop = new Property_locIfInBitsSecprop(
						_thisElement,
						new ElmtConstrArg().label("locIfInBitsSecprop")
								.chart(0))._$acceptCArgs(category.owner.inst),
				locIfOutBitsSecprop = new Property_locIfOutBitsSecprop(
						_thisElement,
						new ElmtConstrArg().label("locIfOutBitsSecprop")
								.chart(0))._$acceptCArgs(category.owner.inst),
				locIfInputQueueDropsprop = new Property_locIfInputQueueDropsprop(
						_thisElement,
						new ElmtConstrArg().label("locIfInputQueueDropsprop")
								.chart(0))._$acceptCArgs(category.owner.inst),
				locIfOutputQueueDropsprop = new Property_locIfOutputQueueDropsprop(
						_thisElement,
						new ElmtConstrArg().label("locIfOutputQueueDropsprop")
								.chart(0))._$acceptCArgs(category.owner.inst),
				locIfCollisionsprop = new Property_locIfCollisionsprop(
						_thisElement,
						new ElmtConstrArg().label("locIfCollisionsprop")
								.chart(0))._$acceptCArgs(category.owner.inst),
				locIfInIgnoredprop = new Property_locIfInIgnoredprop(
						_thisElement,
						new ElmtConstrArg().label("locIfInIgnoredprop")
								.chart(0))._$acceptCArgs(category.owner.inst),
				locIfResetsprop = new Property_locIfResetsprop(
						_thisElement,
						new ElmtConstrArg().label("locIfResetsprop").chart(0))
						._$acceptCArgs(category.owner.inst), });
	}
}
