/*
 * Caches a row's clickable parent RelativeLayout and its name TextView, found once by id so
 * binding needs no further lookups.
 */
package my.name.facts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class NameRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
     public final RelativeLayout parentLayout;
      public final TextView nameView;

      public NameRowHolder(View view) {
         super(view);
         parentLayout = (RelativeLayout)view.findViewById(R.id.parent);
         nameView = (TextView)view.findViewById(R.id.name);
      }
   }
