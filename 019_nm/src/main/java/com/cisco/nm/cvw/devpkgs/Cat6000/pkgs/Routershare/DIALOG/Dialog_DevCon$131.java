/*
 * A group shown inline by DialogDevConClosure130 whose only element is the Dialog_DevCon$132
 * table. The table has four columns, each a property class from the PROPERTY package. m$construct
 * creates each column on _thisElement with a label equal to its field name, finishes it with
 * _$acceptCArgs, and stores it in the matching public field before the array is passed to h$set.
 * As a result the fields and the table refer to the same objects, and the fields stay null until
 * m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAggregIpAddrTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAggregIpAddrprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAggregIpMaskprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAggregRowStatusprop;

class Dialog_DevCon$131 extends GroupDD {
	public Property_cgprsAccPtAggregIpAddrTypeprop cgprsAccPtAggregIpAddrTypeprop;
	public Property_cgprsAccPtAggregIpAddrprop cgprsAccPtAggregIpAddrprop;
	public Property_cgprsAccPtAggregIpMaskprop cgprsAccPtAggregIpMaskprop;
	public Property_cgprsAccPtAggregRowStatusprop cgprsAccPtAggregRowStatusprop;
	Dialog_DevCon$131 (DialogDevConClosure130 outer,ElementDD parent)
		throws Exception {
		super(parent);
	}
	protected void m$construct()
		throws Exception {
		// The trailing comma inside the PropertyDD array initializer is legal Java and does not
		// add a fifth element.
		h$setElements(new ElementDD[] {
			new Dialog_DevCon$132(this,_thisElement,new ElmtConstrArg())
				.h$set(new PropertyDD[] {
					 (cgprsAccPtAggregIpAddrTypeprop = new Property_cgprsAccPtAggregIpAddrTypeprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtAggregIpAddrTypeprop"))._$acceptCArgs()),
					 (cgprsAccPtAggregIpAddrprop = new Property_cgprsAccPtAggregIpAddrprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtAggregIpAddrprop"))._$acceptCArgs()),
					 (cgprsAccPtAggregIpMaskprop = new Property_cgprsAccPtAggregIpMaskprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtAggregIpMaskprop"))._$acceptCArgs()),
					 (cgprsAccPtAggregRowStatusprop = new Property_cgprsAccPtAggregRowStatusprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtAggregRowStatusprop"))._$acceptCArgs()),
				})
		});
	}
}
