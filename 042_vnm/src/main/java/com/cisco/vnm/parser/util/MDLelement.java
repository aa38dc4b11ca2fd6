package com.cisco.vnm.parser.util;

import com.cisco.vnm.parser.Command;

/**
 * MDL element
 *
 */


public class MDLelement extends Command{

}
