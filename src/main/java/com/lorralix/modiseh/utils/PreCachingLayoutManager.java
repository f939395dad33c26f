/*
 * Makes a LinearLayoutManager lay out extra pixels beyond the visible area, so RecyclerView
 * prepares off-screen rows before they scroll in.
 */
package com.lorralix.modiseh.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreCachingLayoutManager extends LinearLayoutManager {

    /**
     * -1 means unset; any value of 0 or below makes getExtraLayoutSpace fall back to 600.
     */
    public int extraLayoutSpace = -1;

    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

    public PreCachingLayoutManager(Context context) {
        super(context);
    }

    public PreCachingLayoutManager(Context context, int extraLayoutSpace) {
        super(context);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    /**
     * This constructor leaves extraLayoutSpace at -1, so the 600 fallback applies until
     * setExtraLayoutSpace is called.
     */
    public PreCachingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // Only positive values win: 900 returns 900, while 0 or -1 returns 600.
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }
        return 600;
    }
}
