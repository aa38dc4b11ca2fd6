/*
 * Builds the view of an eight-port card. m$evalCAttrs picks the image by orientation and allocates
 * empty position arrays. m$passCArgs then configures each child by its id minus $scBaseIdx. Offset
 * 0 runs Dypos, which fills eight port positions and one LED position. Offsets 1 to 8 place a port
 * child at pos[0] to pos[7], and offset 9 places the LED child. The later offsets read entries
 * that only Dypos writes, so offset 0 must be handled first. m$passPArgs forwards the second
 * argument pass to the same children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_csu8ct1 extends Component_card implements GeneratedIf	{
public Component_ExecuteProc $sc0;
public Component_rport_common $sc1;
public Component_rport_common $sc2;
public Component_rport_common $sc3;
public Component_rport_common $sc4;
public Component_rport_common $sc5;
public Component_rport_common $sc6;
public Component_rport_common $sc7;
public Component_rport_common $sc8;
public Component_EnLed $sc9;
/**
 * Subtracted from every id in m$passCArgs and m$passPArgs, so ids from $scBaseIdx to $scBaseIdx+9
 * map to the ten children here; any other id goes to the superclass.
 */
public int $scBaseIdx;

public 	Portpos [] pos;
public  PortLed [] ledpos;
private static final boolean isADP = false;
public 	Component_card_csu8ct1(){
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
// With orientation "h" the image is pa-8ct1-csu-h.gif; both arrays are created with null entries
// and stay so until Dypos runs.
_image="pa-8ct1-csu-"+orientation+".gif";
pos= new Portpos[8];
ledpos= new PortLed[1];
}
public	void _$acceptPArgs()	throws		Exception		{
super._$acceptPArgs();
}
protected	void m$passCArgs(int __id)	throws		Exception		{
switch	(	__id	-	$scBaseIdx)	{
case	0:
h$initSub($sc0);
// Dypos is called here for its side effect of filling pos and ledpos; the value passed on is
// always 1.
$sc0._$acceptCArgs(Dypos(orientation));
break;

case	1:
// Example: with orientation "h", offset 1 places this child at pos[0] = (24,16); the fourth
// argument is the zero-based port index, 0 here up to 7 for offset 8.
h$initSub($sc1,pos[0].x,pos[0].y);
$sc1._$acceptCArgs(34,cardType,orientation,0,parentSlot,slot,common,"OLD");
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
h$initSub($sc6,pos[5].x,pos[5].y);
$sc6._$acceptCArgs(34,cardType,orientation,5,parentSlot,slot,common,"OLD");
break;

case	7:
h$initSub($sc7,pos[6].x,pos[6].y);
$sc7._$acceptCArgs(34,cardType,orientation,6,parentSlot,slot,common,"OLD");
break;

case	8:
h$initSub($sc8,pos[7].x,pos[7].y);
$sc8._$acceptCArgs(34,cardType,orientation,7,parentSlot,slot,common,"OLD");
break;

case	9:
h$initSub($sc9,ledpos[0].x,ledpos[0].y);
$sc9._$acceptCArgs(common,parentSlot,slot);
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

case	8:
$sc8._$acceptPArgs();
break;

case	9:
$sc9._$acceptPArgs();
break;

default:super.m$passPArgs(__id);
}
}

/**
 * Only "h" and "v" fill the arrays; any other orientation leaves them null, so the first later
 * pos[i].x read in m$passCArgs throws NullPointerException, and a null orientation throws at the
 * first equals call.
 */
int Dypos(String orientation)
{
    
    if (orientation.equals("h")) {
        pos[0]=new Portpos(24,16);
        pos[1]=new Portpos(49,16);
        pos[2]=new Portpos(74,16);
        pos[3]=new Portpos(99,16);
        // Horizontal ports step 25 along x (24, 49, 74, 99), then jump 60 to 159 before stepping
        // 25 again, splitting the eight ports into two groups of four.
        pos[4]=new Portpos(159,16);
        pos[5]=new Portpos(184,16);
        pos[6]=new Portpos(209,16);
        pos[7]=new Portpos(234,16);
        
        ledpos[0]= new PortLed(5,20);
    }
    
    if (orientation.equals("v")) {
        pos[0]=new Portpos(3,24);
        pos[1]=new Portpos(3,49);
        pos[2]=new Portpos(3,74);
        pos[3]=new Portpos(3,99);
        pos[4]=new Portpos(3,159);
        pos[5]=new Portpos(3,184);
        pos[6]=new Portpos(3,209);
        pos[7]=new Portpos(3,234);
        
        ledpos[0] = new PortLed(11,5);
    }
    return 1;
}

}
