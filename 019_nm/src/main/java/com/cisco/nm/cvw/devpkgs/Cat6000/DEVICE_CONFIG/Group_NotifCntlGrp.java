/*
 * Builds a dialog group of two notification-enable properties and registers it on a parent
 * category through create. The constructor fixes descriptor and label, and _$acceptCArgs then
 * builds the elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Group_NotifCntlGrp extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	public static void create(CategoryDD parent) throws Exception
	{
		parent.h$setNamedGroup(new Group_NotifCntlGrp(parent,null)._$acceptCArgs());
	}



    public Property_cpaeNoGuestVlanNotifEnableProp cpaeNoGuestVlanNotifEnableProp;

    public Property_cpaeNoAuthFailVlanNotifEnableProp cpaeNoAuthFailVlanNotifEnableProp;



	public Group_NotifCntlGrp(ElementDD parent, ElmtConstrArg args)
	{
		super(parent, args);
		this._descriptor = Descriptor._Object;
		this._label = "NotifCntlGrp";
	}


    public Group_NotifCntlGrp _$acceptCArgs()
         throws Exception
    {       
        m$construct();
        return this;
    }

	/**
	 * Unlike the Property_ subclasses in the other groups, these two take an argument to
	 * _$acceptCArgs, and each is passed 0. The array order is the order the group receives its
	 * elements, and a throw in the first constructor leaves both fields null.
	 */
	protected void m$construct() throws Exception
	{
		h$setElements(
		new ElementDD[]{
                                 
       cpaeNoGuestVlanNotifEnableProp = new Property_cpaeNoGuestVlanNotifEnableProp(_thisElement,new ElmtConstrArg().label("cpaeNoGuestVlanNotifEnableProp").alias("Guest Vlan Notif"))._$acceptCArgs(0),
    
       cpaeNoAuthFailVlanNotifEnableProp = new Property_cpaeNoAuthFailVlanNotifEnableProp(_thisElement,new ElmtConstrArg().label("cpaeNoAuthFailVlanNotifEnableProp").alias("AuthFail Vlan Notif"))._$acceptCArgs(0)
    }); 
 
	}
}
