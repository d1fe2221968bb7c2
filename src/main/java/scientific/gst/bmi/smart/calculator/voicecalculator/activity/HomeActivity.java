/*
 * Opens one screen per menu button. BUTTONS and SCREENS are parallel arrays: onCreate makes the
 * activity the click listener of every listed button, and onClick starts the screen at the same
 * index as the clicked id.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;

/**
 * Home menu: one button for each calculator and one for the settings.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Must keep the same order and length as SCREENS, since onClick pairs the two arrays only by
     * index.
     */
    private static final int[] BUTTONS = {R.id.btnScientific, R.id.btnBasic, R.id.btnEmi, R.id.btnInterest,
            R.id.btnSip, R.id.btnGst, R.id.btnVat, R.id.btnBmi, R.id.btnSettings};
    private static final Class<?>[] SCREENS = {Scientific_Cal_Activity.class, Normal_cal_Activity.class,
            EmiActivity.class, InterestActivity.class, SipActivity.class, GstActivity.class, VatActivity.class,
            FragmentBmi.class, UserSettingActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Scans all nine ids. A view whose id is not listed starts nothing.
        for (int i = 0; i < BUTTONS.length; i++) {
            if (BUTTONS[i] == v.getId()) {
                startActivity(new Intent(this, SCREENS[i]));
            }
        }
    }
}
