/*
 * Loan and percentage arithmetic on plain doubles; the payment is rounded to two decimals, and
 * both totals are built from that rounded payment.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FinanceCalc {

    public static Double calculatePayment(double principal, double interestAnnual, double loanTerm) {
        // The annual percentage becomes a monthly fraction, so 12 becomes 0.01.
        double monthlyInterestRate = interestAnnual / 12 / 100;
        DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // At 0% the formula is 0/0: the principal is then paid in equal parts.
        if (monthlyInterestRate == 0) return Double.parseDouble(df.format(principal / loanTerm));
        // Amortised payment: 1000 at 12% over 12 months gives about 88.85. English symbols keep
        // the decimal separator a dot for parseDouble.
        return Double.parseDouble(df.format(principal * monthlyInterestRate * Math.pow(monthlyInterestRate + 1, loanTerm) / (Math.pow(monthlyInterestRate + 1, loanTerm) - 1)));
    }

    public static double totalInterest(double p, double irate, double months) {
        // Uses the rounded payment, so 88.85 times 12 minus 1000 gives 66.2.
        return (calculatePayment(p, irate, months) * months) - p;
    }

    public static double totalPayment(double p, double irate, double months) {
        return calculatePayment(p, irate, months) * months;
    }

    public static double percentOf(double price, double percent) {
        return percent > 0 ? price * percent / 100.0 : 0.0;
    }

    public static double simpleInterest(double p, double interest, double months) {
        // Dividing months by 1200 turns an annual percent into years: 1000 at 12% for 6 months
        // gives 60.
        return p * interest * months / 1200;
    }
}
