/*
 * Builds a lookup from slash-separated module and port numbers found in interface descriptions to
 * interface indexes. The constructor runs discoverPorts once over parallel arrays to fill the
 * ports table. getInst then reads that table by a dotted key such as "3.12" or "1.2.3", and
 * returns -1 when the key is absent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse;

import java.io.Serializable;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class PortDetail
implements Serializable
{
	public PortDetail(String[] ifDescr,   int[][] ifIndex)
	{
		discoverPorts(ifIndex,ifDescr);
	}
	
	/**
	 * Entry i of ifDescr pairs with ifIndex[i][0]. Any exception for one entry, such as too few
	 * tokens or an empty ifIndex row, skips only that entry.
	 */
	public void discoverPorts(int[][] ifIndex, String[] ifDescr)
    {
			StringCharacterIterator sci = null;
			StringTokenizer St = null;
			String NumStr = null;
			String modNum = null;
			String parentModNum = null;
			String portNum = null;
			String hashKey = null;
			int count	= 0;
			int numState = -1;
			int end = 0;

			for(int i=0; i<ifDescr.length; i++)
			{
				try
				{
				//	If no ':' found and there is '/' then consider port 
					if((ifDescr[i].indexOf(":") == -1) && (ifDescr[i].indexOf("/") != -1))
					{
						count	= 0;
						numState	= -1;
						end = 0;
						NumStr = null;

						sci = new StringCharacterIterator(ifDescr[i]);
							
						// Scans right to left. Trailing non-digits are skipped only at the start,
						// end marks the last digit, and the scan stops at the first character that
						// is neither a digit nor '/'. For "FastEthernet3/12" this gives NumStr
						// "3/12" with count 1.
						for(char ch = sci.last(); ch != CharacterIterator.DONE; ch = sci.previous())
						{
						// find the position of the port, module number
							while (!Character.isDigit(ch) &&
							       !(numState == 1) &&
							       !(ch == CharacterIterator.DONE) && !(numState == -1 && sci.getIndex() != sci.getEndIndex() - 1) )
							{
								ch = sci.previous();
								numState = 0;
							}

							if ( numState == 0 )
								numState = 1;
							if ( end == 0 )
								end = sci.getIndex();

							if (ch == '/' || Character.isDigit(ch))
							{
								if (ch == '/')
									count++;
							}
							else
							{
								NumStr = ifDescr[i].substring(sci.getIndex()+1,end+1);
								break;
							}

						}//	End of for loop for Char Iterator

						// Reached when digits and slashes run all the way to the start of the
						// string.
						if (NumStr == null)
							NumStr = ifDescr[i].substring(0,end+1);

						if(count >= 1)
						{
							St = new StringTokenizer(NumStr,"/");
							// Two or more slashes take three tokens (parent module, module, port),
							// so "Gi1/2/3" is keyed as "1.2.3".
							if(count > 1)
							parentModNum = St.nextToken();
							modNum	= St.nextToken();
							portNum = St.nextToken();

							if(count > 1)
							hashKey = parentModNum + "." + modNum + "." + portNum;
							else
							hashKey = modNum + "." + portNum;

							// Only the first descriptor that yields a given key is kept.
							if( ports.get(hashKey) == null)
							ports.put(hashKey,new Integer(ifIndex[i][0]));
						}
					}//	End of if there is '/'
				}//	end of try...
				catch(Exception e){}
			}//	End of outer for 
    }

	/**
	 * A missing key gives a null value, and the NullPointerException from intValue is caught so -1
	 * is returned.
	 */
	public int getInst(String key)
	{
		try{
			return ((Integer)(ports.get(key))).intValue();
		}catch( Exception ex ) {
		}
		return(-1);
	}

	/**
	 * Keys are dotted number strings and values are Integer interface indexes.
	 */
	public Hashtable ports = new Hashtable();
}
