/*
 * Holds a currency's name, symbol, code and locale; only symbol and locale have getters, which
 * FormatUtils reads to build its currency formatter.
 */
package unnamed;

import java.util.Locale;

public class CurrencyInfo {

    private String name;
    private String symbol;
    private String code;
    private Locale locale;

    public CurrencyInfo(String name, String symbol, String code, Locale locale) {
        this.name = name;
        this.symbol = symbol;
        this.code = code;
        this.locale = locale;
    }

    public String getSymbol() {
        return symbol;
    }

    public Locale getLocale() {
        return locale;
    }
}
