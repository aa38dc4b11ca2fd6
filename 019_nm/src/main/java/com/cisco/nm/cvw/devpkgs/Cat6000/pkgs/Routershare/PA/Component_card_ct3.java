/*
 * Builds the view of a card with five port children and one LED child. m$evalCAttrs picks the
 * image by orientation and allocates five port slots and one LED slot. Offset 0 in m$passCArgs
 * runs Dypos to fill them, and offsets 1 to 6 then place each child at its filled position.
 * m$passPArgs forwards the second argument pass to the same children by the same offsets.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_ct3 extends Component_card implements GeneratedIf	{
public Component_ExecuteProc $sc0;
public Component_portexist $sc1;
public Component_portexist $sc2;
public Component_portexist $sc3;
public Component_portexist $sc4;
public Component_rport_common $sc5;
public Component_EnLed $sc6;
public int $scBaseIdx;

public 	Portpos [] pos;
public  PortLed [] ledpos;
private static final boolean isADP = false;
public 	Component_card_ct3(){
_descriptor=Descriptor._Object;
}

protected void m$initConsts ()		{
super.m$initConsts();
}
public	void _$acceptCArgs(String Aorientation,int AparentSlot,int Aslot,procs Acommon,int AcardType)	throws		Exception		{
super._$acceptCArgs(Aorientation,AparentSlot,Aslot,Acommon,AcardType);
}
protected	void m$evalCAttrs()	throws		Exception		{
super.m$evalCAttrs();
_image="pa-ct3-"+orientation+".gif";
pos= new Portpos[5];
ledpos= new PortLed[1];
}
public	void _$acceptPArgs()	throws		Exception		{
super._$acceptPArgs();
}
protected	void m$passCArgs(int __id)	throws		Exception		{
switch	(	__id	-	$scBaseIdx)	{
case	0:
h$initSub($sc0);
$sc0._$acceptCArgs(Dypos(orientation));
break;

case	1:
h$initSub($sc1,pos[0].x,pos[0].y);
// The four children of this kind get 1-based numbers 1 to 4 as their first argument, and they
// receive parentSlot but no slot.
$sc1._$acceptCArgs(1,parentSlot,cardType,orientation,common);
break;

case	2:
h$initSub($sc2,pos[1].x,pos[1].y);
$sc2._$acceptCArgs(2,parentSlot,cardType,orientation,common);
break;

case	3:
h$initSub($sc3,pos[2].x,pos[2].y);
$sc3._$acceptCArgs(3,parentSlot,cardType,orientation,common);
break;

case	4:
h$initSub($sc4,pos[3].x,pos[3].y);
$sc4._$acceptCArgs(4,parentSlot,cardType,orientation,common);
break;

case	5:
h$initSub($sc5,pos[4].x,pos[4].y);
// Unlike the children above, this one takes a zero-based index 0 and the literal 0 where a slot
// would go; the LED child below also gets 0 for slot.
$sc5._$acceptCArgs(29,cardType,orientation,0,parentSlot,0,common,"OLD");
break;

case	6:
h$initSub($sc6,ledpos[0].x,ledpos[0].y);
$sc6._$acceptCArgs(common,parentSlot,0);
break;

default:super.m$passCArgs(__id);
}
}
protected	void m$passPArgs(int __id)	throws		Exception		{
switch	(	__id	-	$scBaseIdx)	{
case	0:
$sc0._$acceptPArgs();
break;

case	1:
$sc1._$acceptPArgs();
break;

case	2:
$sc2._$acceptPArgs();
break;

case	3:
$sc3._$acceptPArgs();
break;

case	4:
$sc4._$acceptPArgs();
break;

case	5:
$sc5._$acceptPArgs();
break;

case	6:
$sc6._$acceptPArgs();
break;

default:super.m$passPArgs(__id);
}
}

/**
 * Fills positions only for "h" or "v"; other values leave the entries null, so offsets 1 to 6
 * throw NullPointerException. Horizontal example: ports sit at x 80, 165, 251, 336 (about 85
 * apart) and the fifth at 470, all at y 12; "v" swaps the axes with slightly different values.
 */
int Dypos(String orientation)
{
    
    if (orientation.equals("h")) {
        pos[0]=new Portpos(80,12);
        pos[1]=new Portpos(165,12);
        pos[2]=new Portpos(251,12);
        pos[3]=new Portpos(336,12);
        pos[4]=new Portpos(470,12);
        
        ledpos[0]= new PortLed(5,18);
    }
    
    
    if (orientation.equals("v")) {
        pos[0]=new Portpos(4,79);
        pos[1]=new Portpos(4,164);
        pos[2]=new Portpos(4,250);
        pos[3]=new Portpos(4,336);
        pos[4]=new Portpos(4,468);
        
        ledpos[0] = new PortLed(13,6);
    }
    return 1;
}

}
