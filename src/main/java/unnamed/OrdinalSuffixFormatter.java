/*
 * Finds ordinal suffixes such as the "st" in "1st" in a TextView's text and shows them as
 * half-size superscript. The builder passed in is reused: each call clears it, copies the current
 * text into it, sets spans over every match and puts it back on the view.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrdinalSuffixFormatter {

    private final SpannableStringBuilder sb;
    /**
     * A suffix matches only after a word boundary followed by up to 10 digits, and only where a
     * word boundary follows it: "21st" matches and "first" does not, and a standalone "th" matches
     * because zero digits are allowed.
     */
    private static final Pattern ordinalPattern = Pattern.compile("(?<=\\b\\d{0,10})(st|nd|rd|th)(?=\\b)");

    public OrdinalSuffixFormatter(@NonNull SpannableStringBuilder sb) {
        this.sb = sb;
    }

    public void applySuperscript(TextView textView) {
        CharSequence text = textView.getText();
        Matcher matcher = ordinalPattern.matcher(text);

        // The builder is emptied first, so text from an earlier call does not remain.
        sb.clear();
        sb.append(text);

        while (matcher.find()) {
            int start = matcher.start(), end = matcher.end();
            // The match offsets come from the original text, and they line up because the builder
            // holds the same characters.
            spanRange(start, end);
        }
        textView.setText(sb);
    }

    private void spanRange(int start, int end) {
        SuperscriptSpan sss = new SuperscriptSpan();
        // 0.5f halves the text size.
        RelativeSizeSpan rss = new RelativeSizeSpan(0.5f);
        // Text typed at either edge is not styled.
        sb.setSpan(sss, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(rss, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
