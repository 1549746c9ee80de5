/*
 * RecyclerView adapter that shows either a list of font names, each drawn in its own typeface
 * (kind 0), or a set of background thumbnails (any other kind). onCreateViewHolder chooses the row
 * layout and holder from kind, and onBindViewHolder casts to that holder. It then fills the holder
 * and attaches an ItemClickListener with mode 1 for fonts or 2 for backgrounds, which reads this
 * adapter's data field. The item count is the length of items for both kinds.
 */
package my.name.facts;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * These are the row texts for kind 0. For other kinds only the array's length is used, as the
    * number of thumbnails.
    */
   public final String[] items;
      /**
       * Chosen once at construction and applied to every row, so one adapter never mixes fonts and
       * thumbnails.
       */
      public final int kind;
      /**
       * This is passed through to ItemClickListener. It must be an ActionListener for kind 0, or a
       * CallbackDispatcher whose target is a NameMeaningEditor for other kinds.
       */
      public final Object data;
      public final Context context;

      public ThemeAdapter(Context context, String[] array, Object data, int type) {
         super();
          this.kind = type;
          this.items = array;
          this.data = data;
          this.context = context;
      }

      @Override
      public int getItemCount() {
          return items.length;
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          int type = kind;
          Context context = this.context;
         Typeface font = null;
         View.OnClickListener one = null;
         View.OnClickListener listener = null;
         switch (type) {
             case 0:
                 TextViewHolder textViewsHolder = (TextViewHolder)holder;
                 String text = items[position];
                 // Positions 0 to 10 each map to one font file in assets, and rows past 10 get no
                 // setTypeface call.
                 if (position == 0) {
                    font = Typeface.createFromAsset(context.getAssets(), "fonts/AvenueX-Regular.otf");
                 }

                 if (position == 1) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/Bondi.ttf");
                 }

                 if (position == 2) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/Handylinedfont.ttf");
                 }

                 if (position == 3) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/Comfortaa-Bold.ttf");
                 }

                 if (position == 4) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/actionj.ttf");
                 }

                 if (position == 5) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/Perfograma.otf");
                 }

                 if (position == 6) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/product_sans_bold.ttf");
                 }

                 if (position == 7) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/CHLORINR.TTF");
                 }

                 if (position == 8) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/mexcellentrg.ttf");
                 }

                 if (position == 9) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/jelleeroman.ttf");
                 }

                 if (position == 10) {
                     font = Typeface.createFromAsset(context.getAssets(), "fonts/FetteSteinschrift.ttf");
                 }

                 if (font != null) {
                     textViewsHolder.nameView.setTypeface(font);
                 }

                 textViewsHolder.nameView.setText(text);
                 // Mode 1 makes a click on the row hand its position to the ActionListener in
                 // data.
                 one = new ItemClickListener(this, position, 1);
                 textViewsHolder.parentLayout.setOnClickListener(one);
                 break;
          default:
             ImageViewHolder imageViewsHolder = (ImageViewHolder)holder;
             ImageView thumb = imageViewsHolder.imageView;
               try {
                   // Positions 31 to 39 get the same gradients that ItemClickListener applies as
                   // full backgrounds, so both tables must stay in step.
                   if (position > 30) {
                       Drawable drawable = null;
                       if (position == 31) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-22994, -1422036});
                       }

                       if (position == 32) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-31330, -576612});
                       }

                       if (position == 33) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-13332817, -10635967});
                       }

                       if (position == 34) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-11029033, -15251508});
                       }

                       if (position == 35) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-2031361, -8453889});
                       }

                       if (position == 36) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-9214209, -1045679});
                       }

                       if (position == 37) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-7268007, -3137714});
                       }

                       if (position == 38) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-15516296, -16707022});
                       }
                       if (position == 39) {
                           drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                                   new int[]{-1008264, -2140586});
                       }

                       thumb.setImageDrawable(drawable);
                   } else {
                       // Positions 0 to 30 load a small asset, for example bgthumb12.jpg for
                       // position 12, while the editor loads the larger bg12.jpg. Position 0 still
                       // shows its thumbnail even though clicking it opens the gallery.
                       InputStream input = context.getAssets().open("bgthumb" + position + ".jpg");
                       Drawable drawable = Drawable.createFromStream(input, null);
                       // The drawable is decoded before the stream closes. If the asset cannot be
                       // opened, the error is only logged and the ImageView keeps the drawable it
                       // already had.
                       input.close();
                       thumb.setImageDrawable(drawable);
                   }
               } catch (IOException e) {
                   e.printStackTrace();
               }
              // Mode 2 makes the row apply the background and colors for this position in the
              // editor.
              listener = new ItemClickListener(this, position, 2);
             imageViewsHolder.parentLayout.setOnClickListener(listener);
         }
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          int type = kind;
          final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // The holder type must match the cast in onBindViewHolder: kind 0 gives TextViewHolder,
         // and any other kind gives ImageViewHolder.
         switch (type) {
             case 0:
                 View v = inflater.inflate(R.layout.student_list_row, parent, false);
                 return new TextViewHolder(v);
             default:
                 View v1 = inflater.inflate(R.layout.imageselect_row, parent, false);
                 return new ImageViewHolder(v1);
         }
      }
   }
