/*
 * Lists the saved collages from the output folder in a grid, newest first. The list is reloaded
 * each time the activity resumes, so files saved elsewhere appear on return. loadCreations refills
 * the list that the adapter is built on and then notifies it. showFullSize opens one file in a
 * fullscreen dialog. Glide loads the images both in the grid and at full size.
 */
package com.tz.photo.collage.filter.editor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The album: the images saved in ImageUtils.OUTPUT_COLLAGE_FOLDER, newest first. Tapping one
 * shows it full size; tapping that closes it.
 */
public class CreationActivity extends AppCompatActivity {

    /**
     * The adapter is built on this same list, so the list is cleared and refilled in place rather
     * than replaced.
     */
    final ArrayList<File> creations = new ArrayList<>();
    GridView grid;
    TextView emptyText;
    CreationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_creation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.collage_album);

        grid = findViewById(R.id.creationGrid);
        emptyText = findViewById(R.id.creationEmpty);
        adapter = new CreationAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showFullSize(creations.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called in onResume rather than onCreate, so a collage saved before coming back here is
        // listed.
        loadCreations();
    }

    void loadCreations() {
        creations.clear();
        // listFiles returns null when the folder does not exist or cannot be read. The list then
        // stays empty and the empty text shows.
        File[] files = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-cased so that .PNG and .JPG also match. Directories and other file types
                // are skipped.
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    creations.add(file);
                }
            }
        }
        Collections.sort(creations, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b is compared before a, so the newest modification time comes first.
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                // The names are date-times, so they break ties in the same order.
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        emptyText.setVisibility(creations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    void showFullSize(File file) {
        // The fullscreen dialog covers the album until the image is tapped or back is pressed.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription(file.getName());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(this).load(file).into(imageView);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class CreationAdapter extends ArrayAdapter<File> {
        CreationAdapter() {
            super(CreationActivity.this, 0, creations);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells come from the gallery's gridCell, so both grids share the same cell size and
            // crop.
            ImageView imageView = CustomGalleryActivity.gridCell(CreationActivity.this, convertView);
            File file = creations.get(position);
            imageView.setContentDescription(file.getName());
            Glide.with(CreationActivity.this).load(file).into(imageView);
            return imageView;
        }
    }
}
