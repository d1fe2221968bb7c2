/*
 * Runs a loan-instalment screen that reads loan amount, interest rate, tenure and an optional
 * processing fee. It computes the monthly payment, total interest, total payment and fee amount
 * through FinanceCalc, and shows each as currency through FormatUtils. A Calculate tap validates
 * the inputs, then posts a scroll to the results, which also parses and computes. A Reset tap
 * clears all fields and scrolls back to the top. The year/month toggle sets tenureType, which
 * decides whether tenure is multiplied by 12. A nested dialog fragment writes the chosen
 * first-payment date back into the activity. A banner ad is requested once in onCreate.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;

import unnamed.AdUnitIds;
import unnamed.FinanceCalc;
import unnamed.FinanceRecord;
import unnamed.FormatUtils;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;

/**
 * Acts as its own click listener for Calculate, Reset and the date field; the other buttons get
 * anonymous listeners in bindViews.
 */
public class EmiActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These four hold the values from the last successful computation and are overwritten on each
     * Calculate; Reset clears only the views, not these fields.
     */
    private double monthlyEmi;
    private double totalInterest;
    private double processingFeeAmount;
    private double totalPayment;
    private EditText loanAmountField;
    private EditText interestRateField;
    private EditText firstEmiDateView;
    private EditText loanTenureField;
    private EditText processingFeeField;
    private TextView monthlyPaymentView;
    private TextView totalInterestView;
    private TextView totalPaymentView;
    private TextView processingFeeView;
    private TextView calculateButton;
    private TextView resetButton;
    private ScrollView contentScroll;
    /**
     * Defaults to the moment the activity is created, so the date view shows that day until the
     * user picks another.
     */
    private Date firstEmiDate = new Date();
    private ImageView backButton;
    private TextView yearButton;
    private TextView monthButton;
    private LinearLayout yearLayout;
    private LinearLayout monthLayout;
    private int tenureType = 0; //0 = y, 1=m
    private FrameLayout adContainer;
    /**
     * Package-private so that the static DatePickerFragment can parse with it. Locale.ENGLISH
     * keeps the digits and separators it expects fixed across device locales.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);
        adContainer = findViewById(R.id.adMobView);
        // The value 1 falls into the else branch of loadBannerAd, so this screen uses the default
        // banner size.
        loadBannerAd(this, adContainer,1);
        bindViews();
    }

    /**
     * bannerType picks the banner size: 2 gives AdSize.c, 3 gives AdSize.e, and any other value gives
     * AdSize.g.
     */
    public void loadBannerAd(Context context, final FrameLayout container, int bannerType) {
        final AdView adView = new AdView(context);
        if (bannerType == 2){
            adView.setAdSize(AdSize.c);
        }else if (bannerType == 3){
            adView.setAdSize(AdSize.e);
        }else {
            adView.setAdSize(AdSize.g);
        }
        // The ad unit id is looked up by name through SecureEnvironment, then resolved per context
        // by AdUnitIds before it is set on the view.
        String key = SecureEnvironment.getString("admob_banner");
        String bannerAdUnit = AdUnitIds.resolve(context, key);
        adView.setAdUnitId(bannerAdUnit);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (container != null) {
                    // The container is emptied on load so that only this ad view is shown, even if
                    // it already held other views.
                    container.removeAllViews();
                }
                container.addView(adView);

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Runs right after loadAd starts, so the container is empty until onAdLoaded adds the ad
        // view.
        if(container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to a caller that started this screen for a result; the back arrow
        // below takes the same path.
        setResult(RESULT_OK);
        finish();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Binds views to variables
     */
    private void bindViews() {
        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmiActivity.this.onBackPressed();
            }
        });
        // The result views must be bound before clearResults runs at the end of this method,
        // because it writes to all four of them.
        monthlyPaymentView = findViewById(R.id.tvEmiMonthlyPayment);
        totalInterestView = findViewById(R.id.tvTotalIntrest);
        totalPaymentView = findViewById(R.id.tvTotalPayment);
        processingFeeView = findViewById(R.id.tvProcessingFee);
        loanAmountField = findViewById(R.id.edtLoanAmount);
        interestRateField = findViewById(R.id.edtRateOfInterest);
        loanTenureField = findViewById(R.id.edtLoanTenure);
        yearLayout = findViewById(R.id.llYear);
        monthLayout = findViewById(R.id.llMonth);
        yearButton = findViewById(R.id.tvYear);
        monthButton = findViewById(R.id.tvMonth);
        yearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Selecting years sets tenureType to 0, so computeResults multiplies the entered
                // tenure by 12; the month button sets 1 and the number is used as entered.
                tenureType = 0;
                yearLayout.setBackgroundResource(R.drawable.bg_eq);
                monthLayout.setBackgroundResource(R.drawable.bg_edit);
                yearButton.setTextColor(getResources().getColor(R.color.white));
                monthButton.setTextColor(getResources().getColor(R.color.light_gray));
            }
        });

        monthButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                tenureType = 1;
                monthLayout.setBackgroundResource(R.drawable.bg_eq);
                yearLayout.setBackgroundResource(R.drawable.bg_edit);
                monthButton.setTextColor(getResources().getColor(R.color.white));
                yearButton.setTextColor(getResources().getColor(R.color.light_gray));
            }
        });
        processingFeeField = findViewById(R.id.edtProcessingFee);
        calculateButton = findViewById(R.id.btnCalculateEMI);
        resetButton = findViewById(R.id.btnReset);
        calculateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        contentScroll = findViewById(R.id.scrollContent);
        final TextView label = findViewById(R.id.tvLoanAmountLable);
        // Adds the local currency symbol to the amount label, for example turning "Loan Amount"
        // into "Loan Amount (₹)".
        label.append(" (" + FormatUtils.currencySymbol(this) + ")");
        clearResults();
        firstEmiDateView = findViewById(R.id.tvFirstEMIDate);
        firstEmiDateView.setOnClickListener(this);
        firstEmiDateView.setText(FormatUtils.formatDate(this, "MMM dd, yyyy", firstEmiDate.getTime()));
    }

    /**
     * Validate inputs
     *
     * @return true if valid. false if invalid.
     */
    private boolean validateInputs() {
        // Checks run in field order and stop at the first failure, so only one field shows an
        // error at a time. The zero checks match only the exact text "0": "0.0" or "00" passes
        // here. The processing fee is never checked, because an empty fee is read as 0 later.
        if (loanAmountField.getText().toString().length() == 0) {
            loanAmountField.setError("Please enter Loan Amount.");
            return false;
        } else if (loanAmountField.getText().toString().equalsIgnoreCase("0")) {
            loanAmountField.setError("Amount should be greater than 0.");
            return false;
        } else if (interestRateField.getText().toString().length() == 0) {
            interestRateField.setError("Please enter Interest.");
            return false;
        } else if (interestRateField.getText().toString().equalsIgnoreCase("0")) {
            interestRateField.setError("Interest should be greater than 0.");
            return false;
        } else if (loanTenureField.getText().toString().length() == 0) {
            loanTenureField.setError("Please enter Loan Tenure.");
            return false;
        } else if (loanTenureField.getText().toString().equalsIgnoreCase("0")) {
            loanTenureField.setError("Loan Tenure should be greater than 0.");
            return false;
        }
        return true;
    }

    /**
     * Calculate and display results
     */
    public void calculate() {
        FormatUtils.hideKeyboard(this);
        // The scroll is posted to the scroll view's queue so that it runs after pending layout,
        // when the bottom of content_view is known.
        if (this.validateInputs()) {

            contentScroll.post(new Runnable() {
                @Override
                public void run() {
                    scrollToResults();
                }
            });
        }
    }

    final void scrollToResults() {
        // Scrolls to the bottom of content_view, where the results are, before they are computed.
        // Any NumberFormatException is caught here, which leaves the views as they were.
        contentScroll.smoothScrollTo(0, findViewById(R.id.content_view).getBottom());
        try {
            computeResults();
        } catch (NumberFormatException e) {
            // validateInputs lets text that is not a number, such as a lone point, through
            Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Calculate necessary results
     *
     * @return the filled record, or null if the inputs are invalid
     */
    private FinanceRecord computeResults() {

        FinanceRecord record = null;
        // Validation runs a second time because scrollToResults can reach this method without a
        // fresh check. If it fails, null is returned and no view changes.
        if (validateInputs()) {
            final double amount = Double.parseDouble(loanAmountField.getText().toString());
            double rate = Double.parseDouble(interestRateField.getText().toString());
            final double years = Double.parseDouble(loanTenureField.getText().toString());
            String fees = processingFeeField.getText().toString();
            double fee = 0.0;
            if (!fees.isEmpty())
                fee = Double.parseDouble(fees);
            // With tenure 2: if years is selected, month becomes 24; if months is selected, it
            // stays 2. The same month count then feeds all three FinanceCalc calls.
            double month = years;
            if (tenureType == 0) month = years * 12;
            monthlyEmi = FinanceCalc.calculatePayment(amount, rate, month);
            totalInterest = FinanceCalc.totalInterest(amount, rate, month);
            processingFeeAmount = FinanceCalc.percentOf(amount, fee);
            totalPayment = FinanceCalc.totalPayment(amount, rate, month);
            monthlyPaymentView.setText(FormatUtils.formatCurrencyDigits(this, monthlyEmi, 0));
            totalInterestView.setText(FormatUtils.formatCurrencyDigits(this, totalInterest, 0));
            totalPaymentView.setText(FormatUtils.formatCurrencyDigits(this, totalPayment, 0));
            processingFeeView.setText(FormatUtils.formatCurrencyDigits(this, processingFeeAmount, 0));
            record = new FinanceRecord();
            record.setBalance(Double.valueOf(amount));
            record.setPayment(Double.valueOf(years));
            record.setDownPayment(rate);
            record.setYears(fee);
            record.setPrincipal(monthlyEmi);
            record.setExtraPayment(totalInterest);
            record.setTax(totalPayment);
            record.setRate(processingFeeAmount);
            // The start date is stored only when the date view is visible on screen; otherwise the
            // record has no start date set.
            if (firstEmiDateView.isShown()) {
                record.setStartDate(firstEmiDate.getTime());
            }
        }


        return record;
    }

    /**
     * Reset input and output fields and scroll back to the top
     */
    public void resetFields() {
        loanAmountField.setText("");
        interestRateField.setText("");
        loanTenureField.setText("");
        processingFeeField.setText("");
        clearResults();
        // Posted like the result scroll, so that it runs after the cleared fields have been laid
        // out.
        contentScroll.post(new Runnable() {
            @Override
            public void run() {
                scrollToTop();
            }
        });
    }

    final void scrollToTop() {
        contentScroll.fullScroll(ScrollView.FOCUS_UP);
    }

    private void clearResults() {
        // Shows zero formatted as currency in all four result views; this is also the starting
        // state set in bindViews.
        monthlyPaymentView.setText(FormatUtils.formatCurrency(this, 0.0));
        totalInterestView.setText(FormatUtils.formatCurrency(this, 0.0));
        totalPaymentView.setText(FormatUtils.formatCurrency(this, 0.0));
        processingFeeView.setText(FormatUtils.formatCurrency(this, 0.0));
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the stored views, so a click from any other view does
        // nothing.
        if (v == calculateButton) {
            calculate();
        } else if (v == resetButton) {
            resetFields();
        } else if (v == firstEmiDateView) {
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.show(getSupportFragmentManager(), "date_picker");
        }
    }

    /**
     * Static, as the fragment manager requires; onDateSet writes the activity's date field and view
     * through getActivity().
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * The picker opens on today's date in an English-locale calendar, not on the date stored
         * in firstEmiDate.
         */
        @Override
        public @NonNull
        Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DATE);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int date) {
            // The cast assumes the host is an EmiActivity; if the fragment were shown in another
            // activity, it would throw ClassCastException.
            EmiActivity activity = (EmiActivity) getActivity();
            StringBuilder sb = new StringBuilder();

            // The picker's month counts from 0, so it is shifted by 1. For example, day 5 of the
            // fourth month gives "5/4/" plus the year, which the dd/MM/yyyy format still parses
            // without zero padding.
            sb.append(date).append("/").append(month + 1).append("/").append(year);
            try {
                activity.firstEmiDate = activity.dateFormat.parse(sb.toString());
            } catch (Throwable ex) {
                //do nothing
            }
            // If parsing failed, firstEmiDate keeps its previous value, and the view shows that
            // value again.
            activity.firstEmiDateView.setText(FormatUtils.formatDate(activity, "MMM dd, yyyy", activity.firstEmiDate.getTime()));
        }
    }

}
