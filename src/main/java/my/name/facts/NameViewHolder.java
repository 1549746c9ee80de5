/*
 * Caches a row's parent RelativeLayout and two TextViews, one found by the name id and one by
 * name_hindi, so the row layout must contain both ids.
 */
package my.name.facts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class NameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
      public final RelativeLayout parentLayout;
      public final TextView nameView;
      public final TextView hindiNameView;

      public NameViewHolder(View view) {
         super(view);
         parentLayout = (RelativeLayout)view.findViewById(R.id.parent);
         this.nameView = ((TextView)view.findViewById(R.id.name));
         this.hindiNameView = ((TextView)view.findViewById(R.id.name_hindi));
      }
   }
