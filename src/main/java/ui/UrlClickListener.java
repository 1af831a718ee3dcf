/*
 * On click, asks the system to open the stored URL in whatever app handles viewing it. The
 * activity is started from the given activity.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.simasrim.app.MainActivity;

public final class UrlClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public UrlClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
