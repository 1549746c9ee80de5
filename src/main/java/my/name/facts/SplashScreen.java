/*
 * Launch screen that checks for a network connection before anything else. If neither a Wi-Fi nor
 * a mobile network is connected, it hides the progress bar and shows a retry dialog that cannot be
 * cancelled. Otherwise it requests the ad IDs through Retrofit and passes the response to a
 * ServerCallback with index 1.
 */
package my.name.facts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import my.name.facts.retrofit.ApiInterface;
import network.RetrofitClientProvider;

public class SplashScreen extends Activity {

    public ProgressBar progressBar;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(app.viewinflate.ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        progressBar = findViewById(R.id.bottom_progressbar);
        progressBar.setVisibility(View.VISIBLE);

        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Only networks whose type name is WIFI or MOBILE count, compared without regard to case;
        // any other connected type leaves both flags false.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if ("WIFI".equalsIgnoreCase(ni.getTypeName()))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if ("MOBILE".equalsIgnoreCase(ni.getTypeName()))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        boolean connectivity = haveConnectedWifi || haveConnectedMobile;
        if (!connectivity) {
            progressBar.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
            // setCancelable(false) blocks dismissal by the back key or an outside touch, so the
            // "Try again" button's RestartDialogListener is the only way out.
            builder.setCancelable(false);
            builder.setTitle("No internet connection");
            builder.setMessage("Please check your internet connection");
            builder.setPositiveButton("Try again", new RestartDialogListener(this));

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            ApiInterface apiService = RetrofitClientProvider.getClient().create(ApiInterface.class);
            String encodedPath = AppConfig.appid();
            // The request path is stored Base64-encoded with URL-safe, unpadded, unwrapped flags;
            // it is decoded here into a string using the platform default charset.
            String decodedPath = new String(Base64.decode(encodedPath, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
            // enqueue runs the call on a background thread and returns at once, so onCreate ends
            // with the progress bar still showing.
            apiService.getAdIds(decodedPath).enqueue(new com.onesignal.ServerCallback(1, this));
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
