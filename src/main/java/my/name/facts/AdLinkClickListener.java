/*
 * Opens url through a view intent started from the callback's activity, then dismisses the dialog
 * that holds the clicked button.
 */
package my.name.facts;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AdLinkClickListener implements View.OnClickListener {
    public final StartAdsCallback adCallback;
    public final String url;
    public final Dialog dialog;

    public AdLinkClickListener(StartAdsCallback adCallback, String url, Dialog dialog) {
        this.adCallback = adCallback;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adCallback.activity.startActivity(intent);
        // Runs only after startActivity returns, so if no app handles the url and the start
        // throws, the dialog stays open.
        dialog.dismiss();
    }
}
