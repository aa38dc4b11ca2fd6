<?xml version="1.0"?>
<!-- GetRIB: the routes that each BGP peer advertised, as text. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text"/>
  <xsl:variable name="states" select="'IDLE CONNECT ACTIVE OPENSENT OPENCONFIRM ESTABLISHED '"/>
  <xsl:template match="/">
    <xsl:for-each select="bgp-response/peer">
      <xsl:value-of select="concat('peer ', @address, ' (', @alias, ') ')"/>
      <xsl:call-template name="state"><xsl:with-param name="n" select="@state"/><xsl:with-param name="s" select="$states"/></xsl:call-template>
      <xsl:text>&#10;</xsl:text>
      <xsl:for-each select="route">
        <xsl:value-of select="concat('  ', @prefix, '&#10;')"/>
        <xsl:for-each select="attribute">
          <xsl:value-of select="concat('    ', @type, ': ', @value, '&#10;')"/>
        </xsl:for-each>
      </xsl:for-each>
    </xsl:for-each>
    <xsl:for-each select="bgp-response/error">
      <xsl:value-of select="concat('error: ', ., '&#10;')"/>
    </xsl:for-each>
  </xsl:template>
  <xsl:template name="state">
    <xsl:param name="n"/>
    <xsl:param name="s"/>
    <xsl:choose>
      <xsl:when test="$n &gt; 0">
        <xsl:call-template name="state"><xsl:with-param name="n" select="$n - 1"/><xsl:with-param name="s" select="substring-after($s, ' ')"/></xsl:call-template>
      </xsl:when>
      <xsl:otherwise><xsl:value-of select="substring-before($s, ' ')"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
