// Stand-in for the card slider's snap helper: RecyclerView's own LinearSnapHelper.
package com.ramotion.cardslider;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CardSnapHelper extends LinearSnapHelper {
}
