/*
 * Holds the progress bar of a loading row, found once by id when the holder is created.
 */
package app.viewholders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class ProgressHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;


    public ProgressHolder(View itemView) {
        super(itemView);

        progressBar = itemView.findViewById(R.id.progressBar);




    }
}
