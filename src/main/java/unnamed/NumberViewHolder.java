/*
 * RecyclerView holder for a number row: only type 0 binds views, storing the caption as number and
 * enabling the clickable chevron container when that number is non-empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class NumberViewHolder extends RecyclerView.ViewHolder {
    /**
     * Held weakly so the holder does not keep the item view's context reachable.
     */
    public WeakReference<Context> contextRef;
    public String number;
    public boolean hasNumber;

    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public ImageView iconView;
    public ImageView chevronView;

    public NumberItemHandler itemHandler;

    public NumberViewHolder(View itemView, int type, String caption) {
        super(itemView);

        // Any other type binds nothing, leaving every field null.
        if(type == 0){
            this.contextRef = new WeakReference<>(itemView.getContext());
            this.number = caption;
            // XOR with true negates the test: null or "" gives false, "123" gives true.
            this.hasNumber = (caption == null || caption.length() == 0) ^ true;

            titleView = itemView.findViewById(2131362290);
            iconView = itemView.findViewById(2131362286);
            subtitleView = itemView.findViewById(2131362287);
            this.valueView = itemView.findViewById(2131362289);
            chevronView = itemView.findViewById(2131362288);
            View chevronContainer = itemView.findViewById(2131362291);
            if (this.hasNumber) {
                chevronContainer.setVisibility(View.VISIBLE);
                chevronContainer.setOnClickListener(new NumberClickListener(this));
                this.itemHandler = new NumberItemHandler(this);
            }else{
                // INVISIBLE still reserves the container's space; no click listener is set, and
                // itemHandler stays null.
                chevronContainer.setVisibility(View.INVISIBLE);
            }

        }
    }
}
