/*
 * A bordered panel with one centred red label that shows placeholder text until initialize
 * replaces it with the notice; objData is not used, and initialize returns true.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class PaneNotice extends DefaultPanelBean {
	static final long serialVersionUID = 20050620123451L;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel lbNotice = new JLabel();
	public PaneNotice() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		lbNotice.setForeground(Color.red);
		lbNotice.setHorizontalAlignment(SwingConstants.CENTER);
		lbNotice.setText("put your notice here");
		this.setLayout(gridBagLayout1);
		this.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)));
		// The label sits in cell (0,0), spans 6 columns with no fill, and gets internal padding of
		// 237x18, which makes it wider than its text.
		this.add(lbNotice, new GridBagConstraints(0, 0, 6, 1, 0.0, 0.0
				            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 237, 18));
	}
	public boolean initialize(String notice, Object objData){
		lbNotice.setText( notice );
		return true;
	}

}
