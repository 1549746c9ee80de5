/*
 * Holds a font row's parent RelativeLayout and name TextView, which ThemeAdapter fills and makes
 * clickable for kind 0.
 */
package my.name.facts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
     public final TextView nameView;
      public final RelativeLayout parentLayout;

      public TextViewHolder(View view) {
         super(view);
         parentLayout = (RelativeLayout)view.findViewById(R.id.parent);
         nameView = (TextView)view.findViewById(R.id.name);
      }
   }
