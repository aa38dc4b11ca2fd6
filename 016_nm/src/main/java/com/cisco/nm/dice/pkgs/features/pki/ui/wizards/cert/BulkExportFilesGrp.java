package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CRLVerifyType;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CRLVerifyTypeField;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.StringFieldEditDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.BulkFileValidationDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.FileValidationItem;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;
import lombok.SneakyThrows;

import java.io.File;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This panel is for bulk certificate export. It has one file-table row per trustpoint and, for PEM
 * to LOCAL or SSLSM, a second table for the CA certificates in the chains. Which columns and
 * fields exist is fixed at construction by the format and destination. Columns that do not apply
 * stay null, so every use of them checks for null.
 */
class BulkExportFilesGrp extends GroupBD
{
	// Private constants
	private static final boolean USE_FILE_COLUMN_GROUP = true;
	private static final boolean USE_EDIT_BUTTON = true;
	private static final boolean SHOW_EXAMPLE = true;
	private static final int CACHAIN_TABLE_HEIGHT = 100;


	// Private members
	private String[] _pkiPlatformNameArr;
	// Format of certificates (PEM/PKCS12)
	private CertFormat _format;
	// Destination type to which the certificates are exported
	private DestinationType _dest;
	// Consolidated directory path
	private SelectorFieldBD _path;
	// File Chooser
	private FileChooserDialog _fileChooser;
	// Current directory
	private String _dir;
	// Table
	private TableBD _fileTab;
	// Trustpoint column
	private StringColumnBD _tpName;

	// CA certificate file column
	private StringColumnBD _caCertFile;
	// SSL certificate file column
	private StringColumnBD _certFile;
	// Private key file column
	private StringColumnBD _prvKeyFile;
	// Remote Trustpoint name column
	private StringColumnBD _remoteTpName;

	//Edit button
	private ButtonBD _editFilesTabBtn;
	// Panel
	private GroupBD _panel;

	// CA Chain Certificate group
	private GroupBD _caChainTabGrp;
	// CA Certificate in CAChain - File column group
	private TableBD _caChainTab;
	// CAName column
	private StringColumnBD _caChainCAName;
	// CA Certificate filename column
	private StringColumnBD _caChainCACertFile;
	// Whether CA Chain is to be exported
	private boolean _isCAChainTabEnabled = true;

	private ButtonBD _editChainTabBtn;

	// Trustpoints
	private Trustpoint[] _trustpoints;
	// CA trustpoints
	private Trustpoint[] _caTrustpoints;
	// CA PKI chain
	private ExternalPKI[] _caPKIChain;

	// Validated files
	private FileValidationItem[] _validatedFileList;

	// CRL Verification type
	private CRLVerifyTypeField _crlVerification;

	/**
	 * Constructor
	 *
	 * @param format Format of the certificate
	 * @param dest Destination type of export
	 * @param pkiPlatformName Name of the platform /product to which cert is exported
	 */
	public BulkExportFilesGrp(CertFormat format, DestinationType dest,
	String pkiPlatformName)
	{
		_format = format;
		_dest = dest;
		// This is kept as a one-element array so it can be passed directly to MessageFormat.format
		// as the argument list for "{0}".
		_pkiPlatformNameArr = new String[]{pkiPlatformName};
		constructUI();
	}

	/**
	 * Updates the table with trustpoints
	 * Preserves the existing values
	 *
	 * @param trustpoints Trustpoints to be updated
	 */
	public void update(Trustpoint[] trustpoints)
	{
		// The current column values are saved before the table is cleared, so that names the user
		// already edited survive. A row is matched to a new trustpoint by trustpoint name, and
		// unmatched trustpoints get default names.
		String[] tpNameBkp = null;
		String[] caCertFilesBkp = null;
		String[] sslCertFilesBkp = null;
		String[] prvKeyFilesBkp = null;
		String[] remoteTpNamesBkp = null;

		Hashtable rowIndexMap = null;
		String tpName = null;
		Integer row = null;
		int rowIdx = -1;

		// Trustpoint names
		if ((_dest == DestinationType.SSLSM) ||
		(_format == CertFormat.PKCS12))
		{
			// The table shows subject names here, so take the
			// trustpoint names from the internal list
			tpNameBkp = getNames(_trustpoints);
		}
		else
		{
			// For PEM to a destination other than SSLSM, the first column holds the trustpoint
			// names themselves.
			tpNameBkp = getTrustpoints();
		}
		caCertFilesBkp = getCACertFiles();
		sslCertFilesBkp = getSSLCertFiles();
		prvKeyFilesBkp = getPrvKeyFiles();
		remoteTpNamesBkp = getRemoteTrustpoints();

		// This is null when there is no earlier data (first call, or an empty table). In that case
		// every row gets defaults, since rowIdx stays -1.
		rowIndexMap = getRowIndexMap(tpNameBkp);

		resetFileTab();

		// This is set only after the backup above, which for SSLSM or PKCS12 reads the names of
		// the previous trustpoints.
		_trustpoints = trustpoints;

		for (int idx = 0; idx < trustpoints.length; idx++)
		{
			tpName = trustpoints[idx].getName();

			if (rowIndexMap != null)
			{
				row = (Integer) rowIndexMap.get(tpName);
				if (row != null)
				{
					rowIdx = row.intValue();
				}
				else
				{
					rowIdx = -1;
				}
			}

			if (_format == CertFormat.PEM)
			{
				// PEM
				if (_dest == DestinationType.SSLSM)
				{
					_tpName.appVal(Certificate.ldapToDisplayStr(
					trustpoints[idx].getSubjectName()));
					if (rowIdx > -1)
					{
						_remoteTpName.appVal(remoteTpNamesBkp[rowIdx]);
					}
					else
					{
						_remoteTpName.appVal(getDefRemoteTpName(tpName));
					}
				}
				else
				{
					_tpName.appVal(tpName);
					// Tooltips are set by index, so they rely on the row just appended being row
					// idx.
					_tpName.setToolTip(idx, trustpoints[idx].getSubjectName());

					if (rowIdx > -1)
					{
						_caCertFile.appVal(caCertFilesBkp[rowIdx]);
						_certFile.appVal(sslCertFilesBkp[rowIdx]);
						_prvKeyFile.appVal(prvKeyFilesBkp[rowIdx]);
					}
					else
					{
						_caCertFile.appVal(getDefCACertFileName(tpName));
						_certFile.appVal(getDefSSLCertFileName(tpName));
						_prvKeyFile.appVal(getDefPrvKeyFileName(tpName));
					}

					_caCertFile.setToolTip(idx, trustpoints[idx].getCAName());
					_certFile.setToolTip(idx, trustpoints[idx].getSubjectName());
				}
			}
			else
			{
				// PKCS12
				_tpName.appVal(Certificate.ldapToDisplayStr(
				trustpoints[idx].getSubjectName()));

				if (rowIdx > -1)
				{
					_certFile.appVal(sslCertFilesBkp[rowIdx]);
				}
				else
				{
					_certFile.appVal(getDefPKCS12FileName(tpName));
				}

				_certFile.setToolTip(idx, trustpoints[idx].getSubjectName());

				if (_dest == DestinationType.SSLSM)
				{
					if (rowIdx > -1)
					{
						_remoteTpName.appVal(remoteTpNamesBkp[rowIdx]);
					}
					else
					{
						_remoteTpName.appVal(getDefRemoteTpName(tpName));
					}
				}
			}
		}

		_fileTab.refresh();
		// Clearing the columns drops the selection, so editing stays off until a row is selected
		// again.
		_editFilesTabBtn.setEnabled(false);
	}

