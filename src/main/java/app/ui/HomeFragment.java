package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galmeVia.videodownloadermastersaver.R;

import app.ui.adapter.Dispatcher;
import databinding.FragmentHomeBinding;
import viewmodel.HomeViewModel;

/** The Home page: a link field with paste / download, site tiles, and links shared into the app (fragment result "url"). */
public class HomeFragment extends Fragment {
    public FragmentHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        for (int i = 0; i < binding.tiles.length; i++) {
            binding.tiles[i].setOnClickListener(new SiteClickListener(this, i));
        }
        binding.urlInput.setOnEditorActionListener(new UrlEditorActionListener(this, 1));
        new ViewModelProvider(requireActivity()).get(HomeViewModel.class).initializationDone
                .observe(getViewLifecycleOwner(), new CardVisibilityObserver(this));
        getParentFragmentManager().setFragmentResultListener("url", getViewLifecycleOwner(),
                (key, bundle) -> new Dispatcher(2, this).loadUrlFromBundle(bundle));
    }

    public void openSocialApp(String appName, String packageName) {
        new AlertDialog.Builder(requireContext()).setMessage(getString(R.string.msg_open_app_name, appName))
                .setPositiveButton(R.string.ok, new LaunchAppClickListener(this, packageName, appName))
                .setNegativeButton(R.string.cancel, null).show();
    }

    public void showInvalidLinkMessage() {
        Toast.makeText(requireContext(), R.string.invalid_link_clipboard, Toast.LENGTH_SHORT).show();
    }
}
