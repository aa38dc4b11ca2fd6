/*
 * Button that, when pressed, has the owning Group_pcfSoGrp open RP update statistics for the
 * selected row by calling launchDialog with RP_UPD_DLG.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Group_pcfSoGrp$3 extends ButtonDD
{
	private final Group_pcfSoGrp group;
							Group_pcfSoGrp$3(
							final Group_pcfSoGrp group, 
							final ElementDD parent, 
							final ElmtConstrArg elmtConstrArg)
						{
							super(parent, elmtConstrArg);
							this.group = group;
						}

						protected void m$action() throws Exception
						{
							group.launchDialog(group.RP_UPD_DLG);
						}}
