/*
 * Holds the outcome of one calculation as plain strings plus a schedule of rows. Callers fill it
 * through the setters and read it back through the getters; nothing here computes or checks a
 * value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Results of one SIP calculation: the month-by-month schedule and the amounts shown on screen,
 * kept as strings.
 */
public class LoanInfo {
    /**
     * Each list element is one schedule row, a map from column key to its text. The list is stored
     * and returned as the same reference, so later changes by a caller show through getSchedule.
     */
    private ArrayList<HashMap<String, String>> schedule;
    private String lastDate;
    private String maturityAmount;
    private String investedAmount;
    private String wealthGain;
    private String currentValue;

    /**
     * Leaves every field null until its setter runs, so a getter called first returns null.
     */
    public LoanInfo() {
    }

    public ArrayList<HashMap<String, String>> getSchedule() {
        return schedule;
    }

    public void setSchedule(ArrayList<HashMap<String, String>> schedule) {
        this.schedule = schedule;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getMaturityAmount() {
        return maturityAmount;
    }

    public void setMaturityAmount(String maturityAmount) {
        this.maturityAmount = maturityAmount;
    }

    public String getInvestedAmount() {
        return investedAmount;
    }

    public void setInvestedAmount(String investedAmount) {
        this.investedAmount = investedAmount;
    }

    public String getWealthGain() {
        return wealthGain;
    }

    public void setWealthGain(String wealthGain) {
        this.wealthGain = wealthGain;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }
}
