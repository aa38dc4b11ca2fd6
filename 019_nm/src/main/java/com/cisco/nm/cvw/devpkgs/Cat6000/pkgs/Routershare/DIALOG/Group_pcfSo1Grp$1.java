/*
 * Table element that Group_pcfSo1Grp uses for its pcfSo1Table. It keeps the owning group passed at
 * construction, and it sets its descriptor to Descriptor._Object in m$init rather than in the
 * constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Group_pcfSo1Grp$1 extends TableDD
{
	private final Group_pcfSo1Grp group;
								Group_pcfSo1Grp$1(
								final Group_pcfSo1Grp group, 
								final ElementDD parent, 
								final ElmtConstrArg elmtConstrArg)
							{
								super(parent, elmtConstrArg);
								this.group = group;
							}

							protected void m$init() throws Exception
							{
								_descriptor = Descriptor._Object;
								 
							}}
