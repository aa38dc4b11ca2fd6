/*
 * Builds the inline group of the DRAM category. It holds four property slots, filled according to
 * isPen() on the owning Dialog_MemPoolMon, which it reaches through the outer field of its
 * Dialog_MemPoolMon$1 parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_MemPoolMon$2 extends GroupDD
{
	/**
	 * Used only to reach parent.outer; it is fixed at construction.
	 */
	private final Dialog_MemPoolMon$1 parent;

	Dialog_MemPoolMon$2(final Dialog_MemPoolMon$1 parent, final ElementDD $ele) throws Exception
	{
		super($ele);
		this.parent = parent;
	}


	public Property_MemProp MemProp;
	public Property_ciscoMemoryPoolUtilization1MinProp ciscoMemoryPoolUtilization1MinProp;
	public Property_ciscoMemoryPoolUtilization5MinProp ciscoMemoryPoolUtilization5MinProp;
	public Property_ciscoMemoryPoolUtilization10MinProp ciscoMemoryPoolUtilization10MinProp;	
	
	protected void m$construct() throws Exception
	{
		// When isPen() is true (version 7.2 or later), MemProp stays null and the three
		// utilization properties are built; otherwise only MemProp is built. Slots not built hold
		// null, and each built property is also kept in its public field. Every property here is
		// passed 1 through _$acceptCArgs.
		h$setElements(new ElementDD[]
			{				
				( parent.outer.isPen()
					?
				    null
					:
				    (MemProp = new Property_MemProp(_thisElement, new ElmtConstrArg().label("MemProp").chart(1))._$acceptCArgs(1))
				),
				( ! parent.outer.isPen()
					?
				    null
					:
				    (ciscoMemoryPoolUtilization1MinProp = new Property_ciscoMemoryPoolUtilization1MinProp(_thisElement, new ElmtConstrArg().label("ciscoMemoryPoolUtilization1MinProp").chart(1))._$acceptCArgs(1))
				),
				( ! parent.outer.isPen()
					?
				    null
					:
				    (ciscoMemoryPoolUtilization5MinProp = new Property_ciscoMemoryPoolUtilization5MinProp(_thisElement, new ElmtConstrArg().label("ciscoMemoryPoolUtilization5MinProp").chart(1))._$acceptCArgs(1))
				),
				( ! parent.outer.isPen()
					?
				    null
					:
				    (ciscoMemoryPoolUtilization10MinProp = new Property_ciscoMemoryPoolUtilization10MinProp(_thisElement, new ElmtConstrArg().label("ciscoMemoryPoolUtilization10MinProp").chart(1))._$acceptCArgs(1))
				)				
			}); 
	}
	
}
