/*
 * Screen that adds tax to an amount or takes it out of a gross amount at a chosen percent rate,
 * then splits both the tax and the rate into two equal halves shown in the cgst and sgst views.
 * Each of the two buttons reads the amount field and the rate spinner text, rejects empty or "0"
 * input, parses both, computes, closes the keyboard and writes the results rounded to two
 * decimals. The double fields hold the last computed values and are shared by both handlers, so
 * whichever button ran last decides them. A banner ad is requested at the end of onCreate. The
 * back arrow and the back key both finish with RESULT_OK.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.EditSpinner;

import unnamed.AdListener;
import unnamed.AdSize;
import unnamed.AdRequest;
import unnamed.AdView;
import unnamed.AdUnitIds;

public class GstActivity extends AppCompatActivity {


    TextView sgstAmountView,cgstAmountView,cgstRateView,sgstRateView,netAmountView,totalAmountView,gstAmountView;

    EditText  initialAmountInput;
    EditSpinner rateSpinner;
    LinearLayout mainLayout;
    TextView rateLabel,amountLabel,gstTitleLabel,gstLabel,totalLabel;
    TextView addGstButton,subGstButton;
    private ImageView backButton;

    /**
     * Last computed values, overwritten on every successful click; sgstHalfRate always equals
     * cgstHalfRate after a calculation, and both rate views are written from cgstHalfRate.
     */
    double initialAmount = 0, cgstValue = 0, sgstHalfRate = 0;
    int clickCount = 0;
    double selectedRate = 0;
    List<String> rateOptions = new ArrayList<>();
    String selectedRateText = null;
    double sgstValue = 0, cgstHalfRate = 0;
    private FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst);

        mainLayout = findViewById(R.id.mainlayout);
        cgstAmountView = findViewById(R.id.cgst);
        cgstRateView = findViewById(R.id.cgstpr);
        sgstRateView = findViewById(R.id.sgstpr);
        sgstAmountView = findViewById(R.id.sgst);
        netAmountView = findViewById(R.id.netamount);
        totalAmountView = findViewById(R.id.totalamount);
        gstAmountView  = findViewById(R.id.gstamount);

        initialAmountInput = findViewById(R.id.initialamount);
        rateSpinner = findViewById(R.id.rate);
        amountLabel = findViewById(R.id.textView2);
        rateLabel = findViewById(R.id.textView);
        gstTitleLabel = findViewById(R.id.txt_gst);
        gstLabel = findViewById(R.id.txt_gs);
        totalLabel = findViewById(R.id.txt);
        addGstButton = findViewById(R.id.addgst);
        subGstButton = findViewById(R.id.subgst);
        backButton = findViewById(R.id.ivback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow and the back key finish the same way.
                setResult(RESULT_OK);
                finish();
            }
        });



        // Zeros shown until a button is pressed; these have one decimal or none, while computed
        // results always show two.
        cgstAmountView.setText("0.0");
        sgstRateView.setText("0");
        cgstRateView.setText("0");
        sgstAmountView.setText("0.0");

        // Fixed rate choices, stored as percent text so whatever the spinner shows can go straight
        // to Double.parseDouble.
        rateOptions.add("5");
        rateOptions.add("12");
        rateOptions.add("18");
        rateOptions.add("28");


        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, rateOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Opens the list on any touch. Returning false lets the touch also reach the spinner's own
        // handling, and a failure to show the list is only printed.
        rateSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                try {
                    rateSpinner.showDropDown();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });

        // The options are Strings, so toString gives back the same text, such as "18", that the
        // click handlers later parse.
        rateSpinner.setItemConverter(new EditSpinner.ItemConverter() {
            @Override
            public String convert(Object item) {
                return item.toString();
            }
        });

        rateSpinner.setAdapter(adapter);


        addGstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Amount and rate are read again on every click, so a rate changed after an
                // earlier calculation is the one used.
                String amountString = initialAmountInput.getText().toString();
                selectedRateText = rateSpinner.getText().toString();
                clickCount++;

                if (clickCount == 3)
                    clickCount = 0;
                // Empty text and the exact text "0" are rejected here. Any other text goes to
                // Double.parseDouble, and text that is not a number gets the same message.
                if (amountString.equals("") || selectedRateText.equals("") || initialAmountInput.getText().toString().equals("0") || rateSpinner.getText().toString().equals("0")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
                } else {

                    try {
                        initialAmount = Double.parseDouble(initialAmountInput.getText().toString());
                        selectedRate = Double.parseDouble(rateSpinner.getText().toString());
                    } catch (NumberFormatException e) {
                        // text that is not a number, such as a lone point
                        Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Adds tax on a net amount. Example: 1000 at rate 18 gives tax 180 and total
                    // 1180, split into 90 and 90 at a rate of 9.00 each.
                    double gstAmount = (initialAmount * selectedRate) / 100;
                    double totalAmount = initialAmount + gstAmount;
                    cgstValue = gstAmount / 2;
                    sgstValue = cgstValue;
                    cgstHalfRate = selectedRate / 2;
                    sgstHalfRate = cgstHalfRate;
                    // The keyboard is closed through the main layout's window token before the
                    // results are written.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);

                    // %.2f rounds only the displayed text; the fields keep the full double.
                    netAmountView.setText(String.format("%.2f", initialAmount));
                    totalAmountView.setText(String.format("%.2f", totalAmount));
                    gstAmountView.setText(String.format("%.2f",gstAmount));
                    cgstAmountView.setText(String.format("%.2f", cgstValue));
                    sgstAmountView.setText(String.format("%.2f", sgstValue));
                    cgstRateView.setText(String.format("%.2f", cgstHalfRate));
                    sgstRateView.setText(String.format("%.2f", cgstHalfRate));

                }



            }

        });


        subGstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String amountString = initialAmountInput.getText().toString();
                selectedRateText = rateSpinner.getText().toString();
                clickCount++;

                if (clickCount == 3)
                    clickCount = 0;
                if (amountString.equals("") || selectedRateText.equals("") || initialAmountInput.getText().toString().equals("0") || rateSpinner.getText().toString().equals("0")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        initialAmount = Double.parseDouble(initialAmountInput.getText().toString());
                        selectedRate = Double.parseDouble(rateSpinner.getText().toString());
                    } catch (NumberFormatException e) {
                        // text that is not a number, such as a lone point
                        Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Takes tax out of a gross amount: net is amount*100/(100+rate). Example: 1180
                    // at 18 gives 1180*100/118 = 1000 net and 180 tax, halves 90 each. Unlike the
                    // add button, the entered amount is shown as the total here.
                    double gstAmount = initialAmount - ((initialAmount * 100) / (100 + selectedRate));
                    double netAmount = initialAmount - gstAmount;

                    cgstValue = gstAmount / 2;
                    sgstValue = cgstValue;
                    cgstHalfRate = selectedRate / 2;
                    sgstHalfRate = cgstHalfRate;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);


                    rateSpinner.setVisibility(View.VISIBLE);

                    gstAmountView.setText(String.format("%.2f",gstAmount));
                    totalAmountView.setText(String.format("%.2f",initialAmount));
                    netAmountView.setText(String.format("%.2f",netAmount));
                    cgstAmountView.setText(String.format("%.2f", cgstValue));
                    sgstAmountView.setText(String.format("%.2f", sgstValue));
                    cgstRateView.setText(String.format("%.2f", cgstHalfRate));
                    sgstRateView.setText(String.format("%.2f", cgstHalfRate));
                }
            }
        });

        // Banner type 1 takes the default size branch in loadBannerAd.
        adContainer = findViewById(R.id.adMobView);
        loadBannerAd(GstActivity.this, adContainer, 1);

    }

    /**
     * bannerType 2 and 3 pick specific sizes; any other value falls back to the default. The
     * container is emptied right after the request, and the ad view is added only when the
     * listener's onAdLoaded() callback runs.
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
        // Reports RESULT_OK with no result data to the activity that started this one.
        setResult(RESULT_OK);
        finish();
    }
}
