/*
 * Holds a string array handed in through _$acceptCArgs and does nothing else; it sets no image or
 * visual and has no sub-components or polled state.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_dummyComp extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;

	//members
	public int $scBaseIdx;
	//service methods
	public Component_dummyComp() { _descriptor = Descriptor._Object; }


	//members
	public String name[];

	public void _$acceptCArgs(
		String[] newName
	) throws Exception
	{
		// Keeps the caller's array reference as given, so later changes to that array are seen
		// here.
		name = newName;
	}

	public void _$acceptPArgs() throws Exception
	{
	}
}
