package app.welcome;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lorralix.modiseh.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WelcomeImageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WelcomeImageFragment extends Fragment {
    public String pageType;

    public WelcomeImageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param pageType Parameter 1.
     * @return A new instance of fragment WelcomeImageFragment.
     */
    public static WelcomeImageFragment newInstance(String pageType, String data, String pushData) {
        // The "param1" key carries pageType and must match the key read in onCreate.
        WelcomeImageFragment fragment = new WelcomeImageFragment();
        Bundle args = new Bundle();
        args.putString("param1", pageType);
        args.putString("data", data);
        args.putString("pushData", pushData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getString("param1");
            getArguments().getString("data");
            getArguments().getString("pushData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This color is applied only inside a matching branch below. It is not used as a fallback.
        String hexColor = "#e1ddd1";

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frg__welcome, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        // Requires pageType to be set through newInstance, because a null pageType throws here.
        // Values other than "1", "2" and "3" keep the layout's own image and background.
        if (pageType.equals("1")) {
            imageView.setImageResource(R.drawable.welcome);
            hexColor = "#e1ddd1";
            imageView.setBackgroundColor(Color.parseColor(hexColor));

        } else if (pageType.equals("2")) {
            imageView.setImageResource(R.drawable.welcome1);
            hexColor = "#e5e2dd";
            imageView.setBackgroundColor(Color.parseColor(hexColor));

        } else if (pageType.equals("3")) {
            imageView.setImageResource(R.drawable.welcome2);
            hexColor = "#e1ddd1";
            imageView.setBackgroundColor(Color.parseColor(hexColor));

        }

        return view;
    }
}
