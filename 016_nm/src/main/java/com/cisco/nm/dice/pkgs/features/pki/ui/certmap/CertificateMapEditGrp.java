/*
 * Edits a certificate ACL: a name field, editable only when adding, above a group that edits the
 * criteria. When adding, the criteria group works on a placeholder map with an empty name. save
 * then checks the name and the entry count, builds the real map from that name and those entries,
 * and adds it to the model unless saveToDM is false. When editing, save copies the entries back to
 * the existing map only if the criteria group reports a change.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * Group to display certificate map add/edit interface  
 */	 

public class CertificateMapEditGrp extends GroupBD {
	/**
	 * The digit string only sets the field's width of 25 characters.
	 */
	public static final String CERT_ACL_NAME_WIDTH = "1234567890123456789012345";
	public static final String CERT_ACL_NAME = "Certificate ACL Name";
   	CertificateMap _map;
	Device _device;
	StringFieldBD name;
	CertificateMapCriteriaEditGrp criteriaGrp;
	/**
	 * True by default; only the three-argument constructor can set it false.
	 */
	boolean _saveToDM = true;
	boolean isDirty;
    public CertificateMapEditGrp(Device device){
	   	_device = device;
    }
    public CertificateMapEditGrp(Device device, CertificateMap map){
       	this(device);
	   	_map = map;
	   	init();
    }
    public CertificateMapEditGrp(Device device, 
	 	CertificateMap map, boolean saveToDM){
       	// init runs inside this call before _saveToDM is assigned, which works because only save
       	// reads the flag.
       	this(device, map);
		_saveToDM = saveToDM;
    }
    public void init(){
    	LayoutConstraints lc = null;
	   	name = new StringFieldBD();
        name.setAlias(CERT_ACL_NAME);
        name.setLabel(CERT_ACL_NAME);
	    name.setWidth(CERT_ACL_NAME_WIDTH);
        if (_map != null){
           name._options.incl(FieldOption.UNEDITABLE);
           name.setVal(_map.getName());
        } else {
           name.setVal("");
        }
	   	GroupBD nameGrp = new GroupBD();
        nameGrp.add(name);
	   	lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setInsets(0, 5, 0, 0);
        add(nameGrp, lc);
        GroupBD editGrp = new GroupBD();
        // The placeholder map holds the entries while adding, so save can check and copy them
        // before the real name is known.
        if (_map == null) {
           criteriaGrp = new CertificateMapCriteriaEditGrp(
			   new CertificateMap(""));
        } else {
           criteriaGrp = new CertificateMapCriteriaEditGrp(_map);
        }
	   	lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setWeightx(1.0).setWeighty(0.7); 
        lc.setFill(FillType.BOTH);
	   	editGrp.add(criteriaGrp, lc);
	   	lc = new LayoutConstraints().setGridx(0).setGridy(1);
	   	lc.setWeightx(1.0).setWeighty(1.0);
        lc.setFill(FillType.BOTH);
	   	add(editGrp, lc);
    }
    public void save() throws Exception {
   	   String errMsg = null;
	   // A null _map means add mode; a successful add sets _map, so a later save would take the
	   // edit branch instead.
	   if (_map == null) {
   	      CertificateMapModel dm = DMHelper.getCertMapDM(_device);
          // The name is trimmed before it is checked, and the trimmed form becomes the new map's
          // name.
          String mapName = name.getVal().trim();
          if (!DMHelper.isValidCmdWord(mapName)) {
              errMsg = "Certificate ACL name is invalid.";
          } else if (dm.getCertificateMap(mapName) != null) {
              errMsg = "Certificate ACL with the same already exists.\n" +
                "Specify a different name.";
          } else if (criteriaGrp._map.getEntries().size() == 0) {
              errMsg = "You must specify atleast one Certificate ACL entry.";
          }
          if (errMsg != null) {
              throw new UIDException("Add Certificate ACL Error", 
                  new DiceException(errMsg));
          }
          _map = new CertificateMap(mapName);
          // Only the entries are copied; the placeholder map itself is never added to the model.
          _map.setEntries(criteriaGrp._map.getEntries());
          // With saveToDM false, the new map is only kept in _map for the dialog to return, and is
          // not added to the model.
          if (_saveToDM) {
			  dm.addCertificateMap(_map);
          }
          isDirty = true;
       } else if (criteriaGrp.isDirty){
          _map.setEntries(criteriaGrp._map.getEntries());
          isDirty = true;
       }
    }
}
