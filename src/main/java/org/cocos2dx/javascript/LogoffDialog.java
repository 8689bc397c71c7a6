/*
 * The constructor sets the layout, so the setters can find their views as soon as the dialog
 * exists. Each setter writes text into a view of dialog_logoff, and each button setter also wires
 * a click to the given listener. Nothing here dismisses the dialog on a click, so a listener that
 * wants it closed must close it.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

/**
 * Confirmation dialog for an account logoff: a title, a message, a yes and a no button.
 */
public class LogoffDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public LogoffDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_logoff);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        Button yes = findViewById(R.id.yes);
        yes.setText(text);
        // The lambda defers the call, so a null listener passes here and only throws
        // NullPointerException when the button is clicked.
        yes.setOnClickListener(v -> listener.onYesClick());
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        Button no = findViewById(R.id.no);
        no.setText(text);
        no.setOnClickListener(v -> listener.onNoClick());
    }
}
