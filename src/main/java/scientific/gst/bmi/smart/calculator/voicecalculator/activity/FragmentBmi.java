/*
 * Collects gender, height, weight and a birth date on one screen and turns them into a body mass
 * index with a category label. Unit toggles set the isCm and isKg flags and swap which height
 * fields are visible. The calculate button later reads those flags through getWeightKg and
 * getHeightMeters to convert the inputs to kilograms and meters. The birth date is filled only
 * through a date-picker dialog, as day-month-year text that getAge later splits on dashes.
 * initBmiCategories must run before any result is shown, because getBmiCategory reads that list by
 * position, and a banner ad is requested into its own container at startup.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;
import scientific.gst.bmi.smart.calculator.voicecalculator.model.ProgressItem;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.AdUnitIds;

/**
 * Screen state lives in fields: the three Boolean flags start as centimeters, male and kilograms,
 * which match the toggles before any click, while bmi and age keep the values from the last
 * calculation.
 */
public class FragmentBmi extends AppCompatActivity {
    //Constant Strings
    private final String activityName = "Main Activity";
    //layout views
    private TextView femaleIcon,maleIcon,cmLabel,ftLabel,kgLabel,lbLabel, calculateButton;
    /**
     * Every toggle and the calculate button request focus on this layout, which takes focus away
     * from whichever text field had it.
     */
    LinearLayout dummyLayout;
    private LinearLayout maleLayout, femaleLayout, cmToggle, ftToggle, kgToggle, lbToggle, cmInputLayout, ftInputLayout, inchInputLayout;
    private android.widget.ImageView backButton;
    public EditText heightFt,heightIn,heightCm,dob,weight;
    //Boolean flag variables
    private Boolean isCm = true, isMale = true, isKg = true;
    private TextView ageResult,genderResult,heightResult,weightResult,bmiResult;
    //variables for calculation
    float bmi;
    int age;
    private FrameLayout adContainer;
    /**
     * Six entries in ascending BMI order; getBmiCategory depends on exactly this count and order.
     */
    private ArrayList<ProgressItem> bmiCategories = new ArrayList<>();
    private ProgressItem progressItem;
    /**
     * Holds the date currently chosen in the open picker dialog as day-month-year text; only the
     * OK button copies it into dob.
     */
    private StringBuilder dobBuilder;

    /**
     * Reports RESULT_OK to the calling activity on every exit, whether by the system back key or
     * by the arrow button wired in onCreate, and then closes the screen.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A size of 2 or 3 picks one of the other ad sizes, and anything else, including the 1 passed
     * from onCreate, picks the default. The container is emptied now and filled with the ad view
     * when the listener's onAdLoaded callback runs.
     */
    public void loadBannerAd(final Context context, final FrameLayout adContainer, int bannerType) {

        final AdView adView = new AdView(context);
        if(bannerType==2)
        {
            adView.setAdSize(AdSize.c);
        }
        else if(bannerType==3)
        {
            adView.setAdSize(AdSize.e);
        }
        else
        {
            adView.setAdSize(AdSize.g);
        }
        // The ad unit id is resolved at run time from a stored key through AdUnitIds.resolve.
        adView.setAdUnitId(AdUnitIds.resolve(context, SecureEnvironment.getString("admob_banner")));

        // The listener runs later, once the request has loaded, and only then puts the ad view
        // into the container.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(adView);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);


        if (adContainer != null) {
            adContainer.removeAllViews();
        }

    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.fragment_bmi);

        // admob banner
        adContainer = findViewById(R.id.adMobView);
        loadBannerAd(this,adContainer,1);

        dummyLayout=findViewById(R.id.dummylayout);
        // Giving focus to a plain layout at start leaves no text field focused when the screen
        // opens.
        dummyLayout.requestFocus();