	/**
	 * Returns whether CA Chain Certificate Tab
	 * is enabled
	 *
	 * @return <code>true</code> if CA Chain Certificate
	 *     	tab is enabled, <code>false</code> otherwise.
	 */
	public boolean isCAChainTabEnabled()
	{
		return _isCAChainTabEnabled;
	}

	/**
	 * Sets whether CA Chain Certificate Tab is enabled.
	 *
	 * @param val Whether CA Chain tab is to be enabled
	 */
	public void setCAChainTabEnabled(boolean val)
	{
		_isCAChainTabEnabled = val;
		// The chain group exists only for PEM to LOCAL or SSLSM. Otherwise only the flag changes,
		// and save still reads it.
		if (_caChainTabGrp != null)
		{
			_caChainTabGrp.setVisible(val);
			_panel.refresh();
		}
	}

	/**
	 * Updates CA Chain tab with the given certificate chain items,
	 * Preserves the existing values.
	 *
	 * @param caTrustpoints CA Trustpoints in CA Chain
	 * @param caPKIChain Internal PKI Chain structure
	 */
	public void updateCATrustpoints(Trustpoint[] caTrustpoints,
	ExternalPKI[] caPKIChain)
	{
		String[] tpNameBkp = null;
		String[] caChainFilesBkp = null;

		Hashtable rowIndexMap = null;
		String tpName = null;
		String oldVal = null;
		Integer row = null;
		int rowIdx = -1;

		// Trustpoint names
		tpNameBkp = getNames(_caTrustpoints);

		caChainFilesBkp = getCAChainFiles();
		rowIndexMap = getRowIndexMap(tpNameBkp);

		// Set PKI Chain variables
		_caTrustpoints = caTrustpoints;
		_caPKIChain = caPKIChain;

		// Clearing also disables the CRL list. It is enabled again below only when there are CA
		// trustpoints.
		resetCAChainTab();

		// A null chain leaves both the stored chain and the table empty.
		if (caTrustpoints == null)
		{
			return;
		}

		// Enable CRL verification list
		if ((caTrustpoints.length > 0) && (_crlVerification != null))
		{
			_crlVerification.setEnabled(true);
		}

		for (int idx = 0; idx < caTrustpoints.length; idx++)
		{
			oldVal = null;
			tpName = caTrustpoints[idx].getName();

			if (rowIndexMap != null)
			{
				row = (Integer) rowIndexMap.get(tpName);
				if (row != null)
				{
					rowIdx = row.intValue();
					// This reuses the value previously shown for a trustpoint with the same name.
					// oldVal is reset on each pass, so unmatched rows fall back to defaults.
					oldVal = caChainFilesBkp[rowIdx];
				}
			}

			// CA name
			_caChainCAName.appVal(Certificate.ldapToDisplayStr(
			caTrustpoints[idx].getCAName()));

			// CA certificate file
			if (_dest == DestinationType.SSLSM)
			{
				// CA trustpoint
				if (oldVal != null)
				{
					_caChainCACertFile.appVal(oldVal);
				}
				else
				{
					// For SSLSM this column holds the redundant CA trustpoint name, which defaults
					// to the local name.
					_caChainCACertFile.appVal(caTrustpoints[idx].getName());
				}
			}
			else
			{
				// Filename
				String fileName = oldVal;
				if (fileName == null)
				{
					fileName = getDefCACertFileName(
					caTrustpoints[idx].getName());
				}
				_caChainCACertFile.appVal(fileName);
			}


			// CRL Verification
			if (_crlVerification != null)
			{
				try
				{
					// The current CRL choice is applied to each CA trustpoint. save applies it
					// again with the value at that time.
					caTrustpoints[idx].setCRLVerification(_crlVerification.getVal());
				}
				catch(DiceException ex)
				{
					Log.printStackTrace(ex);
				}
			}
		}
	}

