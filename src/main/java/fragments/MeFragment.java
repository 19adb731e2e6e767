package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ddu.security.R;
import com.obtezo.security.lite.agreement.AboutMeActivity;

/** The "me" tab (VIP builds): the account's entries, with About. */
public class MeFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sc_fragment_me, container, false);
        view.findViewById(R.id.me_about).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), AboutMeActivity.class)));
        return view;
    }
}
