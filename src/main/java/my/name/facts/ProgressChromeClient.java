/*
 * Shows the given progress bar while a WebView page loads and hides it once progress reaches 100.
 * Any lower value, including the start of a new page, makes it visible again.
 */
package my.name.facts;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebChromeClient {
      public final ProgressBar progressBar;

      public ProgressChromeClient(ProgressBar bar) {
           super();
          this.progressBar = bar;
      }

      @Override
      public void onProgressChanged(WebView view, int progress) {
         if((progress == 100)) {
            this.progressBar.setVisibility(View.GONE);
         } else {
            this.progressBar.setVisibility(View.VISIBLE);
         }
      }
   }