	/**
	 * Builds default remote trustpoint name
	 *
	 * @param tpName Trustpoint name
	 *
	 * @return Default remote trustpoint name
	 */
	static String getDefRemoteTpName(String tpName) {
		return tpName;
	}
	
	/**
	 * Builds default PKCS12 file name
	 *
	 * @param tpName Trustpoint name
	 *
	 * @return Default PKCS12 file name
	 */
	static String getDefPKCS12FileName(String tpName) {
		// For example, "tp1" gives "tp1.p12".
		return new StringBuffer().append(tpName).append(".p12").toString();
	}
	
	/**
	 * Builds default CA certificate file name
	 *
	 * @param tpName Trustpoint name
	 *
	 * @return Default CA certificate file name
	 */
	static String getDefCACertFileName(String tpName) {
		// For example, "tp1" gives "tp1-ca.pem".
		return new StringBuffer().append(tpName).append("-ca.pem").toString();
	}

	/**
	 * Builds default SSL certificate file name
	 *
	 * @param tpName Trustpoint name
	 *
	 * @return Default SSL certificate file name
	 */
	static String getDefSSLCertFileName(String tpName) {
		// For example, "tp1" gives "tp1-cert.pem".
		return new StringBuffer().append(tpName).append("-cert.pem").toString();
	}

	/**
	 * Builds default Private Key file name
	 *
	 * @param tpName Trustpoint name
	 *
	 * @return Default Private Key file name
	 */
	static String getDefPrvKeyFileName(String tpName) {
		// For example, "tp1" gives "tp1-prv.pem".
		return new StringBuffer().append(tpName).append("-prv.pem").toString();
	}
	
	/**
	 * Returns the map of row indices indexed by the values
	 * of the collumn
	 *
	 * @param values Collumn values
	 *
	 * @return Row indices map
	 */
	private Hashtable getRowIndexMap(String[] values)
	{
		// Null input yields null, which callers treat as "no earlier values".
		if (values == null)
		{
			return null;
		}

		Hashtable map = new Hashtable();
		for (int idx = 0; idx < values.length; idx++)
		{
			// With duplicate values, the last row index wins.
			map.put(values[idx], new Integer(idx));
		}
		return map;
	}

		/**
		 * Returns CRL Verification Type to be set on CA Chain
		 * certificates
		 *
		 * @return CRL Verification Type
		 */
		CRLVerifyType getCRLVerification()
		{
			if (_crlVerification != null)
			{
				return _crlVerification.getVal();
			}

			return null;
		}

