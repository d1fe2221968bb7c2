package unnamed;

/**
 * One entry of the display-mode digit picker: the digit count, the mode it belongs to, and a value
 * that is "0" for the blank padding entries at both ends.
 */
public class DateItem {
    private int id;
    private String text;
    private String value;

    public DateItem(int id, String text, String value) {
        this.id = id;
        this.text = text;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
