package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * This class represent one protocol number entry; used in a protocol
 * object group; IOS command:
 * 	protocol-object protocol
 *
 * sample configuration CLI
 * object-group service protogroup1  (Test only!!!)
 * description test group with both tcp and udp protocols
 * protocol-object tcp source gt 1000 destination Total_RApp_Port1_Int
 * protocol-object udp
 * protocol-object 20
 *
 */

public class Objectgroupprotonumber extends DMBase implements Serializable
{
	private static final long serialVersionUID = 2007020000L;

	/**
	 * protocol number
	 */
	public String protocolnumber = null;


	/**
	 * Only protocolnumber is compared; obj must be an Objectgroupprotonumber or the cast throws.
	 */
	public boolean isDifferent(DMBase obj)
	{
		if(obj == null)
			return true;

		Objectgroupprotonumber old = (Objectgroupprotonumber)obj;

		return isDifferent(this.protocolnumber, old.protocolnumber);
	}

	public Objectgroupprotonumber()
	{
	}

	public Objectgroupprotonumber(String num)
	{
		protocolnumber = num;
	}


	public CmdValues generateCLI(ConfigValues cfv, int action)
	{

		// With no number set, nothing is added to cfv and null is returned.
		if (protocolnumber == null)
			return null;

		// Placeholder command name; only the "protocolnumber" value carries the entry.
		CmdValues cv = new CmdValues("fakecommand");  //- fake command name
		cv.addValue("protocolnumber", protocolnumber);

		cv.setAction(action);

		cfv.addCmdValues(cv);

		return cv;
	}


  /**
   * Returns null when "extraCmdValue" is absent, so callers must check; the number is stored
   * trimmed.
   */
  public static Objectgroupprotonumber parse(CmdValues cv)
  {
	  String protocolnumber = null;
      Objectgroupprotonumber obj = null;

      protocolnumber = cv.getValue("extraCmdValue");

      if (protocolnumber != null)
      {
          obj = new Objectgroupprotonumber(protocolnumber.trim());
      }

      return obj;
  }


	/**
	 * The number alone is the key, so entries with the same number share a key.
	 */
	public String getKey()
	{
		return this.protocolnumber;
	}


	public String toString()
	{
		String s = "\n\tObjectgroupprotonumber:";
		s += "protocolnumber:" + this.protocolnumber;

		return s;
	}




}