		/**
		 * Constructs User Interface using collumn group
		 */
		@SneakyThrows
		private void constructUI()
		{
			// Consolidated directory field
			if ((_dest != DestinationType.REMOTE) && (_format != CertFormat.PKCS12))
			{
				// The browse button is added only when the destination is not REMOTE and the
				// format is not PKCS12.
				_fileChooser = GUIHelper.createDirectoryBrowser();
				_path = new SelectorFieldBD();
				_path._menuBtn = new MenuButtonBD()
				{
					protected void m$action() throws DiceException {
						browse();
					}
				};
				_path._menuBtn.setLabel("...");
			}
			else
			{
				_path = new SelectorFieldBD();
			}
			
			_path.setAlias ("Directory");
			_path.setWidth ("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
			if ((_format == CertFormat.PKCS12) || (_dest == DestinationType.REMOTE))
			{
				// save turns a "/" here into an empty directory prefix.
				_path.setVal("/");
			}
			else
			{
				_path.setVal("");
			}

			// File Table and columns
			_fileTab = new TableBD()
			{
				protected void m$action() throws DiceException {
					editFields();
				}

				public void g$onSelect()
				{
					// _editFilesTabBtn is created after this table, but this handler only runs on
					// a selection, after construction is complete.
					_editFilesTabBtn.setEnabled(true);
				}
			};

			// Trustpoint
			_tpName = GUIHelper.createStringColumn(
			"Trustpoint Name", false);
			_fileTab.add(_tpName);

			//Edit button
			_editFilesTabBtn = new ButtonBD()
			{
				protected void m$action() throws DiceException {
					editFields();
				}
			};
			_editFilesTabBtn.setLabel("Edit...");
			_editFilesTabBtn.setEnabled(false);

			// For SSLSM
			if (_dest == DestinationType.SSLSM)
			{
				// The remote trustpoint column and the CRL field exist only for SSLSM, and the CRL
				// field only with PEM.
				_remoteTpName = GUIHelper.createStringColumn(
				MessageFormat.format(
				"Redundant {0} Trustpoint", _pkiPlatformNameArr), false);
				_remoteTpName.setWidth(MessageFormat.format(
				"Redundant {0} CA Trustpoint", _pkiPlatformNameArr));

				if (_format == CertFormat.PEM)
				{
					_crlVerification = new CRLVerifyTypeField();
					_crlVerification.setAlias("CRL Verification");
				}
			}

			// The column order set here is what editFields relies on. The trustpoint or subject
			// column always comes first. After it come the CA certificate, SSL certificate and
			// private key files for PEM not sent to SSLSM, or the remote trustpoint for PEM to
			// SSLSM. For PKCS12 it is the file, followed by the remote trustpoint when the
			// destination is SSLSM.
			if (_format == CertFormat.PEM)
			{
				// CA Certificate file
				// SSL Certificate file
				// Private Key file
				if (_dest ==  DestinationType.SSLSM)
				{
					_tpName.setAlias("SSL Certificate Subject");
					_tpName.setLabel("SSL Certificate Subject");
					_fileTab.add(_remoteTpName);
				}
				else
				{
					ColumnGroupBD fileColGrp = new ColumnGroupBD();
					fileColGrp.setAlias("Filenames");

					_caCertFile = GUIHelper.createStringColumn(
					"CA Certificate", false);

					_certFile = GUIHelper.createStringColumn(
					"SSL Certificate", false);

					_prvKeyFile = GUIHelper.createStringColumn(
					"Private Key", false);

					fileColGrp.add(_caCertFile);
					fileColGrp.add(_certFile);
					fileColGrp.add(_prvKeyFile);
					_fileTab.add(fileColGrp);
				}
			}
			else
			{
				// Trustpoint name
				// PKCS12 file
				_certFile = GUIHelper.createStringColumn(
				_format.getDescr() + " File", false);
				_fileTab.add(_certFile);

				if (_dest == DestinationType.SSLSM)
				{
					_fileTab.add(_remoteTpName);
					_tpName.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXX");
				}
				else
				{
					_certFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXX");
				}
				_tpName.setAlias("SSL Certificate Subject");
				_tpName.setLabel("SSL Certificate Subject");
			}

			// CA Chain - Table
			createCACertTab();

			// Layout
			layoutComponents();
		}

		/**
		 * Creates CA Certificates in
		 * CA Chain Tab
		 */
		@SneakyThrows
		private void createCACertTab()
		{
			// File Table and columns
			_caChainTab = new TableBD()
			{
				protected void m$action() throws DiceException {
					editCAFields();
				}

				public void g$onSelect()
				{
					_editChainTabBtn.setEnabled(true);
				}
			};

			// CAName
			_caChainCAName = GUIHelper.createStringColumn(
			"Certification Authority (CA) Name", false);
			_caChainTab.add(_caChainCAName);

			// CA filename
			_caChainCACertFile = GUIHelper.createStringColumn(
			"CA Certificate File", false);

			if (_dest == DestinationType.SSLSM)
			{
				String label = MessageFormat.format("Redundant {0} CA Trustpoint",
				_pkiPlatformNameArr);
				_caChainCACertFile.setLabel(label);
				_caChainCACertFile.setAlias(label);
			}
			_caChainCACertFile.setWidth(MessageFormat.format(
			"Redundant {0} CA Trustpoint", _pkiPlatformNameArr));
			_caChainTab.add(_caChainCACertFile);

			// Edit button
			_editChainTabBtn = new ButtonBD()
			{
				protected void m$action() throws DiceException {
					editCAFields();
				}
			};
			_editChainTabBtn.setLabel("Edit...");
			_editChainTabBtn.setEnabled(false);
		}

		/**
		 * Reset the contents of the tables
		 */
		private void reset()
		{
			resetFileTab();
			resetCAChainTab();
		}

		/**
		 * Reset the contents of the file table
		 */
		private void resetFileTab()
		{
			_tpName.clear();

			if (_caCertFile != null)
			{
				_caCertFile.clear();
			}

			if (_certFile != null)
			{
				_certFile.clear();
			}

			if (_prvKeyFile != null)
			{
				_prvKeyFile.clear();
			}

			if (_remoteTpName != null)
			{
				_remoteTpName.clear();
			}
			_editFilesTabBtn.setEnabled(false);
		}

		/**
		 * Reset the contents of the CA Chain table
		 */
		private void resetCAChainTab()
		{
			if (_caChainCAName != null)
			{
				_caChainCAName.clear();
			}

			if (_caChainCACertFile != null)
			{
				_caChainCACertFile.clear();
			}

			_editChainTabBtn.setEnabled(false);

			// Disable CRL verification list
			if (_crlVerification != null)
			{
				_crlVerification.setEnabled(false);
			}
		}

		/**
		 * Layout the components
		 */
		private void layoutComponents()
		{
			// Layout
			int x = 0;
			int y = 0;
			LayoutConstraints gbc = null;
			LabelBD eg;
			LabelBD caChainLabel = GUIHelper.createLabel(
			"CA Certificates in Certificate Chains:");

			_panel = new GroupBD();

			// The directory row is shown for LOCAL and REMOTE, and for PKCS12 to SSLSM. PEM to
			// SSLSM has no directory, and save skips it.
			if ((_dest == DestinationType.LOCAL) ||
			(_dest == DestinationType.REMOTE) ||
			((_format == CertFormat.PKCS12) &&
			(_dest == DestinationType.SSLSM)))
			{
				GroupBD grp = new GroupBD();
				grp.add(_path, GBCHelper.getGBC(0, 0));
				if (_dest != DestinationType.LOCAL)
				{
					if (SHOW_EXAMPLE)
					{
						eg = GUIHelper.createLabel(
						"(Example: /admin/certs)");
						grp.add(eg, GBCHelper.getGBC(2, 0));
					}
				}

				// y++ gives each added row the next grid row, so rows that are left out leave no
				// gap.
				gbc = GBCHelper.getGBC(0, y++, 1.0, 0.0);
				_panel.add(grp, gbc);
			}

			gbc = GBCHelper.getGBC(0, y++, 1.0, 1.0, FillType.BOTH);
			_panel.add(_fileTab, gbc);

			gbc = GBCHelper.getGBC(0, y++, 1.0, 0.0, AnchorType.NORTHEAST, 
			FillType.NONE);
			gbc.setInsets(5, 0, 0, 5);
			_panel.add (_editFilesTabBtn, gbc);

			// CA certificate
			if ((_format == CertFormat.PEM) &&
			((_dest == DestinationType.LOCAL) ||
			(_dest == DestinationType.SSLSM)))
			{
				_caChainTabGrp = new GroupBD ();

				_caChainTabGrp.add (caChainLabel,
				GBCHelper.getGBC(0, 0, 1.0, 0.0));
				_caChainTabGrp.add (_caChainTab, GBCHelper.getGBC(0, 1,
				2, 1, 1.0,1.0, FillType.BOTH));

				if ((_format == CertFormat.PEM) &&
				(_dest == DestinationType.SSLSM))
				{
					GroupBD grp = new GroupBD();
					grp.add(_crlVerification);
					// With the CRL field in column 0, the edit button moves to column 1. Without
					// it, the button sits in column 0.
					gbc = GBCHelper.getGBC(x++, 2, 1.0, 0.0);
					gbc.setInsets(5, 5, 0, 5);
					_caChainTabGrp.add(grp, gbc);
				}

				// Edit Button
				gbc = GBCHelper.getGBC(x, 2, 1.0, 0.0, AnchorType.NORTHEAST,
				FillType.NONE);
				if (USE_EDIT_BUTTON)
				{
					gbc.setInsets(5, 0, 0, 5);
					_caChainTabGrp.add (_editChainTabBtn, gbc);
				}

				gbc = GBCHelper.getGBC(0, y++, 1.0, 1.0, FillType.BOTH);
				gbc.setInsets(5, 0, 0, 0);
				_panel.add(_caChainTabGrp, gbc);
			}

			// This places the whole panel in this group. For LOCAL the top inset is 0.
			gbc = GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH);
			if (_dest == DestinationType.LOCAL)
			{
				gbc.setInsets(0, 5, 5, 5);
			}
			else
			{
				gbc.setInsets(5, 5, 5, 5);
			}
			this.add (_panel, gbc);
		}

