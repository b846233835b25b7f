package onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galmeVia.videodownloadermastersaver.R;

import java.util.ArrayList;

/** Pages of the onboarding ViewPager2 (layout item_tutorial_page). */
public final class TutorialPageAdapter extends RecyclerView.Adapter<TutorialPageAdapter.Holder> {
    public final ArrayList<TutorialPage> pages;

    public TutorialPageAdapter(ArrayList<TutorialPage> pages) {
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorial_page, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TutorialPage page = pages.get(position);
        if (page.iconRes != 0) {
            holder.icon.setImageResource(page.iconRes);
            holder.icon.setVisibility(View.VISIBLE);
            holder.animation.setVisibility(View.GONE);
        } else {
            holder.animation.setAnimation(page.lottieRes);
            holder.animation.playAnimation();
            holder.animation.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
        }
        holder.title.setText(page.title);
        holder.description.setText(page.description);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final LottieAnimationView animation;
        public final TextView title;
        public final TextView description;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tutorialIcon);
            animation = itemView.findViewById(R.id.tutorialAnimation);
            title = itemView.findViewById(R.id.tutorialTitle);
            description = itemView.findViewById(R.id.tutorialDesc);
        }
    }
}
