/*
 * Checks SaveActivity in two ways. A saved wallpaper JPEG must be shown and shared as a content
 * URI whose bytes equal the file. The com.whatsapp button must only toast and start nothing until
 * that package is installed; after that it must share the JPEG aimed at that package. Before each
 * test, the shadowed storage is pointed at one fixed folder, and shared pulls the ACTION_SEND
 * intent out of the chooser that a button started.
 */
package my.name.facts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SaveTest extends AppTest {
    /**
     * The phone's shared storage, with Pictures under it as FileProvider's external-path expects;
     * one root for the whole run, since FileProvider keeps the roots it read for the process.
     */
    private static final File STORAGE = new File("target/sdcard").getAbsoluteFile();

    @Before
    public void oneStorageRoot() {
        // The external storage directory and the public directory both point at the same folder,
        // so saved pictures and FileProvider's roots agree in every test.
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
    }

    /** The intent inside the chooser that the click started. */
    private static Intent shared(SaveActivity save, int button) {
        save.findViewById(button).performClick();
        // nextStarted(0) gives the intent the click started; that chooser must wrap an ACTION_SEND
        // in EXTRA_INTENT.
        Intent chooser = AppRunner.nextStarted(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void aSavedWallpaperShowsAndIsSharedByItsContentUri() throws Exception {
        NameWallpaper wallpaper = (NameWallpaper) AppRunner.start(
                new Intent(RuntimeEnvironment.getApplication(), NameWallpaper.class).putExtra("firstname", "Sam"));
        shadowOf(Looper.getMainLooper()).idle();
        AppConfig.adClickCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        SaveActivity save = AppRunner.save(wallpaper.findViewById(R.id.save), "Sam\\d+\\.jpg");

        // AppRunner.picture turns the filepath extra into a file. The shown bitmap must match that
        // file's decoded bitmap via sameAs, which compares size, config and pixels.
        File jpeg = AppRunner.picture(save.getIntent().getStringExtra("filepath"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.img)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(jpeg.getPath())));

        Intent send = shared(save, R.id.share);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Reading the content URI through the ContentResolver must give exactly the file's bytes,
        // which ties the URI to the saved JPEG.
        try (InputStream in = save.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(jpeg.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void whatsAppSharesTheImageOnlyWhenInstalled() throws Exception {
        // A 40 by 50 JPEG is written by hand where AppRunner.picture places it. SaveActivity is
        // then started with only the bare file name as its filepath extra.
        File jpeg = AppRunner.picture("Anna7.jpg");
        jpeg.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SaveActivity save = (SaveActivity) AppRunner.start(
                new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class).putExtra("filepath", "Anna7.jpg"));

        // With no com.whatsapp package present, the tap must only toast, and nextStarted(0) must
        // give null because nothing started.
        save.findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        assertNull(AppRunner.nextStarted(0));

        // Installing a PackageInfo with that package name through the shadow PackageManager is
        // enough for the next tap to share.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(save.getPackageManager()).installPackage(whatsapp);
        Intent send = shared(save, R.id.whatsapp);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/jpeg", send.getType());
        try (InputStream in = save.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(jpeg.toPath()), in.readAllBytes());
        }
    }
}
