package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds one module's slot, sub-slot, memory and CPU figures plus its buffer pools. The fields are
 * package-visible and are filled in by ModuleResourceHandler, and toString prints the figures
 * followed by one line per pool.
 */
public class ModuleResource implements Serializable
{
	int _slotNumber;
	int _subSlotNumber;
	int _installedMem;
	int _freeMem;
	int _cpuUsed;
	
	Vector _bufferPools;

	public ModuleResource(int slotNumber)
	{
		_slotNumber=slotNumber;
		init();
	}

	public void init()
	{
		_bufferPools = new Vector();
	}

	public BufferPool getBufferPool(int poolNumber)
	{
		return (BufferPool)_bufferPools.get(poolNumber);
	}

	public int getSlotNumber() 
	{
		return _slotNumber;
	}

	public int getCPUUsed()
	{
		return this._cpuUsed;
	}

	public int getMemUsed()
	{
		// Used memory as a truncated percentage: 256,000,000 installed and 216,151,276 free give
		// 39,848,724 used, about 0.156, so 15. With both figures 0, the float division gives NaN,
		// which the cast turns into 0.
		int x = _installedMem-_freeMem;
		float y=((float)x)/_installedMem;

		return (int) (y*100);
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("Slot Number:"+_slotNumber);
		buf.append("\tSub Slot Number:"+_subSlotNumber);
		buf.append("\tinstalledMem:"+_installedMem);
		buf.append("\t");
		buf.append("Free Mem:"+_freeMem);
		buf.append("\t");
		buf.append("cpu usage:"+_cpuUsed);
		buf.append("\t");
		buf.append("MEM USED:\t"+getMemUsed());
		buf.append("\n");
		for(int i=0;i<_bufferPools.size();i++)
		{
			buf.append(getBufferPool(i));
			buf.append("\n");
		}
		
		return buf.toString();
	}

}
