/*
 * A serializable set of loan inputs and results filled through setters; no getters are declared
 * here. Payment and balance are boxed Doubles, so they stay null until set, while the primitive
 * fields default to 0.
 */
package unnamed;

import java.io.Serializable;

public class FinanceRecord implements Serializable {
    private double principal;
    private double extraPayment;
    private double tax;
    private double years;
    private double rate;
    private double downPayment;
    /**
     * Stored as a raw long; this class fixes no unit for it.
     */
    private long startDate;
    private Double payment;
    private Double balance;

    public FinanceRecord() {
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setPayment(Double payment) {
        this.payment = payment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public void setYears(double years) {
        this.years = years;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public void setExtraPayment(double extraPayment) {
        this.extraPayment = extraPayment;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
