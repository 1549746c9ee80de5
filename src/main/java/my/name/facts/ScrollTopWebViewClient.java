/*
 * Scrolls the WebView back to its top-left corner each time a page finishes loading.
 */
package my.name.facts;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ScrollTopWebViewClient extends WebViewClient {
      @Override
      public void onPageFinished(WebView webView, String anwserInfo) {
         webView.scrollTo(0, 0);
      }
   }
