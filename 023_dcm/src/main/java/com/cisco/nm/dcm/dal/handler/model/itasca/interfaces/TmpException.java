/*
 * A checked exception carrying the ConfigErrorItem that handlers return when they catch it.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;

class TmpException extends Exception
{
	ConfigErrorItem _item = null;
	
	TmpException(ConfigErrorItem item)
	{
		_item = item;
	}
}
