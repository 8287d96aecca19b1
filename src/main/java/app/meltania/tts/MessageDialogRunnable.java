/*
 * Builds and shows an AlertDialog each time it runs, so it must run where UI may be shown, such as
 * the screen's handler. Title and message are each added only when they are non-empty. OK always
 * calls the stored listener, and every kind except 6 also gets a cancel button.
 */
package app.meltania.tts;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialogs posted on a screen's handler. Kind 6 is the home screen's message with an OK button
 * (an empty title or message is left off); the two-argument form asks whether to leave the search
 * screen, and its OK runs the given listener.
 */
public final class MessageDialogRunnable implements Runnable {
    public final Activity activity;
    public final String title;
    public final String message;
    public final DialogInterface.OnClickListener listener;
    public final int kind;

    public MessageDialogRunnable(Activity activity, String title, String message, DialogInterface.OnClickListener listener, int kind) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.listener = listener;
        this.kind = kind;
    }

    public MessageDialogRunnable(Activity activity, DialogInterface.OnClickListener listener) {
        // Kind 0 with an empty title, so this dialog has only the question, OK and キャンセル.
        this(activity, "", "検索を終了しますか？", listener, 0);
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!title.isEmpty()) {
            builder.setTitle(title);
        }
        if (!message.isEmpty()) {
            builder.setMessage(message);
        }
        builder.setPositiveButton("OK", listener);
        // キャンセル has no listener, so it only dismisses. Kind 6 with title "" and a message gives a
        // dialog holding just the message and OK.
        if (kind != 6) {
            builder.setNegativeButton("キャンセル", null);
        }
        builder.show();
    }
}
