/*
 * Resolves a card channel to an interface index and type using the procs interface tables, then
 * passes both to one Component_cport child. The child receives inst and Iftype as they stand,
 * which is 0 if m$evalCAttrs has not run yet.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

import java.util.StringTokenizer;

public class Component_portexist extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;

	public procs common;
	public int channel, parentSlot, cardType, $scBaseIdx, Iftype, inst;
	public String orientation;
	public Component_cport $sc0 ;

	public Component_portexist()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs(int ch, int ps, int ct, String o, procs com) throws Exception
	{
		channel=ch; parentSlot=ps; cardType=ct; orientation=o; common=com;
	}

	protected void m$evalCAttrs() throws Exception
	{
	// inst must be computed first because readIftype searches the tables for it.
	inst=readInst();
	Iftype=readIftype();
	}

	private int readInst() {
	int inSt;
	try {
	inSt=ct3parse(common,parentSlot,channel); 
	} catch(Exception e) {
	// Any exception during the scan makes inst 14.
	inSt=14;
	}
	return inSt;
	}

	private int readIftype() {
	int inSt;
	try{
	inSt=ct3porttype(inst,common);
	}catch(Exception e) {
	// Any exception during the type search makes Iftype 7.
	inSt=7;
	}
	return inSt;
	}

	protected void m$passCArgs(int scIdx) throws Exception
	{
	switch(scIdx - $scBaseIdx)
	{
	case 0: h$initSub($sc0,0,0); $sc0._$acceptCArgs(inst,Iftype,cardType,orientation,parentSlot,0,0,common);
	break;
	}
	}

	public void _$acceptPArgs() throws Exception {}

	protected void m$passPArgs(int scIdx) throws Exception
	{
	switch(scIdx - $scBaseIdx)
	{
	case 0: $sc0._$acceptPArgs(); break;
	}
	}
	
	// Looks up the ifIndex of the interface whose ifDescr names the given parent slot and channel
	int ct3parse(procs common,int pslot,int ch) {
	int channelno=0,pslot2;
	int rt=0;
	 for(int i=0;i<common.descrIf.length;i++)
    {
        // Descriptions without a colon yield a single token and are skipped. The text after the
        // first colon must parse as the channel number, or the entry is skipped.
        StringTokenizer ct3channelexist = new StringTokenizer(common.descrIf[i],":");
        if(ct3channelexist.countTokens()==1)
        continue;
        ct3channelexist.nextToken();
        String dir4 = ct3channelexist.nextToken();
        try { channelno=Integer.parseInt(dir4); } catch(NumberFormatException e) { continue; }
        String s=" ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz/:";
        // Splitting on letters, space, slash and colon leaves runs of digits, and the first run is
        // the parent slot. For example, "Ab1/0:5" gives channel 5 and slot 1, so pslot 1 and ch 5
        // return that entry's indexIf.
        StringTokenizer no = new StringTokenizer(common.descrIf[i],s);
        String dir1=no.nextToken();
		try { pslot2 = Integer.parseInt(dir1); } catch(NumberFormatException e) { continue; }
        if(pslot==pslot2)
        {
            if(ch==channelno)
            {
                  rt=common.indexIf[i];
                  return rt;
            }
        }
    } 
	// 0 is returned when no description matches.
	return rt;
	}
	
	int ct3porttype(int inst, procs common)
	{
	int ctype = 0;
	// The loop does not stop at a match, so with duplicate indexes the last entry's type wins. The
	// result is 0 when no entry matches.
	for(int i=0;i<common.indexIf.length;i++)
	{
	if(inst==common.indexIf[i])
	{
	ctype=common.typeIf[i];
	}
	}
	return ctype;
	}
}
