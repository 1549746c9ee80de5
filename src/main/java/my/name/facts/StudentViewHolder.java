/*
 * Holds the name text and the clickable parent layout of a student_list_row, looked up once when
 * the row view is created.
 */
package my.name.facts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class StudentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView nameText;
    public final RelativeLayout parentLayout;

    public StudentViewHolder(View view) {
        super(view);

        parentLayout = view.findViewById(R.id.parent);
        nameText = view.findViewById(R.id.name);
    }
}
