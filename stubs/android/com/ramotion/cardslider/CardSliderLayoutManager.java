// Stand-in for the card slider's layout manager: RecyclerView's own horizontal list.
package com.ramotion.cardslider;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CardSliderLayoutManager extends LinearLayoutManager {

    public CardSliderLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