		/**
		 * Returns CA certificate files
		 *
		 * @return CA certificate files
		 */
		public String[] getCACertFiles()
		{
			return getColumnVal(_caCertFile);
		}

		/**
		 * Returns private-key files
		 *
		 * @return private-key files
		 */
		public String[] getPrvKeyFiles()
		{
			return getColumnVal(_prvKeyFile);
		}

		/**
		 * Returns SSL certificate files
		 *
		 * @return SSL certificate files
		 */
		public String[] getSSLCertFiles()
		{
			return getColumnVal(_certFile);
		}

		/**
		 * Returns Trustpoint names
		 *
		 * @return Trustpoint names
		 */
		public String[] getTrustpoints()
		{
			return getColumnVal(_tpName);
		}

		/**
		 * Returns remote Trustpoint names
		 * (applicable only when UI is used for
		 * exporting to SSLSM)
		 *
		 * @return remote Trustpoint names
		 */
		public String[] getRemoteTrustpoints()
		{
			return getColumnVal(_remoteTpName);
		}

		/**
		 * Returns CA certificate file names (in CA Chain tab)
		 *
		 * @return CA certificate file names
		 */
		public String[] getCAChainFiles()
		{
			return getColumnVal(_caChainCACertFile);
		}

		/**
		 * Returns the column values
		 *
		 * @return Column values
		 */
		private String[] getColumnVal(StringColumnBD col)
		{
			// This returns null both for a column that does not exist and for an empty one, never
			// an empty array. Callers must handle null.
			if (col == null)
			{
				return null;
			}

			int count = col.length();
			if (count == 0)
			{
				return null;
			}

			String[] values = new String[count];
			for (int idx = 0; idx < count; idx++)
			{
				values[idx] = col.getVal(idx);
			}
			return values;
		}

