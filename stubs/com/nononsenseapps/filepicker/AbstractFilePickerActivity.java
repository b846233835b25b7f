// Stand-in for com.nononsenseapps.filepicker.AbstractFilePickerActivity (nononsense file picker, not served here): lists the folders
// from the start path; "Select" returns the folder (MODE_DIR) or the folder plus the start path's file name (MODE_NEW_FILE).
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFilePickerActivity<T> extends AppCompatActivity {
    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String EXTRA_MODE = "nononsense.intent.MODE";
    // The modes of the library's AbstractFilePickerFragment.
    public static final int MODE_DIR = 1;
    public static final int MODE_NEW_FILE = 3;

    private File current;
    private String fileName;
    private TextView pathView;
    private ArrayAdapter<String> adapter;
    private final List<File> dirs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String start = getIntent().getStringExtra(EXTRA_START_PATH);
        File startFile = start == null ? Environment.getExternalStorageDirectory() : new File(start);
        if (getIntent().getIntExtra(EXTRA_MODE, MODE_DIR) == MODE_NEW_FILE && !startFile.isDirectory()) {
            fileName = startFile.getName();
            startFile = startFile.getParentFile();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        root.addView(pathView);
        Button select = new Button(this);
        select.setText(android.R.string.ok);
        select.setOnClickListener(v -> {
            File picked = fileName == null ? current : new File(current, fileName);
            setResult(Activity.RESULT_OK, new Intent().setData(Utils.getFileUri(this, picked)));
            finish();
        });
        root.addView(select);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(dirs.get(position)));
        root.addView(list);
        setContentView(root);
        open(startFile);
    }

    private void open(File dir) {
        dir.mkdirs();
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        dirs.clear();
        adapter.clear();
        if (dir.getParentFile() != null) {
            dirs.add(dir.getParentFile());
            adapter.add("..");
        }
        File[] children = dir.listFiles((java.io.FileFilter) File::isDirectory);
        if (children != null) {
            for (File child : children) {
                dirs.add(child);
                adapter.add(child.getName());
            }
        }
    }
}
