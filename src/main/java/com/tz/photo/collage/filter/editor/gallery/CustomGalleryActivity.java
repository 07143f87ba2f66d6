/*
 * Queries the media store for image paths, shows them in a grid and keeps the user's picks in
 * selected, in tap order. loadImages runs at once and again when the read permission is granted.
 * toggle enforces the maximum as photos are picked, and done enforces the minimum before returning
 * a copy of the picks. In the shown code, callers set the static isScrap flag before starting this
 * activity and read the paths from "result" in onActivityResult.
 */
package com.tz.photo.collage.filter.editor.gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tz.photo.collage.filter.editor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's images (newest first) and lets the user pick between KEY_LIMIT_MIN_IMAGE and
 * KEY_LIMIT_MAX_IMAGE of them. The picked file paths go back in the extra "result".
 */
public class CustomGalleryActivity extends AppCompatActivity {
    public static final String KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE";
    public static final String KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE";
    // Set by StartActivity: true only while picking photos for the scrap book.
    public static boolean isScrap;

    private static final int READ_REQUEST = 31;

    int maxImages, minImages;
    final ArrayList<String> allImages = new ArrayList<>();
    final ArrayList<String> selected = new ArrayList<>();
    GridView grid;
    TextView emptyText, countText;
    ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_gallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isScrap ? R.string.collage_scrap_photos : R.string.collage_select_photos);

        // Both limits default to 1 when the caller sends none.
        maxImages = getIntent().getIntExtra(KEY_LIMIT_MAX_IMAGE, 1);
        minImages = getIntent().getIntExtra(KEY_LIMIT_MIN_IMAGE, 1);

        grid = findViewById(R.id.galleryGrid);
        emptyText = findViewById(R.id.galleryEmpty);
        countText = findViewById(R.id.galleryCount);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(allImages.get(position));
            }
        });
        findViewById(R.id.galleryDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });

        // Loaded before the permission check, so the grid fills at once with whatever is readable.
        // A grant then reloads it.
        loadImages();
        // Without the read permission the query lists only this app's own images.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, READ_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal leaves the first list in place.
        if (requestCode == READ_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    void loadImages() {
        allImages.clear();
        // Only the DATA column, the file path, is read, with the newest DATE_ADDED first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows whose path is null, or whose file no longer exists, are skipped.
                if (path != null && new File(path).exists()) {
                    allImages.add(path);
                }
            }
            cursor.close();
        }
        // Picks that are no longer listed are dropped and the rest are kept, so a reload after the
        // permission grant keeps the user's selection.
        selected.retainAll(allImages);
        emptyText.setVisibility(allImages.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        updateCount();
    }

    void toggle(String path) {
        // Unpicking is always allowed. A new pick at the limit only shows a toast and changes
        // nothing.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxImages) {
            Toast.makeText(this, getResources().getQuantityString(R.plurals.collage_max_photos, maxImages, maxImages), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateCount();
    }

    void updateCount() {
        // The count shown is the number picked out of the maximum, not the minimum.
        countText.setText(getString(R.string.collage_selected, selected.size(), maxImages));
    }

    void done() {
        // The minimum is checked only here. The user can pick fewer photos and is told only when
        // pressing Done.
        if (selected.size() < minImages) {
            Toast.makeText(this, getResources().getQuantityString(R.plurals.collage_min_photos, minImages, minImages), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // A copy is sent, in the order the photos were tapped. ThumbListActivity fills cell i with
        // photo i, so this order decides the layout.
        data.putStringArrayListExtra("result", new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The cell an image shows in, in this grid and in the album's: convertView, or a new one. */
    public static ImageView gridCell(Context context, View convertView) {
        // convertView must be an ImageView built here, which holds for both adapters shown.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // The height comes from a dimension resource, and the width follows the grid column.
            int size = context.getResources().getDimensionPixelSize(R.dimen.collage_grid_item);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return imageView;
    }

    class ImageAdapter extends ArrayAdapter<String> {
        ImageAdapter() {
            super(CustomGalleryActivity.this, 0, allImages);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = gridCell(CustomGalleryActivity.this, convertView);
            String path = allImages.get(position);
            // A picked photo gets a coloured border and stays fully opaque; the others are dimmed
            // while a pick is in progress.
            boolean isSelected = selected.contains(path);
            int border = isSelected ? getResources().getDimensionPixelSize(R.dimen.collage_selected_border) : 0;
            imageView.setPadding(border, border, border, border);
            imageView.setBackgroundColor(isSelected ? Color.parseColor("#E91E63") : Color.TRANSPARENT);
            imageView.setAlpha(isSelected || selected.isEmpty() ? 1f : 0.6f);
            // Glide loads from the file path and crops each image to its cell.
            Glide.with(CustomGalleryActivity.this).load(new File(path)).centerCrop().into(imageView);
            return imageView;
        }
    }
}
