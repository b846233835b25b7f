package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galmeVia.videodownloadermastersaver.R;
import com.google.android.material.card.MaterialCardView;

/** Views of R.layout.fragment_home; tiles[i] is the view whose click is SiteClickListener mode i. */
public final class FragmentHomeBinding {
    private static final int[] TILE_IDS = {R.id.tileTwitter, R.id.tileDailymotion, R.id.tileInstagram, R.id.tileSaleOff,
            R.id.tilePremium, R.id.tileTiktok, R.id.pasteButton, R.id.submitButton, R.id.premiumBanner, R.id.cardPromo,
            R.id.tileFacebook, R.id.tileVimeo};

    public final View root;
    public final EditText urlInput;
    public final MaterialCardView cardPromo;
    public final View[] tiles = new View[TILE_IDS.length];

    private FragmentHomeBinding(View root) {
        this.root = root;
        urlInput = root.findViewById(R.id.urlInput);
        cardPromo = root.findViewById(R.id.cardPromo);
        for (int i = 0; i < TILE_IDS.length; i++) {
            tiles[i] = root.findViewById(TILE_IDS[i]);
        }
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attach));
    }
}
