// Stand-in for the obfuscated formatter of text marked up in HTML.
package text;

import android.content.res.Resources;
import android.text.Html;

public class HtmlFormatter {
    public CharSequence format(Resources resources, String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
