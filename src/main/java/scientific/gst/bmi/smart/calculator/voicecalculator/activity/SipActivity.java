/*
 * Runs a monthly-investment calculator screen. onCreate starts a banner ad load and binds views,
 * and onClick then drives everything. The calculate button checks that all four inputs are filled
 * and that the years are at most 40; buildSchedule then fills the shared scheduleRows list month
 * by month and returns a LoanInfo holding it. From that result the handler derives the invested
 * amount, the wealth gain and a current value. The start-date text comes from a picker dialog
 * whose result is kept in selectedDate and written back by onResume.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;

import unnamed.AdUnitIds;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.LoanInfo;

/**
 * Implements View.OnClickListener so that one onClick serves the calculate, reset and start-date
 * views registered in bindViews.
 */
public class SipActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView resetButton;
    private TextView calculateButton;
    private EditText monthlyAmountField;
    private EditText investmentPeriodField;
    private EditText expectedReturnField;
    private TextView startDateText;
    /**
     * Number of months in each compounding block used by buildSchedule; this class only reads it,
     * so it stays 1 and compounds every month.
     */
    private int compoundingPeriod = 1;
    TextView investedText, acceptedAmountText, wealthGainText, currentValueText;
    /**
     * Reused by every calculation: buildSchedule clears it, then refills it with a header row
     * followed by one map per month, keyed by the column names.
     */
    private ArrayList<HashMap<String, String>> scheduleRows = new ArrayList<>();
    /**
     * Holds the row being built; after a calculation it points at the last month's map.
     */
    private HashMap<String, String> rowData = new HashMap<>();
    /**
     * Day, zero-based month and year from the picker, reset to today each time the dialog opens.
     */
    private int selectedDay, selectedMonth, selectedYear;
    /**
     * Last date accepted with OK, written as day/month/year without zero padding; onResume copies
     * it back into startDateText.
     */
    private String selectedDate = "";
    /**
     * Running sum of monthly interest, reset to 0 at the start of each buildSchedule call.
     */
    private double totalInterest = 0;
    private String currentValue;
    private Typeface typeface;
    private ImageView backButton;
    private FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sip_calculator);
        typeface = Typeface.createFromAsset(getAssets(), "fonts.otf");
        scheduleRows.clear();
        rowData.clear();
        adContainer = findViewById(R.id.adMobView);
        // Starts the banner load before the views are bound; the ad is placed into the adMobView
        // container only once it arrives.
        loadBannerAd(SipActivity.this, adContainer, 1);
        bindViews();
    }

    /**
     * bannerType picks one of three AdSize constants: 2 and 3 each pick their own, and any other
     * value, including the 1 passed from onCreate, picks the third.
     */
    public void loadBannerAd(Context context, final FrameLayout container, int bannerType) {
        final AdView banner = new AdView(context);
        if (bannerType == 2)
            banner.setAdSize(AdSize.c);
        else if (bannerType == 3)
            banner.setAdSize(AdSize.e);
        else
            banner.setAdSize(AdSize.g);

        banner.setAdUnitId(AdUnitIds.resolve(context, SecureEnvironment.getString("admob_banner")));

        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // When the ad arrives, the container is emptied first so the banner becomes its
                // only child.
                super.onAdLoaded();
                if (container != null)
                    container.removeAllViews();
                container.addView(banner);
            }
        });
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Build the ad request.
        AdRequest adRequest = adRequestBuilder.build();
        // Start loading the ad in the background.
        banner.loadAd(adRequest);
        // Runs right after the load call, so the container is emptied at once. The banner itself is added
        // only in the listener.
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller on every back exit, including the back image, whose
        // listener calls this method.
        setResult(RESULT_OK);
        finish();
    }

    private void bindViews() {

        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        monthlyAmountField = findViewById(R.id.edt_investamt_monthly);
        investmentPeriodField = findViewById(R.id.edt_investmentperiod);
        expectedReturnField = findViewById(R.id.edt_expectedannualretuns);


        startDateText = findViewById(R.id.txt_startDate);
        startDateText.setOnClickListener(this);

        calculateButton = findViewById(R.id.btnCalculate);
        calculateButton.setOnClickListener(this);

        resetButton = findViewById(R.id.btnReset);
        resetButton.setOnClickListener(this);

        currentValueText = findViewById(R.id.txt_currentvalue);
        investedText = findViewById(R.id.txt_AmountInvested);
        acceptedAmountText = findViewById(R.id.txt_accpetdamt);
        wealthGainText = findViewById(R.id.txt_wealthgain);
    }

    /**
     * monthlyAmount is the monthly contribution and annualInterestRate is a fraction (12% arrives
     * as 0.12). Example with 1000, 0.12, period 1 and two months: month 1
     * earns 10 on 1000, closing at 1010. Month 2's base is 1000 + 1010 = 2010, which earns 20.1
     * and closes at 2030.1, so the maturity amount is "2030".
     */
    private LoanInfo buildSchedule(Double monthlyAmount, Double annualInterestRate, int compoundingPeriod, int periodInMonths, Date executionDate) {
        LoanInfo loanInfo = new LoanInfo();
        // Stays "0" when a period of 0 years makes no rows, so the gain can still be worked out.
        loanInfo.setMaturityAmount("0");
        // Start from an empty schedule, as onCreate does, so no row of an earlier calculation is
        // read for the current value.
        scheduleRows.clear();
        rowData.clear();

        // Row dates are written zero-padded with this pattern and later parsed back by onClick for
        // the current-value check.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Double monthlyInstallment;

        Double closingAmount = 0.0;
        ArrayList<Double> installmentInterestList = new ArrayList<>();
        monthlyInstallment = monthlyAmount;
        Date date = executionDate;
        // Counts down from compoundingPeriod to 1 within each block; with a period of 1 it is
        // reset to 1 after every month.
        int remainingCompoundingPeriod = compoundingPeriod;
        double interest;
        Log.e("print", "calculate: " + executionDate);
        // The first row carries the column names as its values, so it acts as a header. Its Date
        // of Date later fails to parse, and the current-value scan skips it.
        rowData.put("Sr No", "Sr No");
        rowData.put("Date", "Date");
        rowData.put("Interest Calculated On", "Interest Calculated On");
        rowData.put("Interest", "Interest");
        rowData.put("Closing Amount", "Closing Amount");
        scheduleRows.add(rowData);
        if (scheduleRows.size() % 10 == 0)
            scheduleRows.add(rowData);

        totalInterest = 0.0;

        for (int i = 1; i <= periodInMonths; i++) {


            // The month's interest is base times the annual fraction times the months left in the
            // block, divided by 12: 2010 at 0.12 with one month left gives 20.1.
            interest = monthlyInstallment * annualInterestRate * remainingCompoundingPeriod / 12;
            totalInterest = totalInterest + interest;
            installmentInterestList.add(interest);

            // With a period above 1, months before a block's last one leave closingAmount at 0, so
            // their rows show a closing amount of 0.
            if (remainingCompoundingPeriod == 1) {
                // The closing amount is all contributions so far plus all interest so far, not
                // just this month's base plus interest: after month 2 of the example it is 2 *
                // 1000 + 30.1.
                closingAmount = monthlyAmount * i + totalInterest;
                remainingCompoundingPeriod = compoundingPeriod;
            } else
                remainingCompoundingPeriod--;

            rowData = new HashMap<>();
            rowData.put("Sr No", "" + i);
            rowData.put("Date", "" + sdf.format(date));

            // Values are rounded to whole units only in the row text; the doubles carried into the
            // next month keep their fractions.
            rowData.put("Interest Calculated On", "" + Math.round(monthlyInstallment));
            System.out.println("INTERNET_CALCULATED_ON = " + Math.round(monthlyInstallment));
            rowData.put("Interest", "" + Math.round(interest));
            rowData.put("Closing Amount", "" + Math.round(closingAmount));
            // Overwritten every month, so the maturity amount ends as the last month's rounded
            // closing amount.
            loanInfo.setMaturityAmount("" + Math.round(closingAmount));
            scheduleRows.add(rowData);
            if (scheduleRows.size() % 10 == 0)
                scheduleRows.add(rowData);

            // At the end of a block, the next base adds the closing amount to a fresh contribution
            // and closingAmount returns to 0. Between block ends, the base is the contribution
            // alone.
            if (i % compoundingPeriod == 0) {
                monthlyInstallment = monthlyAmount + closingAmount + 0;
                closingAmount = 0.0;

            } else
                monthlyInstallment = monthlyAmount + 0;

            // Each row's date is built from the previous row's date, so a month-end clamp in
            // addMonths carries into every later row.
            date = addMonths(date, 1);
        }

        // After the loop, date is one month past the last row; with a period of 0 it is the start
        // date itself.
        String strLastDate = sdf.format(date);
        // setSchedule is passed the field list itself, which the next buildSchedule call clears
        // and refills.
        loanInfo.setSchedule(scheduleRows);
        loanInfo.setLastDate(strLastDate);

        return loanInfo;
    }

    //hide keyboard
    public void hideKeyboard() {
        try {
            // getCurrentFocus() returns null when no view has focus; the catch swallows that and
            // any other failure so the date dialog still opens.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception ignored) {
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCalculate: {

                // equalsIgnoreCase("") is only an emptiness test, so text made of spaces passes it
                // and reaches the parsers.
                if (!monthlyAmountField.getText().toString().equalsIgnoreCase("") && !investmentPeriodField.getText().toString().equalsIgnoreCase("") && !expectedReturnField.getText().toString().equalsIgnoreCase("") && !startDateText.getText().toString().equalsIgnoreCase("")) {
                    // At most 40 years are accepted, so a schedule holds at most 480 monthly rows
                    // plus its header.
                    if (Integer.valueOf(investmentPeriodField.getText().toString()) > 40) {
                        Toast.makeText(SipActivity.this, getResources().getString(R.string.error_invalid_year), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            String monthlyAmountText = monthlyAmountField.getText().toString();
                            String expectedReturnText = expectedReturnField.getText().toString();
                            String periodText = investmentPeriodField.getText().toString();
                            // Years become months here, so 2 years gives 24 schedule rows.
                            int periodInMonths = 12 * Integer.parseInt(periodText);

                            Date startDate = null;
                            try {
                                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                                // Parsing with dd/MM/yyyy also accepts the picker's unpadded day
                                // and month.
                                startDate = formatter.parse(startDateText.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The percentage becomes the fraction buildSchedule expects, so 12
                            // becomes 0.12.
                            LoanInfo loanInfo = buildSchedule(Double.parseDouble(monthlyAmountText), Double.parseDouble(expectedReturnText) / 100.0, compoundingPeriod, periodInMonths, startDate);
                            // Contributions only, without interest: 1000 a month for 2 years gives
                            // 24000.0.
                            Double invested = (Double.parseDouble(monthlyAmountText)) * (Double.parseDouble(periodText)) * 12;
                            loanInfo.setInvestedAmount("" + invested);
                            // The gain is the rounded maturity minus the contributions, so a
                            // maturity of 2030 against 2000 invested gives 30.0.
                            loanInfo.setWealthGain("" + (Double.parseDouble(loanInfo.getMaturityAmount()) - invested));
                            try {

                                double investedAmount, wealthGain;
                                investedAmount = Double.parseDouble(loanInfo.getInvestedAmount());
                                wealthGain = Double.parseDouble(loanInfo.getWealthGain());

                                // Invested amount and gain are rounded for display, while the
                                // maturity text is already whole from buildSchedule.
                                investedText.setText("" + Math.round(investedAmount));
                                acceptedAmountText.setText("" + loanInfo.getMaturityAmount());
                                wealthGainText.setText("" + Math.round(wealthGain));

                            } catch (NumberFormatException exception) {
                                exception.printStackTrace();
                            }

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            ArrayList<HashMap<String, String>> listData = loanInfo.getSchedule();
                            // Every row dated before tomorrow overwrites the shown value, so the
                            // last such row wins. If the start date is after today, no row
                            // qualifies and currentValueText shows 0, as after a reset.
                            currentValueText.setText("0");
                            for (int i = 0; i < listData.size(); i++) {
                                HashMap<String, String> model = listData.get(i);
                                String modelDate = model.get("Date");
                                System.out.println("CheckDate==  modelDate = " + modelDate);
                                System.out.println("CheckDate== sdf.format(System.currentTimeMillis()) = " + dateFormat.format(System.currentTimeMillis()));
                                try {
                                    // The header row's Date text is not a date, so parsing throws
                                    // and the catch below skips that row.
                                    Date date = dateFormat.parse(modelDate);
                                    // Tomorrow is formatted and parsed back to drop the time of
                                    // day, so "before" means today or earlier.
                                    Date currentDate = dateFormat.parse(dateFormat.format(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS));
                                    if (date.before(currentDate)) {
                                        // The value shown is that month's interest base, the
                                        // contribution plus the earlier closing amount; for month
                                        // 2 of the buildSchedule example it is 2010.
                                        currentValue = model.get("Interest Calculated On");
                                        System.out.println("strCurrentValue = " + currentValue);
                                        loanInfo.setCurrentValue(currentValue);
                                        currentValueText.setText("" + "₹" + currentValue);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    Toast.makeText(SipActivity.this, getResources().getString(R.string.error_mandatory_field), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.btnReset: {
                resetFields();
                break;
            }
            case R.id.txt_startDate: {
                hideKeyboard();
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.datepickerview);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setTitle("");

                DatePicker datePicker = dialog.findViewById(R.id.datePicker1);
                final Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                // start from the date the picker shows, so OK works without a change
                selectedDay = cal.get(Calendar.DAY_OF_MONTH);
                selectedMonth = cal.get(Calendar.MONTH);
                selectedYear = cal.get(Calendar.YEAR);
                datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

                            @Override
                            public void onDateChanged(DatePicker arg0, int year,
                                                      int month, int day_of_month) {
                                selectedDay = day_of_month;
                                selectedMonth = month;
                                selectedYear = year;
                            }

                        });
                TextView textCancel = dialog.findViewById(R.id.btnCancel);
                // Cancel closes the dialog and leaves selectedDate and the start-date text as they
                // were.
                textCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView textOk = dialog.findViewById(R.id.btnOk);
                textOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picker months are zero-based, hence the +1; there is no zero padding, so
                        // day 5 with month index 2 gives 5/3/ followed by the year.
                        selectedDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                        startDateText.setText(selectedDate);
                        dialog.dismiss();
                    }
                });

                dialog.show();

                dialog.show();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();

                // Copies the dialog window's current attributes so that only width and height are
                // changed.
                lp.copyFrom(window.getAttributes());
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int height = dm.heightPixels;
                int width = dm.widthPixels;
                // Integer division keeps nine tenths of the screen in each direction: a width of
                // 1080 pixels gives 1080 - 108 = 972.
                lp.width = width - (width / 10);
                lp.height = height - (height / 10);

                window.setAttributes(lp);
                break;
            }
        }
    }

    /**
     * Clears the inputs and sets every result view to 0. selectedDate is not touched, so the next
     * onResume writes the last picked date back into startDateText.
     */
    private void resetFields() {
        monthlyAmountField.setText("");
        expectedReturnField.setText("");
        investmentPeriodField.setText("");
        startDateText.setText("");

        investedText.setText("0");
        acceptedAmountText.setText("0");
        wealthGainText.setText("0");
        currentValueText.setText("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the picked date back into the start-date view whenever the activity returns to the
        // foreground.
        startDateText.setText(selectedDate);
    }

    /**
     * Calendar.add clamps the day to the target month's length, so day 31 plus one month into a
     * 30-day month gives day 30. The passed Date is left as it is, and a new Date is returned in
     * the default time zone.
     */
    public static Date addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);

        return calendar.getTime();
    }

}
