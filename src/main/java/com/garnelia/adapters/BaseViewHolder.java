/*
 * Base row holder that records its adapter position on bind and then has the subclass reset its
 * views.
 */
package com.garnelia.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int currentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();

    public void bind(int position) {
        // Stored before clear() runs, so a subclass can already read getCurrentPosition inside it.
        currentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
