/*
 * A named element parser with two extra public text fields, dscr and bind.
 */
package com.cisco.vnm.parser;

public class Command extends ElementParser
{

	public String dscr;
	public String bind;

    public Command()
    {
        dscr = null;
        bind = null;
    }

    public Command(String name)
    {
        dscr = null;
        bind = null;
        this.name = name;
    }

}
