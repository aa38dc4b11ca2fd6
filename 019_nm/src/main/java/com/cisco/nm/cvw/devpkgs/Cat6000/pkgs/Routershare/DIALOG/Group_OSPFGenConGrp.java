/*
 * Builds the dialog group that shows general OSPF status for a device. The static create makes an
 * instance with null constructor arguments, fills it through _$acceptCArgs, and registers it as a
 * named group of the given category. m$construct adds seven property elements and six buttons.
 * Four of the properties are built through property classes that take a variable name, a display
 * label and the suffix ".0". The other three are bound directly through Dsg.get with instance 0.
 * The Monitor button opens a further dialog, and m$onDisplay gives that button a keyboard
 * mnemonic.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_StatusReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyScalarProp;

import javax.swing.JButton;

// Property: ospfVersionNumber    - Value: ospfVersionNumber    isChoice: true
// Property: ospfAreaBdrRtrStatus    - Value: ospfAreaBdrRtrStatus    isChoice: true
// Property: ospfExternLSACksumSum    - Value: ospfExternLSACksumSum    isChoice: false

/**
 * Device Dialog Component Class for the OSPFGenConGrp group.
 */
public class Group_OSPFGenConGrp
    extends    GroupDD
    	
    implements GeneratedIf
{
	private static final boolean isADP = false; 			




	
	
	public  ButtonDD ok;
	public  ButtonDD MonitorLabel;
	public  ButtonDD cancel;
	public  ButtonDD refresh;
	public  ButtonDD print;
	public  ButtonDD help;
	public  Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;
	public  Property_StatusReadonlyScalarProp StatusReadonlyScalarProp;
	public  ChoiceImplPropertyDD ospfVersionNumber;
	public  ChoiceImplPropertyDD ospfAreaBdrRtrStatus;
	public  Property_TruthValueReadonlyScalarProp TruthValueReadonlyScalarProp;
	public  IntegerImplPropertyDD ospfExternLSACksumSum;
	/**
	 * The group is handed to the category only after _$acceptCArgs returns, so the category never
	 * holds a group without elements or buttons.
	 */
	public static void create(CategoryDD c) throws Exception {
		c.h$setNamedGroup(new Group_OSPFGenConGrp(c,null)
			._$acceptCArgs());
	}

	/**
	 * Only fixed metadata is set here. Every element and button field stays null until
	 * _$acceptCArgs runs m$construct, so constructing alone yields an empty group.
	 */
	public Group_OSPFGenConGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent,elmtConstrArg);
		_descriptor=Descriptor._Object;
		// Of the three groups, only this one sets this flag. It goes with the m$onDisplay override
		// at the end of the class.
		_hasOnDisplay=true;
		_label="OSPFGenConGrp";
	}

	public Group_OSPFGenConGrp _$acceptCArgs() throws Exception {
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception {
	
	            
		// Each field is assigned inside the array expression, so one object is both stored for
		// later access and placed in the group. The last TruthValue property, "ospfTOSSupport", is
		// kept in no field and can be reached only through this element list. The ".0" suffix and
		// inst(0) both address instance 0.
		h$setElements(new ElementDD[] {
			(GenericStringValReadonlyScalarProp=new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("GenericStringValReadonlyScalarProp"))._$acceptCArgs("ospfRouterId","Router ID",".0")),
			(StatusReadonlyScalarProp=new Property_StatusReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("StatusReadonlyScalarProp"))._$acceptCArgs("ospfAdminStat","OSPF Admin. Status",".0")),
			(ospfVersionNumber=new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("ospfVersionNumber"),Dsg.get(".1.3.6.1.2.1.14.1.3").inst(0))),
			(ospfAreaBdrRtrStatus=new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("ospfAreaBdrRtrStatus"),Dsg.get(".1.3.6.1.2.1.14.1.4").inst(0))),
			(TruthValueReadonlyScalarProp=new Property_TruthValueReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("TruthValueReadonlyScalarProp"))._$acceptCArgs("ospfASBdrRtrStatus","AS Border Router",".0")),
			(ospfExternLSACksumSum=new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("ospfExternLSACksumSum"),Dsg.get(".1.3.6.1.2.1.14.1.7").inst(0))),
			(new Property_TruthValueReadonlyScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("ospfTOSSupport","Type of Service Support",".0")),
			});
		// MonitorLabel must be assigned here because m$onDisplay later looks its element up by
		// this field. The StdButtonDD entries differ only by label and the integer passed to
		// StdButtonDD.
		h$setButtons(new ButtonDD[] {
			(ok=new StdButtonDD(_thisElement,new ElmtConstrArg().label("ok"),1)),
			(MonitorLabel=new ButtonDD(_thisElement,new ElmtConstrArg().label("MonitorLabel").alias("Monitor")) {

				// dc() supplies the context for the new Dialog_OSPFLSAGenMonDlg, which is created
				// with 0 and opened with false. A failure in create or openDialog propagates out
				// of the action as an Exception.
				protected void m$action() throws Exception {
                    Device.openDialog(Dialog_OSPFLSAGenMonDlg.create(dc(),0),false);	
				}
			}),
			(cancel=new StdButtonDD(_thisElement,new ElmtConstrArg().label("cancel"),7)),
			(refresh=new StdButtonDD(_thisElement,new ElmtConstrArg().label("refresh"),3)),
			(print=new StdButtonDD(_thisElement,new ElmtConstrArg().label("print"),6)),
			(help=new StdButtonDD(_thisElement,new ElmtConstrArg().label("help"),8)),

		});
	}

	
	/**
	 * Finds the dialog element for MonitorLabel and sets 'M' on its Swing component. This depends
	 * on m$construct having already assigned MonitorLabel, and it throws ClassCastException if
	 * that component is not a JButton.
	 */
	protected void m$onDisplay() throws Exception { 
         ((JButton)Device.getDialog().getElement(MonitorLabel).getJComponent()).setMnemonic('M');
    }
}
