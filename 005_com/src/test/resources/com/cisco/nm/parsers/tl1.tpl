<?xml version="1.0" encoding="UTF-8"?>
<tpl tplFileFormatVersion="1">
  <globalsection>
    <rules>
      <rule subtype="response-msg" name="response">
        <rules>
          <rule subtype="msg-textblock" name="lines">
            <section><tag>port</tag></section>
            <rules>
              <rule subtype="structured-line" name="blocks">
                <rules>
                  <rule subtype="position-filter" name="aidBlock">
                    <position>0</position>
                    <rules>
                      <rule subtype="block-params" name="aid">
                        <rules>
                          <rule subtype="content" name="aid"><section><tag>aid</tag></section><xmlRepresentation>Attribute</xmlRepresentation></rule>
                        </rules>
                      </rule>
                    </rules>
                  </rule>
                  <rule subtype="position-filter" name="paramBlock">
                    <position>2</position>
                    <rules>
                      <rule subtype="block-params" name="params">
                        <rules>
                          <rule subtype="param-name-filter" name="state">
                            <regex>STATE</regex>
                            <rules>
                              <rule subtype="content" name="state"><section><tag>state</tag></section><xmlRepresentation>Attribute</xmlRepresentation></rule>
                            </rules>
                          </rule>
                        </rules>
                      </rule>
                    </rules>
                  </rule>
                </rules>
              </rule>
            </rules>
          </rule>
        </rules>
      </rule>
    </rules>
  </globalsection>
</tpl>
