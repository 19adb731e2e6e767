package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.obtezo.security.lite.adapter.PhoneGuardianToolAdapter;

import g7.GuardianToolGroup;

/** The toolbox tab: every tool group, each a grid of the feature screens it opens. */
public class ToolboxFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.sc_fragment_toolbox, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new PhoneGuardianToolAdapter("ToolboxFragment", GuardianToolGroup.groups(requireContext())));
        return list;
    }
}
