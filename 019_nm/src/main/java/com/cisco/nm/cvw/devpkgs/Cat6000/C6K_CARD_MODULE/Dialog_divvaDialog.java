package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Dialog showing the NAM web interface details for a URL given by the caller.
 */
public class Dialog_divvaDialog extends DialogDD implements GeneratedIf
{
  private static final boolean isADP = false;


  /**
   * Create this DialogDD for the given device context.
   * @exception Exception unspecified error.
   */
  public static DialogDD create(DeviceContext dc, String p$url) throws Exception
  {
    return Device.getEffDialogDD(new Dialog_divvaDialog(dc, p$url));
  }

  /**
   * Create this DialogDD without a device context.
   */
  public static DialogDD create(String p$url) throws Exception
  {
    return Device.getEffDialogDD(new Dialog_divvaDialog(null, p$url));
  }

  /**
   * Creates the DialogDD object.
   * @see #create
   */
  public Dialog_divvaDialog(DeviceContext dc, String p$url) throws Exception
  {
    super(dc);
    // The URL is only stored here; it is passed on to Group_divvaGrp when the category is built.
    url = p$url;
  }

  /**
   * Builds the dialog showing the NAM web interface details for the given URL.
   */
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;

    // Variables and order from title.
    _title = "NAM Web Interface Details";

    // A single category with an empty name and label holds the group, so the dialog shows the
    // group without its own category heading.
    h$setCategories(
      new CategoryDD[] {
        new CategoryDD(_dialog, "", "", "cvcat:" + "cvcat_nam_web_interface") {
          protected void m$construct() throws Exception
          {
            // Group_divvaGrp receives the URL exactly as given; this dialog neither checks nor
            // changes it.
            h$setNamedGroup(
              new Group_divvaGrp(_thisElement, new ElmtConstrArg())
                ._$acceptCArgs(url));
          }
        }
      });
    return this;
  }

  public String url;
}
