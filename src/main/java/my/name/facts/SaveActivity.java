/*
 * Shows the wallpaper just saved by NameWallpaper and wires up the sharing buttons. onCreate reads
 * the bare file name from the "filepath" extra and rebuilds its path under the public Pictures/My
 * Name Facts folder. It decodes that file into the preview and gives each button a
 * ShareClickListener with its own index from 0 to 5. A "Saved!" toast appears as soon as the
 * screen opens.
 */
package my.name.facts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdHost;

import java.io.File;

public class SaveActivity extends AppCompatActivity {
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView shareButton;

    public ImageView whatsappButton;
    public ImageView previewView;

    /**
     * Bare file name from the "filepath" extra, such as "Anna4821.jpg"; null when the extra is
     * absent.
     */
    public String filePath;
    /**
     * Full file built from filePath; it is public, so listeners holding this activity can reach
     * it.
     */
    public File savedFile;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(app.viewinflate.ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        BannerAdHost bannerAds = new BannerAdHost(
                this,
                getApplicationContext(),
                findViewById(R.id.banner),
                findViewById(R.id.banner_custom),
                findViewById(R.id.banner_admob),
                findViewById(R.id.banner_fb),
                findViewById(R.id.banner_unity)
        );
        bannerAds.loadAdMobBanner();

        ((LinearLayout) this.findViewById(R.id.followinsta)).setOnClickListener(new ShareClickListener(this, 0));
        Intent b = this.getIntent();
        this.filePath = b.getStringExtra("filepath");
        b.getStringExtra("check");
        // The toast shows on every creation, including a re-creation after rotation, whether or
        // not the preview below loads.
        Toast.makeText(this.getApplicationContext(), "Saved!", android.widget.Toast.LENGTH_SHORT).show();
        // getSupportActionBar returns null when the theme provides no action bar, hence the check
        // before each call.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        previewView = findViewById(R.id.img);
        facebookButton = findViewById(R.id.facebook);
        whatsappButton = findViewById(R.id.whatsapp);
        instagramButton = findViewById(R.id.instagram);
        shareButton = findViewById(R.id.share);
        // new File(parent, child) throws NullPointerException for a null name, and the catch then
        // keeps the screen up with an empty preview. decodeFile returns null for a missing or
        // unreadable file, which also leaves the preview blank.
        try {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "My Name Facts";
            File imageFile = new File(imagesDir);
            this.savedFile = new File(imageFile.toString(), this.filePath);
            Bitmap savedBit = BitmapFactory.decodeFile(this.savedFile.getPath());
            this.previewView.setImageBitmap(savedBit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listeners differ only by index, from 1 for the share button to 5 for back; index 0
        // went to the follow row above.
        shareButton.setOnClickListener(new ShareClickListener(this, 1));
        whatsappButton.setOnClickListener(new ShareClickListener(this, 2));
        instagramButton.setOnClickListener(new ShareClickListener(this, 3));
        facebookButton.setOnClickListener(new ShareClickListener(this, 4));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(
                new ShareClickListener(this,5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public static final int DEFAULT_FLAG = 0;
}
