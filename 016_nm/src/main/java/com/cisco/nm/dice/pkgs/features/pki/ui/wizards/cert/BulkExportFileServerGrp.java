package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.util.IPAddress;

class BulkExportFileServerGrp extends GroupBD {
	private static final int INSET_RIGHT = 60;
	private static final String LABEL_SERVER_IP_ADDR = "Server IP Address";
	private static final String ERR_ID_SERVER_IP_ADDR = "Server IP address";
	private FileCopyProtocolField _protocol;
	private IPAddressFieldBD _server;
	private StringFieldBD _username;
	private PasswordFieldBD _password;
	private DestinationType _dest;
	private CertFormat _format;
	private String _url;
	private FileChooserDialog _fileChooser;
	
	public BulkExportFileServerGrp(DestinationType dest) {
		_dest = dest;
		constructUI();
	}
	
	private void constructUI() {
		if (_dest == DestinationType.REMOTE) {
			// Subclasses the field so that each protocol change re-enables the credential fields
			// that the protocol uses.
			_protocol = new FileCopyProtocolField() {
				public void g$onChange() {
					onProtocolChange();
				}
			};
			_protocol.setAlias("Protocol");
			_server = new IPAddressFieldBD();
			_server.setAlias(LABEL_SERVER_IP_ADDR);
			_username = GUIHelper.createStringField("Username", false);
			_password = GUIHelper.createPasswordField("Password", null);
		}
	
		reset();		
		layoutComponents();
	}

	/**
	 * Protocol and server are stacked in the left column. Username and password sit in a subgroup
	 * two columns to the right, spanning two rows and anchored to the north-east. The whole group
	 * is added to fill the panel.
	 */
	private void layoutComponents() {
		GroupBD grp = new GroupBD();
		LayoutConstraints gbc = null;
		int x = 0, y = 0;
	
		if (_dest == DestinationType.REMOTE) {
			grp.add(_protocol, GBCHelper.getGBC(x, y++));
			grp.add(_server, GBCHelper.getGBC(x, y));
	
			GroupBD subGrp = new GroupBD();
			x = y = 0;
			subGrp.add(_username, GBCHelper.getGBC(x, y++));
			subGrp.add(_password, GBCHelper.getGBC(x, y++));
	
			gbc = GBCHelper.getGBC(x + 2, 0, 1, 2, 1.0, 0.0,
					AnchorType.NORTHEAST, FillType.NONE);
			gbc.setInsets(0, 20, 0, INSET_RIGHT);
	
			grp.add(subGrp, gbc);
		}
	
		gbc = GBCHelper.getGBC(x, y++, 5, 1, 1.0, 1.0, AnchorType.NORTHWEST,
				FillType.HORIZONTAL);
		if (_dest != DestinationType.LOCAL)
			gbc.setInsets(5, 0, 0, INSET_RIGHT);
	
		gbc = GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH);
		if (_dest != DestinationType.LOCAL)
			gbc.setInsets(5, 5, 5, 5);
	
		add(grp, gbc);
	}


	private void reset() {
		if (_dest == DestinationType.REMOTE) {
			_protocol.setVal(FileCopyProtocol.SCP);
			_server.setVal(null);
			_username.setVal("");
			_password.setVal("");
		}
	
		_url = null;
	}
	
	/**
	 * Matches save: FTP and SCP use both credentials, RCP uses only a username, and any other
	 * protocol, TFTP among them, uses neither.
	 */
	private void onProtocolChange() {
		FileCopyProtocol val = _protocol.getVal();
	
		if (val == FileCopyProtocol.FTP || val == FileCopyProtocol.SCP) {
			_username.setEnabled(true);
			_password.setEnabled(true);
		} else if (val == FileCopyProtocol.RCP) {
			_username.setEnabled(true);
			_password.setEnabled(false);
		} else {
			_username.setEnabled(false);
			_password.setEnabled(false);
		}
	}


	public String getURL() {
		return _url;
	}
	
	public void save() throws DiceException {
		String val = null, server = null;
		IPAddress ipAddr = null;
	
		if (_dest == DestinationType.REMOTE) {
			StringBuffer url = new StringBuffer();
			FileCopyProtocol protocol = _protocol.getVal();
	
			ipAddr = _server.getVal();
			// An invalid address throws DiceException before _url is touched. A later username or
			// password failure leaves _url null, because it is cleared just below.
			DMHelper.validateHostIPAddress(ipAddr, ERR_ID_SERVER_IP_ADDR);
			server = ipAddr.toString();
	
			_url = null;
			url.append (protocol.getDescr().toLowerCase());
			url.append("://");
			if (protocol != FileCopyProtocol.TFTP) {
				val = _username.getVal().trim();
				DMHelper.validateCmdWord(val, "username");
				// User info is escaped so that characters such as @ or : in credentials cannot
				// break the URL structure.
				url.append(URI.escapeUserInfo(val));
			}
			if (protocol != FileCopyProtocol.TFTP
					&& protocol != FileCopyProtocol.RCP) {
				val = _password.getVal().trim();
				DMHelper.validateCmdWord(val, "password");
				url.append(":").append(URI.escapeUserInfo(val));
			}
	
			if (protocol != FileCopyProtocol.TFTP) {
				url.append('@');
			}
	
			url.append(server).append("/");
			_url = url.toString();
		} else {
			_url = "";
		}
	}
}
