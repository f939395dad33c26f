/*
 * Shows stored push messages as a list. loadMessages reads the inbox container from
 * AppFileStorage, creating an empty one when none exists. It keeps messages whose expiration is
 * after now or cannot be parsed, writes that reduced list back so dropped messages leave storage,
 * and sorts by push date with the newest first. Each kept message becomes a NotificationBinder
 * with this fragment as listener: item clicks go to PushRouter, and copy clicks put the discount
 * code on the clipboard. onActivityCreated resets the inbox badge and reconfigures the activity
 * toolbar.
 */
package app.ui;

import app.font.AppFileStorage;

import app.model.MessageContainer;

import app.ui.holder.NotificationBinder;

import app.ui2.MessageHelper;

import push.PushMessage2;
import push.PushRouter;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import com.google.gson.Gson;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InboxFragment extends Fragment implements NotificationBinder.NotificationListener, View.OnClickListener {
    public TextView emptyText;
    public HomeAdapter adapter;
    public View rootView;
    public RecyclerView recyclerView;
    public RelativeLayout layoutInbox;

    public InboxFragment() {
    }

    /**
     * Runs from onCreateView after inflation and loads the messages straight away.
     */
    public final void setupRecyclerView() {

        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyText = rootView.findViewById(R.id.txt_not_reauest);
        emptyText.setText(getResources().getString(R.string.no_message));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The list stays hidden until loadMessages finds at least one message to keep.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(layoutManager);

        loadMessages();


    }

    public final void loadMessages() {
        try {
            List<HomeItem> items = new ArrayList<>();
            // Writing an empty container first guarantees that the getInboxObject call below does
            // not return null.
            if (new AppFileStorage(getActivity()).getInboxObject() == null) {
                MessageContainer container = new MessageContainer();
                new AppFileStorage(getActivity()).writeInboxObject(container);
            }
            AppFileStorage appFileStorage = new AppFileStorage(getActivity());
            List<PushMessage2> messages = appFileStorage.getInboxObject().getMessages();
            List<PushMessage2> expiredMessages = new ArrayList<>();
            PersianDateFormat dateFormat = new PersianDateFormat("y/m/d H:i:s");
            PersianDate nowDate = new PersianDate();
            String now = dateFormat.format(nowDate);
            // A message goes into expiredMessages when its expiration date is after now or cannot
            // be parsed. Only that list is written back to storage and shown.
            for (PushMessage2 m : messages) {
                try {
                    // Collapses runs of two or more whitespace characters, so a stored value with
                    // a double space between date and time still parses. A null expiration date
                    // throws and lands in the catch block.
                    PersianDate date = dateFormat.parse(m.getExpirationDate().replaceAll("\\s{2,}", " ").trim(), "yyyy/MM/dd HH:mm:ss");
                    String expirationDate = dateFormat.format(date);
                    if (nowDate.before(date)) {
                        expiredMessages.add(m);
                    }
                } catch (Exception ex) {
                    expiredMessages.add(m);
                    ex.printStackTrace();
                }
            }
            MessageContainer newContainer = new MessageContainer();
            newContainer.setMessages(expiredMessages);
            // Writing back on every load permanently removes the dropped messages, so opening the
            // inbox prunes storage.
            appFileStorage.writeInboxObject(newContainer);
            if (expiredMessages.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                // Compares the second item against the first, which sorts by push time in
                // descending order: newest first.
                Collections.sort(expiredMessages, (p1, p2) -> p2.getPushDate().getTime().compareTo(p1.getPushDate().getTime()));
                for (PushMessage2 m : expiredMessages) {
                    NotificationBinder notificationBinder = new NotificationBinder();
                    notificationBinder.setItems(m);
                    notificationBinder.setItemClickListener(this);
                    items.add(notificationBinder);
                }
                adapter.setItems(items);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure is only logged, and the recycler remains hidden as setupRecyclerView
            // left it.
            Log.w("test", e.getMessage());
        }
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it hides the inbox entry, label
     * and logo, and shows the back button and title.
     */
    public final void customToolbar() {
        if (getActivity() != null) {
            layoutInbox = getActivity().findViewById(R.id.layout_inbox);
            layoutInbox.setVisibility(View.GONE);
            RelativeLayout toolBar = getActivity().findViewById(R.id.toolBar);
            TextView toolbarText = getActivity().findViewById(R.id.toolbar_text);
            TextView tv_label = getActivity().findViewById(R.id.tv_label);
            TextView btn_back = getActivity().findViewById(R.id.btn_back);
            TextView tvInbox = getActivity().findViewById(R.id.tv_inbox);

            tvInbox.setVisibility(View.GONE);
            tv_label.setVisibility(View.GONE);
            ImageView logo = getActivity().findViewById(R.id.logoIV);
            logo.setVisibility(View.GONE);


            btn_back.setVisibility(View.VISIBLE);
            btn_back.setOnClickListener(this);
            toolbarText.setVisibility(View.VISIBLE);
            toolbarText.setText("پیام ها");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opening the inbox resets the stored badge count to zero.
        new SharedPreference().setInboxbadge(getActivity(), 0);
        customToolbar();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back pops the activity's support fragment back stack.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }


    @Override
    public void onCopyBtnClick(PushMessage2 model) {
        // The toast confirming the copy appears only when the clipboard service is available.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("discount code", model.getDiscountCode());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            MessageHelper.showToastMessage(getActivity(), getResources().getString(R.string.discount_code_copied));
        }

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
    public void onItemClick(PushMessage2 model) {
        // Serializes the message to JSON and passes it to a new PushRouter along with the activity
        // and fragment manager.
        new PushRouter(getActivity(), getFragmentManager(), new Gson().toJson(model));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
