/*
 * Formatting helpers for dates, money and the soft keyboard. Dates use English month and day
 * names. Money goes through one currency formatter fixed to the en-IN locale with the rupee
 * symbol. Each currency call builds a fresh DecimalFormat, so changing one instance never affects
 * another caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    public static String formatDate(Context context, String dateFormat, long date) {
        // A new SimpleDateFormat is made per call, so no formatter state is shared between
        // callers.
        SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        return df.format(new Date(date));
    }

    public static String formatCurrency(Context context, double amount) {
        return currencyFormat(context).format(amount);
    }

    /**
     * Format an amount as currency with only a certain number of fraction digits
     *
     * @param round   maximum number of fraction digits
     * @return formatted string
     */
    public static String formatCurrencyDigits(Context context, double amount, int round) {
        DecimalFormat c = currencyFormat(context);
        // Only the maximum is lowered: with round 0, an amount of 1234.56 loses its fraction and
        // rounds half-even to 1235.
        c.setMaximumFractionDigits(round);
        return c.format(amount);
    }

    public static String currencySymbol(Context context) {
        return currencyFormat(context).getDecimalFormatSymbols().getCurrencySymbol();
    }

    public static DecimalFormat currencyFormat(Context context) {

        CurrencyInfo selectedCurrency = new CurrencyInfo("India Rupee", "₹", "INR", new Locale("en", "IN"));
        
        Locale loc = selectedCurrency.getLocale();
        // The cast assumes the currency instance is a DecimalFormat.
        DecimalFormat c = (DecimalFormat) NumberFormat.getCurrencyInstance(loc != null ?
                loc : Locale.getDefault());
        // getDecimalFormatSymbols returns a copy, so the new symbol takes effect only after the
        // setDecimalFormatSymbols call below.
        DecimalFormatSymbols symbols = c.getDecimalFormatSymbols();
        symbols.setCurrencySymbol(selectedCurrency.getSymbol());

        c.setDecimalFormatSymbols(symbols);
        return c;
    }

    public static void hideKeyboard(Activity act) {

        InputMethodManager inputManager = (InputMethodManager)            act.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = act.getCurrentFocus();
        // Does nothing when the input method service is unavailable or no view has focus.
        if (inputManager != null && currentFocus != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user showed it explicitly.
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
