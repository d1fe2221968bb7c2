package scientific.gst.bmi.smart.calculator.voicecalculator.model;

/**
 * One BMI category: the width of its band on the scale, its colour and its title.
 */
public class ProgressItem {
    private final float progressItemPercentage;
    private final int color;
    private final String title;

    public ProgressItem(float progressItemPercentage, int color, String title) {
        this.progressItemPercentage = progressItemPercentage;
        this.color = color;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
