/*
 * Click handler that list adapters create for each row, holding the adapter, the row position and
 * a mode that picks what a click does. Modes 1 and 2 expect a ThemeAdapter, while mode 0, mode 3
 * and any other value expect a MeaningListAdapter. Each mode casts the adapter's data field to the
 * type it needs, so the mode must match the adapter that builds the listener. Mode 2 applies a
 * background and color scheme to a NameMeaningEditor, mode 0 fills TheFamilyMeaning's two texts,
 * and the rest forward the position to a listener.
 */
package my.name.facts;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import com.google.android.gms.internal.measurement.FamilyMeanings;

import java.io.IOException;
import java.io.InputStream;

import app.bridge.TaskDispatcher;
import listeners.ActionListener;

public final class ItemClickListener implements View.OnClickListener {
      public final int mode;
      public final RecyclerView.Adapter owner;
      /**
       * This is the position at bind time, stored rather than re-read, and it indexes items and
       * the lookup tables.
       */
      public final int position;

      public ItemClickListener(final RecyclerView.Adapter owner, final int position, final int mode) {
          this.mode = mode;
         this.owner = owner;
         this.position = position;
      }

      @Override
      public void onClick(View view) {
          int m = this.mode;
          int position = this.position;
         RecyclerView.Adapter adapter = this.owner;
         switch (m) {
             case 0:
                 MeaningListAdapter k0 = (MeaningListAdapter)adapter;
                 // data must be a TaskDispatcher whose target is a TheFamilyMeaning screen.
                 TaskDispatcher dispatcher = (TaskDispatcher)k0.data;
                 String mString = k0.items[position];
                 TheFamilyMeaning l0 = (TheFamilyMeaning)dispatcher.target;
                 l0.meaningText.setText(mString);
                 // FamilyMeanings.hindi is read at the same position as k0.items, so it needs at least as many
                 // entries.
                 mString = FamilyMeanings.hindi[position];
                 l0.meaningHindiText.setText(mString);
                 // The sheet is hidden only after both texts are set.
                 l0.bottomSheet.hide();
                 break;
             // Font rows from ThemeAdapter kind 0 forward their position to the ActionListener
             // held in the adapter's data.
             case 1:

                 ((ActionListener)((ThemeAdapter)adapter).data).onItemSelected(position);



                 break;
             case 2:

                 CallbackDispatcher editor = (CallbackDispatcher)((ThemeAdapter) adapter).data;

                 // Position 0 opens the gallery with request code 101 instead of applying a stock
                 // background.
                 if (position == 0) {
                     try {
                         Intent k1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                         ((NameMeaningEditor)editor.target).startActivityForResult(k1, 101);
                     } catch (Exception e0) {
                         e0.printStackTrace();
                     }
                 } else {
                     GradientDrawable s1 = null;
                     try {
                         // Positions 31 to 39 are two-color gradients drawn from bottom right to
                         // top left, and positions 1 to 30 load an asset, for example bg12.jpg for
                         // position 12. These match the positions of ThemeAdapter's thumbnails, so
                         // the two tables must change together.
                         if (position > 30) {
                             if (position == 31) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-22994, -1422036});
                             }

                             if (position == 32) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-31330, -576612});
                             }

                             if (position == 33) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-13332817, -10635967});
                             }

                             if (position == 34) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-11029033, -15251508});
                             }

                             if (position == 35) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-2031361, -8453889});
                             }

                             if (position == 36) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-9214209, -1045679});
                             }

                             if (position == 37) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-7268007, -3137714});
                             }

                             if (position == 38) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-15516296, -16707022});
                             }

                             if (position == 39) {
                                 s1 = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{-1008264, -2140586});
                             }

                             ((NameMeaningEditor)editor.target).bgImageView.setImageDrawable(s1);
                         } else {
                             InputStream bgStream = ((NameMeaningEditor)editor.target).getAssets().open("bg" + position + ".jpg");
                             Drawable background = Drawable.createFromStream(bgStream, null);
                             // The drawable is decoded before the stream closes. An asset that
                             // fails to open is only logged, and the view is still made visible
                             // below.
                             bgStream.close();
                             ((NameMeaningEditor)editor.target).bgImageView.setImageDrawable(background);
                         }
                     } catch (IOException e0) {
                         e0.printStackTrace();
                     }

                     ((NameMeaningEditor)editor.target).bgImageView.setVisibility(View.VISIBLE);
                     ((NameMeaningEditor)editor.target).whiteAlphaLayout.setVisibility(View.GONE);
                     ((NameMeaningEditor)editor.target).imageDialog.hide();
                 }

                 // This runs for every position, 0 included, so colorSchemes needs an entry at
                 // each one. Each entry is "accent,text": "#FF0000,#FFFFFF" gives a red accent and
                 // white text.
                 String[] str = ((NameMeaningEditor)editor.target).colorSchemes[position].split(",");
                 ((NameMeaningEditor)editor.target).textColor = Color.parseColor(str[1]);
                 ((NameMeaningEditor)editor.target).accentColor = Color.parseColor(str[0]);
                 ((NameMeaningEditor)editor.target).titleView.setTextColor(((NameMeaningEditor)editor.target).textColor);
                 ((NameMeaningEditor)editor.target).nameView.setTextColor(((NameMeaningEditor)editor.target).accentColor);
                 ((NameMeaningEditor)editor.target).watermarkView.setTextColor(((NameMeaningEditor)editor.target).textColor);
                 ((NameMeaningEditor)editor.target).fontTextButton.setBackgroundColor(((NameMeaningEditor)editor.target).textColor);
                 ((NameMeaningEditor)editor.target).fontTextButton.setBackgroundResource(R.drawable.buttonborder);
                 // setBackgroundResource replaces the color just set with buttonborder, and the
                 // text color is then put on that drawable. The cast needs buttonborder to be a
                 // shape drawable.
                 Drawable buttonBackground = ((NameMeaningEditor)editor.target).fontTextButton.getBackground();
                 ((GradientDrawable)buttonBackground).setColor(((NameMeaningEditor)editor.target).textColor);
                 ((NameMeaningEditor)editor.target).fontTitleButton.setBackgroundColor(((NameMeaningEditor)editor.target).accentColor);
                 ((NameMeaningEditor)editor.target).nameView.setTextColor(((NameMeaningEditor)editor.target).accentColor);
                 ((NameMeaningEditor)editor.target).fontTitleButton.setBackgroundResource(R.drawable.buttonborder);
                 // The same steps give the title button the accent color.
                 buttonBackground = ((NameMeaningEditor)editor.target).fontTitleButton.getBackground();
                 ((GradientDrawable)buttonBackground).setColor(((NameMeaningEditor)editor.target).accentColor);
                 break;
             // Passes both the position and its text from items to the ActionListener.ItemListener
             // held in data.
             case 3:

                 ((ActionListener.ItemListener)((MeaningListAdapter)adapter).data).onItemSelected(position, ((MeaningListAdapter)adapter).items[position]);

                 break;
             // Any other mode hands only the position to a SelectionListener.
             default:
                 ((SelectionListener)((MeaningListAdapter)adapter).data).onIndexSelected(position);
         }




      }
   }
