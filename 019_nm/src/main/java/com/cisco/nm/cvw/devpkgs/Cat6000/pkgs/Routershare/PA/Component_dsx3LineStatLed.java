/*
 * Shows one status LED for a DS3 line. _$acceptCArgs turns parent slot, slot and port into a row
 * index with common.InstProc and creates a shadow object at that index. Each m$evalPAttrs then
 * reads the line status value and reduces it to one value with findStatusOfBit, and m$passPArgs
 * passes the result to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_dsx3LineStatLed extends ComponentDD implements GeneratedIf
{
private static final boolean isADP = false;

	//members
	public int $scBaseIdx;
	//service methods
	public Component_dsx3LineStatLed() { _descriptor = Descriptor._Object; }

	//members
	public int bitMap;
	public procs common;	
	public int portNo;
	public int parentSlot;
       	public int slot;
	public transient ShadowObject $so0;
	public int dsx3LineStatusValue;
	public int status;
	public int index;
		
	public void _$acceptCArgs  (
		int newBitMap,
		procs newCommon,
		int newPortNo,
		int newParentSlot,
		int newSlot
		) throws Exception 
	{
		bitMap = newBitMap; 
		common = newCommon;
		portNo = newPortNo;
		parentSlot = newParentSlot;
		slot = newSlot;
		index = common.InstProc(parentSlot,slot,portNo); 
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.30.5.1.10").inst(index));
	}
	protected void m$evalCAttrs() throws Exception
	{
		_image = "wrap-led.xbm"; 
		
	}
	private int readLineStatus()
	{
		try
		{
			return $so0.scalar().intVal();
		}
		catch (Exception e){};
 		// On a failed read, -1 flows into findStatusOfBit, where -1 & bMap equals bMap, so mask 1
 		// shows 0 and any other mask shows the mask itself.
 		return -1;
	}
	public void _$acceptPArgs() throws Exception
	{

	}
	protected void m$evalPAttrs() throws Exception
	{
		dsx3LineStatusValue = readLineStatus();
		status = findStatusOfBit(bitMap,dsx3LineStatusValue);		
	}
	protected void m$passPArgs() throws Exception
	{
		_visual.m$acceptPArgs(status);

	}
	public void m$constructVisual() { _visual = new VisualDD(this,Visual_dsx3LineStatLed_Visual.descr); }
	// bit 1 is reported inverted; other bits are returned masked
	int findStatusOfBit(int bMap, int StatVal)
	{
		// With bMap 1, StatVal 5 gives 5 & 1 = 1 and so 0, while StatVal 4 gives 1; with bMap 4,
		// StatVal 6 gives 4, not 1.
		if(bMap==1)
			return ((StatVal & bMap)==1)? 0:1; 
		else
			return ((StatVal & bMap));
	}
}
