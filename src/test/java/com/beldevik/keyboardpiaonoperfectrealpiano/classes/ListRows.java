package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevik.keyboardpiaonoperfectrealpiano.R;

/** Rows of a screen's listview_list, which the album and settings screens share. */
final class ListRows {
    private ListRows() {
    }

    /** Lays the list out and returns the view bound at a position. */
    static View row(Activity act, int position) {
        RecyclerView rv = act.findViewById(R.id.listview_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
