package com.jcraft.jsch;

/*
 * Customizes the maximum bit count of the diffie hellman key exchange 
 */
public class PalDHGEX extends DHGEX
{
    {
        // Raises the largest group size this exchange will request to 8192 bits.
        max = 8192;
    }
}
