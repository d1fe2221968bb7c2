/*
 * Settings screen that shows the preference list from the settings XML inside a custom layout with
 * a back arrow and a title in the bundled font. On creation it applies three saved preferences at
 * once: keep-screen-on, full screen unless the status bar option is set, and the maximum digit
 * count handed to the scientific calculator. Tapping the memory or history entry opens a
 * confirmation dialog. Confirming it clears the keypad memory or the stored history through static
 * calls and shows a toast.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;

import unnamed.CalcHistory;
import unnamed.KeyController;

public class UserSettingActivity extends PreferenceActivity {
    ImageView backButton;
    RelativeLayout adView;
    int adsConst;
    SharedPreferences adPrefs;
    TextView titleText;

    /**
     * Builds a view for an XML tag name. The first try uses the name as given, which works for
     * fully qualified class names. When both tries fail it returns null, which lets the inflater
     * fall back to creating that view itself.
     */
    private View createCustomView(String name, Context context, AttributeSet attributeSet) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        try {
            view = layoutInflater.createView(name, null, attributeSet);
        } catch (Exception e) {
            // unqualified tag names are retried in the android.widget package
            try {
                view = layoutInflater.createView("android.widget." + name, null, attributeSet);
            } catch (Exception e1) {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clear Memory and Clear History reach the keypad's data through this context, also when
        // the keypad has not been opened yet.
        KeyController.context = getApplicationContext();
        // The factory is installed before super.onCreate and before any layout is inflated, so
        // TextViews inflated through this inflater get the font from the start; LayoutInflater
        // accepts a factory only once.
        final Typeface fontTypeface = Typeface.createFromAsset(getAssets(), "fonts.otf");
        getLayoutInflater().setFactory(new LayoutInflater.Factory() {
            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                View v = createCustomView(name, context, attrs);
                // Button and EditText extend TextView, so they get the font as well.
                if (v instanceof TextView) {
                    ((TextView) v).setTypeface(fontTypeface);
                }
                return v;
            }
        });

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        setContentView(R.layout.setting_activity);

        adPrefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        adsConst = adPrefs.getInt("ads_const", 0);
        adView = findViewById(R.id.adView);

        backButton = findViewById(R.id.ivback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts.otf");
        titleText = findViewById(R.id.txt_title);
        titleText.setTypeface(typeface);

        // The defaults leave keep-screen-on cleared and add FLAG_FULLSCREEN, because both booleans
        // read as false when nothing is saved.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isScreenOn = prefs.getBoolean("prefScreen", false);
        if (isScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        boolean isStatusShow = prefs.getBoolean("prefNoti", false);
        if (isStatusShow) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The list preference stores the digit count as a string, so it is parsed here, and the
        // limit is 13 when nothing is saved. It goes to a static setter, so the calculator
        // receives the current value each time this screen opens.
        int digitLen = Integer.parseInt(prefs.getString("max_digits", "13"));
        Scientific_Cal_Activity.setDigitLimit(digitLen);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // The codes passed on are 2 for clearing memory and 1 for clearing history; other keys
        // open no dialog. The click still goes to the superclass, so default handling runs too.
        String key = preference.getKey();
        if (key.equals("prefMemory")) {
            showConfirmDialog("Clear Memory?", "Are you sure you want to clear memory?", 2);
        } else if (key.equals("prefHistory")) {
            showConfirmDialog("Clear History?", "Are you sure you want to clear history?", 1);
        }

        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    /**
     * The window background is made transparent so only the layout's own shape shows. The action
     * code selects what OK does, and Cancel only closes the dialog.
     */
    private void showConfirmDialog(String heading, String body, final int action) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dailiog_content);
        TextView content = dialog.findViewById(R.id.tvcontent);
        TextView buttonOk = dialog.findViewById(R.id.bok);
        TextView buttonCancel = dialog.findViewById(R.id.bcancel);
        TextView headingText = dialog.findViewById(R.id.tvheading);
        headingText.setText(heading);
        content.setText(body);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == 2) {
                    deleteMemory();
                    dialog.dismiss();
                } else if (action == 1) {
                    deleteHistory();
                    dialog.dismiss();
                } else {
                    Toast.makeText(UserSettingActivity.this, "feature not set yet", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deleteHistory() {
        CalcHistory.clearHistory();
        Toast.makeText(this, "History Deleted", Toast.LENGTH_SHORT).show();
    }

    private void deleteMemory() {
        KeyController.clearMemory();
        Toast.makeText(this, "Memory Deleted", Toast.LENGTH_SHORT).show();
    }
}
