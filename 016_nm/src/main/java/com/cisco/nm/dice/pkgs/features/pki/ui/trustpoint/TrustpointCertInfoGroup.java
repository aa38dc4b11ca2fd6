/*
 * Shows one certificate of a trustpoint as a status line and a read-only HTML preview, chosen by
 * certType in setTrustpointCertInfo: 1 selects the CA certificate and 2 the proxy certificate. For
 * the proxy certificate it can also show a renewal note in the top group, switched by
 * setShowEnableNote. Calls with certType 1 or 2 overwrite the status and preview, and every call
 * ends by refreshing the top group.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;

public class TrustpointCertInfoGroup extends GroupBD {

	CertificateModel _certDM;	
	private boolean showEnableNote =true;
	
	StringFieldBD certIssuer;
	StringFieldBD subjName;
	StringFieldBD validStartDate;
	StringFieldBD validEndDate;
	StringFieldBD certSerialNum;
	TextAreaFieldBD cert;
	LabelBD certLbl;
	LabelBD certStatus;
	LabelBD noteLbl;

	GroupBD topGroup;

	public TrustpointCertInfoGroup(String label, Device device){
		_certDM = DMHelper.getCertDM(device);
		setLabel(label);		
		constructUI();
	}
	public void constructUI(){
		topGroup = new GroupBD();
		certLbl = new LabelBD();
		certLbl.setText("Status:");
		certStatus = new LabelBD();

		topGroup.add(certLbl,  	UIDefaults.getLC(0,1).setWeightx(0));
		topGroup.add(certStatus,  	UIDefaults.getLC(1,1).setWeightx(1));
		
		GroupBD bottomGroup = new GroupBD();		
		cert = TextAreaFieldBD.create("", "");
		cert._options.incl(FieldOption.READONLY);
		cert._options.incl(FieldOption.HTML);

		bottomGroup.add(cert, UIDefaults.getLC(0,0).setWeightx(1).setWeighty(1).setFill(FillType.BOTH));

		GroupBD centerGroup = new GroupBD();

		GroupBD bottomRightGroup = new GroupBD();

		add(topGroup,			UIDefaults.getLC(0,0).setWeightx(1).setInsets(5,10,5,5)); 				
		add(bottomGroup, 		UIDefaults.getLC(0,1).setWeightx(1).setWeighty(1).setFill(FillType.BOTH).setInsets(5,0,5,5)); 
	

	}
	

	public void setTrustpointCertInfo(Trustpoint tp, int certType){
		String statusImg = null;

		// Any certType other than 1 or 2 leaves the labels and preview unchanged and only
		// refreshes topGroup.
		switch(certType){
			case 1:
				// With no trustpoint or no CA certificate, shows No Certificate and an empty
				// preview, and breaks before the status lookup that would dereference the missing
				// certificate.
				if(tp==null || tp.getCACertificate()==null){
					certStatus._image =null;
					certStatus.setText("No Certificate");					
					cert.setVal("");
					break;
				}
				cert.setVal(tp.getCACertificate().getPreview(true));
				// The status returned by the trustpoint is used directly as an index into
				// CERT_STATUS_IMAGES.
				statusImg = CertificateModel.CERT_STATUS_IMAGES[tp.getCACertStatus()];
				certStatus.setImage(GUIHelper.getImageURL(statusImg));
				certStatus.setText(tp.getCACertStatusDescr());
				break;
			
			case 2:
				if(noteLbl != null){
					noteLbl._image = null;
					noteLbl.setText("");
				}
				if(tp==null || tp.getProxyCertificate()==null){
					certStatus._image =null;					
					certStatus.setText("No Certificate");
					cert.setVal("");
					break;
				}
				cert.setVal(tp.getProxyCertificate().getPreview(true));
				statusImg = CertificateModel.CERT_STATUS_IMAGES[tp.getProxyCertStatus()];
				certStatus.setImage(GUIHelper.getImageURL(statusImg));
				certStatus.setText(tp.getProxyCertStatusDescr());
				
				//Show renewal note depending on the proxy certificate status
				if(showEnableNote && CertificateModel.getStatus(tp.getProxyCertificate())
					 	>=  3){
					// isNew records whether the label was just created, which decides below
					// whether it still has to be added to topGroup.
					boolean isNew = noteLbl == null;
					if(isNew){
						noteLbl = new LabelBD();
					}
					LabelBD info = noteLbl;
					info._image = GUIHelper.getImageURL("informational16.gif");
					info.setText(GUIHelper.wrapLabel("To regenerate CSR or import the renewed SSL certificate, select the Configuration tab, click Operations button and select the corresponding option.", 90));
					// Placed once at row 0 spanning both columns, above the status row; each call
					// clears it first.
					if(isNew){
						topGroup.add(info, UIDefaults.getLC(0, 0).setGridwidth(2).setWeightx(1));
					}
				}
				break;
		}
		
		topGroup.refresh();
}

	/**
	 * Takes effect on the next setTrustpointCertInfo call; a note already shown stays until the
	 * next proxy call clears it.
	 */
	public void setShowEnableNote(boolean val){
		showEnableNote=val;
	}

}
