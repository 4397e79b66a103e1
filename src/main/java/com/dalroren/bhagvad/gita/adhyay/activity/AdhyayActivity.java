/*
 * Shows the list of chapters read from the bundled JSON asset and asks for confirmation before
 * leaving. onCreate binds the views, starts a banner ad in the ads container, and parses the asset
 * into Adhyay objects. It hands them to AdhyayAdapter behind a vertical LinearLayoutManager with
 * divider lines. Both the system back press and the back icon go through onBackPressed, whose
 * dialog offers exit, stay, or rating the app in the store.
 */
package com.dalroren.bhagvad.gita.adhyay.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalroren.bhagvad.gita.adhyay.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.Adhyay;
import unnamed.AdhyayAdapter;
import unnamed.AdhyayData;
import unnamed.BannerAdHelper;

/**
 * AdhyayActivity shows the list of adhyays.
 * */
public class AdhyayActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;

    /**
     * Starts as an empty list but onCreate replaces it with the result of loadAdhyays, which is
     * null if the asset could not be read.
     */
    public ArrayList<Adhyay> adhyays = new ArrayList<Adhyay>();
    public LinearLayoutManager layoutManager;
    public AdhyayAdapter adapter;

    /**
     * Replaces the default back behaviour, so the activity closes only through the dialog's Yes
     * button; No just dismisses the dialog and leaves the list on screen.
     */
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialog);
        builder.setTitle("Exit");
        builder.setMessage("Are you sure you wan to exit.?");
        builder.setPositiveButton("Yes", (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                });
        builder.setNegativeButton("No", (dialog, id) -> dialog.dismiss());
        builder.setNeutralButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id){
                dialog.dismiss();
                try {
                    // The market scheme opens the store app directly. When no installed app
                    // handles it, startActivity throws ActivityNotFoundException and the catch
                    // opens the same package page through the web URL.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,uri);
                    AdhyayActivity.this.startActivity(rateIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay);

        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recycler_view);
        adContainer = findViewById(R.id.ads);
        BannerAdHelper.loadBanner(this, adContainer);
        adhyays = loadAdhyays();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The divider follows the layout manager's orientation, which is vertical by default, so a
        // line is drawn between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        adapter = new AdhyayAdapter(this,adhyays);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(this);

    }

    /**
     * loading all adhyays from assets json file.
     * */
    public ArrayList<Adhyay> loadAdhyays() {
        // The whole dalroren.json asset is read into one buffer sized by available() and decoded as
        // UTF-8. Only IOException is caught; then the trace is printed and null is returned.
        String json = null;
        ArrayList<Adhyay> adhyayArrayList = null;
        try {
            InputStream is = getAssets().open("dalroren.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            AdhyayData data = new Gson().fromJson(json,AdhyayData.class);
            // The cast relies on Gson building an ArrayList for the list field; JSON without that
            // field leaves adhyayList null, and null is returned.
            adhyayArrayList = (ArrayList<Adhyay>) data.adhyayList;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return adhyayArrayList;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so any other id falls through without
        // action.
        if (v.getId()==R.id.iv_back)
        {
            onBackPressed();
        }
    }
}