		/**
		 * Allow to edit File table values
		 */
		@SneakyThrows
		private void editFields() throws DiceException
		{
			StringFieldEditDlg dlg = null;
			String title = "Edit Filenames";

			// Dialog title
			if (_dest == DestinationType.SSLSM)
			{
				title = (_format == CertFormat.PKCS12)?
				"Edit File and Trustpoint Name": "Edit Trustpoint Name";
			}

			// Get selected row
			int row = _fileTab.getSelectedRow();
			if (row < 0)
			{
				return;
			}
			Object[] rowVal = _fileTab.getSelectedRowValue();

			// Create values and labels
			Object[] values = new Object[rowVal.length + 1];
			String[] labels = new String[values.length];
			boolean[] readonly = new boolean[values.length];
			StringColumnBD[] cols = new StringColumnBD[rowVal.length-1];

			// CAName and Subject name
			int idx = 0;
			labels[idx] = "CA (Issuer):";
			values[idx] = Certificate.ldapToDisplayStr(
			_trustpoints[row].getCAName());
			readonly[idx++] = true;

			labels[idx] = "Certificate Subject:";
			values[idx] = Certificate.ldapToDisplayStr(
			_trustpoints[row].getSubjectName());
			readonly[idx++] = true;

			// CA Certificate
			if (_caCertFile != null)
			{
				// This follows the column order set in constructUI. If a column is added or moved
				// there, these blocks must change with it.
				values[idx] = rowVal[idx-1];
				cols[idx-2] = _caCertFile;
				labels[idx++] = _caCertFile._alias;
			}

			// SSL Certificate
			if (_certFile != null)
			{
				values[idx] = rowVal[idx-1];
				cols[idx-2] = _certFile;
				labels[idx++] = _certFile._alias;
			}

			// Private key
			if (_prvKeyFile != null)
			{
				values[idx] = rowVal[idx-1];
				cols[idx-2] = _prvKeyFile;
				labels[idx++] = _prvKeyFile._alias;
			}

			// Remote trustpoint
			if (_remoteTpName != null)
			{
				values[idx] = rowVal[idx-1];
				cols[idx-2] = _remoteTpName;
				labels[idx++] = _remoteTpName._alias;
			}

			// Create and show dialog
			dlg = new StringFieldEditDlg(title, labels, values, readonly)
			{
				public void validateField(int idx, String val)
				throws UIDException
				{
					// idx-2 turns the dialog entry into an index among the editable columns. For
					// example, with PEM to LOCAL, 0 is the CA certificate file.
					assertUniqueness(row, idx-2, val);
				}
			};

			dlg.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
			dlg.open ();
			// Dialog cancelled
			if (dlg.getAction() == 1)
			{
				return;
			}

			// Set the new values
			String[] newValues = dlg.getValues();
			// The editable values start after the two read-only entries.
			idx = 2;
			// Table rows line up with _trustpoints because update appends one row per trustpoint,
			// in order.
			String tpName = _trustpoints[row].getName();

			// CA Certificate File
			if (_caCertFile != null)
			{
				// A blank entry reverts to the default name derived from the trustpoint name.
				if (newValues[idx].trim().equals(""))
				{
					_caCertFile.setVal(row, getDefCACertFileName(tpName));
				}
				else
				{
					_caCertFile.setVal (row, newValues[idx]);
				}
				idx++;
			}

			// SSL Certificate File
			if (_certFile != null)
			{
				if (newValues[idx].trim().equals(""))
				{
					if (_format == CertFormat.PEM)
					{
						_certFile.setVal(row, getDefSSLCertFileName(tpName));
					}
					else
					{
						_certFile.setVal(row, getDefPKCS12FileName(tpName));
					}
				}
				else
				{
					_certFile.setVal (row, newValues[idx]);
				}
				idx++;
			}

			// Private Key File
			if (_prvKeyFile != null)
			{
				if (newValues[idx].trim().equals(""))
				{
					_prvKeyFile.setVal(row, getDefPrvKeyFileName(tpName));
				}
				else
				{
					_prvKeyFile.setVal (row, newValues[idx]);
				}
				idx++;
			}

			// Remote Trustpoint Name
			if (_remoteTpName != null)
			{
				if (newValues[idx].trim().equals(""))
				{
					_remoteTpName.setVal(row, getDefRemoteTpName(tpName));
				}
				else
				{
					_remoteTpName.setVal (row, newValues[idx]);
				}
				idx++;
			}

			// Refresh Table
			_fileTab.refresh();
			// This reselects the edited row after the refresh.
			_fileTab.setSelectedRow(row);
		}

		/**
		 * Allow to edit CAChain table values
		 */
		@SneakyThrows
		void editCAFields() throws DiceException
		{
			StringFieldEditDlg dlg = null;
			String title = "Edit Filename";

			// Dialog title

			if (_dest == DestinationType.SSLSM)
			{
				title = "Edit Trustpoint Name";
			}

			// Get selected row
			int row = _caChainTab.getSelectedRow();
			if (row < 0)
			{
				return;
			}
			Object[] rowVal = _caChainTab.getSelectedRowValue();

			// Create values and labels
			Object[] values = new Object[rowVal.length];
			String[] labels = new String[values.length];
			boolean[] readonly = new boolean[values.length];

			// CAName
			int idx = 0;
			values[idx] = rowVal[idx];
			readonly[idx] = true;
			labels[idx++] = _caChainCAName._alias;

			// CA Certificate
			values[idx] = rowVal[idx];
			labels[idx++] = _caChainCACertFile._alias;

			// Create and show dialog
			dlg = new StringFieldEditDlg(title, labels, values, readonly)
			{
				public void validateField(int idx, String val)
				throws UIDException
				{
					// idx-1 makes the file column index 0.
					assertChainFieldsUniqueness(row, idx-1, val);
				}
			};

			dlg.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
			dlg.open ();
			// Dialog cancelled
			if (dlg.getAction() == 1)
			{
				return;
			}

			// Set the new values
			String[] newValues = dlg.getValues();
			idx = 1;
			String tpName = _caTrustpoints[row].getName();

			// CA Certificate File
			if (_caChainCACertFile != null)
			{
				if (newValues[idx].trim().equals(""))
				{
					// For SSLSM, a blank entry defaults to the trustpoint name, matching
					// updateCATrustpoints.
					if (_dest == DestinationType.SSLSM)
					{
						_caChainCACertFile.setVal(row, getDefRemoteTpName(tpName));
					}
					else
					{
						_caChainCACertFile.setVal(row, getDefCACertFileName(tpName));
					}
				}
				else
				{
					_caChainCACertFile.setVal(row, newValues[idx]);
				}
				idx++;
			}

			// Refresh Table
			_caChainTab.refresh();
			_caChainTab.setSelectedRow(row);
		}

