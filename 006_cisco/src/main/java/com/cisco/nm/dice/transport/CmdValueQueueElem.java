/*
 * Queue node holding one parsed command value and the link to the next node.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.xms.cliparser.CmdValues;

class CmdValueQueueElem {

	CmdValueQueueElem _next;
	CmdValues         _cv;

}
