/*
 * Parses the text output of a show ip dhcp binding command into DHCPBinding objects and stores
 * them in a DHCPPoolModel. accept first waits for the request to finish, then reads the stream
 * line by line, skips any line containing "address" and splits each remaining line on spaces. Each
 * binding is added to the model keyed by its IP address, and populateBinding is called after every
 * line.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.dm;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class ShIpDhcpBinding implements CliResponseHandlerIf
{

    transient DHCPPoolModel _dpm;

    Request _showrunRequest;

   String _ipAddress;

    String _hwAddress;

    String _lease;

    String _type;

    public ShIpDhcpBinding(DHCPPoolModel dpm, Request request)
    {
        try
        {
            _dpm = dpm;
            _showrunRequest = request;
            _lease = "";
            _type = "";
            _ipAddress = "";
            _hwAddress = "";
        }
        catch (final Exception ex)
        {
        }
    }
	public ShIpDhcpBinding()
	{}
    public void accept(InputStream in) throws Exception
    {

        try
        {
            // Blocks until the request completes before reading anything from the stream.
            this._showrunRequest.waitForCompletion();

            final BufferedReader br = new BufferedReader(new InputStreamReader(in));

            while (true)
            {
                String Str = br.readLine();
                if (Str == null)
                {
                    Str = br.readLine();
                    if (Str == null)
                    {
                        break;
                    }
                }
                // Header lines containing "address", in any letter case, are skipped.
                if (Str.toLowerCase().indexOf("address") != -1)
                {
                    continue;
                }                 
		else 
		{
			DHCPBinding db = new DHCPBinding();	

			Str=Str.trim();

			final StringTokenizer st = new StringTokenizer(Str, " ");

			// Counts only the tokens seen by the outer loop; the lease loop consumes its own
			// tokens without advancing this counter. For example, with the IP, the hardware
			// address, then month, day, year, time and AM/PM, the month is token 3 and the token
			// after AM/PM becomes token 4, the type.
			int tokenIndex = 1;

			while (st.hasMoreTokens())
			{
				String token = st.nextToken().trim();

				switch (tokenIndex)
				{
				case 1:
					if (token.equals("") || token == null
							|| token.length() == 0)
						break;
					_ipAddress = token;
					db.setIPAddress(_ipAddress);
					break;
	
				case 2:
					if (token.equals("") || token == null
							|| token.length() == 0)
						break;
					_hwAddress = token;
					db.sethardwareAddress(_hwAddress);
					break;
				case 4:
					if (token.equals("") || token == null
										|| token.length() == 0)
					break;
					_type = token;
					db.setType(_type);
					break;
	
				}
	
				// A month name starts the lease expiration, which runs up to the AM/PM token
				final boolean begin = (token.toUpperCase().startsWith("JAN")
									   || token.toUpperCase().startsWith("FEB")
				|| token.toUpperCase().startsWith("MAR")
				|| token.toUpperCase().startsWith("APR")
				|| token.toUpperCase().startsWith("MAY")
				|| token.toUpperCase().startsWith("JUN")
				|| token.toUpperCase().startsWith("JUL")
				|| token.toUpperCase().startsWith("AUG")
				|| token.toUpperCase().startsWith("SEP")
				|| token.toUpperCase().startsWith("OCT")
				|| token.toUpperCase().startsWith("NOV") || token
						.toUpperCase().startsWith("DEC"));
				
				if (begin)
				{

					// Appends each token with a leading space until one ends in "M", so the stored
					// expiration always starts with a space. _lease is then cleared for the next
					// line.
					while (!token.endsWith("M"))
					{
						_lease = _lease + " " + token;
						token = st.nextToken().trim();
						if (token.endsWith("M"))
						{
							_lease = _lease + " " + token;
						}
					}
					{
						db.setleaseExpiration(_lease);
						_lease  = "";
					}
			}
			
			tokenIndex++;
		}

				_dpm.addBinding(_ipAddress, db);
				_dpm.populateBinding();
                }
				

		}
        }
		
        catch (final Exception ex)
        {
            // Any exception ends parsing of all remaining lines; it is logged here and not
            // rethrown.
            Log.println("Exception in parsing the output of show ip dhcp binding "
					+ ex.getMessage());
			
		}
    }
	
}