        maleLayout = findViewById(R.id.rl_male);
        femaleLayout = findViewById(R.id.rl_female);
        maleIcon = findViewById(R.id.iv_male);
        femaleIcon = findViewById(R.id.iv_female);
        cmToggle = findViewById(R.id.relativeLayoutCm);
        ftToggle = findViewById(R.id.relativeLayoutFt);
        kgToggle = findViewById(R.id.relativeLayoutKg);
        lbToggle = findViewById(R.id.relativeLayoutLb);
        cmLabel = findViewById(R.id.tv_cm);
        ftLabel = findViewById(R.id.tv_ft);
        heightCm = findViewById(R.id.et_height_cm);
        heightFt = findViewById(R.id.et_height_ft);
        heightIn = findViewById(R.id.et_height_in);
        dob = findViewById(R.id.et_dob);
        calculateButton = findViewById(R.id.btn_calculate_bmi);
        kgLabel = findViewById(R.id.tv_kg);
        lbLabel = findViewById(R.id.tv_lb);
        weight = findViewById(R.id.et_weight);

        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        cmInputLayout = findViewById(R.id.llCm);
        ftInputLayout = findViewById(R.id.llFt);
        inchInputLayout = findViewById(R.id.llInch);

        ageResult = findViewById(R.id.tv_age_bmi_result);
        genderResult = findViewById(R.id.tv_gender_bmi_result);
        heightResult = findViewById(R.id.tv_height_bmi_result);
        weightResult = findViewById(R.id.tv_weight_bmi_result);
        bmiResult = findViewById(R.id.tv_bmi_bmi_result);
        // Filled before any click listener can reach calculate, since showResult ends in
        // getBmiCategory, which reads positions 0 to 5.
        initBmiCategories();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker myview, int year, int monthOfYear, int dayOfMonth) {
                dob.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }
        };

        // Switches weight to kilograms: sets isKg, which getWeightKg and showResult read at
        // calculate time, greys the pound toggle and highlights this one. The typed number is kept
        // and only the hint changes, so the same digits are read in the new unit.
        kgToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dummyLayout.requestFocus();
                isKg = true;
                lbToggle.setBackgroundResource(R.drawable.bg_round);
                lbLabel.setTextColor(ContextCompat.getColor(FragmentBmi.this, R.color.light_gray));
                // Views before API 16 lack setBackground, so the older setBackgroundDrawable is
                // used on those versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    kgToggle.setBackgroundDrawable(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                else
                    kgToggle.setBackground(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                kgLabel.setTextColor(ContextCompat.getColor(FragmentBmi.this, R.color.white));
                weight.setHint("kg");
            }
        });

        // Mirror of the kilogram toggle. Clearing isKg makes getWeightKg multiply by 0.453592 kg
        // per pound, so 150 lb becomes about 68.04 kg.
        lbToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dummyLayout.requestFocus();
                isKg = false;
                kgToggle.setBackgroundResource(R.drawable.bg_round);
                kgLabel.setTextColor(ContextCompat.getColor(FragmentBmi.this, R.color.light_gray));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    lbToggle.setBackgroundDrawable(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.gender_background));
                else
                    lbToggle.setBackground(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.gender_background));
                lbLabel.setTextColor(ContextCompat.getColor(FragmentBmi.this, R.color.white));
                weight.setHint("lb");
            }
        });

        // Opens the date-picker dialog when a touch on the birth date field ends. Returning false
        // lets the field still handle the touch itself.
        dob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // display the dialog
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    hideKeyboard();
                    // custom dialog
                    final Dialog dialog = new Dialog(FragmentBmi.this);
                    dialog.setContentView(R.layout.datepickerview);
                    // A transparent window background means only the dialog layout's own drawing
                    // shows around its content.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                    dialog.setTitle("");

                    DatePicker datePicker = dialog.findViewById(R.id.datePicker1);
                    // The picker always starts at today's date, not at a birth date chosen
                    // earlier.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // start from the date the picker shows, so OK works without a change
                    dobBuilder = new StringBuilder();
                    dobBuilder.append(cal.get(Calendar.DAY_OF_MONTH)).append("-");
                    dobBuilder.append(cal.get(Calendar.MONTH) + 1).append("-");
                    dobBuilder.append(cal.get(Calendar.YEAR));
                    // The change listener rebuilds dobBuilder on each change and adds 1 to the
                    // month because DatePicker months are 0-based. For example, 5 March 1990
                    // arrives as month 2 and is stored as 5-3-1990.
                    datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH),
                            new DatePicker.OnDateChangedListener() {
                                @Override
                                public void onDateChanged(DatePicker view, int year, int month, int day) {
                                    dobBuilder= new StringBuilder();
                                    dobBuilder.append(day).append("-");
                                    dobBuilder.append(month+1).append("-");
                                    dobBuilder.append(year);
                                }
                            });

                    TextView cancelBtn = dialog.findViewById(R.id.btnCancel);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    TextView okBtn = dialog.findViewById(R.id.btnOk);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only OK writes the text; Cancel leaves any earlier date in dob
                            // untouched.
                            dob.setText(dobBuilder.toString());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    dialog.show();
                    // Set dialog size
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = dialog.getWindow();
                    lp.copyFrom(window.getAttributes());

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    // Takes 90 percent of each screen side using integer division; a 1080 by 1920
                    // display gives 972 by 1728 pixels.
                    lp.width = width - width / 10;
                    lp.height = height - height / 10;

                    window.setAttributes(lp);
                }

                return false;
            }
        });
        // Selects centimeters: sets isCm and shows only the centimeter field, hiding the feet and
        // inch rows. Text left in the hidden fields stays there but is ignored by getHeightMeters
        // and showResult while isCm is true.
        cmToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dummyLayout.requestFocus();
                isCm = true;
                ftToggle.setBackgroundResource(R.drawable.bg_round);
                ftLabel.setTextColor(ContextCompat.getColor(FragmentBmi.this, R.color.light_gray));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    cmToggle.setBackgroundDrawable(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                else
                    cmToggle.setBackground(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                cmLabel.setTextColor(ContextCompat.getColor(FragmentBmi.this, R.color.white));
                ftInputLayout.setVisibility(View.GONE);
                inchInputLayout.setVisibility(View.GONE);
                heightFt.setClickable(false);
                heightIn.setClickable(false);
                cmInputLayout.setVisibility(View.VISIBLE);
                heightCm.setClickable(true);
            }
        });
        // Mirror of the centimeter toggle: clears isCm, shows the feet and inch rows, and hides
        // the centimeter field without clearing it.
        ftToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dummyLayout.requestFocus();
                isCm = false;
                cmToggle.setBackgroundResource(R.drawable.bg_round);
                cmLabel.setTextColor(ContextCompat.getColor(FragmentBmi.this, R.color.light_gray));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    ftToggle.setBackgroundDrawable(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                else
                    ftToggle.setBackground(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                ftLabel.setTextColor(ContextCompat.getColor(FragmentBmi.this, R.color.white));
                ftInputLayout.setVisibility(View.VISIBLE);
                inchInputLayout.setVisibility(View.VISIBLE);
                heightFt.setClickable(true);
                heightIn.setClickable(true);
                cmInputLayout.setVisibility(View.GONE);
                heightCm.setClickable(false);
            }
        });

        // isMale is read only for the gender label in showResult; it does not enter the BMI
        // formula.
        maleLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isMale = true;
                dummyLayout.requestFocus();

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    femaleLayout.setBackgroundResource(R.drawable.bg_round);
                    maleLayout.setBackgroundDrawable(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                } else {
                    femaleLayout.setBackgroundResource(R.drawable.bg_round);
                    maleLayout.setBackground(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                }
                maleIcon.setTextColor(getResources().getColor(R.color.white));
                femaleIcon.setTextColor(getResources().getColor(R.color.light_gray));
            }
        });

        femaleLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dummyLayout.requestFocus();
                isMale = false;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    maleLayout.setBackgroundResource(R.drawable.bg_round);
                    femaleLayout.setBackgroundDrawable(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                } else {
                    maleLayout.setBackgroundResource(R.drawable.bg_round);
                    femaleLayout.setBackground(ContextCompat.getDrawable(FragmentBmi.this, R.drawable.bg_eq));
                }
                femaleLayout.setBackgroundResource(R.drawable.bg_eq);
                maleLayout.setBackgroundResource(R.drawable.bg_round);
                femaleIcon.setTextColor(getResources().getColor(R.color.white));
                maleIcon.setTextColor(getResources().getColor(R.color.light_gray));
            }
        });

        // Any NumberFormatException thrown anywhere inside calculate is turned into a message
        // here, which leaves the earlier results on screen. Exceptions of any other type are not
        // caught.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dummyLayout.requestFocus();
                try {
                    calculate();
                } catch (NumberFormatException e) {
                    // a weight or height that is not a number, such as a lone point
                    Toast.makeText(FragmentBmi.this, "Please Enter Proper Value", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Any failure is swallowed, including the case where no view holds focus and getCurrentFocus
     * returns null, so a tap with no keyboard showing does not crash.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }


    /**
     * Echoes the inputs as typed, not converted, with unit words chosen from isCm and isKg, so a
     * pound weight is shown in pounds even though bmi was worked out in kilograms. In feet mode,
     * whichever of feet and inches are filled are joined; with both empty the label would be
     * empty, but calculate never calls this method then.
     */
    private void showResult() {

        String heightStr = "";
        String weightStr = "";

        if (isCm)
            heightStr = heightCm.getText().toString() + " cm";
        else {
            if (!heightFt.getText().toString().equals("") && !heightIn.getText().toString().equals("")) {
                heightStr = heightFt.getText().toString() + " Feet " + heightIn.getText().toString() + " Inches";
            } else if (!heightFt.getText().toString().equals("") && heightIn.getText().toString().equals("")) {
                heightStr = heightFt.getText().toString() + " Feet ";
            } else if (heightFt.getText().toString().equals("") && !heightIn.getText().toString().equals("")) {
                heightStr = heightIn.getText().toString() + " Inches";
            }
        }
        if (isKg)
            weightStr = weight.getText().toString() + " Kg";
        else
            weightStr = weight.getText().toString() + " Pounds";

        // Age is worked out again here from the dob text rather than taken from the age field; a
        // blank birth date shows 0.
        ageResult.setText(String.valueOf(getAge()));
        weightResult.setText(weightStr);
        heightResult.setText(heightStr);
        genderResult.setText((isMale) ? "Male" : "Female");
        // The float is printed with String.valueOf, so every digit appears, for example 22.857143
        // rather than a rounded value.
        bmiResult.setText(String.valueOf(bmi) + "   (" + getBmiCategory() + ")");

    }

    /**
     * Both getters always run, so an empty weight and an empty height each show their own message.
     * Age is parsed before the zero check, so date text is read even when the result will be
     * skipped. A typed zero counts as missing but, unlike an empty field, shows no message.
     */
    private void calculate() {
        float weightKg = getWeightKg();
        float heightM = getHeightMeters();
        age = getAge();
        if (weightKg != 0 && heightM != 0) {
            // Worked example: 70 kg and 175 cm give 70 / (1.75 * 1.75), about 22.86.
            bmi = weightKg / (heightM * heightM);
            showResult();
        }
    }

    /**
     * Empty text returns 0 after a message. Text that is not a number throws NumberFormatException
     * up to the calculate button's handler.
     */
    private float getWeightKg() {
        if (isKg) {
            if (!weight.getText().toString().equals("")) {
                return Float.valueOf(weight.getText().toString());
            } else {
                Toast.makeText(FragmentBmi.this, "Enter Weight.", Toast.LENGTH_SHORT).show();
                return 0;
            }
        } else {
            if (!weight.getText().toString().equals("")) {
                return (float) (Float.valueOf(weight.getText().toString()) * 0.453592);
            } else {
                Toast.makeText(FragmentBmi.this, "Enter Weight.", Toast.LENGTH_SHORT).show();
                return 0;
            }
        }
    }

    /**
     * In feet mode each filled field is converted on its own and the results are added, using
     * 3.2808 feet and 39.3701 inches per meter. For 5 ft 9 in that is 5/3.2808 + 9/39.3701, about
     * 1.524 + 0.229 = 1.753 m. An inch count above 12 is accepted as typed.
     */
    private float getHeightMeters() {

        if (isCm) {
            if (!heightCm.getText().toString().equals("")) {
                // Centimeters divided by 100, so 175 becomes 1.75.
                return Float.valueOf(heightCm.getText().toString()) / 100;
            } else {
                Toast.makeText(FragmentBmi.this, "Enter height.", Toast.LENGTH_SHORT).show();
                return 0;
            }
        } else {
            if (!heightFt.getText().toString().equals("") && !heightIn.getText().toString().equals("")) {
                return (float) (Float.valueOf(heightFt.getText().toString()) / 3.2808 + Float.valueOf(heightIn.getText().toString()) / 39.3701);
            } else if (!heightFt.getText().toString().equals("") && heightIn.getText().toString().equals("")) {
                return (float) (Float.valueOf(heightFt.getText().toString()) / 3.2808);
            } else if (heightFt.getText().toString().equals("") && !heightIn.getText().toString().equals("")) {
                return (float) (Float.valueOf(heightIn.getText().toString()) / 39.3701);
            } else {
                Toast.makeText(FragmentBmi.this, "Enter height.", Toast.LENGTH_SHORT).show();
                return 0;
            }
        }
    }

    /**
     * Expects the day-month-year text written by the picker's OK button, with at least three
     * dash-separated parts and the year at index 2. Only year, month and day are compared, so the
     * time of day makes no difference.
     */
    private int getAge() {
        if (dob.getText().toString().equals("")) {
            return 0;
        } else {
            Calendar dob = Calendar.getInstance();
            Calendar today = Calendar.getInstance();

            String[] dobArr = this.dob.getText().toString().split("-");
            Log.d("myage", "getAge: " + dobArr.length);
            // the text holds a 1-based month, Calendar expects a 0-based one
            dob.set(Integer.parseInt(dobArr[2]), Integer.parseInt(dobArr[1]) - 1, Integer
                    .parseInt(dobArr[0]));

            // This counts whole years. One is taken off when today's month and day come before
            // the birth date's, which means the birthday has not yet been reached this year.
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            // Month times 100 plus day forms one comparable number. Today, 10 June (month 5),
            // gives 510, and a 15 August birthday (month 7) gives 715; since 510 < 715, one year
            // is taken off.
            if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH)
                    < dob.get(Calendar.MONTH) * 100 + dob.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            Log.d("myage", "getAge: " + age);
            return age;
        }
    }

    /**
     * Each upper bound is inclusive, so exactly 18.5 falls in the second category and 25.0 in the
     * third, while anything above 35 goes to the last entry. For example, 22.86 selects index 2.
     */
    private String getBmiCategory() {
        if (bmi <= 15)
            return bmiCategories.get(0).getTitle();
        else if (bmi <= 18.5)
            return bmiCategories.get(1).getTitle();
        else if (bmi <= 25)
            return bmiCategories.get(2).getTitle();
        else if (bmi <= 30)
            return bmiCategories.get(3).getTitle();
        else if (bmi <= 35)
            return bmiCategories.get(4).getTitle();
        else
            return bmiCategories.get(5).getTitle();
    }

    /**
     * Rebuilds the list from scratch, so a second call replaces the entries rather than adding to
     * them. The entry order must match the branches of getBmiCategory, which reads only each
     * item's title.
     */
    private void initBmiCategories() {
        bmiCategories = new ArrayList<>();
        progressItem = new ProgressItem(6f, getResources().getColor(R.color.holo_blue_dark), getString(R.string.severely_under_weight));
        bmiCategories.add(progressItem);
        progressItem = new ProgressItem(2.5f, getResources().getColor(R.color.blue), getString(R.string.under_weight));
        bmiCategories.add(progressItem);
        progressItem = new ProgressItem(6, getResources().getColor(R.color.green), getString(R.string.normal));
        bmiCategories.add(progressItem);
        progressItem = new ProgressItem(5, getResources().getColor(R.color.yellow), getString(R.string.overweight));
        bmiCategories.add(progressItem);
        progressItem = new ProgressItem(5, getResources().getColor(R.color.red), getString(R.string.obese));
        bmiCategories.add(progressItem);
        progressItem = new ProgressItem(25, getResources().getColor(R.color.holo_red_dark), getString(R.string.obese));
        bmiCategories.add(progressItem);
    }


}
