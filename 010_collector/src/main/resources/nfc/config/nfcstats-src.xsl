<?xml version="1.0"?>
<!-- NFCStats: the collector's packet counts per NDE source, as text. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:n="http://www.cisco.com/nfc">
  <xsl:output method="text"/>
  <xsl:template match="/">
    <xsl:text>device|port|source-id|nde-version|sequence|received|missed|recovered|packets&#10;</xsl:text>
    <xsl:for-each select="//n:source-stats">
      <xsl:value-of select="concat(n:device-address, '|', n:port, '|', n:source-id, '|', n:nde-version, '|',
          n:sequence, '|', n:received, '|', n:missed, '|', n:recovered, '|', n:packets, '&#10;')"/>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
