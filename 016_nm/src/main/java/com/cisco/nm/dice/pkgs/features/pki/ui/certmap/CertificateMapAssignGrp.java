/*
 * Lays out an uneditable field showing the map name above a list of available trustpoints and a
 * list of selected ones, with the selected group built from the available group. save requires at
 * least one selected name. It then looks the names up in the trustpoint model and links each
 * trustpoint returned to the map in both directions. isDirty is set when any trustpoint was
 * linked.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Vector;

/**
 * Group facilitates association of maps & trustpoints
 */	 

class CertificateMapAssignGrp extends GroupBD {
	public static final String CERT_ACL_NAME = "Certificate ACL Name";
   	CertificateMap _map;
	Device _device;
	StringFieldBD name;
	TrustpointsAvailableGrp tpAvailableGrp;
	TrustpointsSelectedGrp tpSelectedGrp;
	boolean isDirty;
    public CertificateMapAssignGrp(Device device, CertificateMap map){
	   	_device = device;
	   	_map = map;
	   	init();
    }
    public void init(){
    	LayoutConstraints lc = null;
	   	_label = ""; 
        name = new StringFieldBD();
        name.setAlias(CERT_ACL_NAME);
        name.setLabel(CERT_ACL_NAME);
        // The 25-character digit string only sizes the field; the value shown is the map name.
        name.setWidth("1234567890123456789012345");
        name._options.incl(FieldOption.UNEDITABLE);
        name.setVal(_map.getName());
	   	GroupBD nameGrp = new GroupBD();
        nameGrp.add(name);
        lc = new LayoutConstraints();
	   	lc.setGridx(0).setGridy(0);
        lc.setInsets(0, 5, 0, 0);
        add(nameGrp, lc);
        TrustpointModel dm = DMHelper.getTrustpointDM(_device);
	    tpAvailableGrp = new TrustpointsAvailableGrp(dm, _map);
	    tpSelectedGrp = new TrustpointsSelectedGrp(tpAvailableGrp, _map);	   
	    lc = new LayoutConstraints();
	   	lc.setGridx(0).setGridy(1);
	   	// Grid widths of 4 and 5, with x weights of 0.3 and 0.7, give the selected list most of
	   	// the extra width.
	   	lc.setGridwidth(4).setWeightx(0.3).setWeighty(1.0);
        lc.setFill(FillType.BOTH);
	   	add(tpAvailableGrp, lc);
	   	lc = new LayoutConstraints();
	   	lc.setGridx(4).setGridy(1);
	   	lc.setGridwidth(5).setWeightx(0.7).setWeighty(1.0);
        lc.setFill(FillType.BOTH);
	   	add(tpSelectedGrp, lc);
    }
    public void save() throws Exception {
   	   Vector tpNames = tpSelectedGrp.getSelectedTrustpoints();
   	   String errMsg = null;
   	   // The check comes before any model call, so an empty selection throws without changing any
   	   // trustpoint or the map.
   	   if (tpNames.size() == 0){
   	   	  errMsg = "Select Trustpoints, add and click OK to assign the Certificate ACL.";
   	   }
       if (errMsg != null) {
           throw new UIDException("Assign Certificate ACL Error", 
               new DiceException(errMsg));
       }
	   TrustpointModel dm = DMHelper.getTrustpointDM(_device);
   	   Vector trustpoints = dm.getTrustpoints(tpNames);
   	   // count is the number of trustpoints the model returned for the names; it drives both the
   	   // loop and isDirty.
   	   int count = trustpoints.size();
       Trustpoint tp = null;
       for (int idx=0; idx<count; idx++){
           tp = (Trustpoint)trustpoints.elementAt(idx);
           // The trustpoint is told about the map and the map records the trustpoint, which keeps
           // both sides of the link in step.
           tp.setCertificateMap(_map, _device);
           _map.addTrustpoint(tp);
       }
       // Stays false when the model returned no trustpoints, and this method never resets it once
       // set.
       if (count != 0) isDirty = true;
    }
}
