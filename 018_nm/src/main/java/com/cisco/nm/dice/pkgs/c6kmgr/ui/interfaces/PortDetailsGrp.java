/*
 * Read-only panel showing one interface's settings in two side-by-side columns: identity and
 * status on the left, speed, duplex, MTU, negotiation, flow control, UDLD and CDP on the right.
 * The constructor builds every field once. After that, updateDetailsGrp copies values from a given
 * Interface into the fields, and clearDetailsGrp sets every field back to null.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

public class PortDetailsGrp extends GroupBD
{
		InterfaceModel _im;
		
		public StringFieldBD _portName;
		public StringFieldBD _descr;
		public StringFieldBD _hwType; 
		public StringFieldBD _aStatus;
	        public StringFieldBD _oStatus;
		
		public StringFieldBD _speed;
		public StringFieldBD _duplex;
		
		public StringFieldBD _linkNego;
		public StringFieldBD _flowCon;
		
		public StringFieldBD _udld;
		public StringFieldBD _cdp;
                public IntegerFieldBD _mtu;
                GroupBD _leftGrp;
                GroupBD _rightGrp;
		

		//****************************  C O N S T R U C T O R *****************************

		PortDetailsGrp(InterfaceModel im)
		{
			_im = im;
		 	setLabel("Details");
			// Horizontal layout puts _leftGrp and _rightGrp next to each other, in the order they
			// are added at the end of the constructor.
			_layoutMode = Orientation.HORIZONTAL;
			setBorderDepressed(true);
			
			_leftGrp = new GroupBD();
			_rightGrp = new GroupBD();		
			_portName = createStrFldBD("Name");
			_descr = createStrFldBD("Description");
			// The 23-character sample string sets the description field's width, so it is wider
			// than the other fields.
			_descr.setWidth("01234567890123456789012");
			
			_hwType = createStrFldBD("Hardware Type");
			
			_aStatus = createStrFldBD("Admin Status");
			_oStatus = createStrFldBD("Oper Status");
			
			// MTU is an integer field rather than a string field, so it is built here and marked
			// read-only by hand instead of through createStrFldBD.
			_mtu = IntegerFieldBD.create("MTU ", null);
                 	_mtu._options.incl(FieldOption.READONLY);
			_cdp = createStrFldBD("CDP");
			_speed = createStrFldBD("Speed");
			_duplex = createStrFldBD("Duplex");
			_linkNego = createStrFldBD("Link Negotiation");
			_flowCon = createStrFldBD("Flow Control");
			_udld = createStrFldBD("UDLD");
			
			
		// left	
			_leftGrp.add(_portName);
			_leftGrp.add(_descr);

			_leftGrp.add(_aStatus);
			_leftGrp.add(_oStatus);
			_leftGrp.add(_hwType);

		// right 			
			_rightGrp.add(_speed);
			_rightGrp.add(_duplex);
			_rightGrp.add(_mtu);

			_rightGrp.add(_linkNego);
			_rightGrp.add(_flowCon);
			_rightGrp.add(_udld);
			_rightGrp.add(_cdp);
			add(_leftGrp);
			add(_rightGrp);
		}
		
		/**
		 * Every string field starts empty and read-only, so this group only displays values and
		 * the user never edits them.
		 */
		public StringFieldBD createStrFldBD(String alias)
		{
			StringFieldBD sf = StringFieldBD.create(alias, null);
			sf._options.incl(FieldOption.READONLY);
			return sf;
		}
		
		//*************************** P o r t    D e t a i l s    U p d a t e  ***********************
	
		void updateDetailsGrp(Interface intf)
		{
			_portName.setVal(intf._name);
			_descr.setVal(intf._description);
			_hwType.setVal(intf._hwType);
			
			_aStatus.setVal(intf.getAdminStatus());
			_oStatus.setVal(intf.getStatus());
			_speed.setVal(intf._speedAdmin);
			
			String adminSpeed = intf._speedAdmin;
			// A speed of auto, in any letter case, makes the duplex show "auto" whatever the
			// stored duplex is. For example, speed "Auto" shows duplex "auto", while speed "100"
			// shows intf._duplexAdmin.
			if ((adminSpeed.equalsIgnoreCase("auto")))
				_duplex.setVal("auto");
			else
				_duplex.setVal(intf._duplexAdmin);
				
			_mtu.setVal(intf.getMTU());
			_linkNego.setVal(intf.getLinkNegotiation());
			_flowCon.setVal(intf.getFlowCon());
			
			// A missing UDLD setting is shown as an empty string instead of an enum label.
			if (intf._adminUDLD != null)
			{
				_udld.setVal(intf._adminUDLD.getLabel());
			}
			else
			{
				_udld.setVal("");
			}
			
			_cdp.setVal(intf.getCDPStatus());			
		}
		
		//***************************  C L E A R   L  D E T A I L S  ************************
		
		void clearDetailsGrp()
		{
			// Every field, the integer MTU field included, is set to null so no value from the
			// previous interface stays on screen.
			_portName.setVal(null);
			_descr.setVal(null);
			_hwType.setVal(null);
			
			_aStatus.setVal(null);
                 	_oStatus.setVal(null);
			_speed.setVal(null);
			_duplex.setVal(null);
			_mtu.setVal(null);
			_linkNego.setVal(null);
			_flowCon.setVal(null);
			_udld.setVal(null);
			_cdp.setVal(null);	
                        
		}
} // PortDetailsGrp
