package adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;

import java.util.List;

import app.ui.ActionClickListener;
import handlers.LanguageClickHandler;

/** The language sheet's rows: a label and a radio mark; a row click applies that language (ActionClickListener 1). */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Row> {
    public final List<Pair<String, String>> languages;
    public final LanguageClickHandler listener;
    public int selectedPosition = -1;

    public LanguageAdapter(List<Pair<String, String>> languages, LanguageClickHandler listener) {
        this.languages = languages;
        this.listener = listener;
    }

    public void setSelected(String tag) {
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).second.equals(tag)) {
                selectedPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Pair<String, String> language = languages.get(position);
        row.label.setText(language.first);
        row.radio.setChecked(position == selectedPosition);
        row.itemView.setOnClickListener(new ActionClickListener(position, this, language, 1));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView label;
        final RadioButton radio;

        Row(View view) {
            super(view);
            label = view.findViewById(R.id.languageLabel);
            radio = view.findViewById(R.id.languageRadio);
        }
    }
}
