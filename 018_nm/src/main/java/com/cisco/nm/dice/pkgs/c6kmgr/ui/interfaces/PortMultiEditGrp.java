/*
 * Dialog content that edits several interfaces at once. The constructor asks the InterfaceModel
 * for the options the given interfaces share and builds one combo per setting. Each combo ends
 * with an empty entry, selected at start, which means "leave unchanged". validateValues rejects
 * bad combinations of speed, duplex, MTU and CDP. setValuesInIntfDM then writes each non-empty,
 * enabled choice to every interface and turns a DiceException into a UIDException. The type of the
 * first interface decides whether MTU is a free integer field or a combo.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.FlowConState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.UDLDState;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class PortMultiEditGrp extends GroupBD
{
	StringFieldBD _intfName;
	StringFieldBD _descr;
	AdminStatusField _adminStatus;
	
	ComboFieldBD _speed;
	ComboFieldBD _duplex;
	
	ComboFieldBD _sndFlowCon;
        ComboFieldBD _rcvFlowCon;
	
	ComboFieldBD _udld;
        ComboFieldBD _mtu;
        
	ComboFieldBD _linkNego;
	ComboFieldBD _cdp;
        
        IntegerFieldBD _mtuIntFld;
	
	GroupBD _grp1;
        GroupBD _grp2;
	
	InterfaceModel _im;
	Device _device;
	
	/**
	 * The interfaces being edited. Element 0 also picks the MTU field in the constructor,
	 * validateValues and setValuesInIntfDM.
	 */
	public Interface [] _intfs;
	/**
	 * Kept as a field because validateValues uses it through speedCapContainsAuto. It stays null
	 * if the capability lookup throws.
	 */
	String[] _speedCap = null;
	
	//****************   C O N S T R U C T O R  ****************
	
	public PortMultiEditGrp(InterfaceModel im, Interface [] ps, Device device)
	{
		_im = im;
		_intfs = ps;
		_device = device;
		
		LabelBD msgString = new LabelBD();
		msgString.setImage(Descr.getInstance().getResource("images/informational16.gif")); 
		msgString.setText("The configuration in this dialog box will be applied to all selected ports.");
		msgString.setWidth("The configuration done in this dialog will be");
		
		// Shows all selected names, shortened into ranges, in a read-only field.
		String intfNames = getIntfNames(_intfs);
		_intfName = StringFieldBD.create("Name", intfNames);
		_intfName._options.incl(FieldOption.READONLY);
		
		_descr = StringFieldBD.create("Description", null);
		_adminStatus = AdminStatusField.create("Admin Status", null);
		// ALLOW_EMPTY_ENUM lets admin status stay empty. setValuesInIntfDM then gets null and
		// leaves admin status alone.
		_adminStatus._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
		
		_adminStatus.setWidth("xdownx");
               
                
                
		String [] duplexCap = null;
		
		// If a capability lookup fails, the error is only logged. The null result disables the
		// matching combo below, and building the dialog goes on.
		try 
		{
			duplexCap = _im.getDuplexCapabilities(_intfs);	
			
			_speedCap = _im.getSpeedCapabilities(_intfs);
		} 
		catch(Exception e)
		{
			Log.printStackTrace(e);
		}
			
		
		_speed = new ComboFieldBD();
		
		_speed.setAlias("Speed");
		_speed.setWidth("12345678");
		
		_speed._options.incl(FieldOption.UNEDITABLE);
		
		if (_speedCap == null)
		{
			_speed.setEnabled(false);
		}
		else
		{
		    _speed.add(_speedCap);
		    // With one speed option there is nothing to choose, so the combo is disabled and its
		    // value is then ignored in setValuesInIntfDM.
		    if (_speedCap.length == 1)
		        _speed.setEnabled(false);
                }
                
                // The empty entry goes in after the options and is selected. The starting state
                // therefore changes nothing, and the user can choose it again to cancel a change.
                _speed.add("");
                _speed.setVal("");	
		
		// for users to cancel if it is mixed
		
		
		_duplex = new ComboFieldBD();
		
		_duplex.setAlias("Duplex");
		_duplex.setWidth("1234567890123");

                
                _duplex._options.incl(FieldOption.UNEDITABLE);
		
		// Duplex is also disabled when the speed options are missing, even if the duplex options
		// are known.
		if (duplexCap == null || _speedCap == null)
		{
			_duplex.setEnabled(false);

		}
		else 
		{
			_duplex.add(duplexCap);
                	
                	if (duplexCap.length == 1)
                        	_duplex.setEnabled(false);
                	
		} 
                
                _duplex.add("");
                _duplex.setVal("");
                
                
               // Layer 2 MTU is offered as fixed choices from the model, while routed ports get
               // the integer field. Only one of the two is added to _grp2.
               _mtu = createComboField("MTU ",_im.getLayer2MTUOptions(),"xx9216xx");
               _mtu.setUnits("bytes");
               _mtu.setVal("");  
               _mtuIntFld = IntegerFieldBD.create("MTU ", null);
              _mtuIntFld.setWidth("xxx9216xxx");
              _mtuIntFld.setUnits("bytes");

		// Link negotiation is offered only when the model reports it applicable to this set of
		// interfaces. Otherwise the combo holds just the empty entry and is disabled.
		if (_im.isLinkNegotiationApplicable(_intfs))
		{
                	_linkNego = createComboField("Link Negotiation", new String[] {"On", "Off"}, "xDISABLEDx");
		}
		else
		{
			_linkNego = createComboField("Link Negotiation", null, "xDISABLEDx");
			_linkNego.setEnabled(false);
		}
                
		String [] udldCap = null;
		
		try
		{
    			udldCap = _im.getUDLDCap(_intfs);
		}
		catch(Exception e)
		{
        		Log.printStackTrace(e);
		}		
		
		// UDLD options come from the model. A null result, from a failed lookup, disables the
		// combo.
		_udld = createComboField("UDLD", udldCap, "   Aggressive   ");
		_cdp = createComboField("CDP", new String [] {"Enabled", "Disabled"}, "   Disabled   ");
                
                String [] sndFlow = null;
                String [] rcvFlow = null;
                
                try
		{
    			sndFlow = _im.getSndFlowConCapabilities(_intfs);
                        rcvFlow = _im.getRcvFlowConCapabilities(_intfs);
		}
		catch(Exception e)
		{
        		Log.printStackTrace(e);
		}
                
                // Send and receive flow control each get their own options and are shown together
                // under a "Flow Control" subgroup.
                _sndFlowCon = createComboField("Send",sndFlow, "xdesirablex");
		_rcvFlowCon = createComboField("Receive", rcvFlow, "xdesirablex");
		
		GroupBD flowConGrp = new GroupBD();
		flowConGrp.setLabel("Flow Control");
		flowConGrp.add(_sndFlowCon);
		flowConGrp.add(_rcvFlowCon);
		
		_grp1 = new GroupBD();
                _grp2 = new GroupBD();

		// The information label starts at grid 0,0 and spans the rest of the row, so the fields
		// added after it sit below it.
		_grp1.add(msgString,new LayoutConstraints().setGridx(0).setGridy(0).setGridwidthRemainder().setFill(FillType.HORIZONTAL));    
		_grp1.add(_intfName);
		_grp1.add(_descr);
		_grp1.add(_adminStatus);		
		
		_grp2.add(_speed);
		_grp2.add(_duplex);
                // The routed-port test uses element 0 only. validateValues and setValuesInIntfDM
                // repeat the same test, so they read the same MTU field that was shown.
                if(_intfs[0] instanceof RoutedPort)
                {
                    _grp2.add(_mtuIntFld);
                }
                else
                {
                    _grp2.add(_mtu);
                }
		_grp2.add(_linkNego);
		_grp2.add(_udld);
		_grp2.add(_cdp);
                _grp2.add(flowConGrp);
	}
	
	//*************************  U T I L I T Y     M E T H O D S  ****************************
	
	private ComboFieldBD createComboField(String alias, String [] vals, String wid)
	{
	        // Every combo is made uneditable, so only the listed values can be picked. Null vals
	        // give a disabled combo with only the empty entry.
	        ComboFieldBD cf = new ComboFieldBD();
	        
	        cf.setAlias(alias);
	        cf.setWidth(wid);

                cf._options.incl(FieldOption.UNEDITABLE);
	                  	                
                if (vals == null)
                {
                    cf.setEnabled(false);
                }
                else
                {
                		cf.add(vals);
                }
                
                cf.add("");
                cf.setVal("");
                
                return cf;
	}
	
	
	private String getIntfNames(Interface [] intfs)
	{
		// Names are joined with a comma after each, and the last comma is cut off before
		// shortening. For example, FastEthernet3/20 and FastEthernet3/21 give
		// "FastEthernet3/20,FastEthernet3/21,", which becomes "FastEthernet3/20,FastEthernet3/21".
		String intfNames = new String();
		
		int n = intfs.length;
		
		for (int i=0;i<n;i++)
		{
			intfNames = intfNames.concat(intfs[i]._name + ",");
		}
		
		return IfName.createShortenIntfRange(intfNames.substring(0, intfNames.length()-1));
	}
            
    //******************************  V  A  L  I  D  A  T  I O  N  *************************************
    			
		  void validateValues() throws Exception
		  {
		  	//validate description
		  	
		  	boolean dChange = false;
		  	
		  	// An empty description means "keep each interface's description", so only a non-empty
		  	// one is checked.
		  	String ds = _descr.getVal();
		  	
		  	if (ds != null && ds.length() > 0)
		  	{
				Interface.validateDescription(ds);
		  		dChange = true;
		  	}
		  	
		  	// check speed and duplex 
		  	
		  	String speed = _speed.getStringVal();
		  	String duplex = _duplex.getStringVal();
		  	
		  	
    
    		// Compares the raw selected strings. For example, speed "1000" with duplex "half"
    		// throws a DiceException before any of the auto rules run.
    		if (speed.equals("1000") && duplex.equals("half"))
			{
				throw new DiceException("You cannot select half duplex when speed is set to 1000Mbps.");
			}
		  	
		  	// The auto rules apply only when speed is enabled, its options include "auto" and a
		  	// speed is chosen. For example, "auto" with duplex "full" fails, and "100" with an
		  	// empty duplex fails with "Specify a duplex value."
		  	if (_speed.isEnabled() && speedCapContainsAuto() && speed.length() > 0)
		  	{
                if (speed.equals("auto") && _duplex.isEnabled() && duplex.length() > 0)
                {
                    throw new UIDException("You cannot select duplex when speed is set to auto.").setTitle("Edit Multiple Ports Error");
                }
                
                if (!speed.equals("auto") && _duplex.isEnabled() && duplex.length() == 0)
                {
                    throw new UIDException("Specify a duplex value.").setTitle("Edit Multiple Ports Error");
                }
                
		  	} 
		  	
		  	// The reverse case, under the same speed conditions: a duplex chosen while speed is
		  	// left empty is rejected.
		  	if (_duplex.isEnabled() && duplex.length() > 0 && _speed.isEnabled() && speedCapContainsAuto() && speed.length() == 0)
		  	{
		               throw new UIDException("Specify a speed value.").setTitle("Edit Multiple Ports Error");
                }
		  	// validate mtu
		  	
		
                if(_intfs[0] instanceof RoutedPort)
                {
                    // MTU is checked only for routed ports, and only if a value was entered. The
                    // layer 2 combo can hold only values the model listed.
                    Integer mtuVal = _mtuIntFld.getVal();
                    if(mtuVal != null)
                        L3Interface.validateMTU(mtuVal.intValue());
                }
         
                // Each interface checks the requested CDP state itself. Any text other than
                // "Enabled" means false.
                String cdpVal = _cdp.getStringVal();
                if (cdpVal != null && cdpVal.length() > 0)
                {
                          boolean cdp = (cdpVal.equals("Enabled"))?true:false;
                           int n = _intfs.length;
                              for (int i=0;i<n;i++)
                                {
                                     _intfs[i].validateCdp(cdp);
                                }
                } 
		}
                
   /**
    * Looks for an exact, case-sensitive "auto" among the speed options. Returns false when the
    * options are null or empty.
    */
   private boolean speedCapContainsAuto()
   {
       if (_speedCap != null && _speedCap.length > 0)
       {
           for (int i=0;i<_speedCap.length;i++)
           {
               if (_speedCap[i].equals("auto"))
                   return true;
           }
       }
       
       return false;
   }                
   
   
                
 //*****************************   S E T    V A L U E S  ***********************************
 
 	public void setValuesInIntfDM() throws Exception
 	{
    
 	  // a DiceException is rethrown as a UIDException
 	  
 	  try
 	  {	
	 	  // Each flag records whether its field holds a value to apply. Fields left on the empty
	 	  // entry are skipped, so those settings keep their current value on every interface.
	 	  boolean dChange = false;
	  	
	  	  String ds = _descr.getVal();
	  	
	  	  if (ds != null && ds.length() > 0)
	  	  {
		  		dChange = true;
	  	  }
		  		  	  		
	  	  boolean asChange = false;
	  	  AdminStatus as = _adminStatus.getVal();
	  
	  	  if (as != null)
	          asChange = true; 
	    
	  	  boolean sChange = false;
	  	  String speed = _speed.getStringVal();
	  
	  
	  	  // Speed, duplex, link negotiation, UDLD and flow control also need an enabled combo. CDP
	  	  // is checked only for a non-empty value, since its combo is always built with options.
	  	  if (_speed.isEnabled() && speed.length() > 0)
	  		sChange = true;
	  	
	  	  boolean duChange = false;
	  	 
	  	  String duplex = _duplex.getStringVal();
	  	  
	  	  if (_duplex.isEnabled() && duplex.length() > 0)
	  		duChange = true;
	  	  
	  	  
	  	  // mtu change
	  	  
	  	  boolean mChange = false;
          int mtu = 0;
          
          // Routed ports read the integer field. Other interfaces parse the selected combo text
          // into an int.
          if(_intfs[0] instanceof RoutedPort)
          {
              Integer mtuVal = _mtuIntFld.getVal();
              if(mtuVal != null)
              {	
                  mtu = mtuVal.intValue();
                  mChange = true;
              }
          }
          else if (_mtu.getStringVal().length() > 0)
          {
             mtu = Integer.parseInt(_mtu.getStringVal());
             mChange = true;
           }
           
           
	  	  boolean lChange = false;
	  	  
	  	  String linkNegoStr = _linkNego.getStringVal();
	  	  
	  	  boolean linkNego = false;
	  	  
	  	  if (_linkNego.isEnabled() && linkNegoStr.length() > 0)
	  	  {
		  	  	// Only "On" gives true. The combo's other option, "Off", gives false.
		  	  	if (linkNegoStr.equals("On"))
		  	  		linkNego = true;
		  	  	else
		  	  		linkNego = false;
		  	  		
		  	  	lChange = true;	
	  	  }
  
	  	  boolean uChange = false;
	  	  
	  	  String udldStr = _udld.getStringVal();
	  	  
	  	  UDLDState udld = null;
	  	  
	  	  if (_udld.isEnabled() && udldStr.length() > 0)
	  	  {
		  	  uChange = true;
		  	  // Turns the selected label back into its enum value for setUDLD.
		  	  udld = UDLDState.lookupEnum(udldStr);
	  	  }
	  
	  	  boolean cChange = false;
	  	  
	  	  String cdpStr = _cdp.getStringVal();
	  	  
	  	  boolean cdp = false;
	  	  
	  	  if (cdpStr.length() > 0)
	  	  {
	  		  if (cdpStr.equals("Enabled"))
	  		  	cdp = true;
	  		  	
	  		  cChange = true;	
	  	   }	
	  	   
	  	   boolean sfcChange = false;
	  	   String sfcStr = _sndFlowCon.getStringVal();
	  	   FlowConState sfc = null;
	  	   
	  	   if (_sndFlowCon.isEnabled() && sfcStr.length() > 0)
	  	   {
	  	        sfcChange = true;
	  		sfc = FlowConState.lookupEnum(sfcStr);
	  	   }
	  	   
		   boolean rfcChange = false;
	  	   String rfcStr = _rcvFlowCon.getStringVal();
	  	   FlowConState rfc = null;
	  	   
	  	   if (_rcvFlowCon.isEnabled() && rfcStr.length() > 0)
	  	   {
	  	        rfcChange = true;
	  		rfc = FlowConState.lookupEnum(rfcStr);
	  	   }
	  
	  	   
	  	   int n = _intfs.length;
	  	   
	  	   // The same set of changes is applied to each interface in array order. A DiceException
	  	   // from a setter stops the loop, and the interfaces before it keep the changes already
	  	   // made.
	  	   for (int i=0;i<n;i++)
	  	   {
			Interface ap = _intfs[i];
			   
			if (dChange)
			{
			    ap.setDescription(ds);
			}
	  	    
			if (asChange)
			{
			   ap.setAdminStatus(as);
	    	}		
			
			if (sChange)
			{	
			   ap.setSpeed(speed);
			}
			
			if (duChange)
			{	
			    ap.setDuplex(duplex);
			}

		    if (mChange)
			{
	              ap.setMTU(mtu);	
			}	 
		  
		    if (lChange)
	 		{	  
			      ap.setLinkNego(linkNego);
			}			  
		 
	      	if (uChange)
			{
			      ap.setUDLD(udld);
	      	}

          if (cChange)
		  {		  
		    	ap.setCDP(cdp);
          }	  

          if (sfcChange)
		  {		  
		    	ap.setSndFlowCon(sfc);
          }	  	

          if (rfcChange)
		  {		  
		    	ap.setRcvFlowCon(rfc);
          }
          
		} // for loop
					
	 
	} // try
	catch(DiceException e)
	{
	  	// Only a DiceException is wrapped, under the title "Edit Multiple Ports Error". Other
	  	// exceptions pass through unchanged.
	  	throw new UIDException("Edit Multiple Ports Error", e);
	}

  } // set values in intf

		  
} // PortMultiEditGrp
