/*
 * Lists stored voice recordings and plays one at a time through a single MediaPlayer. onResume
 * creates the player and rebuilds the list from AppFileStorage, creating an empty VoiceList when
 * none is stored. It sorts the recordings by numeric title in descending order and wraps each in
 * an AudioPlayerBinder. onPause stops and releases the player, so the player exists only while the
 * fragment is resumed. A play click clears the playing flag on the other items, then toggles the
 * clicked one.
 */
package app.ui;

import app.font.AppFileStorage;

import app.data.VoiceItem;
import app.data.VoiceList;

import app.ui.holder.AudioPlayerBinder;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceListFragment extends Fragment implements AudioPlayerBinder.OnPlayClickListener {
    /**
     * Null between onPause and the next onResume.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Built from voices in the same order, so items and voices match index by index. onClick
     * relies on this.
     */
    public List<HomeItem> items;
    public View rootView;
    public HomeAdapter adapter;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public List<VoiceItem> voices;

    public VoiceListFragment() {
    }

    /**
     * The list starts hidden; onResume decides whether to show it or the empty text.
     */
    public final void setupRecyclerView() {

        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyText = rootView.findViewById(R.id.txt_not_reauest);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(VoiceItem voiceItem, ImageView btnPlay) {
        for (int i = 0; i < voices.size(); i++) {
            // Matching is by title, so any item sharing the clicked title keeps its playing flag.
            if (!voiceItem.getTitle().equals(voices.get(i).getTitle())) {
                voices.get(i).setPlaying(false);
                ((VoiceItem) items.get(i).getItem()).setPlaying(false);

            }
            adapter.notifyDataSetChanged();

        }
        // Pausing keeps the item but clears its flag. The next click on it goes down the else
        // branch and restarts the file from the beginning.
        if (voiceItem.isPlaying()) {
            mediaPlayer.pause();
            btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
            voiceItem.setPlaying(false);
        } else {
            try {
                // Stopping and resetting returns the player to its idle state, which setDataSource
                // requires.
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(voiceItem.getFilePath());
                // Synchronous prepare blocks the calling thread until the file is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
                voiceItem.setPlaying(true);
                btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.icon_pause));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The listener is replaced on every click, so completion clears the flag of the most
        // recently clicked item only.
        mediaPlayer.setOnCompletionListener(mp -> {
            voiceItem.setPlaying(false);
            adapter.notifyDataSetChanged();
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recorded__voice__list, container, false);
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaPlayer = new MediaPlayer();
        items = new ArrayList<>();
        // Writes an empty container when none is stored, so getVoiceListObject below does not
        // return null.
        if (new AppFileStorage(getActivity()).getVoiceListObject() == null) {
            VoiceList container = new VoiceList();
            new AppFileStorage(getActivity()).writeVoiceListObject(container);
        }
        AppFileStorage appFileStorage = new AppFileStorage(getActivity());
        voices = appFileStorage.getVoiceListObject().getVoices();
        // A null or empty list shows the empty text instead of the recycler.
        if (voices != null && voices.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // Titles are compared as integers, so "10" sorts before "9". A non-numeric title
            // throws NumberFormatException.
            Collections.sort(voices, (p1, p2) -> Integer.valueOf(p2.getTitle()).compareTo(Integer.valueOf(p1.getTitle())));
            for (VoiceItem i : voices) {
                AudioPlayerBinder binder = new AudioPlayerBinder();
                binder.setItems(i);
                binder.setItemClickListener(this);
                items.add(binder);
            }
            adapter.setItems(items);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }


    }
}
