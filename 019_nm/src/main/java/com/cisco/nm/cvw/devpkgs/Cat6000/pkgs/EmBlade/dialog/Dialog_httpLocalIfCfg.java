/*
 * Dialog for enabling HTTP on local interfaces of a blade module. The create factories store the
 * login data, slot, address, interface names, collected CLI lines and wizard flag, then wrap the
 * dialog through Device.getEffDialogDD; the shorter factory passes a null device context.
 * Construction computes fwInts before creating the single category, because the nested group and
 * the OK action read it through their outer references.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.util.StringTokenizer;
import java.util.Vector;

public
class Dialog_httpLocalIfCfg
    extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public static DialogDD create (DeviceContext dc, credInfo loginD, String slotno, String ipaddress, String[] vlanInt, String[] fwInt, DialogDD parent, Vector fwsm_clis, boolean iswiz) throws Exception {
        return Device.getEffDialogDD( new Dialog_httpLocalIfCfg (dc, loginD, slotno, ipaddress, vlanInt, fwInt, parent, fwsm_clis, iswiz) );
    }//end of create

    public credInfo loginD ;
    public String slotno ;
    public String ipaddress ;
    public String[] vlanInt ;
    public String[] fwInt ;
    /**
     * Names offered for selection: fwInt followed by names parsed from fwsm_clis. It is filled by
     * m$construct and stays null until then.
     */
    public String[] fwInts ;
    public DialogDD parent ;
    public Vector fwsm_clis ;
    public boolean iswiz ;
    public static DialogDD create (credInfo loginD, String slotno, String ipaddress, String[] vlanInt, String[] fwInt, DialogDD parent, Vector fwsm_clis, boolean iswiz) throws Exception {
        return Device.getEffDialogDD( new Dialog_httpLocalIfCfg (null, loginD, slotno, ipaddress, vlanInt, fwInt, parent, fwsm_clis, iswiz) );
    }

    public Dialog_httpLocalIfCfg (DeviceContext dc, credInfo loginD, String slotno, String ipaddress, String[] vlanInt, String[] fwInt, DialogDD parent, Vector fwsm_clis, boolean iswiz) throws Exception {
      super(dc);
      this.loginD = loginD ;
      this.slotno = slotno ;
      this.ipaddress = ipaddress ;
      this.vlanInt = vlanInt ;
      this.fwInt = fwInt ;
      this.parent = parent ;
      this.fwsm_clis = fwsm_clis ;
      this.iswiz = iswiz ;
    }
    protected DialogDD m$construct() throws Exception {
	_descriptor = Descriptor._Object;
	_dialog = this;
	fwInts = getFwIFs();

        this._title = "Configuring HTTP On Interfaces" ;


        h$setCategories( new CategoryDD[]{ new Dialog_httpLocalIfCfg$1 (this, _dialog, "", ": Configuring HTTP On Interfaces", "cvcat:cat6kios_fsb_configure_http") } );
  return this;
  }

	// Known interfaces, followed by the third token of every "nameif" CLI line
	public String[] getFwIFs()
    {
        int k,l,cnt,idx=1,noifs=0;
        int fwiflen = fwInt.length;
        String tokenval = "", tmpstr = "";


        // The first pass counts every line that contains "nameif" anywhere, so the array can be
        // sized exactly. The second pass must use the same test to fill it.
        for (k=0; k<fwsm_clis.size(); k++)
        {
            tmpstr = (String)fwsm_clis.elementAt(k);
            if(tmpstr.indexOf("nameif") != -1)
                noifs++;
        }


        // fwsm_clis and fwInt must be non-null and every element of fwsm_clis must be a String, or
        // this method throws.
        String fwIfs[] = new String[noifs+fwiflen];
        for(l=0; l<fwiflen; l++)
            fwIfs[l] = fwInt[l];


        for(int i=0; i<fwsm_clis.size(); i++)
        {
            tmpstr = (String)fwsm_clis.elementAt(i);
            if(tmpstr.indexOf("nameif") != -1)
            {
                StringTokenizer st = new StringTokenizer(tmpstr, " ");
                cnt = 0;
                while(st.hasMoreTokens())
                {
                    tokenval = st.nextToken();
                    cnt = cnt+1;
                    if (cnt == 3)
                    {
                        // idx starts at 1, so the first parsed name lands at index fwiflen.
                        // Example: fwInt {"a","b"} and the line "nameif eth0 inside 100" give a
                        // length-3 array whose last entry is "inside". A matching line with fewer
                        // than three tokens adds no name, which leaves a null at the end of the
                        // array.
                        fwIfs[idx+fwiflen-1] = tokenval;
                            idx++;
                    }
                }
            }
        }

        return fwIfs;
   }


}
