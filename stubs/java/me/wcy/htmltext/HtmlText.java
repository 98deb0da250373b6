// Stand-in for HtmlText (me.wcy.htmltext, not served): HTML into a TextView through android.text.Html.
package me.wcy.htmltext;

import android.text.Html;
import android.widget.TextView;

public class HtmlText {

    private final String html;

    private HtmlText(String html) {
        this.html = html;
    }

    public static HtmlText from(String html) {
        return new HtmlText(html);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html));
    }
}
