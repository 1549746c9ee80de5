/*
 * Feeds a RecyclerView from a string array. One of three row layouts is fixed for the whole list
 * by the viewType given at construction, not chosen per item. onCreateViewHolder inflates the
 * layout for that viewType, and onBindViewHolder casts the holder to the matching class, so both
 * must follow the same switch. Each bound row gets an ItemClickListener carrying the adapter, the
 * row position and a code that depends on the layout.
 */
package my.name.facts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.FamilyMeanings;

public final class MeaningListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 gives student rows, 1 gives name rows with a Hindi name, and any other value gives plain
     * name rows.
     */
    public final int viewType;
    public final String[] items;
    public final Object data;


    public MeaningListAdapter(String[] items, Object data, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.data = data;
    }

    @Override
    public int getItemCount() {

        // Every branch returns items.length, so the count does not depend on viewType.
        switch (viewType) {
            case 0:
                return items.length;
            case 1:
                return items.length;
            default:
                return items.length;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (viewType) {
            case 0:
                // The cast holds because onCreateViewHolder built a StudentViewHolder for the same
                // viewType.
                StudentViewHolder studentViewHolder = (StudentViewHolder) holder;
                studentViewHolder.nameText.setText(items[position]);
                // The listener keeps the position it was bound with, so a row that is rebound
                // after the data changes gets a new listener with its new position.
                ItemClickListener listener = new ItemClickListener(this, position, 4);
                studentViewHolder.parentLayout.setOnClickListener(listener);
                break;
            case 1:
                NameViewHolder nameViewHolder = (NameViewHolder) holder;
                nameViewHolder.nameView.setText(items[position]);
                // FamilyMeanings.hindi is read at the same position, so it needs at least as many entries as
                // items.
                String hindiName = FamilyMeanings.hindi[position];
                nameViewHolder.hindiNameView.setText(hindiName);
                ItemClickListener listener1 = new ItemClickListener(this, position, 0);
                nameViewHolder.parentLayout.setOnClickListener(listener1);
                break;
            default:
                NameRowHolder nameRowHolder = (NameRowHolder) holder;
                nameRowHolder.nameView.setText(items[position]);
                ItemClickListener listener2 = new ItemClickListener(this, position, 3);
                nameRowHolder.parentLayout.setOnClickListener(listener2);
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is not read; the field viewType alone picks the layout and holder
        // class.
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_list_row, parent, false);
                return new StudentViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.familymeaning_row, parent, false);
                return new NameViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_list_row, parent, false);
                return new NameRowHolder(view);

        }
    }
}
