/*
 * Displays the read-only map name and a three-column table of the trustpoints the map holds. The
 * constructor builds the field and table layout, and init, called separately, fills the rows. For
 * each trustpoint, init writes its name plus its CA and subject names, converted from LDAP form
 * for display. createStringColumn is a small factory that sets a column's label and alias, and can
 * make it sortable or give it a sample string.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

/**
 * Group displays trustpoints associated with a certificate map
 */	 

class CertificateMapAssociationGrp extends GroupBD {
	
   	CertificateMap _map;
    StringFieldBD mapName;
    GroupBD trustpointsGrp;
    TableBD trustpoints;
    StringColumnBD tpName;
    StringColumnBD caName;
    StringColumnBD subjectName;
	
    public CertificateMapAssociationGrp(Device device, CertificateMap map){
	   	LayoutConstraints lc = null;
	   	_map = map;
	   	GroupBD mapNameGrp = new GroupBD();
	   	mapName = new StringFieldBD();
	   	mapName.setAlias("Certificate ACL Name");
	   	mapName.setLabel("Certificate ACL Name");
       	mapName.setVal(map.getName());
       	mapName._options.incl(FieldOption.READONLY);
	   	mapNameGrp.add(mapName);
	   	lc = new LayoutConstraints();
	   	lc.setGridx(0).setGridy(0).setGridwidth(1);
       	lc.setInsets(0,5,5,0);
       	lc.setFill(FillType.NONE);
	   	add(mapNameGrp, lc);
	   	// Must run before trustpointsGrp.add below, because it is what assigns the trustpoints
	   	// table field.
	   	createTrustpointsTable();
       	lc = new LayoutConstraints();
	   	lc.setGridx(0).setGridy(1);
	   	lc.setWeightx(1.0).setWeighty(1.0); 
	   	lc.setGridwidth(3).setFill(FillType.BOTH);
       	trustpointsGrp = new GroupBD();
	   	trustpointsGrp._label = "Associated Trustpoints";
       	trustpointsGrp.add(trustpoints);
	   	add(trustpointsGrp, lc);
    }
    void init(){
    	// A null vector leaves the table empty. Row idx of every column is filled from trustpoint
    	// idx, so the rows follow the map's own order.
    	Vector trustpoints = _map.getTrustpoints();
    	if (trustpoints != null){
   		   int tpCount = trustpoints.size();
           Trustpoint tp = null;
           for (int idx=0; idx<tpCount; idx++){
           	  tp = (Trustpoint)trustpoints.elementAt(idx);
              tpName.setVal(idx, tp.getName());
           	  caName.setVal(idx, Certificate.ldapToDisplayStr(tp.getCAName()));
              subjectName.setVal(idx, 
				  Certificate.ldapToDisplayStr(tp.getSubjectName()));
           }
    	}
    }
    void createTrustpointsTable(){
       trustpoints = new TableBD();
       tpName = createStringColumn("Trustpoint Name", false);
       caName = createStringColumn("CA Name", false);
       subjectName = createStringColumn("Subject Name", false);
       trustpoints.add(tpName);
       trustpoints.add(caName);
       trustpoints.add(subjectName);
    }
    /**
     * Passes a null sample string, so the column gets no sample width.
     */
    static StringColumnBD createStringColumn(String alias, 
		  boolean isSortable){
		return createStringColumn(alias, null, isSortable);
	}
	static StringColumnBD createStringColumn(String alias, String sampleStr, 
		  boolean isSortable){
        StringColumnBD col = new StringColumnBD();
		col._label = alias; 
   		col._alias = alias; 
   		// A column is sortable only when asked for, and every caller in this class passes false.
   		if (isSortable) col._options.incl(ColumnOption.SORTABLE);
	    if (sampleStr != null) col._sampleString = sampleStr;
		return col;
     }
}
