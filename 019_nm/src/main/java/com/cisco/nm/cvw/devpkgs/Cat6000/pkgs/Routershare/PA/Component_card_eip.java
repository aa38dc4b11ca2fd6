/*
 * Builds the view of a card with six port children and an LED child. m$evalCAttrs sets the image,
 * allocates six port slots and two LED slots, and asks common for the card's port count.
 * m$passCArgs then uses each id minus $scBaseIdx to pick a child; offset 0 runs Dypos to fill the
 * positions that offsets 1 to 7 read. m$passPArgs forwards the second argument pass by the same
 * offsets, and ids outside 0 to 7 go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

// The card has six port positions; the number of ports actually present on the card
// is passed to every port component.
public class Component_card_eip extends Component_card implements GeneratedIf	{
public Component_ExecuteProc $sc0;
public Component_rport $sc1;
public Component_rport $sc2;
public Component_rport $sc3;
public Component_rport $sc4;
public Component_rport $sc5;
public Component_rport $sc6;
public Component_EnLed $sc7;
public int $scBaseIdx;
/**
 * Set once in m$evalCAttrs from common.GetPortnoforCard and then handed unchanged to each port
 * child.
 */
public	int numberoports;
public 	Portpos [] pos;
public  PortLed [] ledpos;
private static final boolean isADP = false;
public 	Component_card_eip(){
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
_image="eip-"+orientation+".gif";
pos= new Portpos[6];
// Reads common, cardType, slot and parentSlot, so these must already hold values from
// _$acceptCArgs when attributes are evaluated.
numberoports=common.GetPortnoforCard(cardType,slot,parentSlot);
// Two LED slots are allocated, but Dypos fills only index 0, the one read by offset 7.
ledpos= new PortLed[2];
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
// The six port children differ only in the fourth argument, the zero-based position index 0 to 5;
// numberoports follows it.
$sc1._$acceptCArgs(1,cardType,orientation,0,numberoports,parentSlot,slot,common,"OLD");
break;

case	2:
h$initSub($sc2,pos[1].x,pos[1].y);
$sc2._$acceptCArgs(1,cardType,orientation,1,numberoports,parentSlot,slot,common,"OLD");
break;

case	3:
h$initSub($sc3,pos[2].x,pos[2].y);
$sc3._$acceptCArgs(1,cardType,orientation,2,numberoports,parentSlot,slot,common,"OLD");
break;

case	4:
h$initSub($sc4,pos[3].x,pos[3].y);
$sc4._$acceptCArgs(1,cardType,orientation,3,numberoports,parentSlot,slot,common,"OLD");
break;

case	5:
h$initSub($sc5,pos[4].x,pos[4].y);
$sc5._$acceptCArgs(1,cardType,orientation,4,numberoports,parentSlot,slot,common,"OLD");
break;

case	6:
h$initSub($sc6,pos[5].x,pos[5].y);
$sc6._$acceptCArgs(1,cardType,orientation,5,numberoports,parentSlot,slot,common,"OLD");
break;

case	7:
h$initSub($sc7,ledpos[0].x,ledpos[0].y);
$sc7._$acceptCArgs(common,parentSlot,slot);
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

case	7:
$sc7._$acceptPArgs();
break;

default:super.m$passPArgs(__id);
}
}

/**
 * Checks "v" before "h", but the two cases exclude each other, so the order has no effect; any
 * other orientation leaves the arrays null. Ports step about 75 apart, for example in "h" pos[3] =
 * (375,12), 74 after pos[2].
 */
int Dypos(String orientation)
{
    
     if (orientation.equals("v")) {
        pos[0]=new Portpos(11,149);
        pos[1]=new Portpos(11,225);
        pos[2]=new Portpos(11,301);
        pos[3]=new Portpos(11,375);
        pos[4]=new Portpos(11,450);
        pos[5]=new Portpos(11,525);
        
        ledpos[0] = new PortLed(20,64);
    }
    if (orientation.equals("h")) {
        pos[0]=new Portpos(149,12);
        pos[1]=new Portpos(225,12);
        pos[2]=new Portpos(301,12);
        pos[3]=new Portpos(375,12);
        pos[4]=new Portpos(450,12);
        pos[5]=new Portpos(525,12);
        
        ledpos[0]= new PortLed(64,19);
    }
    return 1;
}

}
