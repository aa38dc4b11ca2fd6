/*
 * Lays out the SLB page as a horizontal group holding the SLBStatistics table, whose one property
 * is slbEntityprop, next to a vertical column of three button groups named Servers, DFP and SLB
 * Monitor. Every element is built in m$construct and stored in a public field as it is created.
 * The Farm, Real, Virtual, DFPPasswd and DFPAgents buttons receive this group as parent. When
 * clicked, they read its SLBStatistics field to find the selected row, so that field is what ties
 * those buttons to the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbEntityprop;

class Dialog_DevCon$204 extends GroupDD
{

  /**
   * Set in m$construct as the only property of the SLBStatistics table, shown with the alias SLB
   * Instance.
   */
  public Property_slbEntityprop			    slbEntityprop;
  /**
   * Read by the button actions through parent.SLBStatistics; it is null until m$construct has run.
   */
  public TableDD					    SLBStatistics;

  /**
   * This field and the next four hold buttons that open a dialog for the row selected in
   * SLBStatistics, parsing column 0 of that row as the index.
   */
  public ButtonDD			            	Farm;
  public ButtonDD	                            Real;
  public ButtonDD					    Virtual;
  public ButtonDD	                            DFPPasswd;
  public ButtonDD					    DFPAgents;
  /**
   * Buttons of the SLB Monitor group, labelled 32 Bit Monitor and 64 Bit Monitor.
   */
  public ButtonDD                		        Monitor;
  public ButtonDD                		        HCMonitor;

  private final DialogDevConClosure203		parent;

  /**
   * Stores the owning category; the child elements are created later in m$construct.
   */
  Dialog_DevCon$204(DialogDevConClosure203 paramParent, ElementDD paramElementDD)
    throws Exception
  {
    super(paramElementDD);parent = paramParent;
  }


  protected void m$construct()
    throws Exception
  {
// Nesting order sets the layout: 'H' places the table beside the column of groups, and each 'V'
// stacks its children, with each inner group named by its alias.
h$setElements
(
  new ElementDD[]
  {

new GroupDD
(
  this._thisElement,new ElmtConstrArg()
                                          .layout('H')
)
  .h$setElements
  (
    new ElementDD[]
    {
SLBStatistics =new Dialog_DevCon$205
(
  this,
  this._thisElement,new ElmtConstrArg()
                               .label("SLBStatistics")
)
  .h$set
  (
    new PropertyDD[]
    {
slbEntityprop =new Property_slbEntityprop
(
  this._thisElement,new ElmtConstrArg()
                                   .label("slbEntityprop")
                                   .alias("SLB Instance")
)
  ._$acceptCArgs()
    }
  ),
    
    
   new GroupDD
(
  this._thisElement,new ElmtConstrArg()
                                        .layout('V')
)
  .h$setElements
  (
    new ElementDD[]
    {


	    new GroupDD
	    (
	      this._thisElement,new ElmtConstrArg()
                                                            .layout('V')
                                                            .alias("Servers")
	    )
		  .h$setElements
		  (
		    new ElementDD[]
		    {

	        Farm =new Dialog_DevCon$206
	        (
	          this,
	          this._thisElement,new ElmtConstrArg()
	                                     .label("Farm")
				    .alias(" Server Farm")
	        ),

	         Real =new Dialog_DevCon$207
	        (
	          this,
	          this._thisElement,new ElmtConstrArg()
	                                     .label("Real")
				    .alias("Real Servers")
	        ),

	        Virtual =new Dialog_DevCon$208
	        (
	          this,
	          this._thisElement,new ElmtConstrArg()
	                                     .label("Virtual")
				    .alias("Virtual Servers")
    
	        )
		    }
		  ),
	
	
	    new GroupDD
	    (
	      this._thisElement,new ElmtConstrArg()
                                                            .layout('V')
                                                            .alias("DFP")
	    )
		  .h$setElements
		  (
		    new ElementDD[]
		    {

		   DFPPasswd =new Dialog_DevCon$209
	 	  (
		          this,
		          this._thisElement,new ElmtConstrArg()
		                                     .label("DFPPasswd")
					     .alias("DFP Password")
	        	)
    
	        	,
	        
	        
	        DFPAgents =new Dialog_DevCon$210
	 	  (
		          this,
		          this._thisElement,new ElmtConstrArg()
		                                     .label("DFPAgents")
			                             .alias("DFP Agents")
                        )
		    }
		  ),

       	    new GroupDD
	    (
	      this._thisElement,new ElmtConstrArg()
                                                            .layout('V')
                                                            .alias("SLB Monitor")
	    )
		  .h$setElements
		  (
		    new ElementDD[]
		    {

		   Monitor =new DialogDevConClosure211
	 	  (
		          this,
		          this._thisElement,new ElmtConstrArg()
		                                     .label("Monitor")
					     .alias("32 Bit Monitor")
	        	)
    
	        	,

		    HCMonitor =new DialogDevConClosure212
	 	  (
		          this,
		          this._thisElement,new ElmtConstrArg()
		                                     .label("HCMonitor")
                                             .alias("64 Bit Monitor")
			                   )
		    }
		  ),
		   
			    }
	  )
    }
  )
    }
  );
  }
}
