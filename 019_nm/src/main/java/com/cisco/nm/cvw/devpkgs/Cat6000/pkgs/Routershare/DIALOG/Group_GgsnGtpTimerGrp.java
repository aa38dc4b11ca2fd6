/*
 * Builds a dialog group for the GTP timer settings of one instance. It has six properties, written
 * to the device through shadow objects that _$acceptCArgs creates from OIDs with inst appended.
 * m$write sends the two enable choices first. It then range-checks the echo-request timer, the
 * dynamic-echo minimum time and the smoothing factor, and writes each one only when its enable
 * flag read back is 1. m$action, m$onDisplay, m$onChange and the _onChange script all apply one
 * rule: a choice value of 0 enables the dependent fields and any other value disables them.
 * _$acceptCArgs must run before m$write, because the shadow objects exist only after it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpDynamicEchoTimerEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpDynamicEchoTimerMinTimeProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpDynamicEchoTimerSmoothFactorProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpEchoRequestTimerEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpEchoRequestTimerProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpT3ResponseTimerProp;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Group_GgsnGtpTimerGrp extends GroupDD implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	 * One shadow object per device value. $so0 and $so3 are made from the same OID, as are $so1
	 * and $so2, so m$write sets one of each pair and reads through the other.
	 */
	public transient ShadowObject $so0, $so1, $so2, $so3, $so4, $so5, $so6;
	 
	/**
	 * Instance suffix appended to every OID in _$acceptCArgs.
	 */
	public int inst;
	public Property_cGtpT3ResponseTimerProp cGtpT3ResponseTimerProp;
	public Property_cGtpEchoRequestTimerEnableprop cGtpEchoRequestTimerEnableprop;
	public Property_cGtpEchoRequestTimerProp cGtpEchoRequestTimerProp;
	public Property_cGtpDynamicEchoTimerEnableprop cGtpDynamicEchoTimerEnableprop;
	public Property_cGtpDynamicEchoTimerMinTimeProp cGtpDynamicEchoTimerMinTimeProp;
	public Property_cGtpDynamicEchoTimerSmoothFactorProp cGtpDynamicEchoTimerSmoothFactorProp;
	public static void create(CategoryDD c, int p$inst)
			throws Exception {
		c.h$setNamedGroup(new Group_GgsnGtpTimerGrp(c, null)._$acceptCArgs(p$inst));
	}

	public Group_GgsnGtpTimerGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_hasAction = true;
		_hasOnDisplay = true;
		_label = "GgsnGtpTimerGrp";
	};

	public Group_GgsnGtpTimerGrp _$acceptCArgs(int p$inst)
			throws Exception {
		this.inst = p$inst;
		// $so0 backs the dynamic-echo enable, $so1 the echo-request enable, and $so4 to $so6 the
		// echo timer, minimum time and smoothing factor, matching the writes in m$write.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.12")
				.inst(inst));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.7").inst(inst));
		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.7").inst(inst));
		$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.12")
				.inst(inst));
		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.8").inst(inst));
		$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.13").inst(inst));
		$so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.14").inst(inst));
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception {
		// Each property is given 0 as its argument rather than inst.
		h$setElements(new ElementDD[] {

				cGtpT3ResponseTimerProp = new Property_cGtpT3ResponseTimerProp(_thisElement,
						new ElmtConstrArg().label("cGtpT3ResponseTimerProp"))
						._$acceptCArgs(0), 
				cGtpEchoRequestTimerEnableprop = new Property_cGtpEchoRequestTimerEnableprop(_thisElement,
						new ElmtConstrArg().label("cGtpEchoRequestTimerEnableprop"))
						._$acceptCArgs(0), 
				cGtpEchoRequestTimerProp = new Property_cGtpEchoRequestTimerProp(_thisElement,
						new ElmtConstrArg().label("cGtpEchoRequestTimerProp"))
						._$acceptCArgs(0), 
				cGtpDynamicEchoTimerEnableprop = new Property_cGtpDynamicEchoTimerEnableprop(_thisElement,
						new ElmtConstrArg().label("cGtpDynamicEchoTimerEnableprop"))
						._$acceptCArgs(0), 
				cGtpDynamicEchoTimerMinTimeProp = new Property_cGtpDynamicEchoTimerMinTimeProp(_thisElement,
						new ElmtConstrArg().label("cGtpDynamicEchoTimerMinTimeProp"))
						._$acceptCArgs(0), 
				cGtpDynamicEchoTimerSmoothFactorProp = new Property_cGtpDynamicEchoTimerSmoothFactorProp(_thisElement,
						new ElmtConstrArg().label("cGtpDynamicEchoTimerSmoothFactorProp"))
						._$acceptCArgs(0)
				});
	}
	/**
	 * Script form of the enable rule. It matches m$onChange, m$action and m$onDisplay, so a change
	 * to the rule belongs in all four places.
	 */
	protected void m$initOnChange()
	{_onChange=
		"{" +
		"if (cGtpEchoRequestTimerEnableprop.getValue()==0)" +
			"    {" +
			"        cGtpEchoRequestTimerProp.setEnabled(true);" +
			"    }" +
			"else" +
			"    {" +
			"        cGtpEchoRequestTimerProp.setEnabled(false);" +
			"    }" +
		"" +
		"if (cGtpDynamicEchoTimerEnableprop.getValue()==0)" +
			"    {" +
			"        cGtpDynamicEchoTimerMinTimeProp.setEnabled(true);" +
			"        cGtpDynamicEchoTimerSmoothFactorProp.setEnabled(true);" +
			"    }" +
			"else" +
			"    {" +
			"        cGtpDynamicEchoTimerMinTimeProp.setEnabled(false);" +
			"        cGtpDynamicEchoTimerSmoothFactorProp.setEnabled(false);" +
			"    }" +
			"}";
	}

	protected void m$write() throws Exception
	{
	// A choice is stored one lower than the device value. Choice 0 writes 1, which the checks
	// below treat as enabled.
	$so0.scalar().set(cGtpDynamicEchoTimerEnableprop.value + 1);
	  
	$so1.scalar().set(cGtpEchoRequestTimerEnableprop.value + 1);
	  
            // The catch rethrows unchanged, so every failure, including the range errors, reaches
            // the caller.
            try{
                 // Enable state is read through $so2 and $so3, which share OIDs with $so1 and $so0
                 // set just above.
                 int isReqTimEn =$so2.scalar().intVal();
                 int isReqDynamic =$so3.scalar().intVal();
                 
                 int eReq = cGtpEchoRequestTimerProp.value;
                 int minTime = cGtpDynamicEchoTimerMinTimeProp.value;
                 int sFactor = cGtpDynamicEchoTimerSmoothFactorProp.value;
                 
                 // When enabled, the echo request timer must be 60 to 65535. For example, 30
                 // throws an error with presentation 2, and by then the two enable values are
                 // already set.
                 if(isReqTimEn == 1)
                 {
                    if(eReq < 60 || eReq > 65535)
                 {
                    DevApiException ex1 = new DevApiException(
                      "Input a value between 60 and 65535 for Echo Request timer");
                    ex1.setPresentation((byte) 2);
                    throw ex1;
                 }
                    $so4.scalar().set(eReq);
                 }
                 // The minimum time (1 to 60) is checked and written before the smoothing factor
                 // (1 to 100). A bad factor such as 150 still leaves the minimum time and the echo
                 // timer already set.
                 if(isReqDynamic == 1)
                 {     
                    if(minTime < 1 || minTime>60)
                    {
                    DevApiException ex1 = new DevApiException(
                      "Input a value between 1 and 60 for Minimum Echo time");
                      ex1.setPresentation((byte) 2);
                       throw ex1; 
                    }
                    
                    $so5.scalar().set(minTime);
                    
                    if(sFactor < 1 || sFactor > 100)
                     {  
                        DevApiException ex1 = new DevApiException(
                          "Input a value between 1 and 100 for Smooth Factor");
                          ex1.setPresentation((byte) 2);
                         throw ex1; 
                     }
                    $so6.scalar().set(sFactor);
                  }
                }
                 catch(Exception e)
                 {
                   throw e;
                 }
                 
  }
    /**
     * Reads the raw value fields and changes the matching dialog elements fetched through
     * Device.getDialog(). m$onDisplay repeats the same logic.
     */
    protected void m$action () throws Exception
    {  
           DialogIf dlg = Device.getDialog();
           if (cGtpEchoRequestTimerEnableprop.value == 0)
           {
              dlg.getElement(cGtpEchoRequestTimerProp).setEnabled(true);
           }
           else 
           {
              dlg.getElement(cGtpEchoRequestTimerProp).setEnabled(false);
           }
           if (cGtpDynamicEchoTimerEnableprop.value ==0 )
           {
              dlg.getElement(cGtpDynamicEchoTimerMinTimeProp).setEnabled(true);
              dlg.getElement(cGtpDynamicEchoTimerSmoothFactorProp).setEnabled(true);
           }
           else
           {
              dlg.getElement(cGtpDynamicEchoTimerMinTimeProp).setEnabled(false);
              dlg.getElement(cGtpDynamicEchoTimerSmoothFactorProp).setEnabled(false);
           }
    }
    protected void m$onDisplay () throws Exception
      {  
             DialogIf dlg = Device.getDialog();
             if (cGtpEchoRequestTimerEnableprop.value == 0)
             {
                dlg.getElement(cGtpEchoRequestTimerProp).setEnabled(true);
             }
             else 
             {
                dlg.getElement(cGtpEchoRequestTimerProp).setEnabled(false);
             }
             if (cGtpDynamicEchoTimerEnableprop.value ==0 )
             {
                dlg.getElement(cGtpDynamicEchoTimerMinTimeProp).setEnabled(true);
                dlg.getElement(cGtpDynamicEchoTimerSmoothFactorProp).setEnabled(true);
             }
             else
             {
                dlg.getElement(cGtpDynamicEchoTimerMinTimeProp).setEnabled(false);
                dlg.getElement(cGtpDynamicEchoTimerSmoothFactorProp).setEnabled(false);
             }                           
       }
    /**
     * Same rule as m$action, but it uses getValue() and setEnabled on the properties themselves
     * instead of on the dialog elements.
     */
    private void m$onChange (){
             if (cGtpEchoRequestTimerEnableprop.getValue() == 0)
             {
            	 cGtpEchoRequestTimerProp.setEnabled(true);
             }
             else 
             {
            	 cGtpEchoRequestTimerProp.setEnabled(false);
             }
             if (cGtpDynamicEchoTimerEnableprop.getValue() == 0 )
             {
            	 cGtpDynamicEchoTimerMinTimeProp.setEnabled(true);
            	 cGtpDynamicEchoTimerSmoothFactorProp.setEnabled(true);
             }
             else
             {
            	 cGtpDynamicEchoTimerMinTimeProp.setEnabled(false);
            	 cGtpDynamicEchoTimerSmoothFactorProp.setEnabled(false);
             }
       }
}
