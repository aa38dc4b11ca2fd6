/*
 * Builds the view of a card with one leading port, four trailing ports and an LED. m$evalCAttrs
 * sets the image from the orientation and allocates five port slots and one LED slot. Offset 0 of
 * m$passCArgs fills them through Dypos, and offsets 1 to 6 place each child at its filled slot.
 * Offsets are ids minus $scBaseIdx, and ids outside 0 to 6 go to the superclass. m$passPArgs sends
 * the second pass to the same children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_ds3cbrt1 extends Component_card implements GeneratedIf	{
public Component_ExecuteProc $sc0;
public Component_rport_common $sc1;
public Component_rport_common $sc2;
public Component_rport_common $sc3;
public Component_rport_common $sc4;
public Component_rport_common $sc5;
public Component_EnLed $sc6;
public int $scBaseIdx;

public 	Portpos [] pos;
public  PortLed [] ledpos;
private static final boolean isADP = false;
public 	Component_card_ds3cbrt1(){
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
_image="pa-atm-ces-bnc-t3-4t1-"+orientation+".gif";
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
// Must run before offsets 1 to 6, since they read pos and ledpos entries that only Dypos creates;
// the returned 1 is what $sc0 receives.
$sc0._$acceptCArgs(Dypos(orientation));
break;

case	1:
h$initSub($sc1,pos[0].x,pos[0].y);
// The first port child gets 29 as its first argument, while the four below get 34; the fourth
// argument is the zero-based port index 0 to 4.
$sc1._$acceptCArgs(29,cardType,orientation,0,parentSlot,slot,common,"OLD");
break;

case	2:
h$initSub($sc2,pos[1].x,pos[1].y);
$sc2._$acceptCArgs(34,cardType,orientation,1,parentSlot,slot,common,"OLD");
break;

case	3:
h$initSub($sc3,pos[2].x,pos[2].y);
$sc3._$acceptCArgs(34,cardType,orientation,2,parentSlot,slot,common,"OLD");
break;

case	4:
h$initSub($sc4,pos[3].x,pos[3].y);
$sc4._$acceptCArgs(34,cardType,orientation,3,parentSlot,slot,common,"OLD");
break;

case	5:
h$initSub($sc5,pos[4].x,pos[4].y);
$sc5._$acceptCArgs(34,cardType,orientation,4,parentSlot,slot,common,"OLD");
break;

case	6:
h$initSub($sc6,ledpos[0].x,ledpos[0].y);
$sc6._$acceptCArgs(common,parentSlot,slot);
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
 * In "h" the first port sits alone at x 54, y 11, and the rest form a row from x 424 to 503 at y
 * 18; in "v" the same layout runs down at x 3. Any other orientation leaves all entries null.
 */
int Dypos(String orientation)
{
    
    if (orientation.equals("h")) {
        pos[0]=new Portpos(54,11);
        pos[1]=new Portpos(424,18);
        pos[2]=new Portpos(449,18);
        pos[3]=new Portpos(476,18);
        pos[4]=new Portpos(503,18);
        
        ledpos[0]= new PortLed(6,21);
    }
    
    
    if (orientation.equals("v")) {
        pos[0]=new Portpos(3,100);
        pos[1]=new Portpos(3,444);
        pos[2]=new Portpos(3,469);
        pos[3]=new Portpos(3,496);
        pos[4]=new Portpos(3,523);
        
        ledpos[0] = new PortLed(4,3);
    }
    return 1;
}

}
