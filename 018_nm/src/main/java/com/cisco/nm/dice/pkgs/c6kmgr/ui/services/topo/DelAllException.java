package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;

/* 
** Class thrown if a delete of all the objects is unsuccessful  -  
** to be caught by the TopoHandler.
*/
public class DelAllException extends DiceException {
}
