package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class AboutBox extends DialogBase {

	static final long serialVersionUID = 20050620123451L;

	static String copyright = "Copyright(C) 2005 - 2006\nExample Corp\nAll rights reserved.";

	static String VERSION = "1.0.001";

	JLabel lbProduct = new JLabel();

	JLabel lbVersion = new JLabel();

	JLabel lbLogo = new JLabel();

	JPanel paneTop = new JPanel();

	XYLayout xYLayout1 = new XYLayout();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel paneBottom = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	JEditorPane html = new JEditorPane();

	JLabel lbVerPrefix = new JLabel();

	JTextArea taCopyright = new JTextArea();

	JPanel paneBottomRight = new JPanel();

	JButton btnOK = new JButton();

	XYLayout xYLayout3 = new XYLayout();

	/**
	 * Overwrites the default name that jbInit set, adding a fixed prefix before the given name and
	 * a fixed suffix after it.
	 */
	public void setProductName(String name) {
		lbProduct.setText("Roundhouse " + name + "(R)");
	}

	public void setLogoIcon(ImageIcon logoIcon) {
		lbLogo.setIcon(logoIcon);
	}

	public HyperlinkListener createHyperLinkListener() {
		return new HyperlinkListener() {

			public void hyperlinkUpdate(HyperlinkEvent e) {
				// Only clicks (ACTIVATED) are handled, so hovering over a link (ENTERED or EXITED)
				// does nothing.
				if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
					return;

				// Frame links are handed back to the pane's own HTMLDocument, so the target frame
				// loads inside the dialog.
				if (e instanceof HTMLFrameHyperlinkEvent)
					((HTMLDocument) html.getDocument())
							.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) e);
				else {
					try {
						// Any other link ignores its own address and opens one fixed address
						// through the Windows URL handler.
						String cmd = "rundll32 url.dll,FileProtocolHandler http://www.vendor.example";
						Runtime.getRuntime().exec(cmd);
						// The dialog is disposed only if exec returns normally; on an IOException
						// it stays open and the error is only logged.
						AboutBox.this.dispose();
					} catch (IOException ioe) {
						Logger.loglnAndPrintln("IOE: " + ioe);
					}
				}
			}
		};

	}

	/**
	 * If jbInit fails, the stack trace is printed and the dialog is still constructed, partly
	 * built.
	 */
	public AboutBox(Frame parent) {
		super(parent);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setSize(new Dimension(390, 220));
		setTitle("About Acme Explorer");
		setResizable(false);
		setModal(true);
		getContentPane().setLayout(borderLayout1);

		getContentPane().add(paneTop, BorderLayout.CENTER);
		getContentPane().add(paneBottom, BorderLayout.SOUTH);

		// Pressing Enter anywhere in the dialog triggers OK.
		getRootPane().setDefaultButton(btnOK);
		setInitialFocusedControl(btnOK);

        paneBottomRight.setPreferredSize(new Dimension(100, 35));
		paneBottomRight.setLayout(xYLayout3);

		btnOK.setMargin(new Insets(0, 0, 0, 0));
		btnOK.setText("OK");
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// OK closes the dialog through the same onCancel path as cancelling.
				onCancel();
			}
		});

		lbLogo.setIcon(DlgLogin.iconLogoLg);

		lbProduct.setFont(new Font("Dialog", 1, 14));
		lbProduct.setText("Example Corp Explorer");

		lbVersion.setText(VERSION);

		lbVerPrefix.setText("Version");

		taCopyright.setWrapStyleWord(true);
		taCopyright.setLineWrap(true);
		taCopyright.setText(copyright);
		taCopyright.setBackground(SystemColor.control);
		taCopyright.setEditable(false);
		taCopyright.setFont(new java.awt.Font("SansSerif", 0, 13));

		paneTop.setLayout(xYLayout1);
		paneTop.setMinimumSize(new Dimension(0, 0));
		paneTop.setPreferredSize(new Dimension(451, 127));

		// Each constraint is (x, y, width, height) in pixels; the text at x=125 lines up in one
		// column to the right of the logo at x=32.
		paneTop.add(lbProduct, new XYConstraints(125, 26, -1, -1));
		paneTop.add(lbVersion, new XYConstraints(177, 51, 119, -1));
		paneTop.add(lbLogo, new XYConstraints(32, 36, 75, 76));
		paneTop.add(lbVerPrefix, new XYConstraints(125, 51, 52, -1));
		paneTop.add(taCopyright, new XYConstraints(125, 77, 199, 70));

		paneBottom.setPreferredSize(new Dimension(10, 38));
		paneBottom.setLayout(borderLayout2);
		paneBottom.add(html, BorderLayout.CENTER);
		paneBottom.add(paneBottomRight, BorderLayout.EAST);
		paneBottomRight.add(btnOK, new XYConstraints(7, 1, 72, 26));

		html.setOpaque(false);
		// The negative top inset of 13 pixels pulls the HTML text upward in the 38-pixel-high
		// bottom strip.
		html.setBorder(BorderFactory.createEmptyBorder(-13, 16, 0, 0));
		html.setBackground(SystemColor.control);
		// This placeholder stays visible when the resource lookup returns null.
		html.setText("Missing ...");
        URL url = Util.getResourceName("xfiles", "aboutMe.htm");

        if (url != null) {
    		html.setPage(url);
    		html.setEditable(false);
    		html.addHyperlinkListener(createHyperLinkListener());
        }
	}

}
