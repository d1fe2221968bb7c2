/*
 * Screen that computes simple interest from a loan amount, a percent rate and a tenure counted in
 * years or months. The Calculate button hides the keyboard, validates the three fields and posts a
 * task that scrolls to the results and runs computeLoan. computeLoan parses the fields, converts
 * years to twelve times the entered number, gets the interest from FinanceCalc and writes the
 * amount, interest and total. Reset clears the fields and the results and scrolls back up.
 * periodType is shared state set only by the two period toggles and read only by computeLoan.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;

import unnamed.AdListener;
import unnamed.AdSize;
import unnamed.AdRequest;
import unnamed.AdView;
import unnamed.FinanceCalc;
import unnamed.FinanceRecord;
import unnamed.FormatUtils;
import unnamed.AdUnitIds;

public class InterestActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton;
    private FrameLayout adContainer;
    private EditText edtLoanAmount, edtRateOfInterest, edtLoanTenure;
    private TextView btnCalculateEMI, btnReset, tvTotalPayment, tvTotalIntrest, tvEMIMonthlyPayment, tvPayYear, tvYear;

    private ScrollView scrollView;
    private String edtRateOfInterestText;
    /**
     * Parsed inputs from the last calculation; loanTenure is the entered tenure, multiplied by 12
     * when periodType is 0.
     */
    private double loanAmount, interestRate;
    private double loanTenure;
    private Date createdDate = new Date();
    SimpleDateFormat SDF = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private TextView tvMonth;
    private LinearLayout llYear, llMonth;

    /*  0 -> Year
          1 -> Month
      */
    private int periodType = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest);
        adContainer = findViewById(R.id.adMobView);
        // The ad is requested before initViews, with banner type 1 for the default size.
        loadBannerAd(InterestActivity.this, adContainer, 1);
        initViews();
    }

    /**
     * Same steps as the banner loader in GstActivity: pick a size, attach a listener that adds the
     * view once it has loaded, send the request, then empty the container.
     */
    public void loadBannerAd(Context con, FrameLayout container, int bannerType) {
        AdView adView = new AdView(con);
        if (bannerType == 2) {
            adView.setAdSize(AdSize.c);
        } else if (bannerType == 3) {
            adView.setAdSize(AdSize.e);
        } else {
            adView.setAdSize(AdSize.g);
        }

        adView.setAdUnitId(AdUnitIds.resolve(con, SecureEnvironment.getString("admob_banner")));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (container != null) {
                    container.removeAllViews();
                }
                container.addView(adView);
            }

        });
        adView.loadAd(new AdRequest.Builder().build());
        if (container != null) {
            container.removeAllViews();
        }

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {

        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        tvEMIMonthlyPayment = findViewById(R.id.tvEmiMonthlyPayment);
        tvTotalIntrest = findViewById(R.id.tvTotalIntrest);
        tvTotalPayment = findViewById(R.id.tvTotalPayment);
        edtLoanAmount = findViewById(R.id.edtLoanAmount);
        edtRateOfInterest = findViewById(R.id.edtRateOfInterest);
        edtLoanTenure = findViewById(R.id.edtLoanTenure);
        btnCalculateEMI = findViewById(R.id.btnCalculateEMI);
        btnReset = findViewById(R.id.btnReset);
        tvYear = findViewById(R.id.tvYear);
        btnCalculateEMI.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        scrollView = findViewById(R.id.scrollContent);
        final TextView loanAmountLabel = findViewById(R.id.tvLoanAmountLable);
        // Appends the currency symbol in brackets to the label's existing text.
        loanAmountLabel.append(" (" + FormatUtils.currencySymbol(this) + ")");
        // resetResults touches only the three result views looked up above, so this call must stay
        // after those lookups.
        resetResults();

        llYear = this.findViewById(R.id.llYear);
        llMonth = this.findViewById(R.id.llMonth);

        tvPayYear = this.findViewById(R.id.tvPayYear);
        tvMonth = this.findViewById(R.id.tvMonth);

        // The period toggles only change periodType and the highlight. Results already on screen
        // stay as they are until Calculate is pressed again.
        tvPayYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                periodType = 0;
                llYear.setBackgroundResource(R.drawable.bg_eq);
                llMonth.setBackgroundResource(R.drawable.bg_edit);

                tvPayYear.setTextColor(getResources().getColor(R.color.white));
                tvMonth.setTextColor(getResources().getColor(R.color.light_gray));
            }
        });

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                periodType = 1;
                llMonth.setBackgroundResource(R.drawable.bg_eq);
                llYear.setBackgroundResource(R.drawable.bg_edit);

                tvMonth.setTextColor(getResources().getColor(R.color.white));
                tvPayYear.setTextColor(getResources().getColor(R.color.light_gray));
            }
        });
    }

    /**
     * Checks amount, rate and tenure in that order and stops at the first problem, so at most one
     * field shows an error. Only empty text and the exact text "0" are caught; text such as "0.0"
     * or a lone point passes here and reaches the parse in computeLoan.
     */
    private boolean validateInputs() {
        if (edtLoanAmount.getText().toString().length() == 0) {
            edtLoanAmount.setError("Please enter Loan Amount.");
            return false;
        } else {
            if (edtLoanAmount.getText().toString().equalsIgnoreCase("0")) {
                edtLoanAmount.setError("Amount should be greater than 0.");
                return false;
            }
        }

        if (edtRateOfInterest.getText().toString().length() == 0) {
            edtRateOfInterest.setError("Please enter Interest.");
            return false;
        } else {
            if (edtRateOfInterest.getText().toString().equalsIgnoreCase("0")) {
                edtRateOfInterest.setError("Interest should be greater than 0.");
                return false;
            }
        }

        if (edtLoanTenure.getText().toString().length() == 0) {
            edtLoanTenure.setError("Please enter Loan Tenure.");
            return false;
        } else {
            if (edtLoanTenure.getText().toString().equalsIgnoreCase("0")) {
                edtLoanTenure.setError("Loan Tenure should be greater than 0.");
                return false;
            }
        }
        return true;
    }

    /**
     * Posting runs the scroll and the calculation after this click has returned, on a later turn
     * of the main thread's queue, once the ScrollView is laid out.
     */
    public void calculate() {
        FormatUtils.hideKeyboard(this);
        if (validateInputs()) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToResults();
                }
            });
        }
    }

    /**
     * The scroll starts before computeLoan writes the results, so the target is the content view's
     * bottom as laid out before the new text.
     */
    final void scrollToResults() {
        final View contentView = findViewById(R.id.content_view);
        // Scroll to show computed results
        scrollView.smoothScrollTo(0, contentView.getBottom());
        try {
            computeLoan();
        } catch (NumberFormatException e) {
            // validateInputs lets text that is not a number, such as a lone point, through
            Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The tenure is parsed before the empty check, so bad tenure text throws straight to the catch
     * in scrollToResults. The check below repeats validateInputs for amount and rate and matters
     * only if computeLoan runs without that check first.
     */
    private FinanceRecord computeLoan() {
        FinanceRecord result = new FinanceRecord();

        String edtLoanAmountText = edtLoanAmount.getText().toString();
        edtRateOfInterestText = edtRateOfInterest.getText().toString();
        double enteredTenure = Double.parseDouble(edtLoanTenure.getText().toString());

        if (edtLoanAmountText.equals("") || edtRateOfInterestText.equals("") || edtLoanAmountText.equals("0") || edtRateOfInterestText.equals("0")) {
            Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
        } else {

            loanAmount = Double.parseDouble(edtLoanAmount.getText().toString());
            interestRate = Double.parseDouble(edtRateOfInterest.getText().toString());
            // In year mode, an entered 2 becomes 24 for simpleInterest. In month mode, the number
            // goes through as entered.
            if (periodType == 0) {
                loanTenure = 12 * enteredTenure;
                tvYear.setText(getResources().getString(R.string.year_interest));
            } else {
                loanTenure = enteredTenure;
                tvYear.setText(getResources().getString(R.string.month_interest));
            }
            double intrest = FinanceCalc.simpleInterest(loanAmount, interestRate, loanTenure);
            // The first result view shows the amount text as typed. Interest and total are plain
            // double text such as 180.0, not the currency format that resetResults uses.
            tvEMIMonthlyPayment.setText(edtLoanAmountText);
            tvTotalIntrest.setText(String.valueOf(intrest));
            tvTotalPayment.setText(String.valueOf(loanAmount + intrest));

            // The record receives the amount, the unconverted entered tenure, the rate, the
            // interest and the total through these setters. On rejected input it is returned with
            // none of them set.
            result.setBalance(Double.valueOf(edtLoanAmountText));
            result.setPayment(Double.valueOf(enteredTenure));
            result.setDownPayment(interestRate);

            result.setExtraPayment(intrest);

            result.setTax(loanAmount + intrest);
        }
        return result;
    }

    /**
     * Clears the inputs and results, but leaves periodType and its highlight unchanged.
     */
    public void resetFields() {
        edtLoanAmount.setText("");
        edtRateOfInterest.setText("");
        edtLoanTenure.setText("");
        resetResults();
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollToTop();
            }
        });
    }

    final void scrollToTop() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Zero goes through formatCurrency, so the result views start out in the currency format.
     */
    private void resetResults() {
        tvEMIMonthlyPayment.setText(FormatUtils.formatCurrency(this, 0D));
        tvTotalIntrest.setText(FormatUtils.formatCurrency(this, 0D));
        tvTotalPayment.setText(FormatUtils.formatCurrency(this, 0D));
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity, so only the two buttons registered with this listener do
        // anything.
        if (view == btnCalculateEMI) {
            calculate();
        } else if (view == btnReset) {
            resetFields();
        }
    }

}
