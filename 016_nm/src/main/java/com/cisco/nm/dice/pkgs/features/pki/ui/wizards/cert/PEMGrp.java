/*
 * Offers the user three mutually exclusive radio options for where a CA certificate comes from
 * (local disk, copy and paste, or TFTP) and a checkbox for importing the whole CA chain. The first
 * time the page is shown, init presets these controls from the wizard's trustpoint. After that,
 * onChange keeps the radio options exclusive. save writes the chosen enroll type back to the
 * trustpoint, while getSource and getImportChain let the wizard read the choice.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

//-------------------------------------------------------------------------//
// Class PEMGrp
//                             
// This class displays the choice of source for the CA certificate
// and whether a CA certificate chain is imported.
//-------------------------------------------------------------------------//
class PEMGrp extends GroupBD
{

  /**
   * Source codes that getSource returns and that each radio's change handler passes to onChange.
   */
  static final int SOURCE_LFS     = 1;
  static final int SOURCE_CP      = 2;
  static final int SOURCE_TFTP    = 3;


  private static final String DESCR = "Select the source of the CA certificate. If you want to import a CA certificate chain, select the Import CA Certificate Chain option.";


  //-----------------------------------------------------------------------//
  // Fields
  //-----------------------------------------------------------------------//

  private TrustpointSetupWizard _wizard;

  private BooleanFieldBD _lfs;
  private BooleanFieldBD _cp;
  private BooleanFieldBD _tftp;
  private BooleanFieldBD _importChain;

  private LabelBD        _descr;
  private LabelBD        _lfsDescr;
  private LabelBD        _cpDescr;
  private LabelBD        _tftpDescr;

  /**
   * Set after the first init, so returning to this page keeps the user's choices instead of
   * presetting them again from the trustpoint.
   */
  private boolean        _onDisplayLock;


  //-----------------------------------------------------------------------//
  // Constructor
  //-----------------------------------------------------------------------//

  public PEMGrp (TrustpointSetupWizard wizard)
  {
    _wizard = wizard;
    constructUI();
  }


  public void onSelect() {}

  /**
   * Runs on every display of the page; the superclass handling runs first, and init runs only on
   * the first display.
   */
  public void g$onDisplay() throws Exception
  {
    super.g$onDisplay();
    if (_onDisplayLock == false) {
      init();
      _onDisplayLock = true;
    }
  }
  
  /**
   * Picks one of three presets. With no trustpoint, or one the trustpoint data model does not know
   * by name, it selects local disk with the chain box unchecked and editable. With a known
   * trustpoint that has no CA certificate, it selects TFTP if the enroll type is ENROLL_TFTP and
   * local disk otherwise, with the chain box editable. With a known trustpoint that already has a
   * CA certificate, it selects local disk and forces the chain box checked and disabled.
   */
  public void init()
  {
    Trustpoint trustpoint = _wizard.trustpoint;
    
    if (trustpoint == null || _wizard._trustpointDM.exists(trustpoint.getName()) == false) {
      _lfs.setVal(true);
      _importChain.setVal(false);
      _importChain.setEnabled(true);
    }
    else
      
      if (trustpoint.getCACertificate() == null) {
        int enrollType = trustpoint.getEnrollType();
        if (enrollType == Trustpoint.ENROLL_TFTP)
          _tftp.setVal(true);
        else
          _lfs.setVal(true);
        
        _importChain.setVal(false);
        _importChain.setEnabled(true);
      }
      else {
        _lfs.setVal(true);
        _importChain.setVal(true);
        _importChain.setEnabled(false);
      }
  }
  
  /**
   * Dereferences _wizard.trustpoint without a null check, so the wizard must have set it before
   * calling. Local disk and copy and paste both map to ENROLL_TERMINAL. For TFTP the enroll type
   * is left as it is, and an SCEP trustpoint only has its enroll URL cleared.
   */
  public void save() throws DiceException
  {
    if (_lfs.getVal() || _cp.getVal())
      _wizard.trustpoint.setEnrollType(Trustpoint.ENROLL_TERMINAL);
    else
      if (_wizard.trustpoint.getEnrollType() == Trustpoint.ENROLL_SCEP)
        _wizard.trustpoint.setEnrollURL(null);
  }
  
  private void constructUI() 
  {
    // Each radio is an anonymous subclass whose change hook forwards its own source code to
    // onChange.
    _lfs = new BooleanFieldBD() {
      public void g$onChange() {
        onChange(SOURCE_LFS);
      }
    };
 
    _lfs.setAlias("Local Hard Disk");
    _lfs._options.incl(FieldOption.RADIO);
    
    _cp = new BooleanFieldBD() {
      public void g$onChange() {
        onChange(SOURCE_CP);
      }
    };
   
    _cp.setAlias("Copy and Paste");
    _cp._options.incl(FieldOption.RADIO);
    
    _tftp = new BooleanFieldBD() {
      public void g$onChange() {
        onChange(SOURCE_TFTP);
      }
    };
    
    _tftp.setAlias("TFTP");
    _tftp._options.incl(FieldOption.RADIO);
    
    _importChain = GUIHelper.createBooleanField("Import CA Certificate Chain", false);
    
    _descr = GUIHelper.createLabel(DESCR, 78);
    
    _lfsDescr = GUIHelper.createLabel("Select this option to import the CA certificate file from this client machine.", 75);
    _cpDescr = GUIHelper.createLabel("Select this option to import the CA certificate using copy-and-paste method.", 75);
    _tftpDescr = GUIHelper.createLabel("Select this option to import the CA certificate file from a TFTP server.", 75);

    // Local disk starts selected, so getSource has a definite answer even before init runs.
    _lfs.setVal(true);
    
    layoutComponents();
  }
   
  /**
   * When the changed option is now selected, it clears the other two. For example, clicking Copy
   * and Paste sets _cp to true and clears _lfs and _tftp. When the user clears the only selected
   * option, that option is set back on, so one option is always left selected.
   */
  private void onChange(int idx)
  {
    switch (idx) {
    
    case SOURCE_LFS:
      if (_lfs.getVal()) {
        _cp.setVal(false);
        _tftp.setVal(false);
      }
      else if (!_cp.getVal() && !_tftp.getVal())
        _lfs.setVal(true); 
      break;
      
    case SOURCE_CP:
      if (_cp.getVal()) {
        _lfs.setVal(false);
        _tftp.setVal(false);
      }
      else if (!_lfs.getVal() && !_tftp.getVal())
        _cp.setVal(true);
      // falls through
    case SOURCE_TFTP:
      if (_tftp.getVal()) {
        _lfs.setVal(false);
        _cp.setVal(false);
      }
      else if (!_lfs.getVal() && !_cp.getVal())
        _tftp.setVal(true);
    }
  }
  

  /**
   * Stacks the rows in a single column at x 0, with y increasing per row: description 0, local
   * disk 1, its text 2, copy and paste 3, its text 4, TFTP 5, its text 6, chain box 7. Each
   * control is wrapped in its own GroupBD. Radios are inset 5 on the left and their explanation
   * labels 20, so each label sits indented under its option.
   */
  private void layoutComponents()
  {
    GroupBD               grp = null;
    LayoutConstraints     gbc = null;

    int                   x = 0;
    int                   y = 0;
    
    // description
    
    grp = new GroupBD();
    grp.add(_descr);
    
    gbc = GBCHelper.getGBC(x, y++, 1.0, 0.0, FillType.HORIZONTAL);
    gbc.setInsets(5, 10, 5, 5);
    add(grp, gbc);
    
    // _lfs
    
    grp = new GroupBD();
    grp.add(_lfs);
    
    gbc = GBCHelper.getGBC(x, y++);
    gbc.setInsets(0, 5, 0, 5);
    add(grp, gbc);
    
    // _lfsDescr
    
    grp = new GroupBD();
    grp.add(_lfsDescr);
    
    gbc = GBCHelper.getGBC(x, y++);
    gbc.setInsets(0, 20, 5, 5);
    add(grp, gbc);
    
    // _cp
    
    grp = new GroupBD();
    grp.add(_cp);
    
    gbc = GBCHelper.getGBC(x, y++);
    gbc.setInsets(0, 5, 0, 5);
    add(grp, gbc);
    
    // _cpDescr
    
    grp = new GroupBD();
    grp.add(_cpDescr);
    
    gbc = GBCHelper.getGBC(x, y++);
    gbc.setInsets(0, 20, 5, 5);
    add(grp, gbc);
    
    // _tftp
    
    grp = new GroupBD();
    grp.add(_tftp);
    
    gbc = GBCHelper.getGBC(x, y++);
    gbc.setInsets(0, 5, 0, 5);
    add(grp, gbc);
    
    // _tftpDescr
    
    grp = new GroupBD();
    grp.add(_tftpDescr);
    
    gbc = GBCHelper.getGBC(x, y++);
    gbc.setInsets(0, 20, 5, 5);
    add(grp, gbc);
    
    // _importChain
    
    grp = new GroupBD();
    grp.add(_importChain);
    
    // The last row gets vertical weight 1.0, so it absorbs spare height and the rows above stay
    // packed at the top.
    gbc = GBCHelper.getGBC(x, y++, 1.0, 1.0);
    gbc.setInsets(0, 10, 5, 5);
    add(grp, gbc);    
  }
  

  /////////////////////////////////////////////////////////////////////////
  // public interface

  public int getSource() 
  {
    // Checks local disk first, then copy and paste. TFTP is returned whenever neither of those is
    // set, without reading _tftp itself.
    if (_lfs.getVal()) return SOURCE_LFS;
    if (_cp.getVal()) return SOURCE_CP;

    return SOURCE_TFTP;
  }


  public boolean getImportChain()
  {
    return _importChain.getVal();
  }
 
}
