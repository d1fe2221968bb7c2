/*
 * GST calculator screen: the user types an amount and picks or types a rate in an editable
 * drop-down that suggests 5, 12, 18 and 28. One button treats the amount as net and adds tax on
 * top, and the other treats it as tax-inclusive and takes the tax out. Both handlers check the two
 * texts and parse them into the shared amount and rate fields. They then store half the tax and
 * half the rate, hide the keyboard and fill the net, tax and total views with two decimals. A
 * banner ad is requested at the end of creation, and leaving the screen returns RESULT_OK.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.EditSpinner;

import unnamed.AdUnitIds;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;

public class VatActivity extends AppCompatActivity {
    /**
     * Shared by both button handlers: each accepted click overwrites the last parsed amount and
     * rate, and the halved tax and halved rate are each stored in two fields with equal values.
     */
    double initialAmount = 0.0;
    double halfGstAmount = 0.0, halfRate = 0.0;
    /**
     * Counts clicks on either button and wraps to 0 on the third click, so it stays between 0 and
     * 2.
     */
    int clickCount = 0;
    double gstRate = 0.0;
    List<String> gstRates = new ArrayList<>();
    String rateText = null;
    LinearLayout mainLayout;
    TextView netAmountText, totalAmountText, gstAmountText, initialAmountLabelText;
    EditText initialAmountInput;
    EditSpinner rateSpinner;
    TextView secondLabelText, labelText, gstLabelText, amountLabelText;
    TextView addGstButton, subGstButton;
    double halfGstValue = 0.0, halfRateValue = 0.0;
    private ImageView backButton;
    private android.widget.FrameLayout adMobContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vat);

        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mainLayout = findViewById(R.id.mainlayout);
        netAmountText = findViewById(R.id.netamount);
        totalAmountText = findViewById(R.id.totalamount);
        gstAmountText = findViewById(R.id.gstamount);
        initialAmountLabelText = findViewById(R.id.txt_initial_amnt);
        initialAmountInput = findViewById(R.id.initialamount);
        rateSpinner = findViewById(R.id.rate);
        secondLabelText = findViewById(R.id.textView2);
        labelText = findViewById(R.id.textView);
        gstLabelText = findViewById(R.id.txt_gst);
        amountLabelText = findViewById(R.id.txt);
        addGstButton = findViewById(R.id.addgst);
        subGstButton = findViewById(R.id.subgst);

        // The suggestions are strings because the adapter shows text; the field still accepts any
        // rate the user types.
        gstRates.add("5");
        gstRates.add("12");
        gstRates.add("18");
        gstRates.add("28");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, gstRates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Any touch opens the suggestion list. Returning false leaves the event unconsumed, so the
        // field still gets focus and cursor handling. Errors from showing the list are printed and
        // then ignored.
        rateSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    rateSpinner.showDropDown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // The converter returns the item's toString, which for these rate strings is the string
        // itself, so choosing 18 yields the text 18.
        rateSpinner.setItemConverter(new EditSpinner.ItemConverter() {
            @Override
            public String convert(Object object) {
                return object.toString();
            }
        });

        rateSpinner.setAdapter(adapter);

        addGstButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String initialText = initialAmountInput.getText().toString();
                rateText = rateSpinner.getText().toString();
                // The counter moves before validation, so rejected clicks count too.
                clickCount = clickCount + 1;

                if (clickCount == 3)
                    clickCount = 0;
                // Only an empty field or the literal "0" is rejected here, so "0.0" or "00" gets
                // through. Text that is not a number gets the same message when it is parsed.
                if (initialText.equals("") || rateText.equals("") || initialText.equals("0") || rateText.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        initialAmount = Double.parseDouble(initialAmountInput.getText().toString());
                        gstRate = Double.parseDouble(rateSpinner.getText().toString());
                    } catch (NumberFormatException e) {
                        // text that is not a number, such as a lone point
                        Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Tax is added on top of a net amount. For 1000 at 18, the tax is 1000*18/100
                    // = 180, the total is 1180 and the net stays 1000, with halves of 90 and 9.
                    double totalGst = initialAmount * gstRate / 100.0;
                    double totalAmount = initialAmount + totalGst;
                    halfGstAmount = totalGst / 2.0;
                    halfGstValue = halfGstAmount;
                    halfRateValue = gstRate / 2.0;
                    halfRate = gstRate / 2.0;
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
                    // String.format without a locale uses the device default, so the decimal
                    // separator follows it.
                    netAmountText.setText(String.format("%.2f", initialAmount));
                    totalAmountText.setText(String.format("%.2f", totalAmount));
                    gstAmountText.setText(String.format("%.2f", totalGst));
                }
            }
        });

        subGstButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                double baseAmt = 0.0, totalGstamt = 0.0;

                // Same input checks, parsing and counter step as the add button.
                String initialText = initialAmountInput.getText().toString();
                rateText = rateSpinner.getText().toString();
                clickCount = clickCount + 1;

                if (clickCount == 3)
                    clickCount = 0;

                if (initialText.equals("") || rateText.equals("") || initialText.equals("0") || rateText.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        initialAmount = Double.parseDouble(initialAmountInput.getText().toString());
                        gstRate = Double.parseDouble(rateSpinner.getText().toString());
                    } catch (NumberFormatException e) {
                        // text that is not a number, such as a lone point
                        Toast.makeText(getApplicationContext(), "Please Enter Proper Value", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The typed amount is taken as already including tax.
                    double totalAmount = initialAmount;

                    // Reverse calculation: the net is amount*100/(100+rate) and the tax is the
                    // rest. For 1180 at 18, 1180*100/118 = 1000, so the tax is 180, the net is
                    // 1000 and the halves are 90 and 9.
                    totalGstamt = initialAmount - (initialAmount * 100.0) / (100.0 + gstRate);
                    baseAmt = totalAmount - totalGstamt;
                    halfGstAmount = totalGstamt / 2.0;
                    halfGstValue = halfGstAmount;
                    halfRateValue = gstRate / 2.0;
                    halfRate = gstRate / 2.0;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
                    rateSpinner.setVisibility(View.VISIBLE);
                    gstAmountText.setText(String.format("%.2f", totalGstamt));
                    totalAmountText.setText(String.format("%.2f", totalAmount));
                    netAmountText.setText(String.format("%.2f", baseAmt));
                }
            }
        });

        // Type 1 falls through to the default banner size in loadBannerAd.
        adMobContainer = findViewById(R.id.adMobView);
        loadBannerAd(this, adMobContainer, 1);
    }

    /**
     * Type 2 and type 3 choose alternative banner sizes, and any other value uses the default
     * size. The ad unit id is resolved at runtime from the admob_banner entry through AdUnitIds.
     */
    public void loadBannerAd(Context context, final android.widget.FrameLayout adContainer, int bannerType) {
        final AdView adView = new AdView(context);
        if (bannerType == 2) {
            adView.setAdSize(AdSize.c);
        } else if (bannerType == 3) {
            adView.setAdSize(AdSize.e);
        } else {
            adView.setAdSize(AdSize.g);
        }
        adView.setAdUnitId(AdUnitIds.resolve(context, SecureEnvironment.getString("admob_banner")));
        // The banner is added only once it has loaded, and the container is emptied first so the
        // same banner is never added twice.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adContainer != null)
                    adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // The container is emptied as soon as the request starts, so nothing earlier stays visible
        // while the ad loads.
        if (adContainer != null)
            adContainer.removeAllViews();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
