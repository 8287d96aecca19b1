package m1;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alvemex.androidapp.naroutts.PlayActivity;

/** OK on the play screen's engine error dialog (kind 3): opens the speech engine's store page. */
public final class f_2 implements DialogInterface.OnClickListener {
    public final PlayActivity activity;
    public final int kind;

    public f_2(PlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeUrl)));
    }
}