		/**
		 * Stores the directory and the CA chain settings and validates
		 * the local files; throws if the user cancels the validation
		 */
		public void save() throws Exception
		{
			// Directory
			if (((_format == CertFormat.PKCS12) ||
			(_dest != DestinationType.SSLSM)) && (_path != null))
			{
				// LOCAL uses the platform separator and other destinations use "/". For example,
				// "/admin/certs" becomes "/admin/certs/". A lone "/" becomes "", so file names are
				// then used without a prefix.
				String dir = _path.getVal().trim();

				if ((dir == null) || (dir.equals("")))
				{
					throw new DiceException("Specify a valid directory.");
				}

				_dir = dir;
				String separator = "/";
				if (_dest == DestinationType.LOCAL)
				{
					separator = File.separator;
				}

				if (!_dir.endsWith(separator))
				{
					_dir = new StringBuffer ().append(dir)
						.append(separator).toString();
				}

				if (_dir.equals("/"))
				{
					_dir = "";
				}
			}

			// CRLVerification value
			if ((_dest == DestinationType.SSLSM) &&
			(_format == CertFormat.PEM))
			{
				CRLVerifyType crlVerificationType = null;

				// For SSLSM with PEM, the CRL choice and the names in the chain column are written
				// onto the CA trustpoints. Here the chain column holds remote CA trustpoint names.
				// names[idx] relies on the chain rows being in _caTrustpoints order, as
				// updateCATrustpoints fills them.
				crlVerificationType = _crlVerification.getVal();
				if (_caTrustpoints != null)
				{
					String[] names = getCAChainFiles();
					for (int idx=0; idx<_caTrustpoints.length; idx++)
					{
						_caTrustpoints[idx].setCRLVerification(
						crlVerificationType);
						_caTrustpoints[idx].setName(names[idx]);
					}
				}
			}

			// Check for file existence
			if ((_format == CertFormat.PEM) &&
			(_dest == DestinationType.LOCAL))
			{
				// Items are queued per row in the order CA certificate, private key, SSL
				// certificate, followed by the chain CA files. The write-back below reads them in
				// the same order, so both must change together. For example, 2 rows and 1 chain
				// file give 7 items and a caChainFileStartIdx of 6.
				Vector fileItems = new Vector();
				int caChainFileStartIdx = -1;
				FileValidationItem item = null;

				// Validate CACertificate, Private Key & SSL certificate
				String[] caCerts = getCACertFiles();
				String[] prvKeys = getPrvKeyFiles();
				String[] sslCerts = getSSLCertFiles();

				// Get CA Certificate in Cert Chains
				String[] caChainCerts = (_isCAChainTabEnabled)?
					getCAChainFiles() : null;

				for (int idx = 0; idx < caCerts.length; idx++)
				{
					// CA Cert
					item = new FileValidationItem(caCerts[idx],
					"CA Certificate File");
					fileItems.addElement(item);
					// Prv Key
					item = new FileValidationItem(prvKeys[idx],
					"Private Key File");
					fileItems.addElement(item);
					// SSL Cert
					item = new FileValidationItem(sslCerts[idx],
					"SSL Certificate File");
					fileItems.addElement(item);
				}

				// CA Certificate in cert chain
				caChainFileStartIdx = fileItems.size();
				if (caChainCerts != null)
				{
					for (int idx=0; idx<caChainCerts.length; idx++)
					{
						item = new FileValidationItem(caChainCerts[idx],
						"CA Certificate File");
						fileItems.addElement(item);
					}
				}

				FileValidationItem[] fileItemArr =
					new FileValidationItem[fileItems.size()];
				fileItems.copyInto(fileItemArr);
				// The previous validated list is passed in along with the directory. Names are
				// read back from the items after validation and written into the tables.
				BulkFileValidationDlg dlg = new BulkFileValidationDlg(fileItemArr,
				_validatedFileList, getDir());

				dlg.validateFiles();

				// Validation cancelled
				if (dlg.getAction() == 1)
				{
					// Don't proceed
					throw new NullException();
				}

				// Set new List
				_validatedFileList = fileItemArr;

				// Set table values
				int idx = 0;
				// This steps three items per row until the chain files start.
				for (int row = 0; idx < caChainFileStartIdx; row++)
				{
					_caCertFile.setVal(row, fileItemArr[idx++]._name);
					_prvKeyFile.setVal(row, fileItemArr[idx++]._name);
					_certFile.setVal(row, fileItemArr[idx++]._name);
				}
				_fileTab.refresh();

				// CACert file in cert chain
				if (caChainFileStartIdx < fileItemArr.length)
				{
					int chainIdx = caChainFileStartIdx;
					for (int chainRow = 0; chainIdx<fileItemArr.length;chainRow++)
					{
						_caChainCACertFile.setVal(chainRow, fileItemArr[chainIdx++]._name);
					}
					_caChainTab.refresh();
				}
			}
		}

