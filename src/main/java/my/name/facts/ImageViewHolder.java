/*
 * Holds a thumbnail row's clickable parent RelativeLayout and its ImageView, found once by id.
 * Here the name id must sit on an ImageView.
 */
package my.name.facts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
      public final RelativeLayout parentLayout;
      public final ImageView imageView;

      public ImageViewHolder(View view) {
         super(view);
         this.parentLayout = (RelativeLayout)view.findViewById(R.id.parent);
         this.imageView = (ImageView)view.findViewById(R.id.name);
      }
   }
