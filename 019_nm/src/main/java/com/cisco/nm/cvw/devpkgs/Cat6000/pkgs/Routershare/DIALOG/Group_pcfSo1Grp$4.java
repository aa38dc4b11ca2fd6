/*
 * Button that, when pressed, has the owning Group_pcfSo1Grp open PPP setup statistics for the
 * selected row by calling launchDialog with PPP_STP_DLG.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Group_pcfSo1Grp$4 extends ButtonDD
{
	private final Group_pcfSo1Grp group;
							Group_pcfSo1Grp$4(
							final Group_pcfSo1Grp group, 
							final ElementDD parent, 
							final ElmtConstrArg elmtConstrArg)
						{
							super(parent, elmtConstrArg);
							this.group = group;
						}

						protected void m$action() throws Exception
						{
							group.launchDialog(group.PPP_STP_DLG);
						}}
