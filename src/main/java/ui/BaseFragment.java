package ui;

import androidx.fragment.app.Fragment;

/** A tab page; needsRefresh is set once it has been left, so its lists are redrawn on return. */
public class BaseFragment extends Fragment {
    public boolean needsRefresh;

    @Override
    public void onPause() {
        super.onPause();
        needsRefresh = true;
    }
}
