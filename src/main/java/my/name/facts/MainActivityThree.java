/*
 * Collects two names and two optional photos and hands them to Matchactivity. Each photo card gets
 * a NameMatchClickListener built with index 0 or 1. An image that comes back to onActivityResult
 * with a data URI is sent to the crop screen with a fixed square ratio. The cropped URI returns
 * through the same method and lands in whichever slot selectingYourPhoto points at. The match
 * button copies the name fields and any photo URIs into intent extras under the keys Matchactivity
 * reads, while onCreate also starts the ads, shows a rating prompt and preloads placeholder
 * pictures.
 */
package my.name.facts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;

import app.ads.BannerAdHost;
import app.ads.InterstitialLoader;
import com.codemybrainsout.ratingdialog.RatingDialog;
import app.viewinflate.ViewPumpContextWrapper;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;

public class MainActivityThree extends AppCompatActivity {
    public CardView yourPhotoCard;
    public CardView partnerPhotoCard;
    public Button matchButton;
    public ImageView heartImage;
    public RoundedImageView yourPhoto;
    public RoundedImageView partnerPhoto;
    /**
     * Null until a cropped image comes back; while it stays null, no photo extra is sent and the
     * next screen uses its own placeholder.
     */
    public Uri yourPhotoUri;
    public Uri partnerPhotoUri;
    /**
     * Decides which slot receives the next cropped image: true means yourPhoto, false means
     * partnerPhoto; onCreate sets it to true.
     */
    public boolean selectingYourPhoto;
    public RelativeLayout customAdsLayout;
    public EditText yourNameEdit;
    public EditText partnerNameEdit;
    /**
     * Filled only when the match button is tapped; onBackPressed reuses these captured values
     * instead of rereading the text fields.
     */
    public String yourName;
    public String partnerName;

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is replaced by the wrapped one before onCreate runs, so every later
        // inflation and resource lookup goes through the wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The test splits the replies this method handles. An OK reply whose intent carries a data
        // URI is treated as a freshly picked image; everything else falls into this branch,
        // including the crop screen's reply, which the code reads from an extra rather than from
        // getData().
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            // 203: result of the crop screen, 204: crop error
            if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
                try {
                    // The cropped URI is read from the CropImage result parcelable; any failure
                    // here, such as a missing extra, is caught below and leaves both photos as
                    // they were.
                    Uri imageUri = ((CropImage.ActivityResult) data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT)).getUriContent();
                    if (selectingYourPhoto) {
                        yourPhoto.setImageURI(imageUri);
                        yourPhotoUri = imageUri;
                    } else {
                        partnerPhoto.setImageURI(imageUri);
                        partnerPhotoUri = imageUri;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                ((CropImage.ActivityResult) data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT)).getError().printStackTrace();
            } else {
                // Any other non-OK or empty reply marks this activity's own result as cancelled.
                setResult(Activity.RESULT_CANCELED, new Intent());
            }
        } else {
            try {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    try {
                        // A fixed 1:1 ratio forces a square crop: the user can resize the frame
                        // but not change its shape.
                        CropImageOptions cropImageOptions = new CropImageOptions();
                        cropImageOptions.aspectRatioX = 1;
                        cropImageOptions.aspectRatioY = 1;
                        cropImageOptions.fixAspectRatio = true;
                        Intent intent = new Intent();
                        intent.setClass(MainActivityThree.this, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The source URI and the options are packed into one nested bundle under
                        // CROP_IMAGE_EXTRA_BUNDLE. Request code 203 routes the crop reply back to
                        // the first branch above.
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        startActivityForResult(intent, 203);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                setResult(Activity.RESULT_CANCELED, new Intent());
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While the custom ad layout is showing, back dismisses it and continues to Matchactivity
        // with the names captured by the last match tap, instead of leaving.
        if (customAdsLayout.getVisibility() == View.VISIBLE) {
            customAdsLayout.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), Matchactivity.class);
            intent.putExtra("yourname", yourName);
            intent.putExtra("partnername", partnerName);
            // Uri.EMPTY.equals returns false for null, so the separate null test is what guards
            // toString; a photo extra is sent only for a URI that is neither null nor empty.
            if (!Uri.EMPTY.equals(yourPhotoUri)) {
                if (yourPhotoUri != null) {
                    intent.putExtra("yournameuri", yourPhotoUri.toString());
                }
            }
            if (!Uri.EMPTY.equals(partnerPhotoUri)) {
                if (partnerPhotoUri != null) {
                    intent.putExtra("partnernameuri", partnerPhotoUri.toString());
                }
            }
            startActivity(intent);
        } else {
            // Otherwise the normal back handling runs, and finish() closes the activity.
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_three);

        // The banner host receives the outer banner container and every slot view at once; the
        // load call then starts the banner request.
        BannerAdHost hostBanner = new BannerAdHost(this, getApplicationContext(),
                findViewById(R.id.banner),
                findViewById(R.id.banner_custom),
                findViewById(R.id.banner_admob),
                findViewById(R.id.banner_fb),
                findViewById(R.id.banner_unity)
        );
        hostBanner.loadAdMobBanner();

        InterstitialLoader interstitialLoader = new InterstitialLoader(getApplicationContext());
        interstitialLoader.loadInterstitial();
        customAdsLayout = findViewById(R.id.custom_ads);
        // Hidden at start, so back press takes the normal path until something makes this layout
        // visible.
        customAdsLayout.setVisibility(View.GONE);
        // Both photo URIs begin as null, so without a crop result the match screen gets no photo
        // extras and falls back to its own assets.
        yourPhotoUri = null;
        partnerPhotoUri = null;
        heartImage = findViewById(R.id.heart);
        matchButton = findViewById(R.id.btnmatch);

        yourPhoto = findViewById(R.id.yourdp);
        partnerPhoto = findViewById(R.id.partnerdp);
        yourPhotoCard = findViewById(R.id.selectyourdp);
        partnerPhotoCard = findViewById(R.id.selectpartnerdp);
        yourNameEdit = findViewById(R.id.yournametext);
        partnerNameEdit = findViewById(R.id.partnernametext);
        // Your photo is the default target; each listener receives this activity and an index, 0
        // for your card and 1 for the partner card.
        selectingYourPhoto = true;
        yourPhotoCard.setOnClickListener(new NameMatchClickListener(this, 0));
        partnerPhotoCard.setOnClickListener(new NameMatchClickListener(this, 1));

        Animation heartAnimation = AnimationUtils.loadAnimation(MainActivityThree.this, R.anim.heart);
        heartImage.startAnimation(heartAnimation);
        // The rating prompt is fully configured before build().show(); colours are passed as
        // resource ids rather than colour values.
        RatingDialog.Builder builder = new RatingDialog.Builder(this);
        builder.threshold(2.0F);
        builder.session(2);
        builder.icon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon));
        builder.title("How was your experience with us?");
        builder.titleTextColor(R.color.black);
        builder.positiveButtonText("Not Now");
        builder.negativeButtonText("Never");
        builder.ratingBarColor(R.color.colorPrimary);
        builder.ratingBarBackgroundColor(R.color.grey_500);
        builder.formTitle("Submit Feedback");
        builder.formHint("Tell us where we can improve");
        builder.formSubmitText("Submit");
        builder.formCancelText("Cancel");
        builder.positiveButtonTextColor(R.color.colorPrimary);
        builder.negativeButtonTextColor(R.color.colorPrimary);
        String packageName = getPackageName();
        String storeUrl = "https://play.google.com/store/apps/details?id=" + packageName;
        builder.playstoreUrl(storeUrl);
        builder.onRatingBarFormSumbit(uri -> {

        });
        builder.build().show();

        // Names are read at click time, so edits made after returning from a crop are included;
        // String.valueOf turns the Editable into a String.
        matchButton.setOnClickListener(view -> {
            yourName = String.valueOf(yourNameEdit.getText());
            partnerName = String.valueOf(partnerNameEdit.getText());
            // These extra keys must match the ones Matchactivity reads in its onCreate: yourname,
            // partnername, yournameuri and partnernameuri.
            Intent intent = new Intent(getApplicationContext(), Matchactivity.class);
            intent.putExtra("yourname", yourName);
            intent.putExtra("partnername", partnerName);
            if (!Uri.EMPTY.equals(yourPhotoUri)) {
                if (yourPhotoUri != null) {
                    intent.putExtra("yournameuri", yourPhotoUri.toString());
                }
            }
            if (!Uri.EMPTY.equals(partnerPhotoUri)) {
                if (partnerPhotoUri != null) {
                    intent.putExtra("partnernameuri", partnerPhotoUri.toString());
                }
            }
            startActivity(intent);
        });
        TextView title = findViewById(R.id.title);
        try {
            // If the font is missing or unreadable, the error is only logged and the title keeps
            // its layout typeface.
            Typeface custom = Typeface.createFromAsset(getAssets(), "fonts/jelleeroman.ttf");
            title.setTypeface(custom);

        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView back = findViewById(R.id.back);
        // The on-screen back arrow finishes directly, bypassing the ad check in onBackPressed.
        back.setOnClickListener(view -> {

            finish();
        });
        try {
            // Placeholder pictures are decoded from assets, and each stream is closed after
            // createFromStream has read it. If boy1.png cannot be opened, the girl placeholder is
            // never tried, and the swallowed IOException leaves the layout's default images.
            InputStream ims = getAssets().open("boy1.png");
            Drawable d = Drawable.createFromStream(ims, null);
            yourPhoto.setImageDrawable(d);
            ims.close();

            InputStream ims1 = getAssets().open("girl1.png");
            Drawable d1 = Drawable.createFromStream(ims1, null);

            partnerPhoto.setImageDrawable(d1);
            ims1.close();
        } catch (IOException ex) {

        }
    }
}
