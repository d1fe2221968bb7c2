/*
 * Runs a scientific calculator screen. onCreate reads preferences and screen size, gives the
 * display and key areas their heights, builds a CalculatorLogic from the settings and history that
 * SettingsLoader loads, and routes each key view's clicks, long clicks and the display's key
 * events to one shared KeyController. Static fields (context, maxDigits, the status labels,
 * degButton, inputManager) expose this instance and its views to other classes, and setDigitLimit
 * and setExpression reach the calculator through the static context. Preferences are applied in
 * onCreate and again in each onResume, and settings are saved in onPause. The order of onCreate
 * matters: screen metrics must be read before initViews uses screenHeight, and the calculator must
 * exist before the history adapter and keyHandler receive it.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.CalculatorDisplay;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.CalculatorEditText;

import unnamed.CalcHistory;
import unnamed.CalcPrefs;
import unnamed.CalculatorLogic;
import unnamed.HistoryAdapter;
import unnamed.KeyController;
import unnamed.OrdinalSuffixFormatter;
import unnamed.SettingsLoader;

/**
 * Key input does not reach this class's onClick, because every key view registers keyHandler as
 * its click and long-click listener in onCreate.
 */
public class Scientific_Cal_Activity extends Activity implements
		View.OnClickListener, CalculatorLogic.ModeChangeListener {

	private LinearLayout equationLayout, switchesLayout;
	/**
	 * Static so that code outside this class can change its text, which names the angle unit the
	 * key switches to and is the opposite of drgLabel.
	 */
	public static TextView degButton;
	TextView hypButton, sinButton, cosButton, tanButton, lnButton,
			logButton,rootButton, percButton, powButton, raiseButton,bracketOpenButton,
			bracketCloseButton,shiftButton,altButton,mrButton,msButton,mpButton;
	TextView digit0Button, digit1Button, digit2Button,
			digit3Button, digit4Button, digit5Button, digit6Button,
			digit7Button, digit8Button, digit9Button, acButton, delButton,
			dotButton, expButton, ansButton;
	ImageView plusButton, subtractButton, multiplyButton, divideButton;
	CalculatorEditText inputField, outputField;
	public static InputMethodManager inputManager;
	ImageView equalButton;
	CalculatorDisplay display;
	/**
	 * One instance is shared by every key and by the display, and it only works on input after
	 * onCreate has handed it the calculator through setCalculator.
	 */
	public static KeyController keyHandler = new KeyController();
	/**
	 * Passed to display.show at the end of onCreate, and nothing in this class changes it.
	 */
	private String currentInput = "";
	/**
	 * Holds the "key_shift" preference, default true, and applyPreferences reads it again on every
	 * create and resume.
	 */
	public static boolean shiftEnabled = true;
	public static TextView shiftLabel;
	public static TextView fseLabel;
	public static TextView drgLabel;
	public static TextView numHypLabel;
	private Typeface typeface;
	/**
	 * The default of 13 matches the fallback applyPreferences uses for "max_digits", and both that
	 * preference and setDigitLimit overwrite it.
	 */
	public static int maxDigits = 13;
	private int screenHeight,screenWidth;
	/**
	 * Set in onCreate to 60 percent of the screen height and 80 percent of its width, truncated to
	 * whole pixels, so a 1080x1920 screen gives 1152 and 864.
	 */
	public static int maxDisplayHeight;
	public static int maxDisplayWidth;
	DisplayMetrics displayMetrics;
	private FrameLayout powLayout,bracketOpenLayout,bracketCloseLayout;
	private FrameLayout btn7Layout,btn8Layout,btn9Layout,delLayout,acLayout;
	private FrameLayout btn4Layout,btn5Layout,btn6Layout,multiplyLayout,divideLayout;
	private FrameLayout btn1Layout,btn2Layout,btn3Layout,plusLayout,subtractLayout;
	private FrameLayout btn0Layout,dotLayout,expLayout,ansLayout,equalLayout;
	/**
	 * Set to this at the start of onCreate, and the static helpers below cast it back to this
	 * class to reach the calculator.
	 */
	public static Context context;
	static SharedPreferences.Editor prefsEditor = null;
	private FrameLayout shiftLayout,degLayout,altLayout,mrLayout,msLayout,mpLayout,
	hypLayout,sinLayout,cosLayout,tanLayout,
	lnLayout,logLayout,raiseLayout,rootLayout,percLayout;
	private SettingsLoader settingsLoader;
	private CalculatorLogic calculator;
	private TextView mrLabel,msLabel,mpLabel;

	private TextView sinSecondaryLabel,cosSecondaryLabel,
	tanSecondaryLabel,sinLabel,logSecondaryLabel,
	rootSecondaryLabel,percSecondaryLabel,powSecondaryLabel,
	plusSecondaryLabel,minusSecondaryLabel,histSecondaryLabel,
	btn4SecondaryLabel,btn5SecondaryLabel,btn6SecondaryLabel,
	btn1SecondaryLabel,btn2SecondaryLabel,btn3SecondaryLabel;

	/**
	 * Returns RESULT_OK to the starting activity whatever the calculator's state, then closes the
	 * screen.
	 */
	@Override
	public void onBackPressed() {

		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Reads the app's default SharedPreferences and applies them to the window and to the static
	 * settings, and onResume calls it again so changes made while the screen was paused take
	 * effect.
	 */
	private void applyPreferences() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// With "prefScreen" true the screen stays on while this window is visible, and by default
		// the flag is cleared.
		Boolean keepScreenOn = prefs.getBoolean("prefScreen", false);
		if (keepScreenOn) {

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		} else {

			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		}

		// "prefNoti" true keeps the status bar by clearing FULLSCREEN, and the default false makes
		// the window full screen.
		Boolean showStatusBar = prefs.getBoolean("prefNoti", false);
		if (showStatusBar) {

			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} else {

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

		Boolean shift = prefs.getBoolean("key_shift", true);

		if (shift) {

			shiftEnabled = true;

		} else {
			shiftEnabled = false;
		}

		// The limit is stored as a string preference, so a value that is not a whole number makes
		// parseInt throw NumberFormatException here.
		maxDigits = Integer.parseInt(prefs.getString("max_digits", "13"));

	}

	/**
	 * Divides the screen height into tenths with integer division, giving the equation area 3 and
	 * the key area 7, so 1920 px yields 192, 576 and 1344. It needs screenHeight to be set first,
	 * or both areas get zero height.
	 */
	public void initViews(){
		equationLayout = findViewById(R.id.lleqscreen);
		switchesLayout = findViewById(R.id.llswitches);
		int eqheight=(screenHeight/10);
		equationLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,eqheight*3));
		LinearLayout.LayoutParams keylp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,eqheight*7);
		// The 5 px margin on each side is taken from inside the key area's 7/10 share.
		keylp.setMargins(5, 5, 5, 5);
		switchesLayout.setLayoutParams(keylp);

		/* secondary buttons */
		raiseButton = findViewById(R.id.buttonRaise);
		rootButton = findViewById(R.id.buttonRoot);
		percButton = findViewById(R.id.buttonPerc);
		powButton = findViewById(R.id.buttonPow);
		degButton = findViewById(R.id.buttonDeg);
		// Html.fromHtml turns the sup and small tags into styled spans, and the same formatter
		// instance is then applied to each label that uses them.
		raiseButton.setText(Html.fromHtml("y<sup>x</sup>"));
		OrdinalSuffixFormatter suffixFormatter = new OrdinalSuffixFormatter(new SpannableStringBuilder());
		suffixFormatter.applySuperscript(raiseButton);
		rootButton.setText(Html.fromHtml("&radic"));
		powButton.setText(Html.fromHtml("x<sup><small>2</small></sup>"));
		suffixFormatter.applySuperscript(powButton);
		inputField = findViewById(R.id.txtInput);
		outputField = findViewById(R.id.txtOutput);
		// The four status labels are static, so code outside this class can update the mode, shift
		// and angle indicators.
		drgLabel = findViewById(R.id.textViewDRG);
		shiftLabel = findViewById(R.id.textViewShift);
		fseLabel = findViewById(R.id.textViewFSE);
		numHypLabel = findViewById(R.id.textViewNumHyp);
	}


	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scientific_cal);
		context=this;
		// Runs before the views are built, so the window flags, shiftEnabled and maxDigits are
		// already set when the calculator is created.
		applyPreferences();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// Must come after screenHeight and screenWidth are read, because initViews sizes the
		// layouts from them.
		initViews();
		// Loads the key font from the app's assets, and every key and secondary label below uses
		// this one Typeface.
		typeface = Typeface.createFromAsset(getAssets(), "fonts.otf");
		display = findViewById(R.id.display);
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Display limits are taken from a second metrics read, so a 1080x1920 screen caps the
		// display at 864 wide and 1152 high.
		maxDisplayHeight = (int) (displayMetrics.heightPixels*0.60f);
		maxDisplayWidth = (int) (displayMetrics.widthPixels*0.80f);
		settingsLoader = new SettingsLoader(context);
		// load must finish before its history and mode are read on the next lines.
		settingsLoader.load();
		historyStore = settingsLoader.history;
		// The calculator shares the loaded history and the display view, then gets the saved mode
		// and a precision taken from the display's own digit limit.
		calculator = new CalculatorLogic(context, historyStore,display);
		calculator.setMode(settingsLoader.getMode());
		calculator.setPrecision(display.getMaxDigits());
		// The adapter gets the calculator, so it can only be built once the calculator exists.
		historyStore.setAdapter(new HistoryAdapter(context, historyStore, calculator));

		// The calculator is handed over before keyHandler becomes the display's key listener and
		// the keys' click listeners, so no event reaches it without a calculator.
		keyHandler.setCalculator(calculator);
		display.setOnKeyListener(keyHandler);

		digit0Button = findViewById(R.id.button0);
		digit1Button = findViewById(R.id.button1);
		digit2Button = findViewById(R.id.button2);
		digit3Button = findViewById(R.id.button3);
		digit4Button = findViewById(R.id.button4);
		digit5Button = findViewById(R.id.button5);
		digit6Button = findViewById(R.id.button6);
		digit7Button = findViewById(R.id.button7);
		digit8Button = findViewById(R.id.button8);
		digit9Button = findViewById(R.id.button9);

		acButton = findViewById(R.id.buttonAC);
		delButton = findViewById(R.id.buttonDel);

		dotButton = findViewById(R.id.buttonDot);
		equalButton = findViewById(R.id.ButtonEqual);
		ansButton = findViewById(R.id.ButtonAns);

		plusButton = findViewById(R.id.buttonPlus);
		subtractButton = findViewById(R.id.buttonSubtract);
		multiplyButton = findViewById(R.id.buttonMultiply);
		divideButton = findViewById(R.id.buttonDivide);

		expButton = findViewById(R.id.ButtonExp);
		bracketOpenButton=findViewById(R.id.buttonBo);
		bracketCloseButton=findViewById(R.id.buttonBc);

		hypButton = findViewById(R.id.buttonHyp);
		sinButton = findViewById(R.id.buttonSin);
		cosButton = findViewById(R.id.buttonCos);
		tanButton = findViewById(R.id.buttonTan);
		lnButton = findViewById(R.id.buttonLn);
		logButton = findViewById(R.id.buttonLog);

		shiftButton = findViewById(R.id.buttonShift);
		altButton = findViewById(R.id.buttonAlt);
		mrButton = findViewById(R.id.buttonMR);
		msButton = findViewById(R.id.buttonMS);
		mpButton = findViewById(R.id.buttonMp);

		// Each key registers keyHandler for both click and long click, so a new key needs both
		// calls or its long press is ignored.
		digit0Button.setOnClickListener(keyHandler);
		digit0Button.setOnLongClickListener(keyHandler);
		digit1Button.setOnClickListener(keyHandler);
		digit1Button.setOnLongClickListener(keyHandler);
		digit2Button.setOnClickListener(keyHandler);
		digit2Button.setOnLongClickListener(keyHandler);
		digit3Button.setOnClickListener(keyHandler);
		digit3Button.setOnLongClickListener(keyHandler);
		digit4Button.setOnClickListener(keyHandler);
		digit4Button.setOnLongClickListener(keyHandler);
		digit5Button.setOnClickListener(keyHandler);
		digit5Button.setOnLongClickListener(keyHandler);
		digit6Button.setOnClickListener(keyHandler);
		digit6Button.setOnLongClickListener(keyHandler);
		digit7Button.setOnClickListener(keyHandler);
		digit7Button.setOnLongClickListener(keyHandler);
		digit8Button.setOnClickListener(keyHandler);
		digit8Button.setOnLongClickListener(keyHandler);
		digit9Button.setOnClickListener(keyHandler);
		digit9Button.setOnLongClickListener(keyHandler);
		delButton.setOnClickListener(keyHandler);
		delButton.setOnLongClickListener(keyHandler);
		acButton.setOnClickListener(keyHandler);
		acButton.setOnLongClickListener(keyHandler);

		ansButton.setOnClickListener(keyHandler);
		ansButton.setOnLongClickListener(keyHandler);
		bracketCloseButton.setOnClickListener(keyHandler);
		bracketCloseButton.setOnLongClickListener(keyHandler);
		dotButton.setOnClickListener(keyHandler);
		dotButton.setOnLongClickListener(keyHandler);
		equalButton.setOnClickListener(keyHandler);
		equalButton.setOnLongClickListener(keyHandler);

		plusButton.setOnClickListener(keyHandler);
		plusButton.setOnLongClickListener(keyHandler);
		subtractButton.setOnClickListener(keyHandler);
		subtractButton.setOnLongClickListener(keyHandler);
		multiplyButton.setOnClickListener(keyHandler);
		multiplyButton.setOnLongClickListener(keyHandler);
		divideButton.setOnClickListener(keyHandler);
		divideButton.setOnLongClickListener(keyHandler);

		expButton.setOnClickListener(keyHandler);
		expButton.setOnLongClickListener(keyHandler);
		bracketOpenButton.setOnClickListener(keyHandler);
		bracketOpenButton.setOnLongClickListener(keyHandler);
		hypButton.setOnClickListener(keyHandler);
		hypButton.setOnLongClickListener(keyHandler);
		sinButton.setOnClickListener(keyHandler);
		sinButton.setOnLongClickListener(keyHandler);
		cosButton.setOnClickListener(keyHandler);
		cosButton.setOnLongClickListener(keyHandler);
		tanButton.setOnClickListener(keyHandler);
		tanButton.setOnLongClickListener(keyHandler);
		lnButton.setOnClickListener(keyHandler);
		lnButton.setOnLongClickListener(keyHandler);
		logButton.setOnClickListener(keyHandler);
		logButton.setOnLongClickListener(keyHandler);

		shiftButton.setOnClickListener(keyHandler);
		shiftButton.setOnLongClickListener(keyHandler);
		degButton.setOnClickListener(keyHandler);
		degButton.setOnLongClickListener(keyHandler);
		altButton.setOnClickListener(keyHandler);
		altButton.setOnLongClickListener(keyHandler);
		mrButton.setOnClickListener(keyHandler);
		mrButton.setOnLongClickListener(keyHandler);
		mpButton.setOnClickListener(keyHandler);
		mpButton.setOnLongClickListener(keyHandler);
		msButton.setOnClickListener(keyHandler);
		msButton.setOnLongClickListener(keyHandler);

		raiseButton.setOnClickListener(keyHandler);
		raiseButton.setOnLongClickListener(keyHandler);
		rootButton.setOnClickListener(keyHandler);
		rootButton.setOnLongClickListener(keyHandler);
		percButton.setOnClickListener(keyHandler);
		percButton.setOnLongClickListener(keyHandler);
		powButton.setOnClickListener(keyHandler);
		powButton.setOnLongClickListener(keyHandler);

		// Key faces use the asset font, and the secondary labels get it further below.
		digit0Button.setTypeface(typeface);
		digit1Button.setTypeface(typeface);
		digit2Button.setTypeface(typeface);
		digit3Button.setTypeface(typeface);
		digit4Button.setTypeface(typeface);
		digit5Button.setTypeface(typeface);
		digit6Button.setTypeface(typeface);
		digit7Button.setTypeface(typeface);
		digit8Button.setTypeface(typeface);
		digit9Button.setTypeface(typeface);
		delButton.setTypeface(typeface);
		acButton.setTypeface(typeface);
		altButton.setTypeface(typeface);
		bracketCloseButton.setTypeface(typeface);
		dotButton.setTypeface(typeface);
		ansButton.setTypeface(typeface);
		expButton.setTypeface(typeface);
		bracketOpenButton.setTypeface(typeface);
		hypButton.setTypeface(typeface);
		sinButton.setTypeface(typeface);
		cosButton.setTypeface(typeface);
		tanButton.setTypeface(typeface);
		lnButton.setTypeface(typeface);
		logButton.setTypeface(typeface);
		shiftButton.setTypeface(typeface);
		degButton.setTypeface(typeface);
		mrButton.setTypeface(typeface);
		mpButton.setTypeface(typeface);
		msButton.setTypeface(typeface);
		raiseButton.setTypeface(typeface);
		rootButton.setTypeface(typeface);
		powButton.setTypeface(typeface);
		percButton.setTypeface(typeface);

		// The initial text goes to the display with no callback.
		display.show(currentInput, CalculatorDisplay.DisplayCallback.NONE);

		// The mode and angle-unit labels are filled from CalcPrefs, not from the SettingsLoader
		// values used for the calculator.
		fseLabel.setText(CalcPrefs.getMode(context));
		drgLabel.setText(CalcPrefs.getAngleUnit(context));

		// The angle key names the unit a press switches to: a RAD label gives DEG, and any other
		// label text, including DEG, gives RAD.
		if(drgLabel.getText().toString().contentEquals("RAD"))
			degButton.setText("DEG");
		else
			degButton.setText("RAD");

		// Each key cell is a square one 6.5th of the screen width, truncated, so 1080 px gives 166
		// px keys and about six fit across.
		int keySize = (int)(screenWidth/6.5);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(keySize, keySize);
		params.gravity = Gravity.CENTER;
		shiftLayout = findViewById(R.id.llshift);
		degLayout = findViewById(R.id.llDeg);
		altLayout = findViewById(R.id.llAlt);
		mrLayout = findViewById(R.id.llMR);
		msLayout = findViewById(R.id.llMS);
		mpLayout = findViewById(R.id.llMp);
		hypLayout = findViewById(R.id.llHyp);
		sinLayout = findViewById(R.id.llSin);
		cosLayout = findViewById(R.id.llCos);
		tanLayout = findViewById(R.id.llTan);
		lnLayout = findViewById(R.id.llLn);
		logLayout = findViewById(R.id.llLog);
		raiseLayout = findViewById(R.id.llRaise);
		rootLayout = findViewById(R.id.llRoot);
		percLayout = findViewById(R.id.llPerc);
		powLayout = findViewById(R.id.llPow);
		bracketOpenLayout = findViewById(R.id.llBo);
		bracketCloseLayout = findViewById(R.id.llBc);
		btn7Layout = findViewById(R.id.llbtn7);
		btn8Layout = findViewById(R.id.llbtn8);
		btn9Layout = findViewById(R.id.llbtn9);
		delLayout = findViewById(R.id.llbtnDel);
		acLayout = findViewById(R.id.llbtnAC);
		btn4Layout = findViewById(R.id.llbtn4);
		btn5Layout = findViewById(R.id.llbtn5);
		btn6Layout = findViewById(R.id.llbtn6);
		multiplyLayout = findViewById(R.id.llbtnMultiply);
		divideLayout = findViewById(R.id.llbtnDivide);
		btn1Layout = findViewById(R.id.llbtn1);
		btn2Layout = findViewById(R.id.llbtn2);
		btn3Layout = findViewById(R.id.llbtn3);
		plusLayout = findViewById(R.id.llbtnPlus);
		subtractLayout = findViewById(R.id.llbtnSubtract);
		btn0Layout = findViewById(R.id.llbtn0);
		dotLayout = findViewById(R.id.llbtnDot);
		expLayout = findViewById(R.id.llbtnExp);
		ansLayout = findViewById(R.id.llbtnAns);
		equalLayout = findViewById(R.id.llbtnEqual);
		mrLabel = findViewById(R.id.txtsmr);
		msLabel = findViewById(R.id.txtsms);
		mpLabel = findViewById(R.id.txtsmp);
		sinSecondaryLabel = findViewById(R.id.txtssin);
		cosSecondaryLabel = findViewById(R.id.txtscos);
		tanSecondaryLabel = findViewById(R.id.txtstan);
		sinLabel = findViewById(R.id.txtsin);
		logSecondaryLabel = findViewById(R.id.txtslog);
		rootSecondaryLabel = findViewById(R.id.txtsroot);
		percSecondaryLabel = findViewById(R.id.txtsperc);
		powSecondaryLabel = findViewById(R.id.txtspow);
		btn4SecondaryLabel = findViewById(R.id.txts4);
		btn5SecondaryLabel = findViewById(R.id.txts5);
		btn6SecondaryLabel = findViewById(R.id.txts6);
		btn1SecondaryLabel = findViewById(R.id.txts1);
		btn2SecondaryLabel = findViewById(R.id.txts2);
		btn3SecondaryLabel = findViewById(R.id.txts3);
		plusSecondaryLabel = findViewById(R.id.txtsplus);
		minusSecondaryLabel = findViewById(R.id.txtsminus);
		histSecondaryLabel = findViewById(R.id.txtshist);

		// The same LayoutParams object is given to every key cell, so a change to params would
		// resize all of them at once.
		shiftLayout.setLayoutParams(params);
		degLayout.setLayoutParams(params);
		altLayout.setLayoutParams(params);
		mrLayout.setLayoutParams(params);
		msLayout.setLayoutParams(params);
		mpLayout.setLayoutParams(params);
		hypLayout.setLayoutParams(params);
		sinLayout.setLayoutParams(params);
		cosLayout.setLayoutParams(params);
		tanLayout.setLayoutParams(params);
		lnLayout.setLayoutParams(params);
		logLayout.setLayoutParams(params);
		raiseLayout.setLayoutParams(params);
		rootLayout.setLayoutParams(params);
		percLayout.setLayoutParams(params);
		powLayout.setLayoutParams(params);
		bracketOpenLayout.setLayoutParams(params);
		bracketCloseLayout.setLayoutParams(params);
		btn7Layout.setLayoutParams(params);
		btn8Layout.setLayoutParams(params);
		btn9Layout.setLayoutParams(params);
		delLayout.setLayoutParams(params);
		acLayout.setLayoutParams(params);
		btn4Layout.setLayoutParams(params);
		btn5Layout.setLayoutParams(params);
		btn6Layout.setLayoutParams(params);
		multiplyLayout.setLayoutParams(params);
		divideLayout.setLayoutParams(params);
		btn1Layout.setLayoutParams(params);
		btn2Layout.setLayoutParams(params);
		btn3Layout.setLayoutParams(params);
		plusLayout.setLayoutParams(params);
		subtractLayout.setLayoutParams(params);
		btn0Layout.setLayoutParams(params);
		dotLayout.setLayoutParams(params);
		expLayout.setLayoutParams(params);
		ansLayout.setLayoutParams(params);
		equalLayout.setLayoutParams(params);
		// Secondary labels on the keys use the same asset font as the keys themselves.
		mrLabel.setTypeface(typeface);
		msLabel.setTypeface(typeface);
		mpLabel.setTypeface(typeface);
		sinSecondaryLabel.setTypeface(typeface);
		cosSecondaryLabel.setTypeface(typeface);
		tanSecondaryLabel.setTypeface(typeface);
		sinLabel.setTypeface(typeface);
		logSecondaryLabel.setTypeface(typeface);
		rootSecondaryLabel.setTypeface(typeface);
		percSecondaryLabel.setTypeface(typeface);
		powSecondaryLabel.setTypeface(typeface);
		btn4SecondaryLabel.setTypeface(typeface);
		btn5SecondaryLabel.setTypeface(typeface);
		btn6SecondaryLabel.setTypeface(typeface);
		btn1SecondaryLabel.setTypeface(typeface);
		btn2SecondaryLabel.setTypeface(typeface);
		btn3SecondaryLabel.setTypeface(typeface);
		plusSecondaryLabel.setTypeface(typeface);
		minusSecondaryLabel.setTypeface(typeface);
		histSecondaryLabel.setTypeface(typeface);
	}

	@Override
	public void onModeChanged() {

	}

	@Override
	public void onClick(View v) {

	}
	
	/**
	 * Filled in onCreate from settingsLoader, and the calculator and the history adapter share
	 * this same instance.
	 */
	private CalcHistory historyStore;
	/**
	 * Always updates the static maxDigits, but passes the limit on to the calculator only once
	 * onCreate has set context.
	 */
	public static void setDigitLimit(int limit) {
		maxDigits = limit;
		if (context != null) {
			((Scientific_Cal_Activity) context).calculator.setPrecision(limit);
		}
	}

	/**
	 * Hands the string to the calculator of the instance stored in context, so it needs onCreate
	 * to have run first.
	 */
	public static void setExpression(String s) {
		((Scientific_Cal_Activity) context).calculator.setExpression(s);
	}

	@Override
	protected void onResume() {
		super.onResume(); 
		// Applies preferences on each resume, since a settings screen may have changed them while
		// this one was paused.
		applyPreferences();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Writes the history and mode, which SettingsLoader.load reads back in onCreate.
		settingsLoader.save();
	}
	
}
