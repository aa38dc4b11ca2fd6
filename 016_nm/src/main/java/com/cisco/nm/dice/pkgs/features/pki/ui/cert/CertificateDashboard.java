/*
 * Shows a certificate summary: four bars with how many certificates expire this week, next week,
 * in week 3 and in week 4, plus valid and expired counts for CA and SSL certificates. The
 * constructor builds every widget, then registers with the model. initDashboard refills the bars
 * and initCertStats refills the count labels. Both run from init, which modelStateChange calls
 * once the model is CONSTRUCTED, and again each time the expiry group is displayed. The widget
 * fields are shared state: create methods assign them and the init methods write to them.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.cert;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.ModelStateChangeListener;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.ProgressBarBD;
import com.cisco.nm.util.Log;

import java.awt.Color;

public class CertificateDashboard extends GroupBD implements
		ModelStateChangeListener {
	private static final String TAB_IMG = "tab_certificates.gif";

	private static final String LABEL_WEEK_4 = "Week 4";

	private static final String LABEL_WEEK_3 = "Week 3";

	private static final String LABEL_NEXT_WEEK = "Next Week";

	private static final String LABEL_THIS_WEEK = "This Week";

	public static final String LABEL_WIDTH = "Expired Certificates:";

	public static final String INVALID_CERT = "Expired Certificates";

	public static final String VALID_CERT = "Valid Certificates";

	public static final String INVALID_CERT_IMG = "certificate_invalid.gif";

	public static final String VALID_CERT_IMG = "certificate_valid.gif";

	public static final String SSL_CERT_GRP_LABEL = "<html><b>SSL Certificates</b></html>";

	public static final String CA_CERT_GRP_LABEL = "<html><b>CA Certificates</b></html>";

	public static final String EXPIRY_GRP_LABEL = "<html><b>Certificate Expiry</b></html>";

	GroupBD dashboard;

	/**
	 * Four bars, this week through week 4, created in createExpiryDashboard and refilled by
	 * initDashboard.
	 */
	ProgressBarBD expiryThisWeek;

	ProgressBarBD expiryNextWeek;

	ProgressBarBD expiryWeek3;

	ProgressBarBD expiryWeek4;

	/**
	 * Count value labels filled by initCertStats; the Lbl and Img fields next to them only hold
	 * fixed captions and icons.
	 */
	LabelBD caValidCerts;

	LabelBD caInvalidCerts;

	LabelBD sslValidCerts;

	LabelBD sslInvalidCerts;
	
	LabelBD caValidCertsLbl;
	
	LabelBD caValidCertsImg;
	
	LabelBD caInvalidCertsLbl;
	
	LabelBD caInvalidCertsImg;
	
	LabelBD sslValidCertsLbl;
	
	LabelBD sslValidCertsImg;
	
	LabelBD sslInvalidCertsLbl;
	
	LabelBD sslInvalidCertsImg;
	
	private CertificateModel certDM;

	/**
	 * certDM is assigned before createExpiryDashboard runs, because that method already reads
	 * counts through initDashboard.
	 */
	public CertificateDashboard(CertificateModel dm) {
		LayoutConstraints lc=null;
		GroupBD grp=null;
		
		certDM = dm;
		GroupBD container = new GroupBD();
		container.setLabel("");
		container.setImage(GUIHelper.getImageURL(TAB_IMG));
		
		//Expiry Dashboard
		dashboard = createExpiryDashboard();
		// Row 0 holds the expiry bars with vertical weight 0, so spare height goes to the summary
		// row below.
		lc = new LayoutConstraints()
						.setGridx(0)
						.setGridy(0);
		lc.setWeightx(1).setWeighty(0);
		lc.setAnchor(AnchorType.NORTHWEST);
		lc.setInsets(5, 5, 15, 5);
		lc.setFill(FillType.HORIZONTAL);
		
		container.add(dashboard, lc);

		//Certificate summary
		grp = new GroupBD();
		// The CA summary sits in column 0 at its natural width; the SSL summary in column 1 takes
		// the horizontal weight and a 65-pixel left gap.
		lc = getConstraints(0, 0);
		lc = lc.setInsets(0, 0, 0, 0);
		grp.add(createCACertSummary(), lc);
		lc = getConstraints(1, 0).setWeightx(1);
		lc = lc.setInsets(0, 65, 0, 0);
		
		grp.add(createSSLServerCertSummary(), lc);
		
		lc = new LayoutConstraints()
				.setGridx(0)
				.setGridy(1);
		lc.setWeightx(1).setWeighty(1);
		lc.setInsets(5, 5, 0, 5);
		lc.setFill(FillType.HORIZONTAL);
		
		container.add(grp, lc);

		//Add the container to the top level grp
		lc = new LayoutConstraints()
		.setGridx(0)
		.setGridy(0);
		lc.setWeightx(1).setWeighty(1);
		lc.setInsets(0, 0, 0, 0);
		// The container fills the whole dashboard in both directions.
		lc.setFill(FillType.BOTH);
		add(container, lc);
		// Registering comes last, so modelStateChange can only call init once every widget it
		// fills exists.
		certDM.addStateChangeListener(this);
	}

	/**
	 * Scales all bars to the four weekly counts; for example, counts 2, 0, 5 and 1 give max 5, so
	 * every bar gets range -1..5 and shows 2, 0, 5 and 1. There is no state check here, so it
	 * shows whatever counts the model holds at the time.
	 */
	void initDashboard() {
		int currWeek = certDM.getExpiryCountCurrentWeek();
		int nextWeek = certDM.getExpiryCountNextWeek();
		int week3 = certDM.getExpiryCountWeek3();
		int week4 = certDM.getExpiryCountWeek4();

		// The lower bound of -1 keeps the minimum below the maximum even when every count is 0 (range
		// -1..0). All four bars share the largest count as upper bound, so they can be compared.
		int max = Math.max(Math.max(currWeek, nextWeek), Math.max(week3, week4));
		expiryThisWeek.setRange(-1, max);
		expiryNextWeek.setRange(-1, max);
		expiryWeek3.setRange(-1, max);
		expiryWeek4.setRange(-1, max);

		// Ranges are set first, so no value exceeds the maximum just set.
		expiryThisWeek.setValue(currWeek);
		expiryNextWeek.setValue(nextWeek);
		expiryWeek3.setValue(week3);
		expiryWeek4.setValue(week4);
	}

	/**
	 * Waits for CONSTRUCTED; if the wait throws, the trace is logged and both refreshes still run,
	 * and initCertStats then skips on its own state check.
	 */
	public void init() {
		try {
			certDM.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception ex){
			Log.printStackTrace(ex);
		}
		initDashboard();
		initCertStats();
	}
	
	/**
	 * Leaves the count labels as they are until the model is CONSTRUCTED, since the display hook
	 * can call this earlier.
	 */
	private void initCertStats(){
		if (certDM.getState() != ModelState.CONSTRUCTED) {
			return;
		}
		
		// Concatenation with an empty string turns each int count into its decimal text.
		sslValidCerts.setText(""+certDM.getValidSSLCertCount());
		sslInvalidCerts.setText(""+certDM.getInvalidSSLCertCount());
		caValidCerts.setText(""+certDM.getValidCACertCount());
		caInvalidCerts.setText(""+certDM.getInvalidCACertCount());
	}

	GroupBD createExpiryDashboard() {
		// Refreshes bars and counts every time the group is displayed, so they follow the model
		// without a state event.
		GroupBD grp = new GroupBD() {
			@Override
			public void g$onDisplay() {
				initDashboard();
				initCertStats();
			}
		};
		LabelBD label = GUIHelper.createLabel(EXPIRY_GRP_LABEL);
		
		LayoutConstraints lc;
		expiryThisWeek = new ProgressBarBD();
		expiryNextWeek = new ProgressBarBD();
		expiryWeek3 = new ProgressBarBD();
		expiryWeek4 = new ProgressBarBD();

		expiryThisWeek.setLabel(LABEL_THIS_WEEK);
		expiryNextWeek.setLabel(LABEL_NEXT_WEEK);
		expiryWeek3.setLabel(LABEL_WEEK_3);
		expiryWeek4.setLabel(LABEL_WEEK_4);

		// Colours run from red for this week to white for week 4, most urgent first.
		expiryThisWeek.setColor(Color.RED);
		expiryNextWeek.setColor(Color.ORANGE);
		expiryWeek3.setColor(Color.YELLOW);
		expiryWeek4.setColor(Color.WHITE);

		expiryThisWeek.setUnits("");
		expiryNextWeek.setUnits("");
		expiryWeek3.setUnits("");
		expiryWeek4.setUnits("");

		// y++ puts the title in row 0 and moves y to 1 for the bars; x++ steps the bars across
		// columns 0 to 3, which the title spans with gridwidth 4.
		int x =0,y=0;
		lc = new LayoutConstraints()
				.setGridx(x)
				.setGridy(y++);
		lc.setAnchor(AnchorType.NORTHWEST).setGridwidth(4);
		lc.setWeightx(1).setFill(FillType.HORIZONTAL);
		lc.setInsets(0, 5, 10, 0);
		grp.add(label, lc);

		lc = new LayoutConstraints()
			.setGridx(x++)
			.setGridy(y);
		lc.setAnchor(AnchorType.NORTHWEST);
		grp.add(GUIHelper.createGrp(expiryThisWeek), lc);

		lc = new LayoutConstraints()
			.setGridx(x++)
			.setGridy(y);
		lc.setAnchor(AnchorType.NORTHWEST);
		lc.setInsets(0, 3, 0, 0);
		grp.add(GUIHelper.createGrp(expiryNextWeek), lc);

		lc = new LayoutConstraints()
			.setGridx(x++)
			.setGridy(y);
		lc.setAnchor(AnchorType.NORTHWEST);
		lc.setInsets(0, 3, 0, 0);
		grp.add(GUIHelper.createGrp(expiryWeek3), lc);

		lc = new LayoutConstraints()
			.setGridx(x++)
			.setGridy(y);
		lc.setAnchor(AnchorType.NORTHWEST);
		lc.setInsets(0, 3, 0, 0);
		grp.add(GUIHelper.createGrp(expiryWeek4), lc);
		
		// Gives the new bars their first range and values; certDM must already be set.
		initDashboard();
		
		return grp;
	}

	/**
	 * Lays out two rows, valid on row 0 and expired on row 1, each as caption, value label and
	 * icon in columns 0 to 2; the value labels start empty until initCertStats fills them.
	 */
	GroupBD createCACertSummary() {
		LayoutConstraints lc = null;
		LabelBD label = null;
		GroupBD grp = null;
		GroupBD fieldGrp = null;
		
		grp = new GroupBD();
		label = GUIHelper.createLabel(CA_CERT_GRP_LABEL);
		grp.add(GUIHelper.createGrp(label));

		caValidCerts = GUIHelper.createLabel("");
		caInvalidCerts = GUIHelper.createLabel("");
		caValidCertsLbl = GUIHelper.createLabel(VALID_CERT+":");
		caInvalidCertsLbl = GUIHelper.createLabel(INVALID_CERT+":");
		caValidCertsImg = GUIHelper.createLabel("", VALID_CERT_IMG);
		caInvalidCertsImg = GUIHelper.createLabel("", INVALID_CERT_IMG);
		
		GroupBD container = new GroupBD();
		lc = GBCHelper.getGBC(0, 0);
		container.add(caValidCertsLbl, lc);

		lc = GBCHelper.getGBC(1, 0);
		container.add(caValidCerts, lc);
		
		lc = GBCHelper.getGBC(2, 0);
		container.add(caValidCertsImg, lc);

		lc = GBCHelper.getGBC(0, 1);
		container.add(caInvalidCertsLbl, lc);

		lc = GBCHelper.getGBC(1, 1);
		container.add(caInvalidCerts, lc);
		
		lc = GBCHelper.getGBC(2, 1);
		container.add(caInvalidCertsImg, lc);

		grp.add(container);

		return grp;
	}

	/**
	 * Same layout as createCACertSummary, but it stores its labels in the ssl fields that
	 * initCertStats fills from the SSL counts.
	 */
	GroupBD createSSLServerCertSummary() {
		LayoutConstraints lc = null;
		LabelBD label = null;
		GroupBD grp = null;
		GroupBD fieldGrp = null;
		
		grp = new GroupBD();
		label = GUIHelper.createLabel(SSL_CERT_GRP_LABEL);
		grp.add(GUIHelper.createGrp(label));

		sslValidCerts = GUIHelper.createLabel("");
		sslInvalidCerts = GUIHelper.createLabel("");
		sslValidCertsLbl = GUIHelper.createLabel(VALID_CERT+":");
		sslInvalidCertsLbl = GUIHelper.createLabel(INVALID_CERT+":");
		sslValidCertsImg = GUIHelper.createLabel("", VALID_CERT_IMG);
		sslInvalidCertsImg = GUIHelper.createLabel("", INVALID_CERT_IMG);
		
		GroupBD container = new GroupBD();
		lc = GBCHelper.getGBC(0, 0);
		container.add(sslValidCertsLbl, lc);

		lc = GBCHelper.getGBC(1, 0);
		container.add(sslValidCerts, lc);
		
		lc = GBCHelper.getGBC(2, 0);
		container.add(sslValidCertsImg, lc);

		lc = GBCHelper.getGBC(0, 1);
		container.add(sslInvalidCertsLbl, lc);

		lc = GBCHelper.getGBC(1, 1);
		container.add(sslInvalidCerts, lc);
		
		lc = GBCHelper.getGBC(2, 1);
		container.add(sslInvalidCertsImg, lc);

		grp.add(container);

		return grp;
	}

	/**
	 * Northwest-anchored constraints in column x of the first row.
	 */
	LayoutConstraints getConstraints(int x, int y){
		LayoutConstraints lc = new LayoutConstraints();
		lc.setAnchor(AnchorType.NORTHWEST);
		lc.setGridx(x).setGridy(0);
		return lc;
	}
	
	/**
	 * Northwest-anchored constraints with the given insets and horizontal weight 1; the grid
	 * position is left at its default.
	 */
	LayoutConstraints getConstraints(int top, int left, int bottom, int right){
		LayoutConstraints lc = new LayoutConstraints();
		lc.setInsets(top, left, bottom, right);
		lc.setAnchor(AnchorType.NORTHWEST);
		lc.setWeightx(1);

		return lc;
	}
	
	/**
	 * Of all state changes, only CONSTRUCTED triggers a full refresh through init.
	 */
	public void modelStateChange(ModelController mc) throws Exception {
		if(mc.getState() == ModelState.CONSTRUCTED){
			init();
		}
	}

}
