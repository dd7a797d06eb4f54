/*
 * Base for clickable protocol links in text: it stores the protocol record for the subclass's
 * onClick and controls only the underline when drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.pellatec.smallcredit.model.AuthProtocolsDto;

/**
 * A clickable span that carries the protocol it links to; subclasses decide what a tap opens.
 */
public abstract class LinkSpan extends ClickableSpan {

    /**
     * Stays null until setData is called, so an onClick that reads it must allow for null.
     */
    protected AuthProtocolsDto data;
    /**
     * Defaults to true, so links are underlined unless setUnderline(false) is called.
     */
    private boolean underline = true;

    public void setData(AuthProtocolsDto data) {
        this.data = data;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    /** Keeps the colour the text was given (SpanUtil) and draws the underline only when asked. */
    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the paint keeps the text's existing colour instead of the
        // platform link colour.
        ds.setUnderlineText(underline);
    }
}
