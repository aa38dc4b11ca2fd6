package com.cisco.nm.util.parsetypes;

public class DecimalParseType extends ParseType {
    public DecimalParseType() {
         // matches [+|-]123.456
        super("Decimal", "xs:decimal", "^([+-]?[0-9]+(\\.[0-9]+)?)$");
    }

    @Override
    public String processItem(String item) {
        //Double.parseDouble doesn't like when the number is prefixed with "+" -
        // remove it.
        item = item.replace("+", ""); //e.g. "+123" -> "123"
        // The output is normalized, e.g. "+007" -> "7.0" and "1.50" -> "1.5", always in plain
        // decimal form and with every digit kept.
        java.math.BigDecimal value = new java.math.BigDecimal(item.trim()).stripTrailingZeros();
        return (value.scale() > 0 ? value : value.setScale(1)).toPlainString();
    }
}