		/**
		 * Sets CA certificate URLs in the PKI chain structure
		 *
		 * @param url not used
		 */
		public void save(String url) throws Exception
		{
			if (_isCAChainTabEnabled && (_dest == DestinationType.LOCAL))
			{
				// PKI Chain certificate files
				String dir = getDir();
	
				String[] files = getCAChainFiles();
				if (files != null)
				{
					String file = null;
					for (int idx = 0; idx < files.length; idx++)
					{
						file = files[idx];
						// getDir already ends with the separator, so one leading separator is
						// dropped to avoid doubling it. For example, "/certs/" plus "/a.pem" gives
						// "/certs/a.pem". _caPKIChain entries match chain rows by index.
						if (file.startsWith(File.separator))
						{
							file = file.substring(1);
						}
						_caPKIChain[idx].setCACertURL(
						new StringBuffer().append(dir).append(file)
						.toString());
					}
				}
			}
		}

		/**
		 * Browse the directory to select the certificate files
		 */
		private void browse() throws DiceException
		{
			String path = "";
			if (_fileChooser.show() == FileChooserDialog.CANCEL)
			{
				return;
			}

			File file = _fileChooser.getSelectedFile ();
			// If a file is chosen, its parent directory is used.
			if (!file.isDirectory ())
			{
				path = file.getParent();
			}
			else
			{
				path = file.getAbsolutePath();
			}

			_path.setVal(path);
		}

		/**
		 * Returns the directory where the files are to be saved
		 *
		 * @return the directory where the files are to be saved
		 */
		public String getDir() throws DiceException
		{
			return _dir;
		}

		/**
		 * Returns the names of the trustpoints
		 *
		 * @param trustpoints Trustpoints
		 *
		 * @return the names of the trustpoints
		 */
		private String[] getNames(Trustpoint[] trustpoints)
		{
			if (trustpoints == null)
			{
				return null;
			}

			String[] names = new String[trustpoints.length];
			for (int idx=0; idx<names.length; idx++)
			{
				names[idx] = trustpoints[idx].getName();
			}
			return names;
		}

		/**
		 * Checks for uniqueness of CACert Filename in CACert Chain tab
		 *
		 * @param rowIdx current edited row (to ignore it in the Uniqueness check)
		 * @param colIdx current edited col
		 * @param val New value to be assigned to the field
		 */
		private void assertChainFieldsUniqueness(int rowIdx, int colIdx,
		String val)
		throws UIDException
		{
			String ID = _caChainCACertFile._alias;

			// Only PEM is checked here, so other formats accept any value. colIdx is not used.
			if (_format == CertFormat.PEM)
			{
				// CA File name in Chain
				assertUniqueness(_caChainCACertFile, ID, rowIdx, val);

				// Check uniqueness among others
				if (_dest == DestinationType.SSLSM)
				{
					// -1 means no row is skipped, so the value must differ from every row of the
					// other columns.
					assertUniqueness(_remoteTpName, ID, -1, val);
				}
				else
				{
					ID = new StringBuffer().append(ID).append(" file").toString();
					assertUniqueness(_caCertFile, ID, -1, val);
					assertUniqueness(_certFile, ID, -1, val);
					assertUniqueness(_prvKeyFile, ID, -1, val);
				}
			}
		}

		/**
		 * Checks for uniqueness of the new filename
		 *
		 * @param rowIdx current edited row (to ignore it in the Uniqueness check)
		 * @param colIdx current edited col
		 * @param val New value to be assigned to the field
		 */
		private void assertUniqueness (int rowIdx, int colIdx, String val)
		throws UIDException
		{
			String ID = null;

			if (_format == CertFormat.PEM)
			{
				// CA Filename
				if (_dest == DestinationType.SSLSM)
				{
					ID = _remoteTpName._alias;
					assertUniqueness(_remoteTpName, ID, rowIdx, val);
				}
				else
				{
					// ID names the edited column for the message. Each file column is searched,
					// skipping the current row only in the column being edited. As a result, a
					// value may not repeat any other file name in the table, including the other
					// files of the same row.
					ID = new StringBuffer().append(colIdx==0?
						_caCertFile._alias:colIdx==1?_certFile._alias:
						_prvKeyFile._alias).append(" file").toString();
					assertUniqueness(_caCertFile, ID, colIdx==0?rowIdx:-1, val);
					assertUniqueness(_certFile, ID, colIdx==1?rowIdx:-1, val);
					assertUniqueness(_prvKeyFile, ID, colIdx==2?rowIdx:-1, val);
				}

				// Check with CACert Chain
				if (_caChainCACertFile != null)
				{
					assertUniqueness(_caChainCACertFile, ID, -1, val);
				}
			}
			else
			{
				// PKCS12 field
				if (colIdx == 0)
				{
					// For PKCS12, editable column 0 is the file and column 1 is the remote
					// trustpoint.
					assertUniqueness(_certFile, _certFile._alias, rowIdx, val);
				}
				else
				{
					// Trustpoint
					assertUniqueness(_remoteTpName, _remoteTpName._alias, rowIdx, val);
				}
			}
		}

		/**
		 * Checks uniqueness of the name in the given StringColumnBD
		 *
		 * @param rowIdx current edited row (to ignore it in the Uniqueness check)
		 * @param val New value to be assigned to the field
		 */
		private void assertUniqueness(StringColumnBD col, String ID,
		int rowIdx, String val) throws UIDException
		{
			if (col == null)
			{
				return;
			}

			int[] rows = col.getRowIndices(val);
			// Only the first matching row is compared with the edited row. A match found only in
			// the edited row itself is allowed.
			int row = (rows!= null) && (rows.length > 0)? rows[0]: -1;
			if ((row != -1) && (row != rowIdx))
			{
				throw new UIDException("Error",
				new DiceException(MessageFormat.format(
				"{0} name {1} is already in use.", new String[]{ID, val})));
			}
		}
}
